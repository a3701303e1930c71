/*
 * A flow that can be fused with a coroutine context, an int and a buffer-overflow strategy. It
 * includes a helper that fills in default arguments.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public interface FusableFlow extends Flow {
    Flow fuse(CoroutineContext context, int index, BufferOverflow strategy);

    abstract class FusableFlowDefaults {
        // each set bit in mask replaces the matching argument with its default
        public static Flow fuseWithDefaults(FusableFlow thisRef, CoroutineContext contextParam, int indexParam, BufferOverflow strategyParam, int mask, Object maybe) {
            // A non-null last argument is rejected outright.
            if (maybe != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
            }
            CoroutineContext context = (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : contextParam;
            // For example, mask 3 gives the empty context and -3 while keeping the passed
            // strategy. Mask 4 alone keeps the context and int and uses SUSPEND.
            int index = (mask & 2) != 0 ? -3 : indexParam;
            BufferOverflow strategy = (mask & 4) != 0 ? BufferOverflow.SUSPEND : strategyParam;
            return thisRef.fuse(context, index, strategy);
        }
    }
}
