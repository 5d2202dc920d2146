package gb.cydatra.pro.data.source.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Empties every table, not only the current shop's rows. Room throws if clearAllTables runs on the
 * main thread, so it runs on the IO dispatcher.
 */
suspend fun DatabaseRepositoryImpl.clearDB() = withContext(Dispatchers.IO) { db.clearAllTables() }
