/*
 * Robolectric tests that drive one categoryDb instance through inserts, a full select, a select by
 * category, a delete by package and a delete of everything, with counts checked after each step. A
 * second test builds the Music activity and checks that the first text found in its view tree
 * reads "Music".
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.categories;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CategoryDbTest {

    @Test
    public void storesSelectsAndDeletesRows() {
        categoryDb db = new categoryDb(RuntimeEnvironment.getApplication());
        db.insert("com.a", "Tools", 1);
        db.insert("com.b", "Tools", 2);
        db.insert("com.c", "Music & Audio", 1);

        Cursor all = db.selectall();
        assertEquals(3, all.getCount());
        // already on the first row
        assertEquals("com.a", all.getString(all.getColumnIndex("appackage")));

        Cursor tools = db.selectCategory("Tools");
        assertEquals(2, tools.getCount());
        // Like the full cursor, this one is read without a move, so the test relies on
        // selectCategory returning a cursor already on its first row; that row is com.a's, which
        // was inserted with position 1.
        assertEquals(1, tools.getInt(tools.getColumnIndex("posi")));

        db.delete_package("com.a");
        // Only com.a is removed, so Tools drops from 2 rows to 1 and com.b remains.
        assertEquals(1, db.selectCategory("Tools").getCount());

        // delete() takes no key and is expected to empty the table, so a new selectall counts 0
        // rows.
        db.delete();
        assertEquals(0, db.selectall().getCount());
    }

    @Test
    public void categoryFolderShowsItsLayout() {
        Music music = Robolectric.buildActivity(Music.class).setup().get();
        assertEquals("Music", findText(music.getWindow().getDecorView()));
    }

    /**
     * Depth-first search that returns the text of the first TextView in child order, or null when
     * the tree holds none. The Music assertion therefore depends on "Music" being the first
     * TextView reached from the decor view.
     */
    private static String findText(android.view.View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                String t = findText(g.getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
