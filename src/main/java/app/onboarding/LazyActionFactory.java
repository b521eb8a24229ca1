/*
 * A parameterless callback that switches on a mode given to the constructor: mode 0 passes the
 * activity's nav controller and a route string to e7.j_2.b, and any other mode returns a new
 * RoomDaoHolder around the source, cast to WorkDatabase_Impl.
 */
package app.onboarding;

import androidx.work.impl.WorkDatabase_Impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.support.RoomDaoHolder;

import org.landato.sword.MainActivity;

public final class LazyActionFactory implements Function0 {
    public final int mode;
    public final Object source;

    /**
     * The source type must match the mode, since invoke casts it without checking.
     */
    public LazyActionFactory(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }


    @Override
    public Object invoke() {
        switch (mode) {
    case 0:
            e7.j_2.b(
                    ((MainActivity) source).getNavController(),
                    "pzuotxModDownloadingPpzuotx"
            );
            return Unit.INSTANCE;
    default:
            return new RoomDaoHolder((WorkDatabase_Impl) source);

        }
    }
}
