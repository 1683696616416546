/*
 * Supplies one fragment per category tab, each showing one list of apps in a grid through
 * GridViewAdapternew, which gets the grid's column count and ADS_CELL. Page i reads list i of
 * finallist, so finallist must hold at least tabCount lists. Tapping a cell starts the app through
 * its launch intent.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.categories;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.welrovan.phone.screen.theme.boost.wallpapers.free.R;

import java.util.ArrayList;

/**
 * One page per category tab: page i shows the apps of list i as a grid; a tap starts that app.
 */
public class Pagernew extends FragmentStatePagerAdapter {
    /** The grid cell that holds the native ad. */
    static final int ADS_CELL = 2;
    int tabCount;
    ArrayList<ArrayList<Appitemobject>> finallist;

    public Pagernew(FragmentManager fm, int tabCount, ArrayList<ArrayList<Appitemobject>> finallist) {
        super(fm);
        this.tabCount = tabCount;
        this.finallist = finallist;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        return new CategoryPage(finallist.get(position));
    }

    public static class CategoryPage extends Fragment {
        ArrayList<Appitemobject> apps;

        /**
         * The framework recreates a fragment through this no-argument constructor when it restores
         * state. A page made this way starts with an empty list, because apps is not kept in the
         * fragment's arguments.
         */
        public CategoryPage() {
            this(new ArrayList<Appitemobject>());
        }

        public CategoryPage(ArrayList<Appitemobject> apps) {
            this.apps = apps;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            GridView grid = (GridView) inflater.inflate(R.layout.gridviewfragment, container, false)
                    .findViewById(R.id.grid_view);
            grid.setAdapter(new GridViewAdapternew(getActivity(), apps, grid.getNumColumns(), ADS_CELL));
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent launch = getActivity().getPackageManager().getLaunchIntentForPackage(apps.get(position).getpkg());
                    // getLaunchIntentForPackage returns null for a package with no launchable
                    // activity, so a tap on such an app does nothing.
                    if (launch != null) {
                        startActivity(launch);
                    }
                }
            });
            return grid;
        }
    }
}
