/*
 * Reacts to package install and removal broadcasts. On install it appends the package name to the
 * Play Store details URL and starts FetchCategoryTask, which reads the page's genre in the
 * background and then stores package, category and 30 through categoryDb. On removal it deletes
 * the package from categoryDb, puts the name in UninstalledActivity.packNameUninstalled and opens
 * that activity. No connectivity, or any fetch or parse error, stores 'Other'.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.categories;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.welrovan.phone.screen.theme.boost.wallpapers.free.Utils;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.UninstalledActivity;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class InstallReceiver extends BroadcastReceiver {
    public static final String ERROR = "Other";
     /**
      * Shared with FetchCategoryTask, whose onPostExecute reads this field for the insert.
      */
     String pkgName;
    categoryDb db ;
    private Utils mActivityUtil;
    ArrayList<String> values1;
    public static final String GOOGLE_URL="https://play.google.com/store/apps/details?id=";
    Context mcon;
    @Override
    public void onReceive(Context context, Intent intent) {
        mcon = context;
        String url = null;

        values1 = new ArrayList<>();
        String action = intent.getAction();
        db = new categoryDb(context);
        mActivityUtil = new Utils();
        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            // The data URI has the form package:<name>, so its scheme-specific part is the bare
            // name.
            pkgName = intent.getData().getEncodedSchemeSpecificPart();
            url=GOOGLE_URL+pkgName;
            new FetchCategoryTask(context).execute(url);
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            pkgName = intent.getData().getEncodedSchemeSpecificPart();
            db.delete_package(pkgName);
            UninstalledActivity.packNameUninstalled = pkgName;
            callReceiverUninstalled();
        }


    }
    private class FetchCategoryTask extends AsyncTask<String, Void, Void> {
        Context mContext;
        String category;
        public FetchCategoryTask(Context context) {
            mContext = context;
        }

        @Override
        protected Void doInBackground(String... params) {

            // Runs off the main thread, where Android forbids network access.
            category = getCategory(params[0], mContext);
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            db.insert(pkgName, category, 30);
        }
    }
    /**
     * Takes the text of the first element with itemprop genre. With no such element first()
     * returns null, and the resulting NullPointerException is caught and returns ERROR.
     */
    private String getCategory(String url,Context context) {
        String cat;
        if (!mActivityUtil.isConnectingToInternet(context)) {
            return ERROR;
        }

        Document doc = null;
        try {
            doc = Jsoup.connect(url).get();
            Elements genres = doc.getElementsByAttributeValue("itemprop", "genre");
            cat = genres.first().text();
            return cat;
        } catch (Exception e) {
            e.printStackTrace();
            return ERROR;
        }


    }
    public void callReceiverUninstalled()
    {
        Intent intent = new Intent(mcon, UninstalledActivity.class);

        // setFlags replaces all flags, so it must come before addFlags or NEW_TASK would be lost;
        // NEW_TASK is needed because a receiver's context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mcon.startActivity(intent);

    }

}
