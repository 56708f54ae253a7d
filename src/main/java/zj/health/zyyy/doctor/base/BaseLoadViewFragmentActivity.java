package zj.health.zyyy.doctor.base;

/**
 * The screens with a loading view that hold support fragments; see {@link BaseLoadViewActivity}.
 */
public abstract class BaseLoadViewFragmentActivity extends BaseLoadViewActivity {
}
