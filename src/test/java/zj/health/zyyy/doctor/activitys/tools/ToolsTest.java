/*
 * Checks the home page's tool list and the calculator screens: text goes into EditTexts,
 * tool_calculate is clicked, and the formatted result or a validation toast is read back. Each
 * expected figure comes from the formula in the comment beside it, worked out and shown to two
 * decimals. The calculators need no sign-in and start with no intent.
 */
package zj.health.zyyy.doctor.activitys.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.ServerTest;
import zj.health.zyyy.doctor.activitys.HomeActivity;
import zj.health.zyyy.doctor.activitys.adapter.ListItemToolAdapter;
import zj.health.zyyy.doctor.activitys.tools.model.ToolItemModel;

/**
 * The calculators; each expected result is the first commit's formula worked out by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest extends ServerTest {

    private static <T extends Activity> T start(Class<T> tool) {
        // setup runs the lifecycle so the input fields and the calculate button exist before
        // typing.
        return Robolectric.buildActivity(tool).setup().get();
    }

    private static void type(Activity tool, int id, String value) {
        ((EditText) tool.findViewById(id)).setText(value);
    }

    private static String text(Activity tool, int id) {
        return ((TextView) tool.findViewById(id)).getText().toString();
    }

    @Test
    public void homeListsTheToolsUnderLettersAndEachOpensItsScreen() {
        signIn("zhangwei", "1001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.action8).performClick();
        ToolMainActivity main = Robolectric.buildActivity(ToolMainActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        ListView list = (ListView) main.findViewById(R.id.tool_list);
        // screens and headers match by row: a letter header shows only on the first tool of its
        // section, and every other row counts as null.
        Class<?>[] screens = {ToolXuejiang.class, ToolZuoxinshi.class, ToolYidao.class, ToolYunFu.class};
        String[] headers = {"X", null, "Y", null};
        for (int i = 0; i < screens.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView header = (TextView) row.findViewById(R.id.text);
            // A missing or hidden header view counts as no header.
            assertEquals(headers[i], header == null || header.getVisibility() != View.VISIBLE ? null : header.getText().toString());
            list.performItemClick(row, i, i);
            // Each row click starts its own screen, checked one row at a time.
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void eachLetterMapsToItsFirstToolBeforeAnyRefresh() {
        ListItemToolAdapter adapter = new ListItemToolAdapter(app, Arrays.asList(new ToolItemModel("a", "X", null),
                new ToolItemModel("b", "X", null), new ToolItemModel("c", "Y", null)));
        // Two tools under X, then one under Y, so section Y starts at position 2, checked before
        // the adapter is refreshed.
        assertEquals(2, adapter.getPositionForSection("Y"));
    }

    @Test
    public void xuejiangComputesPlasmaOsmolalityAndWantsTheFirstThreeInputs() {
        ToolXuejiang tool = start(ToolXuejiang.class);
        type(tool, R.id.tool_na, "140");
        type(tool, R.id.tool_glucose, "5.6");
        type(tool, R.id.tool_urea, "5.0");
        tool.findViewById(R.id.tool_calculate).performClick();
        // With tool_k still empty the calculation stops at the empty toast, though three other
        // fields are filled.
        assertEquals(tool.getString(R.string.tool_xuejiang_empty), ShadowToast.getTextOfLatestToast());

        type(tool, R.id.tool_k, "4.5");
        tool.findViewById(R.id.tool_calculate).performClick();
        // 2 × 144.5 = 289, plus 5.6 and 5.0, gives 299.60.
        assertEquals("299.60", text(tool, R.id.tool_result)); // 2 × (140 + 4.5) + 5.6 + 5.0
    }

    @Test
    public void yidaoComputesFromHeightWeightAgeAndSex() {
        ToolYidao tool = start(ToolYidao.class);
        type(tool, R.id.tool_weight, "65");
        type(tool, R.id.tool_age, "10");
        tool.findViewById(R.id.tool_calculate).performClick();
        // Weight and age alone are refused with tool_no_height.
        assertEquals(tool.getString(R.string.tool_no_height), ShadowToast.getTextOfLatestToast());

        type(tool, R.id.tool_height, "170");
        tool.findViewById(R.id.tool_calculate).performClick();
        // 14.3 × 1.7 = 24.31; 65 / 24.31 = 2.6738; minus 1.7 = 0.9738; times 10 = 9.738, shown as
        // 9.74.
        assertEquals("9.74", text(tool, R.id.tool_result_one)); // (65 / (14.3 × 1.7) − 1.7) × ((10 − 5) × 2)
        // Switching to female changes nothing until calculate is clicked again; 13.2 × 1.7 = 22.44
        // gives 1.1966 × 10 = 11.97.
        tool.findViewById(R.id.tool_female).performClick();
        tool.findViewById(R.id.tool_calculate).performClick();
        assertEquals("11.97", text(tool, R.id.tool_result_one)); // (65 / (13.2 × 1.7) − 1.7) × 10
    }

    @Test
    public void zuoxinshiDividesBothVolumesByTheBodySurfaceOfTheSex() {
        ToolZuoxinshi tool = start(ToolZuoxinshi.class);
        type(tool, R.id.tool_weight, "65");
        type(tool, R.id.tool_height, "170");
        type(tool, R.id.tool_rvedv, "100");
        tool.findViewById(R.id.tool_calculate).performClick();
        // Without tool_lvedv the tool_no_lvedv toast appears, even though rvedv is filled.
        assertEquals(tool.getString(R.string.tool_no_lvedv), ShadowToast.getTextOfLatestToast());

        type(tool, R.id.tool_lvedv, "120");
        tool.findViewById(R.id.tool_calculate).performClick();
        // male: 0.00607 × 170 + 0.0127 × 65 − 0.0698 = 1.7876; 120 / 1.7876, 100 / 1.7876
        assertEquals("67.13 55.94", text(tool, R.id.tool_result_one) + " " + text(tool, R.id.tool_result_two));
        // Both results change after the switch because each is divided by the sex-specific
        // surface.
        tool.findViewById(R.id.tool_female).performClick();
        tool.findViewById(R.id.tool_calculate).performClick();
        // female: 0.00586 × 170 + 0.0126 × 65 − 0.0461 = 1.7691
        assertEquals("67.83 56.53", text(tool, R.id.tool_result_one) + " " + text(tool, R.id.tool_result_two));
    }

    @Test
    public void yunFuShowsItsPage() {
        ToolYunFu tool = start(ToolYunFu.class);
        // The page only shows static content: the title comes from tool_yunfu_title, and the
        // content view must be visible and begin with the expected grade text.
        assertEquals(tool.getString(R.string.tool_yunfu_title), text(tool, R.id.title));
        assertTrue(tool.findViewById(R.id.tool_yunfu_content).isShown());
        assertTrue(text(tool, R.id.tool_yunfu_content).startsWith("A级"));
    }
}
