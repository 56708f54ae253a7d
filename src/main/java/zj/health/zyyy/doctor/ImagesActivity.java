/*
 * Shows a swipeable gallery of image URLs with a "current/total" title. On a fresh start, the URL
 * array and starting index come from the intent extras "urls" and "position" (default 0). On
 * recreation they come back through InstanceStateHelper, which onSaveInstanceState fills.
 */
package zj.health.zyyy.doctor;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import zj.health.zyyy.doctor.adapter.PhotosViewPagerAdapter;
import zj.health.zyyy.doctor.base.BaseActivity;
import zj.health.zyyy.doctor.widget.HackyViewPager;

import butterknife.ButterKnife;

public class ImagesActivity extends BaseActivity {
	HackyViewPager pager;

	HeaderView header;

    int count;


	String []urls;

	int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image);
		ButterKnife.inject(this);
		if (null == savedInstanceState) {
			urls = this.getIntent().getStringArrayExtra("urls");
			position = this.getIntent().getIntExtra("position", 0);
		} else {
			InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
		}

		header = new HeaderView(this);
		pager.setAdapter(new PhotosViewPagerAdapter(this, urls));
		pager.setCurrentItem(position);
        // count is 0 when no URL array was passed, so the title still builds instead of reading
        // urls.length.
        count = (urls == null ? 0 : urls.length);
		// The + operators run left to right, so the int addition happens before concatenation:
		// index 2 of five URLs shows 3/5.
		header.setTitle(position + 1 + "/" + count);
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Kept for onSaveInstanceState, so a recreation comes back to this page.
				ImagesActivity.this.position = position;
				header.setTitle((position + 1) + "/" + count);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		InstanceStateHelper.saveInstanceState(this, outState);
	}
}
