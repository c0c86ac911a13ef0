/*
 * One app entry in a group: its label, its package and whether it is checked.
 */
package com.q4u.notificationsaver.ui.manage_groups.model;

public class GroupList {
    public String name;
    public String packageName;
    public boolean isChk;
}
