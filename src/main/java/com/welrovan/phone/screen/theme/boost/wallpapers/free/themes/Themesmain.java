/*
 * Shows the theme feed in a vertical RecyclerView. onCreate starts FetchThemesTask with the feed
 * URL from resources. Its background step downloads the JSON and parses it with parseThemes.
 * onPostExecute attaches a ThemesAdapter on the main thread, so the list has no adapter until the
 * fetch ends.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.themes;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.welrovan.phone.screen.theme.boost.wallpapers.free.R;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.categories.JSONfunctions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the themes of the feed as cards; a card opens Theme_Preview.
 */
public class Themesmain extends AppCompatActivity {
	RecyclerView recyclerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_themes);
		recyclerView = (RecyclerView) findViewById(R.id.themes_list);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		new FetchThemesTask().execute(getString(R.string.themes_feed_url));
	}

	/**
	 * The feed's "themes" array; an unreadable feed gives an empty list.
	 */
	static List<ThemesModelClass> parseThemes(String json) {
		List<ThemesModelClass> themes = new ArrayList<ThemesModelClass>();
		try {
			// A missing themes array, or a missing field in any entry, throws JSONException. The
			// themes parsed before the failing entry stay in the returned list, and the rest are
			// dropped.
			JSONArray array = new JSONObject(json).getJSONArray("themes");
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				themes.add(new ThemesModelClass(o.getString("name"), o.getString("downloads"), o.getString("banner"),
						o.getString("icon"), o.getString("package"), o.getString("screen1"), o.getString("screen2"),
						o.getString("screen3")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return themes;
	}

	private class FetchThemesTask extends AsyncTask<String, Void, List<ThemesModelClass>> {
		@Override
		protected List<ThemesModelClass> doInBackground(String... urls) {
			// Runs off the main thread, where the network fetch is allowed.
			return parseThemes(JSONfunctions.getJSONfromURL(urls[0]));
		}

		@Override
		protected void onPostExecute(List<ThemesModelClass> themes) {
			// The adapter gets the application context rather than this activity.
			recyclerView.setAdapter(new ThemesAdapter(getApplicationContext(), themes));
		}
	}
}
