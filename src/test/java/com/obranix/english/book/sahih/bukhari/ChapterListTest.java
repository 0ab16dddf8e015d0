/*
 * Robolectric tests that drive the app through its real screens: ChapterList is started, a row is
 * clicked, and NewDataShow is built from the intent that click fired. The static helpers here
 * (openChapter, currentPage, pageText, swipeLeft, settle) are shared with the other test classes.
 * The headings and texts asserted come from the book asset the tests run with, which has three
 * chapters.
 */
package com.obranix.english.book.sahih.bukhari;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChapterListTest {

    /** Starts the app and opens a chapter from its list, as a user does. */
    static ActivityController<NewDataShow> openChapter(int chapter) {
        ChapterList start = Robolectric.buildActivity(ChapterList.class).setup().get();
        // ChapterList sets a bare ListView as its content, so it is the first child of the content
        // frame.
        ListView list = (ListView) ((ViewGroup) start.findViewById(android.R.id.content)).getChildAt(0);
        shadowOf(list).performItemClick(chapter);
        // Only reads the intent ChapterList fired; NewDataShow does not exist until buildActivity
        // below.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(NewDataShow.class.getName(), next.getComponent().getClassName());
        // The click has already filled BookDataGetSet, so the new activity finds the chosen
        // chapter there.
        return Robolectric.buildActivity(NewDataShow.class, next).setup();
    }

    /** The page that the pager shows. */
    static View currentPage(NewDataShow reader) {
        ViewPager pager = (ViewPager) reader.findViewById(R.id.horizontal_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager lays its pages side by side, so the page on screen is the one whose left
            // edge equals the scroll offset; with pages 480 px wide and scrollX 480, that is the
            // child at left 480.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page on screen");
    }

    static TextView pageText(View page) {
        // The page text is the first child inside layoutTextView.
        return (TextView) ((ViewGroup) page.findViewById(R.id.layoutTextView)).getChildAt(0);
    }

    static void assertPage(View page, String heading, String text) {
        assertEquals(heading, ((TextView) page.findViewById(R.id.section_heading_btn)).getText().toString());
        assertEquals(text, pageText(page).getText().toString());
    }

    @Test
    public void listsChaptersAndOpensTheClickedOneAtItsFirstSection() {
        ChapterList start = Robolectric.buildActivity(ChapterList.class).setup().get();
        ListView list = (ListView) ((ViewGroup) start.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, list.getCount());
        // getChildAt reads the laid-out row views, which setup() has already created, so index 1
        // is the second row.
        assertEquals("Chapter 2: Travel", ((TextView) list.getChildAt(1)).getText().toString());

        NewDataShow reader = openChapter(1).get();
        assertEquals("Sample Book", ((TextView) reader.findViewById(R.id.bookName)).getText().toString());
        // Position 1 is the second chapter, and because this book has sections it opens at that
        // chapter's first section.
        assertPage(currentPage(reader), "Section 2.1: The road",
                "The caravan left at dawn and followed the river for three days.");
    }

    @Test
    public void swipingLeftShowsTheNextSection() {
        NewDataShow reader = openChapter(0).get();
        swipeLeft(reader);

        assertEquals(1, ((ViewPager) reader.findViewById(R.id.horizontal_pager)).getCurrentItem());
        assertPage(currentPage(reader), "Section 1.2: The teacher", "The teacher spoke little and listened much."
                + " He asked each student to read aloud what had been written.");
    }

    /** Drags the pager from right to left, as a finger does, and lets it settle. */
    static void swipeLeft(NewDataShow reader) {
        ViewPager pager = (ViewPager) reader.findViewById(R.id.horizontal_pager);
        // Every event shares down time t, and each later event gets a later event time.
        long t = SystemClock.uptimeMillis();
        int y = pager.getHeight() / 2;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        // Moves from x 280 down to 20 in steps of 20: 14 moves at t+20 through t+280, a 280 px
        // drag to the left from the down point at 300.
        for (int x = 280; x >= 20; x -= 20) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 300 - x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 20, y, 0));
        settle(pager);
    }

    /** Lets the pager's scroll run to its end. */
    static void settle(ViewPager pager) {
        // 100 frames of 16 ms run the clock about 1.6 s forward, and each computeScroll advances
        // the pager's scroller by one step.
        for (int frame = 0; frame < 100; frame++) {
            // Advancing the main looper's clock also runs any tasks posted for that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
    }
}
