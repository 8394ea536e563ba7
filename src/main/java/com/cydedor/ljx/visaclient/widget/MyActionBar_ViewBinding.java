/*
 * Does the view lookups and click wiring for MyActionBar: the constructor fills the bar's three
 * view fields and attaches a LeftImgClickListener to the left image, and unbind reverses both.
 * unbind works once; a second call finds target null and throws.
 */
package com.cydedor.ljx.visaclient.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydedor.ljx.visaclient.R;

public class MyActionBar_ViewBinding<T extends MyActionBar> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View leftImgView;

  public MyActionBar_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.mImgContainer = Utils.findRequiredViewAsType(source, R.id.imgContainer, "field 'mImgContainer'", LinearLayout.class);
    target.mTextContainer = Utils.findRequiredViewAsType(source, R.id.textContainer, "field 'mTextContainer'", LinearLayout.class);
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxtId, "field 'mTitleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_img, "method 'onClickLeftImg'");
    leftImgView = view;
    view.setOnClickListener(new LeftImgClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgContainer = null;
    target.mTextContainer = null;
    target.mTitleTxt = null;
    
    this.leftImgView.setOnClickListener(null);
    this.leftImgView = null;
    this.target = null;
  }
}
