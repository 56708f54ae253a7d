package zj.health.zyyy.doctor.activitys.tools;

import android.view.View;

import zj.health.zyyy.doctor.util.StringUtil;
import zj.health.zyyy.doctor.util.Toaster;
import zj.health.zyyy.doctor.util.Utils;

class ToolYidao$3
		implements View.OnClickListener
{
	private String result;
	final ToolYidao activity;

	ToolYidao$3(ToolYidao activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView)
	{
		String hight = StringUtil.getText(this.activity.firstInput); // height
		String weight = StringUtil.getText(this.activity.secondInput); // weight
		String age = StringUtil.getText(this.activity.thirdInput); // age
		if (hight == null)
		{
			Toaster.show(this.activity.context, 2131296672);
			return;
		}
		if (weight == null)
		{
			Toaster.show(this.activity.context, 2131296671);
			return;
		}
		if (age == null)
		{
			Toaster.show(this.activity.context, 2131296949);
			return;
		}
		double hight_double = Utils.parseDouble(hight);
		double weight_double = Utils.parseDouble(weight);
		double age_double = Utils.parseDouble(age);

		if (this.activity.maleButton.isSelected())
			this.result = Utils.formatNumber((weight_double / (14.3 * hight_double / 100.0) - hight_double / 100.0) * ((age_double - 5.0) * 2.0));
		else
		{
			this.result = Utils.formatNumber((weight_double / (13.2 * hight_double / 100.0) - hight_double / 100.0) * ((age_double - 5.0) * 2.0));
		}

		this.activity.resultInput.setText(this.result);
	}
}
