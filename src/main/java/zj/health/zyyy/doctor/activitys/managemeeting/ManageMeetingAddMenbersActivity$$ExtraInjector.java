/*
 * Copies the "choice_users", "delete_users" and "positions" extras from the source into the
 * matching fields of ManageMeetingAddMenbersActivity through the Dart finder; any field whose
 * extra is absent keeps its current value.
 */
package zj.health.zyyy.doctor.activitys.managemeeting;

import com.f2prateek.dart.Dart;

import java.util.ArrayList;

import zj.health.zyyy.doctor.activitys.managemeeting.model.ListItemManageMeetingMenbersModel;

public class ManageMeetingAddMenbersActivity$$ExtraInjector
{
    public static void inject(Dart.Finder finder, ManageMeetingAddMenbersActivity target, Object source)
    {
        // The casts are unchecked, so an extra stored under this key with another type only fails
        // later, when the list's elements are read.
        Object value = finder.getExtra(source, "choice_users");
        if (value != null)
        {
            target.choiceUsers = (ArrayList<ListItemManageMeetingMenbersModel>) value;
        }
        Object value1 = finder.getExtra(source, "delete_users");
        if (value1 != null)
        {
            target.deleteUsers = (ArrayList<ListItemManageMeetingMenbersModel>) value1;
        }
        Object value2 = finder.getExtra(source, "positions");
        if (value2 != null)
        {
            target.positions = (ArrayList<String>) value2;
        }
    }
}
