/*
 * A parameterless factory that returns a new Compose mutable state seeded with the application's
 * current assets skin value.
 */
package app.onboarding;

import kotlin.jvm.functions.Function0;

import org.landato.sword.SwordApplication;

public final class ModelAssetsAction implements Function0 {
    @Override
    public Object invoke() {
        return androidx.compose.runtime.StateKt.mutableStateOf(
                SwordApplication.Companion.getAssetsData().getSkin()
        );
    }
}
