/*
 * Bottom-sheet dialog listing the ports held by PortManager: bindView binds the views, fills the
 * list through a CertificateAdapter over those ports, installs a PortItemClickListener given this
 * dialog, and shows the title field's text. The title must therefore be set before the view is
 * bound.
 */
package com.cydedor.ljx.visaclient.visa;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydedor.util.DisplayUtils;
import com.cydedor.ljx.visaclient.R;
import com.cydedor.ljx.visaclient.manager.PortManager;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class PortDialog extends BaseBottomDialog {
    @BindView(R.id.portListId)
    ListView mListView;

    @BindView(R.id.titleTxtId)
    TextView mTitleTxt;

    String title;
    PortSelectListener callback;

    @Override
    public final int getLayoutRes() {
        return R.layout.dialog_layout_port;
    }

    @Override
    public final void bindView(View view) {
        ButterKnife.bind(this, view);
        mListView.setAdapter(new CertificateAdapter(getActivity(), PortManager.getInstance().ports));
        mListView.setOnItemClickListener(new PortItemClickListener(this));
        mTitleTxt.setText(title);
    }

    private static int heightDp = 250;

    @Override
    public final int getHeight() {
        // Converts the dp height to pixels, rounding to the nearest pixel: at density 2.0 this is
        // 500.5, which truncates to 500.
        return (int) (heightDp * DisplayUtils.displayMetrics.density + 0.5f);
    }
}
