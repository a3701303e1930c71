/*
 * An abstract contract that pairs a test on an input with the continuations waiting on it.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public abstract class ContinuationSelector {
    public abstract Continuation[] waiters(Object input);
    public abstract boolean accepts(Object input);
}
