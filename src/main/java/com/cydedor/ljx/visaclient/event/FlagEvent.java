/*
 * Event that carries a single boolean flag, set when it is constructed.
 */
package com.cydedor.ljx.visaclient.event;

public final class FlagEvent
{
    public boolean enabled;

    public FlagEvent(boolean enabled)
    {
        this.enabled = enabled;
    }
}
