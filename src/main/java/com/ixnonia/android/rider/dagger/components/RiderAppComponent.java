package com.ixnonia.android.rider.dagger.components;

import core.ContextModule;

import app.di.ActivityBindingsModule;
import app.di.AppModule;
import app.di.DatabaseModule;
import app.di.FeedbackBindingsModule;
import app.di.FragmentBindingsModule;
import app.di.NetworkModule;
import app.di.NotificationServiceModule;

import com.ixnonia.android.rider.RiderApp;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        ContextModule.class,
        ActivityBindingsModule.class,
        FragmentBindingsModule.class,
        NotificationServiceModule.class,
        AppModule.class,
        NetworkModule.class,
        DatabaseModule.class,
        FeedbackBindingsModule.class
})
public interface RiderAppComponent {
    // Fills RiderApp's injected members and returns the same instance that was passed in.
    RiderApp inject(RiderApp instance);
}
