/*
 * Describes one contact inside a notice group for the phone_notice_contact table. It mirrors
 * ContactDB but is scoped by groupId instead of an owning login name, and has no query helpers of
 * its own. It is Parcelable for passing between components, and its in-memory selected flag sets
 * the view type in MultiTypeFactoryAdapter lists. Equality uses contact id, name, user id and
 * phone only.
 */
package zj.health.zyyy.doctor.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import zj.health.zyyy.doctor.adapter.MultiTypeViewTypeListener;

/**
 * nameLetter defaults to # in the column definition, and groupId is a plain long column.
 */
@DatabaseTable(tableName = "phone_notice_contact")
public class ContactNoticeDB implements Parcelable, MultiTypeViewTypeListener {
    /**
     * 本地ID
     */
    @DatabaseField(columnName = "_id", generatedId = true)
    public long localId;

    /**
     * 联系人id
     */
    @DatabaseField(columnName = "id")
    public long contactId;

    /**
     * 用户id
     */
    @DatabaseField(columnName = "user_id")
    public long userId;

    /**
     * 工号
     */
    @DatabaseField(columnName = "job_num")
    public String jobNum;

    /**
     * 姓名
     */
    @DatabaseField(columnName = "name")
    public String name;

    /**
     * 科室名称
     */
    @DatabaseField(columnName = "dapt_name")
    public String deptName;

    /**
     * 昵称-首字母
     */
    @DatabaseField(columnName = "name_letter", defaultValue = "#")
    public String nameLetter;

    /**
     * 手机
     */
    @DatabaseField(columnName = "user_phone")
    public String userPhone;


    /**
     * 电话
     */
    @DatabaseField(columnName = "user_tel")
    public String userTel;

    /**
     * 用户照片
     */
    @DatabaseField(columnName = "photo")
    public String photo;


    /**
     * 组别id
     */
    @DatabaseField(columnName = "group_id")
    public long groupId;


    ///////////////////////////////////////////////
    /////////////////////////////// 不会被解析的字段
    ///////////////////////////////////////////////

    public int selected;


    /**
     * ORMLite builds rows through this no-argument constructor before filling the fields.
     */
    public ContactNoticeDB() {
    }


    /**
     * Reads in the same order writeToParcel writes, with groupId last after selected; the two
     * methods must change together.
     */
    protected ContactNoticeDB(Parcel in) {
        localId = in.readLong();
        contactId = in.readLong();
        userId = in.readLong();
        jobNum = in.readString();
        name = in.readString();
        deptName = in.readString();
        nameLetter = in.readString();
        userPhone = in.readString();
        userTel = in.readString();
        photo = in.readString();
        selected = in.readInt();
        groupId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(localId);
        dest.writeLong(contactId);
        dest.writeLong(userId);
        dest.writeString(jobNum);
        dest.writeString(name);
        dest.writeString(deptName);
        dest.writeString(nameLetter);
        dest.writeString(userPhone);
        dest.writeString(userTel);
        dest.writeString(photo);
        dest.writeInt(selected);
        dest.writeLong(groupId);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Each long is folded to an int by XOR of its high and low halves. For example, userId
        // 1L<<32 gives (1L<<32)^1, which casts to 1.
        result = prime * result + (int) (contactId ^ (contactId >>> 32));
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + (int) (userId ^ (userId >>> 32));
        result = prime * result +
                ((userPhone == null) ? 0 : userPhone.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ContactNoticeDB other = (ContactNoticeDB) obj;
        // groupId and localId are not compared, so the same contact placed in two groups counts as
        // equal, and a HashSet of them keeps only one.
        if (contactId != other.contactId)
            return false;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;

        if (userId != other.userId)
            return false;

        if (userPhone == null) {
            if (other.userPhone != null)
                return false;
        } else if (!userPhone.equals(other.userPhone))
            return false;

        return true;
    }

    /**
     * Parcelable requires this public static CREATOR field; Android uses it to rebuild single
     * objects and arrays from a Parcel.
     */
    public static final Creator<ContactNoticeDB> CREATOR = new Creator<ContactNoticeDB>() {
        @Override
        public ContactNoticeDB createFromParcel(Parcel source) {
            return new ContactNoticeDB(source);
        }

        @Override
        public ContactNoticeDB[] newArray(int size) {
            return new ContactNoticeDB[size];
        }
    };

    @Override
    public int getViewType() {
        // Any non-zero selected gives type 1, so the row's layout follows its selection state.
        return selected == 0 ? 0 : 1;
    }
}
