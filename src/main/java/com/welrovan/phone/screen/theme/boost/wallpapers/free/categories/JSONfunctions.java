package com.welrovan.phone.screen.theme.boost.wallpapers.free.categories;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

public class JSONfunctions {


	/**
	 * Reads the whole response as text and ends every line with a newline. Any IOException returns
	 * an empty string instead, with the stream closed.
	 */
	public static String getJSONfromURL(String urlvalue) {

		BufferedReader rd = null;
		try {

			URL url = new URL(urlvalue);
			rd = new BufferedReader(new InputStreamReader(
					url.openStream()));
			StringBuilder sb = new StringBuilder();

			String line;
			while ((line = rd.readLine()) != null) {
				sb.append(line + "\n");
			}
			rd.close();
			return sb.toString();
		} catch (IOException e) {
			try {
				if (rd != null) rd.close();
			} catch (IOException ignored) {
			}
		}
		return "";
	}
}
