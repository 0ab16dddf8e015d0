// Part of the in-app billing stand-in (see IabHelper): nothing is ever bought, so it holds no purchase.
package com.obranix.english.book.sahih.bukhari.util;

public class Inventory {

    public Purchase getPurchase(String sku) {
        return null;
    }
}
