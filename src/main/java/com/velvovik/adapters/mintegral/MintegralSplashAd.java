/*
 * Shows a Mintegral splash ad inside a non-cancelable, full-screen dialog that is created at show
 * time. showScreen checks readiness, registers this object as the show listener, builds the dialog
 * around a RelativeLayout container and shows it. The dialog's onShow callback then asks the
 * splash handler to render into that container for placementId. Dismiss and show-failure callbacks
 * close the dialog before notifying the listener. Load callbacks report to a one-shot request.
 * destroy unhooks and destroys the handler and dismisses any open dialog.
 */
package com.velvovik.adapters.mintegral;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import app.adshelper.AdHelper;

import com.velvovik.mediation.api.AdListener2;
import com.velvovik.mediation.core.BaseMediationAd;
import com.velvovik.mediation.core.AppOpenAdRequest;
import com.velvovik.mediation.core.ExtendedAd;
import com.velvovik.mediation.core.LoadedAd;
import com.mbridge.msdk.out.MBSplashHandler;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBSplashShowListener;
import com.mbridge.msdk.out.MBridgeIds;
import ads.AdError2;

public final class MintegralSplashAd extends BaseMediationAd
        implements ExtendedAd, LoadedAd, MBSplashLoadListener, MBSplashShowListener, DialogInterface.OnShowListener {

    /**
     * Receives the load outcome once. It is cleared afterwards, which also tells onLoadFailed that
     * later failures belong to showing.
     */
    public AppOpenAdRequest loadListener;
    /**
     * Exists only from showScreen until dismissal, show failure or destroy.
     */
    public Dialog dialog;
    public MBSplashHandler splashHandler;
    public String placementId;
    /**
     * Set in showScreen as the dialog's content and cleared in destroy.
     */
    public RelativeLayout container;

    @Override
    public void destroy() {
        super.destroy();
        container = null;

        MBSplashHandler handler = splashHandler;
        if(handler != null) {
            // The field is cleared first, so a dialog that appears later sees no handler in onShow
            // and dismisses itself.
            splashHandler = null;
            handler.setSplashLoadListener(null);
            handler.setSplashShowListener(null);
            handler.onDestroy();
        }
        Dialog loaderDialog = dialog;
        if (loaderDialog != null)
            loaderDialog.dismiss();
        dialog = null;
    }

    @Override
    public void onShow(DialogInterface di) {
        MBSplashHandler handler = splashHandler;
        RelativeLayout container = this.container;
        try {
            // Rendering waits for the dialog's show callback, after the container has been placed
            // in the dialog's window.
            if (handler != null && container != null) {
                handler.show(container, placementId);
            } else if (di != null) {
                // Without a handler or container, the empty dialog is dismissed instead of staying
                // on screen.
                di.dismiss();
            }
        } catch (Throwable e) {
            // Exceptions go through onShowFailed, which dismisses the dialog and reports the
            // failure, with null ids.
            onShowFailed(null, e.getLocalizedMessage());
        }
    }

    @Override
    public void showScreen(AdListener2 listener) {
        MBSplashHandler handler = splashHandler;
        if (handler != null && handler.isReady(placementId)) {
            Context context = listener.getShowContext(this);
            // With no show context the call returns silently, and no failure is reported to the
            // listener.
            if (context == null) return;

            handler.setSplashShowListener(this);

            Dialog loaderDialog = new Dialog(context);

            loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Being non-cancelable, the dialog cannot be closed with back or outside touches while
            // the ad plays.
            loaderDialog.setCancelable(false);
            loaderDialog.setOnShowListener(this);

            RelativeLayout view = new RelativeLayout(context.getApplicationContext());
            container = view;
            loaderDialog.setContentView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The dialog is stored before show(), so callbacks fired during or after showing can
            // dismiss it.
            dialog = loaderDialog;
            loaderDialog.show();
        } else {
            // Reached when there is no handler or the placement is not ready.
            listener.onAdShowFailed(this, AdError2.NOT_READY);
        }
    }

    // MARK: Callback Mintegral

    @Override
    public void isSupportZoomOut(MBridgeIds ids, boolean b) {
    }

    @Override
    public void onAdClicked(MBridgeIds ids) {
        AdListener2 listener = getListener();
        if (listener != null) listener.onAdClicked(this);
    }

    @Override
    public void onAdTick(MBridgeIds ids, long l) {
    }

    @Override
    public void onDismiss(MBridgeIds ids, int i) {
        // The dialog is dismissed before onAdClosed, so the listener never sees it still on
        // screen.
        Dialog loaderDialog = dialog;
        if (loaderDialog != null)
            loaderDialog.dismiss();
        dialog = null;
        AdListener2 listener = getListener();
        if (listener != null) listener.onAdClosed(this);
    }

    @Override
    public void onLoadFailed(MBridgeIds ids, String s, int i) {
        AppOpenAdRequest loadListener = this.loadListener;
        if (loadListener != null) {
            loadListener.onAdLoadFailed(AdHelper.toAdError(s));
            this.loadListener = null;
        } else {
            // Once the load has been reported, loadListener is null, so a later load failure is
            // handled as a show failure: the dialog closes and onAdShowFailed fires.
            onShowFailed(ids, s);
        }
    }

    @Override
    public void onLoadSuccessed(MBridgeIds ids, int i) {
        MBSplashHandler handler = splashHandler;
        // The creative id is stored before onAdLoaded. It is null when the handler is gone.
        setCreativeId(handler != null ? handler.getCreativeIdWithUnitId() : null);
        AppOpenAdRequest loadListener = this.loadListener;
        if (loadListener != null) {
            loadListener.onAdLoaded(this);
        }
        // Cleared even when already null, so only the first load outcome reaches the request.
        this.loadListener = null;
    }

    @Override
    public void onShowFailed(MBridgeIds ids, String s) {
        Dialog loaderDialog = dialog;
        if (loaderDialog != null)
            loaderDialog.dismiss();
        dialog = null;
        AdListener2 listener = getListener();
        if (listener != null) listener.onAdShowFailed(this, AdHelper.toAdError(s));
    }

    @Override
    public void onShowSuccessed(MBridgeIds ids) {
        AdListener2 listener = getListener();
        if (listener != null) listener.onAdShown(this);
        // Shown is reported before impression, both to the same listener.
        if (listener != null) listener.onAdImpression(this);
    }

    @Override
    public void onZoomOutPlayFinish(MBridgeIds ids) {
    }

    @Override
    public void onZoomOutPlayStart(MBridgeIds ids) {
    }
}
