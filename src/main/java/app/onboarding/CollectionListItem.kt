/*
 * Renders a padded column with one MainButton per entry of the cached config's collections, each
 * button followed by a 15f item. The config is parsed from shared preferences with Gson only while
 * DataHolder.data is null and is then kept there, so later compositions reuse that one instance.
 * Each button's handler is a CollectionSelectAction bound to the entry's index, the activity and
 * stateHolder.
 */
package app.onboarding

import com.google.gson.Gson

import org.landato.sword.MainActivity
import org.landato.sword.pzuotxmodel.ConfigData
import config.ConfigDataHolder as DataHolder
import app.ui.LabelButton as MainButton

/**
 * List item: one button per collection of the stored data; the data is loaded
 * from shared preferences when it is not cached yet.
 */
class CollectionListItem(
    val activity: MainActivity,
    val stateHolder: androidx.compose.runtime.MutableState<Any?>,
) : (h0.e_2, androidx.compose.runtime.a_2, Int) -> Unit {
    override fun invoke(itemScope: h0.e_2, composer: androidx.compose.runtime.a_2, changed: Int) {
        // (changed and 0x11) != 16 is false only when bit 4 is set and bit 0 is clear: changed =
        // 16 gives 16, so false; changed = 17 gives 17, so true. When D returns false,
        // composer.m() runs instead of the whole body.
        if (composer.D(changed and 1, (changed and 0x11) != 16)) {
            val paddedModifier = f0.b0_2.b(20f)
            val columnPolicy = f0.i_2.a(f0.b_2.b, g1.a_2.a_3.l, composer, 0)

            // emit the column layout node
            val compoundKey = composer.R()
            val localMap = composer.f()
            val materializedModifier = g1.e_2.b(composer, paddedModifier)
            val nodeConstructor = g2.g_2.a_2.b_4
            // When z() returns null, b3.u_2.k() runs and a NullPointerException is thrown before
            // k() is reached.
            if (composer.z() == null) {
                b3.u_2.k()
                throw NullPointerException()
            }
            composer.k()
            if (composer.w()) {
                composer.l(nodeConstructor)
            } else {
                composer.g()
            }
            com.unity3d.scar.adapter.common.k_2.e(composer, columnPolicy, g2.g_2.a_2.e_4)
            com.unity3d.scar.adapter.common.k_2.e(composer, localMap, g2.g_2.a_2.d_4)
            val setCompositeKeyHash = g2.g_2.a_2.f
            // The a_2.e call runs when w() is true or when L() no longer equals compoundKey;
            // otherwise it is skipped.
            if (composer.w() || composer.L() != compoundKey) {
                com.bytedance.sdk.openadsdk.core.a_2.e(compoundKey, composer, compoundKey, setCompositeKeyHash)
            }
            com.unity3d.scar.adapter.common.k_2.e(composer, materializedModifier, g2.g_2.a_2.c_4)

            composer.r(619213171)
            // Parsing happens at most once per cached value, so later changes to the stored JSON
            // are not picked up while DataHolder.data is set.
            if (DataHolder.data == null) {
                val sharedPreferences = activity.getSharedPreferences("", 0)
                DataHolder.data = Gson().fromJson(sharedPreferences.getString("pzuotx_DATA", ""), ConfigData::class.java)
            }
            // The !! throws a NullPointerException if fromJson produced null.
            val data = DataHolder.data!!
            data.collections.forEachIndexed { index, collection ->
                val name = collection.name
                // remembered click handler, recreated when the index or the activity changes
                val keysChanged = composer.u(index) or composer.N(activity)
                // Both key checks are joined with or, not ||, so u and N run on every iteration. A
                // new CollectionSelectAction is built and passed to E only when one of them
                // returns true or L yields Composer.Empty; otherwise the earlier instance is
                // reused.
                var onClick = composer.L()
                if (keysChanged || onClick === androidx.compose.runtime.Composer.Empty) {
                    onClick = CollectionSelectAction(index, activity, stateHolder)
                    composer.E(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                MainButton(name, onClick as () -> Unit, false, 0f, composer, 0, 12)
                f0.c_2.a(
                    f0.n0_2.a(
                        g1.f_2.a_2.a,
                        15f
                    ),
                    composer,
                    6
                )
            }
            // o() follows the loop just as r(619213171) precedes it, and i() pairs with the k()
            // call that started the column.
            composer.o()
            composer.i()
        } else {
            composer.m()
        }
    }
}
