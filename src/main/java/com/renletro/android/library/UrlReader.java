/*
 * Fetches a URL's body as one string. fetchText escapes spaces and builds a URL, then
 * readUrlContent opens an HTTP connection, reads it line by line and disconnects in a finally
 * block.
 */
package com.renletro.android.library;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class UrlReader
{
	public static String fetchText (String url)
	{
		URL localUrl = null;
		// Only spaces are escaped. A malformed URL leaves localUrl null; the exception this then
		// causes in readUrlContent is caught there, so the result is an empty string.
		try {	localUrl = new URL (url.replace(" ", "%20")); }
		catch (Exception e) { }

		return readUrlContent(localUrl);
	}

	private static String readUrlContent (final URL url) {

		final StringBuilder sb = new StringBuilder();
		HttpURLConnection connection = null;

		try{
			connection = (HttpURLConnection)url.openConnection();
			connection.setDoInput(true);
			try {
				connection.connect();
				final InputStream in = new BufferedInputStream(connection.getInputStream());
				final InputStreamReader isr = new InputStreamReader(in);
				final BufferedReader reader = new BufferedReader(isr, 4096 );

				String line;
				try {
					// readLine drops line terminators and they are not added back, so a body of
					// "a\nb" comes back as "ab". On a read error, the text read so far is
					// returned.
					while( (line = reader.readLine()) != null ){
						sb.append(line);
					}
				} catch (IOException e) { e.printStackTrace(); }
			} catch (IOException e) { e.printStackTrace(); }
		}

		catch(Exception ex) { ex.printStackTrace(); }

		finally {
			if (connection != null) {
				connection.disconnect();
			}
		}

		return sb.toString();
	}
}
