package com.brilara.android.bigben_library;

/**
 * Keeps the picked colour in memory only; it reaches preferences when saveSettings runs.
 */
final class ColourPickListener implements
		yuku.ambilwarna.h {
			
			final Clock1Activity activity;
			ColourPickListener(Clock1Activity activity) {
				this.activity = activity;
			}
			
			@Override
			public final void a(int  returned) {
				activity.settings.weatherColour = returned;
			}

		}
