/*
 * Applies to work that requires the battery not to be low. A false Boolean from the tracker yields
 * Constrained with id 6, and true yields Unconstrained.
 */
package constraints.controllers

import model.WorkSpec
import trackers.ConstraintTracker

class BatteryNotLowController(
    tracker: ConstraintTracker
) : BaseConstraintController(tracker) {

    private val constraintId: Int = 6

    override fun hasRequirement(workSpec: WorkSpec): Boolean =
        workSpec.constraints.isBatteryNotLow()

    override fun getConstraintId(): Int = constraintId

    public override fun isConstrained(value: Any?): Boolean = negate(value as Boolean)

    protected fun negate(condition: Boolean): Boolean = !condition
}
