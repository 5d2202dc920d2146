/*
 * Applies to work requiring an unmetered network, and on Android R or later also
 * TEMPORARILY_UNMETERED. A NetworkState is Constrained with id 7 when it is disconnected or
 * metered.
 */
package constraints.controllers

import android.os.Build
import constraints.NetworkState
import model.WorkSpec
import trackers.ConstraintTracker
import work.NetworkType

class NetworkUnmeteredController(
    networkTracker:ConstraintTracker
) : BaseConstraintController(tracker = networkTracker) {

    private val constraintId: Int = 7

    override fun hasRequirement(workSpec: WorkSpec): Boolean {
        val requiredNetworkType = workSpec.constraints.requiredNetworkType
        // Below R, a TEMPORARILY_UNMETERED requirement is not claimed by this controller.
        return requiredNetworkType == NetworkType.UNMETERED ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                        requiredNetworkType == NetworkType.TEMPORARILY_UNMETERED)
    }

    override fun getConstraintId(): Int = constraintId

    public override fun isConstrained(value: Any?): Boolean =
        isUnmetered(value as NetworkState)

    /**
     * A return of true means constrained. For example, connected but metered gives true.
     */
    protected fun isUnmetered(networkState: NetworkState): Boolean =
        !networkState.isConnected || networkState.isMetered
}
