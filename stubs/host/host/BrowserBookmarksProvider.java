/*
 * Stand-in for the browser's bookmarks provider (content://browser/bookmarks), a host program's
 * part that is not here. It keeps the rows inserted into it and answers a query with the asked
 * columns; a selection names a column that must be set (not null, not 0), as the app's
 * "bookmark" selection does. Tests and the start example register it for the authority
 * "browser"; the app's manifest does not declare it.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class BrowserBookmarksProvider extends ContentProvider {
	private final List<ContentValues> rows = new ArrayList<>();

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public synchronized Uri insert(Uri uri, ContentValues values) {
		ContentValues row = new ContentValues(values);
		long id = rows.size() + 1;
		row.put("_id", id);
		rows.add(row);
		return ContentUris.withAppendedId(uri, id);
	}

	@Override
	public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(projection);
		for (ContentValues row : rows) {
			if (selection != null && !isSet(row.get(selection.trim())))
				continue;
			Object[] values = new Object[projection.length];
			for (int i = 0; i < projection.length; i++)
				values[i] = row.get(projection[i]);
			cursor.addRow(values);
		}
		return cursor;
	}

	private static boolean isSet(Object value) {
		return value != null && !"0".equals(value.toString());
	}

	@Override
	public String getType(Uri uri) {
		// Always null here; a real provider reports the MIME type of the rows the URI names.
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// Removes nothing and always reports 0 rows, where a real provider would delete the
		// matching rows.
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
