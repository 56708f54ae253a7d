package zj.health.zyyy.doctor.activitys.tools;

import android.view.View;

import zj.health.zyyy.doctor.util.StringUtil;
import zj.health.zyyy.doctor.util.Toaster;
import zj.health.zyyy.doctor.util.Utils;

class ToolXuejiang$3
		implements View.OnClickListener
{
	final ToolXuejiang activity;

	ToolXuejiang$3(ToolXuejiang activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView)
	{
		String sodiumText = StringUtil.getText(this.activity.sodiumInput); // Sodium, monovalent cation,
		String potassiumText = StringUtil.getText(this.activity.potassiumInput); // Potassium, monovalent cation,
		String charge_a_ionText = StringUtil.getText(this.activity.input3); // signle charge anion
		String double_a_ionText = StringUtil.getText(this.activity.input4); // double charge anion

		if ((sodiumText == null) || (potassiumText == null) || (charge_a_ionText == null))
		{
			Toaster.show(this.activity.context, 2131296839);
			return;
		}
		double charge_c_ion = Utils.parseDouble(sodiumText);
		double charge_c_ion2 = Utils.parseDouble(potassiumText);
		double charge_a_ion = Utils.parseDouble(charge_a_ionText);
		double double_a_ion = Utils.parseDouble(double_a_ionText);

		double anion_difference = charge_c_ion2 + charge_c_ion;

		anion_difference = anion_difference * 2.0;

		anion_difference = anion_difference + charge_a_ion + double_a_ion;

		String finalResult = Utils.formatNumber(anion_difference);
		this.activity.resultInput.setText(finalResult);
	}
}
