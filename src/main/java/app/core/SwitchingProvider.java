/*
 * Returns a value on demand through Function0.invoke. Kind 0 returns ComponentActivity.l for the
 * stored activity, and any other kind returns ScreenModel.provide for the stored screen model.
 */
package app.core;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import screens.ScreenModel;

public final class SwitchingProvider
implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchingProvider(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                Object obj = this.target;
                ScreenModel screenModel = (ScreenModel)obj;
                return ScreenModel.provide(screenModel);
            }
            // Case 0 is empty and falls out of the switch to the activity branch below.
            case 0: 
        }
        Object obj = this.target;
        ComponentActivity componentActivity = (ComponentActivity)obj;
        return ComponentActivity.l(componentActivity);
    }
}
