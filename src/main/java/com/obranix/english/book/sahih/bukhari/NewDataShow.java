/*
 * Shows a book's sections as swipeable full-screen pages, with a slide-in side menu, sharing,
 * banner and interstitial ads, and an in-app purchase for removing ads. onCreate reads the chosen
 * book's position, headings and section data from BookDataGetSet, loads the saved font size and
 * theme, and hands everything to the inner MyPagerAdapter, which builds each page's text views
 * when the pager asks for it. The page-change listener keeps currPosition and the share text
 * current, and onRestart rebuilds the adapter so settings changed elsewhere take effect. Purchase
 * state passes through three chained IabHelper listeners and is stored in preferences by
 * SaveBuyStatusPref.
 */
package com.obranix.english.book.sahih.bukhari;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.obranix.english.book.sahih.bukhari.util.IabHelper;
import com.obranix.english.book.sahih.bukhari.util.IabResult;
import com.obranix.english.book.sahih.bukhari.util.Inventory;
import com.obranix.english.book.sahih.bukhari.util.Purchase;

import java.util.ArrayList;

/**
 * The activity is its own click listener: onClick switches on the clicked view's id, so every
 * button and menu row registered in onCreate is handled in one place.
 */
public class NewDataShow extends Activity implements View.OnClickListener {
    String chapterHeading;
    String book_name;
    /**
     * Index of the page on screen; it starts from BookDataGetSet, is updated by onPageSelected and
     * is used by onRestart to return to the same page after the adapter is rebuilt.
     */
    int currPosition;
    int headingPos;
    int totalSize;
    String section_data;
    String secHeadings;

    /**
     * Both lists are replaced in onCreate by the lists held in BookDataGetSet; instantiateItem
     * reads each page's heading from HeadingList by position.
     */
    ArrayList<String> HeadingList = new ArrayList<String>();
    ArrayList<String> SecList = new ArrayList<String>();

    //Remove Adds variable
    public static boolean prefFlag = false;
    //Advertsing
    InterstitialAd mInterstitialAd;
    String theme;
    /**
     * True while the side menu is open; every menu action and onPause set it back to false after
     * hiding the menu.
     */
    Boolean flag = false;
    private Context mContext;
    TextView headings, bookName;
    private RelativeLayout menuView;
    private ImageView dividerBlack;
    private Button menu_btn;
    private Button shareButton;
    private RelativeLayout layoutShare, layoutsettings, layoutTafseer, layoutPrayer, layoutQuran, layoutIslanicSMS, layoutRemoveAds;
    private RelativeLayout layoutMoreApps;
    private RelativeLayout layoutRateUs;
    TextView data_textview;
    JBKBookReader reader;
    String strCut = null;
    /**
     * Holds the chunk views of the page built most recently; each instantiateItem call writes from
     * index 0 upward and changeMyTheme restyles every non-null slot. TextNo (40) bounds both the
     * array and the number of chunks per page.
     */
    TextView[] textview;
    int TextNo = 40;
    /**
     * Separate from the local counters in instantiateItem: while this field is 0, the next section
     * page built copies its whole trimmed text into share, and afterwards it stays above 0 so
     * later pages leave share alone.
     */
    int counter = 0;
    /**
     * Text sent by the share button after the chapter heading; it is set by the first section page
     * built and then by onPageSelected.
     */
    String share = null;
    /**
     * Text size applied to every page text view and heading; read from preferences with a default
     * of 15.
     */
    int fontSize;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar must be removed before setContentView, because window features cannot be
        // requested once content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Setting full screen mode.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Inflating the layout first is what lets every findViewById call below find its view.
        setContentView(R.layout.image_pages);

// Prepare the Interstitial Ad
        mInterstitialAd = new InterstitialAd(this);
        // Insert the Ad Unit ID
        mInterstitialAd.setAdUnitId(getResources()
                .getString(R.string.intersticial_ad_unit_id));

        //Request for Ads
        requestNewInterstitial();
        // Prepare an Interstitial Ad Listener
        mInterstitialAd.setAdListener(new AdListener() {
            // Runs when the load started by requestNewInterstitial completes and shows the ad at
            // once; the load is asynchronous, so attaching the listener after the request still
            // catches the result.
            public void onAdLoaded() {
                // Show the interstitial as soon as it has loaded
                mInterstitialAd.show();
            }
        });

        //Check Ads are Buy or not
        prefFlag = Load_Remove_Adds("Remove_adds");
        // The banner is requested only when the saved remove-ads flag is false; it becomes visible
        // only after its own onAdLoaded fires.
        if (prefFlag == false) {
            // Look up the AdView as a resource and load a request.
            final AdView mAdView = (AdView) this.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            // Set an AdListener on the AdView to wait for the ad to load.
            mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    // Show the banner once an ad has loaded.
                    mAdView.setVisibility(View.VISIBLE);
                }
            });
        }

        // Pages read their text through this reader, and its getBookType picks which of the two
        // text paths instantiateItem and onPageSelected use.
        reader = new JBKBookReader(this, DataGetSet.getBookName());
        bookName = (TextView) findViewById(R.id.bookName);
        headings = (TextView) findViewById(R.id.chapter_heading_btn);
        bookName.setTypeface(Typeface.MONOSPACE);
        bookName.setPadding(10, 10, 10, 10);
        headings.setPadding(10, 10, 10, 10);
        // The array is allocated once and reused by every page the adapter builds.
        textview = new TextView[TextNo];
        shareButton = (Button) findViewById(R.id.sharebutton);
        menu_btn = (Button) findViewById(R.id.title_menu);
        menuView = (RelativeLayout) findViewById(R.id.leftMenuOptions);
        layoutRateUs = (RelativeLayout) findViewById(R.id.layoutRateUs);
        layoutShare = (RelativeLayout) findViewById(R.id.layoutShare);
        layoutMoreApps = (RelativeLayout) findViewById(R.id.layoutMoreApps);
        layoutsettings = (RelativeLayout) findViewById(R.id.layoutSettings);
        layoutRemoveAds = (RelativeLayout) findViewById(R.id.layoutRemoveAds);
        layoutQuran = (RelativeLayout) findViewById(R.id.layoutQuran);
        layoutTafseer = (RelativeLayout) findViewById(R.id.layoutTafseer);
        layoutPrayer = (RelativeLayout) findViewById(R.id.layoutPrayer);
        layoutIslanicSMS = (RelativeLayout) findViewById(R.id.layoutIslanicSMS);
        dividerBlack = (ImageView) findViewById(R.id.divider);

        layoutMoreApps.setOnClickListener(this);
        layoutRateUs.setOnClickListener(this);
        layoutShare.setOnClickListener(this);
        layoutsettings.setOnClickListener(this);
        menu_btn.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        layoutQuran.setOnClickListener(this);
        layoutTafseer.setOnClickListener(this);
        layoutPrayer.setOnClickListener(this);
        layoutIslanicSMS.setOnClickListener(this);
        layoutRemoveAds.setOnClickListener(this);

        // The remove-ads row is hidden, so its onClick branch cannot be reached from the menu
        // while the row stays GONE.
        layoutRemoveAds.setVisibility(View.GONE);


        // Navigation state saved by the previous screen; apart from the section count, which
        // getCount reads live, it is read once here.
        chapterHeading = BookDataGetSet.getChpHeading();
        book_name = BookDataGetSet.getBook_Name();
        currPosition = BookDataGetSet.getCurrSecPos();
        headingPos = BookDataGetSet.getHeadingListPos();
        totalSize = BookDataGetSet.getSectionListSize();
        HeadingList = BookDataGetSet.getHeadingList();
        SecList = BookDataGetSet.getSecDataList();
        mContext = this;

        bookName.setText(book_name);
        // The chapter heading view is hidden, though changeMyTheme still restyles it.
        headings.setVisibility(View.GONE);
        //get Font prefFlag
        fontSize = this.LoadPrefForFont("Font");
        // Any saved theme other than "Day" (compared ignoring case) selects the dark styling in
        // changeBackground and changeMyTheme.
        theme = this.LoadPrefFortheme("theme");
        changeBackground(theme);
        // The adapter is created after fontSize and theme are loaded because instantiateItem reads
        // both when it builds a page.
        MyPagerAdapter mAdapter = new MyPagerAdapter(NewDataShow.this);
        ViewPager myPager = (ViewPager) findViewById(R.id.horizontal_pager);
        myPager.setAdapter(mAdapter);
        // The start page is set after the adapter so the position is checked against getCount.
        myPager.setCurrentItem(currPosition);
        myPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int pos) {
                currPosition = pos;
                // For non-zero book types the share text follows the selected page by re-reading
                // and trimming that section's text; for type 0 share keeps its last value.
                if (reader.getBookType() != 0) {
                    share = reader.adnangetSecData(BookDataGetSet.getHeadingListPos(), pos).trim();
                }
                if (DataGetSet.getBookType().equals("Demo")) {
                    if (pos > BookDataGetSet.getDemoChptr()) {
                        if (reader.getBookType() == 0) {
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int pos) {
            }

            @Override
            public void onPageScrollStateChanged(int pos) {
            }
        });
        //InAppPurchaseCall
        if (!IsItempurchase) {
            InAppPurchase();
        }
    }


    /**
     * Builds a fresh request on each call; the ad arrives asynchronously through the listener set
     * in onCreate.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }

    /*############################################################
    	##	InApp Purchase Code#######################
     */
    //
    // The helper object
    IabHelper mHelper;
    /**
     * Request code passed to launchPurchaseFlow so the purchase result can be matched to this
     * request.
     */
    static final int RC_REQUEST = 10001;
    final String TAG = "com.example.inappbilling";
    /**
     * Product id used both to start the purchase and to find the purchase in the inventory.
     */
    final String ITEM_SKU = "remove_ads";
    Boolean IsItempurchase = false;

    /**
     * Creates the billing helper and starts its asynchronous setup. Setup only logs its outcome,
     * but mHelper must be assigned here before the remove-ads click calls launchPurchaseFlow on
     * it.
     */
    private void InAppPurchase() {
        // Set up the Public key here

        String base64EncodedPublicKey = "BASE64_ENCODED_PUBLIC_KEY_PLACEHOLDER";

        Log.d(TAG, "Creating IAB helper.");
        mHelper = new IabHelper(this, base64EncodedPublicKey);
        mHelper.enableDebugLogging(false);

        Log.d(TAG, "Starting setup.");
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                Log.d(TAG, "Setup finished.");

                // A failed setup is logged and the callback returns; mHelper stays assigned.
                if (!result.isSuccess()) {
                    complain("Problem setting up in-app billing: " + result);
                    return;
                }

                Log.d(TAG, "Setup successful. Querying inventory.");
            }

            void complain(String message) {
                Log.e(TAG, "**** IslamicBookStore Error: " + message);
            }
        });
    }

    /**
     * Receives the result of the purchase flow started in onClick and records the outcome in both
     * IsItempurchase and the saved preference.
     */
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            // On failure, response codes 7 and 0 are still stored as bought; any other code is
            // stored as not bought, and the method returns without consuming.
            if (result.isFailure()) {
                if (result.getResponse() == 7 || result.getResponse() == 0) {
                    SaveBuyStatusPref(true);
                    IsItempurchase = true;

                } else {
                    SaveBuyStatusPref(false);
                    IsItempurchase = false;
                }
                return;
            }

            // Either a matching SKU or response code 0 takes this branch. consumeItem only starts
            // an asynchronous query, so the save below runs first, and mConsumeFinishedListener
            // writes the preference again later.
            if ((purchase.getSku().equals(ITEM_SKU)) || (result.getResponse() == 0)) {
                consumeItem();
                IsItempurchase = true;
                SaveBuyStatusPref(true);
            }
        }
    };

    /**
     * Second step of the consume chain: when the inventory query succeeds it consumes the ITEM_SKU
     * purchase; a failed query ends the chain with nothing written.
     */
    IabHelper.QueryInventoryFinishedListener mReceivedInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result,
                                             Inventory inventory) {

            if (!result.isFailure()) {
                mHelper.consumeAsync(inventory.getPurchase(ITEM_SKU),
                        mConsumeFinishedListener);
            }
        }
    };

    /**
     * Starts the chain queryInventoryAsync, then mReceivedInventoryListener, then consumeAsync,
     * then mConsumeFinishedListener.
     */
    public void consumeItem() {
        mHelper.queryInventoryAsync(mReceivedInventoryListener);
    }

    /**
     * Last step of the chain: it stores false after a successful consume and true after a failed
     * one, replacing what the purchase listener saved.
     */
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {

            if (result.isSuccess()) {

                SaveBuyStatusPref(false);
            } else {
                SaveBuyStatusPref(true);
            }

        }
    };

    /**
     * Builds one page per section; each page is the inflated View itself, which also serves as the
     * key the pager tracks. It reads the outer activity's reader, lists, theme and font fields
     * directly.
     */
    public class MyPagerAdapter extends PagerAdapter {

        /**
         * These hold the views of the page built most recently; changeMyTheme styles through them,
         * so it must run after instantiateItem assigns them.
         */
        LinearLayout headingLayout;
        LinearLayout layoutText;
        TextView secHeading_textview;
        Activity activity;
        /**
         * Looked up when the adapter is constructed, so the adapter must be created after
         * setContentView.
         */
        final ViewPager viewPager = (ViewPager) findViewById(R.id.horizontal_pager);

        public MyPagerAdapter(Activity act) {
            activity = act;
        }

        @Override
        public int getCount() {
            // The count is read from BookDataGetSet on every call rather than from the totalSize
            // copied in onCreate.
            return BookDataGetSet.getSectionListSize();
        }

        @Override
        public Object instantiateItem(View collection, int position) {
            LayoutInflater inflater = (LayoutInflater) collection.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent; the pager adds it as a child further down.
            View layout = inflater.inflate(R.layout.datascreen, null);
            headingLayout = (LinearLayout) layout
                    .findViewById(R.id.layoutHeading);
            secHeading_textview = (TextView) layout
                    .findViewById(R.id.section_heading_btn);

            data_textview = (TextView) layout.findViewById(R.id.dataTextview);
            layoutText = (LinearLayout) layout
                    .findViewById(R.id.layoutTextView);
            // HeadingList must hold an entry for every position below getCount, or get throws
            // IndexOutOfBoundsException.
            secHeading_textview.setText(HeadingList.get(position));
            // Book type 0 shows chapter text per position; other types show the section at this
            // position under the heading saved in BookDataGetSet.
            if (reader.getBookType() == 0) {
                String DataToShow = reader.adnangetChapDataforShort(position);
                int intCutEnd = 9000;
                boolean blnEndOfString = false;
                int counter = 0;
                // Split the text into chunks of at most intCutEnd characters
                while (!blnEndOfString) {
                    // Each pass trims the rest and cuts off up to 9000 characters. For 20000
                    // characters: pass one adds 9000 and leaves 11000, pass two adds 9000 and
                    // leaves 2000, pass three adds those 2000 in the else branch and stops, giving
                    // three views.
                    strCut = DataToShow.trim();
                    if (strCut.length() > intCutEnd) {
                        strCut = strCut.substring(0, intCutEnd);
                        textview[counter] = new TextView(mContext);
                        textview[counter].setText(strCut);
                        layoutText.addView(textview[counter]);

                        counter++;
                        // Stops after TextNo (40) chunks, so text past 40 × 9000 = 360000
                        // characters is not added.
                        if (counter >= TextNo) {
                            blnEndOfString = true;
                        } else {
                            blnEndOfString = false;
                        }
                    } else {
                        textview[counter] = new TextView(mContext);
                        textview[counter].setText(strCut);
                        layoutText.addView(textview[counter]);
                        blnEndOfString = true;
                    }
                    // Drops the chunk just shown; the trim on each pass also removes whitespace at
                    // chunk boundaries.
                    if (!blnEndOfString)
                        DataToShow = DataToShow.trim()
                                .substring(strCut.length());
                }
            } else {
                String DataToShow = reader.adnangetSecData(
                        BookDataGetSet.getHeadingListPos(), position);
                int intCutEnd = 9000;
                boolean blnEndOfString = false;
                int counter = 0;
                while (!blnEndOfString) {
                    strCut = DataToShow.trim();
                    // NewDataShow.this.counter is the activity field, not the local counter
                    // declared above, so only the first section page built sets share here.
                    if (NewDataShow.this.counter == 0) {
                        share = strCut;
                        NewDataShow.this.counter++;
                    }
                    if (strCut.length() > intCutEnd) {
                        strCut = strCut.substring(0, intCutEnd);
                        textview[counter] = new TextView(mContext);
                        textview[counter].setText(strCut);
                        layoutText.addView(textview[counter]);

                        counter++;
                        if (counter >= TextNo) {
                            blnEndOfString = true;
                        } else {
                            blnEndOfString = false;
                        }
                    } else {
                        textview[counter] = new TextView(mContext);
                        textview[counter].setText(strCut);
                        layoutText.addView(textview[counter]);
                        blnEndOfString = true;
                    }
                    if (!blnEndOfString)
                        DataToShow = DataToShow.trim()
                                .substring(strCut.length());
                }

            }
            // Runs after the page's views are assigned, because changeMyTheme styles through those
            // fields as well as through the activity's title bar.
            changeMyTheme(NewDataShow.this.theme, fontSize);
            ((ViewPager) collection).addView(layout, 0);

            // The view itself is returned as the key, which is what isViewFromObject compares
            // against.
            return layout;
        }

        /**
         * "Day" (ignoring case) gives black text on item_bg backgrounds; anything else gives white
         * text on title_ng backgrounds. It restyles the current page's views, every filled
         * textview slot, and the activity's title, menu, share button and divider.
         */
        public void changeMyTheme(String themeName, int textSize) {
            if (themeName.equalsIgnoreCase("Day")) {
                // SetBackground
                data_textview.setTextColor(Color.BLACK);
                data_textview.setTextSize(textSize);
                // Goes through all 40 slots; the null check skips slots no page has filled yet.
                for (int i = 0; i < TextNo; i++) {
                    if (textview[i] != null) {
                        textview[i].setTextColor(Color.BLACK);
                        textview[i].setTextSize(textSize);
                    }
                }

                headings.setTextColor(Color.BLACK);
                headings.setTextSize(textSize);
                headings.setBackgroundResource(R.drawable.item_bg);


                secHeading_textview.setTextColor(Color.BLACK);
                secHeading_textview.setTextSize(textSize);
                secHeading_textview.setBackgroundResource(R.drawable.item_bg);

                headingLayout.setBackgroundResource(R.drawable.item_bg);
                dividerBlack.setBackgroundResource(R.drawable.divider);
                menu_btn.setBackgroundResource(R.drawable.black);
                shareButton.setBackgroundResource(R.drawable.shareappb);

                bookName.setTextColor(Color.BLACK);

                bookName.setBackgroundResource(R.drawable.item_bg);
            } else {
                data_textview.setTextColor(Color.WHITE);
                data_textview.setTextSize(textSize);
                for (int i = 0; i < TextNo; i++) {
                    if (textview[i] != null) {
                        textview[i].setTextColor(Color.WHITE);
                        textview[i].setTextSize(textSize);
                    }
                }

                headings.setTextColor(Color.WHITE);
                headings.setTextSize(textSize);
                headings.setBackgroundResource(R.drawable.title_ng);
                headingLayout.setBackgroundResource(R.drawable.title_ng);

                secHeading_textview.setTextColor(Color.WHITE);
                secHeading_textview.setTextSize(textSize);
                secHeading_textview.setBackgroundColor(Color.BLACK);
                secHeading_textview.setBackgroundResource(R.drawable.title_ng);

                menu_btn.setBackgroundResource(R.drawable.white);
                shareButton.setBackgroundResource(R.drawable.shareappw);

                dividerBlack.setBackgroundResource(R.drawable.divider3);

                bookName.setTextColor(Color.WHITE);

                bookName.setBackgroundResource(R.drawable.title_ng);
            }
        }

        private boolean Load_Remove_Adds(String Key) {
            SharedPreferences sharedPreferences = NewDataShow.this
                    .getSharedPreferences("Remove_adds", Context.MODE_PRIVATE);
            boolean state = sharedPreferences.getBoolean(Key, false);
            return state;
        }

        @Override
        public void destroyItem(View collection, int position, Object view) {
            ((ViewPager) collection).removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison, because instantiateItem returns the page view itself as its
            // key.
            return view == object;
        }

        @Override
        public Parcelable saveState() {
            // Returning null means the pager has no adapter state to restore.
            return null;
        }

        public void changeBackground(String theme) {
            RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.main_layout);
            if (theme.equalsIgnoreCase("Day")) {
                // SetBackground
                mainLayout.setBackgroundResource(R.drawable.white_bg);
            } else {
                // SetBackground
                mainLayout.setBackgroundColor(Color.rgb(44, 44, 44));
                mainLayout.setBackgroundColor(Color.BLACK);
            }
        }

        /**
         * Reads an int from the Setting_Brightness_pref file with a default of 0.
         */
        public int LoadPrefForBrightness(String Key) {
            SharedPreferences sharedPreferences = NewDataShow.this
                    .getSharedPreferences("Setting_Brightness_pref",
                            MODE_PRIVATE);
            return sharedPreferences.getInt(Key, 0);
        }
    }

    /**
     * Font size from Setting_Font_pref, with 15 when nothing has been saved.
     */
    private int LoadPrefForFont(String Key) {
        SharedPreferences sharedPreferences = NewDataShow.this
                .getSharedPreferences("Setting_Font_pref", MODE_PRIVATE);
        return sharedPreferences.getInt(Key, 15);
    }

    /**
     * Theme name from Setting_Theme_pref, with "Day" when nothing has been saved.
     */
    private String LoadPrefFortheme(String Key) {
        SharedPreferences sharedPreferences = NewDataShow.this
                .getSharedPreferences("Setting_Theme_pref", MODE_PRIVATE);
        return sharedPreferences.getString(Key, "Day");
    }

    /**
     * "Day" sets the white_bg drawable; any other theme ends with a black background, since the
     * second call replaces the grey one.
     */
    public void changeBackground(String theme) {
        RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.main_layout);
        if (theme.equalsIgnoreCase("Day")) {
            // SetBackground
            mainLayout.setBackgroundResource(R.drawable.white_bg);
        } else {
            // SetBackground
            mainLayout.setBackgroundColor(Color.rgb(44, 44, 44));
            mainLayout.setBackgroundColor(Color.BLACK);
        }
    }

    /**
     * Defaults to false, so the banner shows until a true value has been saved under this key.
     */
    private boolean Load_Remove_Adds(String Key) {
        SharedPreferences sharedPreferences = this.getSharedPreferences(
                "Remove_adds", Context.MODE_PRIVATE);
        boolean state = sharedPreferences.getBoolean(Key, false);
        return state;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutSettings:
                // Each menu action first slides the menu out if it is open, so the next screen
                // never opens with the menu still showing.
                if (flag) {
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.right_animation_out);
                    menuView.setVisibility(View.GONE);
                    menuView.startAnimation(animation);
                    flag = false;
                }
                Intent intent = new Intent(mContext, SettingsMenu.class);
                startActivity(intent);

                break;
            case R.id.title_menu:
                // The menu button toggles the menu, sliding it in or out and flipping flag to
                // match.
                if (flag == false) {
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.right_animation_in);
                    menuView.setVisibility(View.VISIBLE);
                    menuView.startAnimation(animation);
                    // Brings the menu to the front so it draws above the pager pages.
                    menuView.bringToFront();
                    flag = true;
                } else {
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.right_animation_out);
                    menuView.setVisibility(View.GONE);
                    menuView.startAnimation(animation);
                    flag = false;
                }
                break;
            case R.id.layoutShare:
                if (flag) {
                    Animation animation = AnimationUtils.loadAnimation(NewDataShow.this, R.anim.right_animation_out);
                    menuView.setVisibility(View.GONE);
                    menuView.startAnimation(animation);
                    flag = false;
                }
                // Shares a fixed promotional text with the app's store link through the system
                // chooser.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent
                        .putExtra(
                                Intent.EXTRA_TEXT,
                                "Complete Sahih Bukhari English Free eBook App: https://play.google.com/store/apps/details?id=com.obranix.english.book.sahih.bukhari");
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Try New Islamic App");
                startActivity(Intent.createChooser(sendIntent, "Share via"));
                break;
            case R.id.layoutRateUs:
                if (flag) {
                    Animation animation = AnimationUtils.loadAnimation(NewDataShow.this, R.anim.right_animation_out);
                    menuView.setVisibility(View.GONE);
                    menuView.startAnimation(animation);
                    flag = false;
                }
                // Opens the app's store page in whichever app handles the link.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.obranix.english.book.sahih.bukhari"));

                startActivity(browserIntent);

                break;
            case R.id.layoutMoreApps:
                if (flag) {
                    Animation animation = AnimationUtils.loadAnimation(NewDataShow.this, R.anim.right_animation_out);
                    menuView.setVisibility(View.GONE);
                    menuView.startAnimation(animation);
                    flag = false;
                }
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
                break;
            case R.id.sharebutton:
                if (flag) {
                    Animation animation = AnimationUtils.loadAnimation(NewDataShow.this, R.anim.right_animation_out);
                    menuView.setVisibility(View.GONE);
                    menuView.startAnimation(animation);
                    flag = false;
                }
                Intent sendIntent1 = new Intent();
                sendIntent1.setAction(Intent.ACTION_SEND);
                // Shares the chapter heading, a blank line and the current share text, with the
                // book name as subject.
                sendIntent1.putExtra(Intent.EXTRA_TEXT, chapterHeading + "\n\n" + share);
                sendIntent1.setType("text/plain");
                sendIntent1.putExtra(Intent.EXTRA_SUBJECT, book_name);
                startActivity(Intent.createChooser(sendIntent1, "Share via"));
                break;
            case R.id.layoutQuran:
                if (flag) {
                    Animation animation = AnimationUtils.loadAnimation(NewDataShow.this, R.anim.right_animation_out);
                    menuView.setVisibility(View.GONE);
                    menuView.startAnimation(animation);
                    flag = false;
                }
                // Opens the named app if it is installed, or its store page if it is not.
                StartMyQalamApp("com.obranix.malaysia.quran.malay.free");
                break;

            case R.id.layoutTafseer:
                if (flag) {
                    Animation animation = AnimationUtils.loadAnimation(NewDataShow.this, R.anim.right_animation_out);
                    menuView.setVisibility(View.GONE);
                    menuView.startAnimation(animation);
                    flag = false;
                }
                StartMyQalamApp("com.obranix.malay.buku.tafseer.jalalain");
                break;
            case R.id.layoutPrayer:
                if (flag) {
                    Animation animation = AnimationUtils.loadAnimation(NewDataShow.this, R.anim.right_animation_out);
                    menuView.setVisibility(View.GONE);
                    menuView.startAnimation(animation);
                    flag = false;
                }
                StartMyQalamApp("com.obranix.prayer.times.qibla");
                break;
            case R.id.layoutIslanicSMS:
                if (flag) {
                    Animation animation = AnimationUtils.loadAnimation(NewDataShow.this, R.anim.right_animation_out);
                    menuView.setVisibility(View.GONE);
                    menuView.startAnimation(animation);
                    flag = false;
                }
                StartMyQalamApp("com.Islamic.Messaging.SMS.Free");
                break;
            case R.id.layoutRemoveAds:
                if (flag) {
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.right_animation_out);
                    menuView.setVisibility(View.GONE);
                    menuView.startAnimation(animation);
                    flag = false;
                }
                // Re-reads the saved status instead of trusting the field, so a purchase recorded
                // earlier is reported without starting a new flow.
                IsItempurchase = LoadBuyStatusPref();
                if (IsItempurchase) {
                    Toast.makeText(this, "You Have Allready Purchased", Toast.LENGTH_SHORT).show();
                } else {
                    // The purchase flow starts only when a network is active; its result arrives
                    // in mPurchaseFinishedListener.
                    if (isNetworkConnected())
                        mHelper.launchPurchaseFlow(this, ITEM_SKU, RC_REQUEST,
                                mPurchaseFinishedListener, "");
                    else
                        Toast.makeText(this, "No Internet Connection.", Toast.LENGTH_LONG).show();
                }
                break;
        }

    }

    /**
     * getLaunchIntentForPackage returns null when no launchable activity exists for the package,
     * which selects the store-page fallback.
     */
    public void StartMyQalamApp(String packageName) {
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // We found the activity now start the activity
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            // Not installed: open its store page
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(browserIntent);
        }
    }


    private Boolean LoadBuyStatusPref() {
        // Mode 0 is Context.MODE_PRIVATE; the file and key match those written by
        // SaveBuyStatusPref.
        SharedPreferences gameSettings = getSharedPreferences("InApp_Purchase_Status", 0);
        Boolean status = gameSettings.getBoolean("inAppBuyStatus", false);
        return status;
    }

    private void SaveBuyStatusPref(Boolean buyStatus) {
        SharedPreferences gameSettings = getSharedPreferences("InApp_Purchase_Status", 0);
        SharedPreferences.Editor prefEditor = gameSettings.edit();
        prefEditor.putBoolean("inAppBuyStatus", buyStatus);
        // commit writes to storage synchronously before returning.
        prefEditor.commit();
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only checks that some network is active, not that it can reach the internet.
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            // There are no active networks.
            return false;
        } else
            return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the billing helper, then clears the reference so the null check above covers a
        // second call.
        if (mHelper != null)
            mHelper.dispose();
        mHelper = null;
    }

    @Override
    protected void onPause() {

        super.onPause();
        // Hides the menu without animation when the screen goes to the background, so it is closed
        // when the user returns.
        if (flag) {
            menuView.setVisibility(View.GONE);
            flag = false;
        }
    }


    @Override
    protected void onRestart() {
        // Reloads font and theme because the settings screen opened from the menu can change them.
        fontSize = this.LoadPrefForFont("Font");
        theme = this.LoadPrefFortheme("theme");
        changeBackground(theme);
        ViewPager viewPager = (ViewPager) findViewById(R.id.horizontal_pager);
        // A new adapter rebuilds every page with the reloaded settings, then the pager returns to
        // currPosition; any exception is caught and not rethrown.
        try {
            MyPagerAdapter adapter = new MyPagerAdapter(NewDataShow.this);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(currPosition);
        } catch (Exception e) {
            e.toString();
        }
        super.onRestart();
    }
}
