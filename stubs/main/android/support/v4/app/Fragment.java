/*
 * Stand-in for the support library's fragment, with just the members that
 * com.google.android.gms.dynamic.h calls. Nothing in the app calls it; every member is empty.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

public class Fragment {
	/**
	 * Always null, like every other result in this stub, which is a fixed default; the support
	 * library's fragment returns its hosting activity once it is attached.
	 */
	public Activity getActivity() { return null; }
	public Bundle getArguments() { return null; }
	public int getId() { return 0; }
	public Fragment getParentFragment() { return null; }
	public Resources getResources() { return null; }
	public boolean getRetainInstance() { return false; }
	public String getTag() { return null; }
	public Fragment getTargetFragment() { return null; }
	public int getTargetRequestCode() { return 0; }
	public boolean getUserVisibleHint() { return false; }
	public View getView() { return null; }
	public boolean isAdded() { return false; }
	public boolean isDetached() { return false; }
	public boolean isHidden() { return false; }
	public boolean isInLayout() { return false; }
	public boolean isRemoving() { return false; }
	public boolean isResumed() { return false; }
	public boolean isVisible() { return false; }
	public void registerForContextMenu(View view) { }
	public void setHasOptionsMenu(boolean hasMenu) { }
	public void setMenuVisibility(boolean menuVisible) { }
	public void setRetainInstance(boolean retain) { }
	public void setUserVisibleHint(boolean isVisibleToUser) { }
	public void startActivity(Intent intent) { }
	public void startActivityForResult(Intent intent, int requestCode) { }
	public void unregisterForContextMenu(View view) { }
}
