/*
 * Writes timezone names into the timezones table and reads each inserted row back as a
 * TimezoneItem. It has no open(), so setDatabase() must be called first; otherwise db is null and
 * both insert and deleteAll throw.
 */
package com.lanverex.database2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanverex.api.response.TimezoneItem;
import com.lanverex.database.DatabaseHelper;

public class TimezoneDao {

    private SQLiteDatabase db;
    private DatabaseHelper helper;
    private String[] columns = {"id", "name"};

    public TimezoneDao(Context context) {
        helper = new DatabaseHelper(context);
    }

    public void setDatabase(SQLiteDatabase database) {
        db = database;
    }

    public TimezoneItem insert(TimezoneItem item) {
        ContentValues values = new ContentValues();
        values.put("name", item.name);
        // Only name is written; the id comes from AUTOINCREMENT.
        long id = db.insert("timezones", null, values);

        Cursor c = db.query("timezones", columns, "id = ?", new String[]{id + ""}, null, null, null);
        c.moveToFirst();
        item = readTimezone(c);

        c.close();

        return item;
    }

    public void deleteAll() {
        db.delete("timezones", null, null);
        // Clearing the sequence entry makes the next inserted timezone start at id 1 again.
        db.execSQL("DELETE FROM SQLITE_SEQUENCE WHERE NAME ='timezones'");
    }

    private TimezoneItem readTimezone(Cursor c) {
        TimezoneItem timezone = new TimezoneItem();
        timezone.id = c.getLong(0);
        timezone.name = c.getString(1);

        return timezone;
    }

}
