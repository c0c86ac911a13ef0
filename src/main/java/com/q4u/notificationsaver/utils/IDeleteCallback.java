/*
 * Callback handed the String key of a notification when it is deleted.
 */
package com.q4u.notificationsaver.utils;

public interface IDeleteCallback {

    void onNotificationDelete(String key);
}
