/*
 * Implements WhatsAppDao over the chatRooms table, one row per chat room found by its name column.
 * The constructor builds one insertion adapter and five reusable statements, which every write
 * method acquires, binds and runs inside a transaction, then releases in a finally block. Reads
 * run a fresh RoomSQLiteQuery over a Cursor that is closed, with the query released, before
 * returning. The conversation list lives as a single string in allChats, converted both ways by
 * one ConversationConverter held by the instance.
 */
package com.q4u.notificationsaver.data.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.q4u.notificationsaver.data.room.entity.WhatsAppEntity;
import com.q4u.notificationsaver.data.room.typeconverters.ConversationConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Silences unchecked warnings caused by the raw EntityInsertionAdapter field type, which holds a
 * typed anonymous subclass.
 */
@SuppressWarnings("unchecked")
public final class WhatsAppDao_Impl implements WhatsAppDao {
    private final RoomDatabase __db;

    /**
     * Inserts all five columns with INSERT OR REPLACE, so a conflicting row is overwritten rather
     * than causing an error.
     */
    private final EntityInsertionAdapter __insertionAdapterOfWhatsAppEntity;

    /**
     * Shared by updateConversations and updateConversationsnew; both acquire and release this same
     * statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateConversations;

    private final SharedSQLiteStatement __preparedStmtOfUpdateLastMessage;

    private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

    private final SharedSQLiteStatement __preparedStmtOfDeleteUserItemSelected;

    private final SharedSQLiteStatement __preparedStmtOfDeleteWhatsAppTable;

    /**
     * The same converter serializes the list on insert and parses it in fetchChatsOfUser, keeping
     * the two formats in step.
     */
    private final ConversationConverter __conversationConverter = new ConversationConverter();

    public WhatsAppDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWhatsAppEntity = new EntityInsertionAdapter<WhatsAppEntity>(__db) {
            @Override
            public String createQuery() {
                // bind fills placeholders 1 to 5 in this column order, so the column list and the
                // bind indexes must change together.
                return "INSERT OR REPLACE INTO `chatRooms`(`name`,`last_message`,`time`,`allChats`,`dp`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WhatsAppEntity value) {
                // Null strings are bound through bindNull rather than passed to bindString; each
                // nullable field below repeats this.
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
                // time is a primitive long, bound directly with no null branch.
                stmt.bindLong(3, value.getTime());
                final String _tmp;
                // The conversation list becomes one string before binding; a null from the
                // converter stores NULL in allChats.
                _tmp = __conversationConverter.fromConversationList(value.getAllMessages());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                if (value.getDp() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindBlob(5, value.getDp());
                }
            }
        };
        this.__preparedStmtOfUpdateConversations = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE chatRooms SET allChats=? WHERE name=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLastMessage = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE chatRooms SET last_message=? WHERE name=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM chatRooms WHERE name=?";
                return _query;
            }
        };

        this.__preparedStmtOfDeleteUserItemSelected = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is compared with allChats and placeholder 2 with last_message; a
                // row is deleted only when both match exactly.
                final String _query = "DELETE FROM chatRooms WHERE allChats=? and last_message=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteWhatsAppTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM chatRooms";
                return _query;
            }
        };
    }

    @Override
    public void insertMessage(WhatsAppEntity whatsAppEntity) {
        // A throw inside insert skips setTransactionSuccessful, so endTransaction rolls the insert
        // back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfWhatsAppEntity.insert(whatsAppEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateConversations(String allConversations, String userName) {
        // Released only after endTransaction, so the statement is never returned while its
        // transaction is open.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateConversations.acquire();
        __db.beginTransaction();
        try {
            // Argument order here matches the SQL: the new allChats text is placeholder 1 and the
            // name is placeholder 2.
            if (allConversations == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, allConversations);
            }
            // A null userName binds NULL, and name=NULL matches no row, so nothing is updated.
            if (userName == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, userName);
            }
            // The affected-row count is ignored, so an unknown name is not reported.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateConversations.release(_stmt);
        }
    }

    @Override
    public void updateLastMessage(String lastMessage, String userName) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastMessage.acquire();
        __db.beginTransaction();
        try {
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
            // Only last_message changes; allChats and time stay as stored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateLastMessage.release(_stmt);
        }
    }

    @Override
    public void deleteUser(String userName) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
        __db.beginTransaction();
        try {
            // A null name deletes nothing because name=NULL is never true.
            if (userName == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, userName);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteUser.release(_stmt);
        }
    }

    @Override
    public void deleteUserItemSelected(String userName, String lastChat) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserItemSelected.acquire();
        __db.beginTransaction();
        try {
            // The first argument fills the allChats placeholder and the second fills last_message,
            // following the SQL placeholder order.
            if (userName == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, userName);
            }
            if (lastChat == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, lastChat);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteUserItemSelected.release(_stmt);
        }
    }

    @Override
    public void updateConversationsnew(String allConversations, String userName) {
        // Acquires the same statement as updateConversations and binds it identically, so the two
        // methods have the same effect.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateConversations.acquire();
        __db.beginTransaction();
        try {
            if (allConversations == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, allConversations);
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
            __preparedStmtOfUpdateConversations.release(_stmt);
        }
    }

    @Override
    public void deleteWhatsAppTable() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWhatsAppTable.acquire();
        __db.beginTransaction();
        try {
            // No bindings; every chatRooms row is removed, and a failure rolls back the whole
            // delete.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteWhatsAppTable.release(_stmt);
        }
    }

    @Override
    public List<WhatsAppEntity> fetchChatRooms() {
        // allChats is not selected, so list entries never get setAllMessages called;
        // fetchChatsOfUser returns the full row.
        final String _sql = "SELECT name, last_message, time, dp FROM chatRooms";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are resolved once before the loop; getColumnIndexOrThrow throws if
            // this SELECT and these names no longer match.
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("last_message");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
            // Sized to the row count; an empty table yields an empty list, never null.
            final List<WhatsAppEntity> _result = new ArrayList<WhatsAppEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WhatsAppEntity _item;
                _item = new WhatsAppEntity();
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
            // Runs whether or not reading throws, so the cursor and query are always given back.
            _cursor.close();
            _statement.release();
        }
    }
    @Override
    public WhatsAppEntity fetchChatsOfUser(String userName) {
        // SELECT * includes allChats, which the room list leaves out.
        final String _sql = "SELECT * FROM chatRooms WHERE name=?";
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
            final WhatsAppEntity _result;
            // Only the first matching row is used; with several rows of the same name the rest are
            // ignored, and with none the method returns null.
            if(_cursor.moveToFirst()) {
                _result = new WhatsAppEntity();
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
                // If allChats is NULL, getString gives null and that null goes to
                // toConversationList unchanged.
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
    public String allConversationsOfUser(String username) {
        // Returns the stored allChats text as is, without conversion, or null when no row has that
        // name.
        final String _sql = "SELECT allChats FROM chatRooms WHERE name=?";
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
                // Column 0 is allChats, the only column this SELECT names.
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
