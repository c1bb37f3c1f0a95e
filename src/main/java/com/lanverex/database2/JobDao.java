/*
 * Caches job rows in the jobs table, keeping the id each JobItem brings. Like ModelDao, it exposes
 * its open handle through getDatabase() so other DAOs can share it via setDatabase(). getAll
 * returns names alphabetically but moves an entry whose name contains "--" to the end.
 */
package com.lanverex.database2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanverex.api.response.JobItem;
import com.lanverex.database.DatabaseHelper;

import java.util.ArrayList;

public class JobDao {

    private SQLiteDatabase db;
    private DatabaseHelper helper;
    private String[] columns = {"id", "name"};

    public JobDao(Context context) {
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

    public JobItem insert(JobItem item) {
        ContentValues values = new ContentValues();
        values.put("id", item.getId());
        values.put("name", item.getName());

        db.insert("jobs", null, values);

        Cursor c = db.query("jobs", columns, "id = ?", new String[]{item.getId() + ""}, null, null, null);
        c.moveToFirst();
        item = readJob(c);

        c.close();
        return item;
    }

    public void deleteAll() {
        db.delete("jobs", null, null);
    }

    public ArrayList<JobItem> getAll() {
        ArrayList<JobItem> items = new ArrayList<JobItem>();
        Cursor cursor = db.query("jobs", columns, null, null, null, null, "name ASC");
        cursor.moveToFirst();
        // Holds the latest row whose name contains "--"; with several such rows only the last one
        // in sort order is kept and the others are dropped. Example: Cook, -- Other --, Driver
        // sorts as -- Other --, Cook, Driver and is returned as Cook, Driver, -- Other --.
        JobItem hr = null;

        while (!cursor.isAfterLast()) {
            JobItem job = readJob(cursor);
            if (job.getName().contains("--"))
                hr = job;
            else
                items.add(job);

            cursor.moveToNext();
        }

        if (hr != null)
            items.add(hr);

        cursor.close();

        return items;
    }

    private JobItem readJob(Cursor cursor) {
        return new JobItem(cursor.getLong(0), cursor.getString(1));
    }

}
