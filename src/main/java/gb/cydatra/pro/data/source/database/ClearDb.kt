package gb.cydatra.pro.data.source.database

/**
 * Empties every table, not only the current shop's rows. Room throws if clearAllTables runs on the
 * main thread.
 */
suspend fun DatabaseRepositoryImpl.clearDB() = db.clearAllTables()
