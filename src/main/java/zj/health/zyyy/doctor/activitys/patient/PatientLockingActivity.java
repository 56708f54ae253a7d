/*
 * Shows a pattern-lock grid and runs one of three flows, chosen in onResume: create a new pattern
 * by drawing it twice, verify the stored pattern, or change it by drawing the old pattern, the new
 * one, and the new one again. onResume sets lockFlag from the "check_psw" value in AppConfig and
 * the intent's "flag" extra. The listener installed in onCreate then steps lockSetting through the
 * drawings and sends the encoded pattern to LockingCheckTask or LockingSettingTask. Grid size,
 * pattern length limits, highlight style and haptics come from the default SharedPreferences and
 * are clamped before they reach the PatternGenerator and the view.
 */
package zj.health.zyyy.doctor.activitys.patient;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.doctor.AppConfig;
import zj.health.zyyy.doctor.InstanceStateHelper;
import butterknife.ButterKnife;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.activitys.patient.lockView.LockPatternView;
import zj.health.zyyy.doctor.activitys.patient.lockView.LockPatternView.FirstHighlight;
import zj.health.zyyy.doctor.activitys.patient.lockView.LockPatternView.NoHighlight;
import zj.health.zyyy.doctor.activitys.patient.lockView.LockPatternView.OnValidInputListener;
import zj.health.zyyy.doctor.activitys.patient.lockView.LockPatternView.RainbowHighlight;
import zj.health.zyyy.doctor.activitys.patient.lockView.PatternGenerator;
import zj.health.zyyy.doctor.activitys.patient.lockView.Point;
import zj.health.zyyy.doctor.activitys.patient.lockView.task.LockingCheckTask;
import zj.health.zyyy.doctor.activitys.patient.lockView.task.LockingSettingTask;
import zj.health.zyyy.doctor.base.BaseLoadingActivity;

public class PatientLockingActivity extends BaseLoadingActivity {

	/**
	 * Filled by ButterKnife.inject in onCreate; both stay null until then.
	 */
	LockPatternView patternView;
    TextView settingText;

	protected SharedPreferences preferences;
	protected PatternGenerator patternGenerator;
	/**
	 * These hold the last applied values, so applyPreferences can push only settings that changed.
	 */
	protected int gridLength;
	protected int patternMin;
	protected int patternMax;
	protected String highlightMode;
	protected boolean tactileFeedback;
	/**
	 * androidHandler is the default handler that was in place when onCreate ran, and onDestroy
	 * restores it.
	 */
	private Thread.UncaughtExceptionHandler androidHandler;
	private Thread.UncaughtExceptionHandler crashHandler;

    int passwordError = 5;
    /**
     * Taken from the intent extra "from" only on a first start; it is -1 when the extra is absent.
     */
    int from;
    int lockFlag = 1;//0-创建新密码 1-验证密码  2-更改密码
    int lockSetting = 0;//0-第一次输入密码  1-第二次输入密码
    /**
     * In create mode, firstPattern holds the first drawing until a matching confirmation arrives.
     * In change mode, confirmPattern holds the old pattern and firstPattern the new one.
     */
    List firstPattern = new ArrayList();
    List confirmPattern = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_locking);
        // Must run before the restored-grid block and the listener setup below, because both use
        // patternView.
        ButterKnife.inject(this);
        restoreState(savedInstanceState);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// The crash handler sets this flag, and a normal start clears it again.
		if (preferences.getBoolean("exited_hard", false)) {
			preferences.edit().putBoolean("exited_hard", false).commit();
		}

		patternGenerator = new PatternGenerator();

		androidHandler = Thread.getDefaultUncaughtExceptionHandler();
		// The handler is process-wide. Each onCreate wraps whatever handler is current, and
		// onDestroy puts that one back, so recreating the activity stacks no wrappers.
		crashHandler = new Thread.UncaughtExceptionHandler() {

			@Override
			public void uncaughtException(Thread thread, Throwable ex) {
				// remember the crash, then hand it on to the previous handler
				preferences.edit().putBoolean("exited_hard", true).commit();
				if (androidHandler != null) {
					androidHandler.uncaughtException(thread, ex);
				}
			}
		};
		Thread.setDefaultUncaughtExceptionHandler(crashHandler);

		// After recreation, reapplies the saved grid and highlight values and redraws the pattern
		// that was on screen. applyPreferences in onResume then touches only values that differ.
		if (savedInstanceState != null) {
			applyGridLength(savedInstanceState.getInt("grid_length"));
			applyPatternMin(savedInstanceState.getInt("pattern_min"));
			applyPatternMax(savedInstanceState.getInt("pattern_max"));
			applyHighlightMode(savedInstanceState.getString("highlight"));

			patternView.setPattern(savedInstanceState.getParcelableArrayList("pattern"));
		}

		patternView.setPracticeMode(true);//ture--设手势时可以看到设过的手势
		patternView.invalidate();
		patternView.setOnValidInputListener(new OnValidInputListener() {

			@Override
			public void onValidInput(List list) {
                if (lockFlag == 0) {//0-创建新密码
                    // A drawing of three or fewer points is rejected with ps_error_point and
                    // leaves lockSetting unchanged, in every mode.
                    if (list.size() > 3) {
                        if (lockSetting == 0) {
                            lockSetting = 1;
                            firstPattern.clear();
                            // Copies the points so the first drawing can be compared with the
                            // confirmation drawing.
                            for (int i = 0; i <list.size() ; i++) {
                                firstPattern.add((Point) list.get(i));
                            }
                            settingText.setText(R.string.ps_confirm);
                        }
                        else if (lockSetting == 1) {
                            // Matching compares the lists' string forms, so both drawings must
                            // hold the same points in the same order.
                            if (firstPattern.toString().equals(list.toString())) {
                                lockSetting = 0;

                                // Create mode has no old pattern, so the second argument is null.
                                applySetting(patternToString(list), null);
                            }
                            else {
                                // On a mismatch lockSetting stays 1, so the next drawing is
                                // checked against the same first pattern again.
                                settingText.setText(R.string.ps_error_doubt);
                            }
                        }
                    }
                    else {
                        settingText.setText(R.string.ps_error_point);
                    }
                }
                else if (lockFlag == 1) {//1-验证密码
                    if (list.size() > 3) {
                        settingText.setText(R.string.ps_setting);
                        checkPassword(patternToString(list));
                    }
                    else {
                        settingText.setText(R.string.ps_error_point);
                    }
                }
                else if (lockFlag == 2) {//2-更改密码
                    if (list.size() > 3) {
                        // Change mode uses three drawings. Step 0 stores the old pattern in
                        // confirmPattern, step 1 stores the new one in firstPattern, and step 2
                        // must repeat the new one.
                        if (lockSetting == 0) {
                            lockSetting = 1;
                            confirmPattern.clear();
                            for (int i = 0; i < list.size(); i++) {
                                confirmPattern.add((Point) list.get(i));
                            }
                            settingText.setText(R.string.ps_enter_new);
                        }
                        else if (lockSetting == 1) {
                            lockSetting = 2;
                            firstPattern.clear();
                            for (int i = 0; i <list.size() ; i++) {
                                firstPattern.add((Point) list.get(i));
                            }
                            settingText.setText(R.string.ps_confirm);
                        }
                        else if (lockSetting == 2) {
                            if (firstPattern.toString().equals(list.toString())) {
                                lockSetting = 0;
                                // The new pattern goes first and the old pattern second, which is
                                // the order applySetting expects.
                                applySetting(patternToString(list), patternToString(confirmPattern));
                            }
                            else {
                                settingText.setText(R.string.ps_error_doubt);
                            }
                        }
                    }
                    else {
                        settingText.setText(R.string.ps_error_point);
                    }
                }

			}
		});
	}

    /**
     * On a first start only "from" comes from the intent. After recreation, all four saved fields
     * and the patterns entered so far come from the bundle.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            from = getIntent().getIntExtra("from", -1);
        } else {
            InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
            // These replace the initial empty lists with the lists saved in onSaveInstanceState.
            firstPattern = savedInstanceState.getParcelableArrayList("first_pattern");
            confirmPattern = savedInstanceState.getParcelableArrayList("confirm_pattern");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        InstanceStateHelper.saveInstanceState(this, outState);
        // The fields are raw Lists, so each is copied into an ArrayList<Point>, which
        // putParcelableArrayList requires.
        outState.putParcelableArrayList("first_pattern", new ArrayList<Point>(firstPattern));
        outState.putParcelableArrayList("confirm_pattern", new ArrayList<Point>(confirmPattern));
        outState.putInt("grid_length", gridLength);
        outState.putInt("pattern_min", patternMin);
        outState.putInt("pattern_max", patternMax);
        outState.putString("highlight", highlightMode);
        // Saves the pattern currently drawn so that onCreate can put it back on the grid.
        outState.putParcelableArrayList("pattern", new ArrayList<Point>(patternView.getPattern()));
    }

    @Override
    protected void onDestroy() {
        // The saved handler is restored only while ours is still the default. A handler installed
        // later by other code is left in place.
        if (Thread.getDefaultUncaughtExceptionHandler() == crashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(androidHandler);
        }
        super.onDestroy();
    }

    public void initDialog() {

    }

    /**
     * Sends the encoded pattern for checking. onPasswordChecked finishes the activity whatever
     * string it receives.
     */
    private void checkPassword(String ps) {
        new LockingCheckTask(this, this)
                .setPassword(ps)
                .request();
    }
    public void onPasswordChecked(String ps) {
        finish();
    }

    /**
     * Runs on every resume and re-chooses lockFlag, but lockSetting keeps its value. needLock is
     * inherited from BaseLoadingActivity.
     */
    protected void onResume() {
        super.onResume();
        needLock = false;

        String exit = AppConfig.getInstance(this).get("check_psw");
        // A "flag" extra of -1 asks to change the pattern: lockFlag becomes 2 when "check_psw" is
        // "1", otherwise 0. Any other flag gives 1 when a pattern is set, otherwise 0.
        if (getIntent().getIntExtra("flag", 0) == -1) {
            if ("1".equals(exit)) {
                //已设置密码 更改密码
                lockFlag = 2;
                settingText.setText(R.string.ps_setting);
            }
            else {
                //未设置 创建新密码
                lockFlag = 0;
                settingText.setText(R.string.ps_setting_new);
            }
        }
        else {
            if ("1".equals(exit)) {
                //已设置 验证密码
                lockFlag = 1;
                settingText.setText(R.string.ps_setting);
            }
            else {
                //未设置 创建新密码
                lockFlag = 0;
                settingText.setText(R.string.ps_setting_new);
            }
        }

        applyPreferences();
    }

	/**
	 * lockFlag 0 sends type 0 with only the new pattern. lockFlag 2 sends type 1 with the old
	 * pattern (psSecond) and the new one (psFirst). Any other lockFlag sends nothing.
	 */
	final void applySetting(String psFirst, String psSecond) {

        if (lockFlag == 0) {//首次设置密码
            new LockingSettingTask(this, this)
                    .setParams(0, null, psFirst)
                    .request();
        }
        else if (lockFlag == 2) {//更改密码
            new LockingSettingTask(this, this)
                    .setParams(1, psSecond, psFirst)
                    .request();
        }
	}


    public void onPasswordSet(String response) {
        // Marking "check_psw" as "1" makes the next onResume choose verify or change mode instead
        // of create.
        AppConfig.getInstance(this).put("check_psw", "1");

        finish();
    }

    /**
     * Joins each point's getIndex() in drawing order. For example, points with indices 0, 1, 2 and
     * 5 give "0125", and an empty list gives "".
     */
    private String patternToString(List pattern) {
        String ps = "";
        for (int i = 0; i < pattern.size(); i++) {
            ps += ((Point)pattern.get(i)).getIndex();
        }

        return ps;

    }


	/**
	 * The defaults are a grid of 3, minimum 4, maximum 5, highlight "first" and haptics off.
	 */
	private void applyPreferences() {
		int gridLength = preferences.getInt("grid_length", 3);
		int patternMin = preferences.getInt("pattern_min", 4);
		int patternMax = preferences.getInt("pattern_max", 5);
		String highlightMode = preferences.getString("highlight_mode", "first");
		boolean tactileFeedback = preferences.getBoolean("tactile_feedback", false);

		if (gridLength < 1) {
			gridLength = 1;
		}
		if (patternMin < 1) {
			patternMin = 1;
		}
		if (patternMax < 1) {
			patternMax = 1;
		}

		// Clamping keeps 1 ≤ min ≤ max ≤ gridLength². For example, grid 2 with min 6 and max 8
		// gives area 4, so both become 4. Grid 3 with min 5 and max 3 lowers min to 3.
		int area = (int) Math.pow(gridLength, 2);
		if (patternMin > area) {
			patternMin = area;
		}
		if (patternMax > area) {
			patternMax = area;
		}
		if (patternMin > patternMax) {
			patternMin = patternMax;
		}

		// On the first call the cached fields are 0 and null, so grid size, limits and highlight
		// are all applied. Haptics are applied only if the stored value is true.
		if (gridLength != this.gridLength) {
			applyGridLength(gridLength);
		}
		if (patternMax != this.patternMax) {
			applyPatternMax(patternMax);
		}
		if (patternMin != this.patternMin) {
			applyPatternMin(patternMin);
		}
		// A null cached highlightMode never equals the read value, so the first call always
		// applies a mode.
		if (highlightMode.equals(this.highlightMode) == false) {
			applyHighlightMode(highlightMode);
		}
		// XOR is true only when the stored and cached values differ.
		if (tactileFeedback ^ this.tactileFeedback) {
			applyTactileFeedback(tactileFeedback);
		}
	}

	private void applyGridLength(int gridLength) {
		this.gridLength = gridLength;

		patternGenerator.setGridLength(gridLength);
		patternView.setGridLength(gridLength);
	}

	private void applyPatternMin(int patternMin) {
		this.patternMin = patternMin;

		patternGenerator.setMinNodes(patternMin);
	}

	private void applyPatternMax(int patternMax) {
		this.patternMax = patternMax;

		patternGenerator.setMaxNodes(patternMax);
	}

	private void applyHighlightMode(String highlightMode) {
		// An unknown string leaves the view's current mode in place, but it is still cached, so it
		// is not retried.
		if ("no".equals(highlightMode)) {
			patternView.setHighlightMode(new NoHighlight());
		} else if ("first".equals(highlightMode)) {
			patternView.setHighlightMode(new FirstHighlight());
		} else if ("rainbow".equals(highlightMode)) {
			patternView.setHighlightMode(new RainbowHighlight());
		}

		this.highlightMode = highlightMode;
	}

	private void applyTactileFeedback(boolean tactileFeedback) {
		this.tactileFeedback = tactileFeedback;

		patternView.setTactileFeedbackEnabled(tactileFeedback);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming Back keeps the user from leaving the lock screen with that key; other keys get
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
