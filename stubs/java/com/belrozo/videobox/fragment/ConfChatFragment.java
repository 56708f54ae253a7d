/*
 * Stand-in for com.belrozo.videobox.fragment.ConfChatFragment of the video-meeting SDK (proprietary, served by no
 * registry): the in-meeting chat with one user. The stand-in has no meeting to chat in, so it shows an empty page.
 */
package com.belrozo.videobox.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import us.zoom.androidlib.app.ZMActivity;

public class ConfChatFragment extends Fragment {

    /** Shows the chat with the user as the activity's whole content. */
    public static void showAsActivity(ZMActivity activity, long userId) {
        ConfChatFragment fragment = new ConfChatFragment();
        Bundle args = new Bundle();
        args.putLong("userId", userId);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, ConfChatFragment.class.getName()).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(getActivity());
    }
}
