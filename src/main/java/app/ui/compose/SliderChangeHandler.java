package app.ui.compose;

import e7.g_2;
import vl.f0_2;
import z.i0_2;

public final class SliderChangeHandler implements jl.p_2 {
    public final f0_2 scope;
    public final i0_2 state;
    public final g_2 item;

    public SliderChangeHandler(f0_2 scope, i0_2 state, g_2 item) {
        this.scope = scope;
        this.state = state;
        this.item = item;
    }

    @Override
    public final Object invoke(Object slider, Object offset) {
        // Only the first Float is used. The second is cast and dropped, so a null or non-Float
        // still throws.
        float f = (Float) slider;
        ((Float) offset).floatValue();

        SliderEffects.UpdateBlock block = new SliderEffects.UpdateBlock(f, this.state, this.item, null);
        vl.f_2.c(this.scope, null, null, block, 3);

        return vk.e0_2.a;
    }
}
