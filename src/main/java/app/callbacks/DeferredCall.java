/*
 * Carries a tag and two untyped arguments as a Runnable; run casts them as the tagged branch
 * requires and makes one call, with tags outside 0 to 5 going to the default branch. Most branches
 * forward straight to a helper. Tag 4 instead applies a seek index to a ProgressiveLoader: it
 * chooses the stored index, records duration and liveness, and sets the data type. It then either
 * reports refreshed source info or finishes preparation.
 */
package app.callbacks;

import android.graphics.Typeface;
import android.webkit.WebView;

import app.extractor.SeekIndex;
import app.source.ProgressiveLoader;

import com.bytedance.sdk.component.wu.fm.ajl;
import com.vungle.ads.BidTokenCallback;
import com.vungle.ads.internal.ui.z_2;
import com.vungle.ads.internal.z2_2;

import fonts.FontResources;

import kotlin.Lazy;

public final class DeferredCall implements Runnable {
    public final Object first;
    public final Object second;
    public final int tag;

    public DeferredCall(int i, Object obj, Object obj2) {
        this.tag = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.tag) {
            case 0:
                z_2.b((z_2) this.first, (WebView) this.second);
                return;
            case 1:
                ajl.b((ajl) this.first, (Runnable) this.second);
                return;
            case 2:
                ((com.maticoo.sdk.video.exo.audio.w_2) this.first).c((Exception) this.second);
                return;
            case 3:
                z2_2.a((BidTokenCallback) this.first, (Lazy) this.second);
                return;
            case 4:
                ProgressiveLoader loader = (ProgressiveLoader) this.first;
                SeekIndex seekIndex = (SeekIndex) this.second;
                // With metadata present the stream is treated as unseekable with an unknown duration.
                loader.seekIndex = loader.metadata == null ? seekIndex : new SeekIndex.Unseekable(-9223372036854775807L);
                // Duration is read from the passed index even when the stored one was swapped for
                // the unseekable index.
                loader.durationUs = seekIndex.getDurationUs();
                // The constant is the unknown-time value, so live means both the total length and
                // the duration are unknown.
                loader.live = !loader.lengthKnown && seekIndex.getDurationUs() == -9223372036854775807L;
                loader.dataType = loader.live ? 7 : 1;
                // Before preparation completes, a new index finishes it instead of notifying;
                // afterwards the listener gets the update, with seekability taken from the passed
                // index.
                if (loader.prepared) {
                    loader.listener.onSourceInfoRefreshed(loader.durationUs, seekIndex.isSeekable(), loader.live);
                } else {
                    loader.finishPreparation();
                }
                return;
            case 5:
                ((FontResources.FontLoadCallback) this.first).onFontRetrieved((Typeface) this.second);
                return;
            default:
                com.vungle.ads.internal.session.b_2.a((com.vungle.ads.internal.session.b_2) this.first, (String) this.second);
                return;
        }
    }
}
