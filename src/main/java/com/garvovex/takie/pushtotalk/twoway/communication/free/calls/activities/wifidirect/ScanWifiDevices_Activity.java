/*
 * Runs Wi-Fi Direct discovery for this screen and turns a tapped row into a connect request.
 * onCreate builds the adapter over the shared peers list, gets the P2P manager and a channel on
 * the main looper, and builds MyPeersReciever with both and this activity. It then starts
 * discovery once. The receiver is registered only between onResume and onPause. peerListListener
 * and connectionInfoListener are public fields, so holders of the activity can reach them.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect;

import android.content.IntentFilter;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.Recievers.MyPeersReciever;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.adaptersmanager.PeersRecycler_Adapter;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.databinding.ActivityScanwifidevicesBinding;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.interfaces.PeersAvailable;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.wificlient.MySingleWifiClient;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.wifiserver.MyMainWifiServer;

import java.util.ArrayList;

/**
 * Finds Wi-Fi Direct peers and connects to the one tapped. Once the group forms, its owner serves on
 * MyAppConstants.MY_PORT and the other side dials the owner; both then open Communicate_OverWifi.
 */
public class ScanWifiDevices_Activity extends AppCompatActivity {

    public TextView txt_wifi_on_off, txt_scanning;
    WifiP2pManager manager;
    WifiP2pManager.Channel channel;
    MyPeersReciever reciever;
    IntentFilter intentFilter;
    /**
     * The adapter is given this same list instance, so updates clear and refill it in place;
     * reassigning the field would leave the adapter showing the old list.
     */
    ArrayList<WifiP2pDevice> peers = new ArrayList<>();
    PeersRecycler_Adapter adapter;
    ActivityScanwifidevicesBinding binding;

    /**
     * Each update replaces the whole list, then shows the no-device label only when the new list
     * is empty.
     */
    public PeersAvailable peerListListener = peerList -> {
        peers.clear();
        peers.addAll(peerList.getDeviceList());
        adapter.notifyDataSetChanged();
        binding.txtNoDevice.setVisibility(peers.isEmpty() ? View.VISIBLE : View.GONE);
    };

    public WifiP2pManager.ConnectionInfoListener connectionInfoListener = info -> {
        // Callbacks before the group forms start nothing. After that, the owner starts a server
        // with the manager and channel, and the other side starts a client aimed at
        // groupOwnerAddress. Each formed-group callback starts a new one.
        if (!info.groupFormed) return;
        if (info.isGroupOwner) {
            new MyMainWifiServer(manager, channel, this).start();
        } else {
            new MySingleWifiClient(info.groupOwnerAddress, this).start();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScanwifidevicesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        txt_wifi_on_off = binding.txtWifiOnOff;
        txt_scanning = binding.txtScanning;
        binding.imgBackButton.setOnClickListener(view -> onBackPressed());

        // The click lambda reads manager only when a row is tapped, after onCreate has assigned it
        // below.
        adapter = new PeersRecycler_Adapter(peers, this);
        adapter.setSinglepeerlistener((view, pos) -> {
            // A position of -1 is skipped, so peers.get only ever sees non-negative indices.
            if (pos == -1) return;
            WifiP2pConfig config = new WifiP2pConfig();
            config.deviceAddress = peers.get(pos).deviceAddress;
            // With a null listener, the outcome of the connect request is not reported here.
            manager.connect(channel, config, null);
        });
        binding.recyclerPeers.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerPeers.setAdapter(adapter);

        manager = (WifiP2pManager) getApplicationContext().getSystemService(WIFI_P2P_SERVICE);
        // Callbacks on this channel are delivered on the main looper, so the listeners can touch
        // views.
        channel = manager.initialize(this, getMainLooper(), null);
        reciever = new MyPeersReciever(manager, channel, this);
        intentFilter = new IntentFilter();
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);

        // onSuccess only means the discovery request was accepted; the peers themselves arrive
        // later.
        manager.discoverPeers(channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                txt_scanning.setText("Scanning");
            }

            @Override
            public void onFailure(int reason) {
                // On failure only the reason code is logged, and the scanning label keeps its old
                // text.
                Log.e("TESTTAG", "discoverPeers failed: " + reason);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is paired with onPause so each registration is undone; broadcasts sent while paused
        // are not received.
        registerReceiver(reciever, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(reciever);
    }
}
