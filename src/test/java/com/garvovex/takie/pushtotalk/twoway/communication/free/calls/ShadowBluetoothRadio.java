package com.garvovex.takie.pushtotalk.twoway.communication.free.calls;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import java.io.IOException;
import java.util.UUID;

/** Robolectric's Bluetooth, remembering the last RFCOMM server socket opened, so the other phone can dial it. */
@Implements(BluetoothAdapter.class)
public class ShadowBluetoothRadio extends ShadowBluetoothAdapter {
    static volatile BluetoothServerSocket lastServer;

    @Override
    @Implementation
    protected BluetoothServerSocket listenUsingRfcommWithServiceRecord(String name, UUID uuid) throws IOException {
        return lastServer = super.listenUsingRfcommWithServiceRecord(name, uuid);
    }
}
