package app.functions;

import app.context.ExecutionContext;
import app.coroutines.ContextualElement;
import app.lambdas.BinaryFunction;

public final class FirstNonNullPicker implements BinaryFunction {
    public FirstNonNullPicker() {
    }

    @Override // app.lambdas.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        ContextualElement contextual = (ContextualElement) obj;
        ExecutionContext.Element element = (ExecutionContext.Element) obj2;
        return contextual != null ? contextual : element instanceof ContextualElement ? (ContextualElement) element : null;
    }
}
