/*
 * Declares the Room database as an abstract class with one accessor for each of seven DAOs.
 * MicrotransitDatabase_Impl extends it, builds each DAO lazily against itself, and holds the
 * schema, validation and migration logic.
 */
package com.ixnonia.android.rider.room

import androidx.annotation.Keep
import androidx.room.RoomDatabase
import com.ixnonia.android.rider.room.dao.AgencyPreferencesDao
import com.ixnonia.android.rider.room.dao.AnnouncementsDao
import com.ixnonia.android.rider.room.dao.BookedOnDemandRidesDao
import com.ixnonia.android.rider.room.dao.FavoritedStopsDao
import com.ixnonia.android.rider.room.dao.RecentSearchAgencyAddressesDao
import com.ixnonia.android.rider.room.dao.RecentSearchPlacesDao
import com.ixnonia.android.rider.room.dao.RoutePreferencesDao
import javax.inject.Singleton

@Singleton
@Keep
abstract class MicrotransitDatabase : RoomDatabase() {
    abstract fun getRoutePreferencesDao(): RoutePreferencesDao
    abstract fun getFavoritedStopsDao(): FavoritedStopsDao
    abstract fun getBookedOnDemandRidesDao(): BookedOnDemandRidesDao
    abstract fun getRecentSearchPlacesDao(): RecentSearchPlacesDao
    abstract fun getRecentSearchAgencyAddressesDao(): RecentSearchAgencyAddressesDao
    abstract fun getAnnouncementsDao(): AnnouncementsDao
    abstract fun getAgencyPreferencesDao(): AgencyPreferencesDao
}
