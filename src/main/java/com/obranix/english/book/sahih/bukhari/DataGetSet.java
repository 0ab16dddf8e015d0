package com.obranix.english.book.sahih.bukhari;

/** The book that the app opens: its asset's file name, and its type ("Demo" for a sample of a book). */
public class DataGetSet {
    private static String bookName = "book.txt";
    private static String bookType = "Full";

    public static String getBookName() {
        return bookName;
    }

    public static String getBookType() {
        return bookType;
    }
}
