/*
 * Room type converter that stores a list of Conversation objects as one JSON string column and
 * parses it back with Gson. A null list maps to a null string and a null string maps back to a
 * null list, so no JSON is built for missing values.
 */
package com.q4u.notificationsaver.data.room.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.q4u.notificationsaver.data.room.entity.Conversation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ConversationConverter {

    @TypeConverter
    public String fromConversationList(List<Conversation> conversationList) {
        if (conversationList == null) {
            return null;
        }
        Gson gson = new Gson();
        // A TypeToken keeps the generic element type, which erasure would otherwise lose, so Gson
        // writes and reads each element as a Conversation.
        Type type = new TypeToken<List<Conversation>>() {}.getType();
        return gson.toJson(conversationList, type);
    }

    @TypeConverter
    public ArrayList<Conversation> toConversationList(String conversationListString) {
        if (conversationListString == null) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<Conversation>>() {}.getType();
        // For a List type Gson builds an ArrayList, which is why the result fits the ArrayList
        // return type.
        return gson.fromJson(conversationListString, type);
    }
}
