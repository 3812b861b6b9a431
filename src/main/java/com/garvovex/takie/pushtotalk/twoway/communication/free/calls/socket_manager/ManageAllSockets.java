/*
 * Holds one process-wide socket behind synchronized static accessors, so each thread reads the
 * most recently set value.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.socket_manager;

import java.net.Socket;

public class ManageAllSockets {

    private static Socket socket;

    public static synchronized Socket getSocket() {
        return socket;
    }

    public static synchronized void setSocket(Socket socket) {
        ManageAllSockets.socket = socket;
    }
}
