/*
 * Exercises the domain, system-parameter, business-parameter and SQL-check services through the
 * Spring test context. Each test writes to the shared H2 database and reads the results back
 * through the same services. The domain test creates and removes its own COLOR domain. The
 * parameter tests leave their edits in place, so SYS_MODE stays prod and TAX_RATE stays 0.09 for
 * later code in the same run.
 */
package com.talrivex.baseplatform.core.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talrivex.baseplatform.core.entity.BusiParam;
import com.talrivex.baseplatform.core.entity.Domain;
import com.talrivex.baseplatform.core.entity.DomainValue;
import com.talrivex.baseplatform.core.entity.SysParam;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.dao.DataAccessException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

/** The four services as the platform's Spring context joins them, over H2. */
@SpringJUnitConfig(locations = "classpath:platform-test-context.xml")
class PlatformServicesTest {
	@Autowired
	DomainService domainService;
	@Autowired
	SysParamService sysParamService;
	@Autowired
	BusiParamService busiParamService;
	@Autowired
	ExecuteSqlService executeSqlService;

	@Test
	void domainMaintenance() {
		Domain domain = new Domain();
		domain.setDomainCode("COLOR");
		domain.setDomainName("颜色");
		domain.setDomainType("BUSI");
		domainService.createDomain(domain);
		// createDomain fills the generated id into the object passed in, and the values below need
		// that id.
		Long id = domain.getDomainId();
		assertNotNull(id);
		DomainValue red = value(id, "R", "红", 2);
		DomainValue blue = value(id, "B", "蓝", 1);
		domainService.createDomainValue(red);
		domainService.createDomainValue(blue);
		// Values are listed by display order, so B (order 1) comes before R (order 2) even though
		// R was created first.
		assertEquals(Arrays.asList("B", "R"), valueCodes(domainService.getDomainValues(id)));

		domain.setDomainName("色彩");
		domainService.modifyDomain(domain);
		assertEquals(Arrays.asList("色彩"), domainService.getDomains().stream()
				.filter(d -> d.getDomainCode().equals("COLOR")).map(Domain::getDomainName).collect(Collectors.toList()));
		red.setValueName("大红");
		domainService.modifyDomainValue(red);
		// Order 0 moves R ahead of B, and the one batch call writes both the new order and B's
		// disabled flag.
		red.setDisplayOrder(0);
		blue.setEnabledFlag("F");
		domainService.batchModifyDomainValue(Arrays.asList(red, blue));
		List<DomainValue> values = domainService.getDomainValues(id);
		assertEquals(Arrays.asList("R", "B"), valueCodes(values));
		assertEquals("大红", values.get(0).getValueName());
		// A disabled value is still returned, with flag F.
		assertEquals("F", values.get(1).getEnabledFlag());

		// removeDomain takes the domain's values too; afterwards neither the domain nor its values
		// are found.
		domainService.removeDomain(domain, values);
		assertFalse(domainService.getDomains().stream().anyMatch(d -> d.getDomainCode().equals("COLOR")));
		assertTrue(domainService.getDomainValues(id).isEmpty());
	}

	@Test
	void sysParamsReadAndModify() {
		SysParam mode = sysParamService.getSysParams().stream()
				.filter(p -> p.getParamCode().equals("SYS_MODE")).findFirst().get();
		// SYS_MODE starts with the value test from the seeded data.
		assertEquals("test", mode.getParamValue());
		mode.setParamValue("prod");
		sysParamService.modifySysParam(mode);
		assertEquals("prod", sysParam("SYS_MODE").getParamValue());
		mode.setEnabledFlag("T");
		sysParamService.batchModifySysParam(Arrays.asList(mode));
		assertEquals("T", sysParam("SYS_MODE").getEnabledFlag());

		// one transaction: a row the database refuses undoes the rows before it
		SysParam name = sysParam("SYS_NAME");
		mode.setParamValue("dev");
		// Only name's row is bad, and mode's change to dev comes before it in the list.
		name.setEnabledFlag("TOO LONG");
		assertThrows(DataAccessException.class, () -> sysParamService.batchModifySysParam(Arrays.asList(mode, name)));
		// SYS_MODE still reads prod, so the dev update was undone along with the failed row.
		assertEquals("prod", sysParam("SYS_MODE").getParamValue());
	}

	@Test
	void busiParamsReadAndModify() {
		BusiParam rate = busiParamService.getBusiParams().stream()
				.filter(p -> p.getParamCode().equals("TAX_RATE")).findFirst().get();
		// 0.13 is the seeded rate; this test changes it for the rest of the run.
		assertEquals("0.13", rate.getParamValue());
		rate.setParamValue("0.09");
		busiParamService.modifyBusiParam(rate);
		rate.setParamName("增值税率");
		// The batch call writes the whole object, so the value from the single update stays and
		// the new name is added.
		busiParamService.batchModifyBusiParam(Arrays.asList(rate));
		BusiParam read = busiParamService.getBusiParams().stream()
				.filter(p -> p.getParamCode().equals("TAX_RATE")).findFirst().get();
		assertEquals("0.09", read.getParamValue());
		assertEquals("增值税率", read.getParamName());
	}

	@Test
	void isExistInItsThreeForms() {
		// Values are matched exactly, quote included: Won't run is found, while the extra quote in
		// Won't' stop matches nothing and causes no SQL error.
		assertTrue(executeSqlService.isExist("DOMAIN_VALUE", "VALUE_NAME", "Won't run"));
		assertFalse(executeSqlService.isExist("DOMAIN_VALUE", "VALUE_NAME", "Won't' stop"));
		// A blank table name, an empty value, or a null key column each give false rather than an
		// error.
		assertFalse(executeSqlService.isExist(" ", "DOMAIN_CODE", "SEX"));
		assertFalse(executeSqlService.isExist("DOMAIN", "DOMAIN_CODE", ""));
		assertFalse(executeSqlService.isExist("DOMAIN", "DOMAIN_CODE", "SEX", null, "1"));

		// The five-argument form leaves out rows whose key is in the last argument. SEX has
		// DOMAIN_ID 1, so excluding 1 finds nothing, while excluding 2,3 still finds it.
		assertFalse(executeSqlService.isExist("DOMAIN", "DOMAIN_CODE", "SEX", "DOMAIN_ID", "1"));
		assertTrue(executeSqlService.isExist("DOMAIN", "DOMAIN_CODE", "SEX", "DOMAIN_ID", "2,3"));
		// a key that is a code, not a number, is one value too
		assertFalse(executeSqlService.isExist("DOMAIN", "DOMAIN_NAME", "性别", "DOMAIN_CODE", "SEX"));
		// Excluding STATE leaves SEX, whose name is the one searched, so the name exists.
		assertTrue(executeSqlService.isExist("DOMAIN", "DOMAIN_NAME", "性别", "DOMAIN_CODE", "STATE"));

		// The one-argument form runs the given query and reports whether it returns a row.
		assertTrue(executeSqlService.isExist("select 1 from DOMAIN where DOMAIN_CODE = 'STATE'"));
		assertFalse(executeSqlService.isExist("select 1 from DOMAIN where DOMAIN_CODE = 'NONE'"));
	}

	/**
	 * Looks the parameter up again through getSysParams on every call; get() throws if the code is
	 * absent.
	 */
	private SysParam sysParam(String code) {
		return sysParamService.getSysParams().stream().filter(p -> p.getParamCode().equals(code)).findFirst().get();
	}

	/**
	 * Builds an enabled value, so the batch step can later disable one.
	 */
	private static DomainValue value(Long domainId, String code, String name, int order) {
		DomainValue value = new DomainValue();
		value.setDomainId(domainId);
		value.setValueCode(code);
		value.setValueName(name);
		value.setDisplayOrder(order);
		value.setEnabledFlag("T");
		return value;
	}

	private static List<String> valueCodes(List<DomainValue> values) {
		return values.stream().map(DomainValue::getValueCode).collect(Collectors.toList());
	}
}
