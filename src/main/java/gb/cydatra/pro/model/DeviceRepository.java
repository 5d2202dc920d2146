/*
 * Supplies device and app details: model, OS type and version, version code, a persistent device
 * id and the push token. The stored values are read and written through the preferences
 * repository.
 */
package gb.cydatra.pro.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import gb.cydatra.pro.model.modelInterfaces.IPreferencesRepository;

import java.util.UUID;

import device.DeviceNameUtils;

import timber.log.Timber;

public class DeviceRepository {
	private final Context context;
	private final IPreferencesRepository preferencesRepository;

	public DeviceRepository(Context context, IPreferencesRepository prefManager) {
		this.context = context;
		this.preferencesRepository = prefManager;
	}

	/**
	 * Produces a random UUID string, and nothing is read from the device itself.
	 */
	private String getIdFromDevice() {
		return UUID.randomUUID().toString();
	}

	public String getDeviceModel() {
		return DeviceNameUtils.getDeviceName();
	}

	/**
	 * Generates and saves an id on the first call that finds none stored, so later calls return
	 * that same value while it stays in preferences.
	 */
	public String getIMEI() {
		String imei = preferencesRepository.getIMEI();

		if (TextUtils.isEmpty(imei)) {
			imei = getIdFromDevice();
			saveIMEI(imei);
		}

		return imei;
	}

	public String getOSType() {
		return "Android";
	}

	public String getOSVersion() {
		return Build.VERSION.RELEASE;
	}

	public String getPushToken() {
		return preferencesRepository.getPushToken();
	}

	/**
	 * Returns 0 if the package lookup throws NameNotFoundException, which is logged.
	 */
	public int getVersionCode() {
		PackageManager packageManager = context.getPackageManager();
		int versionCode = 0;
		try {
			versionCode = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException nnfe) {
			Timber.e(nnfe);
		}

		return versionCode;
	}

	public void saveIMEI(String imei) {
		preferencesRepository.setIMEI(imei);
	}

	public void savePushToken(String pushToken) {
		preferencesRepository.setPushToken(pushToken);
	}
}
