/*
 * Stores notification records in the SQLite table table_item through Room and reads them back as
 * ItemEntity lists. The constructor builds one insertion adapter and five reusable statement
 * holders over the same RoomDatabase. Each write method acquires its statement, binds its
 * arguments, runs it inside a transaction and then releases it in a finally block. Each read maps
 * every column of a SELECT * cursor onto a new ItemEntity, one field at a time. Two reads wrap the
 * query in an RxJava Single, so it runs only when subscribed, while getAllNotifications queries at
 * once on the calling thread.
 */
package com.q4u.notificationsaver.data.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.q4u.notificationsaver.data.room.entity.ItemEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ItemDao with one database handle and statement holders that are created once in the
 * constructor and shared by every call made on this instance. Booleans are stored as 0/1 integers
 * and byte arrays as blobs, so the read and write paths must keep that mapping matched.
 */
public final class ItemDao_Impl implements ItemDao {
  /**
   * The database that every query and statement runs against; the write methods also begin and end
   * their transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole ItemEntity rows. Because the SQL is INSERT OR REPLACE, a row that clashes with an
   * existing one on a primary or unique key replaces that row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfItemEntity;

  /**
   * Holds one compiled DELETE-by-package statement that is reused across calls; every acquire must
   * be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotificationForPackage;

  /**
   * Reused UPDATE that sets the new-notification flag for all rows of one package.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateNewNotificationStatus;

  /**
   * Reused DELETE with no WHERE clause, used to empty the table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  /**
   * Reused DELETE that matches on both title and packageName.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWhatsAppOrSkypeUserWithName;

  /**
   * Reused DELETE that matches on the text column together with packageName.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWhatsAppOrSkypeConversationWithTitle;

  /**
   * Only builds the query holders around the given database; the SQL strings they return are used
   * later, when a statement is acquired or an insert runs.
   */
  public ItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemEntity = new EntityInsertionAdapter<ItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order fixes the placeholder indices used in bind: groupId is 1, time is 16,
        // isBlocked is 17 and isNewNotification is 24. Column names such as titie_big and
        // lage_icon_big must stay spelled exactly as they are in the table.
        return "INSERT OR REPLACE INTO `table_item`(`groupId`,`packageName`,`title`,`titie_big`,`text`,`subtext`,`infotext`,`summarytext`,`bigtext`,`textlines`,`template`,`displayName`,`conversationTitle`,`message`,`ticker`,`time`,`isBlocked`,`isNotEmpty`,`intent`,`small_icon`,`large_icon`,`lage_icon_big`,`picture`,`isNewNotification`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemEntity value) {
        // groupId is a boxed number: a null is stored as NULL, and any other value is widened to
        // long and bound at index 1.
        if (value.groupId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.groupId);
        }
        if (value.package_name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.package_name);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.title_big == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title_big);
        }
        if (value.text == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.text);
        }
        if (value.subtext == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.subtext);
        }
        if (value.infotext == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.infotext);
        }
        if (value.summarytext == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.summarytext);
        }
        if (value.bigtext == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.bigtext);
        }
        if (value.textlines == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.textlines);
        }
        if (value.template == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.template);
        }
        if (value.displayname == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.displayname);
        }
        if (value.conversationtitle == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.conversationtitle);
        }
        if (value.message == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.message);
        }
        if (value.ticker == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.ticker);
        }
        if (value.time == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.time);
        }
        // Primitive booleans can't be null, so they are always bound, with true as 1 and false as
        // 0; for example isBlocked=true binds 1 at index 17.
        final int _tmp;
        _tmp = value.isBlocked ? 1 : 0;
        stmt.bindLong(17, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isNotEmpty ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        // The five byte-array fields (intent, small_icon, large_icon, large_icon_big and picture)
        // fill indices 19 to 23 as blobs, or NULL when absent.
        if (value.intent == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindBlob(19, value.intent);
        }
        if (value.small_icon == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindBlob(20, value.small_icon);
        }
        if (value.large_icon == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindBlob(21, value.large_icon);
        }
        if (value.large_icon_big == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindBlob(22, value.large_icon_big);
        }
        if (value.picture == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindBlob(23, value.picture);
        }
        // The last placeholder, 24, gets isNewNotification as 1 or 0; the read path turns any
        // nonzero value back into true.
        final int _tmp_2;
        _tmp_2 = value.isNewNotification ? 1 : 0;
        stmt.bindLong(24, _tmp_2);
      }
    };
    this.__preparedStmtOfDeleteNotificationForPackage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A NULL packageName bound here matches no rows, because in SQL "= NULL" is never true.
        final String _query = "DELETE FROM table_item where packageName =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNewNotificationStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE table_item SET isNewNotification=? WHERE packageName=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_item";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWhatsAppOrSkypeUserWithName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_item where title=? and packageName=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWhatsAppOrSkypeConversationWithTitle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_item WHERE text=? and packageName=?";
        return _query;
      }
    };
  }

  @Override
  public void insertNewNotification(ItemEntity itemEntity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfItemEntity.insert(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNotificationForPackage(String packageName) {
    // Acquires the statement before opening the transaction. It is released after endTransaction
    // in the finally block, so the shared statement is returned even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotificationForPackage.acquire();
    __db.beginTransaction();
    try {
      if (packageName == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, packageName);
      }
      // The count of affected rows that executeUpdateDelete returns is discarded, so callers can't
      // tell whether any row was removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotificationForPackage.release(_stmt);
    }
  }

  @Override
  public void updateNewNotificationStatus(boolean isNew, String packageName) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNewNotificationStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = isNew ? 1 : 0;
      // The boolean is bound as 1 or 0 in the first slot, which matches how the insertion adapter
      // stores the column.
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      if (packageName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, packageName);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNewNotificationStatus.release(_stmt);
    }
  }

  @Override
  public void deleteTable() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  @Override
  public void deleteWhatsAppOrSkypeUserWithName(String title, String packageName) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWhatsAppOrSkypeUserWithName.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (title == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, title);
      }
      _argIndex = 2;
      if (packageName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, packageName);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWhatsAppOrSkypeUserWithName.release(_stmt);
    }
  }

  @Override
  public void deleteWhatsAppOrSkypeConversationWithTitle(String text, String packageName) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWhatsAppOrSkypeConversationWithTitle.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (text == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, text);
      }
      _argIndex = 2;
      if (packageName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, packageName);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWhatsAppOrSkypeConversationWithTitle.release(_stmt);
    }
  }

  @Override
  public Single<List<ItemEntity>> fetchAllNotifications() {
    final String _sql = "SELECT * FROM table_item";
    // Zero bound arguments, because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<ItemEntity>>() {
      @Override
      public List<ItemEntity> call() throws Exception {
        // Runs outside any transaction; the cursor holds the rows until it is closed below.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once per query by name, not assumed.
          // getColumnIndexOrThrow throws IllegalArgumentException if a column such as
          // isNewNotification is missing from the result.
          final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
          final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfTitleBig = _cursor.getColumnIndexOrThrow("titie_big");
          final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
          final int _cursorIndexOfSubtext = _cursor.getColumnIndexOrThrow("subtext");
          final int _cursorIndexOfInfotext = _cursor.getColumnIndexOrThrow("infotext");
          final int _cursorIndexOfSummarytext = _cursor.getColumnIndexOrThrow("summarytext");
          final int _cursorIndexOfBigtext = _cursor.getColumnIndexOrThrow("bigtext");
          final int _cursorIndexOfTextlines = _cursor.getColumnIndexOrThrow("textlines");
          final int _cursorIndexOfTemplate = _cursor.getColumnIndexOrThrow("template");
          final int _cursorIndexOfDisplayname = _cursor.getColumnIndexOrThrow("displayName");
          final int _cursorIndexOfConversationtitle = _cursor.getColumnIndexOrThrow("conversationTitle");
          final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
          final int _cursorIndexOfTicker = _cursor.getColumnIndexOrThrow("ticker");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
          final int _cursorIndexOfIsBlocked = _cursor.getColumnIndexOrThrow("isBlocked");
          final int _cursorIndexOfIsNotEmpty = _cursor.getColumnIndexOrThrow("isNotEmpty");
          final int _cursorIndexOfIntent = _cursor.getColumnIndexOrThrow("intent");
          final int _cursorIndexOfSmallIcon = _cursor.getColumnIndexOrThrow("small_icon");
          final int _cursorIndexOfLargeIcon = _cursor.getColumnIndexOrThrow("large_icon");
          final int _cursorIndexOfLageIconBig = _cursor.getColumnIndexOrThrow("lage_icon_big");
          final int _cursorIndexOfPicture = _cursor.getColumnIndexOrThrow("picture");
          final int _cursorIndexOfIsNewNotification = _cursor.getColumnIndexOrThrow("isNewNotification");
          // Presizes the list to the cursor's row count. An empty table yields an empty list,
          // never null.
          final List<ItemEntity> _result = new ArrayList<ItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ItemEntity _item;
            _item = new ItemEntity();
            // groupId is tested for NULL explicitly, so a missing id stays null in the boxed field
            // instead of being read as a number.
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _item.groupId = null;
            } else {
              _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            // No null checks are needed for text and blob columns, because getString and getBlob
            // return null for a NULL cell.
            _item.package_name = _cursor.getString(_cursorIndexOfPackageName);
            _item.title = _cursor.getString(_cursorIndexOfTitle);
            _item.title_big = _cursor.getString(_cursorIndexOfTitleBig);
            _item.text = _cursor.getString(_cursorIndexOfText);
            _item.subtext = _cursor.getString(_cursorIndexOfSubtext);
            _item.infotext = _cursor.getString(_cursorIndexOfInfotext);
            _item.summarytext = _cursor.getString(_cursorIndexOfSummarytext);
            _item.bigtext = _cursor.getString(_cursorIndexOfBigtext);
            _item.textlines = _cursor.getString(_cursorIndexOfTextlines);
            _item.template = _cursor.getString(_cursorIndexOfTemplate);
            _item.displayname = _cursor.getString(_cursorIndexOfDisplayname);
            _item.conversationtitle = _cursor.getString(_cursorIndexOfConversationtitle);
            _item.message = _cursor.getString(_cursorIndexOfMessage);
            _item.ticker = _cursor.getString(_cursorIndexOfTicker);
            _item.time = _cursor.getString(_cursorIndexOfTime);
            final int _tmp;
            // Integer flags are turned back into booleans with != 0, so a stored 1 (or any nonzero
            // value) reads as true and 0 reads as false.
            _tmp = _cursor.getInt(_cursorIndexOfIsBlocked);
            _item.isBlocked = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNotEmpty);
            _item.isNotEmpty = _tmp_1 != 0;
            _item.intent = _cursor.getBlob(_cursorIndexOfIntent);
            _item.small_icon = _cursor.getBlob(_cursorIndexOfSmallIcon);
            _item.large_icon = _cursor.getBlob(_cursorIndexOfLargeIcon);
            _item.large_icon_big = _cursor.getBlob(_cursorIndexOfLageIconBig);
            _item.picture = _cursor.getBlob(_cursorIndexOfPicture);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNewNotification);
            _item.isNewNotification = _tmp_2 != 0;
            _result.add(_item);
          }
          // Each row becomes a new ItemEntity, and the list order follows the cursor order, since
          // the query sets no ORDER BY.
          return _result;
        } finally {
          // Closes the cursor in finally, so it is freed even if the column lookup or the mapping
          // throws.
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
  public List<ItemEntity> getAllNotifications() {
    final String _sql = "SELECT * FROM table_item";
    // The query is acquired and used within this call, and released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTitleBig = _cursor.getColumnIndexOrThrow("titie_big");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfSubtext = _cursor.getColumnIndexOrThrow("subtext");
      final int _cursorIndexOfInfotext = _cursor.getColumnIndexOrThrow("infotext");
      final int _cursorIndexOfSummarytext = _cursor.getColumnIndexOrThrow("summarytext");
      final int _cursorIndexOfBigtext = _cursor.getColumnIndexOrThrow("bigtext");
      final int _cursorIndexOfTextlines = _cursor.getColumnIndexOrThrow("textlines");
      final int _cursorIndexOfTemplate = _cursor.getColumnIndexOrThrow("template");
      final int _cursorIndexOfDisplayname = _cursor.getColumnIndexOrThrow("displayName");
      final int _cursorIndexOfConversationtitle = _cursor.getColumnIndexOrThrow("conversationTitle");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfTicker = _cursor.getColumnIndexOrThrow("ticker");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfIsBlocked = _cursor.getColumnIndexOrThrow("isBlocked");
      final int _cursorIndexOfIsNotEmpty = _cursor.getColumnIndexOrThrow("isNotEmpty");
      final int _cursorIndexOfIntent = _cursor.getColumnIndexOrThrow("intent");
      final int _cursorIndexOfSmallIcon = _cursor.getColumnIndexOrThrow("small_icon");
      final int _cursorIndexOfLargeIcon = _cursor.getColumnIndexOrThrow("large_icon");
      final int _cursorIndexOfLageIconBig = _cursor.getColumnIndexOrThrow("lage_icon_big");
      final int _cursorIndexOfPicture = _cursor.getColumnIndexOrThrow("picture");
      final int _cursorIndexOfIsNewNotification = _cursor.getColumnIndexOrThrow("isNewNotification");
      // The list has the cursor's row count as its capacity; it is empty when the table has no
      // rows.
      final List<ItemEntity> _result = new ArrayList<ItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemEntity _item;
        _item = new ItemEntity();
        // A NULL groupId stays null; any other value is read as a long and boxed.
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _item.groupId = null;
        } else {
          _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        _item.package_name = _cursor.getString(_cursorIndexOfPackageName);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.title_big = _cursor.getString(_cursorIndexOfTitleBig);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.subtext = _cursor.getString(_cursorIndexOfSubtext);
        _item.infotext = _cursor.getString(_cursorIndexOfInfotext);
        _item.summarytext = _cursor.getString(_cursorIndexOfSummarytext);
        _item.bigtext = _cursor.getString(_cursorIndexOfBigtext);
        _item.textlines = _cursor.getString(_cursorIndexOfTextlines);
        _item.template = _cursor.getString(_cursorIndexOfTemplate);
        _item.displayname = _cursor.getString(_cursorIndexOfDisplayname);
        _item.conversationtitle = _cursor.getString(_cursorIndexOfConversationtitle);
        _item.message = _cursor.getString(_cursorIndexOfMessage);
        _item.ticker = _cursor.getString(_cursorIndexOfTicker);
        _item.time = _cursor.getString(_cursorIndexOfTime);
        final int _tmp;
        // isBlocked and isNotEmpty are read as ints and compared with 0, which mirrors the 1/0
        // binding on insert.
        _tmp = _cursor.getInt(_cursorIndexOfIsBlocked);
        _item.isBlocked = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNotEmpty);
        _item.isNotEmpty = _tmp_1 != 0;
        _item.intent = _cursor.getBlob(_cursorIndexOfIntent);
        _item.small_icon = _cursor.getBlob(_cursorIndexOfSmallIcon);
        _item.large_icon = _cursor.getBlob(_cursorIndexOfLargeIcon);
        _item.large_icon_big = _cursor.getBlob(_cursorIndexOfLageIconBig);
        _item.picture = _cursor.getBlob(_cursorIndexOfPicture);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsNewNotification);
        _item.isNewNotification = _tmp_2 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor first and then returns the query to the pool, so the pooled object isn't
      // handed out again while its cursor is still open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<ItemEntity>> fetchallNotificationByPackageName(String packageName) {
    final String _sql = "SELECT * FROM table_item WHERE packageName =?";
    // One argument slot for the single placeholder in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null packageName binds NULL, so the Single emits an empty list rather than matching rows
    // that have no package.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    return Single.fromCallable(new Callable<List<ItemEntity>>() {
      @Override
      public List<ItemEntity> call() throws Exception {
        // Executes when subscribed; each subscription opens a new cursor over the same bound
        // query.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
          final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfTitleBig = _cursor.getColumnIndexOrThrow("titie_big");
          final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
          final int _cursorIndexOfSubtext = _cursor.getColumnIndexOrThrow("subtext");
          final int _cursorIndexOfInfotext = _cursor.getColumnIndexOrThrow("infotext");
          final int _cursorIndexOfSummarytext = _cursor.getColumnIndexOrThrow("summarytext");
          final int _cursorIndexOfBigtext = _cursor.getColumnIndexOrThrow("bigtext");
          final int _cursorIndexOfTextlines = _cursor.getColumnIndexOrThrow("textlines");
          final int _cursorIndexOfTemplate = _cursor.getColumnIndexOrThrow("template");
          final int _cursorIndexOfDisplayname = _cursor.getColumnIndexOrThrow("displayName");
          final int _cursorIndexOfConversationtitle = _cursor.getColumnIndexOrThrow("conversationTitle");
          final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
          final int _cursorIndexOfTicker = _cursor.getColumnIndexOrThrow("ticker");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
          final int _cursorIndexOfIsBlocked = _cursor.getColumnIndexOrThrow("isBlocked");
          final int _cursorIndexOfIsNotEmpty = _cursor.getColumnIndexOrThrow("isNotEmpty");
          final int _cursorIndexOfIntent = _cursor.getColumnIndexOrThrow("intent");
          final int _cursorIndexOfSmallIcon = _cursor.getColumnIndexOrThrow("small_icon");
          final int _cursorIndexOfLargeIcon = _cursor.getColumnIndexOrThrow("large_icon");
          final int _cursorIndexOfLageIconBig = _cursor.getColumnIndexOrThrow("lage_icon_big");
          final int _cursorIndexOfPicture = _cursor.getColumnIndexOrThrow("picture");
          final int _cursorIndexOfIsNewNotification = _cursor.getColumnIndexOrThrow("isNewNotification");
          // For a package that has no stored notifications, the loop never runs and an empty list
          // is emitted.
          final List<ItemEntity> _result = new ArrayList<ItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ItemEntity _item;
            _item = new ItemEntity();
            // Same NULL handling for groupId as in the other reads, so a missing id stays null.
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _item.groupId = null;
            } else {
              _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item.package_name = _cursor.getString(_cursorIndexOfPackageName);
            _item.title = _cursor.getString(_cursorIndexOfTitle);
            _item.title_big = _cursor.getString(_cursorIndexOfTitleBig);
            _item.text = _cursor.getString(_cursorIndexOfText);
            _item.subtext = _cursor.getString(_cursorIndexOfSubtext);
            _item.infotext = _cursor.getString(_cursorIndexOfInfotext);
            _item.summarytext = _cursor.getString(_cursorIndexOfSummarytext);
            _item.bigtext = _cursor.getString(_cursorIndexOfBigtext);
            _item.textlines = _cursor.getString(_cursorIndexOfTextlines);
            _item.template = _cursor.getString(_cursorIndexOfTemplate);
            _item.displayname = _cursor.getString(_cursorIndexOfDisplayname);
            _item.conversationtitle = _cursor.getString(_cursorIndexOfConversationtitle);
            _item.message = _cursor.getString(_cursorIndexOfMessage);
            _item.ticker = _cursor.getString(_cursorIndexOfTicker);
            _item.time = _cursor.getString(_cursorIndexOfTime);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsBlocked);
            // Flag columns are decoded with != 0, which matches the 1/0 encoding used by bind.
            _item.isBlocked = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNotEmpty);
            _item.isNotEmpty = _tmp_1 != 0;
            _item.intent = _cursor.getBlob(_cursorIndexOfIntent);
            _item.small_icon = _cursor.getBlob(_cursorIndexOfSmallIcon);
            _item.large_icon = _cursor.getBlob(_cursorIndexOfLargeIcon);
            _item.large_icon_big = _cursor.getBlob(_cursorIndexOfLageIconBig);
            _item.picture = _cursor.getBlob(_cursorIndexOfPicture);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNewNotification);
            _item.isNewNotification = _tmp_2 != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when mapping throws, which makes the
          // Single emit an error.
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
