/*
 * Drives a per-second countdown label on a native ad. Each tick shows the seconds left with a
 * short scale pulse. On finish the label is swapped for an image and the holder's timer reference
 * is cleared.
 */
package com.velvovik.internal.content.nativead;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class AdCountdownTimer extends CountDownTimer {

    public final TextView textView;
    public final ImageView imageView;
    public final NativeAdHolder holder;

    public AdCountdownTimer(TextView textView,
                            ImageView imageView,
                            NativeAdHolder holder,
                            long timeMs) {
        super(timeMs, 1000);
        this.textView = textView;
        this.imageView = imageView;
        this.holder = holder;
    }

    @Override
    public final void onFinish() {
        textView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        // Clearing the holder's reference lets the holder see that no countdown is running.
        holder.countdownTimer = null;
    }

    @Override
    public final void onTick(long ticks) {
        // Ticks are milliseconds left, rounded up to whole seconds: 2400 ms shows 3 and 999 ms
        // shows 1.
        int seconds = (int) (ticks / 1000) + 1;
        textView.setText(String.valueOf(seconds));

        AnimatorSet counterAnimator = new AnimatorSet();
        counterAnimator.play(ObjectAnimator.ofFloat(textView,
                "scaleX", 1.0f, 1.5f, 1.0f));
        // A 300 ms pulse ends well within the 1000 ms tick interval.
        counterAnimator.setDuration(300);
        counterAnimator.start();
    }
}
