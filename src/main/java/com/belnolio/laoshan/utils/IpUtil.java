/*
 * The device's IPv4 address: the Wi-Fi address when Wi-Fi is connected, else the first non-loopback
 * address of the network interfaces (mobile data); "" when there is none.
 */
package com.belnolio.laoshan.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class IpUtil {

    public static String getIPAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            WifiInfo info = wifiManager.getConnectionInfo();
            // getIpAddress reports 0 when Wi-Fi is on but no address is assigned, and then the
            // interface scan below runs instead.
            int ip = info == null ? 0 : info.getIpAddress();
            if (ip != 0) {
                // The lowest byte holds the first octet, so bytes are read from low to high:
                // 0x0101A8C0 gives 192.168.1.1.
                return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
            }
        }
        try {
            // The first non-loopback IPv4 address in the system's order wins. A null interface
            // list or a SocketException ends in the catch, and the method returns "".
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
