/*
 * Click handler that passes its stored Message to Message.sendResetBroadcast, then invalidates the
 * clicked view so it is redrawn.
 */
package com.brilara.android.bigben_library;

import android.view.View;

final class MessageClickListener implements View.OnClickListener
{
	final Message message;

	MessageClickListener(Message message)
	{
		this.message = message;
	}
	
	@Override
	public final void onClick(View view)
	{
		Message.sendResetBroadcast(message);
		
		view.invalidate();
	}
}
