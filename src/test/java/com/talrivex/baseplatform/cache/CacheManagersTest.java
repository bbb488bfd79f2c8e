/*
 * Checks the domain, system-parameter, business-parameter and table caches against the rows the
 * test schema loads into H2. The cache beans and the data source come from one Spring test context
 * that is shared across tests. Changes one test makes to a cache, such as the parameter switches,
 * therefore stay visible to later tests in the same run. The domain test ends with a reload, and
 * the table test restores the one row it edits in a finally block.
 */
package com.talrivex.baseplatform.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talrivex.baseplatform.core.entity.Domain;
import com.talrivex.baseplatform.core.entity.DomainValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

/** The caches as the platform's Spring context loads them from H2. */
@SpringJUnitConfig(locations = "classpath:platform-test-context.xml")
class CacheManagersTest {
	@Autowired
	DomainCacheManager domains;
	@Autowired
	SysParamCacheManager sysParams;
	@Autowired
	BusiParamCacheManager busiParams;
	@Autowired
	TableCacheManager tables;
	@Autowired
	DataSource dataSource;

	@Test
	void domainCacheLoadsEveryActiveDomainAndFilters() {
		// With every filter null, all domains come back, in the order SEX then STATE.
		assertEquals(Arrays.asList("SEX", "STATE"), domainCodes(domains.getDomains(null, null, null)));
		// An empty code filter narrows nothing, so only the type SYS reduces the list to SEX.
		assertEquals(Arrays.asList("SEX"), domainCodes(domains.getDomains("SYS", "", null)));
		// The code filter matches part of a code, so TAT finds STATE.
		assertEquals(Arrays.asList("STATE"), domainCodes(domains.getDomains(null, "TAT", null)));
		// The name filter also matches part of a name.
		assertEquals(Arrays.asList("SEX"), domainCodes(domains.getDomains(null, null, "性")));
		// getDomain looks a domain up by its numeric id.
		assertEquals("STATE", domains.getDomain(2L).getDomainCode());

		// Values come back in the cache's order, ON before OFF, not alphabetically.
		assertEquals(Arrays.asList("ON", "OFF"), domains.getDomainValues("STATE").stream()
				.map(DomainValue::getValueCode).collect(Collectors.toList()));
		// An unknown domain code gives an empty list rather than null.
		assertTrue(domains.getDomainValues("NONE").isEmpty());
		assertEquals("女", domains.getValueName("SEX", "F"));
		// getValueName falls back to the value code itself, whether the value is unknown (X) or
		// the whole domain is (NONE).
		assertEquals("X", domains.getValueName("SEX", "X"));
		assertEquals("F", domains.getValueName("NONE", "F"));
		// display order, and only the values flagged 'T'
		assertEquals(Arrays.asList("F", "M"), new ArrayList<String>(domains.getEnableDomainValueMap("SEX").keySet()));
	}

	@Test
	void domainCachePutRemoveAndReload() {
		Domain tmp = new Domain();
		tmp.setDomainId(99L);
		tmp.setDomainCode("TMP");
		domains.putDomain(tmp);
		DomainValue a = new DomainValue();
		a.setDomainId(99L);
		a.setValueCode("A");
		a.setValueName("甲");
		// The value joins domain 99 through its domainId, and getValueName then finds it by the
		// domain code TMP.
		domains.putDomainValue(a);
		assertEquals("甲", domains.getValueName("TMP", "A"));
		tmp.setDomainName("临时");
		// Putting the renamed domain again keeps its values, so A is still found.
		domains.putDomain(tmp);
		assertTrue(domains.containsDomainValue("TMP", "A"));

		domains.removeDomainValue("TMP", "A");
		assertFalse(domains.containsDomainValue("TMP", "A"));
		domains.removeDomain("TMP");
		// Removing a domain loaded from the database works too. The reload below brings it back.
		domains.removeDomain("SEX");
		assertFalse(domains.containsDomain("TMP") || domains.containsDomain("SEX"));

		// reload rebuilds the cache from the database, restoring SEX and its values for later
		// tests that share this context.
		domains.reload();
		assertTrue(domains.containsDomain("SEX"));
		assertEquals("男", domains.getValueName("SEX", "M"));
	}

	@Test
	void sysParamCacheFiltersAndSwitches() {
		// The first argument filters on the enabled flag; of the two codes, only SYS_NAME matches
		// T here.
		assertEquals(Arrays.asList("SYS_NAME"), sysCodes("T", null, null));
		assertEquals(Arrays.asList("SYS_MODE"), sysCodes(null, "MODE", null));
		assertEquals(Arrays.asList("SYS_NAME"), sysCodes(null, null, "名称"));
		// An empty name filter narrows nothing, and SYS matches both codes.
		assertEquals(Arrays.asList("SYS_MODE", "SYS_NAME"), sysCodes(null, "SYS", ""));

		sysParams.modifyParamValue("SYS_NAME", "平台");
		assertEquals("平台", sysParams.getEnableParamValue("SYS_NAME"));
		// A disabled parameter makes getEnableParamValue return an empty string, not null.
		// getSysParam still returns the stored value.
		sysParams.disableParam("SYS_NAME");
		assertEquals("", sysParams.getEnableParamValue("SYS_NAME"));
		assertEquals("平台", sysParams.getSysParam("SYS_NAME").getParamValue());
		sysParams.enableParam("SYS_NAME");
		assertEquals("平台", sysParams.getEnableParamValue("SYS_NAME"));
		// An unknown code also gives an empty string.
		assertEquals("", sysParams.getEnableParamValue("NONE"));
		// Modifying an unknown code adds no entry, so getSysParam still returns null.
		sysParams.modifyParamValue("NONE", "x");
		assertNull(sysParams.getSysParam("NONE"));
	}

	@Test
	void busiParamCacheFiltersAndSwitches() {
		// TAX_RATE matches the F filter, which is why its enabled value reads empty until
		// enableParam runs.
		assertEquals(1, busiParams.getBusiParams("F", "RATE", "税").size());
		assertTrue(busiParams.getBusiParams("T", "RATE", null).isEmpty());
		assertEquals("", busiParams.getEnableParamValue("TAX_RATE"));
		busiParams.enableParam("TAX_RATE");
		busiParams.modifyParamValue("TAX_RATE", "0.06");
		assertEquals("0.06", busiParams.getEnableParamValue("TAX_RATE"));
		// getEnableBusiParam returns null for a disabled parameter, where getEnableParamValue
		// gives an empty string.
		busiParams.disableParam("PAGE_SIZE");
		assertNull(busiParams.getEnableBusiParam("PAGE_SIZE"));
	}

	@Test
	void tableCacheMapsConfigRowsInRowOrder() {
		// Map keys keep the order of the configured rows, F, M, U, rather than being sorted.
		assertEquals(Arrays.asList("F", "M", "U"), new ArrayList<String>(tables.getMap("sexMap").keySet()));
		assertEquals("男", tables.getMap("sexMap").get("M"));
		assertEquals(Arrays.asList("SYS_NAME", "SYS_MODE"), new ArrayList<String>(tables.getMap("paramMap").keySet()));
		// offMap and an unconfigured name both give null, and the size check shows only two table
		// configs are loaded.
		assertNull(tables.getMap("offMap"));
		assertNull(tables.getMap("nothing"));
		assertEquals(2, tables.getTableConfigs().size());

		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// With U moved to display order 0, reloading only sexMap gives the keys U, F, M. This
		// shows the map is rebuilt from the current rows.
		jdbc.update("update DOMAIN_VALUE set DISPLAY_ORDER = 0 where DOMAIN_ID = 1 and VALUE_CODE = 'U'");
		try {
			tables.reloadTableCache("sexMap");
			assertEquals(Arrays.asList("U", "F", "M"), new ArrayList<String>(tables.getMap("sexMap").keySet()));
		} finally {
			jdbc.update("update DOMAIN_VALUE set DISPLAY_ORDER = 3 where DOMAIN_ID = 1 and VALUE_CODE = 'U'");
		}
	}

	/**
	 * Sorts the codes so the assertions do not depend on the order in which the cache returns
	 * parameters.
	 */
	private List<String> sysCodes(String enabledFlag, String code, String name) {
		List<String> codes = sysParams.getSysParams(enabledFlag, code, name).stream()
				.map(p -> p.getParamCode()).collect(Collectors.toList());
		Collections.sort(codes);
		return codes;
	}

	/**
	 * Keeps the cache's order, so assertions on the result check ordering as well.
	 */
	private static List<String> domainCodes(List<Domain> list) {
		return list.stream().map(Domain::getDomainCode).collect(Collectors.toList());
	}
}
