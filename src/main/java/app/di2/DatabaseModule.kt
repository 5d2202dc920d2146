/*
 * Builds the app's Room database and checks on every open for a database file under an older name.
 * If that file exists, it is deleted and the settings record that a sync is needed after the
 * switch.
 */
package app.di2

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import gb.cydatra.pro.data.source.database.AppDatabase
import repository.SettingsPrefs

object DatabaseModule {

    fun provideDatabase(
        appContext: Context,
        preferencesRepository: SettingsPrefs
    ): AppDatabase {
        return Room.databaseBuilder(appContext, AppDatabase::class.java, "SmartPro.db")
            .addCallback(LegacyDbCleanupCallback(appContext, preferencesRepository))
            .fallbackToDestructiveMigration(true)
            .build()
    }

    // Deletes the database file of the old name, if present, and records that in the preferences
    class LegacyDbCleanupCallback(private val context: Context, private val preferencesRepository: SettingsPrefs) :
        RoomDatabase.Callback() {
        override fun onOpen(db: SupportSQLiteDatabase) {
            super.onOpen(db)
            val legacyDbPath = context.getDatabasePath("smart_pro.db")
            // The preference is only set when the old file is still present, so later opens leave
            // it alone.
            if (legacyDbPath.exists()) {
                context.deleteDatabase("smart_pro.db")
                preferencesRepository.setSyncNeededAfterDbSwitch(true)
            }
        }
    }

}
