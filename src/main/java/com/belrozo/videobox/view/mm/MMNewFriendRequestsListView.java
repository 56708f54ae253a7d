/*
 * A list view that shows pending friend requests, each with accept and decline buttons. When the
 * view is built, initView fills its adapter, either with five placeholder buddies in the layout
 * editor or from the messenger's native new-friend data through loadRequests. Pressing a button
 * sends the answer to the messenger, then empties the adapter, reloads it through loadRequests and
 * redraws it. The adapter reaches the requests through the list view's adapter field, which
 * initView sets to this same adapter.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.mm.SubscribeRequestInfo;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.ptapp.mm.ZoomNewFriendData;
import com.belrozo.videobox.view.IMAddrBookItem;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

public class MMNewFriendRequestsListView extends ListView {
    MMNewFriendRequestsListAdapter adapter;

    public MMNewFriendRequestsListView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public MMNewFriendRequestsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MMNewFriendRequestsListView(Context context) {
        super(context);
        initView();
    }

    /**
     * Edit mode means the layout editor is drawing the view, so it shows made-up items instead of
     * calling into PTApp.
     */
    private void initView() {
        adapter = new MMNewFriendRequestsListAdapter(getContext(), this);
        if (isInEditMode()) {
            for (int i = 0; i < 5; i++) {
                IMAddrBookItem item = new IMAddrBookItem();
                item.jid = "buddy"+i+"@chat.example";
                item.setScreenName("buddy"+i+"@chat.example");
                item.email = "buddy"+i+"@chat.example";
                adapter.addItem(new RequestItem(item, null));
            }
        } else {
            loadRequests(adapter);
        }
        setAdapter(adapter);
    }

    /**
     * Returns without adding anything if the messenger, its native handle or its new-friend data
     * handle is missing. A zero pending count means no loop runs.
     */
    static void loadRequests(MMNewFriendRequestsListAdapter adapter) {
        ZoomMessenger zm = PTApp.getInstance().getZoomMessenger();
        if (zm == null) return;
        // a native handle of 0 means the data is not available
        ZoomNewFriendData nfd = null;
        if (zm.mNativeHandle != 0L) {
            long newFriendDataHandle = zm.getNewFriendDataImpl(zm.mNativeHandle);
            if (newFriendDataHandle != 0L)
                nfd = new ZoomNewFriendData(newFriendDataHandle);
        }
        if (nfd == null) return;
        int requestCount = nfd.mNativeHandle == 0L ? 0 : nfd.getPendingRequestCountImpl(nfd.mNativeHandle);
        for (int i = 0; i < requestCount; i++) {
            // A fresh info object is made for each index and passed to the native lookup, which
            // stores it in the RequestItem for that row.
            SubscribeRequestInfo requestInfo = new SubscribeRequestInfo();
            ZoomBuddy zb = null;
            if (nfd.mNativeHandle != 0L) {
                long buddyHandle = nfd.getPendingRequestAtImpl(nfd.mNativeHandle, i, requestInfo);
                if (buddyHandle != 0L)
                    zb = new ZoomBuddy(buddyHandle);
            }
            // Requests without a buddy handle, or whose buddy gives no address-book item, are
            // skipped, so the list can hold fewer rows than the pending count.
            if (zb == null) continue;
            IMAddrBookItem item = IMAddrBookItem.fromZoomBuddy(zb);
            if (item == null) continue;
            adapter.addItem(new RequestItem(item, requestInfo));
        }
    }

    /**
     * Pairs the shown address-book entry with its request info. In edit mode the info is null.
     */
    static class RequestItem {
        IMAddrBookItem addressItem;
        SubscribeRequestInfo requestInfo;

        RequestItem(IMAddrBookItem addressItem, SubscribeRequestInfo requestInfo) {
            this.addressItem = addressItem;
            this.requestInfo = requestInfo;
        }
    }

    static class MMNewFriendRequestsListAdapter extends BaseAdapter {
        List<RequestItem> items;
        private Context context;
        MMNewFriendRequestsListView listView;

        public MMNewFriendRequestsListAdapter(Context context,
                MMNewFriendRequestsListView listView) {
            assert (null != context);
            items = new ArrayList<RequestItem>();
            this.context = context;
            this.listView = listView;
        }

        /**
         * Keeps one row per jid: an item whose jid is already present replaces that row in place.
         * Adding buddy1, buddy2 and then buddy1 again leaves two rows, with the newer buddy1 item
         * at index 0. Items with a null jid are always appended, and items with no address item
         * are dropped.
         */
        public final void addItem(RequestItem item) {
            if (item.addressItem == null) return;
            String jid = item.addressItem.jid;
            int index = -1;
            if (jid != null){
                for (int i = 0; i < items.size(); i++) {
                    if (jid.equals(items.get(i).addressItem.jid)) {
                        index = i;
                        break;
                    }
                }
            }
            if (index >= 0)
                items.set(index, item);
            else
                items.add(item);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            if (position < 0 || position >= getCount())
                return null;
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public View getView(final int position, View convertView,
                ViewGroup parent) {
            if (position < 0 || position >= getCount())
                return null;

            RequestItem item = (RequestItem) getItem(position);
            View v = null;
            // A recycled row is reused only if it carries this class's tag. Any other view is
            // replaced by a newly inflated row, which is then tagged.
            if (convertView != null && "MMNewFriendRequestsListViewItem".equals(convertView.getTag())) {
                v = convertView;
            } else {
                v = View.inflate(context,
                        R.layout.zm_buddy_invite_item, null);
                v.setTag("MMNewFriendRequestsListViewItem");
            }
            TextView txtJid = (TextView) v.findViewById(R.id.txtJid);
            Button btnAccept = (Button) v.findViewById(R.id.btnAccept);
            Button btnDecline = (Button) v.findViewById(R.id.btnDecline);

            txtJid.setText(item.addressItem.screenName);
            // The listener captures the position, not the item, and looks the item up again on
            // click. getItem returns null for a position that is out of range after a reload, and
            // the click then does nothing.
            btnAccept.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    RequestItem item = (RequestItem) getItem(position);
                    if (item == null) return;
                    ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
                    if (messenger == null) return;
                    messenger.handleSubscribeRequest(item.addressItem.jid, true);
                    // The list is cleared before reloading because addItem only replaces rows
                    // whose jid matches. Without the clear, rows for requests that are gone would
                    // stay. notifyDataSetChanged then makes the ListView redraw from the new
                    // items.
                    listView.adapter.items.clear();
                    loadRequests(listView.adapter);
                    listView.adapter.notifyDataSetChanged();
                }
            });
            btnDecline.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    RequestItem item = (RequestItem) getItem(position);
                    if (item == null) return;
                    ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
                    if (messenger == null) return;
                    // Same flow as accept, but sends false as the answer to the request.
                    messenger.handleSubscribeRequest(item.addressItem.jid, false);
                    listView.adapter.items.clear();
                    loadRequests(listView.adapter);
                    listView.adapter.notifyDataSetChanged();
                }
            });
            return v;
        }
    }
}
