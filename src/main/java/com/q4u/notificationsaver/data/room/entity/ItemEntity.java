/*
 * Parcelable record of one captured notification: its text fields, icons as byte arrays, a
 * byte-array intent, a time string, three flags and an optional group id. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, so adding, removing or reordering a
 * field means changing both methods the same way, or every later field will be read from the wrong
 * position. CREATOR is how the Android framework rebuilds instances from a Parcel.
 */
package com.q4u.notificationsaver.data.room.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemEntity implements Parcelable {
    public String package_name;
    public String title;
    public String title_big;
    public String text;
    public String subtext;
    public String infotext;
    public String summarytext;
    public String bigtext;
    /**
     * Icon and picture fields hold raw bytes; a null array is written as null and comes back as
     * null from createByteArray.
     */
    public byte[] small_icon;
    public byte[] large_icon;
    public byte[] large_icon_big;
    public byte[] picture;
    public String textlines;
    public String template;
    public String displayname;
    public String conversationtitle;
    public String message;
    public String ticker;
    public byte[] intent;
    public String time;
    public boolean isBlocked;
    public boolean isNotEmpty;
    public boolean isNewNotification;
    /**
     * Boxed so that no group can be held as null; it is parcelled with writeValue, which keeps
     * that null.
     */
    public Long groupId;

    /**
     * The no-argument constructor leaves every field null or false, for callers that fill the
     * fields one by one.
     */
    public ItemEntity() {
    }


    @Override
    public String toString() {
        // Byte-array fields are concatenated directly, so they print as their type and identity
        // hash, not their contents; intent, time, the three flags and groupId are left out of this
        // text.
        return "Notification is [Title= " + title + "] [TitleBig= " + title_big + "] [text= " + text + "] [subtext= " + subtext + "] " +
                "[InfoText= " + infotext + "] [summaryText= " + summarytext + "] [bigtext= " + bigtext + "] [smallicon= " + small_icon + "] " +
                "[largeicon= " + large_icon + "] [largeIconBig= " + large_icon_big + "] [picture= " + picture + "] [textlines= " + textlines + "] " +
                "[templates =" + template + "] [displayname= " + displayname + "] [convtitle= " + conversationtitle + "] [message= " + message + "] " +
                "[ticker= " + ticker + "] [package= " + package_name + "]";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    protected ItemEntity(Parcel in) {
        package_name = in.readString();
        title = in.readString();
        title_big = in.readString();
        text = in.readString();
        subtext = in.readString();
        infotext = in.readString();
        summarytext = in.readString();
        bigtext = in.readString();
        small_icon = in.createByteArray();
        large_icon = in.createByteArray();
        large_icon_big = in.createByteArray();
        picture = in.createByteArray();
        textlines = in.readString();
        template = in.readString();
        displayname = in.readString();
        conversationtitle = in.readString();
        message = in.readString();
        ticker = in.readString();
        intent = in.createByteArray();
        time = in.readString();
        // Booleans travel as single bytes, written 1 for true and 0 for false; any non-zero byte
        // reads back as true.
        isBlocked = in.readByte() != 0;
        isNotEmpty = in.readByte() != 0;
        isNewNotification = in.readByte() != 0;
        // readValue with the Long class loader matches writeValue below and yields null when null
        // was written.
        groupId = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(package_name);
        dest.writeString(title);
        dest.writeString(title_big);
        dest.writeString(text);
        dest.writeString(subtext);
        dest.writeString(infotext);
        dest.writeString(summarytext);
        dest.writeString(bigtext);
        dest.writeByteArray(small_icon);
        dest.writeByteArray(large_icon);
        dest.writeByteArray(large_icon_big);
        dest.writeByteArray(picture);
        dest.writeString(textlines);
        dest.writeString(template);
        dest.writeString(displayname);
        dest.writeString(conversationtitle);
        dest.writeString(message);
        dest.writeString(ticker);
        dest.writeByteArray(intent);
        dest.writeString(time);
        // Same flag order as the reads in the Parcel constructor: isBlocked, then isNotEmpty, then
        // isNewNotification.
        dest.writeByte((byte) (isBlocked ? 1 : 0));
        dest.writeByte((byte) (isNotEmpty ? 1 : 0));
        dest.writeByte((byte) (isNewNotification ? 1 : 0));
        dest.writeValue(groupId);
    }

    /**
     * Factory the framework uses to rebuild entities from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Creator<ItemEntity> CREATOR = new Creator<ItemEntity>() {
        @Override
        public ItemEntity createFromParcel(Parcel in) {
            return new ItemEntity(in);
        }

        @Override
        public ItemEntity[] newArray(int size) {
            return new ItemEntity[size];
        }
    };

}
