/*
 * Binds HistoryActivity's list, delete panel and two buttons, and wires each button to its click
 * handler. The button views are kept in fields so that unbind can detach the listeners as well as
 * clear the activity's references.
 */
package com.cydedor.ljx.visaclient.history;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.cydedor.ljx.visaclient.R;
import com.cydedor.ljx.visaclient.base.BaseActivity_ViewBinding;

public class HistoryActivity_ViewBinding<T extends HistoryActivity> extends BaseActivity_ViewBinding<T> {
  private View allBtnView;
  private View deleteBtnView;

  public HistoryActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.mHistoryList = Utils.findRequiredViewAsType(source, R.id.historyListId, "field 'mHistoryList'", ListView.class);
    target.mDeleteView = Utils.findRequiredView(source, R.id.deleteLayoutId, "field 'mDeleteView'");
    View view;
    // The description names both the field and onClickAll, so an error for a missing id reports
    // everything that depends on it.
    view = Utils.findRequiredView(source, R.id.allBtnId, "field 'mAllBtn' and method 'onClickAll'");
    target.mAllBtn = Utils.castView(view, R.id.allBtnId, "field 'mAllBtn'", Button.class);
    allBtnView = view;
    // Both listeners are DebouncingOnClickListeners, which ignore clicks that arrive in quick
    // succession, so a double tap runs the action once.
    view.setOnClickListener(new ClickAllListener(this, target));
    view = Utils.findRequiredView(source, R.id.deleteBtnId, "field 'mDeleteBtn' and method 'onClickdelete'");
    target.mDeleteBtn = Utils.castView(view, R.id.deleteBtnId, "field 'mDeleteBtn'", Button.class);
    deleteBtnView = view;
    view.setOnClickListener(new ClickDeleteListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mHistoryList = null;
    target.mDeleteView = null;
    target.mAllBtn = null;
    target.mDeleteBtn = null;

    // Removing the listeners before the views are dropped means the buttons no longer hold the
    // binding or the target.
    allBtnView.setOnClickListener(null);
    allBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
  }
}
