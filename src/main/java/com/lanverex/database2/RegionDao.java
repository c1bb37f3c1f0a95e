/*
 * Stores regions in the regions table under a country id and lists the regions of one country. The
 * database assigns region ids through AUTOINCREMENT, and readRegion copies back only id and name,
 * skipping country_id at index 1. As in the other DAOs, open() or setDatabase() must run before
 * any query.
 */
package com.lanverex.database2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanverex.api.response.CountryItem;
import com.lanverex.api.response.RegionItem;
import com.lanverex.database.DatabaseHelper;

import java.util.ArrayList;

public class RegionDao {

    private SQLiteDatabase db;
    private DatabaseHelper helper;
    private String[] columns = {"id", "country_id", "name"};

    public RegionDao(Context context) {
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

    public RegionItem insert(long countryId, RegionItem item) {
        ContentValues values = new ContentValues();
        values.put("country_id", countryId);
        values.put("name", item.name);
        // The returned rowid equals the new autoincrement id and is used for the read-back; a
        // failed insert yields -1, and reading the empty cursor then throws.
        long id = db.insert("regions", null, values);

        Cursor c = db.query("regions", columns, "id = ?", new String[]{id + ""}, null, null, null);
        c.moveToFirst();
        item = readRegion(c);

        c.close();

        return item;
    }

    public void deleteAll() {
        db.delete("regions", null, null);

        db.execSQL("DELETE FROM SQLITE_SEQUENCE WHERE NAME ='regions'");
    }

    public ArrayList<RegionItem> findByCountry(CountryItem country) {
        ArrayList<RegionItem> items = new ArrayList<RegionItem>();

        // A null country yields an empty list without touching the database; no ORDER BY is given,
        // so rows come in whatever order SQLite returns them.
        if (country != null) {
            Cursor cursor = db.query("regions", columns, "country_id = " + country.id, null, null, null, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                items.add(readRegion(cursor));
                cursor.moveToNext();
            }

            cursor.close();
        }

        return items;
    }

    private RegionItem readRegion(Cursor c) {
        RegionItem region = new RegionItem();
        region.id = c.getLong(0);
        region.name = c.getString(2);

        return region;
    }

}
