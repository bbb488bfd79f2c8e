/*
 * Checks three static helpers: month and field arithmetic in DateUtil, whole-file copying in
 * FileUtils, and classpath loading in PropertiesLoader. For each it also covers the inputs that
 * must be rejected with a RuntimeException.
 */
package com.talrivex.baseplatform.core.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** DateUtil, FileUtils and PropertiesLoader. */
class UtilitiesTest {

	@Test
	void dateUtilAddsMonthsAndFields() {
		Timestamp jan31 = new Timestamp(CycleUtilsTest.d(2024, 1, 31, 8, 0).getTime());
		// Adding a month to January 31 expects February 29, the last day of February in the leap
		// year 2024, with the time of day kept.
		assertEquals(CycleUtilsTest.d(2024, 2, 29, 8, 0).getTime(), DateUtil.addMonth(jan31, 1).getTime());
		assertEquals(CycleUtilsTest.d(2024, 1, 30, 8, 0).getTime(), DateUtil.calculate(jan31, Calendar.DATE, -1).getTime());
		long now = System.currentTimeMillis();
		// The current timestamp only has to fall within one second of the clock read just before
		// it.
		assertTrue(Math.abs(DateUtil.getCurrentTimestamp().getTime() - now) < 1000);
	}

	@Test
	void fileUtilsCopiesTheWholeFile(@TempDir Path dir) throws Exception {
		// 3000 bytes whose values wrap every 256, so a skipped or repeated chunk would change the
		// content.
		byte[] data = new byte[3000];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) i;
		}
		File source = Files.write(dir.resolve("a.bin"), data).toFile();
		File copy = dir.resolve("b.bin").toFile();
		FileUtils.writeFile(source, copy);
		assertArrayEquals(data, Files.readAllBytes(copy.toPath()));
		assertThrows(RuntimeException.class, () -> FileUtils.writeFile(dir.resolve("none").toFile(), copy));
	}

	@Test
	void propertiesLoaderLoadsFromTheClasspath() {
		Properties log4j = PropertiesLoader.load("log4j.properties");
		// The expected value is the one set in the test log4j.properties on the classpath.
		assertEquals("INFO, BPDB", log4j.getProperty("log4j.logger.BPDB"));
		assertThrows(RuntimeException.class, () -> PropertiesLoader.load(" "));
		assertThrows(RuntimeException.class, () -> PropertiesLoader.load("log4j.properties", null));
	}
}
