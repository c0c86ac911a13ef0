package com.q4u.notificationsaver.data.room.entity;

/**
 * One chat message of a WhatsApp or Skype contact, kept inside the contact's row as JSON.
 */
public class Conversation {
    private String message;
    private long time;
    private boolean deleted;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
