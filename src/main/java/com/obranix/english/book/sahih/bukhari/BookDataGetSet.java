/*
 * Holds the chapter that ChapterList last picked in static fields shared by the whole process: its
 * heading, the book title, the page headings, their count and the start positions. ChapterList
 * fills them through the setters just before it starts NewDataShow, and nothing here resets them,
 * so they keep whatever the last click stored.
 */
package com.obranix.english.book.sahih.bukhari;

import java.util.ArrayList;

/** The chapter that ChapterList opens, handed to NewDataShow. */
public class BookDataGetSet {
    private static String chpHeading;
    private static String book_Name;
    private static int currSecPos;
    private static int headingListPos;
    /**
     * Set apart from headingList, so it equals headingList.size() only when the caller keeps the
     * two in step, as ChapterList does.
     */
    private static int sectionListSize;
    /**
     * Starts as an empty list rather than null, so getHeadingList before any click returns an
     * empty list.
     */
    private static ArrayList<String> headingList = new ArrayList<String>();
    /**
     * Has no setter, so callers can change it only through the list that getSecDataList returns.
     */
    private static ArrayList<String> secDataList = new ArrayList<String>();
    private static int demoChptr;

    public static String getChpHeading() {
        return chpHeading;
    }

    public static void setChpHeading(String chpHeading) {
        BookDataGetSet.chpHeading = chpHeading;
    }

    public static String getBook_Name() {
        return book_Name;
    }

    public static void setBook_Name(String book_Name) {
        BookDataGetSet.book_Name = book_Name;
    }

    public static int getCurrSecPos() {
        return currSecPos;
    }

    public static void setCurrSecPos(int currSecPos) {
        BookDataGetSet.currSecPos = currSecPos;
    }

    public static int getHeadingListPos() {
        return headingListPos;
    }

    public static void setHeadingListPos(int headingListPos) {
        BookDataGetSet.headingListPos = headingListPos;
    }

    public static int getSectionListSize() {
        return sectionListSize;
    }

    public static void setSectionListSize(int sectionListSize) {
        BookDataGetSet.sectionListSize = sectionListSize;
    }

    public static ArrayList<String> getHeadingList() {
        return headingList;
    }

    /**
     * Stores the caller's own list, not a copy, so later changes to that list show here too.
     */
    public static void setHeadingList(ArrayList<String> headingList) {
        BookDataGetSet.headingList = headingList;
    }

    public static ArrayList<String> getSecDataList() {
        return secDataList;
    }

    public static int getDemoChptr() {
        return demoChptr;
    }
}
