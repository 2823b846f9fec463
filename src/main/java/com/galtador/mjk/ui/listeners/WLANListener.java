/*
 * One BroadcastReceiver is registered on the activity, and each broadcast triggers a fresh read of
 * the Wi-Fi state from ConnectivityManager. lastConnected filters those reads so that only changes
 * reach the listener. register can be called again to swap listeners without registering the
 * receiver twice; unregister detaches both the receiver and the listener.
 */
package com.galtador.mjk.ui.listeners;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

/**
 * Tells a listener whether Wi-Fi is connected: once on register, then on every change reported
 * by the Wi-Fi / connectivity broadcasts, until unregister.
 */
public class WLANListener {

    public interface WLANStateListener {
        void onStateCONNECTED();

        void onStateDISCONNECTED();
    }

    private final Activity activity;
    private WLANStateListener listener;
    /**
     * Boxed so that null means nothing has been reported yet; the first report then goes through
     * even when not forced.
     */
    private Boolean lastConnected;
    /**
     * Prevents a second registration and guards unregister, because unregistering a receiver that
     * is not registered throws IllegalArgumentException.
     */
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The sticky broadcast delivered on registration repeats what register already reported.
            if (!isInitialStickyBroadcast()) {
                // The broadcast contents are ignored and the state is read afresh. A Wi-Fi
                // broadcast and a connectivity broadcast for the same change therefore yield one
                // callback, thanks to the change check.
                report(false);
            }
        }
    };

    public WLANListener(Activity activity) {
        this.activity = activity;
    }

    public void register(WLANStateListener listener) {
        this.listener = listener;
        // Forced, so a new or re-registered listener always hears the current state, even if it
        // equals the last one reported.
        report(true);
        if (!registered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            activity.registerReceiver(receiver, filter);
            registered = true;
        }
    }

    public void unregister() {
        if (registered) {
            activity.unregisterReceiver(receiver);
            registered = false;
        }
        // With the listener null, report returns early, so a broadcast still queued cannot reach
        // the old listener.
        listener = null;
    }

    /**
     * Calls the listener with the current state; unless forced, only when it changed.
     */
    private void report(boolean force) {
        if (listener == null) {
            return;
        }
        boolean connected = isWifiConnected();
        // Example: last true, now true, not forced gives no call; last true, now false calls
        // onStateDISCONNECTED and sets lastConnected to false.
        if (!force && lastConnected != null && lastConnected == connected) {
            return;
        }
        lastConnected = connected;
        if (connected) {
            listener.onStateCONNECTED();
        } else {
            listener.onStateDISCONNECTED();
        }
    }

    private boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // Checks the Wi-Fi network only, not the active network, so a connection over mobile data
        // reports as disconnected.
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }
}
