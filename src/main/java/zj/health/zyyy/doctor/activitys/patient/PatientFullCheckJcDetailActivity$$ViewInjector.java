/*
 * Binds six views of the report detail screen to the activity's fields by id and wires the submit
 * button's click to target.submit(). Each lookup throws IllegalStateException when its id is not
 * found, so a layout missing any of these views fails at once instead of leaving a null field.
 * reset clears all six references.
 */
package zj.health.zyyy.doctor.activitys.patient;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PatientFullCheckJcDetailActivity$$ViewInjector {
	/**
	 * 注入布局文件中的View
	 *
	 * @param target 如果是Activity,值为Activity自身
	 */
	public static void inject(ButterKnife.Finder finder, final PatientFullCheckJcDetailActivity target, Object source) {
		View view;
		view = finder.findById(source, 2131427676);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427676' for field 'apply_class_name' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.applyClassName = (TextView) view;
		view = finder.findById(source, 2131427677);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427677' for field 'clinical_diagnosis' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.clinicalDiagnosis = (TextView) view;
		view = finder.findById(source, 2131427345);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427345' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
		}
		// The button is kept in a field as well as given a listener, so showDetail can reveal and
		// relabel it and onSuccess can change its text.
		target.submitButton = (Button) view;
		// The listener refers to target, which is why target is final; each click goes straight to
		// submit, which does its own double-click check.
		view.setOnClickListener(
				new android.view.View.OnClickListener() {
					@Override
					public void onClick(android.view.View view) {
						target.submit();
					}
				}
		);
		view = finder.findById(source, 2131427679);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427679' for field 'diagnose_sum' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.diagnoseSum = (TextView) view;
		view = finder.findById(source, 2131427678);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427678' for field 'diagnostic_performance' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.diagnosticPerformance = (TextView) view;
		view = finder.findById(source, 2131427675);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427675' for field 'item_name' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.itemName = (TextView) view;

	}
	/**
	 * 清空声明的View
	 * @param target 如果是Activity,值为Activity自身
	 */
	public static void reset(PatientFullCheckJcDetailActivity target) {
		// After reset, any use of these fields before another inject throws NullPointerException.
		target.applyClassName = null;
		target.clinicalDiagnosis = null;
		target.submitButton = null;
		target.diagnoseSum = null;
		target.diagnosticPerformance = null;
		target.itemName = null;
	}
}
