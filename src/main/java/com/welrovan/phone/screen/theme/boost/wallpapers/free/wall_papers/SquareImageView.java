/*
 * An ImageView whose measured height is always set equal to its measured width.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.wall_papers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
    public SquareImageView(Context context) {
        super(context);

    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public SquareImageView(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);

    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first, so getMeasuredWidth holds the width chosen under the
        // parent's limits. The height it computed is then replaced, so a width of 180 pixels gives
        // a 180 by 180 view.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Make the ImageView square, as high as it is wide
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
