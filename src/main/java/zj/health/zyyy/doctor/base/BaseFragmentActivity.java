package zj.health.zyyy.doctor.base;

/**
 * The base of the screens that hold support fragments.
 */
public abstract class BaseFragmentActivity extends BaseActivity {
}
