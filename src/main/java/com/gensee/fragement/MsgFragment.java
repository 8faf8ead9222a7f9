package com.gensee.fragement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** A tab of chat or Q&A lines; with send() overridden, an input to send one. */
public abstract class MsgFragment extends Fragment {
    private final List<String> lines = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    /** Sends a line; false where this tab only shows history. */
    protected boolean send(String text) {
        return false;
    }

    protected void show(List<String> shown) {
        lines.clear();
        lines.addAll(shown);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, lines);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        if (send("")) {
            LinearLayout bar = new LinearLayout(getContext());
            final EditText input = new EditText(getContext());
            bar.addView(input, new LinearLayout.LayoutParams(0, -2, 1));
            Button button = new Button(getContext());
            button.setText("发送");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (input.length() > 0 && send(input.getText().toString())) {
                        input.setText("");
                    }
                }
            });
            bar.addView(button);
            root.addView(bar);
        }
        return root;
    }
}
