/*
 * Filters the time-zone adapter on a query string in two stages, following the Android Filter
 * contract. performFiltering builds the matching list from the adapter's full items list.
 * publishResults then empties the adapter and adds the matches back. Both stages hold
 * adapter.lock, the same lock the adapter's getters take, so rows are not read while the list is
 * being rebuilt.
 */
package com.renletro.android.library;

import android.widget.Filter;

import java.util.ArrayList;

final class TimeZoneFilter extends Filter {
	/**
	 * The adapter being filtered. Its items field holds the full list and is never changed here.
	 */
	final TimeZoneAdapter adapter;
	/*package*/ TimeZoneFilter(TimeZoneAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	@Override
	protected final Filter.FilterResults performFiltering(CharSequence filter) {
		Filter.FilterResults results = new Filter.FilterResults();
		
		// A null or empty query takes the else branch and restores the full list.
		if (filter != null && filter.length() != 0) {
			synchronized (this.adapter.lock) {
				TimeZoneInfo timezone;
				// Each field is also lowercased, so matching ignores case. For example, "LON"
				// becomes "lon", which matches the city names "London" and "Barcelona".
				String mask = filter.toString().toLowerCase();
				ArrayList values = new ArrayList();
				ArrayList copiedItems = new ArrayList();
				// Matches are taken from a snapshot of items, so the loop below does not read the
				// live list.
				copiedItems.addAll(this.adapter.items);
				int count = copiedItems.size();
				for (int i = 0; i < count; i++) {
					timezone = (TimeZoneInfo) copiedItems.get(i);
					// A zone is kept when its city, continent or display name contains the query.
					if (timezone.cityName.toLowerCase().contains(mask)
							|| timezone.continent.toLowerCase().contains(mask)
							|| timezone.displayName.toLowerCase().contains(mask))
						values.add(timezone);
				}

				results.values = values;
				results.count = values.size();
			}
		} else { 
			synchronized (this.adapter.lock) {
				// Hands over items itself, not a copy. publishResults clears only the adapter's
				// display list, which is a different list, so items keeps every zone.
				results.values = this.adapter.items;
				results.count = this.adapter.items.size();
			}
		}

		return results;
	}
	@Override
	protected final void publishResults(CharSequence constraint, Filter.FilterResults results) {
		synchronized (this.adapter.lock) {
			ArrayList values = (ArrayList) results.values;
			TimeZoneInfo timezone;
			this.adapter.notifyDataSetChanged();
			// ArrayAdapter's clear and add act on the list given to its constructor, which
			// visibleItems also references, so getCount and getTimeZoneAt see the filtered rows.
			this.adapter.clear();
			int count = values.size();
			for (int i = 0; i < count; i++) {
				timezone = (TimeZoneInfo) values.get(i);
				this.adapter.add(timezone);
			}
		}
	}
}
