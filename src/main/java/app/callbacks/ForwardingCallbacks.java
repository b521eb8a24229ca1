/*
 * Implements six callback interfaces over one stored owner. Each interface method casts the owner
 * to the type it expects and forwards to it. An instance therefore works only for the interface
 * matching the owner it was built with, and calling any other method fails the cast.
 */
package app.callbacks;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import app.media.codec.CodecInfo;
import app.media.codec.CodecSelector;
import app.colorspace.CurveParameters;
import app.colorspace.DoubleOperator;
import app.colorspace.TransferCurves;
import app.viewtree.InsetsListener;
import app.viewtree.WindowInsetsState;
import app.webmessaging.ReplyChannel;
import app.webmessaging.WebMessagePayload;
import app.webmessaging.WebMessaging;

import com.maticoo.sdk.core.imp.video.HybridAdView;
import com.maticoo.sdk.utils.ThreadSwitcher;
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;
import com.vungle.ads.internal.ui.l_2;

import java.io.File;

import yads.of1;
import yads.qd_2;
import yads.sd_2;
import yads.wb0;

public final class ForwardingCallbacks implements InsetsListener, ThreadSwitcher.Consumer, WebMessaging.Listener, DoubleOperator, CodecSelector.Scorer, of1 {
    public final Object owner;

    public ForwardingCallbacks(Object obj) {
        this.owner = obj;
    }

    @Override // com.maticoo.sdk.utils.ThreadSwitcher.Consumer
    public final void accept(Object obj) {
        HybridAdView.b((HybridAdView) this.owner, (File) obj);
    }

    /**
     * With curve parameters as the owner, this maps an input d to the curve's output at d.
     */
    @Override // app.colorspace.DoubleOperator
    public final double apply(double d) {
        CurveParameters parameters = (CurveParameters) this.owner;
        float[] values = TransferCurves.values;
        return TransferCurves.evaluate(parameters, d);
    }

    @Override // app.codecs.CodecSelector.Scorer
    public final int score(Object obj) {
        androidx.media3.common.a_2 format = (androidx.media3.common.a_2) this.owner;
        CodecInfo codecInfo = (CodecInfo) obj;
        // Field m of the format is compared with the codec type; for example, a codec whose type
        // matches neither it nor the fallback scores 0 without a support check.
        String mimeType = codecInfo.mimeType;
        // Only codecs for the format's own or fallback type are considered.
        if (!mimeType.equals(format.m) && !mimeType.equals(CodecSelector.fallbackMimeType(format))) {
            return 0;
        }
        // The false flag is passed through to the support check, and only a true result scores 1.
        return codecInfo.supportsFormat(format, false) ? 1 : 0;
    }

    /**
     * Passes each posted message, with its frame flag and reply channel, unchanged to the owner's
     * bridge handler.
     */
    @Override // app.webmessaging.WebMessaging.Listener
    public final void onPostMessage(WebView webView, WebMessagePayload message, Uri uri, boolean isMainFrame, ReplyChannel reply) {
        ((WebViewBridgeInterface) this.owner).onHandleCallback(webView, message, uri, isMainFrame, reply);
    }

    @Override // app.viewtree.InsetsListener
    public final WindowInsetsState onApplyInsets(View view, WindowInsetsState insets) {
        return l_2.a((l_2) this.owner, view, insets);
    }

    @Override // yads.of1
    public final void invoke(Object obj) {
        wb0.a((qd_2) this.owner, (sd_2) obj);
    }
}
