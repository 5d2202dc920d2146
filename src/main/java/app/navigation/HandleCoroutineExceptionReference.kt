/*
 * Function object that forwards each throwable to the held view model's handleCoroutineException.
 */
package app.navigation

internal class HandleCoroutineExceptionReference(private val receiver: DetailedProductViewModel) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        receiver.`handleCoroutineException`(p1)
    }
}
