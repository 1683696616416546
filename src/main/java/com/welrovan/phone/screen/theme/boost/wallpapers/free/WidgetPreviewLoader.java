/*
 * Keeps a SQLite table of widget preview images whose rows record the widget's package, and
 * deletes all of a package's rows on request. CacheDb creates the table the first time the
 * database is opened. On a version change it drops and recreates the table, so every cached
 * preview is lost and has to be drawn again.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The cache of widget preview bitmaps, one row per preview, keyed by the widget's package.
 */
public class WidgetPreviewLoader {
    static final String TABLE_NAME = "shortcut_and_widget_previews";
    static final String COLUMN_NAME = "name";
    static final String COLUMN_PACKAGE = "packageName";
    static final String COLUMN_SIZE = "size";
    static final String COLUMN_PREVIEW_BITMAP = "preview_bitmap";

    /**
     * Drops every cached preview of the package, so changed widgets are drawn again.
     */
    public static void removePackageFromDb(CacheDb cacheDb, String packageName) {
        // The package name is passed as a bound argument rather than joined into the SQL; a
        // package with no rows deletes nothing.
        cacheDb.getWritableDatabase().delete(TABLE_NAME, COLUMN_PACKAGE + " = ?", new String[]{packageName});
    }

    public static class CacheDb extends SQLiteOpenHelper {
        static final String DB_NAME = "widgetpreviews.db";

        public CacheDb(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Rows are unique per name and size, so one preview can be stored once for each size;
            // the package column is not part of the key.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + COLUMN_NAME + " TEXT NOT NULL, "
                    + COLUMN_SIZE + " TEXT NOT NULL, " + COLUMN_PACKAGE + " TEXT NOT NULL, "
                    + COLUMN_PREVIEW_BITMAP + " BLOB, PRIMARY KEY (" + COLUMN_NAME + ", " + COLUMN_SIZE + "))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            onCreate(db);
        }
    }
}
