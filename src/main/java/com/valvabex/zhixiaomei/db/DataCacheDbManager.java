package com.valvabex.zhixiaomei.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valvabex.zhixiaomei.App;

/**
 * Local JSON cache in SQLite: one row per tag, holding the last JSON stored under it. Request
 * results are cached under their request's tag, and the signed-in user under USER_TAG.
 */
public class DataCacheDbManager extends SQLiteOpenHelper {
    private static final String DB_NAME = "data_cache.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "data_cache";
    private static final String COLUMN_TAG = "tag";
    private static final String COLUMN_JSON = "json";
    private static final String USER_TAG = "user_info";

    private static volatile DataCacheDbManager instance;

    private DataCacheDbManager(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static DataCacheDbManager getInstance() {
        if (instance == null) {
            synchronized (DataCacheDbManager.class) {
                if (instance == null) {
                    instance = new DataCacheDbManager(App.getInstance());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (" + COLUMN_TAG + " TEXT PRIMARY KEY, "
                + COLUMN_JSON + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * Stores json under tag, replacing what was there.
     */
    public void insert(String tag, String json) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_TAG, tag);
        values.put(COLUMN_JSON, json);
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The JSON stored under tag, or null when there is none.
     */
    public String queryJsonByTag(String tag) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{COLUMN_JSON},
                COLUMN_TAG + " = ?", new String[]{tag}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * Stores the signed-in user's JSON.
     */
    public void saveUserInfo(String json) {
        insert(USER_TAG, json);
    }

    /**
     * The signed-in user's JSON, or null when none was saved.
     */
    public String loadUserInfo() {
        return queryJsonByTag(USER_TAG);
    }
}
