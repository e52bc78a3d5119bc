package com.renletro.android.library;

/**
 * Receives a chosen bookmark's title and URL.
 */
public interface ResultCallback {
    void onSelected(String title, String url);
}
