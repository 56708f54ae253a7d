/*
 * Runs one chat screen. onCreate reads the partner from the extras and loads the conversation
 * through InstantMessagingDetailTask, whose answer replaces the list in onMessagesLoaded. Each
 * send goes through SendSingleInstantMessageTask, and onMessageSent appends its echo together with
 * the text or voice length kept from the send. Between onResume and onPause the screen is
 * registered with AppContext, so pushes for this partner call onNewMessage. The voice button
 * drives a MediaRecorder held in recorder, which is non-null only while a recording runs.
 */
package zj.health.zyyy.doctor.activitys.news;

import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.pelvofen.utils.PickUtils;

import java.io.File;
import java.util.ArrayList;

import zj.health.zyyy.doctor.AppConfig;
import zj.health.zyyy.doctor.AppContext;
import butterknife.ButterKnife;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.activitys.adapter.ListItemNewsInstantMessagingTalkAdapter;
import zj.health.zyyy.doctor.activitys.news.model.InstantMessagingModel;
import zj.health.zyyy.doctor.activitys.news.task.InstantMessagingDetailTask;
import zj.health.zyyy.doctor.activitys.news.task.SendSingleInstantMessageTask;
import zj.health.zyyy.doctor.base.BaseLoadingActivity;
import zj.health.zyyy.doctor.db.InstantMessagingDB;
import zj.health.zyyy.doctor.services.SyncService;

/**
 * 即时消息: the one-to-one chat with one doctor (extras target, his user id, and name). It shows
 * the whole conversation, sends a text, a picked image ("2") or a voice recorded while the voice
 * button is held down ("3"), and is screen type 8 for pushes: a push for this conversation reloads
 * it instead of notifying.
 */
public class NewsInstantMessagingTalkActivity extends BaseLoadingActivity implements
        AppContext.ActivityMessageLife, View.OnClickListener, View.OnTouchListener {

    /**
     * Request code for the image picker, matched in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 5;

    ListView listView;
    EditText input;

    long target;
    String name;

    /**
     * Shared with the adapter, so the list is changed in place and the adapter is then notified.
     */
    final ArrayList<InstantMessagingModel> messages = new ArrayList<InstantMessagingModel>();
    ListItemNewsInstantMessagingTalkAdapter adapter;

    /** The text and voice length of the last send; the answer carries neither. */
    private String sentText;
    private String sentVoiceTime;

    private MediaRecorder recorder;
    private File voiceFile;
    private long recordStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_instant_messaging_talk);
        // A missing target gives 0.
        target = getIntent().getLongExtra("target", 0);
        name = getIntent().getStringExtra("name");
        new HeaderView(this).setTitle(name);
        listView = ButterKnife.findById(this, R.id.talk_list);
        input = ButterKnife.findById(this, R.id.talk_input);
        ButterKnife.findById(this, R.id.talk_send).setOnClickListener(this);
        ButterKnife.findById(this, R.id.talk_image).setOnClickListener(this);
        ButterKnife.findById(this, R.id.talk_voice).setOnTouchListener(this);
        adapter = new ListItemNewsInstantMessagingTalkAdapter(this, messages);
        listView.setAdapter(adapter);
        loadMessages();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppContext.setActivityMessageLife(this);
        // The conversation is read once it is on screen.
        InstantMessagingDB.disableByTarget(this, target, AppConfig.getInstance(this).getLoginName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistered here, so pushes that arrive while the screen is hidden do not reload it.
        AppContext.clearActivityMessageLife();
        adapter.stop();
        // A recording still running when the screen leaves is discarded, not sent.
        stopRecording(false);
    }

    private void loadMessages() {
        new InstantMessagingDetailTask(this, this).withTarget(target).request();
    }

    /**
     * The whole conversation, oldest first.
     */
    public void onMessagesLoaded(ArrayList list) {
        messages.clear();
        messages.addAll(list);
        adapter.notifyDataSetChanged();
        // Scrolls to the newest message.
        listView.setSelection(messages.size() - 1);
    }

    /**
     * The echo of a sent message; its text, voice length and sender are filled in here.
     */
    public void onMessageSent(InstantMessagingModel model) {
        AppConfig config = AppConfig.getInstance(this);
        model.isMe = "1";
        // The sender's name and photo come from the stored settings of the signed-in user.
        model.senderName = config.get("real_name");
        model.senderPhoto = config.get("photo");
        // viewType 3 takes the text kept by onClick and only then clears the input, so a text
        // whose send fails stays in the box. viewType 5 takes the voice length kept by
        // stopRecording, and other types are shown as returned.
        if (model.viewType == 3) {
            model.content = sentText;
            input.setText("");
        } else if (model.viewType == 5) {
            model.voiceTime = sentVoiceTime;
        }
        messages.add(model);
        adapter.notifyDataSetChanged();
        listView.setSelection(messages.size() - 1);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.talk_send) {
            // Trimmed first, so a blank or whitespace-only entry sends nothing.
            String text = input.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                sentText = text;
                new SendSingleInstantMessageTask(this, this).withId(target).withContent(text, "1").request();
            }
        } else if (v.getId() == R.id.talk_image) {
            PickUtils.pickImage(this, REQUEST_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or one with no data sends nothing, as does a URI that PickUtils cannot
        // turn into a path.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null) {
            String path = PickUtils.getPath(this, data.getData());
            if (path != null) {
                new SendSingleInstantMessageTask(this, this).withId(target).withFile(new File(path), "2").request();
            }
        }
    }

    /**
     * The voice button records while it is held down and sends on release.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startRecording();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            stopRecording(true);
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            stopRecording(false);
        }
        // Returning true keeps the touch events of the whole press coming to this listener, so the
        // UP or CANCEL that ends a recording is not lost.
        return true;
    }

    private void startRecording() {
        // A new file per recording, named by the current time, in the app's cache directory.
        voiceFile = new File(AppContext.getInstance().cacheDir, "voice_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            // MediaRecorder must be set up in this order: source, format, encoder, output file,
            // prepare, start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getPath());
            recorder.prepare();
            recorder.start();
            // The start time is taken only after start() succeeded.
            recordStart = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            // No microphone or no permission: nothing is recorded.
            recorder.release();
            // Null tells stopRecording that there is nothing to stop.
            recorder = null;
        }
    }

    /**
     * Ends the recording; it is sent when send is true and it lasted a second or more.
     */
    private void stopRecording(boolean send) {
        if (recorder == null) {
            return;
        }
        // Taken before stop() and rounded down: a press of 1.9 s gives 1 and is sent with the
        // length 1", while one of 0.8 s gives 0 and is dropped.
        long seconds = (SystemClock.elapsedRealtime() - recordStart) / 1000;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when no audio was captured.
            send = false;
        }
        recorder.release();
        // Cleared in every case, so a later call, such as the one from onPause after the button
        // was released, returns at once.
        recorder = null;
        if (send && seconds >= 1) {
            sentVoiceTime = seconds + "\"";
            new SendSingleInstantMessageTask(this, this).withId(target).withFile(voiceFile, "3").request();
        } else {
            // A discarded recording's file is removed from the cache.
            voiceFile.delete();
        }
    }

    @Override
    public int getType() {
        return 8;
    }

    @Override
    public long getTargetId() {
        // Lets the push handling tell whether a message belongs to this conversation.
        return target;
    }

    /**
     * A message of this conversation arrived: reload it, and sync the news list for this target so
     * that its rows are stored as read.
     */
    @Override
    public void onNewMessage() {
        loadMessages();
        SyncService.startNewsSyncForTarget(this, target);
    }
}
