/*
 * Sets the pending-intent background activity start mode on the given options to 1 and returns
 * what that setter returns.
 */
package app.core;

import android.app.ActivityOptions;

public final class ActivityOptionsHelper {
    public static ActivityOptions allowBackgroundStart(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }
}
