/*
 * Adapts one stored object to several callback interfaces. Each method casts target to a different
 * type and forwards to one static call. Only the method whose expected type matches the stored
 * object can run; the others throw ClassCastException.
 */
package app.core;

import androidx.arch.core.util.Function;

import com.applovin.impl.j5_2;
import com.ironsource.fg;
import com.ironsource.gg_2;
import com.ironsource.s9_2;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory;

import kotlin.jvm.functions.Function0;

import java.util.List;

import yads.fl_2;
import yads.fz;
import yads.hw2;

public final class TabsCallbackAdapter
implements Function,
fg,
HeightCalculatorFactory.MeasureTabHeightFn,
fz,
BaseDivTabbedCardUi.Input {
    public final Object target;

    public TabsCallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public void a(Function0 action) {
        gg_2.f((s9_2)this.target, action);
    }

    @Override
    public Object apply(Object object) {
        // The argument is cast to j5_2 and passed with target to b_2.D, and that call's result is
        // returned.
        return com.applovin.impl.sdk.ad.b_2.D((com.applovin.impl.sdk.ad.b_2)this.target, (j5_2)object);
    }

    @Override
    public void e() {
        hw2.a((fl_2)this.target);
    }

    @Override
    public List getTabs() {
        return DivTabsBinder.b((List)this.target);
    }
}
