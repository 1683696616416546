/* Stand-in for the AVLoadingIndicatorView library view (no registry here serves it): a plain indeterminate spinner. */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /** Shows the indicator, animating. */
    public void b() {
        setVisibility(View.VISIBLE);
    }

    /** Hides the indicator. */
    public void a() {
        setVisibility(View.GONE);
    }
}
