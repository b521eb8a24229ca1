/*
 * Reads one page of stored upload records, highest priority first and newest first within a
 * priority. It claims each record id in the manager's shared pendingIds set, and when a transform
 * is available from config.cryptoProvider it passes each blob through it. Each row is then turned
 * into a runtime item by the data source, and the batch goes to manager.onDataLoaded. All inputs
 * come from the QueryTask subclass and its owning UploadManager. The pendingIds set keeps a record
 * from being handed out by two concurrent runs.
 */
package app.concurrent;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.SystemClock;

import com.bytedance.fm.g_2;

import monitor.UploadMonitor;

import upload.UploadManager;

import java.util.ArrayList;
import java.util.List;

public abstract class DbUploadTask implements Runnable {
    @Override
    public final void run() {
        SystemClock.elapsedRealtime();
        // This task always runs as UploadManager.QueryTask, which carries the query inputs
        UploadManager.QueryTask task = (UploadManager.QueryTask) this;
        g_2 tempDB = null;
        int limit = 0;
        UploadManager manager = task.owner;
        tempDB = manager.dataSource;
        SQLiteOpenHelper helper = task.helper;
        limit = task.limit;
        final List<com.bytedance.fm.a_2> dataList = new ArrayList<>();
        boolean hasNext = false;
        Cursor cursor = null;
        try {
            final SQLiteDatabase db = helper.getReadableDatabase();
            final int uploadCount = manager.getUploadCount();
            // The limit string uses SQLite's offset,count form, so task.limit is the number of
            // rows to skip. With limit 20 and an upload count of 10, the query returns rows 21
            // through 30 of the ordering.
            cursor = db.query(
                    manager.dataSource.yz(),
                    null, null, null, null, null,
                    "priority DESC, create_time DESC",
                    limit + "," + uploadCount
            );
            if (cursor != null && cursor.moveToFirst()) {
                // A full page means more rows may follow: in the example above, 10 rows back gives
                // true and 7 gives false. The count includes rows later skipped as already
                // pending.
                hasNext = cursor.getCount() >= uploadCount;
                int dataColIndex = cursor.getColumnIndexOrThrow("data");
                int dataIdColIndex = cursor.getColumnIndexOrThrow("data_id");
                int priorityColIndex = cursor.getColumnIndexOrThrow("priority");
                int retryCountColIndex = cursor.getColumnIndexOrThrow("upload_retry_count");
                do {
                    String dataId = cursor.getString(dataIdColIndex);
                    // Checking and adding under the set's lock makes the claim atomic. A skipped
                    // id goes straight to moveToNext, because continue in a do-while jumps to the
                    // loop condition.
                    synchronized (manager.pendingIds) {
                        if (manager.pendingIds.contains(dataId)) {
                            continue;
                        }
                        manager.pendingIds.add(dataId);
                    }

                    byte[] bytes = cursor.getBlob(dataColIndex);
                    final com.bytedance.fm.b_2 bridge = manager.config.cryptoProvider.yz();
                    if (bridge != null) {
                        bytes = bridge.ro(bytes);
                        final UploadMonitor monitor = manager.monitor;
                        if (monitor != null) {
                            // The outcome is reported with one code when the transform returns
                            // non-null and another when it returns null.
                            monitor.report(bytes != null ? 7 : 8, 1);
                        }
                    }
                    com.bytedance.fm.a_2 runtimeData = manager.dataSource.fm(
                            dataId,
                            bytes,
                            cursor.getInt(priorityColIndex),
                            cursor.getInt(retryCountColIndex)
                    );
                    // A row the data source cannot convert gives up its claim, so a later run can
                    // pick it up again.
                    if (runtimeData == null) {
                        synchronized (manager.pendingIds) {
                            manager.pendingIds.remove(dataId);
                        }
                    } else {
                        dataList.add(runtimeData);
                    }
                } while (cursor.moveToNext());
            } else {
                // A null or empty cursor returns here without calling the manager; the finally
                // block still closes the cursor.
                return;
            }
        } catch (Throwable e) {
            final UploadMonitor monitor = manager.monitor;
            if (monitor != null) {
                monitor.report(10005, 1);
            }
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignore) {
                    //do nothing here
                }
            }
        }
        if (!dataList.isEmpty()) {
            manager.onDataLoaded(dataList, hasNext, null);
        }
    }
}
