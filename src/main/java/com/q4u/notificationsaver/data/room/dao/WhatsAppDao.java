/*
 * Declares the chatRooms operations: insert or replace a WhatsAppEntity, overwrite a room's
 * allChats or last_message by name, delete one room, rows matching two column values or all rows,
 * and read every room, one full room, or one room's raw allChats text.
 */
package com.q4u.notificationsaver.data.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.q4u.notificationsaver.data.room.entity.WhatsAppEntity;

import java.util.List;

@Dao
public interface WhatsAppDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessage(WhatsAppEntity message);

    @Query("UPDATE chatRooms SET allChats=:allConversations WHERE name=:userName")
    void updateConversations(String allConversations, String userName);

    @Query("UPDATE chatRooms SET last_message=:lastMessage WHERE name=:userName")
    void updateLastMessage(String lastMessage, String userName);

    @Query("DELETE FROM chatRooms WHERE name=:userName")
    void deleteUser(String userName);

    @Query("DELETE FROM chatRooms WHERE allChats=:username and last_message=:lastMessage")
    void deleteUserItemSelected(String username, String lastMessage);

    /**
     * Runs the same SQL as updateConversations with the same arguments.
     */
    @Query("UPDATE chatRooms SET allChats=:allConversations WHERE name=:userName")
    void updateConversationsnew(String allConversations, String userName);

    @Query("DELETE FROM chatRooms")
    void deleteWhatsAppTable();

    /**
     * allChats is not selected, so listed entities carry no conversation.
     */
    @Query("SELECT name, last_message, time, dp FROM chatRooms")
    List<WhatsAppEntity> fetchChatRooms();

    /**
     * Returns null when no row has the given name.
     */
    @Query("SELECT * FROM chatRooms WHERE name=:userName")
    WhatsAppEntity fetchChatsOfUser(final String userName);

    @Query("SELECT allChats FROM chatRooms WHERE name=:username")
    String allConversationsOfUser(final String username);
}
