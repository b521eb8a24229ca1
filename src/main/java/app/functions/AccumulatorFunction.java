/*
 * Two-argument function chosen by tag. Tag 0 is a fold step that counts the thread-context
 * elements of a coroutine context. Any other tag ignores the save scope and returns the value held
 * in a Box.
 */
package app.functions;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;
import kotlin.jvm.functions.Function2;
import app.state.SaveScope;
import app.values.Box;

public final class AccumulatorFunction implements Function2 {
    public final int tag;

    public AccumulatorFunction(int i) {
        this.tag = i;
    }

    @Override // app.lambdas.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.tag) {
            case 0:
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                // Counts contextual elements; a zero count is replaced by the element itself.
                if (element instanceof ThreadContextElement) {
                    // A non-Integer accumulator, such as an element kept earlier, counts as 1 and
                    // becomes 2; an accumulator of 3 becomes 4.
                    Integer count = obj instanceof Integer ? (Integer) obj : null;
                    int value = count != null ? count : 1;
                    if (value == 0) {
                        obj = element;
                    } else {
                        obj = value + 1;
                    }
                }
                return obj;
            default:
                SaveScope scope = (SaveScope) obj;
                return ((Box) obj2).value;
        }
    }
}
