package com.q4u.notificationsaver.data.room.entity;

import java.util.List;

/**
 * One Skype contact's chat in skypeChatRooms: the name (the key), the last message, its time, every
 * message and the contact's picture.
 */
public class SkypeEntity {
    private String name;
    private String lastMessage;
    private long time;
    private List<Conversation> allMessages;
    private byte[] dp;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List<Conversation> getAllMessages() {
        return allMessages;
    }

    public void setAllMessages(List<Conversation> allMessages) {
        this.allMessages = allMessages;
    }

    public byte[] getDp() {
        return dp;
    }

    public void setDp(byte[] dp) {
        this.dp = dp;
    }
}
