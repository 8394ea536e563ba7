/*
 * Shared dialog frame: onCreateView inflates a shell with a content container and OK/cancel
 * buttons, then onViewCreated adds the subclass's createContentView result to that container. Both
 * buttons dismiss the dialog and then call okListener or cancelListener, if one is set. okBtn and
 * cancelBtn are assigned first, so subclasses can use them in createContentView.
 */
package com.cydedor.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydedor.ljx.visaclient.R;

public abstract class BaseDlgFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Done in onCreateView so the window feature is requested before the dialog receives its
        // content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View v = inflater.inflate(R.layout.base_dlg_fragment, null);
        containerLayout = (LinearLayout)v.findViewById(R.id.containerLayoutId);

        okBtn = (TextView)v.findViewById(R.id.okBtnId);
        cancelBtn = (TextView)v.findViewById(R.id.cancelBtnId);
        // A null okText keeps the label that the layout defines.
        if(okText != null) {
            okBtn.setText(okText);
        }
        okBtn.setOnClickListener(new OkClickListener(this));
        cancelBtn.setOnClickListener(new CancelClickListener(this));
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        containerLayout.addView(createContentView());
        // Binding runs after the content is added, so annotated subclass fields are still unset
        // while createContentView runs.
        ButterKnife.bind(this, view);
    }

    View.OnClickListener okListener;
    View.OnClickListener cancelListener;

    protected TextView okBtn;
    protected TextView cancelBtn;
    protected String okText;
    LinearLayout containerLayout;

    public abstract View createContentView();
}
