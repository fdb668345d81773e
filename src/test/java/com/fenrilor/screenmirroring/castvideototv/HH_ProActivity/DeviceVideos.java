package com.fenrilor.screenmirroring.castvideototv.HH_ProActivity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The host's part in the tests: the device's MediaStore, video rows of a file path and the time
 * each was taken, served under the "media" authority. Loaders run inline.
 */
public class DeviceVideos extends ContentProvider {

    /**
     * Static, so the rows are kept across tests until the next install. It is null before the
     * first one.
     */
    private static Object[][] rows;

    /** Each video as a path and the time it was taken. */
    public static void install(Object[]... videos) {
        rows = videos;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // "media" is the authority of MediaStore URIs, so the host's queries land here.
        Robolectric.setupContentProvider(DeviceVideos.class, "media");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A fresh in-memory database for each query, so every query sees exactly the installed
        // rows.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video (_data TEXT, datetaken INTEGER)");
        for (Object[] row : rows) {
            db.execSQL("INSERT INTO video VALUES (?, ?)", row);
        }
        // The URI is ignored. The caller's projection, selection and sort order run as SQL on this
        // table.
        return db.query("video", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
