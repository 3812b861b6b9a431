/*
 * Lets the user start a Wi-Fi hotspot voice link either as the server that hosts the hotspot or as
 * a client joined to someone else's hotspot. The server path turns on tethering through
 * TetheringDevices and listens on a worker thread for one TCP peer on WIFI_HS_PORT. The client
 * path connects on a worker thread to the hotspot address that ConnectedDevice reports. A Wi-Fi
 * P2P broadcast that reports a formed group starts the same two paths, with the group owner as the
 * server. Both paths end in SET_AND_START, which hands a Socket_Types connection built with
 * socketType to Socket_Creator and opens TalkingActivity, while mserverSocket keeps the listening
 * socket so that cancel and onDestroy can close it.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.hotspotbluetooth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import com.github.amlcurran.showcaseview.OnShowcaseEventListener;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.Target;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.ConnectedDevice;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.ServerSocket_Bluetooth;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.Socket_Creator;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.Socket_Types;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.TetheringDevices;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import javax.net.ServerSocketFactory;

public class HotspotActivity extends AppCompatActivity {
    /**
     * The server listens on this port and the client dials it, so both sides must use the same
     * value.
     */
    private static final int WIFI_HS_PORT = 2052;
    /**
     * Passed into every Socket_Types; the null checks in the peers branch and in onDestroy skip
     * P2P calls while it is unset.
     */
    public WifiP2pManager.Channel mWifiP2pChannel = null;
    /**
     * Refreshed from WIFI_P2P_THIS_DEVICE_CHANGED broadcasts with the local device's P2P name.
     */
    public String mWifiDeviceName;
    /**
     * Assigned only when the device reports the Wi-Fi Direct feature; otherwise it stays null.
     */
    public WifiP2pManager mWifiP2pManager;
    CardView btn_hs_server, btn_hs_client;
    /**
     * progress is the spinner for the server wait and c_progress is the spinner for the client
     * wait; SET_AND_START and the stop methods cancel them.
     */
    ProgressDialog progress, c_progress;
    /**
     * Wraps the listening socket from WAIT_FOR_WIFI so CLOSE_SERVERSOCKET can release it from a
     * cancel button or from onDestroy.
     */
    ServerSocket_Bluetooth mserverSocket;
    /**
     * Both buttons set this to HOTSPOT_WIFI before any socket is built, and it is passed into each
     * Socket_Types.
     */
    String socketType;
    SharedPreferences myprefs;
    TextView un_txt_main_name;
    private BroadcastReceiver wifiStatusReceiver;
    private BroadcastReceiver wifiP2pReceiver;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotspot);
        this.btn_hs_client = findViewById(R.id.cardviewClient);
        this.btn_hs_server = findViewById(R.id.cardviewserver);
        // This preferences file holds the "hs_tutorial" flag that showTutorial clears.
        this.myprefs = getSharedPreferences("WTPREFRENCE", MODE_PRIVATE);
        findViewById(R.id.img_back_button).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.img_su_mobile_dummy).setVisibility(View.VISIBLE);
        this.progress = new ProgressDialog(this);
        this.progress.setTitle(R.string.app_name);
        this.progress.setMessage(getResources().getString(R.string.server_progress_msg));
        this.progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progress.setCancelable(false);
        // The dialog is not cancelable, so this negative button is the only way out of the wait.
        this.progress.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                HotspotActivity.this.progress.cancel();
                HotspotActivity.this.CLOSE_SERVERSOCKET();
            }
        });
        this.c_progress = new ProgressDialog(this);
        this.c_progress.setTitle(R.string.app_name);
        this.c_progress.setMessage(getResources().getString(R.string.client_progress_msg));
        this.c_progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.c_progress.setCancelable(false);
        this.c_progress.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                HotspotActivity.this.c_progress.cancel();
                HotspotActivity.this.CLOSE_SERVERSOCKET();
            }
        });
        // The manager is requested only after the feature check, because devices without Wi-Fi
        // Direct have no P2P service to return.
        if (ISWIFIDIRECTAVAILABLE(this)) {
            this.mWifiP2pManager = (WifiP2pManager) getApplicationContext().getSystemService(WIFI_P2P_SERVICE);
        }
        // Initialised here because HS_SERVER queries and toggles tethering through this singleton.
        TetheringDevices.getInstance().initialize(HotspotActivity.this);
        this.wifiP2pReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                // Handles the three P2P actions that onStart registers: device name, peer changes
                // and connection changes.
                if (WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION.equals(intent.getAction())) {
                    HotspotActivity.this.mWifiDeviceName = ((WifiP2pDevice) intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE)).deviceName;
                } else if (WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION.equals(intent.getAction())) {
                    if (HotspotActivity.this.mWifiP2pChannel != null) {
                        try {
                            // requestPeers needs fine location permission; without it the
                            // broadcast is dropped.
                            if (ActivityCompat.checkSelfPermission(HotspotActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            // The listener body is empty, so the returned peer list is not used;
                            // an IllegalArgumentException from the request is swallowed.
                            HotspotActivity.this.mWifiP2pManager.requestPeers(HotspotActivity.this.mWifiP2pChannel, new WifiP2pManager.PeerListListener() {
                                public void onPeersAvailable(WifiP2pDeviceList peers) {
                                }
                            });
                        } catch (IllegalArgumentException e) {

                        }
                    }
                } else if (WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION.equals(intent.getAction())) {
                    // A formed group decides the role: the owner listens like the hotspot server,
                    // and any other member connects to the owner's address on the same port.
                    WifiP2pInfo wifiP2pInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO);
                    if (wifiP2pInfo.groupFormed) {
                        if (wifiP2pInfo.isGroupOwner) {
                            HotspotActivity.this.WAIT_FOR_WIFI();
                        } else {
                            HotspotActivity.this.CONNECT_WIFI(wifiP2pInfo.groupOwnerAddress.getHostAddress());
                        }
                    }
                }
            }
        };
        this.wifiStatusReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                    intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                }
            }
        };
        this.btn_hs_client.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotspotActivity.this.HS_CLIENT();
            }
        });
        this.btn_hs_server.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotspotActivity.this.HS_SERVER();
            }
        });
        // The flag defaults to true, so the tutorial appears on each launch until the first
        // showcase is hidden and writes false.
        if (myprefs.getBoolean("hs_tutorial", true)) showTutorial(this);
    }

    /**
     * Receivers are registered here and unregistered in onStop, so broadcasts reach the activity
     * only while it is started; each register must be paired with one unregister.
     */
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
        filter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
        filter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);
        registerReceiver(this.wifiP2pReceiver, filter);
        registerReceiver(this.wifiStatusReceiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
    }

    protected void onStop() {
        super.onStop();
        unregisterReceiver(this.wifiP2pReceiver);
        unregisterReceiver(this.wifiStatusReceiver);
    }

    public void onDestroy() {
        super.onDestroy();
        // Releases any listening socket that is still waiting when the activity goes away.
        CLOSE_SERVERSOCKET();
        // stopPeerDiscovery only exists from API 16 (Jelly Bean). The channel check skips it when
        // no P2P session was set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && this.mWifiP2pChannel != null) {
            this.mWifiP2pManager.stopPeerDiscovery(this.mWifiP2pChannel, null);
        }
    }

    /**
     * Does nothing if no server was started. Otherwise it closes the wrapper on a new thread.
     * mserverSocket is not cleared afterwards, so later calls close the same wrapper again.
     */
    private void CLOSE_SERVERSOCKET() {
        if (this.mserverSocket != null) {
            new Thread(new Runnable() {
                public void run() {
                    try {
                        HotspotActivity.this.mserverSocket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * Compares each system feature name with FEATURE_WIFI_DIRECT, ignoring case, and skips null
     * entries; if no entry matches, the result is false.
     */
    private boolean ISWIFIDIRECTAVAILABLE(Context c) {
        for (FeatureInfo feature : c.getPackageManager().getSystemAvailableFeatures()) {
            if (feature != null && feature.name != null && feature.name.equalsIgnoreCase(PackageManager.FEATURE_WIFI_DIRECT)) {
                return true;
            }
        }
        return false;
    }

    private void HS_WAITING_START() {
        this.progress.show();
    }

    private void HS_CLIENT_WAITING_START() {
        this.c_progress.show();
    }

    /**
     * Called from the worker threads of both paths; it dismisses whichever spinner is showing,
     * then stores the socket in Socket_Creator before starting TalkingActivity, so the socket is
     * stored by the time the activity starts.
     */
    private void SET_AND_START(Socket_Types s) {
        if (this.c_progress != null) {
            this.c_progress.cancel();
        }
        if (this.progress != null) {
            this.progress.cancel();
        }
        Socket_Creator.setSocket_types(s);
        startActivity(new Intent(this, TalkingActivity.class));
    }

    private void HS_CLIENT_WAITING_STOP() {
        this.c_progress.cancel();
    }

    /**
     * Replaces the server spinner with an alert whose OK button only dismisses it; any exception
     * from showing it is printed and swallowed.
     */
    private void HS_WAITING_STOP() {
        if (this.progress != null) {
            this.progress.cancel();
        }
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setTitle(R.string.app_name);
        adb.setMessage(getResources().getString(R.string.server_waiting_stop));
        adb.setNegativeButton("OK", (dialog, which) -> {

        });
        try {
            adb.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on its own thread because accept blocks until a peer connects.
     */
    private void WAIT_FOR_WIFI() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    ServerSocket server = ServerSocketFactory.getDefault().createServerSocket(WIFI_HS_PORT);
                    // The wrapper is stored before accept, so a cancel tap during the wait can
                    // reach the listening socket.
                    HotspotActivity.this.mserverSocket = new ServerSocket_Bluetooth(server);
                    Socket socket_hs = server.accept();
                    // Only one peer is taken, so the port is free again for the next call.
                    server.close();
                    // The send buffer is requested at 4096 bytes; the client side requests the same
                    // size.
                    socket_hs.setSendBufferSize(4096);
                    // Any exception from creating the socket, accepting, setting the buffer or
                    // building Socket_Types is caught below, and the failure notice is shown on
                    // the UI thread.
                    HotspotActivity.this.SET_AND_START(new Socket_Types(HotspotActivity.this, HotspotActivity.this.mWifiP2pChannel, socket_hs, HotspotActivity.this.socketType));
                } catch (Exception e) {
                    // Dialogs must be shown from the UI thread, so the failure notice is posted
                    // there.
                    HotspotActivity.this.runOnUiThread(() -> HotspotActivity.this.HS_WAITING_STOP());
                }
            }
        }).start();
    }

    /**
     * Used by both the hotspot client button and the non-owner P2P branch, with the target address
     * passed in.
     */
    private void CONNECT_WIFI(final String hostAddress) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Waits 3000 ms before dialing; if the thread is interrupted during the sleep,
                    // the outer catch ends the attempt without connecting and leaves the spinner
                    // showing.
                    Thread.sleep(3000);
                    try {
                        // The Socket constructor connects at once, so a refused or unreachable
                        // host throws here and the inner catch hides the client spinner.
                        Socket_Types socket_hs = new Socket_Types(HotspotActivity.this, HotspotActivity.this.mWifiP2pChannel, new Socket(hostAddress, WIFI_HS_PORT), HotspotActivity.this.socketType);
                        socket_hs.setSendBufferSize(4096);
                        HotspotActivity.this.SET_AND_START(socket_hs);
                    } catch (Exception e) {
                        HotspotActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                HotspotActivity.this.HS_CLIENT_WAITING_STOP();
                            }
                        });
                    }
                } catch (Exception e2) {
                }
            }
        }).start();
    }

    /**
     * Picks one of three branches. Example: on API 23 with tethering already on and write-settings
     * not granted, the first branch asks for the permission. With tethering off, the first test
     * fails and setWifiTetheringEnabled(true) is tried; if it returns true the server waits,
     * otherwise the user is sent to the tethering screen.
     */
    private void HS_SERVER() {
        this.socketType = Socket_Types.HOTSPOT_WIFI;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && TetheringDevices.getInstance().isWifiTetheringEnabled() && !Settings.System.canWrite(HotspotActivity.this)) {
            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setTitle(R.string.app_name);
            adb.setMessage(getResources().getString(R.string.enable_hotspot));
            adb.setPositiveButton("OK", (dialog, which) -> {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                // The package URI opens the write-settings page for this app rather than the
                // general list.
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            });
            adb.create().show();
        } else if (TetheringDevices.getInstance().isWifiTetheringEnabled() || TetheringDevices.getInstance().setWifiTetheringEnabled(true)) {
            HS_WAITING_START();
            WAIT_FOR_WIFI();
        } else {
            AlertDialog.Builder adb2 = new AlertDialog.Builder(this);
            adb2.setTitle(R.string.app_name);
            adb2.setMessage(getResources().getString(R.string.enable_hs_manually));
            adb2.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    Intent intent = new Intent(Intent.ACTION_MAIN, null);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // Names the system Settings tethering screen directly; NEW_TASK starts it in
                    // its own task.
                    final ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.TetherSettings");
                    intent.setComponent(cn);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
            adb2.create().show();
        }
    }

    /**
     * A device whose own hotspot is open cannot act as a client of another hotspot, so it gets an
     * error instead of a connection attempt.
     */
    private void HS_CLIENT() {
        this.socketType = Socket_Types.HOTSPOT_WIFI;
        if (ConnectedDevice.isHotspotOpen(getApplicationContext())) {
            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setTitle(R.string.app_name);
            adb.setMessage(getResources().getString(R.string.client_error));
            adb.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            adb.create().show();
            return;
        }
        HS_CLIENT_WAITING_START();
        // The target is the hotspot address as seen from this device, which must be the address
        // where the server listens on WIFI_HS_PORT.
        CONNECT_WIFI(ConnectedDevice.getHotspotIpAddress(getApplicationContext()));
    }

    /**
     * Chains two showcases: the server card first with the client card hidden, then the client
     * card with the server card invisible, and both cards are made visible again when the second
     * one hides.
     */
    private void showTutorial(final Activity activity) {
        // Targets are resolved by view id within the given activity.
        Target viewTarget = new ViewTarget(this.btn_hs_server.getId(), activity);
        final Target target2 = new ViewTarget(this.btn_hs_client.getId(), activity);
        new ShowcaseView.Builder(activity)
                .withNewStyleShowcase()
                .hideOnTouchOutside()
                .setStyle(R.style.CustomShowcaseTheme)
                .setTarget(viewTarget)
                .setContentTitle(R.string.showcase_btn_server)
                .setContentText(R.string.showcase_btn_hs_server)
                .hideOnTouchOutside()
                .replaceEndButton(R.layout.btn_tutorial_hide)
                .setShowcaseEventListener(new OnShowcaseEventListener() {
                    @Override
                    public void onShowcaseViewHide(ShowcaseView showcaseView) {

                        // The flag is cleared as soon as the first showcase hides, so leaving
                        // during the second one still stops the tutorial from repeating.
                        myprefs.edit().putBoolean("hs_tutorial", false).apply();

                        new ShowcaseView.Builder(activity)
                                .withNewStyleShowcase()
                                .hideOnTouchOutside()
                                .setStyle(R.style.CustomShowcaseTheme)
                                .setTarget(target2)
                                .setContentTitle(R.string.showcase_btn_client)
                                .setContentText(R.string.showcase_btn_hs_client)
                                .hideOnTouchOutside()
                                .replaceEndButton(R.layout.btn_tutorial_hide)
                                .setShowcaseEventListener(new OnShowcaseEventListener() {
                                    @Override
                                    public void onShowcaseViewHide(ShowcaseView showcaseView) {
                                        btn_hs_client.setVisibility(View.VISIBLE);
                                        btn_hs_server.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onShowcaseViewShow(ShowcaseView showcaseView) {
                                        btn_hs_client.setVisibility(View.VISIBLE);
                                        // The server card is hidden during the second step so only
                                        // the client card stands out, and the final hide restores
                                        // it.
                                        btn_hs_server.setVisibility(View.INVISIBLE);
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

                    @Override
                    public void onShowcaseViewShow(ShowcaseView showcaseView) {
                        // The client card stays invisible during the first step so the server card
                        // is highlighted alone.
                        btn_hs_client.setVisibility(View.INVISIBLE);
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
