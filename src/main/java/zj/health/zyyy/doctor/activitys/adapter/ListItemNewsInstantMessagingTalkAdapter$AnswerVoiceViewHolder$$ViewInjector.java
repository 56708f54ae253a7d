/*
 * Wires the six views of an answer-voice row into AnswerVoiceViewHolder and releases them in
 * reset. inject looks up, in order, root, avatar, progress bar, voice, time and the voice-length
 * label. It throws IllegalStateException as soon as one lookup returns null, and any fields filled
 * before that point stay assigned. The holder's getRootView, getVoiceView and getProgressBar
 * return root, voice and progressBar, so the media base holder depends on these three being filled
 * here.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemNewsInstantMessagingTalkAdapter$AnswerVoiceViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ListItemNewsInstantMessagingTalkAdapter.AnswerVoiceViewHolder target, Object source) {
        View view;
        view = finder.findById(source, 2131427362);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427362' for field 'root' was not found. If this view is optional add '@Optional' annotation.");
        }
        // root and voice are plain View fields, so any widget under these ids is accepted without
        // a cast.
        target.root = view;
        view = finder.findById(source, 2131427358);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427358' for field 'ico' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.avatar = (NetworkedCacheableImageView) view;
        view = finder.findById(source, 2131427750);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427750' for field 'bar' was not found. If this view is optional add '@Optional' annotation.");
        }
        // A view under this id that is not a ProgressBar fails here with ClassCastException rather
        // than with the IllegalStateException above.
        target.progressBar = (ProgressBar) view;
        view = finder.findById(source, 2131427752);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427752' for field 'voice' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.voice = view;
        view = finder.findById(source, 2131427360);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427360' for field 'time' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.time = (TextView) view;
        view = finder.findById(source, 2131427751);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427751' for field 'voiceTime' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.voiceTime = (TextView) view;
    }

    public static void reset(ListItemNewsInstantMessagingTalkAdapter.AnswerVoiceViewHolder target) {
        target.root = null;
        target.avatar = null;
        target.progressBar = null;
        target.voice = null;
        target.time = null;
        target.voiceTime = null;
    }
}
