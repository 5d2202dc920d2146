/*
 * Applies to work requiring storage not to be low. The tracker's Boolean is negated, so false
 * yields Constrained with id 9 and true yields Unconstrained.
 */
package constraints.controllers

import model.WorkSpec
import trackers.ConstraintTracker

class StorageNotLowController(
    tracker: ConstraintTracker
) : BaseConstraintController(tracker) {

    private val constraintId: Int = 9

    override fun hasRequirement(workSpec: WorkSpec): Boolean =
        workSpec.constraints.isStorageNotLow()

    override fun getConstraintId(): Int = constraintId

    public override fun isConstrained(value: Any?): Boolean =
        negate(value as Boolean)


    protected fun negate(condition: Boolean) = !condition
}
