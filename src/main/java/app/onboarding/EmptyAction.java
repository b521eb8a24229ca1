/*
 * A parameterless callback that does nothing and returns Unit, for slots that need an action.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
