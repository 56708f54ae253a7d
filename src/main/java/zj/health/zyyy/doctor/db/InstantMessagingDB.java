/*
 * Maps one row of the instant_messaging table through ORMLite and serves as a Parcelable carrier
 * of the same data, including a photo column. Static helpers get the shared
 * NewsOpenDataBaseHelper, run one query, update or delete filtered by login name, and release the
 * helper in finally. saveAll merges a batch keyed on message id and login name. It first derives
 * each entry's enable from its own enable and syncFlag. It then inserts new entries, or copies
 * content, time, date and that enable onto the stored row.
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

@DatabaseTable(tableName= "instant_messaging")
public class InstantMessagingDB implements Parcelable {

    // Not persisted; an entry stays enabled on save only when this is "1".
    public String syncFlag;
    /**
     * Like syncFlag, this is neither a database column nor written to the parcel.
     */
    public String isMe;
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
    @DatabaseField(columnName = "enable")
    public String enable;
    @DatabaseField(columnName = "status")
    public String status;
    @DatabaseField(columnName = "time")
    public long time;
    @DatabaseField(columnName = "content")
    public String content;
    /**
     * Present in the table and in the parcel, but saveAll never copies it onto an existing row; it
     * is stored only when an entry is first inserted.
     */
    @DatabaseField(columnName = "photo")
    public String photo;
    @DatabaseField(columnName = "accept_names")
    public String acceptNames;
    
    public InstantMessagingDB() {
		super();
	}
    
	/**
	 * Field order must match writeToParcel exactly, with photo last in both; syncFlag and isMe are
	 * not read and stay null.
	 */
	protected InstantMessagingDB(Parcel in) {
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
    	photo = in.readString();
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
		dest.writeString(this.photo);
		
	}
	public static final Creator<InstantMessagingDB> CREATOR = new Creator<InstantMessagingDB>() {
        public InstantMessagingDB createFromParcel(Parcel in) {
			return new InstantMessagingDB(in);
        }

        public InstantMessagingDB[] newArray(int size) {
			return new InstantMessagingDB[size];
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
		InstantMessagingDB other = (InstantMessagingDB) obj;
		if (messageId != other.messageId)
			return false;
		return true;
	}

	/**
	 * Returns all rows for the login, enabled or not, newest time first; null on SQLException.
	 */
	public static List queryByLoginName(Context context, String loginName) {
		NewsOpenDataBaseHelper helper = NewsOpenDataBaseHelper.getInstance(context);
		try {
			return helper.getInstantMessagingDao()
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
	 * Lookup used by saveAll; returns an empty list when nothing matches and null when the query
	 * throws.
	 */
	public static List queryByIdAndLoginName(Context context, long id, String loginName) {
		NewsOpenDataBaseHelper helper = NewsOpenDataBaseHelper.getInstance(context);
		try {
			return helper.getInstantMessagingDao()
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
	 * Marks rows for this target and login with enable "0" and returns the count changed, or 0 on
	 * SQLException.
	 */
	public static int disableByTarget(Context context, long target, String loginName) {
		NewsOpenDataBaseHelper helper = NewsOpenDataBaseHelper.getInstance(context);
		try {
			Dao<InstantMessagingDB, Long> dao = helper.getInstantMessagingDao();
			UpdateBuilder updateBuilder = dao.updateBuilder();
			PreparedUpdate preparedUpdate = (PreparedUpdate) updateBuilder.updateColumnValue("enable", "0")
					.where()
					.eq("target", target)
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
	

	/**
	 * Deletes rows for this target and login; returns the count removed, or 0 on failure.
	 */
	public static int deleteByTarget(Context context, long target, String loginName) {
		NewsOpenDataBaseHelper helper = NewsOpenDataBaseHelper.getInstance(context);
		try {
			DeleteBuilder deleteBuilder = helper.getInstantMessagingDao().deleteBuilder();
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
	
	public static void saveAll(final Context context, final List list, final String loginName) {
		NewsOpenDataBaseHelper helper = NewsOpenDataBaseHelper.getInstance(context);
		try {
			final Dao<InstantMessagingDB, Long> dao = helper.getInstantMessagingDao();
			dao.callBatchTasks(new Callable<Void>() {

				@Override
				public Void call() throws SQLException {
					int size = list.size();
					for (int i = 0; i < size; i++) {

						InstantMessagingDB db = (InstantMessagingDB) list.get(i);
						db.loginName = loginName;
						// The caller's objects are changed in place: loginName just above and
						// enable just below.
						List temp = queryByIdAndLoginName(context, ((InstantMessagingDB)list.get(i)).messageId, loginName);

						// Normalises enable to "1" or "0". It stays "1" only when the entry
						// arrived with enable "1" and syncFlag "1"; enable "1" with syncFlag null
						// gives "0". A null enable throws NullPointerException, which aborts the
						// batch as a RuntimeException.
						if (db.enable.equals("1") && "1".equals(db.syncFlag)) {
							db.enable = "1";
						} else {
							db.enable = "0";
						}
						if (temp == null || temp.size() == 0) {
							// Inserts the same object as db, so the normalised enable and the
							// login name are what get stored.
							dao.create((InstantMessagingDB) list.get(i));
						} else {
							InstantMessagingDB tempDB = (InstantMessagingDB) temp.get(0);
							// With null content the stored row is left as it was, so the enable
							// decided above is not applied to it.
							if (db.content != null) {
								if (!db.content.equals(tempDB.content)) {
									tempDB.content = db.content;
								}
								tempDB.time = db.time;
								tempDB.date = db.date;
								// Unlike DiscussionGroupDB, this overwrites enable in both
								// directions, so an entry synced without syncFlag "1" disables a
								// row that is already stored.
								tempDB.enable = db.enable;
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
		    // Any other exception from the batch is wrapped as well.
		    throw new RuntimeException(e);
        }finally {
		    OpenHelperManager.releaseHelper();
		}

	}
}
