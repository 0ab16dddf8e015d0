// Stand-in for the in-app billing helper: the billing service is not rebuilt here. Setup succeeds,
// a purchase is always answered unpaid, the inventory holds no purchase, and a consume fails.
package com.obranix.english.book.sahih.bukhari.util;

import android.app.Activity;
import android.content.Context;

public class IabHelper {
    /** The purchase was not paid: neither 0 (bought) nor 7 (already owned). */
    static final int NOT_PAID = 1;
    /** There is no bought item to consume. */
    static final int NOT_OWNED = 8;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public IabHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(0, "Setup successful"));
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        listener.onIabPurchaseFinished(new IabResult(NOT_PAID, "No billing service: " + sku + " not paid"), null);
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(new IabResult(0, "Inventory read"), new Inventory());
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        listener.onConsumeFinished(purchase, new IabResult(NOT_OWNED, "Nothing bought to consume"));
    }

    public void dispose() {
    }
}
