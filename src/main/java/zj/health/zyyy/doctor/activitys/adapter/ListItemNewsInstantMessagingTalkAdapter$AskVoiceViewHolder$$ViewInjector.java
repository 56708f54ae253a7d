/*
 * Binds the seven views of an ask-voice row into AskVoiceViewHolder and clears them in reset.
 * inject looks up the voice length, sender name, avatar, progress bar, root, time and voice view,
 * and throws IllegalStateException on the first id the Finder cannot find. Apart from the name
 * label, this is the same set as the answer-voice row, but every id differs from that row's ids,
 * so the ask layout must define all of its own. root, voice and progressBar feed the media holder
 * base through getRootView, getVoiceView and getProgressBar.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemNewsInstantMessagingTalkAdapter$AskVoiceViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ListItemNewsInstantMessagingTalkAdapter.AskVoiceViewHolder target, Object source) {
        View view;
        view = finder.findById(source, 2131427756);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427756' for field 'voiceTime' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.voiceTime = (TextView) view;
        view = finder.findById(source, 2131427357);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427357' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.nameText = (TextView) view;
        view = finder.findById(source, 2131427351);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427351' for field 'ico' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.avatar = (NetworkedCacheableImageView) view;
        view = finder.findById(source, 2131427755);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427755' for field 'bar' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.progressBar = (ProgressBar) view;
        view = finder.findById(source, 2131427356);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427356' for field 'root' was not found. If this view is optional add '@Optional' annotation.");
        }
        // root is stored with no cast, matching the holder's View-typed field.
        target.root = view;
        view = finder.findById(source, 2131427354);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427354' for field 'time' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.time = (TextView) view;
        view = finder.findById(source, 2131427754);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427754' for field 'voice' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.voice = view;
    }

    /**
     * reset nulls exactly the seven fields that inject assigns, so after reset the holder keeps no
     * reference to any view of the row.
     */
    public static void reset(ListItemNewsInstantMessagingTalkAdapter.AskVoiceViewHolder target) {
        target.voiceTime = null;
        target.nameText = null;
        target.avatar = null;
        target.progressBar = null;
        target.root = null;
        target.time = null;
        target.voice = null;
    }
}
