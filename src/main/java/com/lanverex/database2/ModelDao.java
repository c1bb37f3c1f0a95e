/*
 * Stores models in the models table, each tied to a brand id and a subtype id, and looks them up
 * by that pair. It shares its handle through getDatabase() like JobDao. SQLite assigns the ids
 * because insert leaves the id column out, and readModel sets only id and name on the items it
 * returns from insert and from the lookup.
 */
package com.lanverex.database2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanverex.api.response.BrandItem;
import com.lanverex.api.response.ModelItem;
import com.lanverex.api.response.SubtypeItem;
import com.lanverex.database.DatabaseHelper;

import java.util.ArrayList;

public class ModelDao {

    private SQLiteDatabase db;
    private DatabaseHelper helper;
    private String[] columns = {"id", "brand_id", "subtype_id", "name"};

    public ModelDao(Context context) {
        helper = new DatabaseHelper(context);
    }

    public void open() {
        db = helper.getWritableDatabase();
    }

    public void close() {
        helper.close();
    }

    public SQLiteDatabase getDatabase() {
        return db;
    }

    public long getLastId() {
        long id;
        // Reads the highest stored id; since id is an integer primary key without AUTOINCREMENT,
        // after deleteAll empties the table the next insert starts again at 1.
        Cursor cursor = db.rawQuery("SELECT MAX(id) FROM models", null);
        cursor.moveToFirst();
        id = cursor.getLong(0);
        cursor.close();
        return id;
    }

    public ModelItem insert(long brandId, ModelItem item) {
        ContentValues values = new ContentValues();
        values.put("brand_id", brandId);
        values.put("subtype_id", item.subtype);
        values.put("name", item.name);

        long id = db.insert("models", null, values);

        Cursor c = db.query("models", columns, "id = ?", new String[]{id + ""}, null, null, null);
        c.moveToFirst();
        item = readModel(c);

        c.close();

        return item;
    }

    public void deleteAll() {
        db.delete("models", null, null);
        db.execSQL("DELETE FROM SQLITE_SEQUENCE WHERE NAME ='models'");
    }

    public ArrayList<ModelItem> findByBrandAndSubtype(BrandItem brand, SubtypeItem subtype) {
        Log.d("tag", brand.id + ", " + subtype.getId());
        ArrayList<ModelItem> models = new ArrayList<ModelItem>();

        // The where clause is built by joining both numeric ids into the text, so no selection
        // arguments are passed; rows sort case-insensitively by name.
        Cursor cursor = db.query("models", columns, "brand_id = " + brand.id + " AND subtype_id = " + subtype.getId(), null, null, null, "LOWER(name)");
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            models.add(readModel(cursor));
            cursor.moveToNext();
        }

        cursor.close();

        return models;
    }

    private ModelItem readModel(Cursor cursor) {
        ModelItem model = new ModelItem();
        model.id = cursor.getInt(0);
        model.name = cursor.getString(3);

        return model;
    }

}
