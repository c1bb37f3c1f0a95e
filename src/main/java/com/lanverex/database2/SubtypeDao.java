/*
 * Stores subtypes in the subtypes table under a type id and lists the subtypes of one type, sorted
 * by name. Unlike the autoincrement tables, subtype rows keep the id supplied on the item.
 * readSubtype builds each SubtypeItem from columns 0 and 2 only, so type_id is not carried back.
 */
package com.lanverex.database2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanverex.api.response.ItemTypeItem;
import com.lanverex.api.response.SubtypeItem;
import com.lanverex.database.DatabaseHelper;

import java.util.ArrayList;

public class SubtypeDao {

    private SQLiteDatabase db;
    private DatabaseHelper helper;
    private String[] columns = {"id", "type_id", "name"};

    public SubtypeDao(Context context) {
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

    public SubtypeItem insert(long typeId, SubtypeItem item) {
        ContentValues values = new ContentValues();
        values.put("id", item.getId());
        values.put("type_id", typeId);
        values.put("name", item.getName());

        // Because id is an integer primary key, the rowid returned here is the supplied id and the
        // read-back finds the same row; a repeated id makes the insert fail and return -1, and
        // reading the empty cursor then throws.
        long id = db.insert("subtypes", null, values);

        Cursor c = db.query("subtypes", columns, "id = ?", new String[]{id + ""}, null, null, null);
        c.moveToFirst();
        item = readSubtype(c);

        c.close();

        return item;
    }

    public void deleteAll() {
        db.delete("subtypes", null, null);
        db.execSQL("DELETE FROM SQLITE_SEQUENCE WHERE NAME ='subtypes'");
    }

    public ArrayList<SubtypeItem> findByType(ItemTypeItem type) {
        ArrayList<SubtypeItem> items = new ArrayList<SubtypeItem>();
        Cursor cursor = db.query("subtypes", columns, "type_id = " + type.id, null, null, null, "name");
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            items.add(readSubtype(cursor));
            cursor.moveToNext();
        }

        cursor.close();

        return items;
    }

    private SubtypeItem readSubtype(Cursor cursor) {
        return new SubtypeItem(cursor.getLong(0), cursor.getString(2), null);
    }

}
