/*
 * Runs a delayed native ad step chosen by kind. Kind 0 turns on a layout's close button and click
 * area, while every other kind forwards its three values to an SDK helper.
 */
package com.velvovik.internal.content.nativead;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.inmobi.media.m1_2;
import com.inmobi.media.xi_2;

public final class NativeAdDelayedTask implements Runnable {

    public final int kind;
    public final Object target;
    public final View view;
    public final Object extra;

    public NativeAdDelayedTask(Object target, View view, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.view = view;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DefaultNativeAdLayout layout = (DefaultNativeAdLayout) target;
                ImageView closeButton = (ImageView) view;
                LinearLayout clickArea = (LinearLayout) extra;
                // The button and click listener are enabled only if the layout is still showing
                // when the delay ends, so a dismissed layout is left alone.
                if (layout.isShowing()) {
                    closeButton.setEnabled(true);
                    clickArea.setOnClickListener(layout);
                }
                break;
            default:
                m1_2.a((m1_2) target, (xi_2) view, (String) extra);
        }
    }
}
