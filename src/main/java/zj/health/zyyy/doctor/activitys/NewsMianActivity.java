/*
 * Sets the news layout and puts one NewsFragment into its news_main_content container.
 */
package zj.health.zyyy.doctor.activitys;

import android.os.Bundle;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.activitys.news.NewsFragment;
import zj.health.zyyy.doctor.base.BaseFragmentActivity;

/**
 * 消息: the news module's screen, opened from the home screen. It holds NewsFragment, which draws
 * its own title bar.
 */
public class NewsMianActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_main);
        // After a recreation the fragment manager has put the fragment back already.
        if (savedInstanceState == null) {
            // commit only schedules the add; the fragment is attached when the main thread runs
            // the pending transaction.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.news_main_content, new NewsFragment())
                    .commit();
        }
    }
}
