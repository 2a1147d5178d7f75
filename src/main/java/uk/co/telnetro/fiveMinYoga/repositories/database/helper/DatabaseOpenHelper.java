/*
 * Opens a SQLite database that is shipped as an app asset, through SQLiteAssetHelper, and builds
 * the file name from a path plus a version number. Upgrades are only logged here; no schema
 * changes are made.
 */
package uk.co.telnetro.fiveMinYoga.repositories.database.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.Locale;

import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class DatabaseOpenHelper extends SQLiteAssetHelper {

    public DatabaseOpenHelper(Context context, String databasePath, int databaseVersion) {
        // The version is part of the file name, so path "db" with version 3 opens "db-3.sqlite",
        // and each version maps to its own asset file.
        super(context, String.format(Locale.ENGLISH, "%s-%d.sqlite", databasePath, databaseVersion), null, databaseVersion);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.i("Upgrade occurred from %1d to %2d", oldVersion, newVersion);
    }
}
