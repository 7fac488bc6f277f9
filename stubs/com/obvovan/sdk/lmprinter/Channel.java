// Stand-in for the label-printer SDK's Channel (proprietary, not served): how to reach a printer, by
// Wi-Fi (its IP address) or Bluetooth (its address). A printer is a device, not rebuilt.
package com.obvovan.sdk.lmprinter;

public final class Channel {
    public enum ChannelType { Wifi, Bluetooth }

    private final ChannelType type;
    private final String info;

    private Channel(ChannelType type, String info) {
        this.type = type;
        this.info = info;
    }

    public static Channel newWifiChannel(String ipAddress) {
        return new Channel(ChannelType.Wifi, ipAddress);
    }

    public static Channel newBluetoothChannel(String address) {
        return new Channel(ChannelType.Bluetooth, address);
    }

    public ChannelType getChannelType() {
        return type;
    }

    public String getChannelInfo() {
        return info;
    }

    @Override
    public String toString() {
        return type + " " + info;
    }
}
