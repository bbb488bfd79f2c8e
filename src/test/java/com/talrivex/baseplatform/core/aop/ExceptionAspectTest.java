/*
 * Captures what LogStackTracePostProcessor logs by attaching a WriterAppender to its log4j logger.
 * It then makes two service calls fail and counts how often the processor's message marker
 * appears. The appender is removed in finally, so the capture does not carry over into other
 * tests.
 */
package com.talrivex.baseplatform.core.aop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talrivex.baseplatform.core.exception.processor.LogStackTracePostProcessor;
import com.talrivex.baseplatform.core.service.DomainService;
import com.talrivex.baseplatform.core.service.ExecuteSqlService;

import java.io.StringWriter;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.BadSqlGrammarException;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

/** The exception aspect over the services, with the main exception-definition.xml. */
@SpringJUnitConfig(locations = "classpath:platform-test-context.xml")
class ExceptionAspectTest {
	@Autowired
	ExecuteSqlService executeSqlService;
	@Autowired
	DomainService domainService;

	@Test
	void exceptionsOutOfServicesRunTheirDefinedPostProcessors() {
		StringWriter log = new StringWriter();
		WriterAppender appender = new WriterAppender(new SimpleLayout(), log);
		Logger logger = Logger.getLogger(LogStackTracePostProcessor.class);
		logger.addAppender(appender);
		try {
			// BadSqlGrammarException has no processor of its own: it takes DataAccessException's
			// through additivity
			assertThrows(BadSqlGrammarException.class, () -> executeSqlService.isExist("select 1 from NO_SUCH_TABLE"));
			// split with limit -1 keeps trailing empty strings, so the number of pieces minus one
			// is the number of markers: one after the bad query.
			assertEquals(1, log.toString().split("exception msg", -1).length - 1);
			// an undeclared exception runs none
			assertThrows(NullPointerException.class, () -> domainService.createDomain(null));
			// The count stays at one, so the NullPointerException added no log line.
			assertEquals(1, log.toString().split("exception msg", -1).length - 1);
		} finally {
			logger.removeAppender(appender);
		}
	}
}
