/*
 * RecyclerView holder whose item view is a ViewGroup, which getAdViewWrapper returns for placing
 * ad views.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.admobadapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class NativeHolder extends RecyclerView.ViewHolder {
    public NativeHolder(ViewGroup container) {
        super(container);
    }

    public ViewGroup getAdViewWrapper() {
        return (ViewGroup) itemView;
    }
}
