/*
 * Custom title bar: the constructor chain ends in the three-argument form, which inflates the
 * bar's layout into this RelativeLayout and fills its view fields through MyActionBar_ViewBinding.
 * Left-image clicks pass through a debounced listener to onClickLeftImg, which forwards them to
 * leftImgListener.
 */
package com.cydedor.ljx.visaclient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydedor.ljx.visaclient.R;

public class MyActionBar extends RelativeLayout {

    @BindView(R.id.imgContainer)
    public LinearLayout mImgContainer;

    @BindView(R.id.textContainer)
    public LinearLayout mTextContainer;

    @BindView(R.id.titleTxtId)
    public TextView mTitleTxt;

    public MyActionBar( Context context) {
        this(context, null);
    }

    public MyActionBar( Context context,  AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyActionBar( Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as root attaches the layout's views directly as children, so the ids the
        // binding looks up resolve inside this bar.
        inflate(context, R.layout.actionbar_layout, this);
        ButterKnife.bind(this, this);
    }

    /**
     * Set by the host to react to the left image; while it is null, taps do nothing.
     */
    public View.OnClickListener leftImgListener;

    @OnClick(R.id.left_img)
    public void onClickLeftImg(View view) {
        if(leftImgListener != null) {
            leftImgListener.onClick(view);
        }
    }
}
