/*
 * Implements GroupDao over a RoomDatabase with hand-bound SQLite statements. Each write reuses a
 * SharedSQLiteStatement: acquire it, bind arguments from index 1, run it inside a transaction,
 * then end the transaction and release the statement in finally, so an exception rolls back and
 * still frees the statement. Each read binds its arguments into a pooled RoomSQLiteQuery at call
 * time and returns a Single whose Callable opens a cursor, maps rows and closes it. Single-row
 * reads turn an empty or NULL result into EmptyResultSetException, while the list read returns an
 * empty list.
 */
package com.q4u.notificationsaver.data.room.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.q4u.notificationsaver.data.room.entity.GroupEntity;
import com.q4u.notificationsaver.data.room.typeconverters.TypeConverterGroup;
import com.q4u.notificationsaver.ui.manage_groups.model.GroupList;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupDao_Impl implements GroupDao {
  // Opens transactions, compiles statements and runs queries for every method here.
  private final RoomDatabase __db;

  // Builds and reuses the INSERT OR REPLACE statement that insertGroup runs.
  private final EntityInsertionAdapter __insertionAdapterOfGroupEntity;

  // Converts groupItems between ArrayList<GroupList> and the stored column string in both directions.
  private final TypeConverterGroup __typeConverterGroup = new TypeConverterGroup();

  // A SharedSQLiteStatement compiles its SQL once and hands back the same statement on acquire
  // while no other caller holds it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupItemsByGroupName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGroup;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupByGroupName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteApp;

  // Only the statement holders are created here; their SQL is compiled on first acquire.
  public GroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupEntity = new EntityInsertionAdapter<GroupEntity>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes bind indexes 1 to 3 in bind below.
        return "INSERT OR REPLACE INTO `table_group`(`groupId`,`groupName`,`groupItems`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupEntity value) {
        // bindString rejects null, so null fields are bound explicitly as SQL NULL.
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupName());
        }
        final String _tmp;
        // groupItems is stored in the converter's string form; if the converter returns null, the
        // column gets NULL.
        _tmp = __typeConverterGroup.fromGroupList(value.getGroupItems());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfUpdateGroupItemsByGroupName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE table_group SET groupItems=? WHERE groupName=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_group WHERE groupId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGroupByGroupName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_group WHERE groupName=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteApp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_group WHERE groupId=?";
        return _query;
      }
    };
  }

  @Override
  public void insertGroup(GroupEntity groupEntity) {
    // Without reaching setTransactionSuccessful, endTransaction rolls the insert back, so it is
    // all or nothing.
    __db.beginTransaction();
    try {
      // The adapter acquires its statement, fills it through bind above, executes it and releases
      // it.
      __insertionAdapterOfGroupEntity.insert(groupEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGroupItemsByGroupName(String groupItems, String groupName) {
    // Released in finally only after endTransaction, so the statement stays reserved for the whole
    // write.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupItemsByGroupName.acquire();
    __db.beginTransaction();
    try {
      // Indexes follow the ? order in the SQL: 1 is groupItems and 2 is groupName. Swapping them
      // would write the name into the items column.
      int _argIndex = 1;
      if (groupItems == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, groupItems);
      }
      _argIndex = 2;
      if (groupName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, groupName);
      }
      // Updates every row with that name; matching zero rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupItemsByGroupName.release(_stmt);
    }
  }

  @Override
  public void deleteGroup(String groupID) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroup.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (groupID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, groupID);
      }
      // Deleting an id that does not exist changes no rows and raises nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGroup.release(_stmt);
    }
  }

  @Override
  public void deleteGroupByGroupName(String groupName) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupByGroupName.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (groupName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, groupName);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGroupByGroupName.release(_stmt);
    }
  }

  @Override
  public void deleteApp(String pkgName) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteApp.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (pkgName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pkgName);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteApp.release(_stmt);
    }
  }

  @Override
  public void addnewApps(String pkgName) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupByGroupName.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (pkgName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pkgName);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGroupByGroupName.release(_stmt);
    }
  }

  @Override
  public Single<List<GroupEntity>> fetchAllGroups() {
    final String _sql = "SELECT * FROM table_group";
    // The 0 is the number of ? placeholders; acquire takes a pooled query object sized for that
    // many arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<GroupEntity>>() {
      @Override
      public List<GroupEntity> call() throws Exception {
        // The query runs here, on whichever thread subscribes, not when fetchAllGroups is called.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Finding columns by name keeps the mapping right whatever order SELECT * returns. A
          // missing column throws IllegalArgumentException.
          final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
          final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
          final int _cursorIndexOfGroupItems = _cursor.getColumnIndexOrThrow("groupItems");
          // Sized from the row count; an empty table gives an empty list, not an error.
          final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupEntity _item;
            _item = new GroupEntity();
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            _item.setGroupId(_tmpGroupId);
            final String _tmpGroupName;
            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            _item.setGroupName(_tmpGroupName);
            final ArrayList<GroupList> _tmpGroupItems;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfGroupItems);
            // The stored string goes back through the same converter used on insert, so both
            // directions have to agree.
            _tmpGroupItems = __typeConverterGroup.toGroupList(_tmp);
            _item.setGroupItems(_tmpGroupItems);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query returns to the pool only when the Callable is garbage-collected. Until
        // then the Single can be subscribed again and re-runs the same bound query.
        _statement.release();
      }
    });
  }

  @Override
  public Single<String> fetchAppsOfGroupsByGroupName(String groupName) {
    final String _sql = "SELECT groupItems FROM table_group WHERE groupName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // groupName is bound now, when the method is called, so every later subscription uses this
    // value.
    int _argIndex = 1;
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
    }
    return Single.fromCallable(new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final String _result;
          // Only the first row counts. For example, two groups both named Work yield the items of
          // whichever row SQLite returns first.
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          // Covers both no matching group and a group whose groupItems is NULL, since a Single
          // cannot emit null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
  public Single<Integer> getRowCount() {
    final String _sql = "SELECT COUNT(groupId) FROM table_group";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // COUNT always returns one non-NULL row. For three groups with non-null ids this emits
            // 3, and for an empty table it emits 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
  public Single<GroupEntity> getGroupByGroupID(String groupID) {
    final String _sql = "SELECT * FROM table_group WHERE groupId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupID);
    }
    return Single.fromCallable(new Callable<GroupEntity>() {
      @Override
      public GroupEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
          final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
          final int _cursorIndexOfGroupItems = _cursor.getColumnIndexOrThrow("groupItems");
          final GroupEntity _result;
          // If several rows share the id, only the first is mapped.
          if(_cursor.moveToFirst()) {
            _result = new GroupEntity();
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            _result.setGroupId(_tmpGroupId);
            final String _tmpGroupName;
            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            _result.setGroupName(_tmpGroupName);
            final ArrayList<GroupList> _tmpGroupItems;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfGroupItems);
            _tmpGroupItems = __typeConverterGroup.toGroupList(_tmp);
            _result.setGroupItems(_tmpGroupItems);
          } else {
            _result = null;
          }
          // A missing id ends the Single with EmptyResultSetException instead of emitting null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
  public Single<String> getGroupNameByGroupID(String groupID) {
    // Reads only the name column, so no type conversion is needed.
    final String _sql = "SELECT groupName FROM table_group WHERE groupId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupID);
    }
    return Single.fromCallable(new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          // As with the items query, a NULL groupName counts as empty and raises the same error.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
}
