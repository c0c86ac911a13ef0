package com.q4u.notificationsaver.data.room.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.q4u.notificationsaver.ui.manage_groups.model.GroupList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Room converter that stores a GroupList list as one JSON string column.
 */
public class TypeConverterGroup {

    @TypeConverter
    public String fromConversationList(List<GroupList> conversationList) {
        // Null maps to null in both directions, keeping an absent list absent.
        if (conversationList == null) {
            return (null);
        }
        Gson gson = new Gson();
        // TypeToken carries the element type past erasure so Gson rebuilds GroupList objects.
        Type type = new TypeToken<List<GroupList>>() {
        }.getType();
        String json = gson.toJson(conversationList, type);
        return json;
    }

    @TypeConverter
    public ArrayList<GroupList> toConversationList(String conversationListString) {
        if (conversationListString == null) {
            return (null);
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<GroupList>>() {
        }.getType();
        // Gson builds an ArrayList for a List type, which matches the declared return type.
        ArrayList<GroupList> conversationList = gson.fromJson(conversationListString, type);
        return conversationList;
    }
}
