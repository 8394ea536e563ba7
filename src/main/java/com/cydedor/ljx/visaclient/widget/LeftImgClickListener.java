/*
 * Click handler that MyActionBar_ViewBinding attaches to the bar's left image; its ButterKnife
 * base class screens out rapid repeat clicks, then calls doClick, which hands the view to
 * MyActionBar.onClickLeftImg.
 */
package com.cydedor.ljx.visaclient.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LeftImgClickListener extends DebouncingOnClickListener {
  final MyActionBar_ViewBinding binding;
  final MyActionBar actionBar;

  LeftImgClickListener(MyActionBar_ViewBinding binding, MyActionBar target){
      this.binding = binding;
      this.actionBar = target;
  }

  @Override
  public final void doClick(View view) {
    actionBar.onClickLeftImg(view);
  }
}
