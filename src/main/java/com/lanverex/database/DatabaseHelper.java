/*
 * Creates and versions the one SQLite file that each DAO in the database2 package opens through
 * its own instance of this helper. The first open creates eight tables. A later open with a stored
 * version older than DATABASE_VERSION drops them all and rebuilds the empty schema, so cached rows
 * must be fetched and inserted again.
 */
package com.lanverex.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lanverex.util.LocaleUtils;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Evaluated once when the class loads, so the file name stays fixed for the process even if
     * LocaleUtils.getLanguage2() would later return something else; each distinct value gets its
     * own database file.
     */
    private static final String DATABASE_NAME = "lanverex_" + LocaleUtils.getLanguage2() + ".db";
    private static final int DATABASE_VERSION = 10;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table brands(id integer, type text,name text not null);");
        db.execSQL("create table models(id integer primary key, brand_id integer, subtype_id integer, name text not null, FOREIGN KEY (subtype_id) REFERENCES subtypes (id),FOREIGN KEY (brand_id) REFERENCES brands (id));");
        db.execSQL("create table jobs(id integer primary key, name text not null);");
        db.execSQL("create table countries(id integer primary key autoincrement, name text not null);");
        db.execSQL("create table regions(id integer primary key autoincrement, country_id integer, name text not null, FOREIGN KEY (country_id) REFERENCES countries (id));");
        db.execSQL("create table timezones(id integer primary key autoincrement, name text not null);");
        db.execSQL("create table types(id integer primary key autoincrement, name text not null,slug text not null);");
        db.execSQL("create table subtypes(id integer primary key, type_id integer, name text not null, FOREIGN KEY (type_id) REFERENCES types (id));");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(DatabaseHelper.class.getName(), "Upgrading DB from version " + oldVersion + " to " + newVersion);

        db.execSQL("DROP TABLE IF EXISTS subtypes");
        db.execSQL("DROP TABLE IF EXISTS types");
        db.execSQL("DROP TABLE IF EXISTS timezones");
        db.execSQL("DROP TABLE IF EXISTS regions");
        db.execSQL("DROP TABLE IF EXISTS countries");
        db.execSQL("DROP TABLE IF EXISTS jobs");
        db.execSQL("DROP TABLE IF EXISTS models");
        db.execSQL("DROP TABLE IF EXISTS brands");
        onCreate(db);
    }
}
