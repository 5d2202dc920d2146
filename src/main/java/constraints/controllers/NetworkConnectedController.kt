/*
 * Applies to work requiring a CONNECTED network. A NetworkState is Constrained with id 7 while
 * disconnected and Unconstrained once connected.
 */
package constraints.controllers

import constraints.NetworkState
import model.WorkSpec
import trackers.ConstraintTracker
import work.NetworkType

class NetworkConnectedController(
    networkTracker: ConstraintTracker
) : BaseConstraintController(tracker = networkTracker) {

    private val constraintId: Int = 7

    override fun hasRequirement(workSpec: WorkSpec): Boolean =
        workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED

    override fun getConstraintId(): Int = constraintId

    /**
     * The tracker must emit NetworkState values, because any other type fails the cast.
     */
    public override fun isConstrained(value: Any?): Boolean =
        isNotConnected(value as NetworkState)

    protected fun isNotConnected(networkState: NetworkState): Boolean =
        !networkState.isConnected
}
