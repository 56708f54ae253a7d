/*
 * Maps one row of the notice table to an object that can also travel between Android components as
 * a Parcel, and offers static queries that scope rows by the owning user's login name. Each static
 * method gets the shared NewsOpenDataBaseHelper and its cached notice Dao, runs one ORMLite
 * builder statement, then calls OpenHelperManager.releaseHelper in finally. Read, delete and
 * disable methods print SQLException and return null or 0, while saveAll rethrows. saveAll calls
 * findByNoticeId to skip notices the user already has.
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
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import zj.health.zyyy.doctor.db.helper.NewsOpenDataBaseHelper;

@DatabaseTable(tableName = "notice")
public class NoticeDB implements Parcelable{
	
	/**表的主键id*/
	@DatabaseField(columnName = "_id", generatedId = true)
	public long rowId;
	
	/**
	 * Notice id kept apart from the generated rowId; equals, hashCode, findByNoticeId and
	 * disableNotice all match on this column rather than on _id.
	 */
	@DatabaseField(columnName = "id")
	public long noticeId;
	
	/**消息联系人名字列表*/
    @DatabaseField(columnName = "accept_names")
	public String acceptNames;
	
	/**公告的内容*/
    @DatabaseField(columnName = "content")
	public String content;
	
	/**公告的类型*/
    @DatabaseField(columnName = "type")
	public String type;
	
	/**发布公告的日期*/
    @DatabaseField(columnName = "date")
	public String date;
	
	/**公告的目的*/
    @DatabaseField(columnName = "target")
	public long target;
	
	/**消息是否可用，1表示可用，0表示不可用*/
    @DatabaseField(columnName = "enable")
	public String enable;
	
	/**消息的类型*/
    @DatabaseField(columnName = "msg_type")
	public String msgType;
	
	/**消息状态*/
    @DatabaseField(columnName = "status")
	public String status;
    
    /**
     * Sort key for listByLoginName (newest first) and listEnabled (oldest first).
     */
    @DatabaseField(columnName = "time")
    public long time;
    
    /**保存拥有当前公告的用户登录名*/
    @DatabaseField(columnName = "login_name")
    public String loginName;
    
	/**
	 * Lets Android rebuild a NoticeDB from a Parcel through the protected constructor below.
	 */
	public static final Parcelable.Creator<NoticeDB>
	CREATOR = new Parcelable.Creator<NoticeDB>() {
	    public NoticeDB createFromParcel(Parcel in) {
	        return new NoticeDB(in);
	     }

        @Override
        public NoticeDB[] newArray(int size) {
            return new NoticeDB[size];
        }
	 };
	 
    /**
     * Reads fields in exactly the order writeToParcel writes them, mixing longs and strings;
     * changing the order on either side shifts every later field into the wrong member.
     */
    protected NoticeDB(Parcel in) {
        rowId = in.readLong();
        noticeId = in.readLong();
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

    public NoticeDB() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(rowId);
        dest.writeLong(noticeId);
        dest.writeString(acceptNames);
        dest.writeString(content);
        dest.writeString(type);
        dest.writeString(date);
        dest.writeLong(target);
        dest.writeString(enable);
        dest.writeString(msgType);
        dest.writeString(status);
        dest.writeLong(time);
        dest.writeString(loginName);
    }
    
    @Override
    public int hashCode() {
        // Folds the 64-bit noticeId into an int, so it stays consistent with equals: noticeId 5
        // gives 31 + 5 = 36, and noticeId 4294967297 (2^32 + 1) gives 31 + (int)(4294967297 ^ 1) =
        // 31 + 0 = 31.
        return 31 + (int) (noticeId ^ (noticeId >>> 32));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        NoticeDB other = (NoticeDB) obj;
        // Only noticeId is compared, so two objects with different rowId, loginName or content are
        // still equal.
        if (noticeId != other.noticeId)
            return false;
        return true;
    }
    
    /**根据拥有者的登录名，按时间倒序获取对应公告信息*/
    public static List listByLoginName(Context context, String loginName) {
        NewsOpenDataBaseHelper helper = NewsOpenDataBaseHelper.getInstance(context);
        
        try {
            Dao dao = helper.getNoticeDao();
            return dao.queryBuilder()
                .orderBy("time", false)
                .where()
                .eq("login_name", loginName)
                .query();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        // Returns null, not an empty list, when the query throws, so callers must check for null.
        return null;
    }
    
    public static int deleteByTarget(Context conext, long targetId, String loginName) {
        NewsOpenDataBaseHelper helper = NewsOpenDataBaseHelper.getInstance(conext);
        int ret = 0;
        
        try {
            Dao dao = helper.getNoticeDao();
            DeleteBuilder builder = dao.deleteBuilder();
            // Both conditions are required, so notices with the same target owned by another login
            // name are left in place.
            builder.where().eq("target", targetId).and().eq("login_name", loginName);
            ret = builder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        
        // Number of rows deleted; 0 both when nothing matched and when the delete threw.
        return ret;
    }
    
    public static List findByNoticeId(Context context, long noticeId, String loginName) {
        NewsOpenDataBaseHelper helper = NewsOpenDataBaseHelper.getInstance(context);
        
        try {
            Dao dao = helper.getNoticeDao();
            // Gives an empty list when no row matches and null only on SQLException; saveAll
            // treats both as "not yet stored".
            return dao.queryBuilder().where().eq("id", noticeId).and().eq("login_name", loginName).query();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        
        return null;
    } 
    
    public static List listEnabled(Context context, String loginName) {
        NewsOpenDataBaseHelper helper = NewsOpenDataBaseHelper.getInstance(context);
        
        try {
            Dao dao = helper.getNoticeDao();
            // Oldest first, with DISTINCT applied, and only rows whose enable column holds the
            // string "1" for this user.
            return dao.queryBuilder().orderBy("time", true).distinct().where().eq("enable", "1").and().eq("login_name", loginName).query();
            
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        
        return null;
    }
    
    public static int disableNotice(Context context, long noticeId, String loginName) {
        NewsOpenDataBaseHelper helper = NewsOpenDataBaseHelper.getInstance(context);
        int ret = 0;
        
        try {
            Dao dao = helper.getNoticeDao();
            UpdateBuilder builder = dao.updateBuilder();
            // Sets enable to the string "0", the value listEnabled filters out, so a disabled
            // notice stays stored but drops from that list.
            UpdateBuilder update = builder.updateColumnValue("enable", "0");
            Where where = update.where().eq("id", noticeId).and().eq("login_name", loginName);
            PreparedUpdate prepare = (PreparedUpdate) where.prepare();
            // Returns the number of rows changed, 0 if no notice matched or the update threw.
            ret = dao.update(prepare);
            
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        
        return ret;
    }
    
    /**批量保存公告，已存在的公告不再重复保存*/
    public static void saveAll(final Context context, final List notices, final String loginName) {
        NewsOpenDataBaseHelper helper = NewsOpenDataBaseHelper.getInstance(context);
        
        try {
            final Dao dao = helper.getNoticeDao();
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws SQLException {
                    int size = notices.size();
                    for (int i = 0; i < size; i++) {
                        ((NoticeDB) notices.get(i)).loginName = loginName;
                        List found = NoticeDB.findByNoticeId(context, ((NoticeDB) notices.get(i)).noticeId, loginName);
                        // Creates the row only when no row with this noticeId exists for the user,
                        // so resending the same notices adds nothing.
                        if (found == null || found.size() == 0) {
                            dao.create((NoticeDB) notices.get(i));
                        }
                    }
                    return null;
                }
            });
            
        } catch (SQLException e) {
            // Rethrown, so the sync fails and keeps its old sync time.
            throw new RuntimeException(e);
        } catch (Exception e) {
            // Any other failure from the batch is also wrapped, so callers see every error as a
            // RuntimeException.
            throw new RuntimeException(e);
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }
}
