/*
 * Checks that a page request fetches consecutive pages. The callback records the length of each
 * page, and the test calls requestFirstPage and then request while hasMore stays true, and finally
 * reads the request bodies the server received. With a page size of 3, pages of 3, 3 and 1 items
 * are expected, the short last page ends hasMore, and the pages are asked for as page_no 1, 2 and
 * 3.
 */
package com.pelvofen.httpclient.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class AppHttpPageRequestTest extends ServerTest {

    @Test
    public void pagesFromOneUntilAShortPage() throws Exception {
        signIn("zhangwei", "1001");
        final List<Integer> pageSizes = new ArrayList<Integer>();
        AppContextHttpPageRequest request = new AppContextHttpPageRequest(app, new RequestCallBackAdapter<JSONArray>(app) {
            @Override
            public JSONArray parseResponse(JSONObject json) {
                // Takes the "list" array from the answer, so onSuccess receives one page.
                return json.optJSONArray("list");
            }

            @Override
            public void onSuccess(JSONArray list) {
                pageSizes.add(list.length());
            }
        });
        request.setApiName("api.contact.message.list.syn");
        request.add("time", 0);
        request.setPageSize(3);

        request.requestFirstPage();
        // await runs the main looper until the first page has been recorded.
        await(() -> pageSizes.size() == 1);
        assertTrue(request.hasMore());
        request.request();
        await(() -> pageSizes.size() == 2);
        assertTrue(request.hasMore());
        request.request();
        await(() -> pageSizes.size() == 3);
        assertFalse(request.hasMore());

        assertEquals(List.of(3, 3, 1), pageSizes);
        List<JSONObject> received = server.received();
        for (int i = 0; i < 3; i++) {
            assertEquals(i + 1, received.get(i).getJSONObject("params").getInt("page_no"));
            assertEquals(3, received.get(i).getJSONObject("params").getInt("page_size"));
        }
    }
}
