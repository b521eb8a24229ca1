/*
 * Implements callback, validator, notifier and frame-filter interfaces in one class, with type
 * choosing the branch in invoke and in isValid(Object). Type 0 comes from the EventTime
 * constructor and type 4 from the snapshot constructor; both fall to the default branches.
 */
package app.media.listener;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import events.PurchaseCallbacks;

import observers.ListenerList;

import app.media.adapters.PlaybackEvent;

import stats.StatsListener;

import tags.TagDecoder;

import java.util.List;

public final class ValidatorCallback implements PurchaseCallbacks.Action,
        ValueValidator,
        ListValidator,
        ListenerList.Notifier,
        TagDecoder.FrameFilter {

    public final int type;

    public ValidatorCallback(int type) {
        this.type = type;
    }

    public ValidatorCallback(AnalyticsListener.EventTime eventTime) {
        this.type = 0;
    }

    @Override
    public void invoke(Object target) {
        switch (type) {
            case 0:
                ((AnalyticsListener) target).getClass();
                return;
            default:
                ((StatsListener) target).getClass();
                return;
        }
    }

    @Override
    public boolean isValid(Object obj) {
        switch (type) {
            // Type 1 expects a Long and accepts zero. Every other type expects a Double and needs
            // it strictly positive, so 0.0 fails there while 0L passes under type 1.
            case 1:
                return ((Long) obj).longValue() >= 0;
            default:
                return ((Double) obj).doubleValue() > 0.0d;
        }
    }

    @Override
    public boolean isValid(List list) {
        return list.size() >= 1;
    }

    public ValidatorCallback(StatsListener.Snapshot evaluationContext, PlaybackEvent event) {
        this.type = 4;
    }

    // Accepts the frame ids COMM and MLLT; for version 2 the fourth character is not checked
    @Override
    public boolean evaluate(int version, int id0, int id1, int id2, int id3) {
        // For example, ids 67, 79, 77, 0 pass with version 2 but fail with version 3.
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2));
    }
}
