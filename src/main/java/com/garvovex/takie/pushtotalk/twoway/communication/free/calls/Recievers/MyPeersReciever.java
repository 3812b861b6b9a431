/*
 * Reacts to Wi-Fi Direct system broadcasts on behalf of a ScanWifiDevices_Activity. It swaps the
 * activity's on/off indicator background when P2P is enabled or disabled, asks the manager for the
 * current peer list when peers change, and on a connection change either requests connection info
 * or resets the scanning label. The answers to the peer and connection requests go to listeners
 * held by the activity, so the receiver only starts those calls and the activity handles the
 * results. The manager, channel and activity are given once through the constructor and reused for
 * every later broadcast.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.Recievers;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect.ScanWifiDevices_Activity;

public class MyPeersReciever extends BroadcastReceiver
{
    WifiP2pManager wifiP2pManager;
    WifiP2pManager.Channel channel;
    ScanWifiDevices_Activity myActivity;

    /**
     * onReceive uses the activity's views and listeners directly, so they must already be set up
     * before this receiver is registered.
     */
    public MyPeersReciever(WifiP2pManager wifiP2pManager, WifiP2pManager.Channel channel, ScanWifiDevices_Activity myActivity) {
        this.wifiP2pManager = wifiP2pManager;
        this.channel = channel;
        this.myActivity = myActivity;
    }



    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();


        // Every action is logged, including ones that fall through all the branches below.
        Log.e("TESTTAG","WIFI action: "+action);

        if (WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION.equals(action)) {
            // Check to see if Wi-Fi is enabled and notify appropriate activity
            int state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, -1);
            // A missing state extra gives -1, which is not ENABLED, so it shows the off icon.
            if (state == WifiP2pManager.WIFI_P2P_STATE_ENABLED) {
                myActivity.txt_wifi_on_off.setBackground(myActivity.getResources().getDrawable(R.drawable.ic_wifi_on));
            } else {
                // Wi-Fi P2P is not enabled
                myActivity.txt_wifi_on_off.setBackground(myActivity.getResources().getDrawable(R.drawable.ic_wifi_of));
            }
        } else if (WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION.equals(action)) {
            // Call WifiP2pManager.requestPeers() to get a list of current peers
            if (ActivityCompat.checkSelfPermission(myActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            }
            else
            {
                // Peers are requested only when fine-location permission is granted and a manager
                // was supplied; otherwise the broadcast is ignored.
                if (wifiP2pManager != null)
                {
                    wifiP2pManager.requestPeers(channel, myActivity.peerListListener);
                }
            }


        } else if (WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION.equals(action))
        {
            // Respond to new connection or disconnections
            if (wifiP2pManager == null) {
                // Without a manager no connection info can be requested, so the broadcast is
                // dropped before its extra is read.
                return;
            }

            NetworkInfo networkInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO);

            // A connected network leads to requestConnectionInfo, whose answer goes to the
            // activity's connectionInfoListener; a disconnect only resets the label text.
            if (networkInfo.isConnected()) {

                // We are connected with the other device, request connection
                // info to find group owner IP

                wifiP2pManager.requestConnectionInfo(channel, myActivity.connectionInfoListener);
            } else {
                // It's a disconnect
                myActivity.txt_scanning.setText("Scanning");
            }
        } else if (WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION.equals(action)) {
            // Respond to this device's wifi state changing
        }
    }
}
