/*
 * Runs on its own thread to connect to a peer's address on the shared app port. Once connected, it
 * stores the socket in ManageAllSockets, opens the Communicate_OverWifi screen and finishes the
 * calling activity.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.wificlient;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect.Communicate_OverWifi;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.socket_manager.ManageAllSockets;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.MyAppConstants;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

public class MySingleWifiClient extends Thread {
    Socket socket;
    String host;
    InetAddress innetAddress;

    Activity context;
    public MySingleWifiClient(InetAddress address, Activity context) {
        innetAddress = address;
        host = innetAddress.getHostAddress();
        // The socket is created unconnected here and connected only in run().
        socket = new Socket();
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // MY_PORT is also the server's port; with no timeout, connect blocks until the peer
            // accepts or an IOException ends the run.
            socket.connect(new InetSocketAddress(host, MyAppConstants.MY_PORT));
            // The socket is stored before the new screen starts, so that screen can pick up the
            // live connection.
            ManageAllSockets.setSocket(socket);
            context.startActivity(new Intent(context, Communicate_OverWifi.class));
            context.finish();


        } catch (IOException e) {
            // If the connection fails, it is only logged; the calling activity stays open.
            Log.e("TESTTAG", "MySingleWifiClient Exeption");
            e.printStackTrace();
        }
    }
}
