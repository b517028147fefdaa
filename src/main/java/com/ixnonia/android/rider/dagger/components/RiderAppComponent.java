/*
 * Declares the application-wide Dagger component. Dagger generates its implementation from the
 * fourteen listed modules, and the Singleton annotation lets bindings scoped Singleton in those
 * modules be created once per component instance. inject(RiderApp) fills the application object's
 * injectable members and returns that same instance.
 */
package com.ixnonia.android.rider.dagger.components;

import app.di.ActivityBindingsModule;
import app.di.AppModule;
import app.di.DatabaseModule;
import app.di.FeedbackBindingsModule;
import app.di.NetworkModule;
import app.di.NotificationServiceModule;

import com.ixnonia.android.rider.RiderApp;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        ActivityBindingsModule.class,
        app.di.FavoritedStopsModule.class,
        app.di.RoutePreferencesModule.class,
        app.di.BookedRidesModule.class,
        app.di.PaymentModule.class,
        app.di.RidesModule.class,
        app.di.RecentAgencyAddressesModule.class,
        app.di.RecentPlacesModule.class,
        app.di.AppDatabaseModule.class,
        NotificationServiceModule.class,
        AppModule.class,
        NetworkModule.class,
        DatabaseModule.class,
        FeedbackBindingsModule.class
})
public interface RiderAppComponent {
    RiderApp inject(RiderApp instance);
}
