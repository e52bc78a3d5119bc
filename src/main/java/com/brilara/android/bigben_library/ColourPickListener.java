/*
 * Stores the colour confirmed in the dialog as settings.weatherColour; the preview shows it on the
 * next refresh, and saveSettings persists it.
 */
package com.brilara.android.bigben_library;

final class ColourPickListener implements
		yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {
			
			final Clock1Activity activity;
			ColourPickListener(Clock1Activity activity) {
				this.activity = activity;
			}
			
			@Override
			public final void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int colour) {
				activity.settings.weatherColour = colour;
			}

		}
