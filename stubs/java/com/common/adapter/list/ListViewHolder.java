/*
 * Stand-in, written for this project, for the row holder of an outside library that no registry
 * serves: keeps a row's views by id and sets their text and text colour.
 */
package com.common.adapter.list;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ListViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private ListViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    static ListViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null)
            return new ListViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        return (ListViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public void setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
    }

    public void setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
    }
}
