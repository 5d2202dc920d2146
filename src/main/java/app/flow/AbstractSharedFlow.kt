package app.flow

import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.resume

/**
 * Base class for shared flows. It keeps an array of slots, one for each collector,
 * and publishes the number of subscribers as a [StateFlow].
 */
abstract class AbstractSharedFlow<S : FuseStrategy<*>> {
    /**
     * Array of slots that hold either free slots or collectors that are waiting
     * for values. Its size is always a power of two.
     */
    private var slots: Array<S?>? = null

    /**
     * Number of allocated slots (with [allocateSlot]).
     */
    private var subscriberCount = 0

    /**
     * The index at which to start the next [allocateSlot] search.
     */
    private var searchIndex = 0

    /**
     * Lazily created [CounterFlow] backing [subscriptionCount].
     */
    private var _subscriptionCount: CounterFlow? = null

    /**
     * Returns a [StateFlow] of [Int] that represents the number of subscribers that this flow has.
     */
    val subscriptionCount: StateFlow<Int>
        get() = synchronized(this) {
            // Starts from the current count, so a late observer sees the right value; later
            // changes arrive through addValue.
            _subscriptionCount ?: CounterFlow(subscriberCount).also { _subscriptionCount = it }
        }

    /**
     * This method should create a new instance of slot and normally returns the instance of [S].
     * This method is invoked only under the synchronized(this).
     */
    protected abstract fun createSlot(): S

    /**
     * This method should create an array of slots of a specified size.
     * This method is invoked only under the synchronized(this).
     */
    protected abstract fun createSlotArray(size: Int): Array<S?>

    /**
     * Returns the number of subscribers.
     */
    protected fun countSubscribers(): Int = subscriberCount

    /**
     * Allocates a free slot to the collector and returns it.
     */
    protected fun allocateSlot(): S {
        // Read under the lock but updated after it, so addValue runs outside this flow's monitor.
        var cnt: CounterFlow?
        val slot = synchronized(this) {
            val slotArray = slots.let { curSlots ->
                if (curSlots == null) {
                    createSlotArray(2).also { slots = it }
                } else if (subscriberCount >= curSlots.size) {
                    // Doubling keeps the size a power of two: 2, 4, 8. It happens only when every
                    // slot is taken, so a free slot then exists.
                    curSlots.copyOf(2 * curSlots.size).also { slots = it }
                } else {
                    curSlots
                }
            }
            var index = searchIndex // search starting from last search index
            // Loops until a slot accepts. The growth above keeps more slots than subscribers.
            while (true) {
                val slot = slotArray[index] ?: createSlot().also { slotArray[index] = it }
                if (++index >= slotArray.size) index = 0 // wrap around
                if ((slot as FuseStrategy<Any>).accepts(this)) {
                    searchIndex = index // start from this position next time
                    subscriberCount++ // record that we have one more subscriber
                    cnt = _subscriptionCount
                    return@synchronized slot
                }
            }
        }
        cnt?.addValue(1)
        return slot
    }

    /**
     * Frees a previously allocated slot.
     */
    protected fun freeSlot(slot: S) {
        // As in allocateSlot, the counter is read under the lock and updated after it.
        val cnt: CounterFlow?
        val resumes = synchronized(this) {
            subscriberCount--
            cnt = _subscriptionCount
            if (subscriberCount == 0) searchIndex = 0 // reset search index if everybody unsubscribed
            (slot as FuseStrategy<Any>).toArray(this)
        }
        // Continuations returned by the slot are resumed after leaving the lock; null entries are
        // skipped.
        for (cont in resumes) cont?.resume(Unit)
        cnt?.addValue(-1)
    }

    /**
     * Returns current snapshot of the slots.
     */
    protected fun slotArray(): Array<S?>? = slots
}
