/*
 * Two-argument function chosen by tag. Tag 0 is a fold step over a coroutine context: for each
 * thread-context element, it updates the thread context from the states' context. It then stores
 * the returned state and the element at the next shared index of two parallel arrays. Any other
 * tag saves each styled-text range with the item saver and returns the results as a new list in
 * input order.
 */
package app.functions;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;
import kotlin.jvm.functions.Function2;
import app.state.SaveScope;
import app.text.StyledText;
import app.text.TextSavers;

import java.util.ArrayList;
import java.util.List;

public final class CollectorFunction implements Function2 {
    public final int tag;

    public CollectorFunction(int i) {
        this.tag = i;
    }

    @Override // app.lambdas.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        int i = this.tag;
        if (i == 0) {
            ElementStates states = (ElementStates) obj;
            CoroutineContext.Element element = (CoroutineContext.Element) obj2;
            if (element instanceof ThreadContextElement) {
                ThreadContextElement contextual = (ThreadContextElement) element;
                Object state = contextual.updateThreadContext(states.context);
                Object[] values = states.values;
                int index = states.index;
                // Both arrays must have room for every contextual element, or this write throws.
                values[index] = state;
                states.index = index + 1;
                states.elements[index] = contextual;
            }
            return states;
        }
        SaveScope scope = (SaveScope) obj;
        List<StyledText.Range> brushesTmp = (List) obj2;
        ArrayList arrayList = new ArrayList(brushesTmp.size());
        int size = brushesTmp.size();
        for (int k = 0; k < size; k++) {
            arrayList.add(TextSavers.save(brushesTmp.get(k), TextSavers.itemSaver, scope));
        }
        return arrayList;
    }
}
