package app.network

import java.io.IOException

/** The server can't be reached (no connection); shown to the person, not reported as a crash. */
class ConnectionException(message: String? = null) : IOException(message)
