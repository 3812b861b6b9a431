/*
 * Shadows WifiP2pManager so that tests can script a Wi-Fi Direct session. initialize records the
 * channel it returns; discoverPeers reports success, and requestPeers answers with the static
 * peers list. Both callbacks are posted to the main looper, so they run only when the test idles
 * it. connect records its config in lastConnect before the base shadow handles it. groupFormed
 * sets connection info on the recorded channel, so initialize must have run before it is called.
 * The three static fields are shared by every test in the JVM.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls;

import android.content.Context;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWifiP2pManager;

import java.net.InetAddress;

/**
 * Robolectric's Wi-Fi P2P, with the peer discovery that it lacks: the radio finds the peers that a test puts in
 * {@link #peers}, and remembers the last connection asked for.
 */
@Implements(WifiP2pManager.class)
public class ShadowWifiP2pRadio extends ShadowWifiP2pManager {
    /**
     * Tests fill this list before discovery; requestPeers hands this same object to the listener
     * when it runs.
     */
    static WifiP2pDeviceList peers = new WifiP2pDeviceList();
    static WifiP2pConfig lastConnect;
    static WifiP2pManager.Channel channel;

    /** The group that formed: the connection info that this device's channel answers with. */
    static void groupFormed(boolean owner, InetAddress ownerAddress) {
        // Describes a group that has already formed: owner says whether this device leads it, and
        // ownerAddress is the address that a client would connect to.
        WifiP2pInfo info = new WifiP2pInfo();
        info.groupFormed = true;
        info.isGroupOwner = owner;
        info.groupOwnerAddress = ownerAddress;
        ((ShadowWifiP2pManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(WifiP2pManager.class))).setConnectionInfo(channel, info);
    }

    @Override
    @Implementation
    protected WifiP2pManager.Channel initialize(Context context, Looper looper, WifiP2pManager.ChannelListener listener) {
        return channel = super.initialize(context, looper, listener);
    }

    @Implementation
    protected void discoverPeers(WifiP2pManager.Channel channel, WifiP2pManager.ActionListener listener) {
        // The callback is posted rather than called directly, so it stays asynchronous as on a
        // device and fires on the next idle of the main looper.
        new Handler(Looper.getMainLooper()).post(listener::onSuccess);
    }

    @Implementation
    protected void requestPeers(WifiP2pManager.Channel channel, WifiP2pManager.PeerListListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onPeersAvailable(peers));
    }

    @Override
    @Implementation
    protected void connect(WifiP2pManager.Channel channel, WifiP2pConfig config, WifiP2pManager.ActionListener listener) {
        lastConnect = config;
        super.connect(channel, config, listener);
    }
}
