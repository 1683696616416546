/*
 * Displays one wallpaper full size and can apply it. onCreate finds the item in
 * WallpapersOnline.wallpaperlist by the tab_pos and img_pos extras, both defaulting to 0, and
 * shows it with Picasso. The button runs SetWallpaperTask, which downloads the image again off the
 * main thread and hands it to WallpaperManager. A toast then reports the outcome.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.wall_papers;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.R;

import java.io.InputStream;
import java.net.URL;

/**
 * Shows the wallpaper at img_pos of tab tab_pos large; its button sets it as the device wallpaper.
 */
public class WallImage extends Activity {
    WallpaperModelClass wallpaper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wall_image);
        int tab = getIntent().getIntExtra("tab_pos", 0);
        int position = getIntent().getIntExtra("img_pos", 0);
        // Precondition: WallpapersOnline has filled its static list in this process with at least
        // tab+1 tabs and position+1 items in that tab. Otherwise get throws.
        wallpaper = WallpapersOnline.wallpaperlist.get(tab).get(position);
        Picasso.with(this).load(wallpaper.getImage()).into((ImageView) findViewById(R.id.wall_image));
        findViewById(R.id.set_wallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SetWallpaperTask().execute(wallpaper.getImage());
            }
        });
    }

    private class SetWallpaperTask extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... urls) {
            // try-with-resources closes the URL stream whether decoding and setting succeed or
            // throw.
            try (InputStream in = new URL(urls[0]).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                WallpaperManager.getInstance(getApplicationContext()).setBitmap(bitmap);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean done) {
            Toast.makeText(getApplicationContext(), done ? "Wallpaper set" : "Could not set the wallpaper", Toast.LENGTH_SHORT).show();
        }
    }
}
