/*
 * Wires a model row's views into ListItemPatientAdviceModelAdapter.ViewHolder. It finds eight
 * views by id in a fixed order, casts each to its holder field, and throws IllegalStateException
 * at the first missing one, leaving the remaining fields unset. The detail layout and the name
 * layout also get click listeners that call the holder's onDetailClick and onNameLayoutClick.
 * reset nulls all eight fields.
 */
package zj.health.zyyy.doctor.activitys.patient.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ListItemPatientAdviceModelAdapter$ViewHolder$$ViewInjector
{

    /**
     * target is final so the anonymous click listeners can still call back into the same holder
     * after inject returns.
     */
    public static void inject(ButterKnife.Finder finder, final ListItemPatientAdviceModelAdapter.ViewHolder target, Object source)
    {
        View view;
        view = finder.findById(source, 2131427762);
        if(view == null)
        {
            throw new IllegalStateException("Required view with id '2131427762' for field 'yf' was not found. If this view is optional add '@Optional' annotation.");
        } else
        {
            target.yf = (TextView)view;
            view = finder.findById(source, 2131427558);
            if(view == null)
            {
                throw new IllegalStateException("Required view with id '2131427558' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
            } else
            {
                // The view looked up under the id labelled 'name' fills the title field, which
                // bindModel later sets from the advice text.
                target.title = (TextView)view;
                view = finder.findById(source, 2131427763);
                if(view == null)
                {
                    throw new IllegalStateException("Required view with id '2131427763' for field 'mcjl' was not found. If this view is optional add '@Optional' annotation.");
                } else
                {
                    target.mcjl = (TextView)view;
                    view = finder.findById(source, 2131427761);
                    if(view == null)
                    {
                        throw new IllegalStateException("Required view with id '2131427761' for field 'gyfs' was not found. If this view is optional add '@Optional' annotation.");
                    } else
                    {
                        target.gyfs = (TextView)view;
                        view = finder.findById(source, 2131427764);
                        if(view == null)
                        {
                            throw new IllegalStateException("Required view with id '2131427764' for field 'mcyl' was not found. If this view is optional add '@Optional' annotation.");
                        } else
                        {
                            target.mcyl = (TextView)view;
                            view = finder.findById(source, 2131427733);
                            if(view == null)
                            {
                                throw new IllegalStateException("Required view with id '2131427733' for field 'detail' and method 'detail' was not found. If this view is optional add '@Optional' annotation.");
                            } else
                            {
                                // A click on the detail layout toggles the holder's model
                                // selection through onDetailClick; the listener keeps the holder,
                                // not a model, so it acts on whichever model the holder bound
                                // last.
                                target.detailLayout = (LinearLayout)view;
                                view.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View p0)
                                    {
                                        target.onDetailClick();
                                    }
                                });
                                view = finder.findById(source, 2131427760);
                                if(view == null)
                                {
                                    throw new IllegalStateException("Required view with id '2131427760' for field 'name_layout' and method 'name_layout' was not found. If this view is optional add '@Optional' annotation.");
                                } else
                                {
                                    target.nameLayout = (RelativeLayout)view;
                                    // The name layout gets the same kind of listener; both
                                    // handlers flip the same selected flag on the bound model and
                                    // post its new value.
                                    view.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View p0)
                                        {
                                            target.onNameLayoutClick();
                                        }
                                    });
                                    // Last of the eight lookups; here the assignment follows the
                                    // if without an else, which has the same effect as the earlier
                                    // branches because the throw leaves the method.
                                    view = finder.findById(source, 2131427765);
                                    if(view == null)
                                    {
                                        throw new IllegalStateException("Required view with id '2131427765' for field 'pysl' was not found. If this view is optional add '@Optional' annotation.");
                                    }
                                    target.pysl = (TextView)view;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears all eight references, including the two layouts that carry click listeners; the
     * listeners set in inject stay on the views themselves.
     */
    public static void reset(ListItemPatientAdviceModelAdapter.ViewHolder target)
    {
        target.yf = null;
        target.title = null;
        target.mcjl = null;
        target.gyfs = null;
        target.mcyl = null;
        target.detailLayout = null;
        target.nameLayout = null;
        target.pysl = null;
    }
}
