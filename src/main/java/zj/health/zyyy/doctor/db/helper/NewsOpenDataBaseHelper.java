/*
 * Opens the news.db SQLite file through ORMLite and creates the discussion group, notice, sent
 * message and instant messaging tables when the file is first made. getInstance hands out one
 * shared helper, and each getter builds its Dao on first use and then returns the same cached
 * object. NoticeDB's static methods reach the notice table only through getInstance and
 * getNoticeDao.
 */
package zj.health.zyyy.doctor.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import zj.health.zyyy.doctor.db.DiscussionGroupDB;
import zj.health.zyyy.doctor.db.InstantMessagingDB;
import zj.health.zyyy.doctor.db.MessagesSentDB;
import zj.health.zyyy.doctor.db.NoticeDB;

/**Dao操作类*/
public class NewsOpenDataBaseHelper extends OrmLiteSqliteOpenHelper {

    public NewsOpenDataBaseHelper(Context context) {
        // Schema version 2 of news.db; onUpgrade runs when this number is higher than the version
        // stored in the file.
        super(context, "news.db", null, 2);
    }
    
    private static NewsOpenDataBaseHelper instance = null;
    private static final Object lock = new Object();
    
    /**
     * The lock makes the null check and creation atomic, so all callers share one helper; the
     * Context passed on the first call is the one kept.
     */
    public static NewsOpenDataBaseHelper getInstance(Context context) {
        
        synchronized (lock) {
            if (instance == null) {
                instance = new NewsOpenDataBaseHelper(context);
            }
        }
        
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, DiscussionGroupDB.class);
            // Tables are created in this order; an SQLException on one skips every table after it
            // and is only printed.
            TableUtils.createTable(connectionSource, NoticeDB.class);
            TableUtils.createTable(connectionSource, MessagesSentDB.class);
            TableUtils.createTable(connectionSource, InstantMessagingDB.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase database,
            ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }
    
    private Dao discussionGroupDao = null;
    private Dao noticeDao = null;
    private Dao messagesSentDao = null;
    private Dao instantMessagingDao = null;
    
    public Dao getDiscussionGroupDao() throws SQLException{
        if (discussionGroupDao == null) {
            discussionGroupDao = getDao(DiscussionGroupDB.class);
        }
        return discussionGroupDao;
    }
    
    /**
     * Builds the notice Dao once per helper; since the helper is a singleton, every NoticeDB query
     * reuses this Dao.
     */
    public Dao getNoticeDao() throws SQLException{
        if (noticeDao == null) {
            noticeDao = getDao(NoticeDB.class);
        }
        return noticeDao;
    }
    
    public Dao getMessagesSentDao() throws SQLException{
        if (messagesSentDao == null) {
            messagesSentDao = getDao(MessagesSentDB.class);
        }
        return messagesSentDao;
    }
    
    public Dao getInstantMessagingDao() throws SQLException{
        if (instantMessagingDao == null) {
            instantMessagingDao = getDao(InstantMessagingDB.class);
        }
        return instantMessagingDao;
    }

}
