package app.onboarding;

import app.lambdas.Function0;

import org.landato.sword.SwordApplication;

/**
 * Reads getModelAssetsAbout anew on every invoke.
 */
public final class ModelAssetsAction implements Function0 {
    @Override
    public Object invoke() {
        return androidx.compose.runtime.i_2.f(
                SwordApplication.assetsData.getModelAssetsAbout()
        );
    }
}
