/*
 * One class serves several callback and factory interfaces, and the final mode field picks which
 * behaviour the switch-based methods follow. fromBundle rebuilds an ItemGroupList when mode is 2
 * and a GroupSelection otherwise. isValid checks a 0 to 1 double range when mode is 4 and a
 * non-negative long otherwise. The two constructors taking an EventTime ignore their arguments and
 * fix mode at 1 or 6, and static helpers read a list from its end and join text into a
 * StringBuilder.
 */
package app.bundle;

import android.os.Bundle;

import app.adshelper.ParameterIterator;

import app.media.listener.AnalyticsListener;

import com.maticoo.sdk.video.exo.extractor.v_2;
import com.maticoo.sdk.video.exo.util.q_2;
import com.maticoo.sdk.video.exo.z1_2;
import com.yandex.div.internal.parser.ValueValidator;

import common.BundleLists;
import common.PurchaseCallbacks;

import java.util.ArrayList;

import media.load.LoadDetails;
import media.selection.GroupSelection;
import media.source.ItemGroup;
import media.source.ItemGroupList;

import player.ListenerEvents;
import player.analytics.PlayerAnalyticsListener;

import serial.BundleConvertible;

import yads.jw0;
import yads.k00;
import yads.mq;
import yads.nq;
import yads.ww2;

public final class BundleCodec
        implements
        PurchaseCallbacks.Event,
        BundleConvertible.Factory,
        ValueValidator,
        ListenerEvents.Event,
        q_2,
        mq,
        k00,
        v_2 {
    public final int mode;

    public BundleCodec(int mode) {
        this.mode = mode;
    }

    /**
     * Offset counts back from the end: with five values, offset 1 gives index 4, the last one;
     * offset 0, or one above the size, is out of range and throws.
     */
    public static Object getFromEnd(int offset, ArrayList values) {
        return values.get(values.size() - offset);
    }

    /**
     * A null message is appended as the text "null", after whatever the builder already held.
     */
    public static String formatMessage(Exception error, StringBuilder sb) {
        sb.append(error.getMessage());
        return sb.toString();
    }

    public static void appendAll(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    public BundleCodec(AnalyticsListener.EventTime eventTime, LoadDetails source) {
        this.mode = 1;
    }

    public BundleCodec(PlayerAnalyticsListener.EventTime eventTime, int marker) {
        this.mode = 6;
    }

    @Override
    public final void a(Object listener) {
        ((z1_2) listener).onRenderedFirstFrame();
    }

    @Override
    public final nq a(Bundle bundle) {
        return jw0.a(bundle);
    }

    @Override
    public BundleConvertible fromBundle(Bundle bundle) {
        switch (mode) {
            case 2:
                // A missing groups key yields an empty ItemGroupList rather than an error;
                // otherwise each stored bundle is turned back into an ItemGroup through its
                // CREATOR.
                ArrayList<Bundle> parcelableArrayList = bundle.getParcelableArrayList(ItemGroupList.KEY_GROUPS);
                if (parcelableArrayList == null) {
                    return new ItemGroupList();
                }
                return new ItemGroupList((ItemGroup[]) BundleLists.fromBundleList(ItemGroup.CREATOR, parcelableArrayList).toArray(new ItemGroup[0]));
            default:
                Bundle bundle2 = bundle.getBundle(GroupSelection.KEY_GROUP);
                // Calling getClass on the nested group bundle, and on the index array below,
                // throws NullPointerException when the key is absent, so no selection is built
                // from partial data.
                bundle2.getClass();
                ItemGroup fromBundle = (ItemGroup) ItemGroup.CREATOR.fromBundle(bundle2);
                int[] intArray = bundle.getIntArray(GroupSelection.KEY_INDICES);
                intArray.getClass();
                return new GroupSelection(fromBundle, ParameterIterator.toList(intArray));
        }
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.mode) {
            case 1:
                ((AnalyticsListener) obj).getClass();
                return;
            default:
                ((PlayerAnalyticsListener) obj).getClass();
                return;
        }
    }

    @Override
    public boolean isValid(Object value) {
        switch (mode) {
            case 4:
                double doubleValue = (Double) value;
                // Both ends are inclusive: 0.0 and 1.0 pass, while 1.01 and -0.1 fail.
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            default:
                return (Long) value >= 0;
        }
    }

    @Override
    public final void onInitializationCompleted() {
        ww2.a();
    }

    @Override
    public final com.maticoo.sdk.video.exo.extractor.q_2[] a_9() {
        return com.maticoo.sdk.video.exo.extractor.flv.b_2.b();
    }
}
