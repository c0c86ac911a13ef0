/*
 * Plain holder pairing an app's name and package name with a checked flag.
 */
package com.q4u.notificationsaver.data.room.entity;

public class WhiteListApp {
    public String name,packageName;
    public boolean isChk;

    public WhiteListApp() {
    }
}
