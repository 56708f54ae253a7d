/*
 * Carries a meeting candidate read from JSON and moves it between screens, either as a Parcelable
 * through writeToParcel and CREATOR or as a Serializable. Equality and the hash use only the id.
 */
package zj.health.zyyy.doctor.activitys.managemeeting.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A doctor that can be asked to a meeting. It travels between the meeting screens as an intent
 * extra and in saved state, and two copies of the same doctor are equal by id.
 */
public class ListItemManageMeetingMenbersModel implements Parcelable, Serializable {
    public long id;
    public String name;
    public String dept;
    /** 1 while the doctor is chosen in the picker, 0 otherwise. */
    public int selectState;

    /**
     * The JSON carries no selection, so a doctor read from it starts unselected.
     */
    public ListItemManageMeetingMenbersModel(JSONObject json) {
        id = json.optLong("id");
        name = json.optString("name");
        dept = json.optString("dept_name");
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one means changing
     * both.
     */
    private ListItemManageMeetingMenbersModel(Parcel in) {
        id = in.readLong();
        name = in.readString();
        dept = in.readString();
        selectState = in.readInt();
    }

    @Override
    public boolean equals(Object o) {
        // Name, department and selection are ignored, so a chosen copy still finds the unchosen
        // one in a list.
        return o instanceof ListItemManageMeetingMenbersModel && ((ListItemManageMeetingMenbersModel) o).id == id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int: id 5 gives 5, and id 4294967297 (2^32+1) gives 0.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(name);
        out.writeString(dept);
        out.writeInt(selectState);
    }

    public static final Creator<ListItemManageMeetingMenbersModel> CREATOR = new Creator<ListItemManageMeetingMenbersModel>() {
        @Override
        public ListItemManageMeetingMenbersModel createFromParcel(Parcel in) {
            return new ListItemManageMeetingMenbersModel(in);
        }

        @Override
        public ListItemManageMeetingMenbersModel[] newArray(int size) {
            return new ListItemManageMeetingMenbersModel[size];
        }
    };
}
