/*
 * An abstract RoomDatabase exposing three DAO accessors, for recent searches, alerts and viewed
 * properties; @Keep stops code shrinking from removing it.
 */
package com.veldavan.dal

import androidx.annotation.Keep
import androidx.room.RoomDatabase
import app.recentsearch.RecentSearchDao
import app.core.api.AlertDao
import app.property.viewed.ViewedPropertyDependency

@Keep
abstract class AppDatabase : RoomDatabase() {
    abstract fun recentSearchDao(): RecentSearchDao
    abstract fun alertsDao(): AlertDao
    abstract fun viewedPropertyDao(): ViewedPropertyDependency
}
