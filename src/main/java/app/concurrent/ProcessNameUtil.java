/*
 * Returns the current process name and caches it in a static field. It first asks the platform API
 * on Android 9 (API 28) and later, then falls back to a reflective call to
 * ActivityThread.currentProcessName. The returned name has its colons turned into underscores.
 */
package app.concurrent;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

public final class ProcessNameUtil {
    public static String processName;

    public static String getProcessName() {
        String name;
        if (!TextUtils.isEmpty(processName)) {
            name = processName;
        } else {
            // Resets an empty cached string to null, so the lookups below start clean.
            processName = null;
            if (Build.VERSION.SDK_INT >= 28) {
                try {
                    processName = Application.getProcessName();
                } catch (Throwable ignore) {
                    //do nothing here
                }
            }

            if (!TextUtils.isEmpty(processName)) {
                name = processName;
            } else {
                String current = null;
                try {
                    final Class<?> clazz = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
                    final Method method = clazz.getDeclaredMethod("currentProcessName", new Class<?>[0]);
                    method.setAccessible(true);
                    final Object obj = method.invoke(null, new Object[0]);
                    if (obj instanceof String) {
                        current = (String) obj;
                    }
                } catch (Throwable ignore) {
                    //do nothing here
                }
                // The fallback result replaces the cache even when it is null, so a failed lookup
                // is tried again on the next call and this call returns null.
                processName = current;
                name = processName;
            }
        }
        // The cached name keeps its colons; only the returned value has them replaced
        return !TextUtils.isEmpty(name) && name.contains(":") ? name.replace(":", "_") : name;
    }
}
