package app.onboarding;

import app.core.UnitValue;
import app.lambdas.Function0;

/**
 * Callback that does nothing and returns the unit value.
 */
public final class NoOpAction2 implements Function0 {
    @Override
    public Object invoke() {
        return UnitValue.INSTANCE;
    }
}
