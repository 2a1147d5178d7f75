/*
 * Implements ReminderDao on the shared RoomDatabase by mapping Reminder objects to and from the
 * `reminders` table. Inserts and deletes reuse adapters built once in the constructor, and each
 * call runs in its own transaction. queryAll wraps a full-table cursor read in an RxJava Single.
 * query reads at most one row by id and returns null when none matches.
 */
package uk.co.telnetro.fiveMinYoga.api.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import uk.co.telnetro.fiveMinYoga.api.room.entities.Reminder;

public final class ReminderDao_Impl implements ReminderDao {
  private final RoomDatabase __db;

  /**
   * Built once and reused; it binds id, time and weekDays to placeholders 1 to 3 in that order.
   */
  private final EntityInsertionAdapter<Reminder> __insertionAdapterOfReminder;

  private final EntityDeletionOrUpdateAdapter<Reminder> __deletionAdapterOfReminder;

  public ReminderDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminder = new EntityInsertionAdapter<Reminder>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Reminder value) {
        // An id of 0 is bound as 0 here and turned into NULL by the SQL below.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTime());
        // weekDays may be null, so a null string is bound as SQL NULL instead of calling
        // bindString.
        if (value.getWeekDays() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWeekDays());
        }
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) turns id 0 into NULL, so SQLite assigns a new autoincrement id. A nonzero
        // id such as 5 replaces the existing row 5 instead of failing on the key.
        return "INSERT OR REPLACE INTO `reminders` (`id`,`time`,`weekDays`) VALUES (nullif(?, 0),?,?)";
      }
    };
    // Deletes match on the primary key alone, so only the id of the passed reminder matters.
    this.__deletionAdapterOfReminder = new EntityDeletionOrUpdateAdapter<Reminder>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Reminder value) {
        stmt.bindLong(1, value.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `reminders` WHERE `id` = ?";
      }
    };
  }

  @Override
  public long insert(final Reminder reminder) {
    // Throws before any work starts if called inside a suspending transaction, where this blocking
    // call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id, which for a reminder with id 0 is the newly assigned one.
      long _result = __insertionAdapterOfReminder.insertAndReturnId(reminder);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If setTransactionSuccessful was not reached because of an exception, ending the
      // transaction rolls the insert back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Reminder reminder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting a reminder whose id has no row leaves the table unchanged.
      __deletionAdapterOfReminder.handle(reminder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<Reminder>> queryAll() {
    final String _sql = "SELECT * FROM reminders";
    // The SQL has no placeholders, so it takes zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs on each subscription. The statement is released only in finalize, so it
    // stays usable if the Single is subscribed again.
    return RxRoom.createSingle(new Callable<List<Reminder>>() {
      @Override
      public List<Reminder> call() throws Exception {
        // The cursor is closed in finally even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfWeekDays = CursorUtil.getColumnIndexOrThrow(_cursor, "weekDays");
          // The list is sized to the row count, so an empty table yields an empty list, never
          // null.
          final List<Reminder> _result = new ArrayList<Reminder>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Reminder _item;
            _item = new Reminder();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final String _tmpWeekDays;
            // A NULL weekDays column is read as Java null instead of through getString.
            if (_cursor.isNull(_cursorIndexOfWeekDays)) {
              _tmpWeekDays = null;
            } else {
              _tmpWeekDays = _cursor.getString(_cursorIndexOfWeekDays);
            }
            _item.setWeekDays(_tmpWeekDays);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Reminder query(final int id) {
    final String _sql = "SELECT * FROM reminders WHERE id = ? LIMIT 1";
    // One bind slot, for the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfWeekDays = CursorUtil.getColumnIndexOrThrow(_cursor, "weekDays");
      final Reminder _result;
      // LIMIT 1 returns at most one row. With no row the method returns null, so callers must
      // check for it.
      if(_cursor.moveToFirst()) {
        _result = new Reminder();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final String _tmpWeekDays;
        if (_cursor.isNull(_cursorIndexOfWeekDays)) {
          _tmpWeekDays = null;
        } else {
          _tmpWeekDays = _cursor.getString(_cursorIndexOfWeekDays);
        }
        _result.setWeekDays(_tmpWeekDays);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right after its single use, unlike in queryAll, which keeps its
      // statement for later subscriptions.
      _statement.release();
    }
  }

  /**
   * Reminder needs no type converters, since its columns map directly to long and String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
