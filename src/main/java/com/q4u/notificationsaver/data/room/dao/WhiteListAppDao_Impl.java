/*
 * Stores and reads the app whitelist in the whiteList_apps table, with one row per package holding
 * a display name and a checked flag kept as 1 or 0. Two write objects are built once in the
 * constructor and reused: an insert adapter for whole rows and a shared UPDATE statement for the
 * flag alone. Each write runs in its own transaction on the injected RoomDatabase. Both reads map
 * every cursor row into a new WhiteListApp by column name.
 */
package com.q4u.notificationsaver.data.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.q4u.notificationsaver.data.room.entity.WhiteListApp;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WhiteListAppDao_Impl implements WhiteListAppDao {
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE text and the binding of a WhiteListApp's fields to its three
   * placeholders, in column order.
   */
  private final EntityInsertionAdapter __insertionAdapterOfWhiteListApp;

  /**
   * Reusable UPDATE statement. Each acquire must be paired with a release, as
   * updateWhiteListAppStatus does, so that later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  public WhiteListAppDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWhiteListApp = new EntityInsertionAdapter<WhiteListApp>(__db) {
      @Override
      public String createQuery() {
        // packageName is the table's primary key, so inserting a package that is already stored
        // replaces its row. Two inserts for the same package leave one row with the second call's
        // values.
        return "INSERT OR REPLACE INTO `whiteList_apps`(`appName`,`isChecked`,`packageName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WhiteListApp value) {
        if (value.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.name);
        }
        final int _tmp;
        // The boolean is written as 1 or 0, and the reads turn any nonzero value back into true.
        _tmp = value.isChk ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // A null packageName binds NULL into a NOT NULL column, so the insert fails instead of
        // storing the row.
        if (value.packageName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.packageName);
        }
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE whiteList_apps SET isChecked=? WHERE packageName=?";
        return _query;
      }
    };
  }

  @Override
  public void insertNewNotification(WhiteListApp notification) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWhiteListApp.insert(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateWhiteListAppStatus(boolean value, String pkgName) {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it is returned even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = value ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      // A null pkgName makes the WHERE clause compare against NULL, which matches no row in SQL,
      // so nothing changes.
      if (pkgName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pkgName);
      }
      // The number of changed rows is discarded. A package with no row updates nothing and raises
      // no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  @Override
  public Single<List<WhiteListApp>> fetchWhiteList() {
    final String _sql = "SELECT * FROM whiteList_apps";
    // The query is bound here but runs only inside the callable. The Single therefore reads the
    // table again on each subscription, on the subscribing thread.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<WhiteListApp>>() {
      @Override
      public List<WhiteListApp> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indices are looked up by name once per query. getColumnIndexOrThrow throws if a column
          // is missing.
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("appName");
          final int _cursorIndexOfIsChk = _cursor.getColumnIndexOrThrow("isChecked");
          final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
          // An empty table gives an empty list, never null.
          final List<WhiteListApp> _result = new ArrayList<WhiteListApp>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WhiteListApp _item;
            _item = new WhiteListApp();
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsChk);
            _item.isChk = _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _item.packageName = null;
            } else {
              _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
            }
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
  public List<WhiteListApp> fetchBlackListedApp(boolean value) {
    // Selects rows whose isChecked equals the argument; for example, true binds 1 and returns
    // every checked app. Unlike fetchWhiteList, it runs at once on the calling thread.
    final String _sql = "SELECT * FROM whiteList_apps WHERE isChecked=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = value ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("appName");
      final int _cursorIndexOfIsChk = _cursor.getColumnIndexOrThrow("isChecked");
      final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
      final List<WhiteListApp> _result = new ArrayList<WhiteListApp>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WhiteListApp _item;
        _item = new WhiteListApp();
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChk);
        _item.isChk = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _item.packageName = null;
        } else {
          _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object is released after the cursor closes, whether the mapping finished or
      // threw.
      _statement.release();
    }
  }
}
