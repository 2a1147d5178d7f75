/*
 * Room migrations that step the schema from version 1 up to 4, one version at a time. The step to
 * 2 rebuilds `results` with an autoincrement id and a unique timestamp index, then adds `type`.
 * The step to 3 adds `masterId` and `ignored`, and the step to 4 creates `reminders`. The helper
 * reads a table's column names so that the copy in the first step names only columns the new table
 * has.
 */
package uk.co.telnetro.fiveMinYoga.api.room;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class DatabaseMigrations {
    public final static Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Make sure id is auto increment
            database.execSQL("ALTER TABLE `results` RENAME TO `results_drop`;");
            database.execSQL("CREATE TABLE IF NOT EXISTS `results` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
            // With this unique index, the INSERT OR IGNORE below keeps only the first row for each
            // timestamp.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_results_timestampt` ON `results` (`timestamp`)");
            // The columns are read from the new table before `type` is added, so the copy lists
            // id, sessionId, duration and timestamp.
            String columnNames = TextUtils.join(",", getTableColumns(database, "results"));
            database.execSQL("INSERT OR IGNORE INTO `results` (" + columnNames + ") SELECT " + columnNames + " FROM `results_drop`;");
            database.execSQL("DROP TABLE `results_drop`;");
            // Added after the copy, so every carried-over row gets type 1.
            database.execSQL("ALTER TABLE `results` ADD COLUMN `type` INTEGER NOT NULL DEFAULT 1;");
        }
    };
    public final static Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `results` ADD COLUMN `masterId` INTEGER NOT NULL DEFAULT 6;");
            database.execSQL("ALTER TABLE `results` ADD COLUMN `ignored` INTEGER NOT NULL DEFAULT 0;");
        }
    };
    public final static Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Logger.i("Start migration 3 -> 4");
            database.execSQL("CREATE TABLE IF NOT EXISTS `reminders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `weekDays` TEXT)");
        }
    };

    private static List<String> getTableColumns(SupportSQLiteDatabase db, String tableName) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = db.query("pragma table_info(" + tableName + ");");
        while (cursor.moveToNext()) {
            int nameColumn = cursor.getColumnIndex("name");
            // Rows without a name column are skipped rather than failing the migration.
            if (nameColumn == -1) {
                continue;
            }
            String columnName = cursor.getString(nameColumn);
            columns.add(columnName);
        }
        cursor.close();
        return columns;
    }
}
