/*
 * Drives BPDBLogger and BPFileLogger through the log4j loggers named BPDB and BPFILE, then reads
 * back what they wrote. For the database that means rows in the SYS_LOG and LOGIN_LOG tables, read
 * through the JdbcTemplate from BaseplatformDatabase; for the file logger it means lines in the
 * file appender's file. The database test depends on its own call order, since each logout must
 * find the row its login inserted. Blank or missing required fields are expected to throw a
 * RuntimeException from both loggers.
 */
package com.talrivex.baseplatform.log.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talrivex.baseplatform.BaseplatformDatabase;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.apache.log4j.FileAppender;
import org.apache.log4j.Logger;
import org.apache.log4j.jdbc.JDBCAppender;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** BPDBLogger and BPFileLogger through the loggers that log4j.properties configures. */
class LoggersTest {

	@Test
	void dbLoggerWritesSystemLoginAndLogoutRows() {
		JdbcTemplate jdbc = BaseplatformDatabase.jdbc();
		// The apostrophe in the content checks that quotes reach the table unchanged.
		BPDBLogger.warnSysLog("安全", "admin", "it's done");
		Map<String, Object> sysLog = jdbc.queryForMap("select * from SYS_LOG where LOG_OPERATOR = 'admin'");
		assertEquals("it's done", sysLog.get("LOG_CONTENT"));
		assertEquals("安全", sysLog.get("LOG_CATEGORY"));
		// A warning is stored with level "W".
		assertEquals("W", sysLog.get("LOG_LEVEL"));
		assertNotNull(sysLog.get("LOG_TIME"));

		BPDBLogger.infoLoginLog("S-1", "O'Neil", "oneil", "10.0.0.1");
		BPDBLogger.infoLoginLog("S-2", "Bob", "bob", "10.0.0.2");
		Map<String, Object> login = jdbc.queryForMap("select * from LOGIN_LOG where SESSION_ID = 'S-1'");
		assertEquals("O'Neil", login.get("USER_NAME"));
		assertNotNull(login.get("LOGIN_TIME"));
		assertNull(login.get("LOGOUT_TIME"));

		BPDBLogger.infoLogoutLog("S-1", "O'Neil", "oneil", "10.0.0.1");
		assertNotNull(jdbc.queryForMap("select * from LOGIN_LOG where SESSION_ID = 'S-1'").get("LOGOUT_TIME"));
		// Logout stamps LOGOUT_TIME only on the row with its own session id, so S-2's row stays
		// open.
		assertNull(jdbc.queryForMap("select * from LOGIN_LOG where SESSION_ID = 'S-2'").get("LOGOUT_TIME"));

		// user name and IP may be left out
		BPDBLogger.infoLoginLog("S-4", null, "ann", null);
		assertNull(jdbc.queryForMap("select * from LOGIN_LOG where SESSION_ID = 'S-4'").get("USER_NAME"));

		// A blank category, an empty login name and a null session id are each rejected.
		assertThrows(RuntimeException.class, () -> BPDBLogger.errorSysLog(" ", "admin", "x"));
		assertThrows(RuntimeException.class, () -> BPDBLogger.errorLoginLog("S-3", "x", "", "ip"));
		assertThrows(RuntimeException.class, () -> BPDBLogger.errorLogoutLog(null, "x", "x", "ip"));
	}

	@Test
	void dbAppenderDropsAMessageThatIsNotALog() throws Exception {
		Logger.getLogger("BPDB").info("plain text");
		// buffer is a private field of log4j's JDBCAppender, read by reflection. An empty buffer
		// after logging plain text shows the message was dropped rather than queued.
		Field buffer = JDBCAppender.class.getDeclaredField("buffer");
		buffer.setAccessible(true);
		assertTrue(((List<?>) buffer.get(Logger.getLogger("BPDB").getAppender("BPDB"))).isEmpty());
	}

	@Test
	void fileLoggerWritesLinesToTheFile() throws Exception {
		// The log file's path is taken from the configured BPFILE appender, so the test reads
		// whatever file log4j.properties names.
		File file = new File(((FileAppender) BPFileLogger.fileLogger.getAppender("BPFILE")).getFile());
		BPFileLogger.errorSysLog("备份", "cron", "备份完成");
		BPFileLogger.infoLoginLog("S-9", "Ann", "ann", "10.0.0.9");
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		// Lines carry quoted key-value pairs such as "Content" and "SessionId".
		assertTrue(text.contains("\"Content\":\"备份完成\""));
		assertTrue(text.contains("\"SessionId\":\"S-9\""));
		assertThrows(RuntimeException.class, () -> BPFileLogger.infoSysLog("备份", "", "x"));
	}
}
