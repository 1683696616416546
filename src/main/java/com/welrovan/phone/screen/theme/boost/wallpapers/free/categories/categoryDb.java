/*
 * SQLite helper for one table that maps an app package to its category and its position within
 * that category. Each insert call adds one row. selectall and selectCategory return cursors
 * already moved to their first row, and the caller closes them. A schema version change drops the
 * table and recreates it empty.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.categories;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class categoryDb extends SQLiteOpenHelper{
    static String tbl_categ="category_table";
    static String DB_NAME="launcher_database";
    static String COLUMN_APPACKAGE="appackage";
    static String COLUMN_CATEGORY="category";
    static String COLUMN_POSI="posi";

    public categoryDb(Context context) {
        // Version 1; raising it runs onUpgrade, which discards all cached rows.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // posi is declared integer, but callers read it back with getString and parse it.
        String sql="create table "+tbl_categ+"(_id integer primary key autoincrement,"+COLUMN_APPACKAGE+" text,"+COLUMN_CATEGORY+" text,"+COLUMN_POSI+" integer)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String sql = "DROP TABLE IF EXISTS "+tbl_categ;
        db.execSQL(sql);
        onCreate(db);
    }
    public void insert(String apppackage,String category,int posi) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Values are bound as parameters, so package and category text is stored as given and posi
        // as an integer.
        String sql = "insert into " + tbl_categ + "(" + COLUMN_APPACKAGE + "," + COLUMN_CATEGORY +","+COLUMN_POSI+")values(?,?,?)";
        db.execSQL(sql, new Object[]{String.valueOf(apppackage), String.valueOf(category), posi});
    }
    public Cursor selectall()
    {
        SQLiteDatabase db=this.getReadableDatabase();
        String sql="select * from "+tbl_categ;
        Cursor c=db.rawQuery(sql,null);
        // Because the cursor starts on the first row, a caller that loops with moveToNext must
        // first rewind to position -1.
        c.moveToFirst();
        return c;
    }
    public Cursor selectCategory(String category)
    {
        SQLiteDatabase db=this.getReadableDatabase();
        String sql="select * from "+tbl_categ+" where "+COLUMN_CATEGORY+"=?";
        Cursor c=db.rawQuery(sql,new String[]{String.valueOf(category)});
        c.moveToFirst();
        return c;
    }
    /**
     * Removes every row for the package; an unknown package changes nothing.
     */
    public void delete_package(String apppackage)
    {

        SQLiteDatabase db=this.getWritableDatabase();
        String sql="delete from "+tbl_categ+" where "+COLUMN_APPACKAGE+"=?";
        db.execSQL(sql, new Object[]{String.valueOf(apppackage)});

    }
    /**
     * Empties the table but keeps its schema.
     */
    public void delete()
    {

        SQLiteDatabase db=this.getWritableDatabase();
        String sql="delete from "+tbl_categ;
        db.execSQL(sql);

    }
}
