/*
 * Implements IRepository as a thin pass-through to the DAOs of one AppDatabase, with no caching,
 * validation or threading of its own. Void methods, getAllNotifications and getBlackListedApps
 * execute their SQL at once on the caller's thread. Single-returning methods hand back the DAO's
 * lazy Single unchanged. The WhatsApp and Skype loaders wrap a blocking DAO call in
 * Observable.fromCallable, so the query runs on the subscribing thread, once per subscription, and
 * emits a single value.
 */
package com.q4u.notificationsaver.data.repository;

import com.q4u.notificationsaver.data.room.database.AppDatabase;
import com.q4u.notificationsaver.data.room.entity.GroupEntity;
import com.q4u.notificationsaver.data.room.entity.ItemEntity;
import com.q4u.notificationsaver.data.room.entity.SkypeEntity;
import com.q4u.notificationsaver.data.room.entity.WhatsAppEntity;
import com.q4u.notificationsaver.data.room.entity.WhiteListApp;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class Repository implements IRepository {

    /**
     * The only state; each method fetches its DAO from it on every call instead of keeping one
     * here.
     */
    private final AppDatabase mDatabase;

    /**
     * The database comes from outside; this class neither opens nor closes it.
     */
    public Repository(AppDatabase mDatabase) {
        this.mDatabase = mDatabase;
    }

    @Override
    public void persistNotification(ItemEntity entity) {
        // Conflicts follow ItemDao's REPLACE strategy, so a row that clashes on a key is
        // overwritten rather than rejected.
        mDatabase.getItemDao().insertNewNotification(entity);
    }

    @Override
    public Single<List<ItemEntity>> fetchAllNotifications() {
        // The Single is cold: no query runs until it is subscribed, and each subscription queries
        // again.
        return mDatabase.getItemDao().fetchAllNotifications();
    }

    @Override
    public List<ItemEntity> getAllNotifications() {
        return mDatabase.getItemDao().getAllNotifications();
    }

    @Override
    public Single<List<ItemEntity>> fetchallNotificationByPackageName(String packageName) {
        return mDatabase.getItemDao().fetchallNotificationByPackageName(packageName);
    }


    @Override
    public void insertWhiteList(WhiteListApp whiteListApp) {
        mDatabase.getWhiteListAppDao().insertNewNotification(whiteListApp);
    }

    @Override
    public Single<List<WhiteListApp>> fetchWhiteNotification() {
        return mDatabase.getWhiteListAppDao().fetchWhiteList();
    }

    @Override
    public List<WhiteListApp> getBlackListedApps(boolean blackList) {
        return mDatabase.getWhiteListAppDao().fetchBlackListedApp(blackList);
    }

    @Override
    public void updateWhiteListAppStatus(boolean status, String pkgName) {
        mDatabase.getWhiteListAppDao().updateWhiteListAppStatus(status, pkgName);
    }

    @Override
    public void insertGroups(GroupEntity groups) {
        mDatabase.getGroupDao().insertGroup(groups);
    }

    @Override
    public Single<List<GroupEntity>> fetchAllGroups() {
        return mDatabase.getGroupDao().fetchAllGroups();
    }

    @Override
    public Single<String> fetchAppsOfGroupsByGroupName(String groupName) {
        return mDatabase.getGroupDao().fetchAppsOfGroupsByGroupName(groupName);
    }

    @Override
    public void updateGroupItemsByGroupName(String groupItems, String groupName) {
        mDatabase.getGroupDao().updateGroupItemsByGroupName(groupItems, groupName);
    }

    @Override
    public Single<Integer> getGroupRowCount() {
        // The COUNT query always yields exactly one row, so this emits 0 for no groups and never
        // the empty-result error.
        return mDatabase.getGroupDao().getRowCount();
    }

    @Override
    public Single<GroupEntity> getGroupByGroupID(String groupID) {
        // Ends with EmptyResultSetException when no group has that id, instead of emitting null.
        return mDatabase.getGroupDao().getGroupByGroupID(groupID);
    }

    @Override
    public void deleteGroup(String groupID) {
        mDatabase.getGroupDao().deleteGroup(groupID);
    }

    @Override
    public void deleteGroupByName(String groupName) {
        // Removes every group row carrying that name, not just one.
        mDatabase.getGroupDao().deleteGroupByGroupName(groupName);

    }

    @Override
    public void insertNotificationWhatsApp(WhatsAppEntity whatsAppMessage) {
        mDatabase.getWhatsAppDao().insertMessage(whatsAppMessage);
    }

    @Override
    public Observable<List<WhatsAppEntity>> loadChatRoomWhatsApp() {
        // fromCallable delays fetchChatRooms until subscription. A null return from the callable
        // reaches the subscriber as a NullPointerException error, not as an empty emission.
        return Observable.fromCallable(() -> mDatabase.getWhatsAppDao().fetchChatRooms());
    }

    @Override
    public Observable<WhatsAppEntity> loadChatOfUserWhatsApp(String userName) {
        return Observable.fromCallable(() -> mDatabase.getWhatsAppDao().fetchChatsOfUser(userName));
    }

    @Override
    public Observable<String> loadAllChatsOfUserWhatsApp(String userName) {
        return Observable.fromCallable(() -> mDatabase.getWhatsAppDao().allConversationsOfUser(userName));
    }

    @Override
    public void updateConversationOfUserWhatsApp(String userName, String conversation) {
        mDatabase.getWhatsAppDao().updateConversations(userName, conversation);
    }

    @Override
    public void updateLastMessageWhatsApp(String userName, String lastMsg) {
        mDatabase.getWhatsAppDao().updateLastMessage(userName, lastMsg);
    }

    @Override
    public void deleteUserWhatsApp(String userName) {
        mDatabase.getWhatsAppDao().deleteUser(userName);
    }

    @Override
    public void deleteUserWhatsAppItemSelected(String userName, String item) {
        mDatabase.getWhatsAppDao().deleteUserItemSelected(userName, item);
    }

    @Override
    public void deleteNotificationForPackage(String packageName) {
        // Removes every notification row stored under that package.
        mDatabase.getItemDao().deleteNotificationForPackage(packageName);
    }

    @Override
    public void updateNewNotificationStatus(boolean isNew, String pkgName) {
        // Writes isNew into the isUserDeletedOrCleared column of every notification row of
        // pkgName, as ItemDao's query defines.
        mDatabase.getItemDao().updateNewNotificationStatus(isNew, pkgName);
    }

    @Override
    public void insertNotificationSkype(SkypeEntity skypeMessage) {
        mDatabase.getSkypeDao().insertMessage(skypeMessage);
    }

    @Override
    public Observable<List<SkypeEntity>> loadChatRoomSkype() {
        return Observable.fromCallable(() -> mDatabase.getSkypeDao().fetchChatRoomsSkype());
    }

    @Override
    public Observable<SkypeEntity> loadChatOfUserSkype(String userName) {
        // fetchChatsOfUserSkype yields the row with the highest _id for that name, or null when
        // there is none. fromCallable reports that null as a NullPointerException error rather
        // than emitting.
        return Observable.fromCallable(() -> mDatabase.getSkypeDao().fetchChatsOfUserSkype(userName));
    }

    @Override
    public Observable<String> loadAllChatsOfUserSkype(String userName) {
        // Same pattern for the conversations text of the newest row of the user. An unknown user
        // or a NULL column ends in the same error.
        return Observable.fromCallable(() -> mDatabase.getSkypeDao().allConversationsOfUserSkype(userName));
    }

    @Override
    public void updateConversationOfUserSkype(String userName, String conversation) {
        mDatabase.getSkypeDao().updateConversationsSkype(userName, conversation);
    }

    @Override
    public void updateLastMessageSkype(String userName, String lastMsg) {
        mDatabase.getSkypeDao().updateLastMessageSkype(userName, lastMsg);
    }

    @Override
    public void deleteUserSkype(String userName) {
        mDatabase.getSkypeDao().deleteUserSkype(userName);
    }

    @Override
    public void clearAllNotifications() {
        // Deletes every row of the notification table; the WhatsApp, Skype, group and list tables
        // are untouched.
        mDatabase.getItemDao().deleteTable();
    }

    @Override
    public void deleteWhatsAppTable() {
        mDatabase.getWhatsAppDao().deleteWhatsAppTable();
    }

    @Override
    public void deleteSkypeTable() {
        mDatabase.getSkypeDao().deleteSkypeTable();
    }

    @Override
    public void deleteWhatsAppOrSkypeUserWithName(String nameOfUser, String whatsAppPkg) {
        // Deletes through ItemDao from the notification table, not from the chat tables. A row
        // must match both user and package.
        mDatabase.getItemDao().deleteWhatsAppOrSkypeUserWithName(nameOfUser, whatsAppPkg);
    }

    @Override
    public void deleteWhatsAppOrSkypeConversationWithTitle(String whatsAppPkg, String title) {
        // The DAO binds its first parameter to title and its second to packageName.
        mDatabase.getItemDao().deleteWhatsAppOrSkypeConversationWithTitle(title, whatsAppPkg);
    }

    @Override
    public void deleteWhatsAppOrSkypeConversationWithTitleNew(String whatsAppPkg, String title) {
        // Uses the same DAO method, in the same order, as the older variant.
        mDatabase.getItemDao().deleteWhatsAppOrSkypeConversationWithTitle(title, whatsAppPkg);
    }

    @Override
    public void updateConversationsOfUsernew(String userName, String newUpdatedString) {
        // Goes to the WhatsApp DAO only; Skype conversations change through
        // updateConversationOfUserSkype.
        mDatabase.getWhatsAppDao().updateConversationsnew(userName, newUpdatedString);
    }

    @Override
    public void deletepackageinstaller(String pkgInstaller) {
        mDatabase.getGroupDao().deleteApp(pkgInstaller);
    }

    @Override
    public void addpackagename(String name) {
        mDatabase.getGroupDao().addnewApps(name);
    }
}
