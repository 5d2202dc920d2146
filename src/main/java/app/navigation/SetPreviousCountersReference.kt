/*
 * Function object that hands a FillableState-to-Double map to setPreviousCounters on the held view
 * model.
 */
package app.navigation

internal class SetPreviousCountersReference(private val receiver: DetailedProductViewModel) : Function1<Map<FillableState, Double>, Unit> {
    override fun invoke(p1: Map<FillableState, Double>) {
        receiver.`setPreviousCounters`(p1)
    }
}
