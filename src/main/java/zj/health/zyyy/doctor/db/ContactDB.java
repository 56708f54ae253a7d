/*
 * Stores contacts in the phone_contact table through ORMLite, with each row tied to the login that
 * owns it. A contact can also travel between Android components as a Parcelable and sit in a
 * MultiTypeFactoryAdapter list. Static helpers read, replace or delete rows for one login name;
 * each takes the ContacOpenDataBasetHelper instance and calls OpenHelperManager.releaseHelper in a
 * finally block. The selected flag lives only in memory and in parcels and picks the row's view
 * type. equals and hashCode compare only contact id, name, user id and phone.
 */
package zj.health.zyyy.doctor.db;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;

import zj.health.zyyy.doctor.adapter.MultiTypeViewTypeListener;
import zj.health.zyyy.doctor.db.helper.ContacOpenDataBasetHelper;

/**
 * loginName is the non-null, indexed column that every static helper below uses to scope its rows.
 * nameLetter defaults to # and is the sort key.
 */
@DatabaseTable(tableName = "phone_contact")
public class ContactDB implements Parcelable, MultiTypeViewTypeListener {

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
     * 所属登录人
     */
    @DatabaseField(canBeNull = false, index = true, columnName = "login_name")
    public String loginName;


    ///////////////////////////////////////////////
    /////////////////////////////// 不会被解析的字段
    ///////////////////////////////////////////////

    public int selected;


    /**
     * ORMLite builds rows through this no-argument constructor before filling the fields.
     */
    public ContactDB() {
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    protected ContactDB(Parcel in) {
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
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * 根据登录人获取好友列表
     *
     * @param context
     * @return
     */
    public static List queryByLoginName(Context context, String loginName) {

        // Stays null if the query throws, so callers must handle null as well as an empty list.
        List result = null;

        ContacOpenDataBasetHelper helperOrm = ContacOpenDataBasetHelper.getInstance(context);
        try {
            QueryBuilder<ContactDB, Long> builder = helperOrm.getContactDao().queryBuilder();
            // Rows come back distinct, sorted by name_letter ascending, and limited to those owned
            // by loginName.
            result = builder.orderBy("name_letter", true)
                    .distinct().where()
                    .eq("login_name", loginName).query();

        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        return result;
    }

    /**
     * 保存联系人列表
     *
     * @param context
     * @param contacts
     */
    public static void saveContacts(Context context, final List contacts) {
        ContacOpenDataBasetHelper helperOrm = ContacOpenDataBasetHelper.getInstance(context);
        try {
            final Dao<ContactDB, Long> dao = helperOrm.getContactDao();
            // The whole loop runs inside one callBatchTasks call on the contact DAO.
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws SQLException {
                    int length = contacts.size();
                    for (int i = 0; i < length; i++) {
                        ContactDB contactDB = (ContactDB) contacts.get(i);
                        // Deleting any row with the same contact id and owner before create makes
                        // saving replace rather than duplicate. Saving contact 5 for login A twice
                        // leaves one row, and if the list holds two such entries the later one
                        // survives.
                        DeleteBuilder<ContactDB, Long> deleteBuilder = dao.deleteBuilder();
                        deleteBuilder.where().eq("id", contactDB.contactId).and().eq("login_name", contactDB.loginName);
                        deleteBuilder.delete();
                        dao.create((ContactDB) contacts.get(i));
                    }
                    return null;
                }
            });
        } catch (SQLException e) {
            // Any failure, including a list element that is not a ContactDB, is printed and
            // swallowed, so the caller cannot tell whether the save happened.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }


    public static void deleteContacts(final Context context, final JSONArray contacts, final String loginName) {
        ContacOpenDataBasetHelper helperOrm = ContacOpenDataBasetHelper.getInstance(context);
        try {
            final Dao<ContactDB, Long> dao = helperOrm.getContactDao();
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws SQLException {
                    int length = contacts.length();
                    for (int i = 0; i < length; i++) {
                        // optLong returns 0 for an entry that is not a number, which then matches
                        // rows with contact id 0 for this login.
                        long id = contacts.optLong(i);
                        DeleteBuilder<ContactDB, Long> deleteBuilder = dao.deleteBuilder();
                        deleteBuilder.where().eq("id", id).and().eq("login_name", loginName);
                        deleteBuilder.delete();
                    }
                    return null;
                }
            });
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }


    public static final Creator<ContactDB> CREATOR = new Creator<ContactDB>() {
        @Override
        public ContactDB createFromParcel(Parcel source) {
            return new ContactDB(source);
        }

        @Override
        public ContactDB[] newArray(int size) {
            return new ContactDB[size];
        }
    };

    /**
     * The field order here must mirror the Parcel constructor.
     */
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

    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For contactId 5, a null name, userId 0 and a null phone: 31+5=36, then 36*31=1116,
        // 1116*31=34596, 34596*31=1072476.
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
        ContactDB other = (ContactDB) obj;
        // localId, loginName, selected and the other columns are ignored, so the same contact
        // loaded twice, or once selected and once not, compares equal.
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

    @Override
    public int getViewType() {
        // selected 0 gives type 0; any other value, such as 1 or 2, gives type 1.
        return selected == 0 ? 0 : 1;
    }
}
