/*
 * Singleton cache of ports, filled by PortCallback, that looks up the chnName of a port id by
 * linear search.
 */
package com.cydedor.ljx.visaclient.manager;

import java.util.ArrayList;
import java.util.Iterator;

import com.cydedor.ljx.visaclient.data.PortInfo;

public final class PortManager {
    private static PortManager instance;
    public ArrayList<PortInfo> ports;

    private PortManager() {
        this.ports = new ArrayList<>();
    }

    public static PortManager getInstance() {
        if (instance == null)
            instance = new PortManager();
        return instance;
    }

    /**
     * Returns the chnName of the first match, or an empty string when no port has that id, which
     * includes the time before the list has been filled.
     */
    public final String getPortName(int portId) {
        Iterator<PortInfo> iterator = this.ports.iterator();
        while (iterator.hasNext()) {
            PortInfo portInfo = iterator.next();
            if (portInfo.id == portId)
                return portInfo.chnName;
        }
        return "";
    }
}
