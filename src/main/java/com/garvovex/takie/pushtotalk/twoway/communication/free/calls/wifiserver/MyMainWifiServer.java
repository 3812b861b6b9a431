package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.wifiserver;

import android.app.Activity;
import android.content.Intent;
import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect.Communicate_OverWifi;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.socket_manager.ManageAllSockets;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.MyAppConstants;

import java.io.IOException;
import java.net.ServerSocket;

public class MyMainWifiServer extends Thread {

    ServerSocket serverSocket;
    WifiP2pManager p2pManager;
    WifiP2pManager.Channel channel;
    Activity context;

    public MyMainWifiServer(WifiP2pManager p2pManager,
                            WifiP2pManager.Channel channel, Activity context) {
        this.p2pManager = p2pManager;
        this.channel = channel;
        this.context =context;
    }

    @Override
    public void run() {

        try {
            // MY_PORT is also the port MySingleWifiClient connects to.
            serverSocket = new ServerSocket(MyAppConstants.MY_PORT);
            // accept() blocks until one peer connects; only that single connection is handed on,
            // and no later client is accepted.
            ManageAllSockets.setSocket(serverSocket.accept());
            // The listening socket is closed once the peer is in, so a later server can bind MY_PORT.
            serverSocket.close();

            // Manager and channel are published only after a peer connects, so they stay unset if
            // bind or accept fails.
            MyAppConstants.cnst_manager = p2pManager;
            MyAppConstants.cnst_channel = channel;
            context.startActivity(new Intent(context.getApplicationContext(), Communicate_OverWifi.class));
            context.finish();

        } catch (IOException e) {
            Log.e("TESTTAG", "MyMainWifiServer Exeption");
            e.printStackTrace();
            STOP();
        }
    }

    public void STOP() {

        interrupt();
        // Closing the listening socket makes a pending accept() fail, which ends the thread.
        try {
            if (serverSocket != null) serverSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
