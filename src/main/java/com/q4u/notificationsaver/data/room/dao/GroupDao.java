/*
 * Declares the Room queries on table_group. Each row holds an id, a name and a groupItems column,
 * which GroupDao_Impl converts to and from a list of GroupList with TypeConverterGroup. Reads
 * return RxJava Singles; writes run synchronously.
 */
package com.q4u.notificationsaver.data.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.q4u.notificationsaver.data.room.entity.GroupEntity;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface GroupDao {

    /**
     * REPLACE makes an insert that clashes on a key delete the old row and store the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGroup(GroupEntity groupEntity);

    @Query("SELECT * FROM table_group")
    Single<List<GroupEntity>> fetchAllGroups();

    /**
     * Only the first matching row is read, so duplicate names yield a single group's items.
     */
    @Query("SELECT groupItems FROM table_group WHERE groupName=:groupName")
    Single<String> fetchAppsOfGroupsByGroupName(String groupName);

    @Query("UPDATE table_group SET groupItems=:groupItems WHERE groupName=:groupName")
    void updateGroupItemsByGroupName(String groupItems, String groupName);

    /**
     * COUNT over groupId skips rows whose id is NULL and gives 0 on an empty table.
     */
    @Query("SELECT COUNT(groupId) FROM table_group")
    Single<Integer> getRowCount();

    @Query("SELECT * FROM table_group WHERE groupId=:groupID")
    Single<GroupEntity> getGroupByGroupID(String groupID);

    @Query("SELECT groupName FROM table_group WHERE groupId=:groupID")
    Single<String> getGroupNameByGroupID(String groupID);

    @Query("DELETE FROM table_group WHERE groupId=:groupID")
    void deleteGroup(String groupID);

    @Query("DELETE FROM table_group WHERE groupName=:groupName")
    void deleteGroupByGroupName(String groupName);

    @Query("DELETE FROM table_group WHERE groupId=:pkgName")
    void deleteApp(String pkgName);

    @Query("DELETE FROM table_group WHERE groupName=:pkgName")
    void addnewApps(String pkgName);
}
