package sharedflow

import kotlin.coroutines.resume

/**
 * Base class that manages an array of [AbstractSharedFlowSlot]s.
 */
internal abstract class AbstractSharedFlow {
    /**
     * [Array] of slots
     */
    protected var slots: Array<AbstractSharedFlowSlot?>? = null
        private set

    private var nslots = 0
    private var nextIndex = 0

    /**
     * Factory method to create other [AbstractSharedFlowSlot] slot
     */
    protected abstract fun createSlot(): AbstractSharedFlowSlot

    /**
     * Factory method where the implementation creates its own slot array of specified [size]
     */
    protected abstract fun createSlotArray(size: Int): Array<AbstractSharedFlowSlot?>

    /**
     * Allocate a new slot and return it
     */
    protected fun allocateSlot(): AbstractSharedFlowSlot = synchronized(this) {
        var curSlots = slots
        if (curSlots == null) {
            curSlots = createSlotArray(2)
            slots = curSlots
        } else if (nslots >= curSlots.size) {
            // A full array doubles, for example 2 to 4 to 8. The new entries stay null until first
            // used.
            val newSlots = curSlots.copyOf(2 * curSlots.size)
            slots = newSlots
            curSlots = newSlots
        }

        // Scans round-robin from nextIndex, wrapping to 0, and lazily creates missing slots.
        var index = nextIndex
        var slot: AbstractSharedFlowSlot?
        while (true) {
            slot = curSlots[index]
            if (slot == null) {
                slot = createSlot()
                curSlots[index] = slot
            }

            index++
            if (index >= curSlots.size) index = 0
            if (slot.allocate(this)) break
        }

        // The next allocation resumes after the slot just taken.
        nextIndex = index
        nslots++
        slot
    }

    /**
     * Free and release a slot, then resume the continuations it hands back
     */
    protected fun freeSlot(slot: AbstractSharedFlowSlot) = synchronized(this) {
        nslots--
        if (nslots == 0) nextIndex = 0
        slot.freeLocked(this)
    }.forEach {
        it?.resume(Unit)
    }
}
