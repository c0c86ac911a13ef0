package com.q4u.notificationsaver;

import com.q4u.notificationsaver.data.room.database.AppDatabase;

import java.lang.reflect.Field;

/**
 * AppDatabase keeps one instance per process, while Robolectric gives each test a new application
 * and data folder: each test starts from a closed, forgotten instance.
 */
public final class TestDatabase {
    private TestDatabase() {
    }

    public static void reset() throws Exception {
        Field field = AppDatabase.class.getDeclaredField("INSTANCE");
        field.setAccessible(true);
        AppDatabase database = (AppDatabase) field.get(null);
        if (database != null) database.close();
        field.set(null, null);
    }
}
