/*
 * Stores item types, each with a name and a slug, in the types table and reads them back as
 * ItemTypeItem objects. Ids are assigned by AUTOINCREMENT. Other DAOs look a type up by different
 * fields: SubtypeDao.findByType matches its id and BrandDao.findByType matches its slug.
 */
package com.lanverex.database2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanverex.api.response.ItemTypeItem;
import com.lanverex.database.DatabaseHelper;

import java.util.ArrayList;

public class TypeDao {

    private SQLiteDatabase db;
    private DatabaseHelper helper;
    private String[] columns = {"id", "name", "slug"};

    public TypeDao(Context context) {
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

    public ItemTypeItem insert(ItemTypeItem item) {
        ContentValues values = new ContentValues();
        values.put("name", item.name);
        values.put("slug", item.slug);
        
        long id = db.insert("types", null, values);

        Cursor c = db.query("types", columns, "id = ?", new String[]{id + ""}, null, null, null);
        c.moveToFirst();
        item = readType(c);

        c.close();

        return item;
    }

    public void deleteAll() {
        db.delete("types", null, null);
        // Removing the sequence entry restarts ids at 1, so types inserted in the same order after
        // a wipe get the same ids as before.
        db.execSQL("DELETE FROM SQLITE_SEQUENCE WHERE NAME ='types'");
    }

    public ArrayList<ItemTypeItem> getAll() {
        ArrayList<ItemTypeItem> items = new ArrayList<ItemTypeItem>();
        // Sorted by raw name, so uppercase names come before lowercase ones.
        Cursor cursor = db.query("types", columns, null, null, null, null, "name");
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            items.add(readType(cursor));
            cursor.moveToNext();
        }

        cursor.close();

        return items;
    }

    private ItemTypeItem readType(Cursor cursor) {
        ItemTypeItem type = new ItemTypeItem();
        type.id = cursor.getLong(0);
        type.name = cursor.getString(1);
        type.slug = cursor.getString(2);

        return type;
    }

}
