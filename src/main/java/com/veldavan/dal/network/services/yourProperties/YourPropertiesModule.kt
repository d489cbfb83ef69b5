package com.veldavan.dal.network.services.yourProperties

import androidx.room.Room
import app.property.viewed.ViewedPropertyDependency
import com.veldavan.dal.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The app's local Room database (alerts, recent searches, viewed properties) and the viewed-property DAO.
 */
val yourPropertiesModule = module {
    single<AppDatabase> { Room.databaseBuilder(androidContext(), AppDatabase::class.java, "app_database").build() }
    single<ViewedPropertyDependency> { get<AppDatabase>().viewedPropertyDao() }
}
