/*
 * Binds LoginActivity's views by id and connects their clicks to the activity's methods. Each
 * lookup throws IllegalStateException when the id is missing, so inject must run after the content
 * view is set. It stops at the first missing view, leaving later fields unset. Most click handlers
 * are DebouncingOnClickListener, which drops rapid repeat clicks. reset clears the field
 * references but leaves the listeners attached.
 */
package zj.health.zyyy.doctor.activitys.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginActivity$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, final LoginActivity target, Object source)
	{
		View view;
		view = finder.findById(source, 2131427345);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131427345' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.submitButton = ((Button) view);
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.submit();
			}
		});
		view = finder.findById(source, 2131427551);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131427551' for field 'get_pass' and method 'getPass' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.getPassButton = ((Button) view);
		// The get_pass button both requests a password and starts the countdown.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.requestPasswordAndStartTimer();
			}
		});
		view = finder.findById(source, 2131427548);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131427548' for field 'pass' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.passwordInput = ((EditText) view);
		view = finder.findById(source, 2131427549);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131427549' for field 'rember' and method 'rember' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.rememberCheckBox = ((CheckBox) view);
		// The checkbox uses a plain listener rather than a debouncing one, so every click reaches
		// toggleRemember.
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				target.toggleRemember();
			}
		});
		view = finder.findById(source, 2131427390);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131427390' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.nameInput = ((EditText) view);
		view = finder.findById(source, 2131427546);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131427546' for field 'scrollView' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.scrollView = ((ScrollView) view);
		// This view gets only a click handler and no field; it requests a password without
		// starting the countdown.
		view = finder.findById(source, 2131427550);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131427550' for method 'pass' was not found. If this view is optional add '@Optional' annotation.");
		}
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.requestPassword();
			}
		});
	}

	public static void reset(LoginActivity target)
	{
		target.submitButton = null;
		target.getPassButton = null;
		target.passwordInput = null;
		target.rememberCheckBox = null;
		target.nameInput = null;
		target.scrollView = null;
	}
}
