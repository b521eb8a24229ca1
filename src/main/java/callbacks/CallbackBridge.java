/*
 * Adapts one stored object to several callback interfaces. Each method casts target to the type it
 * needs and forwards to one call. A List target serves item updates through x_2.a, and a
 * PagerIndicatorView serves b(). A PlayerState serves invoke by reporting its player error to the
 * listener passed in. A u4_2 serves adapter completion through f_2.b. Calling a method whose type
 * does not match the stored object throws ClassCastException.
 */
package callbacks;

import androidx.media3.exoplayer.e_2;

import com.applovin.impl.mediation.f_2;
import com.applovin.impl.u4_2;
import com.applovin.mediation.adapter.MaxAdapter;
import com.maticoo.sdk.video.exo.util.q_2;
import com.maticoo.sdk.video.exo.x_2;
import com.maticoo.sdk.video.exo.z1_2;
import com.yandex.div.core.view2.divs.widgets.DivPagerView;
import com.yandex.div.internal.widget.indicator.PagerIndicatorView;

import common.AdContent;

import java.util.List;

import app.media.PlayerEvents;

import app.media.adapters.PlayerState;

public final class CallbackBridge
implements DivPagerView.OnItemsUpdatedCallback,
MaxAdapter.OnCompletionListener,
AdContent.Event,
q_2 {
    public final Object target;

    public CallbackBridge(Object obj) {
        this.target = obj;
    }

    @Override
    public void a(Object object) {
        CallbackBridge callbackBridge = this;
        List list = (List)callbackBridge.target;
        z1_2 item = (z1_2)object;
        x_2.a(list, item);
    }

    public void b() {
        CallbackBridge callbackBridge = this;
        Object object = callbackBridge.target;
        PagerIndicatorView pagerIndicatorView = (PagerIndicatorView)object;
        PagerIndicatorView.a(pagerIndicatorView);
    }

    @Override
    public void invoke(Object object) {
        CallbackBridge callbackBridge = this;
        PlayerState playerState = (PlayerState)callbackBridge.target;
        PlayerEvents.Listener listener = (PlayerEvents.Listener)object;
        int unusedValue = e_2.l0;
        // Reports the state's playerError field as it is at the time of the call.
        listener.onPlayerErrorChanged(playerState.playerError);
    }

    @Override
    public void onCompletion(MaxAdapter.InitializationStatus initializationStatus, String message) {
        CallbackBridge callbackBridge = this;
        Object object = callbackBridge.target;
        u4_2 adapterHolder = (u4_2)object;
        f_2.b(adapterHolder, initializationStatus, message);
    }
}
