/*
 * Event type that carries no data; only its class tells it apart.
 */
package com.cydedor.ljx.visaclient.event;

public final class EmptyEvent
{

    public EmptyEvent()
    {
    }
}
