/*
 * Callback that receives the chosen time as a millisecond value.
 */
package com.jzxiang.pickerview.listener;

public interface OnTimeSelectedListener {

    void onTimeSelected(long millisecond);
}
