/*
 * Holds app-wide constants and static Wi-Fi P2P manager and channel slots, which stay null until
 * other code assigns them.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils;

import android.net.wifi.p2p.WifiP2pManager;

public class MyAppConstants {
    public static final String SHOW_ADS = "show_ads";
    public static WifiP2pManager cnst_manager;
    public static WifiP2pManager.Channel cnst_channel;
    public static final int MY_PORT = 9484;
}
