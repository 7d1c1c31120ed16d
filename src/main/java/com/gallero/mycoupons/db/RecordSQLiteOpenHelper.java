package com.gallero.mycoupons.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 搜索历史记录. One table, records(id, name): SearchActivity lists it newest first (order by id
 * desc), checks a name before inserting it and deletes every row to clear the history.
 */
public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "search_record.db";
    private static final int DB_VERSION = 1;

    public RecordSQLiteOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table records(id integer primary key autoincrement, name varchar(200))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
