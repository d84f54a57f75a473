/*
 * Opens offlinedata.db at version 1 through SQLiteAssetHelper, which copies the database shipped
 * in the app's assets on first access.
 */
package com.zenvilix.tube.util;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DataBaseHelper extends SQLiteAssetHelper {

    public static String DB_NAME = "offlinedata.db";
    public static int DB_VERSION = 1;

    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, null, DB_VERSION);
    }
}
