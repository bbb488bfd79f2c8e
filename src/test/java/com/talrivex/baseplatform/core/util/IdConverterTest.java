/*
 * Loads the test Spring context, takes the IdConverter it wires, and checks that coded fields of
 * Person beans are turned into display names through the domain cache. Each IdDomainBean pairs a
 * property path on the bean with a domain code. The results are keyed by that path with dots
 * replaced by underscores, so "state.code" becomes "state_code".
 */
package com.talrivex.baseplatform.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

/** IdConverter as the platform's Spring context joins it to the domain cache. */
@SpringJUnitConfig(locations = "classpath:platform-test-context.xml")
class IdConverterTest {
	@Autowired
	IdConverter<Person> converter;

	@Test
	void convertsIdsToNamesFromTheDomainCache() {
		Person person = new Person("F", "ON");
		// A blank sex code and an unknown state code, to see how values the cache can't name are
		// handled.
		Person nobody = new Person(" ", "X");
		List<Person> people = Arrays.asList(person, nobody);
		List<IdDomainBean> fields = Arrays.asList(field("sex", "SEX"), field("state.code", "STATE"));

		List<IdConvertionBean<Person>> beans = converter.convert(people, fields);
		assertSame(person, beans.get(0).getEntity());
		assertEquals("女", beans.get(0).getIdMap().get("sex"));
		assertEquals("启用", beans.get(0).getIdMap().get("state_code"));
		// The blank code gets no entry at all, while the unknown code "X" is kept as it is.
		assertFalse(beans.get(1).getIdMap().containsKey("sex"));
		assertEquals("X", beans.get(1).getIdMap().get("state_code"));

		// The three-argument form returns the same list and puts each map on its entity through
		// setIdMap instead of wrapping the entity.
		assertSame(people, converter.convert(people, fields, ""));
		assertEquals("启用", person.getIdMap().get("state_code"));
	}

	private static IdDomainBean field(String idCode, String domainCode) {
		IdDomainBean bean = new IdDomainBean();
		bean.setIdCode(idCode);
		bean.setDomainCode(domainCode);
		return bean;
	}

	public static class Person {
		private final String sex;
		private final State state = new State();
		private Map<String, String> idMap;

		Person(String sex, String state) {
			this.sex = sex;
			this.state.code = state;
		}

		public String getSex() {
			return sex;
		}

		public State getState() {
			return state;
		}

		public Map<String, String> getIdMap() {
			return idMap;
		}

		public void setIdMap(Map<String, String> idMap) {
			this.idMap = idMap;
		}
	}

	public static class State {
		private String code;

		public String getCode() {
			return code;
		}
	}
}
