/*
 * Maps one row of the discussion_group table through ORMLite annotations, and lets the same object
 * travel between Android components as a Parcelable. Static helpers each get the shared
 * NewsOpenDataBaseHelper, run one query, update or delete scoped to a login name, and release the
 * helper in a finally block. saveAll is the batch write path. For every incoming entry it looks up
 * a stored row by message id and login name through queryByIdAndLoginName. It then either inserts
 * the entry or merges content, time, date and, when syncFlag is "1", the enable flag into the
 * stored row.
 */
package zj.health.zyyy.doctor.db;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedUpdate;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import zj.health.zyyy.doctor.db.helper.NewsOpenDataBaseHelper;

@DatabaseTable(tableName = "discussion_group")
public class DiscussionGroupDB implements Parcelable {
    
    // Not persisted; "1" re-enables an already stored entry when saving.
    public String syncFlag;
    /**
     * Like syncFlag, this has no DatabaseField annotation and is not written to the parcel, so it
     * is neither stored nor carried across a parcel round trip.
     */
    public String isMe;
    @DatabaseField(columnName = "_id", generatedId = true)
    public long rowId;
    /**
     * No uniqueness constraint is declared on this column; every lookup and merge pairs it with
     * login_name.
     */
    @DatabaseField(columnName = "id")
    public long messageId;
    @DatabaseField(columnName = "type")
    public String type;
    @DatabaseField(columnName = "target")
    public long target;
    @DatabaseField(columnName = "login_name")
    public String loginName;
    
    @DatabaseField(columnName = "date")
    public String date;
    @DatabaseField(columnName = "msg_type")
    public String msgType;
    /**
     * Stored as text; queryEnabledByLoginName returns only rows where it is "1", and
     * disableByTarget sets it to "0".
     */
    @DatabaseField(columnName = "enable")
    public String enable;
    @DatabaseField(columnName = "status")
    public String status;
    @DatabaseField(columnName = "time")
    public long time;
    @DatabaseField(columnName = "content")
    public String content;
    @DatabaseField(columnName = "accept_names")
    public String acceptNames;
    
    public DiscussionGroupDB() {
        super();
    }
    
    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added to one must go at
     * the same position in the other, or every later value lands in the wrong field. syncFlag and
     * isMe are not restored and stay null.
     */
    protected DiscussionGroupDB(Parcel in) {
        super();
        rowId = in.readLong();
        messageId = in.readLong();
        acceptNames = in.readString();
        content = in.readString();
        type = in.readString();
        date = in.readString();
        target = in.readLong();
        enable = in.readString();
        msgType = in.readString();
        status = in.readString();
        time = in.readLong();
        loginName = in.readString();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.rowId);
        dest.writeLong(this.messageId);
        dest.writeString(this.acceptNames);
        dest.writeString(this.content);
        dest.writeString(this.type);
        dest.writeString(this.date);
        dest.writeLong(this.target);
        dest.writeString(this.enable);
        dest.writeString(this.msgType);
        dest.writeString(this.status);
        dest.writeLong(this.time);
        dest.writeString(this.loginName);
        
    }
    
    /**
     * Required by Parcelable; createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<DiscussionGroupDB> CREATOR = new Creator<DiscussionGroupDB>() {
        public DiscussionGroupDB createFromParcel(Parcel in) {
            return new DiscussionGroupDB(in);
        }
        
        public DiscussionGroupDB[] newArray(int size) {
            return new DiscussionGroupDB[size];
        }
    };
    
    @Override
    public int hashCode() {
        // Hashes only messageId, folding its upper 32 bits into the lower ones before the int
        // cast; for messageId 5 the result is 31 * 1 + 5 = 36. This agrees with equals, which also
        // ignores every other field.
        final int prime = 31;
        int result = 1;
        result = prime * result + (int) (messageId ^ (messageId >>> 32));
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
        DiscussionGroupDB other = (DiscussionGroupDB) obj;
        if (messageId != other.messageId)
            return false;
        return true;
    }
    
    /**
     * Returns the rows matching both message id and login name, an empty list when none match, or
     * null when the query throws; saveAll treats null and empty alike as not stored yet.
     */
    public static List queryByIdAndLoginName(Context context, long id, String loginName) {
        NewsOpenDataBaseHelper helper = NewsOpenDataBaseHelper.getInstance(context);
        try {
            return helper.getDiscussionGroupDao()
                .queryBuilder()
                .where()
                .eq("id", id)
                .and()
                .eq("login_name", loginName)
                .query();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            // Runs on the return path and on the exception path alike.
            OpenHelperManager.releaseHelper();
        }
        return null;
    }
    
    /**
     * Returns this login's rows whose enable is "1", oldest time first; null on SQLException.
     */
    public static List queryEnabledByLoginName(Context context, String loginName) {
        NewsOpenDataBaseHelper helper = NewsOpenDataBaseHelper.getInstance(context);
        try {
            return helper.getDiscussionGroupDao()
                .queryBuilder()
                .orderBy("time", true)
                .where()
                .eq("enable", "1")
                .and()
                .eq("login_name", loginName)
                .query();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        return null;
    }
    
    /**
     * Sets enable to "0" on every row for this login and target instead of deleting them, so they
     * drop out of queryEnabledByLoginName but still appear in queryByLoginName. Returns the number
     * of rows changed; 0 means either no match or a failed update.
     */
    public static int disableByTarget(Context context, long target, String loginName) {
        NewsOpenDataBaseHelper helper = NewsOpenDataBaseHelper.getInstance(context);
        try {
            Dao<DiscussionGroupDB, Long> dao = helper.getDiscussionGroupDao();
            UpdateBuilder builder = dao.updateBuilder();
            PreparedUpdate pre = (PreparedUpdate) builder.updateColumnValue("enable", "0")
                .where()
                .eq("login_name", loginName)
                .and()
                .eq("target", target)
                .prepare();
            return dao.update(pre);
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        return 0;
    }
    
    /**
     * Removes the rows for this target and login name and returns how many were deleted, or 0 on
     * SQLException.
     */
    public static int deleteByTarget(Context context, long target, String loginName) {
        NewsOpenDataBaseHelper helper = NewsOpenDataBaseHelper.getInstance(context);
        try {
            DeleteBuilder deleteBuilder = helper.getDiscussionGroupDao()
                .deleteBuilder();
            deleteBuilder.where()
                .eq("target", target)
                .and()
                .eq("login_name", loginName);
            return deleteBuilder.delete();
            
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        return 0;
    }
    
    /**
     * Returns every row for the login regardless of enable, newest time first; null on
     * SQLException.
     */
    public static List queryByLoginName(Context context, String loginName) {
        NewsOpenDataBaseHelper helper = NewsOpenDataBaseHelper.getInstance(context);
        try {
            return helper.getDiscussionGroupDao()
                .queryBuilder()
                .orderBy("time", false)
                .where()
                .eq("login_name", loginName)
                .query();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        return null;
    }
    
    /**
     * Merges a list of DiscussionGroupDB entries into the table for one login name inside a single
     * ORMLite batch. Each element is cast directly, so a null list or an element of another type
     * fails the batch and surfaces as a RuntimeException.
     */
    public static void saveAll(final Context context, final List list, final String loginName) {
        NewsOpenDataBaseHelper helper = NewsOpenDataBaseHelper.getInstance(context);
        try {
            final Dao<DiscussionGroupDB, Long> dao = helper.getDiscussionGroupDao();
            dao.callBatchTasks(new Callable<Void>() {
                public Void call() throws SQLException {
                    int size = list.size();
                    List temp;
                    for (int i = 0; i < size; i++) {
                        DiscussionGroupDB db = (DiscussionGroupDB) list.get(i);
                        // Stamps the caller's object itself, so after the call every list element
                        // carries this login name.
                        db.loginName = loginName;
                        temp = queryByIdAndLoginName(context, db.messageId, loginName);
                        // When there is no stored row for this id and login, or the lookup failed,
                        // the incoming object is inserted with all its fields, including whatever
                        // enable it carries.
                        if (temp == null || temp.size() == 0) {
                            dao.create(db);
                        } else {
                            // If several rows share the id and login name, only the first match is
                            // merged.
                            DiscussionGroupDB tempDB = (DiscussionGroupDB) temp.get(0);
                            // An incoming entry with null content leaves the stored row entirely
                            // unchanged, including time and date.
                            if (db.content != null) {
                                if (!db.content.equals(tempDB.content)) {
                                    tempDB.content = db.content;
                                }
                                // Time and date always follow the incoming entry; the stored row
                                // keeps its own type, status, target, msgType and acceptNames.
                                tempDB.time = db.time;
                                tempDB.date = db.date;
                                // Enable can only be raised here. With syncFlag "1", a row
                                // disabled by disableByTarget becomes enabled again; otherwise the
                                // stored value stays as is.
                                if ("1".equals(db.syncFlag)) {
                                    tempDB.enable = "1";
                                }
                                dao.update(tempDB);
                            }
                        }
                    }
                    return null;
                }
            });
        } catch (SQLException e) {
            // Rethrown, so the sync fails and keeps its old sync time.
            throw new RuntimeException(e);
        } catch (Exception e) {
            // Wraps any other exception from the batch the same way, so callers see only unchecked
            // exceptions.
            throw new RuntimeException(e);
        } finally {
            OpenHelperManager.releaseHelper();
        }
        
    }
}
