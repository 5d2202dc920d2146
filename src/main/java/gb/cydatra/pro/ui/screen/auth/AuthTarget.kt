/*
 * Destination chosen by AuthFlowResolver; NotificationSettings carries the shop's id and name.
 */
package gb.cydatra.pro.ui.screen.auth

sealed class AuthTarget {
    data object Main : AuthTarget()
    data class NotificationSettings(val shopId: String, val shopName: String) : AuthTarget()
}
