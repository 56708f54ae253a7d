/*
 * Static screen that only shows its layout and sets the header title; it reads no input and
 * computes nothing.
 */
package zj.health.zyyy.doctor.activitys.tools;

import android.os.Bundle;

import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.base.BaseActivity;

public class ToolYunFu extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(2130903079);
		new HeaderView(this).setTitleResource(2131296725);
	}
}
