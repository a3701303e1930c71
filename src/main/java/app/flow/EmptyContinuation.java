/*
 * A single continuation with the empty coroutine context that ignores every result passed to
 * resumeWith. It fits where a continuation is required but no resumption work is wanted. The
 * private constructor keeps instance the only one.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation instance = new EmptyContinuation();

    private static final CoroutineContext context = EmptyCoroutineContext.INSTANCE;

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
    }

    private EmptyContinuation() {
    }
}
