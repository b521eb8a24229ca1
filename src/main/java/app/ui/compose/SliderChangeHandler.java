/*
 * Slider change callback: it takes the first Float argument as the new value and builds a
 * SliderEffects.UpdateBlock from that value, the state and the item. It launches that block as a
 * coroutine in the captured scope and returns Unit without waiting for it.
 */
package app.ui.compose;

import e7.g_2;
import kotlinx.coroutines.CoroutineScope;
import z.i0_2;

public final class SliderChangeHandler implements kotlin.jvm.functions.Function2 {
    public final CoroutineScope scope;
    public final i0_2 state;
    public final g_2 item;

    public SliderChangeHandler(CoroutineScope scope, i0_2 state, g_2 item) {
        this.scope = scope;
        this.state = state;
        this.item = item;
    }

    @Override
    public final Object invoke(Object slider, Object offset) {
        float f = (Float) slider;
        ((Float) offset).floatValue();

        SliderEffects.UpdateBlock block = new SliderEffects.UpdateBlock(f, this.state, this.item, null);
        // EmptyCoroutineContext adds nothing to the scope's own context, and
        // CoroutineStart.DEFAULT schedules the block at once.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);

        return kotlin.Unit.INSTANCE;
    }
}
