/*
 * Declares blocking Room queries that read, update and delete table_skype rows by the name column;
 * Repository wraps the reads in Observables.
 */
package com.q4u.notificationsaver.data.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.q4u.notificationsaver.data.room.entity.SkypeEntity;

import java.util.List;

@Dao
public interface SkypeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessage(SkypeEntity skypeMessage);

    /**
     * GROUP BY name yields one row per name. SQLite fills the remaining SELECT * columns from an
     * arbitrary row of each group.
     */
    @Query("SELECT * FROM table_skype GROUP BY name ORDER BY _id DESC")
    List<SkypeEntity> fetchChatRoomsSkype();

    /**
     * Room returns the first row, the one with the highest _id, or null when the name has none.
     */
    @Query("SELECT * FROM table_skype WHERE name=:user ORDER BY _id DESC")
    SkypeEntity fetchChatsOfUserSkype(String user);

    @Query("SELECT conversations FROM table_skype WHERE name=:user ORDER BY _id DESC")
    String allConversationsOfUserSkype(String user);

    /**
     * Rewrites conversations on every row with that name.
     */
    @Query("UPDATE table_skype SET conversations=:conversations WHERE name=:user")
    void updateConversationsSkype(String user, String conversations);

    @Query("UPDATE table_skype SET lastMessage=:lastMessage WHERE name=:user")
    void updateLastMessageSkype(String user, String lastMessage);

    @Query("DELETE FROM table_skype WHERE name=:user")
    void deleteUserSkype(String user);

    @Query("DELETE FROM table_skype")
    void deleteSkypeTable();
}
