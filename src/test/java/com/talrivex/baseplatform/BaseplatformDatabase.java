/*
 * Gives tests a JdbcTemplate over one named in-memory H2 database that runs in Oracle mode. The
 * first call creates the data source and runs baseplatform-schema.sql, and later calls reuse that
 * same data source.
 */
package com.talrivex.baseplatform;

import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.SimpleDriverDataSource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

/** The in-memory H2 database that connection-config.xml and log4j.properties name, with the schema run once. */
public final class BaseplatformDatabase {
	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes, so
	 * data persists across templates and tests in one JVM. NON_KEYWORDS=VALUE lets VALUE be used
	 * as a plain identifier.
	 */
	public static final String URL = "jdbc:h2:mem:baseplatform;MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE";

	private static SimpleDriverDataSource dataSource;

	private BaseplatformDatabase() {
	}

	/**
	 * synchronized stops two threads from both seeing a null data source and running the schema
	 * twice.
	 */
	public static synchronized JdbcTemplate jdbc() {
		if (dataSource == null) {
			dataSource = new SimpleDriverDataSource(new org.h2.Driver(), URL, "sa", "");
			new ResourceDatabasePopulator(new ClassPathResource("baseplatform-schema.sql")).execute(dataSource);
		}
		return new JdbcTemplate(dataSource);
	}
}
