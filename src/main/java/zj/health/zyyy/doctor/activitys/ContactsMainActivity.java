/*
 * Contact list screen. It shows a list that starts with three fixed entries (notices, groups,
 * doctor search), followed by contacts read from the local database for the logged-in user, plus a
 * letter index and a search box that filters the adapter. onCreate builds the fixed entries and
 * calls requestContacts, which either starts a sync task or queries the database through change.
 * QueryContact then trims the list back to the fixed three, appends the query result and refreshes
 * the adapter. While the screen is resumed, contact change events from the bus trigger the same
 * query.
 */
package zj.health.zyyy.doctor.activitys;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import zj.health.zyyy.doctor.AppConfig;
import zj.health.zyyy.doctor.AppContext;
import butterknife.ButterKnife;
import zj.health.zyyy.doctor.BusProvider;
import zj.health.zyyy.doctor.Events;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.UserUtils;
import zj.health.zyyy.doctor.activitys.adapter.ListItemContactAdapter;
import zj.health.zyyy.doctor.activitys.contact.ContactDeptDoctorSearchActivity;
import zj.health.zyyy.doctor.activitys.contact.ContactDetailActivity;
import zj.health.zyyy.doctor.activitys.contact.group.GroupListActivity;
import zj.health.zyyy.doctor.activitys.contact.notice.NoticeListActivity;
import zj.health.zyyy.doctor.activitys.contact.task.ContactListTask;
import zj.health.zyyy.doctor.base.BaseLoadingActivity;
import zj.health.zyyy.doctor.db.ContactDB;
import zj.health.zyyy.doctor.util.ViewUtils;
import zj.health.zyyy.doctor.widget.LetterListView;

/**
 * 联系人界面
 * 
 */
public class ContactsMainActivity extends BaseLoadingActivity implements
		TextWatcher, AdapterView.OnItemClickListener, LetterListView.OnLetterChangeListener {
	static final boolean DEBUG = AppConfig.DEBUG;
	ProgressBar progressBar;
	StickyListHeadersListView listView;
	LetterListView letterListView; // 字母导航

	EditText searchInput;

	ArrayList<ContactDB> contacts;
	ListItemContactAdapter adapter;

	/**
	 * loaded is set once dismissLoading gets a message whose what is not 200, and cleared when
	 * onResume retries. shown is only saved and restored.
	 */
	boolean loaded;
	boolean shown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity_simple);
		ButterKnife.inject(this);
		// The HeaderView is not kept. Building it binds the title bar, and setRightImage shows the
		// search button whose click the view injector routes to openSearch.
		new HeaderView(this).setTitleResource(R.string.contacts).setRightImage(R.drawable.message_search);
		searchInput.addTextChangedListener(this);

		if (DEBUG) {
			Log.i("ContactFragment", "onActivityCreate");
		}

		// 要分为两种模式 1.资格认证通过了 2.没有认证 分别查询

		if (contacts == null) {
			// Without a list yet, the three fixed entries are built and the adapter wraps that
			// same ArrayList, so later changes made by QueryContact reach it.
			buildDefaultContacts();

			adapter = new ListItemContactAdapter(this, contacts);
			requestContacts();
		} else {
			updateSearchHint();
			setLoading(false);
		}

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		letterListView.setLetterChangeListener(this);

	}

	private void updateSearchHint() {
		// The hint counts only real contacts: three fixed entries plus 25 loaded gives a size of
		// 28 and shows 25.
		searchInput.setHint(getString(R.string.search_contacts_fomart, contacts.size() - 3));
	}

	private void requestContacts() {

		if (DEBUG) {
			Log.i("ContactFragment", "request");
		}
		// Fewer than four entries means only the fixed three are present. If a sync is needed, the
		// network task runs; otherwise the local database is queried directly. Either way the
		// spinner shows until something hides it.
		if (contacts.size() < 4) {
			if (UserUtils.needSync()) {
				new ContactListTask(this, this).request();
			} else {
				change(null);
			}
			setLoading(true);
		} else {
			setLoading(false);
		}
	}

	private void buildDefaultContacts() {
		contacts = new ArrayList<ContactDB>();

		// 添加通告
		ContactDB notice = new ContactDB();
		notice.selected = R.drawable.ic_note_n;
		notice.name = getString(R.string.common_notice);
		notice.nameLetter = "$";
		notice.deptName = getString(R.string.notice_group_description);
		contacts.add(notice);
		ContactDB group = new ContactDB();
		group.selected = R.drawable.ic_group_n;
		group.name = getString(R.string.common_group);
		group.deptName = getString(R.string.notice_group_description);
		group.nameLetter = "$";
		contacts.add(group);

		ContactDB consultation = new ContactDB();
		consultation.selected = R.drawable.ic_doctor_n;
		consultation.name = getString(R.string.common_contact);
		consultation.nameLetter = "*";
		consultation.deptName = getString(R.string.contact_select_description);
		contacts.add(consultation);
	}

	public void openSearch() {
		startActivity(new Intent(this,ContactDeptDoctorSearchActivity.class));
	}

	@Override
	public void onResume() {
		super.onResume();
		// The activity stays on the bus only while resumed. When not yet loaded, a set
		// AppContext.contactChangePending triggers a database query instead.
		BusProvider.register(this);
		if (loaded) {
			loaded = false;
			requestContacts();
		} else {
			if (AppContext.contactChangePending) {
				AppContext.contactChangePending = false;
				change(null);
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		BusProvider.unregister(this);
	}

	private void setLoading(boolean loading) {
		if (!loading) {
			ViewUtils.setGone(progressBar, true);
			ViewUtils.setGone(listView, false);
			ViewUtils.setGone(letterListView, false);
		} else {
			ViewUtils.setGone(progressBar, false);
			ViewUtils.setGone(listView, true);
			ViewUtils.setGone(letterListView, true);
		}
	}

	@Subscribe
	public void change(Events.ContactChangeEvent c) {
		if (DEBUG) {
			Log.i("ContactFragment", "query db");
		}
		// The event's contents are not read, which is why onResume and requestContacts can call
		// this with null. The query runs off the main thread with the current login name as its
		// only parameter.
		new QueryContact(this).execute(new String[]{UserUtils.getLoginName()});
	}

	@Subscribe
	public void dismiss(Events.ContactLetterChangerEvent closeEvent) {
		ViewUtils.setGone(letterListView, closeEvent.gone);
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (adapter != null) {
			// The adapter's Filter runs asynchronously on the whole current text after each edit.
			adapter.getFilter().filter(s.toString());
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// With the letter bar hidden, every row, the first three included, opens the contact
		// detail for the item at that position.
		if (letterListView.getVisibility() != View.VISIBLE) {
			Intent intent = new Intent(this, ContactDetailActivity.class);
			intent.putExtra("type", 0);
			intent.putExtra("contact", (ContactDB) listView.getItemAtPosition(position));
			startActivity(intent);
			return;
		}
		// With the letter bar visible, positions 0 to 2 are the fixed entries in the order
		// buildDefaultContacts added them.
		switch (position) {
		case 0:
			startActivity(new Intent(this, NoticeListActivity.class));
			break;
		case 1:
			startActivity(new Intent(this, GroupListActivity.class));
			break;
		case 2:
			startActivity(new Intent(this, ContactDeptDoctorSearchActivity.class));
			break;
		default:
			Intent intent = new Intent(this, ContactDetailActivity.class);
			intent.putExtra("type", 0);
			intent.putExtra("contact", (ContactDB) listView.getItemAtPosition(position));
			startActivity(intent);
		}
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void dismissLoading(Message message) {
		// A what of 200 changes nothing here, so the spinner stays until another call hides it,
		// such as QueryContact finishing.
		if (message.what != 200) {
			setLoading(false);
			loaded = true;
		}
	}

	@Override
	public int getDialogStyle() {
		return 0;
	}

	@Override
	public void onLetterChanged(CharSequence letterValue, int select) {
		if (adapter != null && listView != null) {
			int position = adapter.getPositionForLetter(letterValue);
			// A letter that maps to position 0 causes no jump, so the list keeps its current
			// scroll.
			if (position != 0) {
				listView.setSelection(position);
			}
		}
	}

	/**
	 * Static nested task with an explicit activity reference. The query runs in doInBackground,
	 * and all list and view updates run in onPostExecute on the main thread.
	 */
	static class QueryContact extends AsyncTask {
		final ContactsMainActivity activity;

		@Override
		protected Object doInBackground(Object... params) {
			return this.queryContacts((String[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			this.onContactsLoaded((List) result);
		}

		QueryContact(final ContactsMainActivity activity) {
			super();
			this.activity = activity;
		}

		protected List queryContacts(final String... doctorLoginName) {
			return ContactDB.queryByLoginName(this.activity, doctorLoginName[0]);
		}

		protected void onContactsLoaded(List result) {
			super.onPostExecute(result);
			// Cutting back to the fixed three first makes each query replace the contacts rather
			// than append duplicates; a null result leaves only those three.
			this.removeExtraItems();
			if (null != result) {
				this.activity.contacts.addAll(result);
				if (ContactsMainActivity.DEBUG) {
					Log.i("ContactFragment", new StringBuilder("items size").append(this.activity.contacts.size()).toString());
				}
			}

			// A count mismatch, such as an adapter reporting 3 while the list now holds 23, builds
			// a new adapter and reattaches it; an equal count only notifies the existing one.
			if (this.activity.adapter.getCount() != this.activity.contacts.size()) {
				this.activity.adapter = new ListItemContactAdapter(this.activity, this.activity.contacts);
				this.activity.listView.setAdapter(this.activity.adapter);
			} else {
				this.activity.adapter.notifyDataSetChanged();
				if (ContactsMainActivity.DEBUG) {
					Log.i("ContactFragment", "notify data set changed ");
				}
			}
			if (ContactsMainActivity.DEBUG) {
				Log.i("ContactFragment", new StringBuilder("adapter size: ").append(this.activity.adapter.getCount()).toString());
			}
			// The hint is formatted with the list size minus the three fixed entries, so 3 fixed
			// plus 20 contacts passes 20.
			this.activity.searchInput.setHint(this.activity.getString(2131296581, new Object[]{Integer.valueOf(this.activity.contacts.size() - 3)}));
			this.activity.setLoading(false);
		}

		private void removeExtraItems() {
			int size = this.activity.contacts.size();
			// 只保留前三个固定入口
			for (int i = 3; i < size; i++) {
				// Each removal at index 3 shifts the next item down, so the loop deletes size - 3
				// entries. A size of 10 takes seven removals and ends at 3, and a size of 3 or
				// less removes nothing.
				this.activity.contacts.remove(3);
			}
		}
	}
}
