/*
 * Models one line of an ARP table, split into the IP, hardware type, flags, MAC and a sixth text
 * column, with equality by IP address alone. Two static helpers query the Wi-Fi hotspot: its
 * gateway address and whether its configuration has no key management.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ConnectedDevice
{
	/**
	 * IP Address
	 */
	private String ipAddress;	

	/**
	 * MAC Address
	 */
	private String macAddress;
	
	private int	   flags;

	private int	   hwType;

	private String type;

	/**
	 * Parses one whitespace-separated line of the ARP table.
	 */
	public ConnectedDevice(String data){
		// Splits on runs of spaces, so a line with fewer than six fields throws
		// ArrayIndexOutOfBoundsException. Integer.decode accepts hex, so the columns 0x1 and 0x2
		// give hwType 1 and flags 2; the fifth field is skipped.
		final String[] arrData	= data.split(" +");

		ipAddress = arrData[0];
		hwType  = Integer.decode(arrData[1]);
		flags   = Integer.decode(arrData[2]);
		macAddress  = arrData[3];
		type	= arrData[5];
	}

	public int getFlags() {
		return flags;
	}

	public int getHwType() {
		return hwType;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public String getType() {
		return type;
	}

	@Override
	public boolean equals(Object obj){
		// Identity first; then two devices with the same non-null IP are equal whatever their
		// other fields.
		if (super.equals(obj))
			return true;

		if(obj == null || !(obj instanceof ConnectedDevice))
			return false;
		
		ConnectedDevice o = (ConnectedDevice) obj;
		
		if(ipAddress != null && ipAddress.equals(o.getIpAddress()))
			return true;
		
		return false;
	}
	/**
	 * Formats the gateway of the current DHCP lease as a dotted IPv4 string.
	 */
	public static String getHotspotIpAddress(Context context) {
		final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		final DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
		return Formatter.formatIpAddress(dhcpInfo.gateway);
	}

	/**
	 * Reads the access-point configuration through the hidden getWifiApConfiguration by
	 * reflection. Open means bit 0 of allowedKeyManagement, WifiConfiguration.KeyMgmt.NONE, is
	 * set. Returns false when Wi-Fi is off or reflection fails.
	 */
	public static boolean isHotspotOpen(Context context){
		boolean open=false;
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		if (wifiManager.isWifiEnabled()) {
			try {
				Method method = wifiManager.getClass().getMethod("getWifiApConfiguration");
				WifiConfiguration wifiConfig = (WifiConfiguration) method.invoke(wifiManager);
				open = wifiConfig.allowedKeyManagement.get(0);
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		return open;
	}
}
