/*
 * Keeps the process-wide current Socket_Types connection in a static field. Setting null closes
 * the previous connection first and logs any IOException; a non-null value replaces the old one
 * without closing it.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils;

import java.io.IOException;

public class Socket_Creator {
    private static Socket_Types mysocket_types;

    public static Socket_Types getSocket_types() {
        return mysocket_types;
    }

    public static void setSocket_types(Socket_Types socket) {
        if (socket == null && mysocket_types != null)
            try {
                mysocket_types.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        mysocket_types = socket;
    }
}
