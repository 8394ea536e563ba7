/*
 * Runnable that sets the ready flag of the given ReportManager back to true when it runs.
 */
package com.cydedor.ljx.visaclient.manager;

public final class ReadyResetTask
    implements Runnable
{

    final ReportManager manager;

    public ReadyResetTask(ReportManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final void run()
    {
        this.manager.ready = true;
    }
}
