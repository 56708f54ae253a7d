/*
 * Maps one row of the messages_sent table through ORMLite and passes it between components as a
 * Parcelable. Static helpers get the shared NewsOpenDataBaseHelper, run one query, update or
 * delete filtered by login name, and release the helper in finally. saveAll only adds entries
 * whose message id is not yet stored for that login. getTimeText formats the time column once and
 * keeps the result on the object.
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

import zj.health.zyyy.doctor.activitys.utils.TimeUtils;
import zj.health.zyyy.doctor.db.helper.NewsOpenDataBaseHelper;

@DatabaseTable(tableName= "messages_sent")
public class MessagesSentDB implements Parcelable {

    /**
     * Generated key; rows are matched by messageId plus login_name, not by this value.
     */
    @DatabaseField(columnName = "_id", generatedId=true)
    public long rowId;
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
     * Text flag: queryEnabledByLoginName selects "1" and disableById writes "0".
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
    
    public MessagesSentDB() {
		super();
	}
    
	/**
	 * Reads in the same order writeToParcel writes; timeText is not carried across and is rebuilt
	 * by getTimeText on demand.
	 */
	protected MessagesSentDB(Parcel in) {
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
	public static final Creator<MessagesSentDB> CREATOR = new Creator<MessagesSentDB>() {
        public MessagesSentDB createFromParcel(Parcel in) {
			return new MessagesSentDB(in);
        }

        public MessagesSentDB[] newArray(int size) {
			return new MessagesSentDB[size];
        }
    };

	@Override
	public int hashCode() {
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
		MessagesSentDB other = (MessagesSentDB) obj;
		if (messageId != other.messageId)
			return false;
		return true;
	}

	/**
	 * Returns every row for the login, newest time first; null when the query throws.
	 */
	public static List queryByLoginName(Context context, String loginName) {
		NewsOpenDataBaseHelper helper = NewsOpenDataBaseHelper.getInstance(context);
		try {
			return helper.getMessagesSentDao()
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
	 * Deletes all rows for a target and login and returns the row count, or 0 on failure.
	 */
	public static int deleteByTarget(Context context, long target, String loginName) {
		NewsOpenDataBaseHelper helper = NewsOpenDataBaseHelper.getInstance(context);
		try {
			DeleteBuilder deleteBuilder = helper.getMessagesSentDao().deleteBuilder();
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
	 * Used by saveAll to test for an existing row; an empty list means none, and null means the
	 * query failed.
	 */
	public static List queryByIdAndLoginName(Context context, long id, String loginName) {
		NewsOpenDataBaseHelper helper = NewsOpenDataBaseHelper.getInstance(context);
		try {
			return helper.getMessagesSentDao()
					.queryBuilder()
					.where()
					.eq("id", id)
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
	 * Returns the enabled rows for the login, oldest time first; null on failure.
	 */
	public static List queryEnabledByLoginName(Context context, String loginName) {
		NewsOpenDataBaseHelper helper = NewsOpenDataBaseHelper.getInstance(context);
		try {
			return helper.getMessagesSentDao()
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
	 * Disables by message id rather than by target, hiding matching rows from
	 * queryEnabledByLoginName without deleting them. Returns the rows changed, or 0 on failure.
	 */
	public static int disableById(Context context, long id, String loginName) {
		NewsOpenDataBaseHelper helper = NewsOpenDataBaseHelper.getInstance(context);
		try {
			Dao<MessagesSentDB, Long> dao = helper.getMessagesSentDao();
			UpdateBuilder updateBuilder = dao.updateBuilder();
			PreparedUpdate preparedUpdate = (PreparedUpdate) updateBuilder.updateColumnValue("enable", "0")
					.where()
					.eq("id", id)
					.and()
					.eq("login_name", loginName)
					.prepare();
			return dao.update(preparedUpdate);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
		    OpenHelperManager.releaseHelper();
		}
		return 0;
	}

	// Cached formatted time, filled on first request.
	public String timeText;
	/**
	 * If time is changed after the first call, the cached text is not refreshed; setting timeText
	 * to null forces a new format.
	 */
	public String getTimeText() {
		if (timeText == null) {
			timeText = TimeUtils.formatTime(time);
		}
		return timeText;
	}
	
	/**
	 * Insert-only merge: an entry already stored for this id and login is skipped, so later
	 * changes to its content, status or enable are not written. Each element is stamped with the
	 * login name before the lookup. A null list or a non-MessagesSentDB element ends the batch as
	 * a RuntimeException.
	 */
	public static void saveAll(final Context context, final List list, final String loginName) {
		NewsOpenDataBaseHelper helper = NewsOpenDataBaseHelper.getInstance(context);
		try {
			final Dao<MessagesSentDB, Long> dao = helper.getMessagesSentDao();
			dao.callBatchTasks(new Callable<Void>() {

				@Override
				public Void call() throws SQLException {
					int size = list.size();
					for (int i = 0; i < size; i++) {
						((MessagesSentDB)list.get(i)).loginName = loginName;
						List temp = queryByIdAndLoginName(context, ((MessagesSentDB)list.get(i)).messageId, loginName);
						// A failed lookup returns null and is treated like no match, so the entry
						// is inserted.
						if (temp == null || temp.size() == 0) {
							dao.create((MessagesSentDB) list.get(i));
						}
					}
					return null;
				}
			});
		} catch (SQLException e) {
			// Rethrown, so the sync fails and keeps its old sync time.
			throw new RuntimeException(e);
		} catch (Exception e) {
		    // Other exceptions from the batch are wrapped in the same way.
		    throw new RuntimeException(e);
        }finally {
		    OpenHelperManager.releaseHelper();
		}

	}
}
