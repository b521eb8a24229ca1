/*
 * Wraps one of nine calls on a target object in a Runnable, chosen by kind. Most branches cast the
 * target and make a single call, but kind 6 decrements the target's field l under the lock held in
 * field a, and calls a() only when l reaches zero.
 */
package tasks;

import com.inmobi.media.V8;
import com.inmobi.media.Y5;
import com.ironsource.Bb;
import com.ironsource.Ce;
import com.ironsource.Ve;
import com.ironsource.adapters.pangle.banner.PangleBannerAdapter;
import com.mbridge.msdk.out.MBBannerView;
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import p5.f_2;

import yads.el_2;
import yads.rp2;

public final class CallbackTask implements Runnable {
    public final int kind;
    public final Object target;

    public CallbackTask(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run(){
        switch (kind){
            case 0:{
                PangleBannerAdapter.b((PangleBannerAdapter) target);
                return;
            }
            case 1:{
                RewardedAdLoader.b((Bb) target);
                return;
            }
            case 2:{
                ((MBBannerView) target).release();
                return;
            }
            case 3:{
                V8.a((Y5) target);
                return;
            }
            case 4:{
                Ce.c((Ve) target);
                return;
            }
            case 5:{
                ShowOperationState.a((ShowOperationState) target);
                return;
            }
            case 6:{
                f_2 baseGifImage = (f_2) target;
                final Object mLock = baseGifImage.a;
                // Every read and write below happens under this lock, so concurrent runs decrement
                // l one at a time.
                synchronized (mLock) {
                    // Once m is set, runs return before touching l.
                    if (baseGifImage.m) {
                        return;
                    }

                    baseGifImage.l--;
                    // Starting from 2, the first run leaves 1 and returns, and the next reaches 0
                    // and falls through to a(), still under the lock.
                    if (baseGifImage.l > 0) {
                        return;
                    }
                    // A run past zero drives l negative and stores a fresh IllegalStateException
                    // in n; the nested lock on the same object is reentrant, so it does not block.
                    if (baseGifImage.l < 0) {
                        IllegalStateException throwable = new IllegalStateException();
                        synchronized (baseGifImage.a) {
                            baseGifImage.n = throwable;
                        }
                        return;
                    }

                    baseGifImage.a();
                    return;
                }
            }
            case 7: {
                el_2.b((el_2) target);
                return;
            }
            default:{
                ((rp2) target).b();
            }
        }
    }
}
