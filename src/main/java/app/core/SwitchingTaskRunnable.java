/*
 * Runs one two-argument action chosen by kind, with target and argument cast to the pair of types
 * that kind expects. Kind 0 passes an activity and a back-press dispatcher to ComponentActivity.b.
 * Kind 1 passes a Runnable and a Dispatcher to Dispatcher.a. Kind 2 passes a show operation and
 * its completion state to ShowOperationState.d. Kind 3 passes an extractor output to a media
 * source's b. Any other kind forwards an exception from a sink callback toward its player. The
 * casts happen only in run(), so mismatched objects fail there with ClassCastException.
 */
package app.core;

import androidx.activity.ComponentActivity;
import androidx.media3.exoplayer.e_2;

import com.maticoo.sdk.video.exo.extractor.i0_2;
import com.maticoo.sdk.video.exo.source.f0_2;
import com.revenuecat.purchases.common.Dispatcher;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import common.MediaConstants;

import sink.SinkCallback;

public final class SwitchingTaskRunnable
implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Holds the second operand; like target, its required type depends on kind.
     */
    public final Object argument;

    public SwitchingTaskRunnable(int kind, Object object, Object argument) {
        this.kind = kind;
        this.target = object;
        this.argument = argument;
    }

    @Override
    public final void run() {
        SwitchingTaskRunnable switchingTaskRunnable = this;
        int kind = switchingTaskRunnable.kind;
        Object argument = switchingTaskRunnable.argument;
        Object target = switchingTaskRunnable.target;
        switch (kind) {
            default: {
                SinkCallback sinkCallback = (SinkCallback)target;
                Exception exception = (Exception)argument;
                e_2.b_2 playerListener = sinkCallback.playerListener;
                int sdkVersion = MediaConstants.sdkVersion;
                // The exception is handed along through playerListener's enclosing instance to
                // r.e.
                playerListener.this$0.r.e(exception);
                return;
            }
            case 3: {
                f0_2 mediaSource = (f0_2)target;
                i0_2 extractorOutput = (i0_2)argument;
                mediaSource.b(extractorOutput);
                return;
            }
            case 2: {
                ShowOperationState showOperationState = (ShowOperationState)target;
                UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState = (UnityAds.UnityAdsShowCompletionState)argument;
                ShowOperationState.d(showOperationState, unityAdsShowCompletionState);
                return;
            }
            case 1: {
                Runnable runnable = (Runnable)target;
                Dispatcher dispatcher = (Dispatcher)argument;
                Dispatcher.a(runnable, dispatcher);
                return;
            }
            case 0: 
        }
        ComponentActivity componentActivity = (ComponentActivity)target;
        OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher)argument;
        ComponentActivity.b(componentActivity, onBackPressedDispatcher);
    }
}
