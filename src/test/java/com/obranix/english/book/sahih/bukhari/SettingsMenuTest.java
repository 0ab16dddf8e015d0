/*
 * Checks that changes made in SettingsMenu reach a NewDataShow that was only stopped, not
 * destroyed. The reader moves to page 1 and opens the settings; the test picks Night and font 30,
 * goes back, and expects the same page shown in white 30 sp text on a black background.
 */
package com.obranix.english.book.sahih.bukhari;

import static com.obranix.english.book.sahih.bukhari.ChapterListTest.currentPage;
import static com.obranix.english.book.sahih.bukhari.ChapterListTest.openChapter;
import static com.obranix.english.book.sahih.bukhari.ChapterListTest.pageText;
import static com.obranix.english.book.sahih.bukhari.ChapterListTest.settle;
import static com.obranix.english.book.sahih.bukhari.ChapterListTest.swipeLeft;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsMenuTest {

    @Test
    public void nightAndALargerFontApplyOnReturningToTheSamePage() {
        ActivityController<NewDataShow> readerController = openChapter(0);
        NewDataShow reader = readerController.get();
        swipeLeft(reader);
        reader.findViewById(R.id.layoutSettings).performClick();
        Intent next = shadowOf(reader).getNextStartedActivity();
        assertEquals(SettingsMenu.class.getName(), next.getComponent().getClassName());
        // Pauses and stops the reader as Android does when another activity covers it, so restart
        // and resume below take the return path.
        readerController.pause().stop();

        ActivityController<SettingsMenu> settingsController = Robolectric.buildActivity(SettingsMenu.class, next).setup();
        SettingsMenu settings = settingsController.get();
        settings.findViewById(R.id.radioNight).performClick();
        ((SeekBar) settings.findViewById(R.id.fontSeekBar)).setProgress(30 - SettingsMenu.MIN_FONT);
        assertEquals("Font size: 30", ((TextView) settings.findViewById(R.id.fontSizeText)).getText().toString());
        // Finishes the settings screen; the controller then runs the rest of its lifecycle.
        settings.onBackPressed();
        settingsController.pause().stop().destroy();
        readerController.restart().resume();

        ViewPager pager = (ViewPager) reader.findViewById(R.id.horizontal_pager);
        // Lets any scroll the pager starts on resume finish before the page is read.
        settle(pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Section 1.2: The teacher",
                ((TextView) currentPage(reader).findViewById(R.id.section_heading_btn)).getText().toString());
        TextView text = pageText(currentPage(reader));
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        // Converts 30 sp with the display's own metrics, so the check holds at any screen density,
        // within 0.01 px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, reader.getResources().getDisplayMetrics());
        assertEquals(px, text.getTextSize(), 0.01);
        assertEquals(Color.BLACK, ((ColorDrawable) reader.findViewById(R.id.main_layout).getBackground()).getColor());
    }
}
