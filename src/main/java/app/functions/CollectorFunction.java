package app.functions;

import app.context.ExecutionContext;
import app.coroutines.ContextualElement;
import app.lambdas.BinaryFunction;
import app.state.SaveScope;
import app.text.StyledText;
import app.text.TextSavers;

import java.util.ArrayList;
import java.util.List;

public final class CollectorFunction implements BinaryFunction {
    public final int tag;

    public CollectorFunction(int i) {
        this.tag = i;
    }

    @Override // app.lambdas.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        int i = this.tag;
        // Each contextual element's captured state and the element itself share one index, which
        // then advances. Both arrays need a slot for every contextual element.
        if (i == 0) {
            ElementStates states = (ElementStates) obj;
            ExecutionContext.Element element = (ExecutionContext.Element) obj2;
            if (element instanceof ContextualElement) {
                ContextualElement contextual = (ContextualElement) element;
                Object state = contextual.captureState(states.context);
                Object[] values = states.values;
                int index = states.index;
                values[index] = state;
                states.index = index + 1;
                states.elements[index] = contextual;
            }
            return states;
        }
        // Other tags save each range with itemSaver in list order; the list is presized to the
        // input size.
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
