/*
 * Exposes three SQLite tables (music, results and sessions) to other components through content
 * URIs under a single authority. A UriMatcher maps each table URI to an integer code. insert,
 * query, delete and update switch on that code to pick the table, and throw
 * IllegalArgumentException for anything unmatched. All four operations share the one writable
 * database opened in onCreate. The nested helper creates the schema for new installs and upgrades
 * older databases step by step to version 3.
 */
package com.melraren.homeworkoutsuite.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import androidx.annotation.NonNull;

public class DataProvider extends ContentProvider {

    // Provider specs
    static final String MUSIC_URL = "content://uk.co.telnetro.fiveMinYoga.provider.authorities/music";
    static final String RESULT_URL = "content://uk.co.telnetro.fiveMinYoga.provider.authorities/results";
    static final String SESSION_URL = "content://uk.co.telnetro.fiveMinYoga.provider.authorities/sessions";

    static final String PROVIDER_AUTHORITIES = "uk.co.telnetro.fiveMinYoga.provider.authorities";

    public static final Uri MUSIC_URI = Uri.parse(MUSIC_URL);
    public static final Uri RESULT_URI = Uri.parse(RESULT_URL);
    public static final Uri SESSION_URI = Uri.parse(SESSION_URL);

    // Music Table
    static final String MUSIC_TABLE = "music";


    // Result Table
    static final String RESULTS_TABLE = "results";
    static final String SESSION_TABLE = "sessions";
    public static final String _DATA_ID = "_id";

    // Table Columns
    public static String MUSIC_NAME = "Name";
    public static String MUSIC_URI_DATA = "Uri";

    public static final String RESULT_DATE = "date";
    public static final String RESULT_COUNT = "count";
    public static final String RESULT_NAME = "name";
    public static final String RESULT_COMPLETE = "complete";

    public static final String SESSION_ID = "session_id";

    public static final String EXERCISE_ID = "exercise_id";

    /**
     * Lists the results columns a caller can pass as a projection; it leaves out the _id column.
     */
    public static final String[] RESULT_COLUMNS = new String[]{
            RESULT_NAME,
            RESULT_DATE,
            RESULT_COUNT,
            RESULT_COMPLETE,
            SESSION_ID,
            EXERCISE_ID
    };
    // integer values used in content URI
    static final int MUSIC_CODE = 0;
    static final int RESULTS_CODE = 1;
    static final int SESSION_CODE = 2;

    static final String DATABASE_NAME = "DataProvider";    // Database Name
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade with the old number on the next
     * open, so each schema change needs a matching step there.
     */
    static final int DATABASE_VERSION = 3;    // Database Version

    static final String CREATE_MUSIC_TABLE =
            " CREATE TABLE " + MUSIC_TABLE +
                    " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    MUSIC_NAME + "  TEXT NOT NULL, " +
                    MUSIC_URI_DATA + " EXT NOT NULL);";

    /**
     * New installs get this table with all its columns at once; databases created at earlier
     * versions are changed instead by the steps in onUpgrade.
     */
    static final String CREATE_RESULTS_TABLE =
            " CREATE TABLE " + RESULTS_TABLE +
                    " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + RESULT_DATE + " NUMERIC, "
                    + RESULT_COUNT + " INTEGER, "
                    + RESULT_NAME + " TEXT, "
                    + RESULT_COMPLETE + " TEXT, "
                    + SESSION_ID + " INTEGER, "
                    + EXERCISE_ID + " INTEGER);";

    static final String CREATE_SESSION_TABLE =
            " CREATE TABLE " + SESSION_TABLE +
                    " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + SESSION_ID + " INTEGER);";


    /**
     * Maps only the bare table paths, such as .../results, to their codes. A URI with anything
     * appended, such as an id, returns NO_MATCH (-1) and falls to the default branches below.
     */
    static final UriMatcher uriMatcher;

    static {
        // to match the content URI
        // every time user access table under content provider
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        // to access whole table
        uriMatcher.addURI(PROVIDER_AUTHORITIES, MUSIC_TABLE, MUSIC_CODE);
        uriMatcher.addURI(PROVIDER_AUTHORITIES, RESULTS_TABLE, RESULTS_CODE);
        uriMatcher.addURI(PROVIDER_AUTHORITIES, SESSION_TABLE, SESSION_CODE);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        Context context = getContext();
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        // getWritableDatabase creates or upgrades the file through DatabaseHelper before
        // returning, so any schema work happens here. The provider reports success only when a
        // database was obtained.
        db = dbHelper.getWritableDatabase();
        return (db != null);
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        long row;
        switch (uriMatcher.match(uri)) {
            case MUSIC_CODE:
                row = db.insert(MUSIC_TABLE, null, values);
                // SQLiteDatabase.insert returns the new row id, or -1 on error, and AUTOINCREMENT
                // ids start at 1, so only a positive id counts as success. The returned URI is the
                // table URI with the id appended; for example, row 7 in results gives
                // .../results/7.
                if (row > 0) {
                    return ContentUris.withAppendedId(MUSIC_URI, row);
                }
                break;

            case RESULTS_CODE:
                row = db.insert(RESULTS_TABLE, null, values);
                if (row > 0) {
                    return ContentUris.withAppendedId(RESULT_URI, row);
                }
                break;

            case SESSION_CODE:
                row = db.insert(SESSION_TABLE, null, values);
                if (row > 0) {
                    return ContentUris.withAppendedId(SESSION_URI, row);
                }
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Reached only when a matched table's insert did not give a positive row id.
        throw new SQLException("Failed to add a record into " + uri);

    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        switch (uriMatcher.match(uri)) {
            case MUSIC_CODE:
                qb.setTables(MUSIC_TABLE);
                break;

            case RESULTS_CODE:
                qb.setTables(RESULTS_TABLE);
                break;

            case SESSION_CODE:
                qb.setTables(SESSION_TABLE);
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }


        // No grouping or having clause is applied. The selection and selectionArgs go straight to
        // SQLite as the WHERE clause and its bound values.
        return qb.query(db, projection, selection,
                selectionArgs, null, null, sortOrder);
    }

    @Override
    public int delete(@NonNull Uri uri, String selection,
                      String[] selectionArgs) {
        int count;

        // Only music and results URIs are handled here, so the sessions URI throws like any
        // unknown one. A null selection deletes every row of the chosen table.
        switch (uriMatcher.match(uri)) {
            case MUSIC_CODE:
                count = db.delete(MUSIC_TABLE, selection, selectionArgs);
                break;

            case RESULTS_CODE:
                count = db.delete(RESULTS_TABLE, selection, selectionArgs);
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        return count;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values,
                      String selection, String[] selectionArgs) {
        int count;

        // As with delete, only music and results are accepted. The returned count is the number of
        // rows changed.
        switch (uriMatcher.match(uri)) {
            case MUSIC_CODE:
                count = db.update(MUSIC_TABLE, values, selection, selectionArgs);
                break;

            case RESULTS_CODE:
                count = db.update(RESULTS_TABLE, values, selection, selectionArgs);
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        return count;
    }

    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }


    // Database helper
    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_MUSIC_TABLE);
            db.execSQL(CREATE_RESULTS_TABLE);
            db.execSQL(CREATE_SESSION_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion,
                              int newVersion) {
            // Upgrade db to v2
            if (oldVersion < 2) {
                db.execSQL(CREATE_SESSION_TABLE);
            }
            // Upgrade db to v3
            if (oldVersion < 3) {
                db.execSQL("ALTER TABLE " + RESULTS_TABLE + " ADD COLUMN " + RESULT_NAME + " TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE " + RESULTS_TABLE + " ADD COLUMN " + RESULT_COMPLETE + " TEXT DEFAULT NULL");
                // Rows that existed before this step read session_id as -1, and name and complete
                // as null.
                db.execSQL("ALTER TABLE " + RESULTS_TABLE + " ADD COLUMN " + SESSION_ID + " INTEGER DEFAULT -1");
            }
        }
    }
}
