/*
 * Stand-in for the colour-picker library's dialog: a list of a few colours, each marked in its
 * colour, the current one checked. Picking one hands it to the listener.
 */
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class AmbilWarnaDialog {
	/**
	 * Only onOk is declared here; the library's listener also has onCancel for a dismissed dialog.
	 */
	public interface OnAmbilWarnaListener {
		/** The colour the user picked. */
		void onOk(AmbilWarnaDialog dialog, int color);
	}

	static final int[] COLOURS = { Color.WHITE, Color.YELLOW, Color.RED, Color.GREEN,
		Color.CYAN, Color.BLUE, Color.MAGENTA, Color.BLACK };
	static final String[] NAMES = { "White", "Yellow", "Red", "Green", "Cyan", "Blue", "Magenta", "Black" };

	final Context context;
	final OnAmbilWarnaListener listener;
	int colour;

	public AmbilWarnaDialog(Context context, int colour, OnAmbilWarnaListener listener) {
		this.context = context;
		this.colour = colour;
		this.listener = listener;
	}

	public void setColor(int colour) {
		this.colour = colour;
	}

	/**
	 * A colour outside the eight listed leaves nothing checked (-1); the library's picker can show
	 * and return any colour.
	 */
	public void show() {
		CharSequence[] items = new CharSequence[COLOURS.length];
		int checked = -1;
		for (int i = 0; i < COLOURS.length; i++) {
			SpannableString item = new SpannableString("\u2588\u2588 " + NAMES[i]);
			item.setSpan(new ForegroundColorSpan(COLOURS[i]), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			items[i] = item;
			if (COLOURS[i] == colour)
				checked = i;
		}
		new AlertDialog.Builder(context)
			.setSingleChoiceItems(items, checked, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					colour = COLOURS[which];
					listener.onOk(AmbilWarnaDialog.this, colour);
					dialog.dismiss();
				}
			})
			.show();
	}
}
