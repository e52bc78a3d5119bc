package com.renletro.android.library;

/**
 * Receives a chosen bookmark's title and URL; the parameter names are kept as declared.
 */
public interface ResultCallback {
    void onSelected(String clickEvent, String packageName);
}
