package device

import android.content.Context
import android.os.Build

/**
 * The device's name as shown to people (manufacturer and model), worked out once in init() from
 * Build; before init it is worked out on first read.
 */
object DeviceNameUtils {
    private var deviceName: String? = null

    @JvmStatic
    fun init(context: Context) {
        deviceName = nameOf(Build.MANUFACTURER.orEmpty(), Build.MODEL.orEmpty())
    }

    @JvmStatic
    fun getDeviceName(): String = deviceName ?: nameOf(Build.MANUFACTURER.orEmpty(), Build.MODEL.orEmpty())

    /** A model that already starts with the manufacturer is not prefixed twice. */
    private fun nameOf(manufacturer: String, model: String): String =
        if (model.startsWith(manufacturer, ignoreCase = true)) model.replaceFirstChar { it.uppercase() }
        else "${manufacturer.replaceFirstChar { it.uppercase() }} $model".trim()
}
