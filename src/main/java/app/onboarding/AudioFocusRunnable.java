/*
 * Runnable that carries an int and a target and, on run, branches on kind. Kind 0 hands the int to
 * a d1.f_2 target. Any other kind reads the int as an audio-focus change and drives the
 * AudioFocusManager enclosing the given listener.
 */
package app.onboarding;

import androidx.media3.exoplayer.AudioFocusManager;

public final class AudioFocusRunnable implements Runnable {
   
   public final int value;

   public final int kind;
   public final Object target;

   public AudioFocusRunnable(int value, int kind, Object target) {
      this.value = value;
      this.kind = kind;
      this.target = target;
   }
   @Override
   public final void run() {
      switch(kind) {
         case 0:
            ((d1.f_2) target).invoke(this.value);
            return;
         default: {
            // The manager is reached through the listener's this$0, so target must be an
            // AudioFocusManager.AudioFocusListener or the cast throws ClassCastException.
            AudioFocusManager manager = ((AudioFocusManager.AudioFocusListener) target).this$0;
            int focusChange = this.value;
            // Dispatch by value: -3 calls c(4); -2 calls b(0) then c(3); -1 calls b(-1), a(), c(1)
            // in that order; 1 calls c(2) then b(1); any other value goes to
            // androidx.fragment.app.a_2.e with two strings.
            if (focusChange != -3 && focusChange != -2) {
               if (focusChange != -1) {
                  if (focusChange != 1) {
                     androidx.fragment.app.a_2.e(focusChange, "Unknown focus change type: ", "AudioFocusManager");
                  } else {
                     manager.c(2);
                     manager.b(1);
                  }
               } else {
                  manager.b(-1);
                  manager.a();
                  manager.c(1);
               }
            } else if (focusChange != -2) {
               manager.c(4);
            } else {
               manager.b(0);
               manager.c(3);
            }
            return;
         }
      }
   }
}
