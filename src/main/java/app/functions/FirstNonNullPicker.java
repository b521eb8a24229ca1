/*
 * Fold step that keeps the first thread-context element seen: a non-null accumulator is returned
 * unchanged, otherwise the current element when it is contextual, else null.
 */
package app.functions;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;
import kotlin.jvm.functions.Function2;

public final class FirstNonNullPicker implements Function2 {
    public FirstNonNullPicker() {
    }

    @Override // app.lambdas.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        ThreadContextElement contextual = (ThreadContextElement) obj;
        CoroutineContext.Element element = (CoroutineContext.Element) obj2;
        return contextual != null ? contextual : element instanceof ThreadContextElement ? (ThreadContextElement) element : null;
    }
}
