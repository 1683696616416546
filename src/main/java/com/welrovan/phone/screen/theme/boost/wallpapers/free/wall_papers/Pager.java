/*
 * Supplies the tab fragments for a ViewPager, and builds a new TopWall, PopuWall or NewWall from
 * the matching entry of wallpaperlist each time a page's fragment is asked for.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.wall_papers;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class Pager extends FragmentStatePagerAdapter {
    int tabCount;
    List<ArrayList<WallpaperModelClass>> wallpaperlist;
    Fragment topFragment;
    Fragment popuFragment;
    Fragment newFragment;

    public Pager(FragmentManager fm, int tabCount,List<ArrayList<WallpaperModelClass>> wallpaperlist) {
        super(fm);
        this.tabCount = tabCount;
        this.wallpaperlist=wallpaperlist;
    }

    @Override
    public int getCount() {
        return tabCount;

    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 2 take wallpaperlist.get(0) to get(2), so the list needs at least three
        // entries, and any other position gives another TopWall on entry 0. The three fields keep
        // only the last fragment made for each tab.
        switch (position) {
            case 0:
                topFragment=new TopWall(wallpaperlist.get(0));
                return topFragment;
            case 1:

                popuFragment=new PopuWall(wallpaperlist.get(1));
                return popuFragment;
            case 2:
                newFragment=new NewWall(wallpaperlist.get(2));
                return newFragment;
            default:
                topFragment=new TopWall(wallpaperlist.get(0));
                return topFragment;
        }
    }
}
