/*
 * Drives ConnectionFactory's static connection handling on the test thread against the shared H2
 * database, under the names default, jndi, offline, nothing and unused. Before any test, a data
 * source on the same H2 URL is bound under jdbc/baseplatform through Tomcat's naming. Results are
 * checked through a separate JdbcTemplate, so only committed rows are seen. Each test closes what
 * it opens, because a second create of the same name is refused.
 */
package com.talrivex.baseplatform.core.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talrivex.baseplatform.BaseplatformDatabase;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** ConnectionFactory on the connections of the tests' connection-config.xml. */
class ConnectionFactoryTest {
	static JdbcTemplate jdbc;

	@BeforeAll
	static void bindJndiDataSource() throws Exception {
		// Creating the template first makes sure the schema has run before anything reads the
		// database.
		jdbc = BaseplatformDatabase.jdbc();
		// Tomcat's naming as the JNDI provider, bound before ConnectionFactory loads
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.apache.naming.java.javaURLContextFactory");
		System.setProperty(Context.URL_PKG_PREFIXES, "org.apache.naming");
		JdbcDataSource ds = new JdbcDataSource();
		ds.setURL(BaseplatformDatabase.URL);
		ds.setUser("sa");
		InitialContext context = new InitialContext();
		// The jdbc subcontext must exist before a name under it can be bound.
		context.createSubcontext("jdbc");
		context.bind("jdbc/baseplatform", ds);
	}

	@Test
	void createGetCommitRollbackAndCloseOnOneThread() throws SQLException {
		// The created connection becomes the current one, so the no-argument getConnection returns
		// that same object.
		Connection conn = ConnectionFactory.createConnection("default");
		assertSame(conn, ConnectionFactory.getConnection());
		// Turning autocommit off is what lets rollback discard CF_ROLLBACK while commit keeps
		// CF_COMMIT.
		conn.setAutoCommit(false);
		insertParam(conn, "CF_ROLLBACK");
		ConnectionFactory.rollback();
		insertParam(conn, "CF_COMMIT");
		ConnectionFactory.commit();
		// Counted through another connection: 0 shows the rollback took effect, and 1 shows the
		// commit did.
		assertEquals(0, count("CF_ROLLBACK"));
		assertEquals(1, count("CF_COMMIT"));

		// A new connection in the transaction is a distinct object and does not replace the
		// current default. getConnection still returns the default after the new one is closed.
		Connection other = ConnectionFactory.createNewConnectionInTransaction();
		assertNotSame(conn, other);
		other.close();
		assertSame(conn, ConnectionFactory.getConnection("default"));

		ConnectionFactory.closeConnection();
		assertTrue(conn.isClosed());
		// Once the connection is closed, both getConnection and commit throw rather than return or
		// do nothing.
		assertThrows(RuntimeException.class, ConnectionFactory::getConnection);
		assertThrows(RuntimeException.class, ConnectionFactory::commit);
		// A name that was closed can be created again, and then closed by name.
		ConnectionFactory.createConnection("default");
		ConnectionFactory.closeConnection("default");
	}

	@Test
	void refusesUnknownUnavailableAndSecondConnections() {
		// Both names fail at creation time with a RuntimeException.
		assertThrows(RuntimeException.class, () -> ConnectionFactory.createConnection("nothing"));
		assertThrows(RuntimeException.class, () -> ConnectionFactory.createConnection("offline"));
		// cleanup after a failed create, or before any, neither throws nor hides the cause
		ConnectionFactory.rollback("offline");
		ConnectionFactory.closeConnection("nothing");
		// Asking for a name that was never created gives exactly this message.
		assertEquals("[ConnectionFactory][系统当前无可用连接]",
				assertThrows(RuntimeException.class, () -> ConnectionFactory.getConnection("unused")).getMessage());
		ConnectionFactory.createConnection("default");
		try {
			assertThrows(RuntimeException.class, () -> ConnectionFactory.createConnection("default"));
		} finally {
			ConnectionFactory.closeConnection("default");
		}
	}

	@Test
	void dsConnectionComesFromJndi() throws SQLException {
		Connection conn = ConnectionFactory.createConnection("jndi");
		// One row back from the query shows the jndi connection reaches the bound H2 data source.
		try (Statement st = conn.createStatement(); ResultSet rs = st.executeQuery("select 1 from dual")) {
			assertTrue(rs.next());
		} finally {
			ConnectionFactory.closeConnection("jndi");
		}
	}

	private static void insertParam(Connection conn, String code) throws SQLException {
		try (Statement st = conn.createStatement()) {
			// The code is concatenated straight into the SQL; only fixed test codes are passed
			// here.
			st.executeUpdate("insert into SYS_PARAM (PARAM_CODE, ENABLED_FLAG) values ('" + code + "', 'T')");
		}
	}

	private static int count(String code) {
		// Runs on the template's own connection, outside ConnectionFactory.
		return jdbc.queryForObject("select count(*) from SYS_PARAM where PARAM_CODE = ?", Integer.class, code);
	}
}
