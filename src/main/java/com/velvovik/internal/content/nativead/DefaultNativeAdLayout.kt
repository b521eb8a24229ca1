/*
 * Builds the full-screen native ad layout in code: a translucent black root holding a vertical
 * column with a header strip on top and a white rounded ad container filling the rest. The header
 * shows the host app's icon and label plus a tinted arrow that starts disabled and is handed, with
 * the header, to an AutoCloseTask scheduled with closeDelay. The ad itself is bound into a
 * NativeAdView through renderer.bindAd, with a template sized to the whole screen in dp.
 */
package com.velvovik.internal.content.nativead

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velvovik.mediation.MediationNativeAd as MediationAd
import com.velvovik.sdk.android.DrawableIds
import com.velvovik.sdk.base.AdExecutor
import com.velvovik.sdk.nativead.NativeAdView
import kotlin.math.roundToInt
import models.BannerSize

class DefaultNativeAdLayout(
    activity: Activity,
    ad: MediationAd,
    closeDelay: Long,
    interaction: Int
) : ContentBase(activity, ad, closeDelay, interaction) {

    override fun createView(): View {
        val metrics = context.resources.displayMetrics

        val root = FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(Color.argb(70, 0, 0, 0))
        }

        val body = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        }
        val dm = metrics.density
        // Dp values are converted as dp * density + 0.5 truncated, which rounds to the nearest
        // pixel; at density 2.0, 6 dp gives 12 px.
        val bottomMarginPx = (6 * dm + 0.5f).toInt()
        // The header is inset by 15% of the screen width on the left only; at 1080 px wide that is
        // 162 px, and the header width set below becomes 918 px, so it stays flush with the right
        // edge.
        val horizontalMarginPx = (metrics.widthPixels * 0.15f).toInt()
        val cornerRadiusPx = (18 * dm + 0.5f).toInt().toFloat()
        val contentBackground = GradientDrawable().apply {
            setColor(Color.argb(235, 245, 245, 245))
            // Radii come in pairs for top-left, top-right, bottom-right and bottom-left, so only
            // the left corners are rounded, matching the header's flush right edge.
            cornerRadii = floatArrayOf(
                cornerRadiusPx, cornerRadiusPx,
                0f, 0f,
                0f, 0f,
                cornerRadiusPx, cornerRadiusPx
            )
        }

        val formatStartPadding = (12 * dm + 0.5f).toInt()
        val formatEndPadding = (4 * dm + 0.5f).toInt()
        val formatVerticalPadding = (10f * dm + 0.5f).toInt()
        val formatActionSize = (22 * metrics.density + 0.5f).toInt()
        val formatActionMarginEnd = (10f * metrics.density + 0.5f).toInt()

        val contentHeader = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            background = contentBackground
            setPadding(
                formatStartPadding,
                formatVerticalPadding,
                formatEndPadding,
                formatVerticalPadding
            )
        }
        val appInfo = context.applicationInfo
        // The icon is optional: any failure while loading it skips the image view, and the label
        // is still added.
        try {
            val appIcon = context.packageManager.getApplicationIcon(appInfo)
            contentHeader.addView(
                ImageView(context).apply {
                    setImageDrawable(appIcon)
                },
                LinearLayout.LayoutParams(formatActionSize, formatActionSize).apply {
                    rightMargin = formatActionMarginEnd
                }
            )
        } catch (_: Throwable) {
        }
        // A failed label lookup leaves the text empty rather than stopping the layout.
        val appLabel = try {
            context.packageManager.getApplicationLabel(appInfo).toString()
        } catch (_: Throwable) {
            ""
        }
        // Zero width with weight 1 lets the label take all space between the icon and the arrow.
        contentHeader.addView(
            TextView(context).apply {
                text = appLabel
                setTextColor(Color.BLACK)
                textSize = 16f
                maxLines = 1
            },
            LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
        )

        val accentColor = Color.rgb(26, 115, 232)
        val arrowIcon = ImageView(context).apply {
            setImageResource(DrawableIds.cas_ip_ic_arrow_right)
            setColorFilter(accentColor, PorterDuff.Mode.SRC_IN)
            isEnabled = false
        }
        // The arrow's right margin is 10% of the screen width, keeping it away from the header's
        // right edge; at 1080 px that is 108 px.
        val actionOuterPaddingPx = (metrics.widthPixels * 0.1f).toInt()
        val actionIconSizePx = (26 * metrics.density + 0.5f).toInt()
        val actionIconMarginStartPx = (8 * metrics.density + 0.5f).toInt()
        contentHeader.addView(
            arrowIcon,
            LinearLayout.LayoutParams(
                actionIconSizePx,
                actionIconSizePx
            ).apply {
                leftMargin = actionIconMarginStartPx
                rightMargin = actionOuterPaddingPx
            }
        )

        AdExecutor.timer.schedule(
            closeDelay.toInt(),
            AutoCloseTask(this, arrowIcon, contentHeader, 0)
        )

        val contentParams = LinearLayout.LayoutParams(
            metrics.widthPixels - horizontalMarginPx,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        contentParams.setMargins(horizontalMarginPx, 0, 0, bottomMarginPx)
        contentHeader.layoutParams = contentParams

        val contentCornerRadiusPx = (14 * metrics.density + 0.5f).toInt().toFloat()
        val adBackground = GradientDrawable().apply {
            cornerRadius = contentCornerRadiusPx
            setColor(Color.WHITE)
        }
        // Zero height with weight 1 gives the ad container all vertical space left below the
        // header, and clipToOutline clips the ad to the 14 dp rounded background.
        val adContainer = FrameLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                1f
            )
            background = adBackground
            clipToOutline = true
        }
        val adView = NativeAdView(context).apply {
            // The template is the screen size in dp, rounded; 1080 by 2340 px at density 2.75
            // gives 393 by 851.
            setAdTemplateSize(
                BannerSize.create(
                    (metrics.widthPixels / metrics.density).roundToInt(),
                    (metrics.heightPixels / metrics.density).roundToInt()
                )
            )
            renderer.bindAd(this, ad, 0)
            val padding = (5f / metrics.density).roundToInt()
            setPadding(padding, padding, padding, padding)
        }
        adContainer.addView(
            adView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        body.addView(contentHeader)
        body.addView(adContainer)

        root.addView(body)

        return root
    }
}
