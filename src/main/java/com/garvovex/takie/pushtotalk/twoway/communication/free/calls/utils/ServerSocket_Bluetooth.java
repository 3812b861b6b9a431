/*
 * Holds one listening socket, either a ServerSocket or a BluetoothServerSocket, behind a single
 * close method. close picks the cast by instanceof, so anything that is not a ServerSocket is
 * closed as a BluetoothServerSocket.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils;

import android.bluetooth.BluetoothServerSocket;

import java.io.IOException;
import java.net.ServerSocket;

/**
 * Wraps either a Wi-Fi ServerSocket or a BluetoothServerSocket.
 */
public class ServerSocket_Bluetooth {
    private Object mySocket = null;

    public ServerSocket_Bluetooth(BluetoothServerSocket bsocket) {
        mySocket = bsocket;
    }

    public ServerSocket_Bluetooth(ServerSocket wsocket) {
        mySocket = wsocket;
    }

    public void close() throws IOException {
        if (mySocket instanceof ServerSocket)
            ((ServerSocket) mySocket).close();
        else
            ((BluetoothServerSocket) mySocket).close();
    }
}
