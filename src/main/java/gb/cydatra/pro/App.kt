/*
 * Starts the application: onCreate stores this object as the static instance, builds the
 * ComponentProvider, then sets up MvpFacade, per-process WebView storage, AppMetrica, MapKit,
 * notification settings and device utilities in a fixed order. WorkManager later asks
 * getWorkManagerConfiguration, which reads the component for a worker factory, and onTerminate
 * clears the static instance.
 */
package gb.cydatra.pro

import android.app.Application
import android.os.Build
import android.webkit.WebView
import androidx.work.Configuration
import app.component.ComponentProvider
import gb.cydatra.pro.utils.ErrorLogger
import app.res.ResourceIds
import com.yandex.mapkit.MapKitFactory
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import device.DeviceNameUtils
import base.BaseApplication
import debug.DebugModeManager
import moxy.MvpFacade

class App : BaseApplication(),
    Configuration.Provider {

	/**
	 * Null until onCreate calls initComponent, so every reader such as disableAnalytics and
	 * getWorkManagerConfiguration must handle null.
	 */
	var component: ComponentProvider? = null
		private set

	companion object {
		private var instance: App? = null

		/**
		 * Returns null before onCreate runs and after onTerminate.
		 */
		fun getInstance(): App? {
			return instance
		}
	}

	private fun initComponent() {
		component = ComponentProvider(applicationContext)
	}

	private fun disableAnalytics() {
		// Turns notifications off, and does nothing when the component or its settings prefs are
		// null.
		component?.first?.settingsPrefs?.apply {
			setNotificationsEnabled(false)
		}
	}

	private fun initPlaceholder() {
	}

	private fun initAppMetrica() {
		// Any failure is logged so that startup continues.
		runCatching {
			val config =
				AppMetricaConfig.newConfigBuilder(getString(ResourceIds.appmetrica_api_key)).build()
			AppMetrica.activate(applicationContext, config)
			AppMetrica.enableActivityAutoTracking(this)
		}.onFailure { ErrorLogger.logError(it) }
	}

	private fun initMapKit() {
		runCatching {
			MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY")
		}.onFailure { ErrorLogger.logError(it) }
	}

	// Secondary processes need their own WebView data directory
	private fun initWebViewDataDirectory() {
		// Application.getProcessName and WebView.setDataDirectorySuffix exist only from API 28,
		// and the main process keeps the default directory.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			val processName = Application.getProcessName()
			if (processName != null && processName != packageName) {
				runCatching {
					WebView.setDataDirectorySuffix(processName)
				}.onFailure { ErrorLogger.logError(it) }
			}
		}
	}

	override fun getWorkManagerConfiguration(): Configuration {
		val component = component
		val provider = component?.second?.workerFactory
		// The component's factory is applied only when the component is ready
		return Configuration.Builder().apply {
			if (provider != null) setWorkerFactory(provider)
		}.build()
	}

	override fun onCreate() {
		super.onCreate()
		instance = this
		initPlaceholder()
		// The component must exist before disableAnalytics reads it later in this method.
		initComponent()
		MvpFacade.init()
		initWebViewDataDirectory()
		initAppMetrica()
		initMapKit()
		disableAnalytics()
		DeviceNameUtils.init(this)
		DebugModeManager.hideWindow(this)
	}

	override fun onTerminate() {
		instance = null
		super.onTerminate()
	}

}
