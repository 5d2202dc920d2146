package logging

/** Puts a key that identifies this install (e.g. the IMEI) into the app's log. */
object LoggingKeys {
    @JvmStatic
    fun put(key: String, value: String?) = LogPlatform.log("%s=%s", key, value)
}
