/*
 * Builds a subscription offer screen as composable UI. showSubscriptionContent lays out a
 * full-size column that holds a header row with a close target, an asset image area, a title, five
 * benefit lines drawn by showBenefit, a subscribe button and a privacy link. Each function ORs
 * per-argument change bits into an Int. Depending on D's result, it either emits its body or calls
 * m(). On both paths it then hands a restart object built from its own arguments to the d field of
 * whatever A() returns. Each layout node is opened by a repeated R/f/k/w/l-or-g sequence and
 * paired with a later i(), nested like brackets. Click handlers are wrappers stored with E() and
 * reused while their inputs report no change.
 */
package app.ui

import a0.z0_2

import app.functions.y_2

import b3.u_2

import com.inmobi.media.CloseButtonAction
import com.inmobi.media.SubscribeButtonAction
import com.inmobi.media.PrivacyLinkAction

import f0.b0_2
import f0.i0_2
import f0.n0_2
import f0.s_2

import f1.t_2

import main.dpToLong
import main.AppFonts

import app.image.UriImage

import n1.c1_2

import org.landato.sword.MainActivity
import org.landato.sword.R
import org.landato.sword.SwordApplication

import t2.z_2


object SubscriptionScreenKt {
    /**
     * Draws one benefit line: a padded row holding a fixed mipmap icon, a 10f element and the
     * given text. q(text) adds 4 or 2 to parent, and the body runs when D(res and 1, (res and 3)
     * != 2) is true. Example: with parent 0 and q true, res is 4, so res and 3 is 0 and the second
     * argument is true. With q false, res is 2 and the second argument is false unless parent sets
     * bit 1.
     */
    @JvmStatic
    fun showBenefit(
        text: String,
        restart: androidx.compose.runtime.a_2,
        parent: Int
    ) {
        val currentView = restart.y(1351085902)
        val res = parent or if (currentView.q(text)) 4 else 2
        if (currentView.D(res and 1, (res and 3) != 2)) {
            val layer = b0_2.c(n0_2.a, 16f, 0f)
            val abstractConverter = f0.b_2.a
            val horizontalArrangement = i0_2.a(g1.a_2.a_3.k, currentView, 48)
            // The key from R() and the map from f() are read before the node opens. The key is
            // written again through a_2.e only when w() is true or L() no longer matches it, so an
            // unchanged key skips that write.
            val compositeKeyHash = currentView.R()
            val localMap = currentView.f()
            val modifier = g1.e_2.b(currentView, layer)
            val setMeasurePolicy = g2.g_2.a_2.b_4
            if (currentView.z() == null) {
                u_2.k()
            }
            currentView.k()
            if (currentView.w()) {
                currentView.l(setMeasurePolicy)
            } else {
                currentView.g()
            }
            com.unity3d.scar.adapter.common.k_2.e(currentView, horizontalArrangement, g2.g_2.a_2.e_4)
            com.unity3d.scar.adapter.common.k_2.e(currentView, localMap, g2.g_2.a_2.d_4)
            val setModifier = g2.g_2.a_2.f
            if (currentView.w() || currentView.L() != compositeKeyHash) {
                com.bytedance.sdk.openadsdk.core.a_2.e(compositeKeyHash, currentView, compositeKeyHash, setModifier)
            }
            com.unity3d.scar.adapter.common.k_2.e(currentView, modifier, g2.g_2.a_2.c_4)
            z0_2.a(
                l2.b_2.a(
                    R.mipmap.pzuotxitem,
                    currentView,
                    6
                ),
                null,
                null,
                null,
                0.0f,
                null,
                currentView,
                56,
                124
            )
            y_2.b(currentView, n0_2.e(10f))
            val sansSerifFamily = AppFonts.robotoMono
            // (res and 0xe) forwards the text's change bits in the low group, merged with the
            // fixed bits 0x1b0180. With res 4, the flag becomes 0x1b0184.
            p0.r_2.a(
                text,
                null,
                bm.a_2.b(3439329279L),
                dpToLong(14f, currentView),
                null,
                z_2.g,
                sansSerifFamily,
                0L,
                a3.h_2(5),
                0L,
                0,
                false,
                0,
                0,
                null,
                currentView,
                (res and 0xe) or 0x1b0180,
                0,
                130450
            )
            // Closes the row opened above, so the icon, the 10f element and the text all sit
            // inside it.
            currentView.i()
        } else {
            // m() replaces the whole body when D returns false.
            currentView.m()
        }
        // Runs on both branches. The AdContent is built from text and the original parent, not
        // from res.
        val scope = currentView.A()
        if (scope != null) {
            scope.d = AdContent(text, parent)
        }
    }

    /**
     * Four change groups are packed into res4: activity at 4/2, priceLabel at 32/16, onClose at
     * 256/128 and onSubscribe at 2048/1024. When restartParam has bit 2 set, priceLabel's group is
     * always 16 and the label may be replaced by a default below.
     */
    @JvmStatic
    fun showSubscriptionContent(
        activity: MainActivity,
        priceLabel: String,
        onClose: Function0<*>,
        onSubscribe: Function0<*>,
        restart: androidx.compose.runtime.a_2,
        parent: Int,
        restartParam: Int
    ) {
        // This copy, not the parameter, fills the price slot in the fifth benefit line and is
        // stored in the restart object, so a swapped-in default label travels with it.
        var priceLabelchain = priceLabel

        val view = restart.y(-178513552)
        val res = parent or if (view.N(activity)) 4 else 2
        val res2 = res or if ((restartParam and 2) == 0) if (view.q(
                priceLabel
            )
        ) 32 else 16 else 16
        val res3 = res2 or if (view.N(onClose)) 256 else 128
        var res4 = res3 or if (view.N(onSubscribe)) 2048 else 1024
        // 0x493 keeps bits 1, 2, 16, 128 and 1024. The comparison with 1170 (2+16+128+1024) fails
        // only when every argument took its lower bit and bit 1 is clear. For example, parent 0
        // with all four checks false gives res4 1170, so D gets false as its second argument.
        if (!view.D(res4 and 1, (res4 and 0x493) != 1170)) {
            view.m()
        } else {
            view.O()
            // The O() call above and F() below enclose this step. If parent has bit 1 and n() is
            // false, m() runs and the passed label is kept; otherwise a set restartParam bit 2
            // swaps in SwordApplication.priceLabel. Either way, 0x70 (16+32+64) clears the label's
            // change group only when restartParam bit 2 is set.
            if ((parent and 1) != 0 && !view.n()) {
                view.m()
                if ((restartParam and 2) != 0) {
                    res4 = res4 and 0x70.inv()
                }
            } else if ((restartParam and 2) != 0) {
                priceLabelchain = SwordApplication.priceLabel
                res4 = res4 and 0x70.inv()
            }
            view.F() // End of defaults handling
            val background = n0_2.b
            // Emitted before the outer column opens, so this element is a sibling of the column
            // rather than a child.
            f0.c_2.a(
                a0.m_2.a(
                    background,
                    bm.a_2.b(4278190080L),
                    c1_2.a
                ), view, 6
            )
            // Policy for the outer column. The column stays open until the second of the two final
            // i() calls at the end of the body.
            val columnPolicy = f0.i_2.a(
                f0.b_2.b,
                g1.a_2.a_3.l,
                view,
                0
            )
            val compositeKeyHash = view.R()
            val localMap = view.f()
            val modifier = g1.e_2.b(view, background)
            val nodeFactory = g2.g_2.a_2.b_4
            if (view.z() == null) {
                u_2.k()
            }
            view.k()
            if (view.w()) {
                view.l(nodeFactory)
            } else {
                view.g()
            }
            val applyMeasurePolicy = g2.g_2.a_2.e_4
            com.unity3d.scar.adapter.common.k_2.e(view, columnPolicy, applyMeasurePolicy)
            val applyLocalMap = g2.g_2.a_2.d_4
            com.unity3d.scar.adapter.common.k_2.e(view, localMap, applyLocalMap)
            val setModifier = g2.g_2.a_2.f
            if (view.w() || view.L() != compositeKeyHash) {
                com.bytedance.sdk.openadsdk.core.a_2.e(compositeKeyHash, view, compositeKeyHash, setModifier)
            }
            val applyModifier = g2.g_2.a_2.c_4
            com.unity3d.scar.adapter.common.k_2.e(view, modifier, applyModifier)
            val fullWidth: g1.f_2 = n0_2.a
            y_2.b(view, n0_2.a(fullWidth, 30f))
            // The header row reuses the 16f/0f b0_2.c call seen in showBenefit and adds an s_2
            // modifier. It contains the weighted element and the close box.
            val headerModifier = b0_2.c(fullWidth, 16f, 0f).g(s_2(g1.a_2.a_3.n))
            val columnpolicy = i0_2.a(
                g1.a_2.a_3.j,
                view,
                0
            )
            val keyHash = view.R()
            val map = view.f()
            val mode = g1.e_2.b(view, headerModifier)
            if (view.z() == null) {
                u_2.k()
            }
            view.k()
            if (view.w()) {
                view.l(nodeFactory)
            } else {
                view.g()
            }
            com.unity3d.scar.adapter.common.k_2.e(view, columnpolicy, applyMeasurePolicy)
            com.unity3d.scar.adapter.common.k_2.e(view, map, applyLocalMap)
            if (view.w() || view.L() != keyHash) {
                com.bytedance.sdk.openadsdk.core.a_2.e(
                    keyHash,
                    view,
                    keyHash,
                    setModifier
                )
            }
            com.unity3d.scar.adapter.common.k_2.e(view, mode, applyModifier)
            // With double fixed at 1.0, comparableOrder is 1 and the guard passes. A weight of 0
            // or below would pass the message to g0.a_2.a. The same guard repeats before the
            // weighted image box.
            val double = 1.0
            val comparableOrder = if (double > 0.0) 1 else if (double == 0.0) 0 else -1
            if (comparableOrder <= 0) {
                g0.a_2.a("invalid weight; must be greater than zero")
            }
            y_2.b(view, f0.y_2(1.0f, true))
            val aadsize =
                n0_2.a(n0_2.e(35f), 35f)
            // The click handler is recreated only when onClose changed
            val changedOnClose = (res4 and 0x380) == 256
            // A new CloseButtonAction wrapper is stored with E() only when onClose changed or the
            // slot still holds the empty marker. Otherwise the stored wrapper is reused, and the
            // click target stays the same object across reruns.
            var closeAction = view.L()
            val empty = androidx.compose.runtime.Composer.Empty
            if (changedOnClose || closeAction === empty) {
                closeAction = CloseButtonAction(onClose, 3)
                view.E(closeAction)
            }
            val modifier2 =
                a0.e0_2.a(
                    aadsize,
                    false,
                    closeAction as Function0<*>,
                    7
                )
            // This box is opened with modifier2, which carries closeAction, so the click wrapper
            // is attached to the whole box around the tinted icon.
            val boxPolicy = f0.c_2.d(
                g1.a_2.a_3.a,
                false
            )
            val boxKeyHash = view.R()
            val map2 = view.f()
            val modifier4 =
                g1.e_2.b(view, modifier2)
            if (view.z() == null) {
                u_2.k()
            }
            view.k()
            if (view.w()) {
                view.l(nodeFactory)
            } else {
                view.g()
            }
            com.unity3d.scar.adapter.common.k_2.e(view, boxPolicy, applyMeasurePolicy)
            com.unity3d.scar.adapter.common.k_2.e(view, map2, applyLocalMap)
            if (view.w() || view.L() != boxKeyHash) {
                com.bytedance.sdk.openadsdk.core.a_2.e(
                    boxKeyHash,
                    view,
                    boxKeyHash,
                    setModifier
                )
            }
            com.unity3d.scar.adapter.common.k_2.e(view, modifier4, applyModifier)
            val closeIcon = l2.b_2.a(
                R.mipmap.pzuotxclose,
                view,
                6
            )
            val tint = bm.a_2.b(4288393381L)
            val colorFilter = n1.z_2(tint, 5)
            val contentScale = e2.j_2.a_2.e
            z0_2.a(
                closeIcon,
                null,
                null,
                contentScale,
                0.0f,
                colorFilter,
                view,
                1597496,
                44
            )
            // The first i() closes the close-icon box and the second closes the header row opened
            // with columnpolicy.
            view.i()
            view.i()
            if (double <= 0.0) {
                g0.a_2.a("invalid weight; must be greater than zero")
            }
            // The image box takes the same 1.0f weight call as the header element, applied to
            // fullWidth through g.
            val weighted = fullWidth.g(f0.y_2(1.0f, true))
            val boxPolicy2 = f0.c_2.d(
                g1.a_2.a_3.a,
                false
            )
            val boxKeyHash2 = view.R()
            val map3 = view.f()
            val modifier6 =
                g1.e_2.b(
                    view,
                    weighted
                )
            if (view.z() == null) {
                u_2.k()
            }
            view.k()
            if (view.w()) {
                view.l(nodeFactory)
            } else {
                view.g()
            }
            com.unity3d.scar.adapter.common.k_2.e(view, boxPolicy2, applyMeasurePolicy)
            com.unity3d.scar.adapter.common.k_2.e(view, map3, applyLocalMap)
            if (view.w() || view.L() != boxKeyHash2) {
                com.bytedance.sdk.openadsdk.core.a_2.e(
                    boxKeyHash2,
                    view,
                    boxKeyHash2,
                    setModifier
                )
            }
            com.unity3d.scar.adapter.common.k_2.e(view, modifier6, applyModifier)
            // The image URI is the asset folder prefix joined with entry 5 of
            // SwordApplication.assetsData.onboarding.
            UriImage(
                "file:///android_asset/" + SwordApplication.assetsData.onboarding[5],
                null,
                background,
                0.0f,
                view,
                1573296,
                4024
            )
            // A mipmap drawn second in the same box, with the same background modifier as the
            // asset image before it.
            z0_2.a(
                l2.b_2.a(R.mipmap.pzuotxfg, view, 6),
                background,
                null,
                contentScale,
                0.0f,
                null,
                view,
                25016,
                104
            )
            // Closes the image box. The elements that follow are direct children of the outer
            // column.
            view.i()
            val emptyModifier = g1.f_2.a_2.a
            // The 36f, 15f, 8f and 46f elements on emptyModifier separate the title, the benefit
            // lines and the button area.
            f0.c_2.a(n0_2.a(emptyModifier, 36f), view, 6)
            val titleText =
                t_2.f(
                    R.string.pzuotx_SubsPpzuotx_title,
                    view
                )
            val font =
                b0_2.c(fullWidth, 16f, 0f)
            val font2 = AppFonts.robotoMono
            val fontWeight = z_2.g
            val titleSize = dpToLong(25f, view)
            val titleColor = bm.a_2.b(4294967295L)
            val textAlign = a3.h_2(3)
            p0.r_2.a(
                titleText,
                font,
                titleColor,
                titleSize,
                null,
                fontWeight,
                font2,
                0L,
                textAlign,
                0L,
                0,
                false,
                0,
                0,
                null,
                view,
                1769904,
                0,
                130448
            )
            f0.c_2.a(n0_2.a(emptyModifier, 15f), view, 6)
            // Every benefit call passes 0 as parent, so its change bits come only from q(text)
            // inside showBenefit.
            showBenefit(
                t_2.f(
                    R.string.pzuotx_SubsPpzuotx_text_1,
                    view
                ),
                view,
                0
            )
            f0.c_2.a(n0_2.a(emptyModifier, 8f), view, 6)
            showBenefit(
                t_2.f(
                    R.string.pzuotx_SubsPpzuotx_text_2,
                    view
                ),
                view,
                0
            )
            f0.c_2.a(n0_2.a(emptyModifier, 8f), view, 6)
            showBenefit(
                t_2.f(
                    R.string.pzuotx_SubsPpzuotx_text_3,
                    view
                ),
                view,
                0
            )
            f0.c_2.a(n0_2.a(emptyModifier, 8f), view, 6)
            showBenefit(
                t_2.f(
                    R.string.pzuotx_SubsPpzuotx_text_4,
                    view
                ), view, 0
            )
            f0.c_2.a(n0_2.a(emptyModifier, 8f), view, 6)
            // Only the fifth line is templated: every "__PRICE__" in the string becomes
            // priceLabelchain. A string without the token is shown unchanged.
            showBenefit(
                t_2.f(
                        R.string.pzuotx_SubsPpzuotx_text_5, view).replace(
                    "__PRICE__", priceLabelchain
                ), view, 0
            )

            f0.c_2.a(n0_2.a(emptyModifier, 46f), view, 6)
            val buttonContainer =
                b0_2.c(
                    emptyModifier, 16f, 0f
                )
            // The button box uses the same 16f/0f padding call on emptyModifier and holds only the
            // LabelButton.
            val boxPolicy3 = f0.c_2.d(
                g1.a_2.a_3.a,
                false
            )
            val boxKeyHash3 = view.R()
            val map5 = view.f()
            val modifier3 =
                g1.e_2.b(view, buttonContainer)
            if (view.z() == null) {
                u_2.k()
            }
            view.k()
            if (view.w()) {
                view.l(nodeFactory)
            } else {
                view.g()
            }
            com.unity3d.scar.adapter.common.k_2.e(view, boxPolicy3, applyMeasurePolicy)
            com.unity3d.scar.adapter.common.k_2.e(view, map5, applyLocalMap)
            if (view.w() || view.L() != boxKeyHash3) {
                com.bytedance.sdk.openadsdk.core.a_2.e(
                    boxKeyHash3,
                    view,
                    boxKeyHash3,
                    setModifier
                )
            }
            com.unity3d.scar.adapter.common.k_2.e(view, modifier3, applyModifier)
            val priceLabel2 =
                t_2.f(
                    R.string.pzuotx_SubsPpzuotx_btn_2,
                    view
                )
            // 0x1c00 covers bits 1024, 2048 and 4096. As with the close handler, a new
            // SubscribeButtonAction is stored only when 2048 alone is set there or when L() yields
            // Composer.Empty.
            val changedOnSubscribe = (res4 and 0x1c00) == 2048
            var subscribeAction =
                view.L()
            if (changedOnSubscribe || subscribeAction === empty) {
                subscribeAction = SubscribeButtonAction(onSubscribe, 1)
                view.E(subscribeAction)
            }
            // The button takes its label from the btn_2 resource, not from priceLabelchain. The
            // price appears only in the fifth benefit line.
            LabelButton(
                priceLabel2,
                subscribeAction as Function0<*>,
                false,
                10f,
                view,
                3072
            )
            // Closes the button box.
            view.i()
            val footerModifier = n0_2.a(
                emptyModifier, 46f
            )
            // The footer box is built on a 46f element from emptyModifier and holds the privacy
            // text.
            val footerPolicy =
                f0.c_2.d(
                    g1.a_2.a_3.h,
                    false
                )
            val keyHash6 = view.R()
            val map6 = view.f()
            val footerNodeModifier =
                g1.e_2.b(view, footerModifier)
            if (view.z() == null) {
                u_2.k()
            }
            view.k()
            if (view.w()) {
                view.l(nodeFactory)
            } else {
                view.g()
            }
            com.unity3d.scar.adapter.common.k_2.e(view, footerPolicy, applyMeasurePolicy)
            com.unity3d.scar.adapter.common.k_2.e(view, map6, applyLocalMap)
            if (view.w() || view.L() != keyHash6) {
                com.bytedance.sdk.openadsdk.core.a_2.e(
                    keyHash6,
                    view,
                    keyHash6,
                    setModifier
                )
            }
            com.unity3d.scar.adapter.common.k_2.e(view, footerNodeModifier, applyModifier)
            val priceLabel4 =
                t_2.f(
                    R.string.pzuotx_SubsPpzuotx_btn_pp,
                    view
                )
            val modifier7 =
                b0_2.e(
                    b0_2.c(
                        fullWidth, 16f, 0f
                    ), 16f
                )
            // Unlike the other two handlers, this one calls N(activity) again here instead of
            // reading bits from res4. It rebuilds PrivacyLinkAction whenever that returns true or
            // the slot is empty.
            val activityChanged = view.N(activity)
            var privacyAction =
                view.L()
            if (activityChanged || privacyAction === empty) {
                privacyAction = PrivacyLinkAction(
                    activity, 2
                )
                view.E(privacyAction)
            }
            val privacyModifier =
                a0.e0_2.a(
                    modifier7,
                    false,
                    privacyAction as Function0<*>,
                    7
                )
            val priceLabel5 =
                dpToLong(14f, view)
            // privacyModifier carries privacyAction, so the handler is attached to the padded
            // privacy text itself.
            p0.r_2.a(
                priceLabel4,
                privacyModifier,
                bm.a_2.b(3439329279L),
                priceLabel5,
                null,
                fontWeight,
                font2,
                0L,
                a3.h_2(3),
                0L,
                2,
                false,
                1,
                0,
                null,
                view,
                1769856,
                3120,
                120208
            )
            // Closes the footer box, then the outer column.
            view.i()
            view.i()
        }
        // The restart object gets priceLabelchain together with the original parent and
        // restartParam, not res4.
        val scope = view.A()
        if (scope != null) {
            scope.d =
                SubscriptionScreenRestart(
                    activity,
                    priceLabelchain,
                    onClose,
                    onSubscribe,
                    parent,
                    restartParam
                )
        }
    }
}
