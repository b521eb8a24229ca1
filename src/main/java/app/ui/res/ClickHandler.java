/*
 * Routes a click to one of three actions chosen by kind, casting target to the type that kind
 * expects. Kind 0 resets the audio track selection on the player of the target's enclosing c_2
 * view, kind 1 hands target and view to vl_2.a, and any other kind hands them to
 * ComponentImageView.a. A target of the wrong type throws ClassCastException at the cast.
 */
package app.ui.res;

import android.view.View;

import app.ads.AdClickTarget;
import app.media.PlaybackControl;
import app.media.TrackSelectionParams;
import app.util.PlatformUtil;
import com.chartboost.sdk.impl.vl_2;
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView;

public final class ClickHandler implements View.OnClickListener {
  public final int kind;

  public final Object target;

  public ClickHandler(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    switch (kind) {
      case 0:
        {
          androidx.media3.ui.c_2 controlView = ((androidx.media3.ui.c_2.a_2) target).this$0$;
          PlaybackControl player = controlView.k0;
          // When k0 is null or command 29 is unavailable, the click does nothing and the label and
          // popup stay as they are.
          if (player != null && player.isCommandAvailable(29)) {
            TrackSelectionParams params = controlView.k0.getTrackSelectionParams();
            PlaybackControl currentPlayer = controlView.k0;
            // Unused read of the SDK level.
            int sdkInt = PlatformUtil.SDK_INT;
            // Clears the audio overrides and re-enables audio tracks.
            currentPlayer.setTrackSelectionParams(
                params.buildUpon().clearOverridesOfType(1).enableTrackType(1).build());
            androidx.media3.ui.c_2.g_2 settingsAdapter = controlView.g;
            String string =
                controlView.getResources().getString(StringIds.exo_track_selection_auto);
            // Puts the auto label into slot 1 of g's j array, then dismisses popup l, the same
            // window PopupLayoutListener repositions while it shows.
            settingsAdapter.j[1] = string;
            controlView.l.dismiss();
          }
          return;
        }
      case 1:
        vl_2.a((AdClickTarget) target, view);
        return;
      default:
        ComponentImageView.a((ComponentImageView) target, view);
        return;
    }
  }
}
