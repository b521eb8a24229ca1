package com.velvovik.internal.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

/**
 * The device's connectivity as the SDK sees it. Tasks that need the network wait in a queue and run
 * when a connectivity change reports a connection.
 */
public final class NetworkState extends BroadcastReceiver {

    private ConnectivityManager manager;
    private Context context;
    private final ArrayList<Runnable> waiting = new ArrayList<>();

    /** Watches the connectivity of the application's context (once per application). */
    public synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        if (app == this.context) return;
        this.context = app;
        manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        app.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private NetworkInfo activeNetwork() {
        ConnectivityManager cm = manager;
        if (cm == null) return null;
        try {
            return cm.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return null;
        }
    }

    /** Without a context the network is taken as connected, so nothing waits forever. */
    public boolean isConnected() {
        if (manager == null) return true;
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /** OpenRTB connection type: 0 unknown, 1 ethernet, 2 wifi, 3 cellular. */
    public int connectionType() {
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) return 0;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_ETHERNET: return 1;
            case ConnectivityManager.TYPE_WIFI: return 2;
            case ConnectivityManager.TYPE_MOBILE: return 3;
            default: return 0;
        }
    }

    /** Runs the task now when connected, otherwise once the connection is back. */
    public void runWhenConnected(Runnable task) {
        if (isConnected()) {
            task.run();
            return;
        }
        synchronized (this) {
            waiting.add(task);
        }
        if (isConnected()) onReceive(context, null);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!isConnected()) return;
        ArrayList<Runnable> tasks;
        synchronized (this) {
            tasks = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable task : tasks) task.run();
    }
}
