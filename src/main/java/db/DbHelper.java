/*
 * Opens the one SQLite database shared by the config and push-message stores, creating both tables
 * on first open and running the same create scripts again on every upgrade. DAOs reach it through
 * getInstance, so they all share one helper and one connection.
 */
package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.util2.LogUtil;
import db.config.ConfigTable;
import db.push.PushMsgTable;

public class DbHelper extends SQLiteOpenHelper {
  public static DbHelper instance;

  public static final Object lock = new Object();

  public DbHelper(Context context) {
    super(context, DbConstants.DB_NAME, null, DbConstants.DB_VERSION);
  }

  /**
   * 创建数据库表.
   *
   * @param db 数据库实体对象
   */
  private void createTables(SQLiteDatabase db) {
    // A null or closed database is skipped silently, so no table is created and no error is
    // raised.
    if (db == null || !db.isOpen()) {
      return;
    }

    db.execSQL(ConfigTable.createTableSql());
    db.execSQL(PushMsgTable.createTableSql());
  }

  /**
   * The first caller's context builds the helper; later calls return that same helper whatever
   * context they pass.
   */
  public static DbHelper getInstance(Context context) {
    synchronized (lock) {
      if (instance == null) {
        synchronized (lock) {
          instance = new DbHelper(context);
        }
      }
      return instance;
    }
  }

  @Override public void onCreate(SQLiteDatabase db) {
    createTables(db);
  }

  @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    LogUtil.debug("dataBase update oldVersion：%d; newVersion:%d", oldVersion, newVersion);
    try {
      // The create-if-missing scripts run first and leave existing tables unaltered; an upgrade
      // from below version 8 to version 8 or later then adds the recv_date column.
      createTables(db);
      if(oldVersion < 8 && newVersion >= 8){
        db.execSQL(PushMsgTable.alterAddRecvDate());
      }
    } catch (Exception e){
      // Errors are logged and not rethrown, so onUpgrade returns normally and the helper still
      // records newVersion; a step that failed is not run again on a later open.
      LogUtil.errorWithStack(e,"");
    }
  }
}
