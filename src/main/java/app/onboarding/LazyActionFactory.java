package app.onboarding;

import androidx.work.impl.WorkDatabase_Impl;

import app.core.UnitValue;
import app.lambdas.Function0;
import app.navigation.NavigationHelper;
import app.support.RoomDaoHolder;

import org.landato.sword.MainActivity;

/**
 * Mode 0 navigates the activity's controller and returns unit; any other mode wraps a
 * WorkDatabase_Impl in a RoomDaoHolder.
 */
public final class LazyActionFactory implements Function0 {
    public final int mode;
    public final Object source;

    public LazyActionFactory(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }


    @Override
    public Object invoke() {
        switch (mode) {
    case 0:
            NavigationHelper.navigate(
                    ((MainActivity) source).getNavController(),
                    "pzuotxModDownloadingPpzuotx"
            );
            return UnitValue.INSTANCE;
    default:
            // Here source must be a WorkDatabase_Impl, or the cast throws ClassCastException.
            return new RoomDaoHolder((WorkDatabase_Impl) source);

        }
    }
}
