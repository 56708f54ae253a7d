/*
 * Drives the drug browser end to end against the test server that ServerTest supplies: the home
 * screen opens it, first-class pages load as the list scrolls, sub-classes lead to drugs, and a
 * drug leads to its detail. Every check waits for the fragment in the content container to show an
 * exact row count, then reads row texts and the params of the requests the server received.
 * Search, a blank keyword, the detail layout and a call without a session are covered too. Each
 * test signs in first when it needs a session, because the host activity loads the first page as
 * soon as it is set up.
 */
package zj.health.zyyy.doctor.activitys.drug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.ServerTest;
import zj.health.zyyy.doctor.activitys.HomeActivity;
import zj.health.zyyy.doctor.server.ApiError;
import zj.health.zyyy.doctor.ui.PagedItemFragment;

@RunWith(RobolectricTestRunner.class)
public class DrugCategoryListTest extends ServerTest {

    /**
     * Set by open and read by shown, so open must run before any helper that looks at the shown
     * fragment.
     */
    private DrugCategoryList host;

    /**
     * setup() takes the activity through create, start and resume, so the first-class request is
     * already sent when this returns; a null intent opens the plain browser.
     */
    private DrugCategoryList open(Intent intent) {
        host = Robolectric.buildActivity(DrugCategoryList.class, intent).setup().get();
        return host;
    }

    /**
     * The browser swaps fragments in one container, so this always returns the current screen and
     * may change between two calls.
     */
    private PagedItemFragment shown() {
        return (PagedItemFragment) host.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    /** Waits until a fragment of this type shows this many rows; returns its list. */
    private ListView awaitRows(Class<?> type, int rows) {
        // shown() is re-read on every poll because a click replaces the fragment; the exact count
        // tells pages apart, e.g. 10 rows after the first page and 12 after the second.
        await(() -> type.isInstance(shown()) && shown().getListAdapter() != null
                && shown().getListAdapter().getCount() == rows);
        return shown().getListView();
    }

    private static String text(ListView list, int position) {
        // Asking the adapter for a fresh view reads the row's data even when the ListView has not
        // laid that position out.
        View row = list.getAdapter().getView(position, null, list);
        // List rows are either a bare TextView or a layout holding one with id list_text.
        TextView text = row instanceof TextView ? (TextView) row : (TextView) row.findViewById(R.id.list_text);
        return text.getText().toString().trim();
    }

    private static void click(ListView list, int position) {
        // Position doubles as the row id, which is enough for listeners that only use the
        // position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The params of every request to this API, oldest first. */
    private List<JSONObject> sent(String api) throws Exception {
        List<JSONObject> params = new ArrayList<JSONObject>();
        // Requests come back in the order the server received them, so index 0 is the earliest
        // call to that API.
        for (JSONObject request : server.received()) {
            if (api.equals(request.getString("api_name"))) {
                params.add(request.getJSONObject("params"));
            }
        }
        return params;
    }

    @Test
    public void browseFromHomeThroughClassesAndSubClassesToADrug() throws Exception {
        signIn("zhangwei", "1001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.action6).performClick();
        open(shadowOf(app).getNextStartedActivity());

        ListView list = awaitRows(DrugFirstClassListFragment.class, 10);
        assertEquals("抗微生物药", text(list, 0));
        // The server holds 12 first classes, so the second page adds the last 2, and the request
        // after it carries page_no 2.
        list.setSelection(9); // the end of the list, once laid out, asks for the next page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        awaitRows(DrugFirstClassListFragment.class, 12);
        assertEquals("维生素及矿物质", text(list, 11));
        assertEquals(2, sent("api.drug.first.list").get(1).getInt("page_no"));

        click(list, 0);
        list = awaitRows(DrugNextClassListFragment.class, 3); // flag 0: sub-classes
        assertEquals("青霉素类", text(list, 0));
        click(list, 0);
        list = awaitRows(DrugNextClassListFragment.class, 2); // flag 1: drugs
        assertEquals("阿莫西林", text(list, 0));
        List<JSONObject> second = sent("api.drug.second.list");
        // Each step sends its own class_id/relation_id pair: 1/1 for the sub-classes of class 1,
        // then 1/13 for the drugs under the sub-class just clicked.
        assertEquals("1/1", second.get(0).getLong("class_id") + "/" + second.get(0).getLong("relation_id"));
        assertEquals("1/13", second.get(1).getLong("class_id") + "/" + second.get(1).getLong("relation_id"));

        click(list, 0);
        // Eight sections, each drawn as a title row and a text row, make 16 rows.
        awaitRows(DetailFragment.class, 16);
        assertEquals(101, sent("api.drug.detail").get(0).getLong("id"));
    }

    @Test
    public void searchListsTheDrugsFoundAndOpensOne() throws Exception {
        signIn("zhangwei", "1001");
        open(null);
        awaitRows(DrugFirstClassListFragment.class, 10);
        EditText box = (EditText) host.findViewById(R.id.title_search);
        box.setText("阿");
        // The search runs on the keyboard's search action; typing alone sends nothing.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        ListView list = awaitRows(DrugSearchListFragment.class, 3);
        assertEquals("阿司匹林", text(list, 2));
        assertEquals("阿", sent("api.drug.search").get(0).getString("keyword"));
        click(list, 2);
        awaitRows(DetailFragment.class, 16);
        assertEquals(108, sent("api.drug.detail").get(0).getLong("id"));

        // Nothing checks an empty keyword: it is sent as typed and the server lists every drug.
        box.setText("");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitRows(DrugSearchListFragment.class, 9);
        assertEquals("", sent("api.drug.search").get(1).getString("keyword"));
    }

    @Test
    public void detailShowsTheEightSectionsAsTitleAndText() {
        signIn("zhangwei", "1001");
        // showFragment puts the detail straight into the container, skipping the class lists.
        open(null).showFragment(DetailFragment.newInstance(101));

        ListView list = awaitRows(DetailFragment.class, 16);
        String[] titles = {"药品名称", "药品分类", "成分", "用法用量", "适应症", "禁忌", "不良反应", "注意事项"};
        for (int i = 0; i < titles.length; i++) {
            // Title i sits at row 2i and its text at 2i+1, so the last section's text lands on row
            // 15.
            assertEquals(titles[i], text(list, 2 * i));
        }
        assertEquals("阿莫西林", text(list, 1));
        assertEquals("抗微生物药、青霉素类", text(list, 3));
        assertEquals("用药前须做青霉素皮试。", text(list, 15)); // <p>…<b>…</b>…</p> shown as text
    }

    @Test
    public void withoutASessionTheServersMessageIsToastedAndTheListStaysEmpty() {
        open(null);
        // No signIn here, so the first-class request fails and the server's session message is the
        // toast.
        await(() -> ApiError.SESSION_EXPIRED.equals(ShadowToast.getTextOfLatestToast()));
        // A failed first page still installs an adapter, empty, and keeps the first-class fragment
        // in place.
        assertEquals(0, shown().getListAdapter().getCount());
        assertTrue(shown() instanceof DrugFirstClassListFragment);
    }
}
