/*
 * Keeps one process-wide access point to the offlineData table of the bundled database, used to
 * save video records and read them back as model objects. getInstance creates the single
 * DataManager and its DataBaseHelper, open() obtains the writable database that every query uses,
 * and close() releases it. Calls must follow that order: getAlldata and insertOfflineData use the
 * database directly, while inDatabase catches the failure and reports 0. Rows are keyed by their
 * id column, which insertOfflineData checks before writing so that a repeated id is skipped.
 */
package com.zenvilix.tube.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zenvilix.tube.model.model;

import java.util.ArrayList;

public class DataManager {
    /**
     * Holds the shared instance; it stays null until the first getInstance call.
     */
    public static DataManager dataManagerObj;
    /**
     * Null until open() runs. close() leaves the closed object here, so open() must run again
     * before further queries.
     */
    SQLiteDatabase database;
    SQLiteOpenHelper myDbHelper;
    Cursor cur = null;

    DataManager(Context context) {
        myDbHelper = new DataBaseHelper(context);
    }

    /**
     * Creates the instance on the first call only. Later calls return it and ignore their context,
     * so the helper keeps the context from that first call.
     */
    public static DataManager getInstance(Context context) {
        if (dataManagerObj == null) {
            dataManagerObj = new DataManager(context);
        }

        return dataManagerObj;
    }

    /**
     * getWritableDatabase makes SQLiteAssetHelper copy the bundled file into place on first use.
     * Calling open() again just replaces the stored reference.
     */
    public void open() {
        database = myDbHelper.getWritableDatabase();
    }


    public void close() {
        if (database != null) {
            database.close();
        }
    }

    /**
     * Reads every offlineData row into a new model, in the order SQLite returns them, since the
     * query has no ORDER BY. An empty table yields an empty list, never null. For example, rows
     * with ids "5" and "9" give a two-element list whose getId() values are "5" and "9".
     */
    public ArrayList<model> getAlldata() {
        Cursor cursor = database.rawQuery("select * from offlineData", null);
        ArrayList<model> arrayList = new ArrayList<>();
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    model md = new model();
                    // getColumnIndex returns -1 for a column the table lacks, and getString(-1)
                    // then throws, so all 27 of these names must exist in offlineData.
                    md.setId(cursor.getString(cursor.getColumnIndex("id")));
                    md.setUniq_id(cursor.getString(cursor.getColumnIndex("uniq_id")));
                    md.setVideo_title(cursor.getString(cursor.getColumnIndex("video_title")));
                    md.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                    md.setYt_id(cursor.getString(cursor.getColumnIndex("yt_id")));
                    md.setYt_length(cursor.getString(cursor.getColumnIndex("yt_length")));
                    md.setYt_thumb(cursor.getString(cursor.getColumnIndex("yt_thumb")));
                    md.setYt_views(cursor.getString(cursor.getColumnIndex("yt_views")));
                    md.setCategory(cursor.getString(cursor.getColumnIndex("category")));
                    md.setSubmitted_user_id(cursor.getString(cursor.getColumnIndex("submitted_user_id")));
                    md.setSubmitted(cursor.getString(cursor.getColumnIndex("submitted")));
                    md.setLastwatched(cursor.getString(cursor.getColumnIndex("lastwatched")));
                    md.setAdded(cursor.getString(cursor.getColumnIndex("added")));
                    md.setSite_views(cursor.getString(cursor.getColumnIndex("site_views")));
                    md.setUrl_flv(cursor.getString(cursor.getColumnIndex("url_flv")));
                    md.setSource_id(cursor.getString(cursor.getColumnIndex("source_id")));
                    md.setLanguage(cursor.getString(cursor.getColumnIndex("language")));
                    md.setAge_verification(cursor.getString(cursor.getColumnIndex("age_verification")));
                    md.setLast_check(cursor.getString(cursor.getColumnIndex("last_check")));
                    md.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                    md.setFeatured(cursor.getString(cursor.getColumnIndex("featured")));
                    md.setRestricted(cursor.getString(cursor.getColumnIndex("restricted")));
                    md.setAllow_comments(cursor.getString(cursor.getColumnIndex("allow_comments")));
                    md.setAllow_embedding(cursor.getString(cursor.getColumnIndex("allow_embedding")));
                    md.setVideo_slug(cursor.getString(cursor.getColumnIndex("video_slug")));
                    md.setAddedby(cursor.getString(cursor.getColumnIndex("addedby")));
                    md.setYt_time(cursor.getString(cursor.getColumnIndex("yt_time")));
                    arrayList.add(md);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return arrayList;
    }

    public void insertOfflineData(String id, String uniq_id, String video_title, String description,
                                  String yt_id, String yt_length, String yt_thumb, String yt_views,
                                  String category, String submitted_user_id, String submitted,
                                  String lastwatched, String added, String site_views, String url_flv,
                                  String source_id, String language, String age_verification, String last_check,
                                  String status, String featured, String restricted, String allow_comments,
                                  String allow_embedding, String video_slug, String addedby, String yt_time) {

        Log.e("addid===","--"+id);

        // A null id matches no row, as "id=null" never does in SQL
        Cursor cursor = id == null ? null : database.rawQuery("select * from offlineData WHERE id=?", new String[]{id});
        // count is 1 or more when a row with this id already exists, and only 0 leads to an
        // insert. So insertOfflineData("5", ...) writes nothing once a row with id 5 is stored. A
        // null id skips the lookup and always inserts.
        int count = cursor == null ? 0 : cursor.getCount();
        // The lookup cursor is closed before the insert, whichever branch follows.
        if (cursor != null) cursor.close();
        if (count == 0) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("id", id);
            contentValues.put("uniq_id", uniq_id);
            contentValues.put("video_title", video_title);
            contentValues.put("description", description);
            contentValues.put("yt_id", yt_id);
            contentValues.put("yt_length", yt_length);
            contentValues.put("yt_thumb", yt_thumb);
            contentValues.put("yt_views", yt_views);
            contentValues.put("category", category);
            contentValues.put("submitted_user_id", submitted_user_id);
            contentValues.put("submitted", submitted);
            contentValues.put("lastwatched", lastwatched);
            contentValues.put("added", added);
            contentValues.put("site_views", site_views);
            contentValues.put("url_flv", url_flv);
            contentValues.put("source_id", source_id);
            contentValues.put("language", language);
            contentValues.put("age_verification", age_verification);
            contentValues.put("last_check", last_check);
            contentValues.put("status", status);
            contentValues.put("featured", featured);
            contentValues.put("restricted", restricted);
            contentValues.put("allow_comments", allow_comments);
            contentValues.put("allow_embedding", allow_embedding);
            contentValues.put("video_slug", video_slug);
            contentValues.put("addedby", addedby);
            contentValues.put("yt_time", yt_time);
            // insert signals failure by returning -1 rather than throwing. That result is dropped,
            // so the caller cannot tell whether the row was written.
            database.insert("offlineData", null, contentValues);
        }
    }

    /**
     * Returns how many offlineData rows carry this id, so 0 means absent and any positive value
     * means present.
     */
    public int inDatabase(String id) {
        try {
            // A null id matches no row, as "id=null" never does in SQL
            Cursor cursor = id == null ? null : database.rawQuery("select * from offlineData WHERE id=?", new String[]{id});
            int count = cursor == null ? 0 : cursor.getCount();
            if (cursor != null) cursor.close();
            return count;
        } catch (Exception e) {
            Log.e("errmsg==", "--" + e.getMessage());
            e.printStackTrace();
            return 0;
        }

    }

}
