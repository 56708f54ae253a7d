/*
 * Calculator screen that combines height, weight and age with a male/female toggle into one number
 * shown in a result field. initGenderButtons selects the male button by default and routes both
 * gender buttons to the activity's onClick, which keeps exactly one of them selected. bindViews
 * wires the calculate listener. That listener checks each input, parses them and picks the 14.3 or
 * 13.2 coefficient from whichever gender button is selected at click time.
 */
package zj.health.zyyy.doctor.activitys.tools;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.base.BaseActivity;
import zj.health.zyyy.doctor.util.StringUtil;
import zj.health.zyyy.doctor.util.Toaster;
import zj.health.zyyy.doctor.util.Utils;

public class ToolYidao extends BaseActivity implements View.OnClickListener
{

	EditText heightInput;
	EditText weightInput;
	EditText ageInput;
	EditText resultInput;
	Button maleButton;
	private Button femaleButton;
	private Button submitButton;
	private Button calculateButton;
	private Button hiddenButton;
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(2130903078);
		new HeaderView(this).setTitleResource(2131296948);

		context = this;

		// The gender buttons are set up first, so maleButton is non-null before any calculate
		// click reads it.
		initGenderButtons();

		bindViews();

	}

	private void initGenderButtons()
	{
		maleButton = (Button) findViewById(2131427440);
		femaleButton = (Button) findViewById(2131427441);

		maleButton.setOnClickListener(this);

		femaleButton.setOnClickListener(this);

		maleButton.setSelected(true);
	}

	/**
	 * Makes the two gender buttons mutually exclusive; clicks from any other view are ignored.
	 */
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{

		case 2131427440:
			maleButton.setSelected(true);
			femaleButton.setSelected(false);
			break;

		case 2131427441:
			maleButton.setSelected(false);
			femaleButton.setSelected(true);
			break;
		default:
			break;
		}

	}

	private void bindViews()
	{
		heightInput = (EditText) findViewById(2131427434);
		weightInput = (EditText) findViewById(2131427433);
		ageInput = (EditText) findViewById(2131427442);
		resultInput = (EditText) findViewById(2131427446);
		submitButton = (Button) findViewById(2131427436);
		hiddenButton = (Button) findViewById(2131427438);
		hiddenButton.setVisibility(View.GONE);
		calculateButton = (Button) findViewById(2131427437);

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
			// Holds the last formatted result inside the listener and is overwritten on every
			// successful click.
			private String result;

			@Override
			public void onClick(View v)
			{
				String hight = StringUtil.getText(heightInput);
				String weight = StringUtil.getText(weightInput);
				String age = StringUtil.getText(ageInput);
				// Inputs are checked in the order height, weight, age, and only the first missing
				// one is reported before returning.
				if (hight == null)
				{
					Toaster.show(context, 2131296672);
					return;
				}
				if (weight == null)
				{
					Toaster.show(context, 2131296671);
					return;
				}
				if (age == null)
				{
					Toaster.show(context, 2131296949);
					return;
				}
				double hight_double = Utils.parseDouble(hight);
				double weight_double = Utils.parseDouble(weight);
				double age_double = Utils.parseDouble(age);

				// Male example: weight 60, height 170, age 30 gives 60 / (14.3 × 170 / 100) = 60 /
				// 24.31 ≈ 2.468. Subtracting 1.7 gives ≈ 0.768, and multiplying by (30 − 5) × 2 =
				// 50 gives ≈ 38.4.
				if (maleButton.isSelected())
					this.result = Utils.formatNumber((weight_double / (14.3 * hight_double / 100.0) - hight_double / 100.0) * ((age_double - 5.0) * 2.0));
				else
				{
					this.result = Utils.formatNumber((weight_double / (13.2 * hight_double / 100.0) - hight_double / 100.0) * ((age_double - 5.0) * 2.0));
				}

				resultInput.setText(this.result);
			}
		});
	}
}
