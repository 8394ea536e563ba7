/*
 * Lists the reports held by ReportManager and lets the user select some of them for deletion. The
 * adapter shares the manager's list, while the reports field holds the user's selection.
 * onClickAll and refreshAdapter keep the select-all and delete buttons in step with that
 * selection. A visible mDeleteView marks delete mode; back leaves it, and setupDeleteAction
 * restores the delete icon in the action bar. Deletion goes through a confirmation dialog whose
 * positive button hands off to DeleteConfirmListener, and ReportEvent messages of type TRIGGER
 * redraw the list.
 */
package com.cydedor.ljx.visaclient.history;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.cydedor.ljx.visaclient.R;
import com.cydedor.ljx.visaclient.event.ReportEvent;
import com.cydedor.ljx.visaclient.base.BaseActivity;
import com.cydedor.ljx.visaclient.manager.ReportManager;
import com.cydedor.ljx.visaclient.util.AppEnv;
import com.cydedor.ljx.visaclient.data.ReportData;
import com.cydedor.ljx.visaclient.widget.ClickDelegate;
import com.cydedor.ljx.visaclient.widget.MyActionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryActivity extends BaseActivity
{

    @Override
    public void onBackPressed()
    {
        // While mDeleteView is showing, back only leaves delete mode: rows stop being editable and
        // the action bar icon is rebuilt. A later back press closes the activity.
        if( mDeleteView.getVisibility()==View.VISIBLE )
        {
            mDeleteView.setVisibility(View.GONE);
            adapter.setEditable(false);
            setupDeleteAction();
        }
        else
        {
            super.onBackPressed();
        }
    }

    /**
     * The delete button is enabled only when something is selected, and its label carries the
     * count; three selected reports give delete_num formatted with 3. An empty selection disables
     * the button and shows the plain label.
     */
    final void updateDeleteButton()
    {
        if(reports.size()>0)
        {
            mDeleteBtn.setEnabled(true);
            mDeleteBtn.setTextColor( AppEnv.getColorById(R.color.btn_enable) );
            mDeleteBtn.setText( getString(R.string.delete_num, reports.size()) );
        }
        else
        {
            mDeleteBtn.setEnabled(false);
            mDeleteBtn.setTextColor( AppEnv.getColorById(R.color.btn_disenable) );
            mDeleteBtn.setText( getString(R.string.delete) );
        }
    }

    /**
     * Redraws the rows after the selection changes, and keeps the select-all label in step.
     */
    static void refreshAdapter(HistoryActivity activity)
    {
        activity.updateAllButton();
        activity.adapter.notifyDataSetChanged();
    }

    /**
     * Compares sizes only: when as many reports are selected as exist, the button offers to clear
     * the selection. With no reports at all both sizes are 0, so the button also shows
     * select_all_not.
     */
    private void updateAllButton()
    {
        if( reports.size()==ReportManager.getInstance().reports.size() ) mAllBtn.setText( getString(R.string.select_all_not) );
        else mAllBtn.setText( getString(R.string.select_all) );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        setActionBarTitle( getString(R.string.visa_history) );

        // The adapter shares the manager's list itself, so rows follow it as reports come and go.
        adapter = new HistoryAdapter(this, ReportManager.getInstance().reports);
        mHistoryList.setAdapter(adapter);
        // ItemClickListener and SelectionListener are both given the activity itself, so they can
        // reach reports, adapter and the helpers above.
        mHistoryList.setOnItemClickListener(new ItemClickListener(this));

        // Holds the selection, separate from the manager's list, and must exist before any click
        // or selection callback can run.
        reports = new ArrayList<>();
        adapter.selectionListener = new SelectionListener(this);

        setupDeleteAction();
    }

    private void setupDeleteAction()
    {
        // Both containers are emptied first, so a repeat call from onBackPressed replaces the icon
        // instead of adding a second one.
        actionBar.mTextContainer.removeAllViews();
        actionBar.mImgContainer.removeAllViews();

        View view = MyActionBar.inflate(actionBar.getContext(), R.layout.img_action, null);
        ClickDelegate delegate = new ClickDelegate(view);
        delegate.mode = 1;
        ImageView img = (ImageView)view.findViewById(R.id.img);
        img.setImageResource(R.drawable.delete);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        actionBar.mImgContainer.addView(view, params);
        delegate.callback = new DeleteModeAction(this, delegate);
    }

    @OnClick(R.id.allBtnId)
    public void onClickAll()
    {
        // Toggles on size equality: if everything is selected the selection is emptied, otherwise
        // it becomes a full copy. The list is cleared first so no report is added twice.
        if( reports.size()==ReportManager.getInstance().reports.size() )
        {
            reports.clear();
            adapter.setAllChecked(false);
            mAllBtn.setText( getString(R.string.select_all) );
        }
        else
        {
            reports.clear();
            reports.addAll(ReportManager.getInstance().reports);
            adapter.setAllChecked(true);
            mAllBtn.setText( getString(R.string.select_all_not) );
        }
        // Both button labels and the rows are brought up to date after the checked state changes.
        updateDeleteButton();

        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.deleteBtnId)
    public void onClickdelete()
    {
        // The title, the positive (sure) button and the neutral (cancel) button use main_bgc, and
        // the custom divider view forms the body.
        MaterialDialog dialog = new MaterialDialog.Builder(this).customView(R.layout.divider, false).title(this.getString(R.string.delete_hint))
                .titleColor(AppEnv.getColorById(R.color.main_bgc)).titleGravity(GravityEnum.CENTER).positiveText(R.string.sure).positiveColor(AppEnv.getColorById(R.color.main_bgc)).neutralText(R.string.cancel).neutralColor(AppEnv.getColorById(R.color.main_bgc))
                .backgroundColor(AppEnv.getColorById(R.color.background)).show();

        TextView tv = dialog.getTitleView();
        // getDimensionPixelSize already returns pixels, so applying it with COMPLEX_UNIT_PX keeps
        // the size from being scaled a second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.alert_dialog_title));

        MDButton btn = dialog.getActionButton(DialogAction.POSITIVE);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.alert_dialog_btn));
        // Setting the listener directly on the button takes over its click. The dialog is handed
        // to DeleteConfirmListener together with the activity.
        btn.setOnClickListener(new DeleteConfirmListener(this, dialog));

        btn = dialog.getActionButton(DialogAction.NEUTRAL);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.alert_dialog_btn));

        // No negative text was set; hiding the button leaves only sure and cancel.
        btn = dialog.getActionButton(DialogAction.NEGATIVE);
        btn.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage( ReportEvent event )
    {
        // Only TRIGGER refreshes. Delivery is on the main thread, so the adapter can be
        // touched directly.
        if( event.state== ReportEvent.TRIGGER )
        {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The user's current selection; its size drives both button labels.
     */
    List<ReportData> reports;

    @BindView(R.id.historyListId) ListView mHistoryList;
    @BindView(R.id.deleteLayoutId) View mDeleteView;
    @BindView(R.id.allBtnId) Button mAllBtn;
    @BindView(R.id.deleteBtnId) Button mDeleteBtn;

    HistoryAdapter adapter;
}
