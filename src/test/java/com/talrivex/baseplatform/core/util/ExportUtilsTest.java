/*
 * Exercises ExportUtils by writing a fixed two-item list to an .xls file and to in-memory PDFs,
 * then reading the output back to check sheet names, header rows, cell text and page text. The
 * .xls output is read with POI and the PDFs with iText text extraction. The shared PROPS, HEADERS
 * and ITEMS constants feed both tests: each PROPS entry names an Item getter, and HEADERS gives
 * the column titles in the same order. The nested Item bean supplies a date, a byte array and a
 * getter that always throws, so the tests cover date formatting, a non-text value and a failing
 * property.
 */
package com.talrivex.baseplatform.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ExportUtils writing beans to .xls and PDF, read back. */
class ExportUtilsTest {
	static final String[] PROPS = { "name", "made", "photo", "count" };
	static final String[] HEADERS = { "名称", "日期", "图片", "数量" };
	/**
	 * Each item's date takes its count as the day of January, so 茶杯 gets 2024-01-05 and Plate gets
	 * 2023-01-02.
	 */
	static final List<Item> ITEMS = Arrays.asList(new Item("茶杯", 2024, 5), new Item("Plate", 2023, 2));

	@Test
	void exportExcelWritesHeaderAndRowsAndAppendsSheets(@TempDir Path dir) throws Exception {
		File file = dir.resolve("items.xls").toFile();
		// The last argument false writes a new file. The second call passes true and expects a
		// second sheet after the first, not a replaced file.
		ExportUtils.exportExcel("清单", PROPS, HEADERS, ITEMS, file, false);
		// props left out: the bean's fields, headed by their names
		ExportUtils.exportExcel("字段", ITEMS, file, true);
		try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(file))) {
			assertEquals("清单", book.getSheetName(0));
			assertEquals(Arrays.asList("名称", "日期", "图片", "数量"), cells(book.getSheetAt(0).getRow(0)));
			// The byte[] photo comes back as an empty string and the int as the text "5". cells()
			// reads every cell with getStringCellValue, so POI would throw if any cell were
			// written as a number.
			assertEquals(Arrays.asList("茶杯", "2024-01-05", "", "5"), cells(book.getSheetAt(0).getRow(1)));
			// getLastRowNum is zero-based, so header row 0 plus two data rows gives 2.
			assertEquals(2, book.getSheetAt(0).getLastRowNum());
			assertEquals("字段", book.getSheetName(1));
			// Without headers, the column titles are the property names, in the same order as
			// PROPS.
			assertEquals(Arrays.asList(PROPS), cells(book.getSheetAt(1).getRow(0)));
			assertEquals(Arrays.asList("Plate", "2023-01-02", "", "2"), cells(book.getSheetAt(1).getRow(2)));
		}
	}

	@Test
	void exportPdfWritesTitleHeadersAndRows() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ExportUtils.exportPdf("物品清单", PROPS, HEADERS, ITEMS, out, false);
		String text = PdfTextExtractor.getTextFromPage(new PdfReader(out.toByteArray()), 1);
		assertTrue(text.contains("物品清单"), text);
		assertTrue(text.contains("名称"), text);
		assertTrue(text.contains("茶杯"), text);
		assertTrue(text.contains("2023-01-02"), text);

		ByteArrayOutputStream fields = new ByteArrayOutputStream();
		ExportUtils.exportPdf("字段", ITEMS, fields, false);
		// The PDF overload without headers also titles its columns by property name.
		assertTrue(PdfTextExtractor.getTextFromPage(new PdfReader(fields.toByteArray()), 1).contains("count"));

		ByteArrayOutputStream empty = new ByteArrayOutputStream();
		ExportUtils.exportPdf("空", new ArrayList<Item>(), empty, false);
		// Through ExportUtils an empty list writes no bytes at all. ExportPdfUtil called directly
		// with the same empty list still writes a page holding the header row.
		assertEquals(0, empty.size());

		ByteArrayOutputStream headersOnly = new ByteArrayOutputStream();
		new ExportPdfUtil<Item>().exportPdf("空", PROPS, HEADERS, new ArrayList<Item>(), headersOnly, false, "yyyy-MM-dd");
		assertTrue(PdfTextExtractor.getTextFromPage(new PdfReader(headersOnly.toByteArray()), 1).contains("数量"));
		// a getter that fails fails the export
		assertThrows(RuntimeException.class, () -> ExportUtils.exportPdf("坏", new String[] { "name", "broken" },
				new String[] { "名称", "坏" }, ITEMS, new ByteArrayOutputStream(), false));
	}

	/**
	 * Collects the text of each cell in the row, in iteration order.
	 */
	private static List<String> cells(HSSFRow row) {
		List<String> cells = new ArrayList<String>();
		row.forEach(cell -> cells.add(cell.getStringCellValue()));
		return cells;
	}

	public static class Item {
		private final String name;
		private final java.util.Date made;
		private final byte[] photo = { 1, 2 };
		private final int count;

		Item(String name, int year, int count) {
			this.name = name;
			// Month 0 is January in GregorianCalendar, and the day of the month is the count.
			this.made = new GregorianCalendar(year, 0, count).getTime();
			this.count = count;
		}

		public String getName() {
			return name;
		}

		public java.util.Date getMade() {
			return made;
		}

		public byte[] getPhoto() {
			return photo;
		}

		public int getCount() {
			return count;
		}

		public String getBroken() {
			throw new IllegalStateException("no value");
		}
	}
}
