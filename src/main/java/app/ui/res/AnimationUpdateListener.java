/*
 * Copies each frame's animated value, cast to float, into the view's G field, then passes b to
 * invalidate; the animator must produce Float values or the cast throws.
 */
package app.ui.res;

import android.animation.ValueAnimator;

import androidx.media3.ui.b_2;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  public final b_2 playerView;

  public AnimationUpdateListener(b_2 playerView) {
    this.playerView = playerView;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    playerView.G = (float) animation.getAnimatedValue();
    playerView.invalidate(playerView.b);
  }
}
