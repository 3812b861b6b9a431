/*
 * Sets up a two-device Bluetooth RFCOMM link. One side acts as server: it asks to be discoverable
 * for 45 seconds and then waits, also up to 45 seconds, for a single incoming connection. The
 * other side acts as client: it lists bonded devices plus the unnamed-filtered devices that
 * discovery finds, and connects when one is tapped. Both sides derive the same UUID from
 * BLUETOOTH_CHANNEL_NAME. Missing Bluetooth or permissions send the flow through onActivityResult
 * or onRequestPermissionsResult, which re-enter BT_SERVER or BT_CLIENT. A connected socket is
 * wrapped in Socket_Types, stored through Socket_Creator and followed by TalkingActivity.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.hotspotbluetooth;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.amlcurran.showcaseview.OnShowcaseEventListener;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.adaptersmanager.BT_device_adapter;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.interfaces.BT_device_on_click;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.BluetoothPermission;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.ServerSocket_Bluetooth;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.Socket_Creator;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.Socket_Types;

import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

public class BluetoothActivity extends AppCompatActivity implements BT_device_on_click {

    /**
     * Used as the SDP service name when listening. Hashed, it also serves as the service UUID on
     * both the server and the client side.
     */
    private static final String BLUETOOTH_CHANNEL_NAME = "com.garvovex.takie.pushtotalk.twoway.communication.free.calls.hotspotbluetooth.audio.camera";

    /**
     * These request codes tell onActivityResult which step's result has arrived.
     */
    private static final int REQUEST_ENABLE_BT = 101;
    private static final int REQUEST_ENABLE_DISCOVERABLE = 102;
    private static final int REQUEST_ENABLE_BT_CLIENT = 103;

    CardView btn_bt_server, btn_bt_client;
    SharedPreferences myprefs;
    ProgressDialog progress;
    RecyclerView recycler_bt_devices;
    BT_device_adapter bt_device_adapter;
    TextView un_txt_main_name;

    // Devices are treated as the same when their addresses match
    public ArrayList<BluetoothDevice> bluetoothDevices = new ArrayList<BluetoothDevice>() {
        // Checks by linear scan and skips stored entries whose address is null. Anything that is
        // not a BluetoothDevice is never contained. Only contains is overridden, so add does not
        // filter duplicates by itself; callers check contains first.
        @Override
        public boolean contains(Object o) {
            if (!(o instanceof BluetoothDevice))
                return false;

            boolean found = false;

            final BluetoothDevice device = (BluetoothDevice) o;
            for (BluetoothDevice deviceData : this) {
                if (deviceData.getAddress() == null) continue;
                if (deviceData.getAddress().equals(device.getAddress())) {
                    found = true;
                    break;
                }
            }
            return found;
        }
    };

    BroadcastReceiver bluetoothDevicesReciever;

    String socketType;

    /**
     * Holds the listening socket so that both the Cancel button and the listener thread can close
     * it.
     */
    private ServerSocket_Bluetooth myServerSocket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth);

        btn_bt_server = findViewById(R.id.cardviewserver);
        btn_bt_client = findViewById(R.id.cardviewClient);
        recycler_bt_devices = findViewById(R.id.recycler_bt_devices);
        // The bt_tutorial flag defaults to true, so the tutorial shows until the first showcase is
        // hidden.
        myprefs = getSharedPreferences("WTPREFRENCE", MODE_PRIVATE);


        findViewById(R.id.img_back_button).setOnClickListener(view -> BluetoothActivity.super.onBackPressed());

        progress = new ProgressDialog(BluetoothActivity.this);
        progress.setTitle(R.string.app_name);
        progress.setMessage(getResources().getString(R.string.bt_server_connect));
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setCancelable(false);
        // Cancel dismisses the spinner and closes the server socket off the main thread, ending
        // the wait started in onActivityResult.
        progress.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", (dialogInterface, i) -> {
            progress.cancel();
            CLOSE_SERVERSOCKET();
        });


        // Only ACTION_FOUND is acted on; the discovery started and finished actions are registered
        // in onStart but pass through without effect. Devices with a null or empty name are never
        // listed.
        bluetoothDevicesReciever = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d("nestleTAG", "onReceive: ");

                try {

                    String action = intent.getAction();
                    if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                        BluetoothDevice deviceFound = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                        // From Android 12 on, found devices are dropped while BLUETOOTH_CONNECT is
                        // not granted, because reading their names needs it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(BluetoothActivity.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }


                        if (!bluetoothDevices.contains(deviceFound)) {

                            if (deviceFound.getName() != null && !deviceFound.getName().isEmpty()) {
                                bluetoothDevices.add(deviceFound);

                                if (bt_device_adapter != null) {
                                    if (recycler_bt_devices.getAdapter() != null) {
                                        try {
                                            recycler_bt_devices.getAdapter().notifyDataSetChanged();
                                            // The click listener is set again on every list
                                            // update, so taps reach on_btdeviceclick.
                                            bt_device_adapter.setBtDeviceOnClick(BluetoothActivity.this);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        btn_bt_server.setOnClickListener(view -> BT_SERVER());

        btn_bt_client.setOnClickListener(view -> BT_CLIENT());
        if (myprefs.getBoolean("bt_tutorial", true)) showTutorial(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is registered here and unregistered in onStop, so found devices are
        // collected only while the activity is visible.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(bluetoothDevicesReciever, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(bluetoothDevicesReciever);
    }

    private void BT_CLIENT() {
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            // From Android 12 on, the enable request needs BLUETOOTH_CONNECT; without it, the
            // permission request is handed to BluetoothPermission.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                // The result returns under REQUEST_ENABLE_BT_CLIENT, which onActivityResult
                // answers by calling BT_CLIENT again.
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT_CLIENT);
            } else new BluetoothPermission().askPermission(this);
            // Enabling happens asynchronously, so setup stops here and resumes from the activity
            // result.
            return;
        }
        socketType = Socket_Types.BLUETOOTH;
        // Discovery needs location permission. The request uses code 0, and
        // onRequestPermissionsResult re-enters BT_CLIENT once it is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
            return;
        }

        // The adapter shares the bluetoothDevices list itself, so later additions show after
        // notifyDataSetChanged and click positions index this same list.
        bt_device_adapter = new BT_device_adapter(this, bluetoothDevices);
        recycler_bt_devices.setLayoutManager(new LinearLayoutManager(BluetoothActivity.this, LinearLayoutManager.VERTICAL, false));
        recycler_bt_devices.setAdapter(bt_device_adapter);
        SHOW_DEVICE_LIST();

        // A running discovery is stopped before the list is reseeded. Bonded devices appear even
        // when out of range, and discovery then appends the rest; contains keeps a bonded device
        // from being added twice by address.
        BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
        bluetoothDevices.clear();
        bluetoothDevices.addAll(BluetoothAdapter.getDefaultAdapter().getBondedDevices());
        recycler_bt_devices.getAdapter().notifyDataSetChanged();
        BluetoothAdapter.getDefaultAdapter().startDiscovery();
    }

    private void BT_SERVER() {
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
            return;
        }

        socketType = Socket_Types.BLUETOOTH;
        Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
        // Forty-five seconds of discoverability matches the 45 * 1000 ms accept timeout used after
        // the result arrives.
        discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 45);
        startActivityForResult(discoverableIntent, REQUEST_ENABLE_DISCOVERABLE);
    }

    private void BT_WAITING_START() {
        progress.show();

    }

    private void BT_WAITING_STOP() {
        progress.cancel();
    }

    private void SHOW_DEVICE_LIST() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                btn_bt_server.setVisibility(View.GONE);
                btn_bt_client.setVisibility(View.GONE);
                recycler_bt_devices.setVisibility(View.VISIBLE);
            }
        });
    }

    private void HIDE_DEVICE_LIST() {
        recycler_bt_devices.setVisibility(View.GONE);
        btn_bt_server.setVisibility(View.VISIBLE);
        btn_bt_client.setVisibility(View.VISIBLE);
    }

    /**
     * The socket is stored in Socket_Creator before TalkingActivity is started.
     */
    private void SET_AND_START(Socket_Types mySocket) {
        progress.cancel();
        Socket_Creator.setSocket_types(mySocket);
        startActivity(new Intent(BluetoothActivity.this, TalkingActivity.class));
    }

    /**
     * Closing runs on a new thread so the caller, often the UI thread, does not block; with no
     * server socket yet, nothing happens.
     */
    private void CLOSE_SERVERSOCKET() {
        if (myServerSocket != null) new Thread(() -> {
            try {
                myServerSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE_BT && resultCode == RESULT_OK) BT_SERVER();
        if (requestCode == REQUEST_ENABLE_BT_CLIENT && resultCode == RESULT_OK) BT_CLIENT();
        // For a discoverable request the result code is the granted duration, or 0 when the user
        // declines, so RESULT_OK cannot be used. For example, accepting gives 45, which is greater
        // than 0, so listening starts.
        if (requestCode == REQUEST_ENABLE_DISCOVERABLE && resultCode > 0) {
            BT_WAITING_START();
            new Thread(() -> {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(BluetoothActivity.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    // nameUUIDFromBytes is deterministic, so the client's
                    // createRfcommSocketToServiceRecord with the same name reaches this listener.
                    BluetoothServerSocket bluetoothServerSocket = BluetoothAdapter.getDefaultAdapter().listenUsingRfcommWithServiceRecord(BLUETOOTH_CHANNEL_NAME, UUID.nameUUIDFromBytes(BLUETOOTH_CHANNEL_NAME.getBytes()));
                    myServerSocket = new ServerSocket_Bluetooth(bluetoothServerSocket);
                    // accept blocks for up to 45000 ms; a timeout or a close from Cancel throws,
                    // and the catch closes the socket and hides the spinner on the UI thread.
                    BluetoothSocket mySocket = bluetoothServerSocket.accept(45 * 1000);
                    // After one peer connects, listening stops so no second peer can join; the
                    // accepted socket stays open for the talk session.
                    CLOSE_SERVERSOCKET();
                    SET_AND_START(new Socket_Types(mySocket));
                } catch (Exception e) {
                    CLOSE_SERVERSOCKET();
                    runOnUiThread(this::BT_WAITING_STOP);
                }
            }).start();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Continues client setup only for request code 0 with exactly one granted result.
        if (requestCode == 0 && grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) BT_CLIENT();
    }

    @Override
    public void on_btdeviceclick(View view, int position) {
        BluetoothDevice bt_device = bluetoothDevices.get(position);

        // On Android 12 and up, cancelDiscovery needs BLUETOOTH_SCAN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Discovery is stopped before connecting, because an active scan slows connection
        // attempts.
        BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
        new Thread(new Runnable() {
            @Override
            public void run() {
                BluetoothSocket mySocket = null;
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(BluetoothActivity.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    mySocket = bt_device.createRfcommSocketToServiceRecord(UUID.nameUUIDFromBytes(BLUETOOTH_CHANNEL_NAME.getBytes()));
                    // connect blocks until the peer's accept returns or the attempt fails. A
                    // failed attempt closes its socket and tells the user.
                    mySocket.connect();
                    SET_AND_START(new Socket_Types(mySocket));
                } catch (Exception e) {
                    try {
                        if (mySocket != null) mySocket.close();
                    } catch (IOException ignored) {
                    }
                    runOnUiThread(() -> Toast.makeText(BluetoothActivity.this, R.string.server_waiting_stop, Toast.LENGTH_SHORT).show());
                }
                // The success path and the caught-failure path both reach this point and hide the
                // spinner.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BT_WAITING_STOP();
                    }
                });
            }
        }).start();

        // This call runs on the UI thread before the method returns, while the worker's stop is
        // posted through runOnUiThread, so the spinner is shown before it is hidden.
        BT_WAITING_START();
    }

    /**
     * Chains two showcases. The first points at the server card with the client card hidden.
     * Hiding it saves bt_tutorial as false and opens the second, which points at the client card
     * with the server card invisible. Hiding the second makes both cards visible again. Because
     * the flag is saved when the first showcase hides, leaving during the second does not bring
     * the tutorial back.
     */
    private void showTutorial(Activity activity) {
        ViewTarget target_bt_server = new ViewTarget(btn_bt_server.getId(), activity);
        ViewTarget target_bt_client = new ViewTarget(btn_bt_client.getId(), activity);

        new ShowcaseView.Builder(activity)
                .withNewStyleShowcase()
                .hideOnTouchOutside()
                .setStyle(R.style.CustomShowcaseTheme)
                .setTarget(target_bt_server)
                .setContentTitle(R.string.showcase_btn_server)
                .setContentText(R.string.showcase_btn_bt_server)
                .hideOnTouchOutside()
                .replaceEndButton(R.layout.btn_tutorial_hide)
                .setShowcaseEventListener(new OnShowcaseEventListener() {
                    @Override
                    public void onShowcaseViewHide(ShowcaseView showcaseView) {

                        myprefs.edit().putBoolean("bt_tutorial", false).apply();

                        new ShowcaseView.Builder(activity)
                                .withNewStyleShowcase()
                                .hideOnTouchOutside()
                                .setStyle(R.style.CustomShowcaseTheme)
                                .setTarget(target_bt_client)
                                .setContentTitle(R.string.showcase_btn_client)
                                .setContentText(R.string.showcase_btn_bt_client)
                                .hideOnTouchOutside()
                                .replaceEndButton(R.layout.btn_tutorial_hide)
                                .setShowcaseEventListener(new OnShowcaseEventListener() {
                                    @Override
                                    public void onShowcaseViewHide(ShowcaseView showcaseView) {
                                        btn_bt_client.setVisibility(View.VISIBLE);
                                        btn_bt_server.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onShowcaseViewShow(ShowcaseView showcaseView) {
                                        btn_bt_client.setVisibility(View.VISIBLE);
                                        btn_bt_server.setVisibility(View.INVISIBLE);
                                    }

                                    @Override
                                    public void onShowcaseViewDidHide(ShowcaseView showcaseView) {

                                    }

                                    @Override
                                    public void onShowcaseViewTouchBlocked(MotionEvent motionEvent) {

                                    }
                                }).build();

                    }

                    @Override
                    public void onShowcaseViewShow(ShowcaseView showcaseView) {
                        btn_bt_client.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onShowcaseViewDidHide(ShowcaseView showcaseView) {

                    }

                    @Override
                    public void onShowcaseViewTouchBlocked(MotionEvent motionEvent) {

                    }
                })
                .build();


    }

}
