package com.q4u.notificationsaver.data.room.entity;

import com.q4u.notificationsaver.ui.manage_groups.model.GroupList;

import java.util.ArrayList;

/**
 * One notification group of table_group: its id, its name (the key) and its apps.
 */
public class GroupEntity {
    private String groupId;
    private String groupName;
    private ArrayList<GroupList> groupItems;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public ArrayList<GroupList> getGroupItems() {
        return groupItems;
    }

    public void setGroupItems(ArrayList<GroupList> groupItems) {
        this.groupItems = groupItems;
    }
}
