/*
 * Room migration from 8 to 9 that adds run_in_foreground as a NOT NULL integer, filling existing
 * rows with 0.
 */
package app.work.state

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object WorkSpecMigration8To9: Migration(8, 9) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0"
        )
    }
}
