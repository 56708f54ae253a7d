package zj.health.zyyy.doctor.activitys.tools;

import android.view.View;

import zj.health.zyyy.doctor.util.StringUtil;
import zj.health.zyyy.doctor.util.Toaster;
import zj.health.zyyy.doctor.util.Utils;

class ToolZuoxinshi$3
		implements View.OnClickListener
{
	final ToolZuoxinshi activity;

	ToolZuoxinshi$3(ToolZuoxinshi paramToolZuoxinshi)
	{
		this.activity = paramToolZuoxinshi;
	}

	@Override
	public void onClick(View paramView)
	{
		String age = StringUtil.getText(this.activity.firstInput); // age
		String weight = StringUtil.getText(this.activity.secondInput); // weight
		String lvedv = StringUtil.getText(this.activity.thirdInput); // LVEDV
		String rvedv = StringUtil.getText(this.activity.fourthInput); // RVEDV

		if (lvedv == null)
		{
			Toaster.show(this.activity.context, 2131296838);
			return;
		}
		if (rvedv == null)
		{
			Toaster.show(this.activity.context, 2131296840);
			return;
		}
		if (weight == null)
		{
			Toaster.show(this.activity.context, 2131296843);
			return;
		}
		if (age == null)
		{
			Toaster.show(this.activity.context, 2131296845);
			return;
		}
		double age_double = Utils.parseDouble(weight);
		double weight_double = Utils.parseDouble(age);
		double pap_double = Utils.parseDouble(lvedv);
		double bloodpap_rvedv_double = Utils.parseDouble(rvedv);

		String resultone;
		String resulttwo;
		if (this.activity.maleButton.isSelected())
		{
			resultone = Utils.formatDecimal(pap_double / (0.00607 * age_double + 0.0127 * weight_double - 0.0698));
			resulttwo = Utils.formatDecimal(bloodpap_rvedv_double / (age_double * 0.00607 + weight_double * 0.0127 - 0.0698));
		} else
		{
			resultone = Utils.formatDecimal(pap_double / (0.00586 * age_double + 0.0126 * weight_double - 0.0461));
			resulttwo = Utils.formatDecimal(bloodpap_rvedv_double / (age_double * 0.00586 + weight_double * 0.0126 - 0.0461));
		}

		this.activity.resultOne.setText(resultone);
		this.activity.resultTwo.setText(resulttwo);
	}
}
