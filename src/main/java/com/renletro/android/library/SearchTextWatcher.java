/*
 * Connects the search box to the time-zone adapter, starting a new filter pass each time the text
 * has changed and ignoring the other two text events.
 */
package com.renletro.android.library;

import android.text.Editable;
import android.text.TextWatcher;

/*package*/ final class SearchTextWatcher implements TextWatcher {
	final SearchTimeZoneListActivity activity;
	/*package*/ SearchTextWatcher(SearchTimeZoneListActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void afterTextChanged(Editable editable) {
		  // Filtering runs asynchronously, and TimeZoneFilter.publishResults rebuilds the
		  // adapter's rows later.
		  this.activity.adapter.getFilter().filter(editable);
		  // Refreshes the list at once with its current rows, before the filter pass has finished.
		  this.activity.adapter.notifyDataSetChanged(); 
	}
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) { }
	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) { }
}
