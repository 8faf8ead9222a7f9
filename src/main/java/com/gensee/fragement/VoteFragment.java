/*
 * Registers with the Player and, when a vote arrives, shows its text and asks the visibility
 * listener to show the panel. A null vote clears the text and hides the panel. Submit only asks
 * the listener to hide the panel.
 */
package com.gensee.fragement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gensee.player.Player;

/** The vote panel: shown while the live's host has a vote open, until it is answered. */
public class VoteFragment extends Fragment implements Player.OnPlayerListener {
    private OnVisibilityListener visibilityListener;
    private TextView voteView;
    /**
     * Stored so a vote that arrives before the view exists is shown when the view is built.
     */
    private String vote = "";

    public interface OnVisibilityListener {
        void visibility(boolean visibility);
    }

    /**
     * onVote calls this listener, so it must be set before any vote arrives.
     */
    public void setmPlayer(Player player, OnVisibilityListener listener) {
        visibilityListener = listener;
        player.addListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        voteView = new TextView(getContext());
        voteView.setText(vote);
        root.addView(voteView);
        Button submit = new Button(getContext());
        submit.setText("提交");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                visibilityListener.visibility(false);
            }
        });
        root.addView(submit);
        return root;
    }

    @Override
    public void onVote(String vote) {
        this.vote = vote == null ? "" : vote;
        if (voteView != null) {
            voteView.setText(this.vote);
        }
        // Tests the raw argument: an empty string still shows the panel, and only null hides it.
        visibilityListener.visibility(vote != null);
    }

    @Override
    public void onJoin(int result) {
    }

    @Override
    public void onMessage() {
    }
}
