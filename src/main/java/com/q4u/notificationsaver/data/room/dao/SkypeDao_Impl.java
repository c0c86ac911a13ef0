/*
 * Stores and reads chat-room rows in the skypeChatRooms table through a RoomDatabase, looking
 * rooms up by the name column. The constructor builds one insertion adapter and four reusable
 * statements. Each write method acquires its statement, binds parameters and executes inside a
 * transaction, then releases the statement in a finally block. Each read builds a fresh
 * RoomSQLiteQuery, walks a Cursor, and closes and releases both before returning. A room's
 * conversation is stored as one string in allChats, and a single shared ConversationConverter
 * turns it into a list and back.
 */
package com.q4u.notificationsaver.data.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.q4u.notificationsaver.data.room.entity.SkypeEntity;
import com.q4u.notificationsaver.data.room.typeconverters.ConversationConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Silences unchecked warnings caused by the raw EntityInsertionAdapter field type, which holds a
 * typed anonymous subclass.
 */
@SuppressWarnings("unchecked")
public final class SkypeDao_Impl implements SkypeDao {
    /**
     * Every transaction and query in this class goes through this database, so it must be the one
     * that holds the skypeChatRooms table.
     */
    private final RoomDatabase __db;

    /**
     * Writes all five columns with INSERT OR REPLACE, so a row that collides on a unique key
     * overwrites the old row instead of failing.
     */
    private final EntityInsertionAdapter __insertionAdapterOfSkypeEntity;

    /**
     * Each SharedSQLiteStatement hands out its compiled statement through acquire, and it must be
     * returned through release; the finally blocks below keep that pairing even when execution
     * throws.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateConversationsSkype;

    private final SharedSQLiteStatement __preparedStmtOfUpdateLastMessageSkype;

    private final SharedSQLiteStatement __preparedStmtOfDeleteUserSkype;

    private final SharedSQLiteStatement __preparedStmtOfDeleteSkypeTable;

    /**
     * Used both when binding an insert and when reading a single room, so the text written to
     * allChats is parsed back by the same converter.
     */
    private final ConversationConverter __conversationConverter = new ConversationConverter();

    public SkypeDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSkypeEntity = new EntityInsertionAdapter<SkypeEntity>(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 5 follow this column order, and bind uses the same numbering,
                // so reordering the columns means changing every index there.
                return "INSERT OR REPLACE INTO `skypeChatRooms`(`name`,`last_message`,`time`,`allChats`,`dp`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SkypeEntity value) {
                // A null name is written as SQL NULL through bindNull rather than passed to
                // bindString; the same pattern repeats for each nullable field.
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                if (value.getLastMessage() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getLastMessage());
                }
                // Bound with no null check because bindLong takes a primitive.
                stmt.bindLong(3, value.getTime());
                final String _tmp;
                // The conversation list is flattened into one string before it is bound; if the
                // converter returns null, allChats stores NULL.
                _tmp = __conversationConverter.fromConversationList(value.getAllMessages());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                if (value.getDp() == null) {
                    stmt.bindNull(5);
                } else {
                    // Stored as a raw blob; the fetch methods read it back unchanged with getBlob.
                    stmt.bindBlob(5, value.getDp());
                }
            }
        };
        // Overwrites the whole allChats string of matching rows rather than appending, so callers
        // must pass the full serialized conversation.
        this.__preparedStmtOfUpdateConversationsSkype = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE skypeChatRooms SET allChats=? WHERE name=?";
                return _query;
            }
        };
        // Changes only last_message, leaving time and allChats as they were.
        this.__preparedStmtOfUpdateLastMessageSkype = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE skypeChatRooms SET last_message=? WHERE name=?";
                return _query;
            }
        };
        // Removes every row whose name equals the bound value.
        this.__preparedStmtOfDeleteUserSkype = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM skypeChatRooms WHERE name=?";
                return _query;
            }
        };
        // Removes every row in the table; no parameters.
        this.__preparedStmtOfDeleteSkypeTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM skypeChatRooms";
                return _query;
            }
        };
    }

    @Override
    public void insertMessage(SkypeEntity skypeEntity) {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfSkypeEntity.insert(skypeEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateConversationsSkype(String userName, String allConversations) {
        // Acquired before the transaction begins and released only after it ends, so the statement
        // is not handed back while its transaction is still open.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateConversationsSkype.acquire();
        __db.beginTransaction();
        try {
            // Placeholder 1 is the new allChats value and placeholder 2 is the name, following the
            // SET-then-WHERE order of the SQL, which is the reverse of this method's argument
            // order.
            if (allConversations == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, allConversations);
            }
            // A null userName binds NULL, and name=NULL is never true in SQL, so the update then
            // changes no row.
            if (userName == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, userName);
            }
            // The affected-row count is discarded, so a name with no row is not reported to the
            // caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateConversationsSkype.release(_stmt);
        }
    }

    @Override
    public void updateLastMessageSkype(String userName, String lastMessage) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastMessageSkype.acquire();
        __db.beginTransaction();
        try {
            // The new text goes into placeholder 1 and the name into placeholder 2, matching the
            // SQL order.
            if (lastMessage == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, lastMessage);
            }
            if (userName == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, userName);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateLastMessageSkype.release(_stmt);
        }
    }

    @Override
    public void deleteUserSkype(String userName) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserSkype.acquire();
        __db.beginTransaction();
        try {
            // With a null name nothing is deleted, since name=NULL matches no row.
            if (userName == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, userName);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteUserSkype.release(_stmt);
        }
    }

    @Override
    public void deleteSkypeTable() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSkypeTable.acquire();
        __db.beginTransaction();
        try {
            // Nothing is bound; every row goes in one statement, and the transaction means a
            // failure leaves the table as it was.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteSkypeTable.release(_stmt);
        }
    }

    @Override
    public List<SkypeEntity> fetchChatRoomsSkype() {
        // allChats is left out of the SELECT, so listed entities never get setAllMessages called;
        // use fetchChatsOfUserSkype to get a room's conversation.
        final String _sql = "SELECT name, last_message, time, dp FROM skypeChatRooms";
        // The second argument is the number of placeholders, zero here; the query object is
        // released in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up once before the loop; getColumnIndexOrThrow throws if
            // this SELECT list and these names drift apart.
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("last_message");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
            // Sized to the row count; an empty table gives an empty list, not null.
            final List<SkypeEntity> _result = new ArrayList<SkypeEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SkypeEntity _item;
                _item = new SkypeEntity();
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpLastMessage;
                _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
                _item.setLastMessage(_tmpLastMessage);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                final byte[] _tmpDp;
                _tmpDp = _cursor.getBlob(_cursorIndexOfDp);
                _item.setDp(_tmpDp);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }
    @Override
    public SkypeEntity fetchChatsOfUserSkype(String userName) {
        // SELECT * brings back allChats as well, unlike the room list query.
        final String _sql = "SELECT * FROM skypeChatRooms WHERE name=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (userName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userName);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("last_message");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfAllMessages = _cursor.getColumnIndexOrThrow("allChats");
            final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
            final SkypeEntity _result;
            // Only the first matching row is read; if several rows share a name the rest are
            // ignored, and with no match the method returns null.
            if(_cursor.moveToFirst()) {
                _result = new SkypeEntity();
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final String _tmpLastMessage;
                _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
                _result.setLastMessage(_tmpLastMessage);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _result.setTime(_tmpTime);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfAllMessages);
                // A NULL allChats column comes back from getString as null and is handed to
                // toConversationList as is.
                _result.setAllMessages(__conversationConverter.toConversationList(_tmp));
                final byte[] _tmpDp;
                _tmpDp = _cursor.getBlob(_cursorIndexOfDp);
                _result.setDp(_tmpDp);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String allConversationsOfUserSkype(String username) {
        // Returns the raw stored allChats text without running the converter, or null when no row
        // has that name.
        final String _sql = "SELECT allChats FROM skypeChatRooms WHERE name=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (username == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, username);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                // Column 0 is the only column, since the SELECT names just allChats.
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
            }finally {
            _cursor.close();
            _statement.release();
        }
    }
}
