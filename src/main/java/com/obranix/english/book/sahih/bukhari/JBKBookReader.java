/*
 * Reads a whole book asset in one pass in the constructor and then serves chapter headings,
 * section headings and page text by index. Each "# " line adds one entry to chapterHeadings,
 * chapterData, secHeadings and secData together, so index i names the same chapter in all four
 * lists. The getters hand out the internal lists themselves, not copies.
 */
package com.obranix.english.book.sahih.bukhari;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads a book from the assets: a line "# heading" begins a chapter, a line "## heading" a section
 * of the current chapter, and every other line is text of the current section (or of the chapter,
 * where it has no sections yet).
 */
public class JBKBookReader {
    /**
     * The four lists always have the same length, one entry per chapter, in file order.
     */
    private final ArrayList<String> chapterHeadings = new ArrayList<String>();
    private final ArrayList<StringBuilder> chapterData = new ArrayList<StringBuilder>();
    private final ArrayList<ArrayList<String>> secHeadings = new ArrayList<ArrayList<String>>();
    private final ArrayList<ArrayList<StringBuilder>> secData = new ArrayList<ArrayList<StringBuilder>>();

    public JBKBookReader(Context context, String bookName) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                context.getAssets().open(bookName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                // Is -1 until the first "# " line, which makes it the index of the latest chapter.
                int chapter = chapterHeadings.size() - 1;
                if (line.startsWith("## ")) {
                    // The asset must start a chapter before any "## " line; otherwise chapter is
                    // -1 and get throws IndexOutOfBoundsException. substring(3) drops the "## "
                    // and trim drops the spaces around the heading, so "##  The road " gives "The
                    // road".
                    secHeadings.get(chapter).add(line.substring(3).trim());
                    secData.get(chapter).add(new StringBuilder());
                } else if (line.startsWith("# ")) {
                    chapterHeadings.add(line.substring(2).trim());
                    chapterData.add(new StringBuilder());
                    secHeadings.add(new ArrayList<String>());
                    secData.add(new ArrayList<StringBuilder>());
                } else if (chapter >= 0) {
                    ArrayList<StringBuilder> sections = secData.get(chapter);
                    // Text after a chapter heading but before its first section goes to
                    // chapterData; once the chapter has a section, each later line goes to its
                    // last section.
                    StringBuilder text = sections.isEmpty() ? chapterData.get(chapter)
                            : sections.get(sections.size() - 1);
                    // Every stored line ends with '\n', including the last line of a page.
                    text.append(line).append('\n');
                }
            }
        } catch (IOException e) {
            // A missing or unreadable asset is rethrown unchecked with the asset name in the
            // message.
            throw new IllegalStateException("Cannot read the book " + bookName, e);
        }
    }

    /** 0 when no chapter has sections (each chapter is one page), else 1. */
    public int getBookType() {
        // One chapter with a section is enough to make the whole book type 1.
        for (ArrayList<String> sections : secHeadings) {
            if (!sections.isEmpty()) {
                return 1;
            }
        }
        return 0;
    }

    public String adnangetChapDataforShort(int chapter) {
        return chapterData.get(chapter).toString();
    }

    public String adnangetSecData(int chapter, int section) {
        return secData.get(chapter).get(section).toString();
    }

    /**
     * This is the live list, so a change by a caller changes the reader's data too.
     */
    public ArrayList<String> getChapterHeadings() {
        return chapterHeadings;
    }

    public ArrayList<String> getSecHeadings(int chapter) {
        return secHeadings.get(chapter);
    }
}
