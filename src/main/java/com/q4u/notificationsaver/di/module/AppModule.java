/*
 * Declares the application-wide bindings: a context taken from the Application, then a database
 * and a repository built on it, plus adapter and layout manager objects made per request. Methods
 * marked @Singleton yield one shared instance per component; the others are rebuilt on each
 * injection, so every adapter is handed the one shared repository.
 */
package com.q4u.notificationsaver.di.module;

import android.app.Application;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.data.repository.Repository;
import com.q4u.notificationsaver.data.room.database.AppDatabase;
import com.q4u.notificationsaver.ui.dashboard.adapter.AllNotificationAdapter;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }
    @Provides
    @Singleton
    Context provideApplicationContext() {
        return application.getApplicationContext();
    }

    @Provides
    @Singleton
    AppDatabase provideAppDatabase(Context mContext) {
        return AppDatabase.get(mContext);
    }

    @Provides
    @Singleton
    IRepository provideIRepository(AppDatabase appDatabase) {
        return new Repository(appDatabase);
    }

    @Provides
    AllNotificationAdapter provideAllNotificationAdapter(IRepository iRepository){
        return new AllNotificationAdapter(iRepository);
    }

    @Provides
    LinearLayoutManager provideLinearLayoutManager(Context mContext){
        // Unscoped because a RecyclerView rejects a layout manager already attached to another
        // list, so each injection needs a fresh one.
        return new LinearLayoutManager(mContext);
    }

    @Provides
    @Singleton
    Gson provideGson(){
       return new Gson();
    }
}
