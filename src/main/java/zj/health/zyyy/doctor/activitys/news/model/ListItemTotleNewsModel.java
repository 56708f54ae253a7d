/*
 * Describes one row of the combined message page; getViewType folds itemType down to two row
 * layouts.
 */
package zj.health.zyyy.doctor.activitys.news.model;

import android.text.SpannableString;

import zj.health.zyyy.doctor.adapter.MultiTypeViewTypeListener;

/**
 * 消息的list model 供页面显示用
 * 
 */
public class ListItemTotleNewsModel implements MultiTypeViewTypeListener {

	public int itemType;
	public String label;
	public int badgeCount = 0;
	public SpannableString spannedLabel = new SpannableString("");
	public String photo = "";
	public long target = 0;
	public String type = "";
	public String date = "";

	@Override
	public int getViewType() {
		// Only itemType 0 gives view type 0; any other value, such as 3, gives 1.
		return itemType == 0 ? 0 : 1;
	}

}
