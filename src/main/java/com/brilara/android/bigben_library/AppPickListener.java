/*
 * Takes the item chosen in the link picker and stores its name and target in click slot 1 (slot 0)
 * or slot 2 (any other slot). It then starts a 30-tick blink and redraws the preview; nothing is
 * persisted until saveSettings runs.
 */
package com.brilara.android.bigben_library;

import com.renletro.android.library.SelectionListener;

final class AppPickListener implements
		SelectionListener {
			final Clock1Activity activity;
			private final int slot;
			AppPickListener(Clock1Activity activity, int slot) {
				this.activity = activity;
				this.slot = slot;
			}

			@Override
			public final void onSelected(String selected, String packName) {
				if (this.slot == 0) {
					activity.settings.appName1 = selected;
					activity.settings.packageName1 = packName;
					activity.event1Countdown = 30;
				}
				else {
					activity.settings.appName2 = selected;
					activity.settings.packageName2 = packName;
					activity.event2Countdown = 30;
				}
				
				activity.refreshViews();
				activity.btnLaunch.invalidate();

			}
		}
