/*
 * Shows one contact and lets the user call, text, chat with, invite, add or delete them. onCreate
 * binds views, restores saved state and calls loadData. For source 0, loadData fills the screen at
 * once from the stored ContactDB and then asks ContactDetailTask for full details; otherwise it
 * requests them by contactId alone. showDetail stores the result in detail, and from its relation
 * value sets isContact and which buttons are shown. The action methods read detail once it is set
 * and fall back to contactDB before that. finishAsDeleted and finishAsAdded start a contact sync
 * and return result codes 1001 and 1002.
 */
package zj.health.zyyy.doctor.activitys.contact;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.doctor.InstanceStateHelper;
import butterknife.ButterKnife;
import zj.health.zyyy.doctor.activitys.contact.task.ContactDetailTask;
import zj.health.zyyy.doctor.activitys.contact.task.ContactUserAddTask;
import zj.health.zyyy.doctor.activitys.contact.task.ContactUserDeleteTask;
import zj.health.zyyy.doctor.activitys.news.NewsInstantMessagingTalkActivity;
import zj.health.zyyy.doctor.base.BaseLoadingActivity;
import zj.health.zyyy.doctor.db.ContactDB;
import zj.health.zyyy.doctor.model.ContactDetailModel;
import zj.health.zyyy.doctor.services.SyncService;
import zj.health.zyyy.doctor.util.Utils;
import zj.health.zyyy.doctor.util.ViewUtils;
import zj.health.zyyy.doctor.widget.dialog.EditDialog;

/**
 * 联系人详情
 */
public class ContactDetailActivity extends BaseLoadingActivity implements EditDialog.OnDialogEditListener {

    // Bound in ContactDetailActivity$$ViewInjector
    NetworkedCacheableImageView img;
    TextView mobile;
    View detailView;
    TextView name;
    TextView tel;
    ImageButton send;
    TextView dept;
    TextView register;
    TextView login;
    ImageButton actionButton;

    // Filled in from the extras by ContactDetailActivity$$ExtraInjector
    int source;
    /**
     * Used only when source is not 0, as the id for the detail request.
     */
    long contactId;
    /**
     * Read when source is 0 to fill the screen early, and by the action methods as a fallback
     * while detail is still null.
     */
    ContactDB contactDB;

    /**
     * Stays null until showDetail receives the task result. Until then every action below reads
     * the matching contactDB field instead; the call and SMS rows do nothing when there is none
     * (a source other than 0).
     */
    private ContactDetailModel detail;
    private EditDialog editDialog;
    /**
     * Decides what addOrDelete does: true opens the delete confirmation, false sends an add request.
     * Relation "0" in showDetail leaves it unchanged.
     */
    private boolean isContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.inject runs, and the extras are read before loadData, which
        // branches on source and reads contactId and contactDB.
        setContentView(2130903049);
        ButterKnife.inject(this);
        // Pairs with saveInstanceState in onSaveInstanceState, so the helper-managed fields
        // survive recreation before loadData reads them.
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
        loadData();
    }

    private void loadData() {
        if (source == 0) {
            login.setText(contactDB.jobNum);
            name.setText(contactDB.name);
            // An empty department or phone field shows a fallback string instead of a blank line,
            // and showDetail repeats the same rule.
            dept.setText(TextUtils.isEmpty(contactDB.deptName) ? getString(2131296351) : contactDB.deptName);
            mobile.setText(TextUtils.isEmpty(contactDB.userPhone) ? getString(2131296350) : contactDB.userPhone);
            tel.setText(TextUtils.isEmpty(contactDB.userTel) ? getString(2131296350) : contactDB.userTel);
            ViewUtils.setGone(actionButton, false);
            // A contact opened from the stored list is treated as already added, so the action
            // button is shown and addOrDelete offers delete.
            isContact = true;
            // Requests an 80x80 image. The listener applies a bitmap or drawable only when it is
            // non-null, and errors are ignored, so the view keeps whatever it showed before.
            img.loadImage(contactDB.photo, new PicassoBitmapOptions(img).width(80).height(80).listener(new PicassoBitmapOptions.OnBitmapLoadListener() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    if (bitmap != null) {
                        img.setImageBitmap(bitmap);
                    }
                }

                @Override
                public void onDrawable(Drawable drawable) {
                    if (drawable != null) {
                        img.setImageDrawable(drawable);
                    }
                }

                @Override
                public void onError(Exception e) {

                }
            }), null);
            // The stored contact's own contactId is sent, and the reply reaches showDetail, which
            // then overrides the fields set above.
            new ContactDetailTask(this, this).setContactId(contactDB.contactId).request();
        } else {
            // Without a stored contact, the screen stays unfilled until showDetail runs.
            new ContactDetailTask(this, this).setParams(contactId, 1).request();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        InstanceStateHelper.saveInstanceState(this, outState);
    }

    @Override
    public boolean validateInput(String s) {
        // Returns false for any text the dialog passes in.
        return false;
    }

    @Override
    public void onDialogEdit(EditDialog dialog, String s) {
        // Confirming the dialog deletes by detail.userId once details are loaded, otherwise by
        // contactDB.contactId.
        new ContactUserDeleteTask(this, this).setContactId(detail == null ? contactDB.contactId : detail.userId).request();
    }

    public void back() {
        finish();
    }

    public void callMobile() {
        // Does nothing only when both sources are missing. With detail loaded, detail.mobile is
        // passed even if empty.
        if (detail != null || contactDB != null) {
            Utils.callPhone(this, detail == null ? contactDB.userPhone : detail.mobile);
        }
    }

    public void smsMobile() {
        if (detail != null || contactDB != null) {
            Utils.sendSms(this, detail == null ? contactDB.userPhone : detail.mobile, null);
        }
    }

    public void callTel() {
        // A blank loaded tel skips the call. Before details arrive, contactDB.userTel is used
        // without that check, and nothing happens without a contactDB. detail.tel is trimmed, so
        // it is read as non-null here and in showDetail.
        if (detail == null ? contactDB != null : detail.tel.trim().length() > 0) {
            Utils.callPhone(this, detail == null ? contactDB.userTel : detail.tel);
        }
    }

    /**
     * Uses the same guard and number choice as callTel, but opens an SMS with no body.
     */
    public void smsTel() {
        if (detail == null ? contactDB != null : detail.tel.trim().length() > 0) {
            Utils.sendSms(this, detail == null ? contactDB.userTel : detail.tel, null);
        }
    }

    /**
     * Same number as smsTel, but the SMS is pre-filled with the invitation text.
     */
    public void invite() {
        // Has no guard, unlike smsTel: before details arrive it always reads contactDB.userTel.
        Utils.sendSms(this, detail == null ? contactDB.userTel : detail.tel, getString(2131296600));
    }


    public void addOrDelete() {
        if (isContact) {
            // The dialog and its message are built once, so the name in the message is whichever
            // was known at the first tap. Later taps only clear the input and show it again.
            if (editDialog == null) {
                editDialog = new EditDialog(this);
                editDialog.setTitle(2131296625);
                editDialog.setOnDialogEditListener(this);
                editDialog.showMessageAndInput(getString(2131296626,
                        detail == null ? contactDB.name : detail.name));
            }
            editDialog.setInputText(null);
            editDialog.show();
        } else {
            // isContact false: sends an add request by the same id choice as the delete path.
            new ContactUserAddTask(this, this).setContactId(detail == null ? contactDB.contactId : detail.userId).request();
        }
    }

    /**
     * Passes the loaded userId as "target" and the name as "name" to the chat screen.
     */
    public void send() {
        Intent intent = new Intent(this, NewsInstantMessagingTalkActivity.class);
        intent.putExtra("target", detail.userId);
        intent.putExtra("name", detail.name);
        startActivity(intent);
    }

    public void showDetail(ContactDetailModel detailModel) {
        detail = detailModel;
        // A contact opened from the stored list is forced to relation "1", so the branch below
        // always treats it as an existing contact.
        if (source == 0) {
            detail.relation = "1";
        }
        mobile.setText(TextUtils.isEmpty(detailModel.mobile) ? getString(2131296350) : detailModel.mobile);
        login.setText(detailModel.jobNum);
        name.setText(detailModel.name);
        dept.setText(detailModel.deptName);
        dept.setText(TextUtils.isEmpty(detailModel.deptName) ? getString(2131296351) : detailModel.deptName);
        // The tel is trimmed before the blank check, so whitespace-only numbers also get the
        // fallback string, but the untrimmed value is shown otherwise.
        tel.setText(detailModel.tel.trim().length() == 0 ? getString(2131296350) : detailModel.tel);

        // Uses 84x84 here, against 80x80 in loadData. Null bitmaps and drawables are ignored in
        // the same way.
        img.loadImage(detailModel.photo, new PicassoBitmapOptions(img).width(84).height(84).listener(new PicassoBitmapOptions.SimplePicassoBitmapOptions() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                if (bitmap != null) {
                    img.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onDrawable(Drawable drawable) {
                if (drawable != null) {
                    img.setImageDrawable(drawable);
                }
            }
        }), null);
        // Relation "0" hides the action and chat buttons and shows the register (invite) row,
        // leaving isContact unchanged. Relation "1" marks a contact, so the action button deletes
        // and chat is shown. Any other value, for example "2", sets isContact false, so
        // addOrDelete sends ContactUserAddTask, and the action button gets a different image.
        if ("0".equals(detailModel.relation)) {
            ViewUtils.setGone(actionButton, true);
            ViewUtils.setGone(send, true);
            ViewUtils.setGone(register, false);
        } else if ("1".equals(detailModel.relation)) {
            isContact = true;
            ViewUtils.setGone(actionButton, false);
            ViewUtils.setGone(send, false);
            ViewUtils.setGone(register, true);
        } else {
            isContact = false;
            ViewUtils.setGone(actionButton, false);
            actionButton.setImageResource(2130837683);
            ViewUtils.setGone(register, true);
            ViewUtils.setGone(send, true);
        }
    }

    /**
     * Starts a contact sync before returning, so the caller can tell removal (1001) from addition
     * (1002) by the result code.
     */
    public void finishAsDeleted() {
        SyncService.startContactSync(this);
        setResult(1001);
        finish();
    }

    public void finishAsAdded() {
        SyncService.startContactSync(this);
        setResult(1002);
        finish();
    }
}
