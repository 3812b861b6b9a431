/*
 * Wraps one connected stream socket: either a java.net.Socket, labelled by the connectionType
 * passed in, or a BluetoothSocket, which is always labelled BLUETOOTH. Streams, send-buffer size
 * and closing are each routed by an instanceof check on the held object. With the Socket
 * constructor, a non-null P2P channel makes close also remove the Wi-Fi Direct group. The stream
 * getters throw IOException when the held object is neither type.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils;

import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.net.LocalSocket;
import android.net.wifi.p2p.WifiP2pManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.Socket;
import java.net.SocketException;

public class Socket_Types {
    private WifiP2pManager p2pManager;
    private WifiP2pManager.Channel channel = null;
    private Object mySocket = null;
    public @interface SocketType {

    }

    /**
     * Holds whatever string the Socket constructor received, normally one of the four constants
     * below.
     */
    String socketType;
    public static final String BLUETOOTH = "bluetooth";
    public static final String WIFI_DIRECT = "wifi_direct";
    public static final String HOTSPOT_WIFI = "hotspot_wifi";
    public static final String WIFI = "wifi";

    public String getSocketType(){
        return socketType;
    }

    public Socket_Types(Context context, WifiP2pManager.Channel channel1, Socket wsocket, String connectionType) {
        channel = channel1;
        p2pManager = (WifiP2pManager) context.getSystemService(Context.WIFI_P2P_SERVICE);
        mySocket = wsocket;
        socketType = connectionType;
    }

    public Socket_Types(BluetoothSocket bsocket) {
        mySocket = bsocket;
        socketType = BLUETOOTH;
    }

    public void close() throws IOException {
        if (mySocket instanceof Socket){
            ((Socket) mySocket).close();
            if(channel!=null){
                // Removes the Wi-Fi Direct group once the socket is closed; with a null listener,
                // the result is not reported.
                p2pManager.removeGroup(channel, null);
            }
        }
        else if (mySocket instanceof BluetoothSocket)
            ((BluetoothSocket) mySocket).close();
    }

    public void setSendBufferSize(int size) {
        if (mySocket instanceof BluetoothSocket) {
            try {
                // BluetoothSocket has no public buffer-size setter, so its private mSocket field
                // is read by reflection and cast to LocalSocket. Any failure is ignored and the
                // size stays unchanged.
                Field field = BluetoothSocket.class
                        .getDeclaredField("mSocket");
                field.setAccessible(true);
                ((LocalSocket) field.get(mySocket)).setSendBufferSize(size);

            } catch (Exception e) {

            }
        } else if (mySocket instanceof Socket) {
            try {
                ((Socket) mySocket).setSendBufferSize(size);
            } catch (Exception e) {
                // If the requested size is rejected, 4096 bytes is tried instead.
                try {
                    ((Socket) mySocket).setSendBufferSize(4096);
                } catch (SocketException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    public InputStream getInputStream() throws IOException {
        if (mySocket instanceof Socket)
            return ((Socket) mySocket).getInputStream();
        else if (mySocket instanceof BluetoothSocket)
            return ((BluetoothSocket) mySocket).getInputStream();
        // Reached only when the held object is null or of neither socket type.
        throw new IOException();
    }

    public OutputStream getOutputStream() throws IOException {
        if (mySocket instanceof Socket)
            return ((Socket) mySocket).getOutputStream();
        else if (mySocket instanceof BluetoothSocket)
            return ((BluetoothSocket) mySocket).getOutputStream();
        throw new IOException();
    }
}
