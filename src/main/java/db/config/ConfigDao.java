/*
 * Stores string key/value settings in the config table through the shared DbHelper. saveConfig
 * looks the key up first, then inserts, updates the value in place, or, when the key has several
 * rows, deletes them all and inserts one fresh row; getValue reads the first matching row. The
 * four row helpers each take the writable database from the helper singleton, act on tableName and
 * let exceptions through, and queryRows returns an open cursor that the caller closes. The private
 * methods log their errors and return false, null or empty results instead of throwing.
 */
package db.config;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.sf.db.config.ConfigDataBean;

import app.util2.LogUtil;
import db.DbHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置信息表
 *
 */

 public class ConfigDao {

  /**
   * Set lazily by getInstance without any lock; the public constructor can still create separate
   * instances.
   */
  public static ConfigDao instance;

  public Context context;

  public String tableName = ConfigTable.TABLE_NAME;

  public ConfigDao(Context context) {
    // Keeps the application context so that the DAO does not hold on to a shorter-lived context.
    this.context = context.getApplicationContext();
  }

  /**
   * 保存数据（存在则更新）
   */
  public boolean saveConfig(ConfigDataBean config) {
    List<ConfigDataBean> records = queryByKey(config.getKey());
    // A null list means the lookup failed; it is handled like a missing key and leads to an
    // insert.
    if (records == null || records.isEmpty()){
      return insertConfig(config);
    }
    // Exactly one row: only its value column is rewritten, and the row is matched by key.
    if (records.size() == 1){
      return updateValue(config);
    }
    // Two or more rows: every row for the key is deleted here (the result is ignored) and one new
    // row is inserted, so three duplicates become one row.
    hasKey(config.getKey());
    return insertConfig(config);
  }

  //根据KEY来查询结果
  private List<ConfigDataBean> queryByKey(String key){

    List<ConfigDataBean> list = null;
    Cursor cursor = null;
    try {
      // The key is passed as a bound argument, not spliced into the SQL text.
      cursor = queryRows(null,ConfigTable.COL_KEY + " =? ",new String[]{key},null);
      list = parseCursor(cursor);
    } catch (Exception e) {
      LogUtil.errorWithStack(e,"");
    } finally {
      if (cursor != null){
        cursor.close();
      }
    }
    return list;
  }

  public static ConfigDao getInstance(Context context) {
    if (instance == null) {
      instance = new ConfigDao(context.getApplicationContext());
    }
    return instance;
  }

  //从查询到的数据库游标中将数据解析出来
  private List<ConfigDataBean> parseCursor(Cursor cursor) {
    // Never returns null; on a read error the rows parsed so far are kept. The cursor is closed
    // here, so the callers' own close calls act on a cursor that is already closed.
    List<ConfigDataBean> beanList = new ArrayList<>();
    try {
      if (cursor != null) {
        while (cursor.moveToNext()) {
          ConfigDataBean bean = new ConfigDataBean();

          // A null projection selects all columns, so the id, key and value indexes are found by
          // name.
          int idIndex = cursor.getColumnIndex(ConfigTable.COL_ID);
          // 记录ID
          int id = cursor.getInt(idIndex);
          bean.setId(id);

          int keyIndex = cursor.getColumnIndex(ConfigTable.COL_KEY);
          //配置信息key
          String key = cursor.getString(keyIndex);
          bean.setKey(key);

          int valueIndex = cursor.getColumnIndex(ConfigTable.COL_VALUE);
          //配置信息value
          String value = cursor.getString(valueIndex);
          bean.setValue(value);

          beanList.add(bean);
        }
      }
    } catch (Exception e) {
      LogUtil.errorWithStack(e,"");
    } finally {
      if (cursor != null){
        cursor.close();
      }
    }
    return beanList;
  }

  private boolean updateValue(ConfigDataBean config) {
    // Stays -1 when the update throws, which makes the method return false.
    int changeRows = -1;
    try {
      ContentValues value = new ContentValues();
      value.put(ConfigTable.COL_VALUE,config.getValue());

      changeRows = updateRows(value,ConfigTable.COL_KEY + "=? ",new String[]{config.getKey()});
    } catch (Exception e){
      LogUtil.errorWithStack(e,"");
    }
    // Every row with the key is updated; true when at least one row changed.
    return changeRows > 0;
  }

  private boolean insertConfig(ConfigDataBean config) {
    // 插入结果
    long row;
    boolean saved = false;
    try {
      ContentValues value = new ContentValues();

      // 配置文件key
      value.put(ConfigTable.COL_KEY, config.getKey());

      // 配置文件value
      value.put(ConfigTable.COL_VALUE, config.getValue());

      row = insertRow(value);
      // SQLiteDatabase.insert returns the new row id, or -1 on failure, so a positive id means the
      // row was stored.
      saved = row > 0;
    } catch (Exception e) {
      LogUtil.errorWithStack(e,"");
    }
    return saved;
  }

  private boolean hasKey(String key) {
    boolean hasKey = true;
    int row = 0;
    try {
      // Deletes all rows whose key matches; true only when at least one row was removed, false
      // when none was removed or the delete failed.
      row = deleteRows(ConfigTable.COL_KEY +"=? ",new String[]{key});
    } catch (Exception e) {
      LogUtil.errorWithStack(e,"");
    }
    if (row <= 0) {
      hasKey = false;
    }
    return hasKey;
  }


  /**
   * The row helpers have no catch of their own; the callers in this class wrap them in try blocks.
   */
  public long insertRow(ContentValues values) {
    DbHelper dbHelper = DbHelper.getInstance(context);
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    return db.insert(tableName, null, values);
  }

  public int deleteRows(String selection, String[] selectionArgs) {
    DbHelper dbHelper = DbHelper.getInstance(context);
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    return db.delete(tableName, selection, selectionArgs);
  }

  public int updateRows(ContentValues values, String selection,
      String[] selectionArgs) {
    DbHelper dbHelper = DbHelper.getInstance(context);
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    return db.update(tableName, values, selection, selectionArgs);
  }

  /**
   * The returned cursor stays open; the caller must close it.
   */
  public Cursor queryRows(String[] projection, String selection,
      String[] selectionArgs, String sortOrder) {
    Cursor cursor;
    SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
    queryBuilder.setTables(tableName);
    DbHelper dbHelper = DbHelper.getInstance(context);
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    cursor =
        queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
    return cursor;
  }

  public String getValue(String key) {
    // The empty string is returned when the key is absent or when the query fails.
    String value = "";
    Cursor cursor = null;
    List<ConfigDataBean> list;
    try {
      cursor =
          queryRows(null, ConfigTable.COL_KEY + " =? ", new String[] { key }, null);
      list = parseCursor(cursor);
    if (list.isEmpty()) {
        return value;
      }
      // With duplicate keys the first row returned wins; no sort order is given.
      ConfigDataBean config = list.get(0);
      value = config.getValue();
    } catch (Exception e) {
      LogUtil.errorWithStack(e,"");
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return value;
  }

}
