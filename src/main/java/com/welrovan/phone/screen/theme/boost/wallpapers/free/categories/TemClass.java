/*
 * Shows installed launchable apps grouped into category tabs. Each app's category is read from its
 * Play Store page and cached in a local SQLite table. onCreate loads the cached rows. When the
 * table is empty and a network is available, it starts FetchCategoryTask, which scrapes one
 * category per app on a background thread, inserts a row per app, and on completion feeds the
 * table back through dataFromDatabase. dataFromDatabase groups rows into per-category lists, adds
 * one tab per category and hands the lists to the pager adapter, while a launch counter in shared
 * preferences decides whether leaving the screen opens the rating activity.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.categories;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.welrovan.phone.screen.theme.boost.wallpapers.free.Utils;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.Launcher;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.R;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.rateapp.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class TemClass extends AppCompatActivity implements TabLayout.OnTabSelectedListener {
    /**
     * Per-category app counts, index-aligned with cat_list; each entry is the number of apps seen
     * so far in that category during a fetch.
     */
    List<Integer> cat_count;
    static String pkgList;
    private PackageManager pm;
    public static final String GOOGLE_URL = "https://play.google.com/store/apps/details?id=";
    public static final String ERROR = "Other";
    /**
     * Tab index to select after loading, taken from the "pageindex" intent extra; stays 0 when no
     * extras are passed.
     */
    int catposition;
    SharedPreferences app_Preferences1;
    SharedPreferences.Editor editor;
    private int posi;
    ProgressDialog progressDialog;
    public static String categorytemp, pkgtemp;

    /**
     * cat_list holds categories in first-seen order during a fetch; cat_list2 holds categories in
     * first-seen order while reading the table, and its index matches finallist.
     */
    public static List<String> cat_list, cat_list2;
    categoryDb db;
    Cursor cursor;
    ArrayList<String> sel_categ, values;
    /**
     * One list of app rows per category, in the same order as cat_list2 and the tabs.
     */
    ArrayList<ArrayList<Appitemobject>> finallist;
    ArrayList<Appitemobject> templist;
    ArrayList<Appitemobject> templist2;
    int postemp;
    private TabLayout tabLayout;
    public static ViewPager viewPager;
    ViewPager mPager;


    String[] AppName;
    String[] AppPkg;
    private List<ApplicationInfo> applist = null;
    private boolean isSystemPackage(ApplicationInfo applicationInfo) {
        return ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
    }

    /**
     * Needs pm set before the call; fills values with the trimmed package name of every launchable
     * app in display-name order, and pkgList ends as its List.toString form, e.g. "[com.a,
     * com.b]".
     */
    public void GetAppDetails(){
        applist = checkForLaunchIntent(pm.getInstalledApplications(PackageManager.GET_META_DATA));
        addDataToStringArray();
        for (int i = 0; i < AppPkg.length; i++)
        {
            String word = AppPkg[i];
            String item = word.trim();
            values.add(item);
            pkgList = values.toString();
        }
    }
    /**
     * Fills AppName and AppPkg as parallel arrays from applist, so index i names and identifies
     * the same app; applist must be set first, as GetAppDetails does.
     */
    public void addDataToStringArray(){
        pm= getApplicationContext().getPackageManager();
        AppName = new String[applist.size()];
        AppPkg = new String[applist.size()];

        for(int i=0;i<applist.size();i++){
            ApplicationInfo applicationInfo = applist.get(i);
            AppName[i] = String.valueOf(applicationInfo.loadLabel(pm));
            AppPkg[i] = String.valueOf(applicationInfo.packageName);
        }
    }

    /**
     * Keeps only apps that have a launch intent and sorts them by display label; an app whose
     * lookup throws is logged and left out.
     */
    protected List<ApplicationInfo> checkForLaunchIntent(List<ApplicationInfo> list) {
        ArrayList<ApplicationInfo> applist = new ArrayList<>();
        for (ApplicationInfo info : list) {
            try {
                if (null != pm.getLaunchIntentForPackage(info.packageName)) {
                    applist.add(info);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Collections.sort(applist, new ApplicationInfo.DisplayNameComparator(pm));
        return applist;
    }



    /**
     * Groups rows by category: a category seen for the first time gets a new list appended to
     * finallist and its name appended to cat_list2, so both grow in step, and later rows of that
     * category join the list at the same index. Rows A/Tools, B/Games, C/Tools yield tabs Tools,
     * Games with lists [A, C] and [B].
     */
    public void dataFromDatabase(Cursor c){
        // the cursor arrives positioned on its first row; rewind so the loop reads every row
        c.moveToPosition(-1);
        while (c.moveToNext())
        {
            categorytemp=(c.getString(c.getColumnIndex(categoryDb.COLUMN_CATEGORY)));
            pkgtemp=(c.getString(c.getColumnIndex(categoryDb.COLUMN_APPACKAGE)));
            // The position column is read as text and parsed, so a non-numeric value throws
            // NumberFormatException here.
            postemp=(Integer.parseInt(c.getString(c.getColumnIndex(categoryDb.COLUMN_POSI))));

            if(!(cat_list2.contains(categorytemp)))
            {
                ArrayList<Appitemobject> templist=new ArrayList<Appitemobject>();
                cat_list2.add(categorytemp);
                appitemobject= new Appitemobject(categorytemp,pkgtemp,postemp);
                templist.add(appitemobject);
                finallist.add(templist);

            }
            else
            {
                appitemobject= new Appitemobject(categorytemp,pkgtemp,postemp);
                int id_list_pos=cat_list2.indexOf(categorytemp);
                ArrayList<Appitemobject> templist2=finallist.get(id_list_pos);
                templist2.add(appitemobject);
                finallist.set(id_list_pos,templist2);
            }
        }
        for (int i = 0; i < cat_list2.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(cat_list2.get(i)));
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // The adapter gets one page per tab plus the grouped lists, so page i corresponds to
        // finallist.get(i).
        Pagernew adapter = new Pagernew(getSupportFragmentManager(), tabLayout.getTabCount(),finallist);
        viewPager.setAdapter(adapter);
        // getTabAt returns null for an index outside the tab range and the resulting exception is
        // caught, so an out-of-range pageindex leaves the current selection unchanged.
        try{
            TabLayout.Tab tab1 = tabLayout.getTabAt(catposition);
           if(catposition>=0)
               tab1.select();
        }
        catch (Exception e)
        {

        }


    }
    /**
     * Returns the text of the first element whose itemprop is genre on the given page, or ERROR
     * when offline or when fetching or parsing fails. A page without such an element makes text()
     * throw, which also ends in ERROR. This blocks on network I/O, so it is called from the
     * background task.
     */
    String getCategory(String url) {
        boolean network = Utils.isConnectingToInternet(getApplicationContext());
        if (!network) {
            return ERROR;
        }

        org.jsoup.nodes.Document doc;
        try {

            doc = Jsoup.connect(url).get();
            Element contentText = doc.getElementsByAttributeValue("itemprop", "genre").first();
            return contentText.text();
        } catch (Exception e) {
            e.printStackTrace();
            return ERROR;
        }
    }
    /**
     * onCreate stores the launch count plus one, so this reads the count for the current opening:
     * the second, third and fourth openings open MainActivity after the normal back handling,
     * while the first and fifth onward do not.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            app_Preferences1 = PreferenceManager.getDefaultSharedPreferences(this);
            posi = app_Preferences1.getInt("posi", 0);
            if (posi >= 2 && posi <= 4) {
                Intent inte = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(inte);
            }

        } catch (Exception e) {

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.templayout1);

        cat_count = new ArrayList<Integer>();
        cat_list = new ArrayList<String>();
        cat_list2 = new ArrayList<String>();
        finallist=new ArrayList<ArrayList<Appitemobject>>();
        templist=new ArrayList<Appitemobject>();
        templist2=new ArrayList<Appitemobject>();
        // selectall returns the cursor already on its first row; dataFromDatabase reads it fully
        // below, and it is closed at the end of onCreate.
        db = new categoryDb(getApplicationContext());
        cursor = db.selectall();


        pm= getPackageManager();
        values = new ArrayList<String>();
        category_list = new HashMap<String, Set<ApplicationInfo>>();
        category_list2=new HashMap<String, Set<ApplicationInfo>>();
        progressDialog = new ProgressDialog(this);
        app_Preferences1 = PreferenceManager.getDefaultSharedPreferences(this);

        // Counts screen openings by reading the stored value and writing it back incremented;
        // onBackPressed then checks the stored value against its range.
        posi = app_Preferences1.getInt("posi", 0);
        editor = app_Preferences1.edit();
        editor.putInt("posi", posi + 1);
        editor.commit();
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.pager);
        // Selecting the tab on a page swipe, together with onTabSelected setting the page, keeps
        // pager and tabs on the same index.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        Bundle b=getIntent().getExtras();
        if(b!=null){
                catposition=b.getInt("pageindex");
        }

        tabLayout.setOnTabSelectedListener(this);



        // Cached rows are shown at once; only an empty table triggers the Play Store fetch, whose
        // task reopens the table itself, so closing this cursor afterwards does not affect it.
        if (cursor.getCount() > 0) {
            dataFromDatabase(cursor);
        } else {
            if (Utils.isConnectingToInternet(getApplicationContext()))
            {
                try {
                    new FetchCategoryTask().execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else
            {
                Toast.makeText(getApplicationContext(), "Please connect to the internet", Toast.LENGTH_LONG).show();

            }

        }
        cursor.close();


    }



    /**
     * Builds the category table: onPreExecute shows a non-cancelable progress dialog,
     * doInBackground scrapes and stores a category for every launchable app, and onPostExecute
     * reloads the table into tabs on the UI thread.
     */
    private class FetchCategoryTask extends AsyncTask<Void, Void, Void> {
        private final String TAG = FetchCategoryTask.class.getSimpleName();
        String category = null;
        private Utils mActivityUtil;

        @Override
        protected Void doInBackground(Void... voids) {
            pm = getPackageManager();
            List<ApplicationInfo> launchableApps=checkForLaunchIntent(pm.getInstalledApplications(PackageManager.GET_META_DATA));
            // For each app the category count is bumped and the new count is stored as the app's
            // position, so apps get 1, 2, 3 within their category in display-name order; three
            // Tools apps are stored with positions 1, 2 and 3.
            for (ApplicationInfo info : launchableApps) {
                String url = "https://play.google.com/store/apps/details?id=" + info.packageName;

                Set<ApplicationInfo> packages = new HashSet<>();
                category = getCategory(url);
                // category_list and cat_list gain a key in the same iteration, so containsKey here
                // tells whether cat_list already holds this category and indexOf below finds it.
                if (!(category_list.containsKey(category))) {
                    cat_count.add(1);
                    cat_list.add(category);
                } else {
                    int loc = cat_list.indexOf(category);
                    int pr = (cat_count.get(loc)) + 1;
                    // Calling remove(int) then add at the same index replaces the count in place,
                    // keeping cat_count aligned with cat_list.
                    cat_count.remove(loc);
                    cat_count.add(loc, pr);
                }

                if (category_list.containsKey(category)) {
                    packages.addAll(category_list.get(category));
                }
                packages.add(info);
                int loc = cat_list.indexOf(category);
                int currentcatpos = (cat_count.get(loc));

                db.insert(info.packageName, category,currentcatpos);
                category_list.put(category, packages);

                Log.i(TAG, category);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Runs after every app has been processed, so the table now holds one row per
            // launchable app; an empty result shows an error toast instead of tabs.
            progressDialog.dismiss();
            progressDialog.cancel();
            Cursor c = db.selectall();
            if (c.getCount() > 0) {

                dataFromDatabase(c);
            } else {
                Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();


            }
            c.close();


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mActivityUtil = new Utils();
            progressDialog.show();
            progressDialog.setCancelable(false);

        }
    }

    /**
     * Maps a category name to the apps assigned to it during the fetch, and also serves as the
     * seen-category test for cat_list.
     */
    Map<String, Set<ApplicationInfo>> category_list, category_list2;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // When the Launcher flag is set, this selection moves the pager to catposition instead of
        // the tapped tab and clears the flag, so only one selection is redirected.
        if (Launcher.isItFromCat)
        {
            viewPager.setCurrentItem((int) catposition);
            Launcher.isItFromCat=false;

        }
        else
            viewPager.setCurrentItem(tab.getPosition());
    }
    Appitemobject appitemobject;



    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    Object[] keys;

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
