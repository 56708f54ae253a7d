/*
 * Opens the contact.db SQLite file through ORMLite, creating the ContactDB and ContactNoticeDB
 * tables when the file is first made. One instance is shared through getInstance, and
 * getContactDao caches its Dao on that instance.
 */
package zj.health.zyyy.doctor.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import zj.health.zyyy.doctor.db.ContactDB;
import zj.health.zyyy.doctor.db.ContactNoticeDB;

public class ContacOpenDataBasetHelper extends OrmLiteSqliteOpenHelper {

    public ContacOpenDataBasetHelper(Context context) {
        // Schema version 2 of contact.db; onUpgrade runs when this number is higher than the
        // version stored in the file.
        super(context, "contact.db", null, 2);
    }

    private static ContacOpenDataBasetHelper instance = null;
    private static final Object lock = new Object();
    
    /**
     * The lock makes the null check and creation atomic, so concurrent callers get one helper;
     * only the first caller's Context is used.
     */
    public static ContacOpenDataBasetHelper getInstance(Context context) {
        
        synchronized (lock) {
            if (instance == null) {
                instance = new ContacOpenDataBasetHelper(context);
            }
        }
        
        return instance;
    }
    
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // If this call throws, the catch skips the ContactNoticeDB table as well.
            TableUtils.createTable(connectionSource, ContactDB.class);
            TableUtils.createTable(connectionSource, ContactNoticeDB.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database,
            ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }
    
    private Dao contactDao = null;
    private Dao contactNoticeDao = null;
    
    public Dao getContactDao() throws SQLException {
        if (contactDao == null) {
            contactDao = getDao(ContactDB.class);
        }
        return contactDao;
    }

}
