/*
 * Supplies device and app identity: a persisted install id, OS version and type, device model, and
 * the app's version code and name. getInstallId generates and saves an id only when the stored one
 * is empty. Because resetInstallId blanks it, the next call creates a new one.
 */
package app.cydatra.pro.data.repository

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import device.DeviceNameUtils
import logging.Logger
import repository.AppInfo
import repository.SettingsPrefs
import java.util.UUID

class DeviceInfoRepositoryImpl(
    private val context: Context,
    private val preferencesRepository: SettingsPrefs
) : AppInfo {

    /**
     * Re-queried on every access; if the package is not found, this logs the error and yields
     * null, which the version getters turn into 0 or an empty string.
     */
    private val packageInfo: PackageInfo?
        get() = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.error(e)
            null
        }

    // Stored id is created once and reused afterwards
    override fun getInstallId(): String {
        var deviceId = preferencesRepository.imei
        if (deviceId.isEmpty()) {
            deviceId = generateDeviceId()
            saveImei(deviceId)
        }
        return deviceId
    }

    override fun getOsVersion(): String = Build.VERSION.RELEASE

    override fun getOsType(): String = "Android"

    override fun getDeviceModel(): String = DeviceNameUtils.getDeviceName()

    override fun getVersionCode(): Int = packageInfo?.versionCode ?: 0

    override fun getVersionName(): String = packageInfo?.versionName.orEmpty()

    override fun resetInstallId() {
        preferencesRepository.setImei("")
    }

    fun saveImei(imei: String) {
        preferencesRepository.setImei(imei)
    }

    // Derives a stable UUID from ANDROID_ID, falling back to a random one
    @SuppressLint("HardwareIds")
    private fun generateDeviceId(): String {
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!deviceId.isNullOrBlank()) {
            // A given ANDROID_ID always yields the same name-based UUID, so the id after a reset
            // matches the old one unless ANDROID_ID changed or is blank.
            return UUID.nameUUIDFromBytes(deviceId.toByteArray()).toString()
        }
        return UUID.randomUUID().toString()
    }
}
