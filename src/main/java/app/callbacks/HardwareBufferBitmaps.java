/*
 * Wraps a hardware buffer as a Bitmap through Bitmap.wrapHardwareBuffer, passing a null color
 * space.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.hardware.HardwareBuffer;

public final class HardwareBufferBitmaps {
    public static Bitmap toBitmap(HardwareBuffer hardwareBuffer) {
        return Bitmap.wrapHardwareBuffer(hardwareBuffer, null);
    }
}
