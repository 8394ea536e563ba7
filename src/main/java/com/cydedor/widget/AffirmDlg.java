/*
 * Confirmation dialog on top of BaseDlgFragment: newInstance stores the title, message, OK label
 * and OK listener, and createContentView later renders them inside the base frame. The buttons and
 * their dismiss handling come from the base class.
 */
package com.cydedor.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydedor.ljx.visaclient.R;

import org.apache.commons.lang3.StringUtils;

public class AffirmDlg  extends BaseDlgFragment{

    //message
    private String message = "";
    //title
    private String title = null;
    //是否显示取消按钮
    public boolean showCancel = true;

    public AffirmDlg(){}

    public static AffirmDlg newInstance(String title, String content, String yesValue, View.OnClickListener listener){
        AffirmDlg affirmDlg = new AffirmDlg();
        affirmDlg.title = title;
        affirmDlg.message = content;
        affirmDlg.okText = yesValue;
        affirmDlg.okListener = listener;
        return affirmDlg;
    }

    @Override
    public final View createContentView(){
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.affirm_dlg, null);
        TextView messageTxt = (TextView)view.findViewById(R.id.alertDlgMessageId);
        messageTxt.setText(message);
        TextView titleTxt = (TextView)view.findViewById(R.id.alertDlgTitleId);
        // A null or empty title hides the title row entirely.
        if(StringUtils.isEmpty(title)){
            titleTxt.setVisibility(View.GONE);
        }
        else{
            titleTxt.setVisibility(View.VISIBLE);
            titleTxt.setText(title);
        }


        // cancelBtn is assigned in the base onCreateView, which runs before this method, so
        // showCancel has to be set before the dialog is shown.
        if(showCancel){
            cancelBtn.setVisibility(View.VISIBLE);
        }
        else{
            cancelBtn.setVisibility(View.GONE);
        }

        return view;
    }
}
