/*
 * Room type converter that turns a list of GroupList objects into a JSON string for storage and
 * back again using Gson. Null passes through unchanged in both directions, so an absent list stays
 * absent rather than becoming an empty JSON array.
 */
package com.q4u.notificationsaver.data.room.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.q4u.notificationsaver.ui.manage_groups.model.GroupList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TypeConverterGroup {

    @TypeConverter
    public String fromGroupList(List<GroupList> groupList) {
        if (groupList == null) {
            return null;
        }
        Gson gson = new Gson();
        // The TypeToken carries the full List of GroupList type so Gson serialises each element
        // with its own fields.
        Type type = new TypeToken<List<GroupList>>() {
        }.getType();
        return gson.toJson(groupList, type);
    }

    @TypeConverter
    public ArrayList<GroupList> toGroupList(String groupListString) {
        if (groupListString == null) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<GroupList>>() {
        }.getType();
        // Gson returns an ArrayList for a List type, matching the declared ArrayList result.
        return gson.fromJson(groupListString, type);
    }
}
