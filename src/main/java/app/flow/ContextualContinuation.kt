/*
 * A continuation that reports a given context while handing every resume to its delegate; stack
 * walking follows the delegate's frame, and this frame adds no stack trace element.
 */
package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

internal class ContextualContinuationImpl(
     private val delegate: Continuation<Any?>,
     override val context: CoroutineContext
) :Continuation<Any?>, CoroutineStackFrame {

    public override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

   public override fun resumeWith(result: Result<Any?>) {
        delegate.resumeWith(result)
    }

    override fun getStackTraceElement(): StackTraceElement? = null
}
