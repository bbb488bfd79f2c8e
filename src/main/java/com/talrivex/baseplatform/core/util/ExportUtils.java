package com.talrivex.baseplatform.core.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.swing.JOptionPane;

public class ExportUtils {

    /**
     * 
     * @param title
     *            an instance of type String
     * @param dataset
     *            an instance of type Collection<K>
     * @param file
     *            an instance of type File
     * @param append
     *            an instance of type boolean
     */
    public static <K> void exportExcel(String title, Collection<K> dataset, File file, boolean append)
            throws NoSuchMethodException, IOException {
        exportExcel(title, null, null, dataset, file, append, "yyyy-MM-dd");
    }

    public static <K> void exportExcel(String title, String[] props,
            String[] headers, Collection<K> dataset, File file,
            boolean append) throws NoSuchMethodException, IOException {
        exportExcel(title, props, headers, dataset, file, append, "yyyy-MM-dd");
    }

    /**
     * 
     * @param props
     *            an instance of type String[]
     * @param dataset
     *            an instance of type Collection<K>
     * @return an instance of type String[]
     */
    private static <K> String[] getProps(String[] props, Collection<K> dataset) {
        Field[] fields = dataset.iterator().next().getClass()
                .getDeclaredFields();
        if (props == null || props.length < fields.length) {
            props = new String[fields.length];
        }
        for (int i = 0; i < fields.length; i++) {
            props[i] = fields[i].getName();
        }
        return props;
    }

    /**
     * 
     * @param props
     *            an instance of type String[]
     * @return an instance of type String[]
     */
    private static String[] getHeaders(String[] props, String[] headers) {
        return props.clone();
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
     *            an instance of type Collection<K>
     * @param file
     *            an instance of type File
     * @param append
     *            an instance of type boolean
     */
    public static <K> void exportExcel(String title, String[] props, String[] headers, Collection<K> dataset,
            File file, boolean append, String pattern)
            throws NoSuchMethodException, IOException {

        if (dataset == null || dataset.isEmpty()) {
            if (props == null || props.length == 0) {
                return;
            }
        }

        // 判断是否传入fields
        if (props == null || props.length == 0) {
            props = ExportUtils.getProps(props, dataset);
        }

        // 判断是否传入headers
        if (headers == null || headers.length == 0) {
            headers = ExportUtils.getHeaders(props, headers);
        }

        ExportExcelUtil<K> eeutil = new ExportExcelUtil<K>();

        eeutil.exportExcel(title, props, headers, dataset, file, append,
                pattern);
    }

    /**
     * 
     * @param title
     *            an instance of type String
     * @param dataset
     *            an instance of type Collection<K>
     * @param out
     *            an instance of type OutputStream
     * @param append
     *            an instance of type boolean
     */
    public static <K> void exportPdf(String title, Collection<K> dataset, OutputStream out, boolean append)
            throws NoSuchMethodException {
        exportPdf(title, null, null, dataset, out, append, "yyyy-MM-dd");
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
     *            an instance of type Collection<K>
     * @param out
     *            an instance of type OutputStream
     * @param append
     *            an instance of type boolean
     */
    public static <K> void exportPdf(String title, String[] props, String[] headers, Collection<K> dataset,
            OutputStream out, boolean append) throws NoSuchMethodException {

        exportPdf(title, props, headers, dataset, out, append, "yyyy-MM-dd");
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
     *            an instance of type Collection<K>
     * @param out
     *            an instance of type OutputStream
     * @param append
     *            an instance of type boolean
     */
    public static <K> void exportPdf(String title, String[] props, String[] headers, Collection<K> dataset,
            OutputStream out, boolean append, String pattern)
            throws NoSuchMethodException {

        if (dataset == null || dataset.isEmpty()) {
            return;
        }

        if (props == null || props.length == 0) {
            props = ExportUtils.getProps(props, dataset);
        }

        // 判断是否传入headers
        if (headers == null || headers.length == 0) {
            headers = ExportUtils.getHeaders(props, headers);
        }

        ExportPdfUtil<K> eputil = new ExportPdfUtil<K>();
        eputil.exportPdf(title, props, headers, dataset, out, append, pattern);
    }

    public static void main(String[] args) {

        // 测试excel
        String[] props = { "id", "name", "age", "birthday" };
        String[] headers = { "学号", "姓名", "年龄", "出生日期" };

        List<Student> dataset = new ArrayList<Student>();

        dataset.add(new Student(10000001L, "张三", 20, true, new Date()));
        dataset.add(new Student(20000002L, "李四", 24, false, new Date()));
        dataset.add(new Student(30000003L, "王五", 22, true, new Date()));

        List<HashMap<String, Object>> dataset3 = new ArrayList<HashMap<String, Object>>();

        HashMap<String, Object> map1 = new HashMap<String, Object>();
        map1.put("id", "10000001");
        map1.put("name", "张三");
        map1.put("age", 20);
        map1.put("birthday", new Date());
        dataset3.add(map1);
        HashMap<String, Object> map2 = new HashMap<String, Object>();
        map2.put("id", "10000002");
        map2.put("name", "李四");
        map2.put("age", 24);
        map2.put("birthday", new Date());
        dataset3.add(map2);
        HashMap<String, Object> map3 = new HashMap<String, Object>();
        map3.put("id", "10000003");
        map3.put("name", "王五");
        map3.put("age", 22);
        map3.put("birthday", new Date());
        dataset3.add(map3);

        List<HashMap<String, Object>> dataset4 = new ArrayList<HashMap<String, Object>>();

        String headers2[] = { "图书编号", "图书名称", "图书作者", "图书价格", "图书ISBN", "图书出版社",
                "封面图片" };
        @SuppressWarnings("rawtypes")
        List<Book> dataset2 = new ArrayList<Book>();
        try {
            BufferedInputStream bis = new BufferedInputStream(
                    new FileInputStream("e:/excelexport/book.jpg"));
            byte[] buf;
            try {
                buf = new byte[bis.available()];
                while ((bis.read(buf)) != -1) {
                }
            }
            finally {
                bis.close();
            }
            dataset2.add(new Book(1, "jsp", "writer_a", 300.33f, "1234567", "清华出版社", buf));
            dataset2.add(new Book(2, "java编程思想", "writer_b", 300.33f, "1234567", "阳光出版社", buf));
            dataset2.add(new Book(3, "DOM艺术", "writer_c", 300.33f, "1234567", "清华出版社", buf));
            dataset2.add(new Book(4, "c++经典", "writer_a", 400.33f, "1234567", "清华出版社", buf));
            dataset2.add(new Book(5, "c#入门", "writer_a", 300.33f, "1234567", "示例出版社", buf));

            File file1 = new File("E:/excelexport/a.xls");
            exportExcel("学生信息", props, headers, dataset4, file1, false);
            JOptionPane.showMessageDialog(null, "导出成功!");

            System.out.println("excel导出成功！");
            System.exit(0);
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

}
