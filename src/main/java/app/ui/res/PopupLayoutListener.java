package app.ui.res;

import android.view.View;
import android.widget.PopupWindow;

/** Repositions the popup when the view's size changes. */
public final class PopupLayoutListener implements View.OnLayoutChangeListener {

  public final androidx.media3.ui.c_2 playerView;

  public PopupLayoutListener(androidx.media3.ui.c_2 playerView) {
    this.playerView = playerView;
  }

  @Override
  public void onLayoutChange(
      View view,
      int left,
      int top,
      int right,
      int bottom,
      int oldLeft,
      int oldTop,
      int oldRight,
      int oldBottom) {
    int width = right - left;
    int height = bottom - top;
    // Gap kept between the popup and the edges of the player view.
    int margin = playerView.m;
    PopupWindow popupWindow = playerView.l;
    // Skips passes where the size is unchanged or the popup is hidden. The offsets below are
    // relative to the anchor's bottom-left: the popup's right edge sits margin inside the player
    // view's width, and its bottom sits margin above the anchor's bottom.
    if (!(width == oldRight - oldLeft && height == oldBottom - oldTop) && popupWindow.isShowing()) {
      // Only modify the popup if it is visible and the view's size has changed.
      playerView.q();
      // A width and height of -1 keep the popup's current size.
      popupWindow.update(
          view,
          playerView.getWidth() - popupWindow.getWidth() - margin,
          -popupWindow.getHeight() - margin,
          -1,
          -1);
    }
  }
}
