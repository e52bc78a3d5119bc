/*
 * Handles a tap on a search result by returning that row's zone id to the caller in a "TimeZone"
 * extra and closing the activity.
 */
package com.renletro.android.library;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/*package*/ final class ResultItemClickListener implements AdapterView.OnItemClickListener {
	final SearchTimeZoneListActivity activity;
	/*package*/ ResultItemClickListener(SearchTimeZoneListActivity activity) {
		this.activity = activity;
	}
	      
	@Override
	public final void onItemClick(AdapterView a, View v, int position, long id) {
          	  
		Intent i = new Intent();
		// The position counts rows in the adapter's current, filtered list, so the id returned is
		// the one shown in the tapped row after filtering.
		i.putExtra("TimeZone",this.activity.adapter.getTimeZoneAt(position).zoneId);
		// RESULT_OK replaces the RESULT_CANCELED that onCreate sets, so leaving without a tap
		// still reports a cancel.
		this.activity.setResult(SearchTimeZoneListActivity.RESULT_OK, i);
		this.activity.finish();
	}
}
