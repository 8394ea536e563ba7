/*
 * Dialog that shows a title row over a list of strings. onCreateView inflates the layout, keeps
 * the list and title views, and shows the title row only when title is non-empty. onViewCreated
 * then backs the list with an ArrayAdapter over items and installs an ItemClickListener, which
 * reports the tapped position to itemListener and closes the dialog.
 */
package com.cydedor.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cydedor.ljx.visaclient.R;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment面板
 */
public class ListDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View v = inflater.inflate(R.layout.list_dialog_fragment, null);
        listView = (ListView)v.findViewById(R.id.list_dialog_listview);
        titleLayout = (LinearLayout)v.findViewById(R.id.titleLayout);
        titleTxt = (TextView)v.findViewById(R.id.titleTxt);

        // StringUtils.isEmpty treats null as empty, so a null title hides the row as well.
        titleLayout.setVisibility(StringUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleTxt.setText(title);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built from items, which starts as an empty list.
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.list_dialog_fragment_list_item, R.id.list_dialog_fragment_list_item_text, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(this));
    }

    ListView listView;
    ListDialogListener itemListener;
    private String title;
    private List<String> items = new ArrayList<>();

    LinearLayout titleLayout;
    TextView titleTxt;
}
