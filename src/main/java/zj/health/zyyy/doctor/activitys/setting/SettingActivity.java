package zj.health.zyyy.doctor.activitys.setting;

import zj.health.zyyy.doctor.activitys.UsersMianActivity;

/**
 * The settings screen that UserFragment opens: the user centre's rows (update, feedback, law,
 * about, lock pattern, avatar, logout) are the settings.
 */
public class SettingActivity extends UsersMianActivity {
}
