/*
 * Keeps the tab's lines in one list that its ArrayAdapter reads directly; show replaces the
 * contents in place and notifies the adapter. Subclasses fill the list through onMessage and send
 * text through send. onJoin calls onMessage so a room's lines appear as soon as it is joined.
 */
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

import com.gensee.player.Player;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab of chat or Q&A lines. A live's tab follows its Player: it shows the room's lines once
 * joined and whenever one arrives, and has an input to send one.
 */
public abstract class MsgFragment extends Fragment implements Player.OnPlayerListener {
    /**
     * The adapter wraps this same list object, so the list must be changed in place and never
     * reassigned.
     */
    private final List<String> lines = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    protected Player player;

    public void setmPlayer(Player player) {
        this.player = player;
        player.addListener(this);
    }

    @Override
    public void onJoin(int result) {
        onMessage();
    }

    @Override
    public void onMessage() {
    }

    @Override
    public void onVote(String vote) {
    }

    /** Sends a line to the live's room. */
    protected void send(String text) {
    }

    protected void show(List<String> shown) {
        lines.clear();
        lines.addAll(shown);
        // Before the view exists the lines are only stored, and the adapter built later reads
        // them.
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
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. A height of 0 with weight 1 lets the list
        // fill the space above the bar.
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        // The input bar is added only when setmPlayer has run before the view is built.
        if (player != null) {
            LinearLayout bar = new LinearLayout(getContext());
            final EditText input = new EditText(getContext());
            bar.addView(input, new LinearLayout.LayoutParams(0, -2, 1));
            Button button = new Button(getContext());
            button.setText("发送");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty input is not sent, and the field is cleared after each send.
                    if (input.length() > 0) {
                        send(input.getText().toString());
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
