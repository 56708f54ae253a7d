/*
 * Calculator screen that reads sodium, potassium, glucose and urea values and shows 2 × (Na + K) +
 * glucose + urea in a result field. onCreate looks up the label views, then bindViews finds the
 * inputs and wires the buttons, then initLabels fills in the label text, so the label fields must
 * be assigned before initLabels runs. The calculate listener reads all the fields again on each
 * click and keeps no state between clicks. The other two buttons only close the screen.
 */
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
	EditText glucoseInput;
	EditText ureaInput;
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

		// The activity itself, kept so the anonymous click listener can show toasts.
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
		glucoseInput = (EditText) findViewById(2131427457);
		ureaInput = (EditText) findViewById(2131427487);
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

		// The third button is hidden but still gets the same finish action as the first.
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
				String glucoseText = StringUtil.getText(glucoseInput);
				String ureaText = StringUtil.getText(ureaInput);

				// Stops with a toast before any parsing when the sodium, potassium or glucose text
				// comes back null.
				if ((sodiumText == null) || (potassiumText == null) || (glucoseText == null))
				{
					Toaster.show(context, 2131296839);
					return;
				}
				double sodium = Utils.parseDouble(sodiumText);
				double potassium = Utils.parseDouble(potassiumText);
				double glucose = Utils.parseDouble(glucoseText);
				double urea = Utils.parseDouble(ureaText);

				// Example: Na 140 and K 4 give (140 + 4) × 2 = 288; adding glucose 5 and urea 5
				// gives 298.
				double osmolality = potassium + sodium;

				osmolality = osmolality * 2.0;

				osmolality = osmolality + glucose + urea;

				// The formatted number goes into an EditText and is recomputed from scratch on the
				// next click.
				resultInput.setText(Utils.formatNumber(osmolality));
			}
		});
	}
}
