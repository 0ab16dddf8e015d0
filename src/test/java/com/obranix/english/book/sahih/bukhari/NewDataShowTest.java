/*
 * Tests NewDataShow's buttons and slide-in menu by clicking views and checking what the activity
 * started, toasted or stored, after opening chapters through ChapterListTest's helpers. Share and
 * store checks compare the text and data of the fired intents. The ad check relies on the ad view
 * answering loadAd by calling onAdLoaded later on the main looper, and the purchase check on the
 * billing helper, which answers every purchase as unpaid and reports an inventory with no
 * purchase.
 */
package com.obranix.english.book.sahih.bukhari;

import static com.obranix.english.book.sahih.bukhari.ChapterListTest.openChapter;
import static com.obranix.english.book.sahih.bukhari.ChapterListTest.swipeLeft;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewDataShowTest {
    /**
     * Prefix of an app's store page; adding a package name gives that app's page.
     */
    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    private static Intent click(NewDataShow reader, int id) {
        reader.findViewById(id).performClick();
        // Returns the latest intent the click started and removes it from the queue, or null if
        // the click started nothing.
        return shadowOf(reader).getNextStartedActivity();
    }

    private static String sharedText(Intent chooser) {
        // Sharing goes through a chooser that wraps an ACTION_SEND intent, whose text is in
        // EXTRA_TEXT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void menuButtonSlidesTheMenuInAndOut() {
        NewDataShow reader = openChapter(0).get();
        View menu = reader.findViewById(R.id.leftMenuOptions);
        // The menu starts hidden; the first click shows it with an animation, and the second hides
        // it again.
        assertEquals(View.GONE, menu.getVisibility());
        reader.findViewById(R.id.title_menu).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertNotNull(menu.getAnimation());
        reader.findViewById(R.id.title_menu).performClick();
        assertEquals(View.GONE, menu.getVisibility());
    }

    @Test
    public void shareSendsTheShownPageAndMenuShareSendsTheAppLink() {
        NewDataShow reader = openChapter(2).get();
        // Index 2 is the third chapter; the shared text is the chapter heading, a blank line, then
        // the shown page's text, without the section heading.
        assertEquals("Chapter 3: Kindness\n\nA good neighbour shares bread and keeps the street clean.",
                sharedText(click(reader, R.id.sharebutton)));
        swipeLeft(reader);
        // After the swipe the share follows the newly shown page while the chapter heading stays
        // the same.
        assertEquals("Chapter 3: Kindness\n\nGuests were given the best seat and the first cup of water.",
                sharedText(click(reader, R.id.sharebutton)));
        // The menu's share sends a message ending in this app's own store page.
        assertEquals(true, sharedText(click(reader, R.id.layoutShare)).endsWith(STORE_PAGE + reader.getPackageName()));
    }

    @Test
    public void storeEntriesOpenStorePagesAndSisterAppsLaunchWhenInstalled() {
        NewDataShow reader = openChapter(0).get();
        assertEquals(STORE_PAGE + reader.getPackageName(), click(reader, R.id.layoutRateUs).getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer",
                click(reader, R.id.layoutMoreApps).getDataString());

        // Registering a launcher activity for this package in the package manager makes the app
        // count as installed, so the click launches it instead of opening its store page.
        String prayer = "com.obranix.prayer.times.qibla";
        ComponentName main = new ComponentName(prayer, prayer + ".Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(reader.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(reader.getPackageManager()).addIntentFilterForActivity(main, launcher);
        assertEquals(main, click(reader, R.id.layoutPrayer).getComponent());

        // No activity is registered for this app, so the click falls back to viewing its store
        // page.
        Intent store = click(reader, R.id.layoutQuran);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_PAGE + "com.obranix.malaysia.quran.malay.free", store.getDataString());
    }

    @Test
    public void bannerShowsOnceLoadedUnlessAdsAreRemoved() {
        // The load answer posted on the main looper has run by the time visibility is read, so the
        // loaded banner is shown.
        assertEquals(View.VISIBLE, openChapter(0).get().findViewById(R.id.adView).getVisibility());

        // Set before the second openChapter, so the newly built activity sees the flag.
        RuntimeEnvironment.getApplication().getSharedPreferences("Remove_adds", Context.MODE_PRIVATE)
                .edit().putBoolean("Remove_adds", true).commit();
        assertEquals(View.GONE, openChapter(0).get().findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void removeAdsNeedsANetworkAndIsAnsweredUnpaid() {
        NewDataShow reader = openChapter(0).get();
        SharedPreferences status = reader.getSharedPreferences("InApp_Purchase_Status", 0);
        ConnectivityManager cm = (ConnectivityManager) reader.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored after it is removed below.
        NetworkInfo network = cm.getActiveNetworkInfo();

        // With no active network the click shows a toast and leaves the purchase status unwritten.
        shadowOf(cm).setActiveNetworkInfo(null);
        reader.findViewById(R.id.layoutRemoveAds).performClick();
        assertEquals("No Internet Connection.", ShadowToast.getTextOfLatestToast());
        assertFalse(status.contains("inAppBuyStatus"));

        shadowOf(cm).setActiveNetworkInfo(network);
        reader.findViewById(R.id.layoutRemoveAds).performClick();
        // The helper answers the purchase with response 1, not paid; the default of true in
        // getBoolean proves false was actually written.
        assertEquals(false, status.getBoolean("inAppBuyStatus", true));

        status.edit().putBoolean("inAppBuyStatus", true).commit();
        // Once the status says bought, the click only shows a toast.
        reader.findViewById(R.id.layoutRemoveAds).performClick();
        assertEquals("You Have Allready Purchased", ShadowToast.getTextOfLatestToast());
    }
}
