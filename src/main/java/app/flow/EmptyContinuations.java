/*
 * A shared zero-length continuation array, so callers needing an empty array can reuse one
 * instance.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public abstract class EmptyContinuations {
    public static final Continuation[] emptyContinuations = new Continuation[0];
}
