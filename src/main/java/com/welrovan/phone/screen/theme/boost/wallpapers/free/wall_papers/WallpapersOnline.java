/*
 * Shows the wallpaper feed as three tabbed grids. onCreate adds the tabs, links TabLayout and
 * ViewPager so each follows the other, and starts FetchWallpapersTask. The task downloads and
 * parses the feed off the main thread. onPostExecute publishes the lists in the static
 * wallpaperlist, which WallImage reads later, and gives them to a Pager with one page per entry of
 * TABS.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.wall_papers;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.welrovan.phone.screen.theme.boost.wallpapers.free.R;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.categories.JSONfunctions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Three tabs of wallpapers from the feed (top, popular, new), each a grid; a tap opens WallImage.
 */
public class WallpapersOnline extends AppCompatActivity {
    /**
     * TABS holds the feed's JSON keys and TAB_TITLES the labels shown, at matching indexes.
     * parseWallpapers adds lists in TABS order, so a list's index is its tab position.
     */
    static final String[] TABS = {"top", "popular", "new"};
    static final String[] TAB_TITLES = {"Top", "Popular", "New"};
    /** The feed's lists by tab, read by WallImage through tab_pos and img_pos. */
    static List<ArrayList<WallpaperModelClass>> wallpaperlist = new ArrayList<ArrayList<WallpaperModelClass>>();

    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.templayout1);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.pager);
        for (String title : TAB_TITLES) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // The two listeners keep selection in step both ways: a tap on a tab turns the pager, and
        // a swipe selects the tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        new FetchWallpapersTask().execute(getString(R.string.wallpapers_feed_url));
    }

    /**
     * One list per tab from the feed; a tab the feed lacks is empty.
     */
    static List<ArrayList<WallpaperModelClass>> parseWallpapers(String json) {
        List<ArrayList<WallpaperModelClass>> lists = new ArrayList<ArrayList<WallpaperModelClass>>();
        JSONObject feed;
        try {
            // JSON that cannot be parsed becomes an empty object, so the loop below still yields
            // three empty lists and every tab index stays valid.
            feed = new JSONObject(json);
        } catch (JSONException e) {
            feed = new JSONObject();
        }
        for (String tab : TABS) {
            ArrayList<WallpaperModelClass> list = new ArrayList<WallpaperModelClass>();
            // optJSONArray gives null for a missing or non-array value, and the loop condition
            // then adds nothing. Example: {"top":[{"image":"a"},{"x":1}],"new":"oops"} yields top
            // [a], popular [] and new [].
            JSONArray array = feed.optJSONArray(tab);
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                // Entries that are not objects or lack an image key are skipped; optString turns a
                // non-string image value into its text.
                if (item != null && item.has("image")) {
                    list.add(new WallpaperModelClass(item.optString("image")));
                }
            }
            lists.add(list);
        }
        return lists;
    }

    private class FetchWallpapersTask extends AsyncTask<String, Void, List<ArrayList<WallpaperModelClass>>> {
        @Override
        protected List<ArrayList<WallpaperModelClass>> doInBackground(String... urls) {
            return parseWallpapers(JSONfunctions.getJSONfromURL(urls[0]));
        }

        @Override
        protected void onPostExecute(List<ArrayList<WallpaperModelClass>> lists) {
            // The static list is set before the adapter exists, so any tap on a grid cell finds
            // the data WallImage reads.
            wallpaperlist = lists;
            viewPager.setAdapter(new Pager(getSupportFragmentManager(), TABS.length, lists));
        }
    }
}
