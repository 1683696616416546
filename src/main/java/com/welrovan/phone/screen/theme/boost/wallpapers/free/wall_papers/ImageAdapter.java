/*
 * Backs a grid with one SquareImageView per wallpaper. getView reuses a recycled SquareImageView
 * when one is offered, else makes a new one. It then has Picasso load the item's image URL into
 * that view.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.wall_papers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Grid cells of one wallpaper tab: a square image each, loaded from its URL.
 */
public class ImageAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<WallpaperModelClass> mList;

    public ImageAdapter(Context context, ArrayList<WallpaperModelClass> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; the list is never reordered here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view of any other type is not reused; a new SquareImageView replaces it.
        SquareImageView imageView = convertView instanceof SquareImageView ? (SquareImageView) convertView
                : new SquareImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The padding is four raw pixels, not density-scaled.
        imageView.setPadding(4, 4, 4, 4);
        // Picasso cancels an earlier pending load for the same target view, so a recycled cell
        // does not show a stale image.
        Picasso.with(mContext).load(mList.get(position).getImage()).into(imageView);
        return imageView;
    }
}
