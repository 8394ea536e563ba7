/*
 * Binds report history rows for a list: convert fills one row with its 1-based number, the
 * report's date and time, direction, start and end port names and approval status, and shows a
 * delete checkbox in edit mode. Whether each checkbox is ticked comes from checkState: forced off,
 * forced on, or asked of selectionListener row by row. setEditable and setAllChecked set that
 * state, CheckClickListener switches it to NORMAL on a manual tick, and the listener holds the
 * actual selection.
 */
package com.cydedor.ljx.visaclient.history;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.common.adapter.list.BaseListAdapter;
import com.common.adapter.list.ListViewHolder;
import com.cydedor.ljx.visaclient.R;
import com.cydedor.ljx.visaclient.data.ReportData;
import com.cydedor.ljx.visaclient.manager.PortManager;
import com.cydedor.ljx.visaclient.util.AppEnv;
import com.cydedor.ljx.visaclient.widget.ReportListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 历史记录
 */
public final class HistoryAdapter extends BaseListAdapter {

    /**
     * Both formats use the device's default time zone and locale, so the same report can show
     * different clock times on devices set differently.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private boolean editable = false;

    /**
     * Package-private so CheckClickListener can switch it to NORMAL; it stays NONE until a
     * select-all or a manual tick.
     */
    CHECK checkState = CHECK.NONE;
    ReportListener selectionListener;

    public HistoryAdapter(Context context, List datas) {
        super(context, R.layout.listview_history, datas);
    }

    @Override
    protected final void convert(ListViewHolder viewHolder, Object o, int position) {
        ReportData data = (ReportData) o;
        viewHolder.setText(R.id.numTxtId, (position + 1) + ".");
        Calendar cal = Calendar.getInstance();
        // reportTime is in seconds and is widened to long before multiplying by 1000, so the
        // product is computed in long arithmetic; 90 becomes 90000 ms.
        cal.setTimeInMillis((long) data.reportTime * 1000);
        Date date = cal.getTime();
        //时间和日期
        viewHolder.setText(R.id.dateTxtId, dateFormat.format(date) + "\n" + timeFormat.format(date));

        // For inoutType 1 (labelled type_out_port) the report's own port is the start and
        // nextOrLastPortId the end; for 0 the two are swapped so the other port shows as start.
        // Any other value sets no type or port text.
        if (data.inoutType == 1) {
            viewHolder.setText(R.id.typeTxtId, context.getString(R.string.type_out_port));
            int startPort = data.inoutPortId;
            int endPort = data.nextOrLastPortId;
            viewHolder.setText(R.id.startPortTxtId, PortManager.getInstance().getPortName(startPort));
            viewHolder.setText(R.id.endPortTxtId, PortManager.getInstance().getPortName(endPort));
        } else if (data.inoutType == 0) {
            viewHolder.setText(R.id.typeTxtId, context.getString(R.string.type_in_port));
            int startPort = data.inoutPortId;
            int endPort = data.nextOrLastPortId;
            viewHolder.setText(R.id.startPortTxtId, PortManager.getInstance().getPortName(endPort));
            viewHolder.setText(R.id.endPortTxtId, PortManager.getInstance().getPortName(startPort));
        }
        // Status 1 shows as pass, 2 as reject, and every other value, including 0, as waiting,
        // each with its own colour.
        switch (data.approvalStatus) {
            case 1: {
                viewHolder.setTextColor(R.id.statusTxtId, AppEnv.getColorById(R.color.history_pass));
                viewHolder.setText(R.id.statusTxtId, context.getString(R.string.pass));
                break;
            }
            case 2: {
                viewHolder.setTextColor(R.id.statusTxtId, AppEnv.getColorById(R.color.history_reject));
                viewHolder.setText(R.id.statusTxtId, context.getString(R.string.reject));
                break;
            }
            default: {
                viewHolder.setTextColor(R.id.statusTxtId, AppEnv.getColorById(R.color.history_waiting));
                viewHolder.setText(R.id.statusTxtId, context.getString(R.string.waiting));
            }
        }

        //显示删除checkbox
        viewHolder.getView(R.id.deleteCheckId).setVisibility(editable ? View.VISIBLE : View.GONE);
        CheckBox deleteCb = (CheckBox) viewHolder.getView(R.id.deleteCheckId);
        // A new listener is attached on every bind because rows are recycled; it captures this
        // bind's position so a tick applies to the report now shown.
        deleteCb.setOnClickListener(new CheckClickListener(this, position));

        // Outside edit mode the box is hidden and its checked state is left untouched.
        if (editable) {
            switch (checkState) {
                case NONE:
                    deleteCb.setChecked(false);
                    break;
                case ALL:
                    deleteCb.setChecked(true);
                    break;
                case NORMAL:
                    // Without a listener the box keeps whatever state the recycled view had.
                    if (selectionListener != null) {
                        deleteCb.setChecked(selectionListener.isReportable(
                                (ReportData) getItem(position)));
                    }
                    break;
            }
        }

    }

    /**
     * 设置是否进入可勾选删除的状态
     */
    public void setEditable(boolean editable) {
        // Entering or leaving edit mode always resets to NONE and rebinds all rows.
        this.editable = editable;
        this.checkState = CHECK.NONE;
        notifyDataSetChanged();
    }

    /**
     * 全选或反选
     */
    public void setAllChecked(boolean isAllChecked) {
        // Does not refresh the list; rows show the change only after notifyDataSetChanged is
        // called.
        checkState = isAllChecked ? CHECK.ALL : CHECK.NONE;
    }

    /**
     * NORMAL ticks rows according to the selection listener, ALL ticks every row, NONE unticks
     * every row.
     */
    public enum CHECK {
        NORMAL, //正常勾选状态
        ALL,
        NONE
    }
}
