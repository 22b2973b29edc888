/*
 * Holds one TV's display name, the services it answers on as a single text value, and whether it
 * is connected; the constructor sets all three and nothing changes them afterwards.
 */
package com.show.cast.core.device;

/**
 * A TV found on the network. connectedServiceNames lists the services it answers on, such as
 * "Chromecast, Roku".
 */
public class ConnectableDevice {

    private String friendlyName;
    /**
     * One string for all services rather than a list, so a caller must split it itself to test for
     * a single service.
     */
    private String connectedServiceNames;
    private boolean connected;

    public ConnectableDevice(String friendlyName, String connectedServiceNames, boolean connected) {
        this.friendlyName = friendlyName;
        this.connectedServiceNames = connectedServiceNames;
        this.connected = connected;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getConnectedServiceNames() {
        return connectedServiceNames;
    }

    public boolean isConnected() {
        return connected;
    }
}
