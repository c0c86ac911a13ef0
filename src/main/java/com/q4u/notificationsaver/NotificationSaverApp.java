package com.q4u.notificationsaver;

import android.app.Application;

import com.q4u.notificationsaver.di.component.ApplicationComponent;
import com.q4u.notificationsaver.di.component.DaggerApplicationComponent;
import com.q4u.notificationsaver.di.module.AppModule;

/**
 * Builds the application's Dagger graph once; the base screens get it through di().
 */
public class NotificationSaverApp extends Application {
    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationComponent = DaggerApplicationComponent.builder().appModule(new AppModule(this)).build();
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
