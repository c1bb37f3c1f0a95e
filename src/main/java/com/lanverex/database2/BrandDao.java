/*
 * Caches brand rows in the brands table and reads them back as BrandItem objects. Callers either
 * call open() to get a writable database from this DAO's own helper, or pass a shared handle to
 * setDatabase(); every other method uses that handle. Brands keep the id they arrive with, and
 * readBrand maps the three columns by their position in columns.
 */
package com.lanverex.database2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanverex.api.response.BrandItem;
import com.lanverex.api.response.ItemTypeItem;
import com.lanverex.database.DatabaseHelper;

import java.util.ArrayList;

public class BrandDao {

    private SQLiteDatabase db;
    private DatabaseHelper helper;
    private String[] columns = {"id", "type", "name"};

    public BrandDao(Context context) {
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

    /**
     * The brands table has no primary key, so the given id is stored as is and duplicates are
     * accepted; the row is then read back by that id, and with duplicates the first row the cursor
     * yields is returned.
     */
    public BrandItem insert(BrandItem brand) {
        ContentValues values = new ContentValues();
        values.put("id", brand.id);
        values.put("type", brand.type);
        values.put("name", brand.name);

        db.insert("brands", null, values);

        Cursor c = db.query("brands", columns, "id = ?", new String[]{brand.id + ""}, null, null, null);
        c.moveToFirst();
        brand = readBrand(c);

        c.close();

        return brand;
    }

    public void deleteAll() {
        db.delete("brands", null, null);
        db.execSQL("DELETE FROM SQLITE_SEQUENCE WHERE NAME ='brands'");
    }

    public ArrayList<BrandItem> getAll() {
        ArrayList<BrandItem> items = new ArrayList<BrandItem>();
        // Sorts by the raw name, where uppercase letters come first ("BMW" before "audi"), unlike
        // findByType below.
        Cursor cursor = db.query("brands", columns, null, null, null, null, "name");
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            items.add(readBrand(cursor));
            cursor.moveToNext();
        }

        cursor.close();

        return items;
    }

    public ArrayList<BrandItem> findByType(ItemTypeItem item) {

        ArrayList<BrandItem> brands = new ArrayList<BrandItem>();

        // Matches the type column against the type's slug, not its numeric id, and sorts
        // case-insensitively, so "audi" comes before "BMW".
        Cursor cursor = db.query("brands", columns, "type = ?", new String[]{item.slug}, null, null, "LOWER(name)");
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            brands.add(readBrand(cursor));
            cursor.moveToNext();
        }

        cursor.close();

        return brands;

    }

    private BrandItem readBrand(Cursor c) {
        BrandItem item = new BrandItem();
        item.id = c.getLong(0);
        item.type = c.getString(1);
        item.name = c.getString(2);

        return item;
    }

}
