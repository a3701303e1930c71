/*
 * Returns normally only when the exception's owner is the same collector instance (an identity
 * check). Otherwise it rethrows the exception.
 */
package app.flow;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.AbortFlowException;

public abstract class AbortFlowUtils {
    public static final void rethrowIfNotOwner(AbortFlowException exception, FlowCollector owner) {
        if (exception.owner != owner) {
            throw exception;
        }
    }
}
