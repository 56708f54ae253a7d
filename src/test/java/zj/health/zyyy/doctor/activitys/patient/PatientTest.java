/*
 * Exercises the patient screens end to end under Robolectric: the paged patient search with its
 * filters, the patient summary that routes to orders and to lab and exam reports, and the report
 * detail screens with PDF download and image viewing. Helpers run activities through setup, take
 * the next started intent from the application shadow so a click's target can be opened in turn,
 * and poll list fragments until their adapters hold an expected row count. sent filters the
 * inherited server's recorded requests by api_name and keeps them in order, so tests can check the
 * params each screen posted.
 */
package zj.health.zyyy.doctor.activitys.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;


import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.ServerTest;
import zj.health.zyyy.doctor.activitys.HomeActivity;
import zj.health.zyyy.doctor.activitys.PDFWebActivity;
import zj.health.zyyy.doctor.activitys.adapter.ListItemPatientFullCheckJcListAdapter;
import zj.health.zyyy.doctor.activitys.patient.model.ListItemAdvice;
import zj.health.zyyy.doctor.activitys.patient.model.ListItemPatientFullcheckJc;
import zj.health.zyyy.doctor.activitys.patient.model.PatientBedModel;
import zj.health.zyyy.doctor.ui.PagedItemFragment;

/** Patients, doctor's orders, lab and exam reports, against the stand-in server (as zhangwei). */
@RunWith(RobolectricTestRunner.class)
public class PatientTest extends ServerTest {

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, so its views exist and its
        // first loads have been started.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private Intent next() {
        // Consumes the intent, so a second call returns the next one or null; tests rely on null
        // to prove a click started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the list fragment found by get shows this many rows; returns its list. */
    private static ListView awaitRows(Supplier<Object> get, int rows) {
        // The fragment is fetched again on every poll because a search submit may replace it and
        // the adapter is set asynchronously; the count must match exactly, not just reach the
        // target.
        await(() -> get.get() instanceof ListFragment && ((ListFragment) get.get()).getListAdapter() != null
                && ((ListFragment) get.get()).getListAdapter().getCount() == rows);
        return ((ListFragment) get.get()).getListView();
    }

    private static ListView awaitRows(FragmentActivity host, int container, int rows) {
        return awaitRows(() -> host.getSupportFragmentManager().findFragmentById(container), rows);
    }

    private static void click(ListView list, int position) {
        // Passes a null view and the position as the id, which is enough for item listeners that
        // read only the position.
        list.performItemClick(null, position, position);
    }

    /** The params of every request to this API, oldest first. */
    private List<JSONObject> sent(String api) throws Exception {
        // Requests keep the order the server recorded them, so index 0 is the first call to that
        // API, index 1 the second, and so on.
        List<JSONObject> params = new ArrayList<JSONObject>();
        for (JSONObject request : server.received()) {
            if (api.equals(request.getString("api_name"))) {
                params.add(request.getJSONObject("params"));
            }
        }
        return params;
    }

    private static void pickDate(Activity activity, int field, int year, int month, int day) {
        activity.findViewById(field).performClick();
        // Assumes the field's click shows a DatePickerDialog as the latest dialog; the month is
        // zero-based, so (2014, 11, 1) becomes 2014-12-01.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper delivers the date-set callback before the caller reads the
        // field's text.
        ShadowLooper.idleMainLooper();
    }

    private static Intent patient(String idCard) {
        // Only the id card varies between callers, so tests can compare the summary with and
        // without one.
        return new Intent().putExtra("name", "陈明").putExtra("admission_id", "ZY150001").putExtra("sex", "M")
                .putExtra("diagnosis", "冠心病").putExtra("start_date", "2015-03-01").putExtra("end_date", "")
                .putExtra("id_card", idCard);
    }

    private static Intent reports() {
        return new Intent().putExtra("name", "陈明").putExtra("id_card", "330102196501011234")
                .putExtra("start_date", "2015-03-01").putExtra("end_date", "")
                .putExtra("query_type", "ZYH").putExtra("query_value", "ZY150001");
    }

    private PatientFullCheckJcDetailActivity jcDetail(String checkNo, String button) {
        PatientFullCheckJcDetailActivity detail = open(PatientFullCheckJcDetailActivity.class,
                new Intent().putExtra("check_no", checkNo));
        // The label and visibility of submitButton come from the loaded detail of checkNo, so
        // waiting on them also waits for that load.
        await(() -> detail.submitButton.isShown() && button.equals(detail.submitButton.getText().toString()));
        return detail;
    }

    @Test
    public void findAnInHospitalPatientByName() throws Exception {
        signIn("zhangwei", "1001");
        open(HomeActivity.class, null).findViewById(R.id.action5).performClick();
        ManagePatientMainActivity search = open(ManagePatientMainActivity.class, next());

        // The first page holds 10 rows and is requested with page_no 1.
        ListView list = awaitRows(search, R.id.container, 10);
        assertEquals(1, sent("api.patient.list").get(0).getInt("page_no"));
        ((PagedItemFragment) search.getSupportFragmentManager().findFragmentById(R.id.container))
                .onScroll(list, 0, 11, 11);
        // onScroll with first 0, visible 11 and total 11 looks like the end of the list, so the
        // fragment fetches the next page and the list grows to 11.
        awaitRows(search, R.id.container, 11);

        // right_small opens the filter panel that holds the name, number and date fields.
        search.findViewById(R.id.right_small).performClick();
        ((EditText) search.findViewById(R.id.patient_name)).setText("陈");
        search.findViewById(R.id.submit).performClick();
        list = awaitRows(search, R.id.container, 1);
        // Index 2 because requests 0 and 1 were the two pages loaded before the search.
        assertEquals("陈", sent("api.patient.list").get(2).getString("patient_name"));
        assertEquals("ZY150001", ((PatientBedModel) list.getItemAtPosition(0)).admissionId);

        // A row click starts the summary screen and passes the patient's id card along.
        click(list, 0);
        Intent info = next();
        assertEquals(PatientInfoMainActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("330102196501011234", info.getStringExtra("id_card"));
    }

    @Test
    public void findADischargedPatientByAdmissionAndDischargeDates() throws Exception {
        signIn("zhangwei", "1001");
        ManagePatientMainActivity search = open(ManagePatientMainActivity.class, null);
        // out_patient switches the list to discharged patients, which loads through
        // api.patient.history.list.
        search.findViewById(R.id.out_patient).performClick();
        awaitRows(search, R.id.container, 3);

        search.findViewById(R.id.right_small).performClick();
        pickDate(search, R.id.patient_ry, 2014, 11, 1);
        assertEquals("2014-12-01", text(search, R.id.patient_ry));
        // patient_ry_quit clears the admission date just picked, leaving the field empty.
        search.findViewById(R.id.patient_ry_quit).performClick();
        assertEquals("", text(search, R.id.patient_ry));
        pickDate(search, R.id.patient_ry, 2015, 0, 1);
        pickDate(search, R.id.patient_cy, 2015, 1, 1);
        ((EditText) search.findViewById(R.id.patient_no)).setText("ZY1501");
        search.findViewById(R.id.submit).performClick();

        ListView list = awaitRows(search, R.id.container, 1);
        assertEquals("韩梅", ((PatientBedModel) list.getItemAtPosition(0)).name);
        // Index 1: the first history request came from the tab switch, the second from submit.
        JSONObject params = sent("api.patient.history.list").get(1);
        assertEquals("2015-01-01", params.getString("start_date"));
        assertEquals("2015-02-01", params.getString("end_date"));
        assertEquals("ZY1501", params.getString("admission_id"));
    }

    @Test
    public void summaryOpensOrdersLabAndExamReportsOnlyWithAnIdCard() {
        // No sign-in here, because the test only checks started intents and toasts.
        PatientInfoMainActivity info = open(PatientInfoMainActivity.class, patient("330102196501011234"));
        assertEquals("陈明", text(info, R.id.name_text));
        info.findViewById(R.id.type_1).performClick();
        assertEquals("ZY150001", next().getStringExtra("admission_id"));
        info.findViewById(R.id.type_2).performClick();
        Intent jy = next();
        assertEquals(PatientFullCheclJyListActivity.class.getName(), jy.getComponent().getClassName());
        assertEquals("ZY150001", jy.getStringExtra("query_value"));
        info.findViewById(R.id.type_3).performClick();
        assertEquals(PatientFullCheclJcListActivity.class.getName(), next().getComponent().getClassName());

        // With an empty id card, type_2 and type_3 each show their own toast and start nothing.
        info = open(PatientInfoMainActivity.class, patient(""));
        info.findViewById(R.id.type_2).performClick();
        assertEquals(app.getString(R.string.need_idcode), ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.type_3).performClick();
        assertEquals(app.getString(R.string.need_idcode_jc), ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void doctorsOrdersLoadPerTab() throws Exception {
        signIn("zhangwei", "1001");
        PatientAdviceMainActivity advice = open(PatientAdviceMainActivity.class,
                new Intent().putExtra("admission_id", "ZY150001"));
        ViewPager pager = (ViewPager) advice.findViewById(R.id.pager);
        // FragmentPagerAdapter tags pages "android:switcher:<pager id>:<position>"; the single row
        // on tab 0 is a group whose nested scrollListView lists 2 orders.
        ListView list = awaitRows(() -> advice.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":0"), 1);
        View group = list.getAdapter().getView(0, null, list);
        assertEquals(2, ((ListView) group.findViewById(R.id.scrollListView)).getAdapter().getCount());

        // Moving to page 4 makes the pager create that page's fragment, which then loads its own
        // orders.
        pager.setCurrentItem(4);
        list = awaitRows(() -> advice.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":4"), 1);
        assertEquals("3", ((ListItemAdvice) list.getItemAtPosition(0)).groupCode);
        List<String> tabs = new ArrayList<String>();
        for (JSONObject params : sent("api.advice.list")) {
            // Each tab posts its own type and status pair; containsAll allows extra or repeated
            // pairs, because the pager also creates pages next to the current one.
            tabs.add(params.getString("type") + params.getString("status"));
        }
        assertTrue(tabs.toString(), tabs.containsAll(Arrays.asList("10", "11", "21")));
    }

    @Test
    public void labReportListOpensItsItems() throws Exception {
        signIn("zhangwei", "1001");
        PatientFullCheclJyListActivity host = open(PatientFullCheclJyListActivity.class, reports());
        // The two-row lab list forwards the query_type from its intent, and clicking row 0 starts
        // the detail screen.
        click(awaitRows(host, R.id.container, 2), 0);
        assertEquals("ZYH", sent("api.assay.report.list").get(0).getString("query_type"));

        PatientFullCheckJyDetailActivity detail = open(PatientFullCheckJyDetailActivity.class, next());
        // The detail list is filled asynchronously, so the test waits for both its rows before
        // reading them.
        await(() -> detail.list_view.getAdapter() != null && detail.list_view.getAdapter().getCount() == 2);
        assertEquals("JY0301001", text(detail, R.id.report_no_text));
        View row = detail.list_view.getAdapter().getView(1, null, detail.list_view);
        assertEquals("112g/L", ((TextView) row.findViewById(R.id.test_result)).getText().toString());
        assertEquals("偏低", ((TextView) row.findViewById(R.id.unit)).getText().toString());
    }

    @Test
    public void examReportListOpensTheReport() throws Exception {
        signIn("zhangwei", "1001");
        PatientFullCheclJcListActivity host = open(PatientFullCheclJcListActivity.class, reports());
        // The exam list sits in content_container; row 1 passes its check_no to the detail screen.
        click(awaitRows(host, R.id.content_container, 3), 1);
        Intent intent = next();
        assertEquals("JC0302002", intent.getStringExtra("check_no"));

        PatientFullCheckJcDetailActivity detail = open(PatientFullCheckJcDetailActivity.class, intent);
        await(() -> "动态心电图".equals(text(detail, R.id.item_name)));
        assertEquals("窦性心律，偶发室早。", text(detail, R.id.diagnose_sum));
        // The detail request uses query_type BGDH, not the ZYH of the list intent.
        assertEquals("BGDH", sent("api.check.report.detail").get(0).getString("query_type"));
    }

    @Test
    public void anExamRowWithoutAClassHidesTheClassOfTheRowBefore() throws Exception {
        // Built without the server: row 0 has apply_class_name "CT", row 1 has none.
        ListItemPatientFullCheckJcListAdapter adapter = new ListItemPatientFullCheckJcListAdapter(app, Arrays.asList(
                new ListItemPatientFullcheckJc(new JSONObject("{\"apply_class_name\":\"CT\"}")),
                new ListItemPatientFullcheckJc(new JSONObject())));
        ListView parent = new ListView(app);
        // Row 0's view is passed back as convertView for row 1, so a reused row must hide the
        // class it showed before.
        View row = adapter.getView(1, adapter.getView(0, null, parent), parent);
        assertEquals(View.GONE, row.findViewById(R.id.apply_class_name).getVisibility());
    }

    @Test
    public void examReportPdfDownloadsWithProgressThenOpens() throws Exception {
        signIn("zhangwei", "1001");
        // itemPrefix is static, so it must be set before the screen opens, and it stays set for
        // later code in the same process.
        PatientFullCheckJcDetailActivity.itemPrefix = "陈明";
        PatientFullCheckJcDetailActivity detail = jcDetail("JC0302002", "下载");
        detail.submitButton.performClick();
        // The label turns from download to open once the file is written.
        await(() -> "打开".equals(detail.submitButton.getText().toString()));
        File pdf = new File(detail.downloadTask.getPath());
        // The file name is prefix, item name and check number joined by underscores, with .pdf
        // appended.
        assertEquals("陈明_动态心电图_JC0302002.pdf", pdf.getName());
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.UTF_8).startsWith("%PDF"));
        // Exactly one notification is posted for the download's progress.
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());

        // A lastClickTime of now makes the next click count as too soon, so nothing starts;
        // resetting it to 0 lets the following click open the file.
        detail.lastClickTime = System.currentTimeMillis();
        detail.submitButton.performClick();
        assertNull(next());
        detail.lastClickTime = 0;
        detail.submitButton.performClick();
        Intent view = next();
        // The file opens with ACTION_VIEW, the application/pdf MIME type and the downloaded file's
        // path.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(pdf.getPath(), view.getData().getPath());
    }

    @Test
    public void pacsImagesOpenTheViewerOrShowTheServersMessage() throws Exception {
        signIn("zhangwei", "1001");
        jcDetail("JC0301001", "查看影像").submitButton.performClick();
        // peek does not consume the intent, so next() can still take it.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent viewer = next();
        assertEquals(PDFWebActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer URL ends in /pacs/ followed by the check number and .html.
        assertTrue(viewer.getStringExtra("url").endsWith("/pacs/JC0301001.html"));
        assertEquals("查看影像", text(open(PDFWebActivity.class, viewer), R.id.title));

        // For this report the server returns a message instead of images; it is shown as a toast
        // and no screen starts.
        jcDetail("JC0303003", "查看影像").submitButton.performClick();
        await(() -> "该检查暂无影像".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next());
    }
}
