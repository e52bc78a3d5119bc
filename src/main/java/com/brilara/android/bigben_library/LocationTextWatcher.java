package com.brilara.android.bigben_library;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies every edit of the location field into settings.location, which saveSettings stores as the
 * weather location. No weather request is made here.
 */
final class LocationTextWatcher implements
		TextWatcher {
			final Clock1Activity activity;
			LocationTextWatcher(Clock1Activity activity) {
				this.activity = activity;
			}
			
			@Override
			public final void afterTextChanged(Editable s)
			{
				// "s" is the edited text
				activity.settings.location = s.toString();
			}

			@Override
			public final void beforeTextChanged(CharSequence s, int start, int count, int after)
			{				
				// "s" is the original text
			}

			@Override
			public final void onTextChanged(CharSequence s, int start, int before, int count)
			{			// "s" is the edited text
			}
		}
