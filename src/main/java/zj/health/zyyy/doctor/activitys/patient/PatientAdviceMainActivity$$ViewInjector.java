/*
 * Binds the activity's tab strip and pager fields to views found by id in the source. Any id that
 * is not found throws IllegalStateException, so a layout missing either view fails at once instead
 * of leaving a null field. reset clears both fields.
 */
package zj.health.zyyy.doctor.activitys.patient;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.doctor.widget.PagerSlidingTabStrip;

public class PatientAdviceMainActivity$$ViewInjector {
	/**
	 * 注入布局文件中的View
	 *
	 * @param target 如果是Activity,值为Activity自身
	 */
	public static void inject(ButterKnife.Finder finder, final PatientAdviceMainActivity target, Object source) {
		View view;
		// The tab strip is looked up first, so a missing tab strip stops binding before the pager
		// is looked up.
		view = finder.findById(source, 2131427583);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427583' for field 'tabs' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.tabs = (PagerSlidingTabStrip) view;
		view = finder.findById(source, 2131427340);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427340' for field 'pager' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.pager = (ViewPager) view;

	}
	/**
	 * 清空声明的View
	 * @param target 如果是Activity,值为Activity自身
	 */
	public static void reset(PatientAdviceMainActivity target) {
		// After reset, any use of tabs or pager before another inject throws NullPointerException.
		target.tabs = null;
		target.pager = null;
	}
}
