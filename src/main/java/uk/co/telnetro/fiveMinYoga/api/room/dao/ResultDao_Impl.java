/*
 * Stores and reads Result rows of the results table for the rest of the app. Writes (insert,
 * ignore, deleteAll) each run inside a database transaction. The Completable ones do nothing until
 * subscribed and then run on the subscribing thread, while the list insert, both counts and both
 * getResults overloads run at once on the caller's thread. getAllResults and listenResults hand
 * the query to RxRoom, the latter re-running it whenever the results table changes. Every read
 * maps columns by name into a fresh Result, turning ignored back into a boolean.
 */
package uk.co.telnetro.fiveMinYoga.api.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import uk.co.telnetro.fiveMinYoga.api.room.entities.Result;

/**
 * Room DAO for the results table. Callers pass the session type first and the master id second
 * to count, ignore and getResults, whatever the interface names those parameters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ResultDao_Impl implements ResultDao {
  // Database every statement is compiled against and every transaction opened on.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Result> __insertionAdapterOfResult;

  // Second adapter for the list insert, differing from the first only in its conflict clause.
  private final EntityInsertionAdapter<Result> __insertionAdapterOfResult_1;

  // Each SharedSQLiteStatement compiles its SQL once and is lent out through acquire, then handed
  // back with release so later calls reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfIgnore;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ResultDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // A single new result replaces any row with the same id or the same timestamp.
    this.__insertionAdapterOfResult = new EntityInsertionAdapter<Result>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next AUTOINCREMENT id; a
        // Result with id 0 becomes a new row, while one with id 7 targets row 7.
        return "INSERT OR REPLACE INTO `results` (`id`,`sessionId`,`duration`,`timestamp`,`type`,`masterId`,`ignored`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Result value) {
        // Parameter positions follow the column list: id 1, sessionId 2, duration 3, timestamp 4,
        // type 5, masterId 6, ignored 7.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSessionId());
        stmt.bindLong(3, value.getDuration());
        stmt.bindLong(4, value.getTimestamp());
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getMasterId());
        final int _tmp;
        // SQLite has no boolean column, so ignored is bound as 1 or 0.
        _tmp = value.isIgnored() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    // Lists (synced or migrated results) skip rows whose id or timestamp is already stored.
    this.__insertionAdapterOfResult_1 = new EntityInsertionAdapter<Result>(__db) {
      @Override
      protected String createQuery() {
        // With IGNORE, a clash makes SQLite skip just that row and carry on, so the rest of the
        // list is still inserted.
        return "INSERT OR IGNORE INTO `results` (`id`,`sessionId`,`duration`,`timestamp`,`type`,`masterId`,`ignored`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Result value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSessionId());
        stmt.bindLong(3, value.getDuration());
        stmt.bindLong(4, value.getTimestamp());
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getMasterId());
        final int _tmp;
        _tmp = value.isIgnored() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__preparedStmtOfIgnore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Flags every result of one type and master, whatever its session; getResults with session
        // ids then leaves them out, while count and the unfiltered reads still include them.
        final String _query = "UPDATE results SET ignored = 1 WHERE type = ? AND masterId = ?";
        return _query;
      }
    };
    // Deletes every row; AUTOINCREMENT keeps its counter, so new ids continue past the removed
    // ones.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM results";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final Result result) {
    // Completable.fromCallable defers the write until subscription and signals onError if it
    // throws; no scheduler is applied here.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction rolls back if the insert throws, because setTransactionSuccessful is
        // then skipped.
        __db.beginTransaction();
        try {
          __insertionAdapterOfResult.insert(result);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void insert(final List<Result> result) {
    // Runs synchronously; the assertion rejects a call made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list commits in one transaction, so an exception rolls every row back.
      __insertionAdapterOfResult_1.insert(result);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable ignore(final int type, final int masterId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Bound before the transaction starts; the outer finally returns the statement even when
        // the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfIgnore.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, type);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, masterId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfIgnore.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable ignore(final int type, final int masterId, final List<Integer> ids) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The IN list is built per call with one placeholder per id: ids [3, 5] give "sessionId IN
        // (?,?)", with type bound at 1, masterId at 2, then 3 at 3 and 5 at 4.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE results SET ignored = 1 WHERE type = ? AND masterId = ? AND sessionId IN (");
        // An empty list yields "IN ()", which SQLite accepts and which matches no row, so nothing
        // is updated.
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh each call because the SQL text changes with the list size, so it cannot
        // be a shared statement.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, type);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, masterId);
        _argIndex = 3;
        for (Integer _item : ids) {
          // A null id is bound as NULL, which an IN test never matches, so it changes no row.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // The count of changed rows is discarded; the Completable only reports completion or
          // error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Same acquire, transaction and release pattern as ignore, with nothing to bind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM results";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row; the 0 branch only covers an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count(final int type, final int masterId) {
    // Counts ignored rows as well, since the query has no ignored filter.
    final String _sql = "SELECT COUNT(*) FROM results WHERE type = ? AND masterId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, masterId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Result> getResults() {
    // Returns every row, ignored ones included, with no ordering clause.
    final String _sql = "SELECT * FROM results";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name once, before the loop; a missing column throws instead of
      // reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterId");
      final int _cursorIndexOfIgnored = CursorUtil.getColumnIndexOrThrow(_cursor, "ignored");
      // Sized to the row count so the list does not regrow while filling.
      final List<Result> _result = new ArrayList<Result>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Result _item;
        _item = new Result();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpSessionId;
        _tmpSessionId = _cursor.getInt(_cursorIndexOfSessionId);
        _item.setSessionId(_tmpSessionId);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final long _tmpTimestamp;
        // timestamp is read as a long; the other number columns are read as int.
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpMasterId;
        _tmpMasterId = _cursor.getInt(_cursorIndexOfMasterId);
        _item.setMasterId(_tmpMasterId);
        final boolean _tmpIgnored;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIgnored);
        // Any non-zero value reads back as true.
        _tmpIgnored = _tmp != 0;
        _item.setIgnored(_tmpIgnored);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The results of one master's given sessions that still count, i.e. were not ignored by a
   * challenge restart.
   */
  @Override
  public List<Result> getResults(final int type, final int masterId, final List<Integer> sessionIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The ignored = 0 filter is what hides results flagged by either ignore method.
    _stringBuilder.append("SELECT * FROM results WHERE type = ? AND masterId = ? AND ignored = 0 AND sessionId IN (");
    final int _inputSize = sessionIds.size();
    // An empty sessionIds list gives "IN ()", so the method returns an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Two fixed arguments plus one per session id: three ids make five bindings.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, masterId);
    _argIndex = 3;
    for (Integer _item_1 : sessionIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // The assertion runs after binding, just before the query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterId");
      final int _cursorIndexOfIgnored = CursorUtil.getColumnIndexOrThrow(_cursor, "ignored");
      final List<Result> _result = new ArrayList<Result>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Result _item;
        _item = new Result();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpSessionId;
        _tmpSessionId = _cursor.getInt(_cursorIndexOfSessionId);
        _item.setSessionId(_tmpSessionId);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpMasterId;
        _tmpMasterId = _cursor.getInt(_cursorIndexOfMasterId);
        _item.setMasterId(_tmpMasterId);
        final boolean _tmpIgnored;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIgnored);
        _tmpIgnored = _tmp != 0;
        _item.setIgnored(_tmpIgnored);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<Result>> getAllResults() {
    final String _sql = "SELECT * FROM results";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle runs the query on each subscription; the statement is acquired once,
    // when getAllResults is called, and released only in the callable's finalize, so repeated
    // subscriptions reuse it.
    return RxRoom.createSingle(new Callable<List<Result>>() {
      @Override
      public List<Result> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterId");
          final int _cursorIndexOfIgnored = CursorUtil.getColumnIndexOrThrow(_cursor, "ignored");
          final List<Result> _result = new ArrayList<Result>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Result _item;
            _item = new Result();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpSessionId;
            _tmpSessionId = _cursor.getInt(_cursorIndexOfSessionId);
            _item.setSessionId(_tmpSessionId);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpMasterId;
            _tmpMasterId = _cursor.getInt(_cursorIndexOfMasterId);
            _item.setMasterId(_tmpMasterId);
            final boolean _tmpIgnored;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIgnored);
            _tmpIgnored = _tmp != 0;
            _item.setIgnored(_tmpIgnored);
            _result.add(_item);
          }
          // Always returns a list, empty when the table has no rows, never null.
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
  public Flowable<List<Result>> listenResults() {
    final String _sql = "SELECT * FROM results";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlowable watches "results" through the invalidation tracker and re-runs the callable
    // after every change, emitting the whole table again; false means the query is not wrapped in
    // a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"results"}, new Callable<List<Result>>() {
      @Override
      public List<Result> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterId");
          final int _cursorIndexOfIgnored = CursorUtil.getColumnIndexOrThrow(_cursor, "ignored");
          // Each emission builds a new list, so a list already emitted is not changed by later
          // writes.
          final List<Result> _result = new ArrayList<Result>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Result _item;
            _item = new Result();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpSessionId;
            _tmpSessionId = _cursor.getInt(_cursorIndexOfSessionId);
            _item.setSessionId(_tmpSessionId);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpMasterId;
            _tmpMasterId = _cursor.getInt(_cursorIndexOfMasterId);
            _item.setMasterId(_tmpMasterId);
            final boolean _tmpIgnored;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIgnored);
            _tmpIgnored = _tmp != 0;
            _item.setIgnored(_tmpIgnored);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the callable is collected, not after each emission, because every table
        // change reuses the same statement.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Result needs no type converters, so AppDatabase_Impl registers an empty list for this DAO.
    return Collections.emptyList();
  }
}
