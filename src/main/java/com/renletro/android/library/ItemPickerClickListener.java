/*
 * Routes a tap in the item picker. The Applications row opens a ClickEventDialog and the Bookmarks
 * row a BookmarkPickerDialog, each with a forwarder that later reports to this picker's listener.
 * Any other row reports its title and key directly.
 */
package com.renletro.android.library;

import android.content.DialogInterface;

final class ItemPickerClickListener implements DialogInterface.OnClickListener {
    final ItemPickerDialog picker;

	ItemPickerClickListener(ItemPickerDialog dialog) {
        picker = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {                
		PickerItem item = (PickerItem)picker.adapter.getItem(which);

		// if this is an application, open by another dialog
		if (item.key.contains("##@##\u00a3Applications")) 
		{
		    ClickEventDialog d = new ClickEventDialog(picker.activity, new ApplicationsForwarder(this));
		    d.addNoneEntry();
		    d.addConfigureEntry();
            d.show(picker.activity);
		}
		else
		if (item.key.contains("##@##\u00a3Bookmarks")) 
		{
            BookmarkPickerDialog d = new BookmarkPickerDialog(picker.activity, new BookmarksForwarder(this));
            d.show(picker.activity);
		}
		else
		if (picker.listener != null)
		{
            picker.listener.onSelected(item.title, item.key);		    
		}		    
		             
        // Runs for every row, so the item dialog closes and busy clears even while a nested picker
        // is open.
        picker.loader.cancel(true);
		dialog.dismiss();
		picker.busy = false;
	}
}
