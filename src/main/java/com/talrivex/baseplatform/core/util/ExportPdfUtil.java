/*
 * Writes a collection of beans to an A4 PDF as a centered title followed by a full-width table.
 * The table has one gray header row from headers, then one row per element with a cell for each
 * property. Property values are read through public getX getters, looked up once from the first
 * element's class, and turned into text by toTextValue. Checked iText and reflection failures
 * surface as RuntimeException, while NoSuchMethodException is thrown as declared. The File
 * overload opens and closes a stream around the stream overload.
 */
package com.talrivex.baseplatform.core.util;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * @param <T>
 */
public class ExportPdfUtil<T> {

    /**
     * 获取各字段的get方法
     * 
     * @param props
     *            an instance of type String[]
     */
    @SuppressWarnings("unchecked")
    Map<String, Method> getMethodMap(String[] props, Collection<T> dataset)
            throws SecurityException, NoSuchMethodException {

        Map<String, Method> map = new HashMap<String, Method>();
        // 无数据行时无需取值方法
        if (dataset.isEmpty()) {
            // With no elements there is no class to inspect; the empty map is never read because
            // the content loop adds no rows.
            return map;
        }
        // Only the first element's runtime class is inspected, so a later element of another class
        // makes invoke throw IllegalArgumentException.
        T t = dataset.iterator().next();

        for (String prop : props) {
            // The first letter is capitalized, so "birthday" becomes getBirthday. An empty
            // property name throws StringIndexOutOfBoundsException, and a missing public
            // no-argument getter throws NoSuchMethodException.
            String getMethodName = "get" + prop.substring(0, 1).toUpperCase() + prop.substring(1);
            Class tCls = t.getClass();
            Method getMethod = tCls.getMethod(getMethodName);

            map.put(prop, getMethod);
        }
        return map;
    }

    /**
     * 添加表格标题到pdf文档中
     * 
     * @param title
     *            an instance of type String
     * @param doc
     *            an instance of type Document
     */
    private void addTitleToPdf(String title, Document doc)
            throws DocumentException, IOException {

        // STSong-Light with UniGB-UCS2-H is an Asian CID font that can draw Chinese text; the
        // false flag leaves it unembedded.
        BaseFont bfTitle = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false);
        Font titleFont = new Font(bfTitle, 18f, Font.NORMAL);
        Paragraph titleP = new Paragraph(title, titleFont);
        titleP.setAlignment(Paragraph.ALIGN_CENTER);
        doc.add(titleP);
    }

    /**
     * 添加表头到pdf文档中
     * 
     * @param headers
     *            an instance of type String[]
     * @param table
     *            an instance of type PdfPTable
     */
    private void addHeaderToPdf(String[] headers, PdfPTable table)
            throws DocumentException, IOException {

        BaseFont bfComic = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false);
        Font font = new Font(bfComic, 9f, Font.NORMAL);
        for (String header : headers) {
            PdfPCell cell = new PdfPCell(new Phrase(header, font));
            // On iText's gray scale, 0 is black and 1 is white, so 0.8 gives a light gray
            // background.
            cell.setGrayFill(0.8f);

            // The table starts a new row every props.length cells, so headers needs exactly that
            // many entries or the header and data rows shift.
            table.addCell(cell);
        }
    }

    /**
     * 添加表数据到pdf文档中
     * 
     * @param props
     *            an instance of type String[]
     * @param dataset
     *            an instance of type Collection<T>
     * @param pattern
     *            an instance of type String
     * @param table
     *            an instance of type PdfPTable
     */
    @SuppressWarnings("unchecked")
    private void addContentToPdf(String[] props, Collection<T> dataset, String pattern, PdfPTable table)
            throws DocumentException, IOException, NoSuchMethodException, IllegalArgumentException,
            IllegalAccessException, InvocationTargetException {

        BaseFont bfComic = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false);
        Font font = new Font(bfComic, 9f, Font.NORMAL);

        Map<String, Method> map = null;
        try {
            // NoSuchMethodException from a missing getter propagates to the caller; only
            // SecurityException is caught here.
            map = getMethodMap(props, dataset);
        }
        catch (SecurityException e1) {
            e1.printStackTrace();
        }

        Iterator<T> it = dataset.iterator();
        while (it.hasNext()) {
            T t = it.next();

            // Cells are added in props order, so column i holds property props[i] and lines up
            // with headers[i].
            for (String fieldName : props) {
                Method getMethod = map.get(fieldName);
                // An exception thrown inside the getter arrives wrapped in
                // InvocationTargetException.
                Object value = getMethod.invoke(t);

                String textValue = toTextValue(value, pattern);

                PdfPCell cell = new PdfPCell(new Phrase(textValue, font));

                table.addCell(cell);
            }
        }
    }

    /**
     * 单元格的文本：日期按pattern格式化，字节数组和null为空，其他取toString（Excel导出同此规则）
     * 
     * @param value
     *            属性值
     * @param pattern
     *            日期格式
     */
    static String toTextValue(Object value, String pattern) {
        // 字节数组输出为空单元格
        String textValue = "";
        // A java.sql.Timestamp is also a Date and takes this branch; a null pattern makes the
        // SimpleDateFormat constructor throw NullPointerException.
        if (value instanceof Date) {
            Date date = (Date) value;
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            textValue = sdf.format(date);
        }
        else if (!(value instanceof byte[])) {
            // A null value and a byte[] both keep the empty default; anything else uses toString,
            // so Integer 20 gives "20" and Boolean true gives "true".
            if (value != null)
                textValue = value.toString();
        }
        return textValue;
    }

    /**
     * 
     * @param title
     *            an instance of type String
     * @param props
     *            an instance of type String[]
     * @param headers
     *            an instance of type String[]
     * @param dataset
     *            an instance of type Collection<T>
     * @param out
     *            an instance of type OutputStream
     * @param append
     *            an instance of type boolean 
     */
    public void exportPdf(String title, String[] props, String[] headers, Collection<T> dataset, OutputStream out,
            boolean append, String pattern)
            throws NoSuchMethodException {

        // 声明document，并设置纸张大小
        Document doc = new Document();
        // The page size is set before PdfWriter binds the document and before it is opened.
        doc.setPageSize(PageSize.A4);
        try {
            // 绑定一个pdf流
            PdfWriter.getInstance(doc, out);
            // 打开document
            doc.open();

            // 添加标题
            addTitleToPdf(title, doc);

            // There is one column per property, so the header row and each data row fill exactly
            // props.length cells.
            PdfPTable table = new PdfPTable(props.length);
            table.setWidthPercentage(100f);

            addHeaderToPdf(headers, table);

            // The table is added only after every row is filled, so a failure during content
            // leaves the document holding just the title.
            addContentToPdf(props, dataset, pattern, table);
            // 将表格添加到文档中
            doc.add(table);

        }
        catch (DocumentException e2) {
            throw new RuntimeException("[ExportPdfUtil][导出PDF失败]", e2);
        }
        catch (IOException e) {
            throw new RuntimeException("[ExportPdfUtil][导出PDF失败]", e);
        }
        catch (IllegalArgumentException e) {
            throw new RuntimeException("[ExportPdfUtil][导出PDF失败]", e);
        }
        catch (IllegalAccessException e) {
            throw new RuntimeException("[ExportPdfUtil][导出PDF失败]", e);
        }
        catch (InvocationTargetException e) {
            // The getter's own exception becomes the cause instead of its reflective wrapper.
            throw new RuntimeException("[ExportPdfUtil][导出PDF失败]", e.getCause());
        }
        finally {

            // 关闭document。只有这样，out里才算真正有了内容
            doc.close();
        }
    }

    public void exportPdf(String title, String[] props, String[] headers, Collection<T> dataset, File file,
            boolean append, String pattern)
            throws NoSuchMethodException, IOException {

        // The stream opens without append mode, so an existing file is truncated; a missing parent
        // directory throws FileNotFoundException.
        OutputStream out = new FileOutputStream(file);
        try {
            // The stream is closed in finally even when the export throws.
            exportPdf(title, props, headers, dataset, out, append, pattern);
        }
        finally {
            // 关闭OutputStream
            out.close();
        }

    }
}
