/*
 * Binds the five views of an EditDialog, looked up in a source through a ButterKnife finder, into
 * the dialog's fields. It also wires the cancel button to onCancelClick and the submit button to
 * confirm. inject must run before any dialog method touches these fields, and reset clears them
 * all to null.
 */
package zj.health.zyyy.doctor.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class EditDialog$$ViewInjector
{
    /**
     * Each lookup throws IllegalStateException when its view is absent, so a layout lacking any id
     * fails here instead of later on a null field. Views bound before the failing lookup stay
     * assigned.
     */
    public static void inject(ButterKnife.Finder finder, final EditDialog target, Object source)
    {
        View view;
        view = finder.findById(source, 2131427386);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427386' for field 'message' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.messageView = (TextView)view;

        view = finder.findById(source, 2131427384);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427384' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.titleView = (TextView)view;


        view = finder.findById(source, 2131427388);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427388' for field 'calcel' and method 'calcle' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.cancelButton = (Button)view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View p0)
            {
                target.onCancelClick();
            }
        });

        view = finder.findById(source, 2131427385);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427385' for field 'input' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.inputView = (EditText)view;

        view = finder.findById(source, 2131427387);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427387' for field 'submin' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.submitButton = (Button)view;
        // confirm can return without dismissing when validation fails, so each later tap on this
        // button runs validation again.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View p0)
            {
                target.confirm();
            }
        });
    }

    /**
     * EditDialog methods such as setTitle and confirm dereference these fields, so they must not
     * run after reset unless inject runs again.
     */
    public static void reset(EditDialog target)
    {
        target.messageView = null;
        target.titleView = null;
        target.cancelButton = null;
        target.inputView = null;
        target.submitButton = null;
    }

}
