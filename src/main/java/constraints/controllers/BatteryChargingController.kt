/*
 * Applies to work that requires charging. The tracker's Boolean is negated, so false (not
 * charging) yields Constrained with id 5.
 */
package constraints.controllers

import model.WorkSpec
import trackers.BatteryChargingTracker

class BatteryChargingController(tracker: BatteryChargingTracker) : BaseConstraintController(tracker) {
    private val constraintId: Int = 5

    override fun hasRequirement(workSpec: WorkSpec): Boolean =
        workSpec.constraints.isCharging()

    override fun getConstraintId(): Int = constraintId
    public override fun isConstrained(value: Any?): Boolean = negate(value as Boolean)

    protected fun negate(value: Boolean) = !value
}
