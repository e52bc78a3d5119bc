/*
 * Receives the chosen item picker row's title and key from ItemPickerDialog.
 */
package com.renletro.android.library;

public interface SelectionListener {
    void onSelected(String title, String key);
}
