/*
 * Declares the Room queries on table_item, the saved-notification table. They insert with replace,
 * read newest first by id, and delete or update rows keyed by package, user or title.
 */
package com.q4u.notificationsaver.data.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.q4u.notificationsaver.data.room.entity.ItemEntity;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface ItemDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertNewNotification(ItemEntity itemEntity);

    /**
     * ORDER BY id DESC puts the highest id first; the blocking getAllNotifications below uses the
     * same order.
     */
    @Query("SELECT * FROM table_item ORDER BY id DESC")
    Single<List<ItemEntity>> fetchAllNotifications();

    @Query("SELECT * FROM table_item ORDER BY id DESC")
    List<ItemEntity> getAllNotifications();

    @Query("SELECT * FROM table_item WHERE packageName=:appPkg ORDER BY id DESC")
    Single<List<ItemEntity>> fetchallNotificationByPackageName(String appPkg);

    @Query("DELETE FROM table_item WHERE packageName=(:appPkg)")
    void deleteNotificationForPackage(String appPkg);

    @Query("DELETE FROM table_item")
    void deleteTable();

    /**
     * The isNew argument lands in isUserDeletedOrCleared for every row of the package.
     */
    @Query("UPDATE table_item SET isUserDeletedOrCleared=:isNew WHERE packageName=:appPkg")
    void updateNewNotificationStatus(boolean isNew, String appPkg);

    @Query("DELETE FROM table_item where user=:uname and packageName=:ppackage")
    void deleteWhatsAppOrSkypeUserWithName(String uname, String ppackage);

    /**
     * uname is compared with the title column, not user, so callers pass the title first.
     */
    @Query("DELETE FROM table_item where title=:uname and packageName=:ppackage")
    void deleteWhatsAppOrSkypeConversationWithTitle(String uname, String ppackage);
}
