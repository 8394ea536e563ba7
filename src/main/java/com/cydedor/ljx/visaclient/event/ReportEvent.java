/*
 * EventBus event for report status changes. The no-argument constructor makes a TRIGGER event; the
 * four-argument constructor makes an EVENT that carries the report id, status, time and note.
 */
package com.cydedor.ljx.visaclient.event;

public final class ReportEvent
{
    public static final byte EVENT = 1;
    public static final byte TRIGGER = 2;
    public int reportId;
    public int status;
    public byte state;
    public long time;
    public String note;

    public ReportEvent()
    {
        this.state = TRIGGER;
    }

    public ReportEvent(int reportId, long time, int status, String note)
    {
        this.state = EVENT;
        this.reportId = reportId;
        this.time = time;
        this.status = status;
        this.note = note;
    }

}
