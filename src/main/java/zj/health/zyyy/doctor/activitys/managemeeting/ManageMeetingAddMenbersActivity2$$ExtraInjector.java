/*
 * Copies only the "choice_users" extra into ManageMeetingAddMenbersActivity2.choiceUsers; the
 * field is left unchanged when the extra is absent.
 */
package zj.health.zyyy.doctor.activitys.managemeeting;

import com.f2prateek.dart.Dart;

import java.util.ArrayList;

import zj.health.zyyy.doctor.activitys.managemeeting.model.ListItemManageMeetingMenbersModel;

public class ManageMeetingAddMenbersActivity2$$ExtraInjector
{
    public static void inject(Dart.Finder finder, ManageMeetingAddMenbersActivity2 target, Object source)
    {
        Object value = finder.getExtra(source, "choice_users");
        if (value != null)
        {
            target.choiceUsers = (ArrayList<ListItemManageMeetingMenbersModel>) value;
        }
    }
}
