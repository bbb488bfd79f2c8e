/*
 * Writes a collection to one .xls sheet with Apache POI. Row 0 holds the headers, then each
 * element fills one row. Cells come from the getters that ExportPdfUtil.getMethodMap maps to the
 * property names, turned into text by ExportPdfUtil.toTextValue with the date pattern. The whole
 * workbook then overwrites the file.
 */
package com.talrivex.baseplatform.core.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * 导出Excel(.xls)文件，单元格规则与ExportPdfUtil相同
 * 
 * @param <K>
 */
public class ExportExcelUtil<K> {

    /**
     * 将数据集导出为标题命名的工作表：第一行为表头，之后每个元素一行
     * 
     * @param title
     *            工作表名称
     * @param props
     *            各列对应的属性名
     * @param headers
     *            表头
     * @param dataset
     *            数据集
     * @param file
     *            导出的文件
     * @param append
     *            true时将工作表加入已存在的文件
     * @param pattern
     *            日期格式
     */
    public void exportExcel(String title, String[] props, String[] headers, Collection<K> dataset, File file,
            boolean append, String pattern) throws NoSuchMethodException, IOException {

        HSSFWorkbook workbook;
        // A missing file also starts a new workbook, and with append false an existing file is
        // replaced.
        if (append && file.exists()) {
            InputStream in = new FileInputStream(file);
            try {
                workbook = new HSSFWorkbook(in);
            }
            finally {
                in.close();
            }
        }
        else {
            workbook = new HSSFWorkbook();
        }

        // POI rejects a sheet name that is already present, so appending twice with one title
        // throws IllegalArgumentException.
        HSSFSheet sheet = workbook.createSheet(title);

        // 表头
        HSSFRow headerRow = sheet.createRow(0);
        for (int i = 0; i < headers.length; i++) {
            headerRow.createCell(i).setCellValue(headers[i]);
        }

        // 数据行：取值方法与单元格文本同ExportPdfUtil
        Map<String, Method> methods = new ExportPdfUtil<K>().getMethodMap(props, dataset);
        int index = 0;
        for (K k : dataset) {
            // Incremented before createRow, so data starts at row 1 under the headers; three
            // elements fill rows 1 to 3.
            index++;
            HSSFRow row = sheet.createRow(index);
            for (int i = 0; i < props.length; i++) {
                Object value;
                try {
                    value = methods.get(props[i]).invoke(k);
                }
                catch (IllegalAccessException e) {
                    throw new IOException(e);
                }
                catch (InvocationTargetException e) {
                    // The getter's own exception becomes the IOException's cause instead of the
                    // reflection wrapper.
                    throw new IOException(e.getCause());
                }
                row.createCell(i).setCellValue(ExportPdfUtil.toTextValue(value, pattern));
            }
        }

        // Opening the stream empties the file; earlier sheets survive only because they were
        // loaded into the workbook above.
        OutputStream out = new FileOutputStream(file);
        try {
            workbook.write(out);
        }
        finally {
            out.close();
            workbook.close();
        }
    }
}
