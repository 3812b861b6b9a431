/*
 * Narrows WifiP2pManager.PeerListListener to its own type, redeclaring onPeersAvailable to receive
 * the discovered WifiP2pDeviceList.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.interfaces;

import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pManager;

public interface PeersAvailable extends WifiP2pManager.PeerListListener {
   @Override
    void onPeersAvailable(WifiP2pDeviceList peerList);
}
