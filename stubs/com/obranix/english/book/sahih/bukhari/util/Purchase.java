// Part of the in-app billing stand-in (see IabHelper): a bought item. The stand-in never makes one.
package com.obranix.english.book.sahih.bukhari.util;

public class Purchase {
    private String sku;

    public String getSku() {
        return sku;
    }
}
