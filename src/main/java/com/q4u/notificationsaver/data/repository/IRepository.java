/*
 * Declares the data-access contract for saved notifications, the app white/black list, app groups
 * and per-user WhatsApp and Skype chat rows. Repository implements it by handing each call to a
 * Room DAO. Void and plain-list methods therefore block the calling thread. Single and Observable
 * methods run their query only when subscribed. Notification rows and chat rows sit in separate
 * tables, so clearing one kind leaves the other.
 */
package com.q4u.notificationsaver.data.repository;

import com.q4u.notificationsaver.data.room.entity.GroupEntity;
import com.q4u.notificationsaver.data.room.entity.ItemEntity;
import com.q4u.notificationsaver.data.room.entity.SkypeEntity;
import com.q4u.notificationsaver.data.room.entity.WhatsAppEntity;
import com.q4u.notificationsaver.data.room.entity.WhiteListApp;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface IRepository {

    //Save notification to DB
    void persistNotification(ItemEntity entity);

    //return a list of notification from DB
    Single<List<ItemEntity>> fetchAllNotifications();
    /**
     * Blocking twin of fetchAllNotifications, with the same newest-first order by id.
     */
    List<ItemEntity> getAllNotifications();

    Single<List<ItemEntity>> fetchallNotificationByPackageName(String packageName);

    void insertWhiteList(WhiteListApp whiteListApp);

    Single<List<WhiteListApp>> fetchWhiteNotification();

    List<WhiteListApp> getBlackListedApps(boolean blackList);

    void updateWhiteListAppStatus(boolean status, String pkgName);

    void insertGroups(GroupEntity groups);

    Single<List<GroupEntity>> fetchAllGroups();

    /**
     * Emits the stored groupItems string of the first group with that name. It errors with
     * EmptyResultSetException when no such group exists or its items are NULL.
     */
    Single<String> fetchAppsOfGroupsByGroupName(String groupName);

    void updateGroupItemsByGroupName(String groupItems, String groupName);

    void updateNewNotificationStatus(boolean isNew, String pkgName);

    /**
     * Counts rows with a non-null groupId, so an empty table emits 0 rather than an error.
     */
    Single<Integer> getGroupRowCount();

    Single<GroupEntity> getGroupByGroupID(String groupID);

    void deleteGroup(String groupID);

    void deleteGroupByName(String groupName);

    void insertNotificationWhatsApp(WhatsAppEntity whatsAppMessage);

    Observable<List<WhatsAppEntity>> loadChatRoomWhatsApp();

    Observable<WhatsAppEntity> loadChatOfUserWhatsApp(String userName);

    Observable<String> loadAllChatsOfUserWhatsApp(String userName);

    void updateConversationOfUserWhatsApp(String userName, String conversation);

    void updateLastMessageWhatsApp(String userName, String lastMsg);

    void deleteUserWhatsApp(String userName);

    void deleteUserWhatsAppItemSelected(String userName, String item);


    void deleteNotificationForPackage(String packageName);

    void insertNotificationSkype(SkypeEntity skypeMessage);

    Observable<List<SkypeEntity>> loadChatRoomSkype();

    Observable<SkypeEntity> loadChatOfUserSkype(String userName);

    Observable<String> loadAllChatsOfUserSkype(String userName);

    void updateConversationOfUserSkype(String userName, String conversation);

    void updateLastMessageSkype(String userName, String lastMsg);


    void deleteUserSkype(String userName);

    /**
     * Empties only the notification table; WhatsApp and Skype chat rows have their own delete
     * methods below.
     */
    void clearAllNotifications();

    void deleteWhatsAppTable();

    void deleteSkypeTable();

    /**
     * These delete variants act on the notification table, not the chat tables, matching rows by
     * user or title together with the package.
     */
    void deleteWhatsAppOrSkypeUserWithName(String nameOfUser, String whatsAppPkg);

    void deleteWhatsAppOrSkypeConversationWithTitle(String whatsAppPkg, String title);
    void deleteWhatsAppOrSkypeConversationWithTitleNew(String whatsAppPkg, String title);
    void updateConversationsOfUsernew(String nameOfUser, String newUpdatedString);


    void deletepackageinstaller(String pkgInstaller);

   void addpackagename(String name);
}
