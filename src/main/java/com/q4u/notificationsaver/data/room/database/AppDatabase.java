/*
 * Keeps one database instance for the whole process, built lazily by the first call to get and
 * returned by every later call.
 */
package com.q4u.notificationsaver.data.room.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.q4u.notificationsaver.data.room.dao.GroupDao;
import com.q4u.notificationsaver.data.room.dao.ItemDao;
import com.q4u.notificationsaver.data.room.dao.SkypeDao;
import com.q4u.notificationsaver.data.room.dao.WhatsAppDao;
import com.q4u.notificationsaver.data.room.dao.WhiteListAppDao;

public abstract class AppDatabase extends RoomDatabase {
    private static final String PRIVATE_DATABASE_NAME = "AppDatabase.db";
    private static volatile AppDatabase INSTANCE;

    /**
     * Uses double-checked locking. The volatile field lets other threads see the finished
     * instance, and the second null check inside the lock stops two racing callers from each
     * building one. Only the first caller's Context is used.
     */
    public static AppDatabase get(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // allowMainThreadQueries lets DAO calls run on the main thread without Room's
                    // thread check.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, PRIVATE_DATABASE_NAME).allowMainThreadQueries().build();
                }
            }
        }
        return INSTANCE;
    }

    public abstract GroupDao getGroupDao();

    public abstract ItemDao getItemDao();

    public abstract WhiteListAppDao getWhiteListAppDao();

    public abstract WhatsAppDao getWhatsAppDao();

    public abstract SkypeDao getSkypeDao();
}
