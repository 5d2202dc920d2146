/*
 * Shows the onboarding screen in Compose and sends the user to the home screen, where a boolean
 * extra chooses the login or the shop registration path. initComponents supplies the navigator and
 * the event source that the click handlers and the event listener use. onCreate records this
 * instance in a static weak reference and starts a listener that closes the activity when
 * onboarding finishes. The listener runs in lifecycleScope, so it stops when the activity is
 * destroyed.
 */
package gb.cydatra.pro.ui.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import app.events.tracking.AppEventsSource
import app.theme.Scaffold
import app.ui.onboarding.Onboarding
import gb.cydatra.pro.domain.model.AppEvent
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.AppNavigator
import java.lang.ref.WeakReference

class OnboardingActivity : BaseActivity() {

    private lateinit var intentStarter: AppNavigator
    private lateinit var getAppEventsFlowUseCase: AppEventsSource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The reference is weak, so the static holder never keeps a destroyed activity alive, and
        // current returns null once the activity is collected.
        shown = WeakReference(this)
        setContent {
            Scaffold {
                Onboarding(
                    onLoginClick = ::navigateToLogin,
                    onRegisterShopClick = ::navigateToRegisterShop,
                )
            }
        }
        observeOnboardingFinished()
    }

    override fun initComponents() {
        val clientComponent = appComponent.clientComponent
        intentStarter = clientComponent.appNavigator()
        getAppEventsFlowUseCase = clientComponent.appEventsSource()
    }

    override fun releaseResources() { }

    private fun navigateToLogin() {
        with(intentStarter) {
            // Both buttons open the same home intent, and the extra key is the only thing that
            // tells the two paths apart.
            startActivity(createHomeIntent(this@OnboardingActivity).putExtra("to_login", true))
        }
    }

    private fun navigateToRegisterShop() {
        with(intentStarter) {
            startActivity(createHomeIntent(this@OnboardingActivity).putExtra("to_register_shop", true))
        }
    }

    // Closes the onboarding once the app reports it as finished
    private fun observeOnboardingFinished() {
        // Only OnboardingFinished events get through, and every other app event is ignored.
        getAppEventsFlowUseCase.appEvents
            .filterIsInstance<AppEvent.OnboardingFinished>()
            .onEach { finish() }
            .launchIn(lifecycleScope)
    }

    companion object {
        private var shown: WeakReference<OnboardingActivity>? = null

        /** The onboarding on screen now (if any), which a finished shop registration closes. */
        val current: OnboardingActivity? get() = shown?.get()
    }
}
