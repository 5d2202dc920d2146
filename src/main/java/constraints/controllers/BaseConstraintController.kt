/*
 * Turns a tracker's listener callbacks into a Flow of ConstraintState. Collecting the flow
 * registers a listener. Each reported value becomes Constrained with the subclass's id, or
 * Unconstrained. Cancelling the collection removes the listener.
 */
package constraints.controllers

import constraints.ConstraintListener
import constraints.ConstraintState
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import trackers.ConstraintTracker
import work.Constraints

abstract class BaseConstraintController(
    private val tracker: ConstraintTracker
) : ConstraintController {

    protected abstract fun getConstraintId(): Int
    protected abstract fun isConstrained(value: Any?): Boolean
    override fun track(constraints: Constraints): Flow<ConstraintState> = callbackFlow {
        val callback = ConstraintCallback(this)
        tracker.addListener(callback)
        // awaitClose keeps the producer open until the collector cancels, and callbackFlow
        // requires it.
        awaitClose { tracker.removeListener(callback) }
    }

    private inner class ConstraintCallback(
        private val scope: ProducerScope<ConstraintState>
    ) : ConstraintListener {
        override fun onConstraintChanged(state: Any?) {
            // trySend never suspends the callback. A value the channel cannot take is dropped.
            scope.channel.trySend(
                if (isConstrained(state)) {
                    ConstraintState.Constrained(getConstraintId())
                } else {
                    ConstraintState.Unconstrained
                }
            )
        }
    }
}
