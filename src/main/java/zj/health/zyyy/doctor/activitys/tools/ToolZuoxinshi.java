/*
 * Calculator screen that divides two entered volumes, lvedv and rvedv, by the same linear
 * height-and-weight term and shows both quotients. onCreate first rewrites two labels so that
 * their second-to-last character is drawn as superscript, then sets up the male/female toggle and
 * the buttons. The calculate listener validates all four inputs and picks the male or female
 * coefficients from the gender button selected at that moment. It then writes the two formatted
 * results into separate text views.
 */
package zj.health.zyyy.doctor.activitys.tools;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.base.BaseActivity;
import zj.health.zyyy.doctor.util.StringUtil;
import zj.health.zyyy.doctor.util.Toaster;
import zj.health.zyyy.doctor.util.Utils;

public class ToolZuoxinshi extends BaseActivity implements View.OnClickListener
{

	EditText weightInput;
	EditText heightInput;
	EditText lvedvInput;
	EditText rvedvInput;
	private TextView label1;
	TextView resultOne;
	TextView resultTwo;
	private TextView label2;
	/**
	 * Reused for both labels; after onCreate it holds only the second label's spanned text.
	 */
	private SpannableString superscriptText;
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
		setContentView(2130903080);
		new HeaderView(this).setTitleResource(2131296837);

		context = this;
		label1 = (TextView) findViewById(2131427453);
		label2 = (TextView) findViewById(2131427454);

		String label1_text = label1.getText().toString();
		String label2_text = label2.getText().toString();

		// The span covers exactly one character, from length − 2 up to length − 1, so in a
		// 10-character label only index 8 is raised. The label text must have at least two
		// characters or the span range is invalid.
		superscriptText = new SpannableString(label1_text);
		superscriptText.setSpan(new SuperscriptSpan(), label1_text.length() - 2, label1_text.length() - 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
		label1.setText(superscriptText);

		superscriptText = new SpannableString(label2_text);
		superscriptText.setSpan(new SuperscriptSpan(), label2_text.length() - 2, label2_text.length() - 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
		label2.setText(superscriptText);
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
	 * Keeps the two gender buttons mutually exclusive; other views are ignored.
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
		weightInput = (EditText) findViewById(2131427433);
		heightInput = (EditText) findViewById(2131427434);
		lvedvInput = (EditText) findViewById(2131427516);
		rvedvInput = (EditText) findViewById(2131427517);
		resultOne = (TextView) findViewById(2131427446);
		resultTwo = (TextView) findViewById(2131427455);
		submitButton = (Button) findViewById(2131427436);
		hiddenButton = (Button) findViewById(2131427438);
		calculateButton = (Button) findViewById(2131427437);

		submitButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				finish();
			}
		});

		// The third button is hidden; its finish listener matches the first button's.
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
				String weight = StringUtil.getText(weightInput);
				String height = StringUtil.getText(heightInput);
				String lvedv = StringUtil.getText(lvedvInput);
				String rvedv = StringUtil.getText(rvedvInput);

				// Missing inputs are reported in the order lvedv, rvedv, height, weight, each with
				// its own toast, and the first one found stops the calculation.
				if (lvedv == null)
				{
					Toaster.show(context, 2131296838);
					return;
				}
				if (rvedv == null)
				{
					Toaster.show(context, 2131296840);
					return;
				}
				if (height == null)
				{
					Toaster.show(context, 2131296843);
					return;
				}
				if (weight == null)
				{
					Toaster.show(context, 2131296845);
					return;
				}
				double height_double = Utils.parseDouble(height);
				double weight_double = Utils.parseDouble(weight);
				double lvedv_double = Utils.parseDouble(lvedv);
				double rvedv_double = Utils.parseDouble(rvedv);

				String resultone;
				String resulttwo;
				// Both results share one divisor per branch; only the numerator differs. Male
				// example, height 170 and weight 60: 0.00607 × 170 + 0.0127 × 60 − 0.0698 = 1.0319
				// + 0.762 − 0.0698 ≈ 1.724, so an lvedv of 100 gives about 58.0.
				if (maleButton.isSelected())
				{
					resultone = Utils.formatDecimal(lvedv_double / (0.00607 * height_double + 0.0127 * weight_double - 0.0698));
					resulttwo = Utils.formatDecimal(rvedv_double / (height_double * 0.00607 + weight_double * 0.0127 - 0.0698));
				} else
				{
					// The female branch has the same shape with its own three coefficients.
					resultone = Utils.formatDecimal(lvedv_double / (0.00586 * height_double + 0.0126 * weight_double - 0.0461));
					resulttwo = Utils.formatDecimal(rvedv_double / (height_double * 0.00586 + weight_double * 0.0126 - 0.0461));
				}

				resultOne.setText(resultone);
				resultTwo.setText(resulttwo);
			}
		});
	}
}
