/*
 * Sample book record for export. The constructor sets every field once and keeps the preface byte
 * array by reference, so later changes to that array show through.
 */
package com.talrivex.baseplatform.core.util;

/**
 * 导出示例用的图书，封面图片为字节数组
 */
public class Book {

    private int bookId;

    private String name;

    private String author;

    private float price;

    private String isbn;

    private String pubName;

    private byte[] preface;

    public Book(int bookId, String name, String author, float price, String isbn, String pubName, byte[] preface) {
        this.bookId = bookId;
        this.name = name;
        this.author = author;
        this.price = price;
        this.isbn = isbn;
        this.pubName = pubName;
        this.preface = preface;
    }
}
