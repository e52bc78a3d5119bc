/*
 * Implemented by ApplicationsForwarder to receive an app's label and package name.
 */
package com.renletro.android.library;

public interface ResultListener {
    void onSelected(String label, String packageName);
}
