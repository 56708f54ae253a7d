/*
 * Builds a message list whose first three rows are fixed summaries (discussion groups, sent
 * messages, notices) and whose remaining rows are one per instant-message conversation. On first
 * activity creation it builds those rows, the adapter and a delete dialog, and starts a server
 * fetch keyed by the stored "_news" time. On each resume, and on each NewsChangeEvent from the
 * bus, it starts four background database queries that refresh the counts and replace the
 * conversation rows. The items list is shared by the adapter, the query tasks and the click
 * handlers, which all rely on indexes 0 to 2 being the fixed rows. A long press on a conversation
 * row opens a delete dialog; confirming sends a delete request, and deleteItem removes the
 * remembered row.
 */
package zj.health.zyyy.doctor.activitys.news;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.doctor.AppConfig;
import zj.health.zyyy.doctor.AppContext;
import butterknife.ButterKnife;
import zj.health.zyyy.doctor.BusProvider;
import zj.health.zyyy.doctor.Events;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.InstanceStateHelper;
import zj.health.zyyy.doctor.OnLoadingDialogListener;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.UserUtils;
import zj.health.zyyy.doctor.activitys.adapter.ListItemNewsAdapter;
import zj.health.zyyy.doctor.activitys.news.model.ListItemTotleNewsModel;
import zj.health.zyyy.doctor.activitys.news.task.DeleteNewsTask;
import zj.health.zyyy.doctor.activitys.news.task.NewsListTask;
import zj.health.zyyy.doctor.db.DiscussionGroupDB;
import zj.health.zyyy.doctor.db.InstantMessagingDB;
import zj.health.zyyy.doctor.db.MessagesSentDB;
import zj.health.zyyy.doctor.db.NoticeDB;
import zj.health.zyyy.doctor.services.SyncService;
import zj.health.zyyy.doctor.util.DialogHelper;
import zj.health.zyyy.doctor.util.ViewUtils;

public class NewsFragment extends Fragment implements DialogInterface.OnClickListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, AppContext.ActivityMessageLife, OnLoadingDialogListener {
	/**
	 * Set by ButterKnife.inject in onViewCreated, so they are null before the view exists.
	 */
	ListView listView;
	ProgressBar progressBar;

	/**
	 * Round-tripped through the saved-state Bundle by InstanceStateHelper and applied as menu
	 * visibility once view state is restored.
	 */
	boolean isShow;

	/**
	 * Created once, with this fragment as its click listener, on the first onActivityCreated.
	 */
	Dialog dialog;

	/**
	 * messageType, targetId and position describe the last long-pressed row; onClick and
	 * deleteItem read them.
	 */
	private String messageType;

	private long targetId;

	/**
	 * Null until the first onActivityCreated, which uses that null to tell first creation apart
	 * from a retained instance whose view is being rebuilt.
	 */
	ArrayList<ListItemTotleNewsModel> items;

	ListItemNewsAdapter adapter;

	private int position;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		InstanceStateHelper.saveInstanceState(this, outState);
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		this.setMenuVisibility(isShow);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (items == null) {
			initDefaultItems();
			dialog = DialogHelper.createDeleteDialog(getActivity(), this);
			adapter = new ListItemNewsAdapter(getActivity(), items);
			loadNewsList();
		} else {
			// Rows and adapter survive from before, so there is data to show and no new fetch
			// starts.
			setLoadingState(false);
		}
		// The ListView is new on every view creation, so adapter and listeners are attached in
		// both branches.
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
	}

	/**
	 * Order is fixed: the query tasks write to rows 0, 1 and 2 by index and onItemClick maps those
	 * positions to screens. itemType holds a drawable resource id.
	 */
	private void initDefaultItems() {
		items = new ArrayList<ListItemTotleNewsModel>();
		ListItemTotleNewsModel discussionGroupModel;
		discussionGroupModel = new ListItemTotleNewsModel();
		discussionGroupModel.itemType = R.drawable.ico_news_discussion_group;
		discussionGroupModel.label = getString(R.string.discussion_group);
		items.add(discussionGroupModel);

		ListItemTotleNewsModel messagesSentModel = new ListItemTotleNewsModel();
		messagesSentModel.itemType = R.drawable.ico_news_messages_sent;
		messagesSentModel.label = getString(R.string.sent_messages);
		items.add(messagesSentModel);

		ListItemTotleNewsModel noticesModel = new ListItemTotleNewsModel();
		noticesModel.itemType = R.drawable.ico_news_notice;
		noticesModel.label = getString(R.string.current_notice);
		items.add(noticesModel);
	}

	private void loadNewsList() {
		long time = UserUtils.getTime("_news");
		new NewsListTask(
				getActivity(),
				this)
				.withTime(time)
				.request();
		// The local query tasks started from onResume also end the loading state, so the list can
		// show before this request returns.
		setLoadingState(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				R.layout.activity_main_list_model,
				container,
				false);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		new HeaderView(
				getActivity(),
				view)
				.setLeftVisible(true)
				.setTitleResource(R.string.news);
		// Runs before onActivityCreated in the fragment lifecycle, so listView is bound by the
		// time the adapter is attached.
		ButterKnife.inject(this, view);
	}

	/**
	 * Registers as the current message-life handler and bus subscriber, then refreshes from the
	 * database; onPause undoes both registrations.
	 */
	@Override
	public void onResume() {
		super.onResume();
		AppContext.setActivityMessageLife(this);
		BusProvider.register(this);
		change(null);
		// A pending flag starts one news sync and is cleared at once, so the next resume does not
		// sync again unless the flag is set anew.
		if (AppContext.newsChangePending) {
			SyncService.startNewsSync(getActivity());
			AppContext.newsChangePending = false;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		AppContext.clearActivityMessageLife();
		BusProvider.unregister(this);
	}

	/**
	 * Switches progressBar and listView in opposite directions through setGone, so one of them is
	 * gone whenever the other is not.
	 */
	private void setLoadingState(boolean loading) {
		if (!loading) {
			ViewUtils.setGone(progressBar, true);
			ViewUtils.setGone(listView, false);
		} else {
			ViewUtils.setGone(progressBar, false);
			ViewUtils.setGone(listView, true);
		}
	}

	/**
	 * Called with null from onResume and with events from the bus. Each task touches its own rows
	 * (0, 1, 2, or 3 and up), and their results run on the main thread one at a time, so the order
	 * in which they finish does not matter.
	 */
	@Subscribe
	public void change(Events.NewsChangeEvent event) {
		new QueryInstantMessagingDBContact(this).execute(AppConfig.getInstance(
				getActivity())
				.getLoginName());
		new QueryMessagesSentDBContact(this).execute(AppConfig.getInstance(getActivity())
				.getLoginName());
		new QueryDiscussionGroupDBContact(this).execute(AppConfig.getInstance(
				getActivity())
				.getLoginName());
		new QueryNoticeDBContact(this).execute(AppConfig.getInstance(getActivity()).getLoginName());
	}

	/**
	 * Queries on a worker thread, then rebuilds the conversation rows on the main thread. It keeps
	 * a strong reference to the fragment.
	 */
	private static class QueryInstantMessagingDBContact extends
			AsyncTask<String, Void, List> {
		final NewsFragment fragment;

		QueryInstantMessagingDBContact(NewsFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		protected List doInBackground(String... params) {
			return queryInstantMessages(params);
		}

		@Override
		protected void onPostExecute(List result) {
			showInstantMessages(result);
		}

		protected List queryInstantMessages(String... params) {
			return InstantMessagingDB.queryByLoginName(fragment.getActivity(), params[0]);
		}

		/**
		 * Clears rows 3 and up before adding, so repeated refreshes never pile up duplicate
		 * conversation rows. setLoadingState(false) runs even when the result is null.
		 */
		protected void showInstantMessages(List result) {
			super.onPostExecute(result);
			removeOldMessages();
			if (result != null) {
				for (int i = 0; i < result.size(); i++) {
					ListItemTotleNewsModel temp = new ListItemTotleNewsModel();
					temp.label = ((InstantMessagingDB) result.get(i)).acceptNames;
					temp.spannedLabel = new SpannableString(
							((InstantMessagingDB) result.get(i)).content);
					// enable must hold a decimal integer; any other text makes parseInt throw
					// NumberFormatException.
					temp.badgeCount = Integer
							.parseInt(((InstantMessagingDB) result.get(i)).enable);
					temp.photo = ((InstantMessagingDB) result.get(i)).photo;
					temp.target = ((InstantMessagingDB) result.get(i)).target;
					temp.type = ((InstantMessagingDB) result.get(i)).type;
					temp.date = ((InstantMessagingDB) result.get(i)).date;
					// Rows of type "6" get the system-item icon, and onItemClick opens them in the
					// system detail screen; other rows keep the model's default itemType.
					if (((InstantMessagingDB) result.get(i)).type.equals("6")) {
						temp.itemType = R.drawable.news_system_item;
					}
					fragment.items.add(temp);
				}
				fragment.adapter.notifyDataSetChanged();
			}
			fragment.setLoadingState(false);
		}

		/**
		 * 更新消息时移除旧的消息
		 */
		private void removeOldMessages() {
			// Removing index 3 size minus 3 times leaves only the fixed rows. For example, with
			// size 7 the loop runs for i = 3 to 6, making four removals, and ends with 3 rows.
			int size = fragment.items.size();
			for (int i = 3; i < size; i++) {
				fragment.items.remove(3);
			}
		}
	}

	/**
	 * Writes the count of records returned for the login name into row 1, both as a coloured label
	 * and as the badge.
	 */
	static class QueryMessagesSentDBContact extends
			AsyncTask<String, Void, List> {
		final NewsFragment fragment;

		QueryMessagesSentDBContact(NewsFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		protected List doInBackground(String... params) {
			return queryMessagesSent(params);
		}

		@Override
		protected void onPostExecute(List result) {
			showMessagesSentCount(result);
		}

		protected List queryMessagesSent(String... params) {
			return MessagesSentDB.queryEnabledByLoginName(fragment.getActivity(), params[0]);
		}

		protected void showMessagesSentCount(List result) {
			super.onPostExecute(result);
			// A fragment that was left before the query ended has no resources to format the
			// count with; it queries again when it resumes.
			if (result != null && fragment.isAdded()) {
				String text = fragment.getString(R.string.messages,
						result.size());
				SpannableString s = new SpannableString(text);
				// Colours the text from index 2 up to four characters before its end. This needs
				// the formatted R.string.messages text to be at least six characters long; a
				// shorter text gives an end before the start, and setSpan throws.
				s.setSpan(
						new ForegroundColorSpan(Color.parseColor("#ff7800")),
						2,
						s.length() - 4,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				fragment.items
						.get(1)
						.spannedLabel = s;
				fragment.items.get(1).badgeCount = result
						.size();
				fragment.adapter.notifyDataSetChanged();
			}
			fragment.setLoadingState(false);
		}
	}

	/**
	 * Same as the sent-messages task, but writes to row 0 with the discussion-group records.
	 */
	static class QueryDiscussionGroupDBContact extends
			AsyncTask<String, Void, List> {
		final NewsFragment fragment;

		QueryDiscussionGroupDBContact(NewsFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		protected List doInBackground(String... params) {
			return queryDiscussionGroups(params);
		}

		@Override
		protected void onPostExecute(List result) {
			showDiscussionGroupCount(result);
		}

		protected List queryDiscussionGroups(String... params) {
			return DiscussionGroupDB.queryEnabledByLoginName(fragment.getActivity(), params[0]);
		}

		protected void showDiscussionGroupCount(List result) {
			super.onPostExecute(result);
			if (result != null && fragment.isAdded()) {
				String text = fragment.getString(R.string.messages,
						result.size());
				SpannableString s = new SpannableString(text);
				s.setSpan(
						new ForegroundColorSpan(Color.parseColor("#ff7800")),
						2,
						s.length() - 4,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				fragment.items
						.get(0)
						.spannedLabel = s;
				fragment.items.get(0).badgeCount = result
						.size();
				fragment.adapter.notifyDataSetChanged();
			}
			fragment.setLoadingState(false);
		}
	}

	/**
	 * Same pattern again, writing the count of notice records to row 2.
	 */
	static class QueryNoticeDBContact extends AsyncTask<String, Void, List> {
		final NewsFragment fragment;

		QueryNoticeDBContact(NewsFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		protected List doInBackground(String... params) {
			return queryNotices(params);
		}

		@Override
		protected void onPostExecute(List result) {
			showNoticeCount(result);
		}

		protected List queryNotices(String... params) {
			return NoticeDB.listEnabled(fragment.getActivity(), params[0]);
		}

		protected void showNoticeCount(List result) {
			super.onPostExecute(result);
			if (result != null && fragment.isAdded()) {
				String text = fragment.getString(R.string.messages, result.size());
				SpannableString s = new SpannableString(text);
				s.setSpan(
						new ForegroundColorSpan(Color.parseColor("#ff7800")),
						2,
						s.length() - 4,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				fragment.items
						.get(2)
						.badgeCount = result.size();
				fragment.items
						.get(2)
						.spannedLabel = s;
				fragment.adapter.notifyDataSetChanged();
			}
			fragment.setLoadingState(false);
		}
	}

	/**
	 * Positions 0 to 2 open the fixed list screens. Any other position is a conversation row and
	 * is opened according to its type string.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (position) {
			case 0:
				startActivity(new Intent(getActivity(),
						NewsDiscussionGroupListActivity.class));
				break;
			case 1:
				startActivity(new Intent(getActivity(),
						NewsMessagesListActivity.class));
				break;
			case 2:
				startActivity(new Intent(getActivity(),
						NewsNoticeListActivity.class));
				break;
			default:
				if (items.get(position).type.equals("6")) {
					// 系统消息
					Intent intent = new Intent(getActivity(),
							NewsSystemDetailActivity.class);
					// The detail screen receives the row's plain text, with the colour spans
					// dropped by toString.
					intent.putExtra("content", items.get(position).spannedLabel
							.toString());
					intent.putExtra("target", items.get(position).target);
					startActivity(intent);
				} else {
					Intent intent = new Intent(getActivity(),
							NewsInstantMessagingTalkActivity.class);
					intent.putExtra("target", items.get(position).target);
					intent.putExtra("name", items.get(position).label);
					startActivity(intent);
				}
				break;
		}
	}

	/**
	 * Fixed values that AppContext can read while this fragment is registered from onResume.
	 */
	@Override
	public int getType() {
		return 0;
	}

	@Override
	public void showLoading() {

	}

	/**
	 * This is the only loading hook here that acts: it ends the loading state. showLoading does
	 * nothing because loadNewsList and onClick set the progress views themselves.
	 */
	@Override
	public void dismissLoading(Message msg) {
		setLoadingState(false);
	}

	@Override
	public long getTargetId() {
		return 8;
	}

	@Override
	public void onNewMessage() {

	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Only instant-message rows can be deleted. The row's target, type and position are
		// remembered for onClick and deleteItem. Returning true consumes the long press, so the row
		// does not also open.
		if (position >= 3) {
			dialog.show();
			targetId = items.get(position).target;
			messageType = items.get(position).type;
			this.position = position;
		}
		return true;
	}

	/**
	 * Ignores which button was pressed. It shows the progress bar and asks the server to delete
	 * the remembered conversation by target and type; the row stays in the list until deleteItem
	 * runs.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		ViewUtils.setGone(progressBar, false);
		new DeleteNewsTask(
				getActivity(),
				this)
				.withTargetAndType(targetId, messageType)
				.request();
	}

	/**
	 * position indexes items as they were at the long press, so a refresh that rebuilds rows 3 and
	 * up in between can make it remove a different row. The local records are deleted by target
	 * for the current login name.
	 */
	public void deleteItem() {
		ViewUtils.setGone(progressBar, true);
		items.remove(position);
		adapter.notifyDataSetChanged();
		InstantMessagingDB.deleteByTarget(getActivity(), targetId, AppConfig
				.getInstance(getActivity())
				.getLoginName());
	}
}
