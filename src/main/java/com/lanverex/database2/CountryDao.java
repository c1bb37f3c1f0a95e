/*
 * Stores country names in the countries table and reads them back as CountryItem objects, using
 * the handle from open() or one passed to setDatabase(). The database assigns each id through
 * AUTOINCREMENT, so any id already on the incoming item is ignored.
 */
package com.lanverex.database2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanverex.api.response.CountryItem;
import com.lanverex.database.DatabaseHelper;

import java.util.ArrayList;

public class CountryDao {

    private SQLiteDatabase db;
    private DatabaseHelper helper;
    private String[] columns = {"id", "name"};

    public CountryDao(Context context) {
        helper = new DatabaseHelper(context);
    }

    public void open() {
        db = helper.getWritableDatabase();
    }

    public void close() {
        helper.close();
    }

    public void setDatabase(SQLiteDatabase database) {
        db = database;
    }

    public CountryItem insert(CountryItem item) {
        ContentValues values = new ContentValues();
        values.put("name", item.name);
        // insert returns the new rowid, which is the autoincrement id; on failure it returns -1,
        // the query below finds no row and reading the empty cursor throws.
        long id = db.insert("countries", null, values);

        Cursor c = db.query("countries", columns, "id = ?", new String[]{id + ""}, null, null, null);
        c.moveToFirst();
        item = readCountry(c);

        c.close();
        return item;
    }

    public void deleteAll() {
        db.delete("countries", null, null);

        // Removing the sequence entry restarts numbering, so the first country inserted after a
        // wipe gets id 1 again instead of continuing from the old maximum.
        db.execSQL("DELETE FROM SQLITE_SEQUENCE WHERE NAME ='countries'");
    }

    public ArrayList<CountryItem> getAll() {
        ArrayList<CountryItem> items = new ArrayList<CountryItem>();
        Cursor cursor = db.query("countries", columns, null, null, null, null, "name ASC");
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            items.add(readCountry(cursor));
            cursor.moveToNext();
        }

        cursor.close();

        return items;
    }

    private CountryItem readCountry(Cursor cursor) {
        CountryItem job = new CountryItem();
        job.id = cursor.getLong(0);
        job.name = cursor.getString(1);
        return job;
    }

}
