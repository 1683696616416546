/*
 * Activity that only shows the activity_tools layout when created.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.categories;

import android.app.Activity;
import android.os.Bundle;

import com.welrovan.phone.screen.theme.boost.wallpapers.free.R;

public class Tools extends Activity {




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools);
    }
}
