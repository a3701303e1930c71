/*
 * An integer counter exposed as a StateFlow, built on a shared flow with replay 1 and DROP_OLDEST.
 * The most recently emitted value is therefore the current state, and the constructor seeds it
 * with the initial value.
 */
package app.flow;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.StateFlow;

final class IntCounterFlow extends SharedFlowImpl implements StateFlow {
    public IntCounterFlow(int initialValue) {
        super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
        tryEmit(initialValue);
    }

    @Override
    public Integer getValue() {
        synchronized (this) {
            return ((Number) getLastReplayedLocked()).intValue();
        }
    }

    public final boolean tryAdd(int delta) {
        // The read and the emit happen inside one synchronized block on this, so concurrent tryAdd
        // calls cannot lose an update. The int sum wraps on overflow.
        synchronized (this) {
            return tryEmit(((Number) getLastReplayedLocked()).intValue() + delta);
        }
    }
}
