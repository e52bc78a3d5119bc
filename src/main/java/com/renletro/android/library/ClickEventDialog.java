/*
 * Builds one AlertDialog whose rows come from an AppPickerAdapter over appItems, a static list
 * that every instance shares, with cancel and click handling given to separate listener objects.
 * show() is guarded by the static isShowing flag, so at most one dialog can be opening across all
 * instances until releaseShowing() clears the flag. Each accepted show() empties the adapter and
 * starts a new AppLoader for the given activity.
 */
package com.renletro.android.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public final class ClickEventDialog {
	/*package*/ static ArrayList appItems;
	/*package*/ static boolean isLoaded = false;
	/*package*/ static boolean isShowing = false;
	/*package*/ ArrayAdapter adapter;
	/*package*/ final AlertDialog dialog;
	/*package*/ boolean showNoneEntry = false;
	/*package*/ boolean showChangeNumberSetEntry = false;
	/*package*/ boolean showConfigureEntry = false;
	/*package*/ ResultListener listener;

	static{
		appItems = new ArrayList();
	}

	public ClickEventDialog(Activity parent,ResultListener handler){
		this.listener = handler;
		// appItems is static, so every dialog instance reads and fills the same list.
		this.adapter = new AppPickerAdapter(this, parent, appItems, parent);
		Drawable icon = null;
		// If the icon lookup throws, icon stays null and the dialog is built without an icon.
		try{icon = parent.getPackageManager().getApplicationIcon(parent.getPackageName());
		}catch (Exception ex){
			ex.printStackTrace();
		}
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(parent).setTitle(parent.getText(StringIds.appdialog_selectclickevent));
		dialogBuilder.setIcon(icon);
		dialogBuilder.setOnCancelListener(new AppPickerCancelListener(this));
		dialogBuilder.setAdapter(adapter, new AppPickerClickListener(this));
		this.dialog = dialogBuilder.create();	
	}

	/*package*/ static void releaseShowing(){
		isShowing = false;
	}

	public final void show(Activity parent){
		// isShowing is static, so a show() on any instance is ignored until releaseShowing()
		// resets it.
		if (!isShowing){
			isShowing = true;
			this.dialog.show();
			adapter.clear();
			// A fresh loader is created on each show and replaces the one built by the field
			// initializer.
			loadTask = new AppLoader(this);
			loadTask.execute(new Activity[] {parent});
		}
	}
	/*package*/ AppLoader loadTask = new AppLoader(this);

	public boolean addNoneEntry(){
		this.showNoneEntry = true;
		return this.showNoneEntry;
	}
	public boolean addConfigureEntry(){
		this.showConfigureEntry = true;
		return this.showConfigureEntry;
	}
}
