/*
 * Handles a broadcast by checking its first intent category against five push categories and, on a
 * match, opening the home screen. If a "store" extra is present, it is parsed as an integer shop
 * code and set on the shop API from the app component before launching. A non-numeric code is
 * reported silently and the launch still happens. The activity is chosen by the is_tablet boolean
 * resource, and all extras are forwarded to it.
 */
package gb.cydatra.pro.navigation

import timber.log.Timber
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import gb.cydatra.pro.App
import gb.cydatra.pro.R
import gb.cydatra.pro.model.ErrorHandler
import gb.cydatra.pro.ui.activity.HomeActivity
import gb.cydatra.pro.ui.activity.TabletHomeActivity
import repository.ShopApi

class DeepLinkReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val categories = intent.categories ?: emptySet()
        val cats = categories.toList()

        Timber.d("PUSH onReceive intent categories.length=%s", cats.size)
        if (cats.isNotEmpty()) {
            // Only the first element of the category set is examined; any others are ignored.
            val category = cats[0]
            Timber.d("PUSH onReceive intent category=%s", category)
            when (category) {
                "gb.cydatra.pro.category.OPEN_PROMOTIONS", "gb.cydatra.pro.category.OPEN_ORDERS",
                "gb.cydatra.pro.category.OPEN_DELIVERY", "gb.cydatra.pro.category.OPEN_PERSONAL_MESSAGE",
                "gb.cydatra.pro.category.PUSH_DATA" -> openHomeScreen(context, intent.extras)
                else -> {}
            }
        }
    }

    private fun openHomeScreen(context: Context, extras: Bundle?) {
        Timber.d("PUSH openHomeScreen extras=%s", extras)
        val storeName = extras?.getString("store")
        if (storeName != null && storeName.isNotEmpty()) {
            val shopRepository: ShopApi?
            val communicationComponent = App.getInstance()?.component
            shopRepository = communicationComponent?.first?.shopApi
            if (shopRepository == null) {
                // If the app instance, its component or the shop API is missing, the receiver
                // throws here and nothing is launched.
                throw IllegalStateException("Required value was null.")
            }
            try {
                shopRepository.setShopByCode(storeName.toInt())
            } catch (nfe: NumberFormatException) {
                ErrorHandler.processErrorSilent(nfe)
            }
        }
        val clazz = if (context.resources.getBoolean(R.bool.is_tablet)) TabletHomeActivity::class.java else HomeActivity::class.java
        val intent = Intent(context, clazz)
        extras?.let { intent.putExtras(it) }
        // NEW_TASK is required because a receiver's context is not an activity. CLEAR_TOP removes
        // activities above an existing instance of the target.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }
}
