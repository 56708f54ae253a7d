/*
 * Builds the fixed list of four calculator entries, shows it in a sticky-header list through
 * ListItemToolAdapter, and opens the tapped entry's screen. Each entry carries its shown name, its
 * group letter and the activity class to start.
 */
package zj.health.zyyy.doctor.activitys.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.activitys.adapter.ListItemToolAdapter;
import zj.health.zyyy.doctor.activitys.tools.model.ToolItemModel;
import zj.health.zyyy.doctor.base.BaseActivity;

/**
 * The clinical calculators, grouped by the first letter of their names; a tap opens one.
 */
public class ToolMainActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListItemToolAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_main);
        new HeaderView(this).setTitleResource(R.string.tool_main_title);

        // Each entry's letter sets its group. A null or empty letter would make letterType 0, as
        // ToolItemModel decides.
        List<ToolItemModel> tools = new ArrayList<ToolItemModel>();
        // Letters by the pinyin of the shown names (血, 心 / 胰, 孕), in letter order.
        tools.add(new ToolItemModel(getString(R.string.tool_xuejiang_title), "X", ToolXuejiang.class));
        tools.add(new ToolItemModel(getString(R.string.tool_zuoxinshi_title), "X", ToolZuoxinshi.class));
        tools.add(new ToolItemModel(getString(R.string.tool_yidao_title), "Y", ToolYidao.class));
        tools.add(new ToolItemModel(getString(R.string.tool_yunfu_title), "Y", ToolYunFu.class));
        // The adapter gets this list, and onItemClick reads entries back through the adapter, not
        // through this local.
        adapter = new ListItemToolAdapter(this, tools);

        StickyListHeadersListView listView = (StickyListHeadersListView) findViewById(R.id.tool_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entry's target is an activity class, so an explicit Intent starts that calculator
        // screen.
        ToolItemModel tool = (ToolItemModel) adapter.getItem(position);
        startActivity(new Intent(this, tool.target));
    }
}
