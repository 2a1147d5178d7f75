/*
 * Stores and reads PurchaseRecord rows in the `purchases` table of a Room database, implementing
 * PurchaseDao. The constructor builds one statement adapter or shared statement per kind of write,
 * all tied to the same RoomDatabase. The methods then either run at once on the calling thread
 * (the Direct writes, deleteIOS, deleteSync, the List queries and the counts) or return RxJava
 * Completable, Maybe, Single or Flowable objects that do the work only when subscribed. Every
 * write opens a transaction, marks it successful only after the statement returns, and ends it in
 * a finally block, so an exception rolls the write back. Every read turns each cursor row into a
 * new PurchaseRecord, reading the 0/1 integer columns back as booleans. Rows are split by the
 * `local` column: local == 1 rows are read and deleted by the BillingLocal methods, local == 0
 * rows by the Sync methods and the filtered queries.
 */
package uk.co.telnetro.fiveMinYoga.api.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import uk.co.telnetro.fiveMinYoga.api.room.entities.PurchaseRecord;

/**
 * The adapters and shared statements below are built once per instance and reused by every call.
 * Their SQL column lists and bind indices must stay in step with each other and with the cursor
 * mapping in the query methods.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchaseDao_Impl implements PurchaseDao {
  // The database that every adapter, shared statement and query runs against; every transaction
  // here is begun and ended on it.
  private final RoomDatabase db;

  // Insert adapter using INSERT OR REPLACE: a row that conflicts with an existing one, for example
  // on the same id, replaces that row. Used by both insert methods and by insertDirect.
  private final EntityInsertionAdapter<PurchaseRecord> __insertionAdapterOfPurchaseRecord;

  // Insert adapter using INSERT OR IGNORE: a conflicting row is skipped rather than replacing the
  // stored one. Only insertWithIgnore uses it.
  private final EntityInsertionAdapter<PurchaseRecord> __insertionAdapterOfPurchaseRecord_1;

  // Deletes by id alone; every other field of the record passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<PurchaseRecord> __deletionAdapterOfPurchaseRecord;

  // Rewrites every column of the row whose id matches the record's id.
  private final EntityDeletionOrUpdateAdapter<PurchaseRecord> __updateAdapterOfPurchaseRecord;

  // Each shared statement is compiled once and then handed out through acquire and taken back
  // through release, so repeated calls reuse the same compiled SQL.
  private final SharedSQLiteStatement __preparedStmtOfDeleteIOS;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSync;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBillingLocal;

  public PurchaseDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // REPLACE-on-conflict insert: the whole record is written in one statement.
    this.__insertionAdapterOfPurchaseRecord = new EntityInsertionAdapter<PurchaseRecord>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so a record whose id was never set is not stored
        // under key 0 and the database is left to choose the key. Any other id is stored as given.
        // The column order here fixes parameter indices 1 to 14 used in bind.
        return "INSERT OR REPLACE INTO `purchases` (`type`,`productId`,`token`,`verified`,`autoRenewing`,`offline`,`nextSyncPeriod`,`permanent`,`purchaseTime`,`startTime`,`expiryTime`,`local`,`iOS`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PurchaseRecord value) {
        // Android's bindString does not accept null, so each nullable String column is checked
        // first and bound with bindNull instead.
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        final int _tmp;
        // Booleans are stored as the integers 1 and 0. The query methods read them back with `!=
        // 0`.
        _tmp = value.isVerified() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAutoRenewing() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isOffline() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        // Long columns are bound unchanged, with no conversion.
        stmt.bindLong(7, value.getNextSyncPeriod());
        final int _tmp_3;
        _tmp_3 = value.isPermanent() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        stmt.bindLong(9, value.getPurchaseTime());
        stmt.bindLong(10, value.getStartTime());
        stmt.bindLong(11, value.getExpiryTime());
        final int _tmp_4;
        _tmp_4 = value.isLocal() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isIOS() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        // Index 14 is the id, which passes through the nullif in the SQL above. An id of 0
        // therefore becomes NULL.
        stmt.bindLong(14, value.getId());
      }
    };
    // Same column list and bindings as the REPLACE adapter; only the conflict clause differs. A
    // change to one adapter must be made to the other.
    this.__insertionAdapterOfPurchaseRecord_1 = new EntityInsertionAdapter<PurchaseRecord>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE keeps the stored row when a conflict occurs, and the new record is dropped
        // without an error.
        return "INSERT OR IGNORE INTO `purchases` (`type`,`productId`,`token`,`verified`,`autoRenewing`,`offline`,`nextSyncPeriod`,`permanent`,`purchaseTime`,`startTime`,`expiryTime`,`local`,`iOS`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PurchaseRecord value) {
        // Binding matches the REPLACE adapter index for index: 1 to 3 are the nullable strings, 4
        // to 13 the flags, times and sync period, and 14 the id.
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        final int _tmp;
        _tmp = value.isVerified() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAutoRenewing() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isOffline() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        stmt.bindLong(7, value.getNextSyncPeriod());
        final int _tmp_3;
        _tmp_3 = value.isPermanent() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        stmt.bindLong(9, value.getPurchaseTime());
        stmt.bindLong(10, value.getStartTime());
        stmt.bindLong(11, value.getExpiryTime());
        final int _tmp_4;
        _tmp_4 = value.isLocal() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isIOS() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        // The id is passed to nullif(?, 0) here too, so id 0 is inserted as NULL.
        stmt.bindLong(14, value.getId());
      }
    };
    this.__deletionAdapterOfPurchaseRecord = new EntityDeletionOrUpdateAdapter<PurchaseRecord>(__db) {
      @Override
      protected String createQuery() {
        // Matches on id only, so a record whose id has no row deletes nothing and raises no error.
        return "DELETE FROM `purchases` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PurchaseRecord value) {
        // The only parameter is the id of the record being deleted.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPurchaseRecord = new EntityDeletionOrUpdateAdapter<PurchaseRecord>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT means a constraint failure throws out of the statement, and the caller's
        // transaction then rolls back. `id` is also set, but to the same value used in the WHERE
        // clause, so the key never changes.
        return "UPDATE OR ABORT `purchases` SET `type` = ?,`productId` = ?,`token` = ?,`verified` = ?,`autoRenewing` = ?,`offline` = ?,`nextSyncPeriod` = ?,`permanent` = ?,`purchaseTime` = ?,`startTime` = ?,`expiryTime` = ?,`local` = ?,`iOS` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PurchaseRecord value) {
        // Indices 1 to 14 follow the SET list in the same order as the insert adapters.
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        final int _tmp;
        _tmp = value.isVerified() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAutoRenewing() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isOffline() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        stmt.bindLong(7, value.getNextSyncPeriod());
        final int _tmp_3;
        _tmp_3 = value.isPermanent() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        stmt.bindLong(9, value.getPurchaseTime());
        stmt.bindLong(10, value.getStartTime());
        stmt.bindLong(11, value.getExpiryTime());
        final int _tmp_4;
        _tmp_4 = value.isLocal() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isIOS() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        // Index 14 fills `id = ?` in SET and index 15 fills the WHERE clause. Both get the same
        // id, so a record with no matching row changes nothing.
        stmt.bindLong(14, value.getId());
        stmt.bindLong(15, value.getId());
      }
    };
    this.__preparedStmtOfDeleteIOS = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only synced rows (local == 0) that are flagged iOS; local rows survive even when
        // their iOS flag is set.
        final String _query = "DELETE FROM purchases WHERE local == 0 AND iOS == 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every synced row whatever its iOS or permanent flags; local rows are kept.
        final String _query = "DELETE FROM purchases WHERE local == 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBillingLocal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The reverse of the DeleteSync statement: only local == 1 rows are removed.
        final String _query = "DELETE FROM purchases WHERE local == 1";
        return _query;
      }
    };
  }

  // Nothing runs until the Completable is subscribed, and each subscription inserts again. The
  // REPLACE adapter means an existing row with the same key is overwritten, and the Completable
  // completes with no value.
  @Override
  public Completable insert(final PurchaseRecord purchaseRecord) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction wraps a single insert so that a failure in bind or execution leaves the
        // table unchanged.
        db.beginTransaction();
        try {
          __insertionAdapterOfPurchaseRecord.insert(purchaseRecord);
          // Marked successful only after the insert returns. If insert throws, endTransaction in
          // finally rolls back and the error reaches the subscriber.
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  // Returns the row ids as boxed Longs, one per record in list order. Because the array itself is
  // never null, the Maybe emits a value rather than completing empty, and an empty list yields a
  // zero-length array.
  @Override
  public Maybe<Long[]> insert(final List<PurchaseRecord> purchaseRecords) {
    return Maybe.fromCallable(new Callable<Long[]>() {
      @Override
      public Long[] call() throws Exception {
        db.beginTransaction();
        try {
          // All records go in within one transaction, so one failing record rolls back the whole
          // list.
          Long[] _result = __insertionAdapterOfPurchaseRecord.insertAndReturnIdsArrayBox(purchaseRecords);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  // Runs at once on the calling thread, with REPLACE semantics like insert. Room refuses the
  // transaction on the main thread unless main-thread queries were allowed when the database was
  // built.
  @Override
  public long[] insertDirect(final List<PurchaseRecord> purchaseRecords) {
    // Room checks here that the call is not made from inside a suspending transaction before this
    // method opens its own.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns primitive row ids in list order, for example two new records could give an array
      // like {5, 6}.
      long[] _result = __insertionAdapterOfPurchaseRecord.insertAndReturnIdsArray(purchaseRecords);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // Same as insertDirect except conflicts keep the stored row. For a skipped record the returned
  // array holds -1 at that position, so callers can tell new rows from ignored ones by index.
  @Override
  public long[] insertWithIgnore(final List<PurchaseRecord> purchaseRecords) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Uses the IGNORE adapter; the whole list is still applied in one transaction.
      long[] _result = __insertionAdapterOfPurchaseRecord_1.insertAndReturnIdsArray(purchaseRecords);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // Deletes each record by its id within one transaction. Records whose id matches no row are
  // skipped silently, and an empty list commits an empty transaction.
  @Override
  public void deleteDirect(final List<PurchaseRecord> purchaseRecords) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handleMultiple runs the delete once per record, reusing the same compiled statement.
      __deletionAdapterOfPurchaseRecord.handleMultiple(purchaseRecords);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Deferred like insert: each subscription applies the updates for every record in one
  // transaction. A record whose id is absent updates nothing.
  @Override
  public Completable update(final List<PurchaseRecord> purchaseRecords) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // If any update hits a constraint, OR ABORT throws, the transaction is not marked
          // successful, and all earlier updates in the list are rolled back.
          __updateAdapterOfPurchaseRecord.handleMultiple(purchaseRecords);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  // Synchronous form of update, run on the caller's thread with the same all-or-nothing rule for
  // the list.
  @Override
  public void updateDirect(final List<PurchaseRecord> purchaseRecords) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfPurchaseRecord.handleMultiple(purchaseRecords);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Removes synced iOS rows at once on the calling thread. The count of deleted rows from
  // executeUpdateDelete is not returned.
  @Override
  public void deleteIOS() {
    db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins. The outer finally then
    // releases it even if beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIOS.acquire();
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // The delete commits only if executeUpdateDelete returns normally.
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      // Releasing hands the statement back to its SharedSQLiteStatement so the next call can reuse
      // it.
      __preparedStmtOfDeleteIOS.release(_stmt);
    }
  }

  // Clears all synced rows at once; countSync uses the same local == 0 filter and returns 0
  // straight after.
  @Override
  public void deleteSync() {
    db.assertNotSuspendingTransaction();
    // Acquire, then transaction, then release, in the same nesting as deleteIOS.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSync.acquire();
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSync.release(_stmt);
    }
  }

  // Deferred delete of local rows, run on whatever thread subscribes. Unlike the synchronous
  // deletes it makes no suspending-transaction check.
  @Override
  public Completable deleteBillingLocal() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired inside call, so each subscription acquires and releases it on
        // its own.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBillingLocal.acquire();
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return null;
          } finally {
            db.endTransaction();
          }
        } finally {
          // Released in the outer finally, after the transaction has ended, whether or not the
          // delete succeeded.
          __preparedStmtOfDeleteBillingLocal.release(_stmt);
        }
      }
    });
  }

  // Reads the whole table synchronously. With no ORDER BY, row order is whatever the database
  // returns. An empty table gives an empty list, never null.
  @Override
  public List<PurchaseRecord> getPurchases() {
    final String _sql = "SELECT * FROM purchases";
    // Takes a query object from Room's pool for zero arguments; it is returned to the pool in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // The false argument leaves the cursor as is instead of copying it into memory first, and no
    // cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // if a column is missing, so a table that lacks a field fails here instead of yielding wrong
      // values.
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfAutoRenewing = CursorUtil.getColumnIndexOrThrow(_cursor, "autoRenewing");
      final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
      final int _cursorIndexOfNextSyncPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "nextSyncPeriod");
      final int _cursorIndexOfPermanent = CursorUtil.getColumnIndexOrThrow(_cursor, "permanent");
      final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseTime");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTime");
      final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
      final int _cursorIndexOfIOS = CursorUtil.getColumnIndexOrThrow(_cursor, "iOS");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is sized from the cursor's row count to avoid regrowing while rows are added.
      final List<PurchaseRecord> _result = new ArrayList<PurchaseRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PurchaseRecord _item;
        _item = new PurchaseRecord();
        final String _tmpType;
        // String columns keep SQL NULL as Java null rather than turning it into an empty string.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        _item.setProductId(_tmpProductId);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _item.setToken(_tmpToken);
        final boolean _tmpVerified;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVerified);
        // Any nonzero value counts as true, so a stored 2 would read back as true just like 1.
        _tmpVerified = _tmp != 0;
        _item.setVerified(_tmpVerified);
        final boolean _tmpAutoRenewing;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAutoRenewing);
        _tmpAutoRenewing = _tmp_1 != 0;
        _item.setAutoRenewing(_tmpAutoRenewing);
        final boolean _tmpOffline;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOffline);
        _tmpOffline = _tmp_2 != 0;
        _item.setOffline(_tmpOffline);
        final long _tmpNextSyncPeriod;
        // Long columns are read straight into the record with no conversion.
        _tmpNextSyncPeriod = _cursor.getLong(_cursorIndexOfNextSyncPeriod);
        _item.setNextSyncPeriod(_tmpNextSyncPeriod);
        final boolean _tmpPermanent;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPermanent);
        _tmpPermanent = _tmp_3 != 0;
        _item.setPermanent(_tmpPermanent);
        final long _tmpPurchaseTime;
        _tmpPurchaseTime = _cursor.getLong(_cursorIndexOfPurchaseTime);
        _item.setPurchaseTime(_tmpPurchaseTime);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final long _tmpExpiryTime;
        _tmpExpiryTime = _cursor.getLong(_cursorIndexOfExpiryTime);
        _item.setExpiryTime(_tmpExpiryTime);
        final boolean _tmpLocal;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfLocal);
        _tmpLocal = _tmp_4 != 0;
        _item.setLocal(_tmpLocal);
        final boolean _tmpIOS;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIOS);
        _tmpIOS = _tmp_5 != 0;
        _item.setIOS(_tmpIOS);
        final long _tmpId;
        // The id is read from the stored row, so records returned here can be passed to update or
        // deleteDirect, which match by id.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, so the pooled query is not
      // reused while this cursor still holds it.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns synced rows matching both flags exactly. For example query(true, false) binds 1 and 0
  // and returns rows with local 0, permanent 1 and iOS 0.
  @Override
  public List<PurchaseRecord> query(final boolean permanent, final boolean iOS) {
    // The local == 0 filter is fixed in the SQL; only the permanent and iOS values are supplied by
    // the caller.
    final String _sql = "SELECT * FROM purchases WHERE local == 0 AND permanent == ? AND iOS == ?";
    // The second argument, 2, is the number of placeholders; parameters are then bound from index
    // 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    // Booleans are turned into 1 or 0 to match how the insert and update adapters store them.
    _tmp = permanent ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = iOS ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread, like getPurchases.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfAutoRenewing = CursorUtil.getColumnIndexOrThrow(_cursor, "autoRenewing");
      final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
      final int _cursorIndexOfNextSyncPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "nextSyncPeriod");
      final int _cursorIndexOfPermanent = CursorUtil.getColumnIndexOrThrow(_cursor, "permanent");
      final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseTime");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTime");
      final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
      final int _cursorIndexOfIOS = CursorUtil.getColumnIndexOrThrow(_cursor, "iOS");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The row mapping below is the same as in getPurchases, with only the temporary names
      // shifted.
      final List<PurchaseRecord> _result = new ArrayList<PurchaseRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PurchaseRecord _item;
        _item = new PurchaseRecord();
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        _item.setProductId(_tmpProductId);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _item.setToken(_tmpToken);
        final boolean _tmpVerified;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVerified);
        // As in getPurchases, any nonzero stored value reads back as true.
        _tmpVerified = _tmp_2 != 0;
        _item.setVerified(_tmpVerified);
        final boolean _tmpAutoRenewing;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAutoRenewing);
        _tmpAutoRenewing = _tmp_3 != 0;
        _item.setAutoRenewing(_tmpAutoRenewing);
        final boolean _tmpOffline;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfOffline);
        _tmpOffline = _tmp_4 != 0;
        _item.setOffline(_tmpOffline);
        final long _tmpNextSyncPeriod;
        _tmpNextSyncPeriod = _cursor.getLong(_cursorIndexOfNextSyncPeriod);
        _item.setNextSyncPeriod(_tmpNextSyncPeriod);
        final boolean _tmpPermanent;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPermanent);
        _tmpPermanent = _tmp_5 != 0;
        _item.setPermanent(_tmpPermanent);
        final long _tmpPurchaseTime;
        _tmpPurchaseTime = _cursor.getLong(_cursorIndexOfPurchaseTime);
        _item.setPurchaseTime(_tmpPurchaseTime);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final long _tmpExpiryTime;
        _tmpExpiryTime = _cursor.getLong(_cursorIndexOfExpiryTime);
        _item.setExpiryTime(_tmpExpiryTime);
        final boolean _tmpLocal;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLocal);
        _tmpLocal = _tmp_6 != 0;
        _item.setLocal(_tmpLocal);
        final boolean _tmpIOS;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIOS);
        _tmpIOS = _tmp_7 != 0;
        _item.setIOS(_tmpIOS);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // An empty result gives an empty list rather than null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns synced rows that are verified, offline or both, synchronously.
  @Override
  public List<PurchaseRecord> queryVerifiedOrOffline() {
    // The OR is in brackets so local == 0 applies to both branches. A row with local 1 and
    // verified 1 is therefore left out.
    final String _sql = "SELECT * FROM purchases WHERE local == 0 AND (verified == 1 OR offline == 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // Same synchronous cursor handling as getPurchases, with the query object released in finally.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfAutoRenewing = CursorUtil.getColumnIndexOrThrow(_cursor, "autoRenewing");
      final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
      final int _cursorIndexOfNextSyncPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "nextSyncPeriod");
      final int _cursorIndexOfPermanent = CursorUtil.getColumnIndexOrThrow(_cursor, "permanent");
      final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseTime");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTime");
      final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
      final int _cursorIndexOfIOS = CursorUtil.getColumnIndexOrThrow(_cursor, "iOS");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The mapping here matches the other queries, so all of them produce records of the same
      // shape.
      final List<PurchaseRecord> _result = new ArrayList<PurchaseRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PurchaseRecord _item;
        _item = new PurchaseRecord();
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        _item.setProductId(_tmpProductId);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _item.setToken(_tmpToken);
        final boolean _tmpVerified;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVerified);
        // A verified value of 0 reads as false even though the row matched through its offline
        // flag.
        _tmpVerified = _tmp != 0;
        _item.setVerified(_tmpVerified);
        final boolean _tmpAutoRenewing;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAutoRenewing);
        _tmpAutoRenewing = _tmp_1 != 0;
        _item.setAutoRenewing(_tmpAutoRenewing);
        final boolean _tmpOffline;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOffline);
        _tmpOffline = _tmp_2 != 0;
        _item.setOffline(_tmpOffline);
        final long _tmpNextSyncPeriod;
        _tmpNextSyncPeriod = _cursor.getLong(_cursorIndexOfNextSyncPeriod);
        _item.setNextSyncPeriod(_tmpNextSyncPeriod);
        final boolean _tmpPermanent;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPermanent);
        _tmpPermanent = _tmp_3 != 0;
        _item.setPermanent(_tmpPermanent);
        final long _tmpPurchaseTime;
        _tmpPurchaseTime = _cursor.getLong(_cursorIndexOfPurchaseTime);
        _item.setPurchaseTime(_tmpPurchaseTime);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final long _tmpExpiryTime;
        _tmpExpiryTime = _cursor.getLong(_cursorIndexOfExpiryTime);
        _item.setExpiryTime(_tmpExpiryTime);
        final boolean _tmpLocal;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfLocal);
        _tmpLocal = _tmp_4 != 0;
        _item.setLocal(_tmpLocal);
        final boolean _tmpIOS;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIOS);
        _tmpIOS = _tmp_5 != 0;
        _item.setIOS(_tmpIOS);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns local rows as a Single. The query runs each time the Single is subscribed, not when
  // this method is called.
  @Override
  public Single<List<PurchaseRecord>> queryBillingLocal() {
    final String _sql = "SELECT * FROM purchases WHERE local == 1";
    // The query object is acquired now but released only in finalize below, since it must survive
    // until the Single has been subscribed, perhaps more than once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle runs call on subscription. Because the list is never null, the Single
    // emits an empty list when there are no local rows.
    return RxRoom.createSingle(new Callable<List<PurchaseRecord>>() {
      @Override
      public List<PurchaseRecord> call() throws Exception {
        // This is the only point where the database is read; the cursor is closed after each run
        // while the query object is kept.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
          final int _cursorIndexOfAutoRenewing = CursorUtil.getColumnIndexOrThrow(_cursor, "autoRenewing");
          final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
          final int _cursorIndexOfNextSyncPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "nextSyncPeriod");
          final int _cursorIndexOfPermanent = CursorUtil.getColumnIndexOrThrow(_cursor, "permanent");
          final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseTime");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTime");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
          final int _cursorIndexOfIOS = CursorUtil.getColumnIndexOrThrow(_cursor, "iOS");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Mapping is the same as the synchronous queries.
          final List<PurchaseRecord> _result = new ArrayList<PurchaseRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PurchaseRecord _item;
            _item = new PurchaseRecord();
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            _item.setProductId(_tmpProductId);
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            _item.setToken(_tmpToken);
            final boolean _tmpVerified;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVerified);
            _tmpVerified = _tmp != 0;
            _item.setVerified(_tmpVerified);
            final boolean _tmpAutoRenewing;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAutoRenewing);
            _tmpAutoRenewing = _tmp_1 != 0;
            _item.setAutoRenewing(_tmpAutoRenewing);
            final boolean _tmpOffline;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfOffline);
            _tmpOffline = _tmp_2 != 0;
            _item.setOffline(_tmpOffline);
            final long _tmpNextSyncPeriod;
            _tmpNextSyncPeriod = _cursor.getLong(_cursorIndexOfNextSyncPeriod);
            _item.setNextSyncPeriod(_tmpNextSyncPeriod);
            final boolean _tmpPermanent;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPermanent);
            _tmpPermanent = _tmp_3 != 0;
            _item.setPermanent(_tmpPermanent);
            final long _tmpPurchaseTime;
            _tmpPurchaseTime = _cursor.getLong(_cursorIndexOfPurchaseTime);
            _item.setPurchaseTime(_tmpPurchaseTime);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final long _tmpExpiryTime;
            _tmpExpiryTime = _cursor.getLong(_cursorIndexOfExpiryTime);
            _item.setExpiryTime(_tmpExpiryTime);
            final boolean _tmpLocal;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfLocal);
            _tmpLocal = _tmp_4 != 0;
            _item.setLocal(_tmpLocal);
            final boolean _tmpIOS;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIOS);
            _tmpIOS = _tmp_5 != 0;
            _item.setIOS(_tmpIOS);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, so a repeated subscription can run the same query
          // object again.
          _cursor.close();
        }
      }

      // Releases the pooled query object once the callable is garbage-collected, the only point
      // where it is known not to run again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the full table as a list and emits again each time Room reports a change to `purchases`.
  @Override
  public Flowable<List<PurchaseRecord>> listenPurchases() {
    final String _sql = "SELECT * FROM purchases";
    // As in queryBillingLocal, the query object is kept until the callable is finalized, because
    // the Flowable may re-run it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means the re-query does not run inside a transaction. The table name
    // array is what Room watches: a write through any method here that changes `purchases` makes
    // the Flowable query again and emit a new list.
    return RxRoom.createFlowable(db, false, new String[]{"purchases"}, new Callable<List<PurchaseRecord>>() {
      @Override
      public List<PurchaseRecord> call() throws Exception {
        // Called once at subscription and once after each change notice, each time reading the
        // table afresh.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
          final int _cursorIndexOfAutoRenewing = CursorUtil.getColumnIndexOrThrow(_cursor, "autoRenewing");
          final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
          final int _cursorIndexOfNextSyncPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "nextSyncPeriod");
          final int _cursorIndexOfPermanent = CursorUtil.getColumnIndexOrThrow(_cursor, "permanent");
          final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseTime");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTime");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
          final int _cursorIndexOfIOS = CursorUtil.getColumnIndexOrThrow(_cursor, "iOS");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Each emission gets a new list and new record objects, so earlier emissions are not
          // altered by later ones.
          final List<PurchaseRecord> _result = new ArrayList<PurchaseRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PurchaseRecord _item;
            _item = new PurchaseRecord();
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            _item.setProductId(_tmpProductId);
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            _item.setToken(_tmpToken);
            final boolean _tmpVerified;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVerified);
            _tmpVerified = _tmp != 0;
            _item.setVerified(_tmpVerified);
            final boolean _tmpAutoRenewing;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAutoRenewing);
            _tmpAutoRenewing = _tmp_1 != 0;
            _item.setAutoRenewing(_tmpAutoRenewing);
            final boolean _tmpOffline;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfOffline);
            _tmpOffline = _tmp_2 != 0;
            _item.setOffline(_tmpOffline);
            final long _tmpNextSyncPeriod;
            _tmpNextSyncPeriod = _cursor.getLong(_cursorIndexOfNextSyncPeriod);
            _item.setNextSyncPeriod(_tmpNextSyncPeriod);
            final boolean _tmpPermanent;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPermanent);
            _tmpPermanent = _tmp_3 != 0;
            _item.setPermanent(_tmpPermanent);
            final long _tmpPurchaseTime;
            _tmpPurchaseTime = _cursor.getLong(_cursorIndexOfPurchaseTime);
            _item.setPurchaseTime(_tmpPurchaseTime);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final long _tmpExpiryTime;
            _tmpExpiryTime = _cursor.getLong(_cursorIndexOfExpiryTime);
            _item.setExpiryTime(_tmpExpiryTime);
            final boolean _tmpLocal;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfLocal);
            _tmpLocal = _tmp_4 != 0;
            _item.setLocal(_tmpLocal);
            final boolean _tmpIOS;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIOS);
            _tmpIOS = _tmp_5 != 0;
            _item.setIOS(_tmpIOS);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor from each run is closed here; the query object stays alive for the next
          // change.
          _cursor.close();
        }
      }

      // Release here is tied to garbage collection of the callable, not to cancelling the
      // subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts every row, local and synced, synchronously.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM purchases";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // COUNT(*) returns exactly one row, even for an empty table.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      // The fallback of 0 only applies if the cursor has no first row.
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

  // Counts iOS rows whatever their local flag. This filter is wider than deleteIOS, which only
  // removes synced iOS rows, so the count can stay above 0 after that delete.
  @Override
  public int countIOS() {
    final String _sql = "SELECT COUNT(*) FROM purchases WHERE iOS == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // Same single-row read as count.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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

  // Counts synced rows using the same filter as deleteSync.
  @Override
  public int countSync() {
    final String _sql = "SELECT COUNT(*) FROM purchases WHERE local == 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // Same single-row read as count: one row from COUNT(*), falling back to 0 if the cursor has
    // none.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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

  // Every column maps directly to a String, long or boolean, so Room needs no type converters for
  // this DAO and the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
