/*
 * Plays voice messages inside a list. A tap on a MediaViewHolder row calls play, which either
 * starts a cached file or downloads it first; start then drives a MediaPlayer, and stop tears
 * everything down. The adapter holds the single player, the url being played and the holder
 * showing it. onBind runs on every bind and moves the playing look to whichever recycled holder
 * now shows that url. Subclasses supply the row layouts, the two animation drawables and the cache
 * folder.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;

import com.github.snowdream.android.app.downloader.DownloadListener;
import com.github.snowdream.android.app.downloader.DownloadManager;
import com.github.snowdream.android.app.downloader.DownloadTask;

import java.io.File;
import java.io.IOException;
import java.util.List;

import zj.health.zyyy.doctor.activitys.adapter.utils.MediaTypeViewListenter;
import zj.health.zyyy.doctor.adapter.MultiTypeFactoryAdapter;
import zj.health.zyyy.doctor.util.ViewUtils;

/**
 * A multi-type adapter whose voice rows ({@link MediaViewHolder}) play their voice when tapped.
 * A voice file is downloaded into {@link #getCacheDir()} the first time it is played. One voice
 * plays at a time; tapping the playing row stops it.
 */
public abstract class MediaFactoryAdapter extends MultiTypeFactoryAdapter {

    private final Context context;

    private MediaPlayer player;

    /** The content (voice address) that plays or is being downloaded to play; null when idle. */
    private String playingUrl;

    /** The holder that shows the playing voice, while its row shows it. */
    private MediaViewHolder playingHolder;

    public MediaFactoryAdapter(Context context, List items) {
        super(context, items);
        this.context = context;
    }

    @Override
    protected int getLayoutRes(int viewType) {
        return getViewTypeLayout(viewType);
    }

    /**
     * The row layout of a view type.
     */
    protected abstract int getViewTypeLayout(int viewType);

    /**
     * The animation a received voice row plays (a holder whose getViewType is 1).
     */
    protected abstract int getLoadingLayoutId();

    /**
     * The animation a sent voice row plays (a holder whose getViewType is 0).
     */
    protected abstract int getItemLayoutId();

    /**
     * The folder downloaded voice files are kept in.
     */
    protected abstract File getCacheDir();

    /**
     * Plays the voice at url in the holder's row, or stops it when it is the one playing.
     */
    void play(final MediaViewHolder holder, final String url) {
        // This is read before stop, because stop clears playingUrl. Tapping the url that is
        // playing, or is still downloading, therefore only stops it.
        final boolean wasPlaying = url.equals(playingUrl);
        stop();
        if (wasPlaying) {
            return;
        }
        playingUrl = url;
        playingHolder = holder;
        // The name comes from the url's hash, so the same url always maps to the same cached file.
        // For example, a hash of 255 gives voice_ff, and a negative hash gives eight hex digits.
        final File file = new File(getCacheDir(), "voice_" + Integer.toHexString(url.hashCode()));
        if (file.exists()) {
            start(file);
            return;
        }
        // Only a download shows the progress bar. onFinish hides it again whether the download
        // succeeded or failed.
        holder.showProgress(true);
        final DownloadTask task = new DownloadTask(context);
        task.setUrl(url);
        task.setPath(file.getPath());
        new DownloadManager(context).start(task, new DownloadListener<Integer, DownloadTask>() {
            @Override
            public void onSuccess(DownloadTask result) {
                // The user may have tapped another voice in the meantime.
                if (url.equals(playingUrl)) {
                    start(file);
                }
            }

            @Override
            public void onError(Throwable thr) {
                // A stale download's failure must not stop the voice the user has picked since.
                if (url.equals(playingUrl)) {
                    stop();
                }
            }

            @Override
            public void onFinish() {
                holder.showProgress(false);
            }
        });
    }

    private void start(File file) {
        // A fresh player is made for each voice. play always calls stop before it gets here, so
        // any previous player has already been released.
        player = new MediaPlayer();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
            }
        });
        try {
            player.setDataSource(file.getPath());
            // prepare runs synchronously on the calling thread. An IOException from setting the
            // source or from preparing falls to stop, which releases the player and clears the
            // state.
            player.prepare();
            player.start();
            // The holder is null when its row was rebound to another item during the download. The
            // animation then starts once a row showing this url is bound again.
            if (playingHolder != null) {
                playingHolder.showPlaying(true);
            }
        } catch (IOException e) {
            stop();
        }
    }

    /**
     * Stops the voice that plays, if any (the screen calls this when it goes away).
     */
    public void stop() {
        // Each step checks for null, so calling this while nothing plays only clears the fields.
        if (player != null) {
            player.release();
            player = null;
        }
        if (playingHolder != null) {
            // Puts the row back on its idle frame before the holder is dropped.
            playingHolder.showPlaying(false);
        }
        playingHolder = null;
        playingUrl = null;
    }

    /**
     * A row now shows url in holder: the playing state follows the voice through view recycling.
     */
    void onBind(MediaViewHolder holder, String url) {
        // Example: voice A plays in holder H. H scrolls away and is rebound to B, so H is cleared.
        // When holder K later binds A, K becomes playingHolder and shows the animation.
        if (url != null && url.equals(playingUrl)) {
            playingHolder = holder;
        } else if (playingHolder == holder) {
            playingHolder = null;
        }
        // player is still null during a download, so a row bound at that time shows the idle
        // frame, and bind has already hidden its progress bar.
        holder.showPlaying(holder == playingHolder && player != null);
    }

    /**
     * The holder of a voice row: a tap on its root plays the item's voice (its content), the
     * progress bar shows while the file downloads, and the voice view animates while it plays.
     */
    public abstract static class MediaViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory, View.OnClickListener {

        /**
         * This is the adapter given at construction. onClick plays through it, not through the
         * adapter passed to bind.
         */
        private final MediaFactoryAdapter factoryAdapter;

        private String url;

        public MediaViewHolder(MediaFactoryAdapter factoryAdapter) {
            this.factoryAdapter = factoryAdapter;
        }

        /**
         * 1 for a received voice row, 0 for a sent one.
         */
        protected abstract int getViewType();

        protected abstract View getRootView();

        protected abstract View getVoiceView();

        protected abstract View getProgressBar();

        /**
         * The animation (an animation-list) the voice view shows; its first frame is the idle look.
         */
        protected int getLayoutId() {
            return getViewType() == 1 ? factoryAdapter.getLoadingLayoutId() : factoryAdapter.getItemLayoutId();
        }

        @Override
        public void bind(Object item, int position, MultiTypeFactoryAdapter adapter) {
            // The item must be a MediaTypeViewListenter and the adapter a MediaFactoryAdapter; any
            // other type throws ClassCastException.
            bind((MediaTypeViewListenter) item, position, (MediaFactoryAdapter) adapter);
        }

        public void bind(MediaTypeViewListenter item, int position, MediaFactoryAdapter adapter) {
            url = item.getContent();
            // The listener is set on every bind, so a recycled root still calls onClick, which
            // reads the url stored just above.
            getRootView().setOnClickListener(this);
            showProgress(false);
            adapter.onBind(this, url);
        }

        @Override
        public void onClick(View v) {
            // A row without content does nothing when tapped.
            if (url != null) {
                factoryAdapter.play(this, url);
            }
        }

        void showProgress(boolean show) {
            ViewUtils.setGone(getProgressBar(), !show);
        }

        void showPlaying(boolean playing) {
            // The cast below requires the resource from getLayoutId to be an animation-list.
            getVoiceView().setBackgroundResource(getLayoutId());
            AnimationDrawable animation = (AnimationDrawable) getVoiceView().getBackground();
            if (playing) {
                animation.start();
            } else {
                animation.stop();
                // Frame 0 is the idle look, so a stopped row never stays on a middle frame.
                animation.selectDrawable(0);
            }
        }
    }
}
