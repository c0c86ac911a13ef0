package com.q4u.notificationsaver;

import android.app.Application;
import android.os.StrictMode;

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
        // Statuses are shared as file:// addresses, which apps targeting API 24+ may only send
        // with the VM policy's file-exposure check off.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        applicationComponent = DaggerApplicationComponent.builder().appModule(new AppModule(this)).build();
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
