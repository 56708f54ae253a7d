package zj.health.zyyy.doctor.activitys.news.model;

import android.text.SpannableString;

import zj.health.zyyy.doctor.adapter.MultiTypeViewTypeListener;

/**
 * 消息的list model 供页面显示用
 * 
 */
public class ListItemTotleNewsModel implements MultiTypeViewTypeListener {

	public int type;
	public String name;
	public int unreadCount = 0;
	/**
	 * Fields start non-null, so an item that is never filled still reads as empty text and zero
	 * time.
	 */
	public SpannableString latestContent = new SpannableString("");
	public String title = "";
	public long time = 0;
	public String remark = "";
	public String summary = "";

	@Override
	public int getViewType() {
		// Only type 0 gets view type 0. Every other value, negatives included, shares view type 1.
		return type == 0 ? 0 : 1;
	}

}
