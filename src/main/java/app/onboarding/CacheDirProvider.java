/*
 * Zero-argument callback whose behaviour is chosen by b. With 0, the context is cast to
 * MainActivity, and its getNavController() result and a fixed string go to e7.j_2.b, returning
 * Unit. With any other value, it returns the context's cache directory.
 */
package app.onboarding;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import org.landato.sword.MainActivity;

public final class CacheDirProvider implements kotlin.jvm.functions.Function0 {
   
   public final int b;
   public final Context c;
   public CacheDirProvider(Context c, int b) {
      this.b = b;
      this.c = c;
   }
   @Override
   public final Object invoke() {
      int b = this.b;
      Context c = this.c;
      switch(b) {
         case 0:
            e7.j_2.b(((MainActivity)c).getNavController(), "pzuotxMorePpzuotx");
            return kotlin.Unit.INSTANCE;
         default:
            Bitmap.Config[] configs = w9.h_2.a;
            // mkdirs runs on each call before the directory is returned; a null cache directory
            // throws IllegalStateException rather than being returned.
            File cacheDir = c.getCacheDir();
            if (cacheDir != null) {
               cacheDir.mkdirs();
               return cacheDir;
            }
            throw new IllegalStateException("cacheDir == null");
      }
   }
}
