/*
 * Declares access to the WhiteListApp table: inserting or replacing an app row, setting its
 * blacklisted flag by package_name, and reading either every row as an RxJava Single or,
 * synchronously, only rows whose flag equals the given value.
 */
package com.q4u.notificationsaver.data.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.q4u.notificationsaver.data.room.entity.WhiteListApp;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface WhiteListAppDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertNewNotification(WhiteListApp whiteListApp);

    @Query("UPDATE WhiteListApp SET blacklisted=:blackListed WHERE package_name=:packageName")
    void updateWhiteListAppStatus(boolean blackListed, String packageName);

    @Query("SELECT * FROM WhiteListApp")
    Single<List<WhiteListApp>> fetchWhiteList();

    @Query("SELECT * FROM WhiteListApp WHERE blacklisted=:blackListed")
    List<WhiteListApp> fetchBlackListedApp(boolean blackListed);
}
