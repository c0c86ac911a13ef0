/*
 * Connects the abstract database to SQLite. It declares the version-1 schema of five tables,
 * checks an existing file's tables against that schema, reports writes to change observers,
 * empties every table on request and hands out one lazily built DAO per kind. Opening starts in
 * createOpenHelper: its delegate creates the tables for a new file, validates their shape after a
 * migration, and on open records the database and starts the invalidation tracker before user
 * callbacks run. Each DAO getter passes this object into its DAO, so every DAO works on the same
 * database and its transactions.
 */
package com.q4u.notificationsaver.data.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.q4u.notificationsaver.data.room.dao.GroupDao;
import com.q4u.notificationsaver.data.room.dao.GroupDao_Impl;
import com.q4u.notificationsaver.data.room.dao.ItemDao;
import com.q4u.notificationsaver.data.room.dao.ItemDao_Impl;
import com.q4u.notificationsaver.data.room.dao.SkypeDao;
import com.q4u.notificationsaver.data.room.dao.SkypeDao_Impl;
import com.q4u.notificationsaver.data.room.dao.WhatsAppDao;
import com.q4u.notificationsaver.data.room.dao.WhatsAppDao_Impl;
import com.q4u.notificationsaver.data.room.dao.WhiteListAppDao;
import com.q4u.notificationsaver.data.room.dao.WhiteListAppDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is set once under the lock in its getter. volatile lets the
   * unlocked fast-path read see a fully built DAO.
   */
  private volatile GroupDao _groupDao;

  private volatile ItemDao _itemDao;

  private volatile WhiteListAppDao _whiteListAppDao;

  private volatile WhatsAppDao _whatsAppDao;

  private volatile SkypeDao _skypeDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) fixes the schema version at 1. The first string after the delegate is the
    // identity hash also written into room_master_table, which Room compares on open to detect a
    // schema that no longer matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // table_group is keyed by groupName, not groupId, so two groups may share a groupId but
        // not a name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_group` (`groupId` TEXT NOT NULL, `groupName` TEXT NOT NULL, `groupItems` TEXT, PRIMARY KEY(`groupName`))");
        // In table_item, groupId is the autoincrementing row key, so each inserted item gets a new
        // id. The flag columns are NOT NULL integers, and the intent and icon columns hold raw
        // bytes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_item` (`groupId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT, `title` TEXT, `titie_big` TEXT, `text` TEXT, `subtext` TEXT, `infotext` TEXT, `summarytext` TEXT, `bigtext` TEXT, `textlines` TEXT, `template` TEXT, `displayName` TEXT, `conversationTitle` TEXT, `message` TEXT, `ticker` TEXT, `time` TEXT, `isBlocked` INTEGER NOT NULL, `isNotEmpty` INTEGER NOT NULL, `intent` BLOB, `small_icon` BLOB, `large_icon` BLOB, `lage_icon_big` BLOB, `picture` BLOB, `isNewNotification` INTEGER NOT NULL)");
        // packageName is the key here, which is why the whitelist DAO's INSERT OR REPLACE
        // overwrites an existing package's row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `whiteList_apps` (`appName` TEXT, `isChecked` INTEGER NOT NULL, `packageName` TEXT NOT NULL, PRIMARY KEY(`packageName`))");
        // chatRooms and skypeChatRooms have the same layout, keyed by name, with time as a NOT
        // NULL integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chatRooms` (`name` TEXT NOT NULL, `last_message` TEXT, `time` INTEGER NOT NULL, `allChats` TEXT, `dp` BLOB, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `skypeChatRooms` (`name` TEXT NOT NULL, `last_message` TEXT, `time` INTEGER NOT NULL, `allChats` TEXT, `dp` BLOB, PRIMARY KEY(`name`))");
        // Room's bookkeeping table, which holds a single row with id 42 and the schema's identity
        // hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b60d140c10fabde33cada63e1eca3306\")");
      }

      // Drops only the five entity tables. room_master_table survives, and createAllTables later
      // rewrites its row with INSERT OR REPLACE.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `table_group`");
        _db.execSQL("DROP TABLE IF EXISTS `table_item`");
        _db.execSQL("DROP TABLE IF EXISTS `whiteList_apps`");
        _db.execSQL("DROP TABLE IF EXISTS `chatRooms`");
        _db.execSQL("DROP TABLE IF EXISTS `skypeChatRooms`");
      }

      // Forwards creation to each registered callback in list order, and does nothing when none
      // are registered.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Records the open database on the base class, then sets up change tracking on it, and
        // only after that hands it to the callbacks.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // For each table, builds the expected shape and compares it with what TableInfo.read finds
      // in the file. The first mismatch throws IllegalStateException with both shapes. Tables are
      // checked in this order: table_group, table_item, whiteList_apps, chatRooms, skypeChatRooms.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTableGroup = new HashMap<String, TableInfo.Column>(3);
        // Each Column gives the name, SQL type, whether it is NOT NULL, and its position in the
        // primary key, where 0 means not a key. Here groupId is a NOT NULL non-key column and
        // groupName is key position 1.
        _columnsTableGroup.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 0));
        _columnsTableGroup.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 1));
        _columnsTableGroup.put("groupItems", new TableInfo.Column("groupItems", "TEXT", false, 0));
        // Empty sets mean the table is expected to declare no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableGroup = new TableInfo("table_group", _columnsTableGroup, _foreignKeysTableGroup, _indicesTableGroup);
        final TableInfo _existingTableGroup = TableInfo.read(_db, "table_group");
        if (! _infoTableGroup.equals(_existingTableGroup)) {
          throw new IllegalStateException("Migration didn't properly handle table_group(com.q4u.notificationsaver.data.room.entity.GroupEntity).\n"
                  + " Expected:\n" + _infoTableGroup + "\n"
                  + " Found:\n" + _existingTableGroup);
        }
        // The names and types here must match the CREATE TABLE statement exactly, including
        // spellings such as titie_big and lage_icon_big, or validation throws.
        final HashMap<String, TableInfo.Column> _columnsTableItem = new HashMap<String, TableInfo.Column>(24);
        // groupId is NOT NULL with key position 1, matching INTEGER PRIMARY KEY AUTOINCREMENT NOT
        // NULL in createAllTables.
        _columnsTableItem.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 1));
        _columnsTableItem.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0));
        _columnsTableItem.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsTableItem.put("titie_big", new TableInfo.Column("titie_big", "TEXT", false, 0));
        _columnsTableItem.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsTableItem.put("subtext", new TableInfo.Column("subtext", "TEXT", false, 0));
        _columnsTableItem.put("infotext", new TableInfo.Column("infotext", "TEXT", false, 0));
        _columnsTableItem.put("summarytext", new TableInfo.Column("summarytext", "TEXT", false, 0));
        _columnsTableItem.put("bigtext", new TableInfo.Column("bigtext", "TEXT", false, 0));
        _columnsTableItem.put("textlines", new TableInfo.Column("textlines", "TEXT", false, 0));
        _columnsTableItem.put("template", new TableInfo.Column("template", "TEXT", false, 0));
        _columnsTableItem.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0));
        _columnsTableItem.put("conversationTitle", new TableInfo.Column("conversationTitle", "TEXT", false, 0));
        _columnsTableItem.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsTableItem.put("ticker", new TableInfo.Column("ticker", "TEXT", false, 0));
        _columnsTableItem.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsTableItem.put("isBlocked", new TableInfo.Column("isBlocked", "INTEGER", true, 0));
        _columnsTableItem.put("isNotEmpty", new TableInfo.Column("isNotEmpty", "INTEGER", true, 0));
        _columnsTableItem.put("intent", new TableInfo.Column("intent", "BLOB", false, 0));
        _columnsTableItem.put("small_icon", new TableInfo.Column("small_icon", "BLOB", false, 0));
        _columnsTableItem.put("large_icon", new TableInfo.Column("large_icon", "BLOB", false, 0));
        _columnsTableItem.put("lage_icon_big", new TableInfo.Column("lage_icon_big", "BLOB", false, 0));
        _columnsTableItem.put("picture", new TableInfo.Column("picture", "BLOB", false, 0));
        _columnsTableItem.put("isNewNotification", new TableInfo.Column("isNewNotification", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableItem = new TableInfo("table_item", _columnsTableItem, _foreignKeysTableItem, _indicesTableItem);
        final TableInfo _existingTableItem = TableInfo.read(_db, "table_item");
        if (! _infoTableItem.equals(_existingTableItem)) {
          throw new IllegalStateException("Migration didn't properly handle table_item(com.q4u.notificationsaver.data.room.entity.ItemEntity).\n"
                  + " Expected:\n" + _infoTableItem + "\n"
                  + " Found:\n" + _existingTableItem);
        }
        final HashMap<String, TableInfo.Column> _columnsWhiteListApps = new HashMap<String, TableInfo.Column>(3);
        _columnsWhiteListApps.put("appName", new TableInfo.Column("appName", "TEXT", false, 0));
        _columnsWhiteListApps.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0));
        // packageName is NOT NULL with key position 1, as declared in the whiteList_apps CREATE
        // TABLE.
        _columnsWhiteListApps.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWhiteListApps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWhiteListApps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWhiteListApps = new TableInfo("whiteList_apps", _columnsWhiteListApps, _foreignKeysWhiteListApps, _indicesWhiteListApps);
        final TableInfo _existingWhiteListApps = TableInfo.read(_db, "whiteList_apps");
        if (! _infoWhiteListApps.equals(_existingWhiteListApps)) {
          throw new IllegalStateException("Migration didn't properly handle whiteList_apps(com.q4u.notificationsaver.data.room.entity.WhiteListApp).\n"
                  + " Expected:\n" + _infoWhiteListApps + "\n"
                  + " Found:\n" + _existingWhiteListApps);
        }
        final HashMap<String, TableInfo.Column> _columnsChatRooms = new HashMap<String, TableInfo.Column>(5);
        _columnsChatRooms.put("name", new TableInfo.Column("name", "TEXT", true, 1));
        _columnsChatRooms.put("last_message", new TableInfo.Column("last_message", "TEXT", false, 0));
        // time is a NOT NULL INTEGER here, unlike the nullable TEXT time column of table_item.
        _columnsChatRooms.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsChatRooms.put("allChats", new TableInfo.Column("allChats", "TEXT", false, 0));
        _columnsChatRooms.put("dp", new TableInfo.Column("dp", "BLOB", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatRooms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatRooms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatRooms = new TableInfo("chatRooms", _columnsChatRooms, _foreignKeysChatRooms, _indicesChatRooms);
        final TableInfo _existingChatRooms = TableInfo.read(_db, "chatRooms");
        if (! _infoChatRooms.equals(_existingChatRooms)) {
          throw new IllegalStateException("Migration didn't properly handle chatRooms(com.q4u.notificationsaver.data.room.entity.WhatsAppEntity).\n"
                  + " Expected:\n" + _infoChatRooms + "\n"
                  + " Found:\n" + _existingChatRooms);
        }
        final HashMap<String, TableInfo.Column> _columnsSkypeChatRooms = new HashMap<String, TableInfo.Column>(5);
        _columnsSkypeChatRooms.put("name", new TableInfo.Column("name", "TEXT", true, 1));
        _columnsSkypeChatRooms.put("last_message", new TableInfo.Column("last_message", "TEXT", false, 0));
        _columnsSkypeChatRooms.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsSkypeChatRooms.put("allChats", new TableInfo.Column("allChats", "TEXT", false, 0));
        _columnsSkypeChatRooms.put("dp", new TableInfo.Column("dp", "BLOB", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSkypeChatRooms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSkypeChatRooms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSkypeChatRooms = new TableInfo("skypeChatRooms", _columnsSkypeChatRooms, _foreignKeysSkypeChatRooms, _indicesSkypeChatRooms);
        final TableInfo _existingSkypeChatRooms = TableInfo.read(_db, "skypeChatRooms");
        if (! _infoSkypeChatRooms.equals(_existingSkypeChatRooms)) {
          throw new IllegalStateException("Migration didn't properly handle skypeChatRooms(com.q4u.notificationsaver.data.room.entity.SkypeEntity).\n"
                  + " Expected:\n" + _infoSkypeChatRooms + "\n"
                  + " Found:\n" + _existingSkypeChatRooms);
        }
      }
    }, "b60d140c10fabde33cada63e1eca3306", "ea49c5dbb14ed113f0dee4155d2530b1");
    // Uses the configured file name and routes create and open events through the callback built
    // above, which is how the delegate's methods come to run.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory supplied in the configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Writes to these five tables notify observers. room_master_table is not listed, so its
    // changes notify no one.
    return new InvalidationTracker(this, "table_group","table_item","whiteList_apps","chatRooms","skypeChatRooms");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction, so if any delete throws, none of them take effect.
      // Their order does not matter because the schema declares no foreign keys.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table_group`");
      _db.execSQL("DELETE FROM `table_item`");
      _db.execSQL("DELETE FROM `whiteList_apps`");
      _db.execSQL("DELETE FROM `chatRooms`");
      _db.execSQL("DELETE FROM `skypeChatRooms`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends. A full WAL checkpoint copies logged pages into the main
      // file, and the cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so this step is skipped while a caller's outer
      // transaction is still open. Otherwise it shrinks the file after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public GroupDao getGroupDao() {
    // The unlocked read returns an existing DAO without taking the lock, and the second check
    // under the lock keeps two threads from each building one. The other four getters follow the
    // same pattern.
    if (_groupDao != null) {
      return _groupDao;
    } else {
      // Locks on this database, the same monitor every DAO getter uses, so building one DAO
      // briefly blocks the other getters.
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }

  @Override
  public ItemDao getItemDao() {
    if (_itemDao != null) {
      return _itemDao;
    } else {
      synchronized(this) {
        if(_itemDao == null) {
          _itemDao = new ItemDao_Impl(this);
        }
        return _itemDao;
      }
    }
  }

  @Override
  public WhiteListAppDao getWhiteListAppDao() {
    if (_whiteListAppDao != null) {
      return _whiteListAppDao;
    } else {
      synchronized(this) {
        if(_whiteListAppDao == null) {
          // The whitelist DAO receives this database, so its insert and update transactions run on
          // the same object as every other DAO.
          _whiteListAppDao = new WhiteListAppDao_Impl(this);
        }
        return _whiteListAppDao;
      }
    }
  }

  @Override
  public WhatsAppDao getWhatsAppDao() {
    if (_whatsAppDao != null) {
      return _whatsAppDao;
    } else {
      synchronized(this) {
        if(_whatsAppDao == null) {
          _whatsAppDao = new WhatsAppDao_Impl(this);
        }
        return _whatsAppDao;
      }
    }
  }

  @Override
  public SkypeDao getSkypeDao() {
    if (_skypeDao != null) {
      return _skypeDao;
    } else {
      synchronized(this) {
        if(_skypeDao == null) {
          _skypeDao = new SkypeDao_Impl(this);
        }
        return _skypeDao;
      }
    }
  }
}
