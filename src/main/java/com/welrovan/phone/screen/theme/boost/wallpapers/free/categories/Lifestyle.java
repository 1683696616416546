/*
 * Displays the activity_lifestyle layout as its whole content; creation inflates that layout and
 * adds no other behaviour.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.categories;

import android.app.Activity;
import android.os.Bundle;

import com.welrovan.phone.screen.theme.boost.wallpapers.free.R;

public class Lifestyle extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lifestyle);
    }
}
