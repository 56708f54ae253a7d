package zj.health.zyyy.doctor.activitys.tools;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.base.BaseActivity;
import zj.health.zyyy.doctor.util.StringUtil;
import zj.health.zyyy.doctor.util.Toaster;
import zj.health.zyyy.doctor.util.Utils;

public class ToolXuejiang extends BaseActivity
{

	private TextView label5;
	private TextView label4;
	private TextView label3;
	private TextView sodiumLabel;
	private TextView potassiumLabel;
	EditText sodiumInput;
	EditText potassiumInput;
	EditText resultInput;
	EditText input3;
	EditText input4;
	private Button submitButton;
	private Button calculateButton;
	private Button hiddenButton;
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(2130903077);

		sodiumLabel = (TextView) findViewById(2131427448);
		potassiumLabel = (TextView) findViewById(2131427450);
		label3 = (TextView) findViewById(2131427456);
		label4 = (TextView) findViewById(2131427486);
		label5 = (TextView) findViewById(2131427452);

		context = this;
		bindViews();
		initLabels();
	}

	public void initLabels()
	{
		new HeaderView(this).setTitleResource(2131296859);
		sodiumLabel.setText(" Na（mmol / L）");
		potassiumLabel.setText("K（mmol / L）");
		label3.setText(2131296860);
		label4.setText(2131296861);
		label5.setText(2131296862);

	}

	private void bindViews()
	{
		sodiumInput = (EditText) findViewById(2131427449);
		potassiumInput = (EditText) findViewById(2131427451);
		input3 = (EditText) findViewById(2131427457);
		input4 = (EditText) findViewById(2131427487);
		resultInput = (EditText) findViewById(2131427435);

		submitButton = (Button) findViewById(2131427436);
		calculateButton = (Button) findViewById(2131427437);
		hiddenButton = (Button) findViewById(2131427438);

		submitButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				finish();
			}
		});

		hiddenButton.setVisibility(View.GONE);
		hiddenButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				finish();
			}
		});

		calculateButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				String sodiumText = StringUtil.getText(sodiumInput); // Sodium, monovalent cation,
				String potassiumText = StringUtil.getText(potassiumInput); // Potassium, monovalent cation,
				String charge_a_ionText = StringUtil.getText(input3); // signle charge anion
				String double_a_ionText = StringUtil.getText(input4); // double charge anion

				if ((sodiumText == null) || (potassiumText == null) || (charge_a_ionText == null))
				{
					Toaster.show(context, 2131296839);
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
				resultInput.setText(finalResult);
			}
		});
	}
}
