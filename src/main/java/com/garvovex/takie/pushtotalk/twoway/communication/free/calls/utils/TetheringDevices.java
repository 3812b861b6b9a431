package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton. initialize must be called before any other method, because mWifiManager
 * stays null until then.
 */
public class TetheringDevices {

    private static final String ACTION_USB_STATE = "android.hardware.usb.action.USB_STATE";

    private ConnectivityManager mConnectivityManager = null;
    private WifiManager mWifiManager = null;
    private static TetheringDevices mInstance = null;
    private WeakReference<Context> mContextRef = null;


    private TetheringDevices(){

    }

    /**
     * Created lazily while holding the class lock.
     */
    public static TetheringDevices getInstance(){
        synchronized (TetheringDevices.class) {
            if (mInstance == null) {
                mInstance = new TetheringDevices();
            }
            return mInstance;
        }
    }

    /**
     * The context is held weakly. The Wi-Fi manager is taken from the application context.
     */
    public void initialize(Context context){
        mContextRef = new WeakReference<Context>(context);
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mConnectivityManager = (ConnectivityManager) mContextRef.get().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     *
     * @return True if Wifi tethering is enabled.
     */
    public boolean isWifiTetheringEnabled(){

        // Calls the hidden isWifiApEnabled by reflection and returns false on any failure.
        boolean enabled = false;
        try {
            Method method = mWifiManager.getClass().getMethod("isWifiApEnabled");
            enabled =  (Boolean) method.invoke(mWifiManager);
        } catch (Exception e) {
        }

        return enabled;
    }

    /**
     * Enables Wifi tethering.
     * @param enable enable flag.
     * @return false if settings may not be written or Wi-Fi could not be turned off, true otherwise.
     */

    public boolean setWifiTetheringEnabled(boolean enable){
        // On API 23 and later this needs the WRITE_SETTINGS grant. Without it, the method returns
        // false and touches nothing.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            if(!Settings.System.canWrite(mContextRef.get())){
                return false;
            }
        }
        return setWifiTetheringEnabled(null, enable);
    }

    /**
     * Enables Wifi tethering.
     * @param configuration WifiConfiguration passed to setWifiApEnabled, may be null.
     * @param enable enable flag.
     * @return false if Wi-Fi could not be turned off, true otherwise.
     */
    public boolean setWifiTetheringEnabled(final WifiConfiguration configuration, final boolean enable) throws UnsupportedOperationException{


        // Client Wi-Fi is switched off before tethering is enabled, and false is returned if that
        // throws. Disabling tethering leaves client Wi-Fi as it is.
        try {
            if (enable && mWifiManager.isWifiEnabled()) {
                mWifiManager.setWifiEnabled(false);
            }
        } catch (Exception e) {
            return false;
        }

        // Reflection failures are only logged and the method still returns true, so true does not
        // prove the tethering state changed.
        try {
            Method method = mWifiManager.getClass().getMethod("setWifiApEnabled",
                    WifiConfiguration.class, boolean.class);
            method.invoke(mWifiManager, configuration, enable);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * @return the first device in the ARP table, or null if there is none
     */
    public ConnectedDevice getGatewayDevice(){
        // The first entry in table order, or null when the table is empty.
        List<ConnectedDevice> arr = readConnectedDevices();
        if(arr.size() == 0)
            return null;

        return arr.get(0);
    }

    /**
     * Reads the devices listed in /proc/net/arp, skipping the header line.
     */
    private List<ConnectedDevice> readConnectedDevices() {
        final List<ConnectedDevice> list = new ArrayList<ConnectedDevice>();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(
                new FileInputStream("/proc/net/arp")))) {
            String line;
            int i = 0;
            while ((line = br.readLine()) != null) {
                // Skips the header line. A read error returns the rows parsed so far.
                if (i++ > 0) {
                    final ConnectedDevice device = new ConnectedDevice(line);
                    list.add(device);
                }
            }
        } catch (IOException e) {
        }
        return list;
    }
}
