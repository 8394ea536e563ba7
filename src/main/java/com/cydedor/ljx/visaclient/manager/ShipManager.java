/*
 * Lazily created singleton that holds the current ship id, which ShipIdCallback sets after a
 * successful lookup.
 */
package com.cydedor.ljx.visaclient.manager;

public final class ShipManager
{
    private static ShipManager instance;
    public String shipId;

    public static ShipManager getInstance()
    {
        if (instance == null)
            instance = new ShipManager();
        return instance;
    }
}
