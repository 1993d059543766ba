/*
 * Records pushed message ids per channel in the msg_status table and reports their confirmation
 * state. Callers insert or update one row per message, check whether a message id already has an
 * app or non-app row, and call pollPendingStatuses from time to time. At most once every 10
 * seconds, that call turns up to 350 pending rows into "messageId:status" strings, then deletes
 * rows older than two days and unconfirmed rows older than two minutes. Every query, update and
 * delete is limited to the channelId field. lastCleanupTime is shared between the poll and
 * markAndCheckApp.
 */
package db.push;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import app.util2.LogUtil;
import db.DbHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息确认与拉取管理
 */

public class PushMsgDao {
  public static PushMsgDao instance;
  public Context context;
  /**
   * Limits every read, update and delete; after setChannelId, later calls act on that channel's
   * rows.
   */
  public String channelId;
  public String tableName = PushMsgTable.TABLE_NAME;
  /**
   * Placed between column names: "a" + EQ_AND + "b=?" gives "a=? and b=?".
   */
  public String EQ_AND = "=? and ";
  /**
   * Appended to "id" as the sort order, giving "id ASC limit 1", so each probe fetches at most the
   * oldest matching row.
   */
  public String ORDER_LIMIT_ONE = " ASC limit 1";
  public String AND = " and ";
  public static final int BATCH_LIMIT = 350;
  public static final int FLAG_YES = 1;
  public static final int FLAG_NO = 0;
  /**
   * 120000 ms is 2 minutes; unconfirmed rows received earlier than that are purged.
   */
  public static final long EXPIRE_MS = 120000L;
  /**
   * 172800000 ms is 2 days (48 × 3600000); any row received earlier than that is purged.
   */
  public static final long EXPIRE_2D_MS = 172800000L;
  /**
   * Epoch milliseconds of the last poll run or markAndCheckApp call; it starts at 0, so the first
   * poll always runs.
   */
  public long lastCleanupTime;


  public PushMsgDao(Context context, String channelId) {
    this.context = context;
     this.channelId = channelId;
  }

  /**
   * Row model: isApp holds FLAG_YES or FLAG_NO, and isConfirm holds one of the STATUS values;
   * STATUS_REPORTED has the same value as STATUS_DONE.
   */
  public static final class MsgRecord {
    public long messageId;

    public int isApp;

    public int isConfirm;
    public static final int STATUS_NONE = 0;
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_DONE = 2;
    public static final int STATUS_RETRY = 3;
    public static final int STATUS_REPORTED = 2;

    public boolean isApp() {
      return isApp == FLAG_YES;
    }

    public void setApp(boolean app) {
      isApp = app ? FLAG_YES : FLAG_NO;
    }

    public long getMessageId() {
      return messageId;
    }

    public void setMessageId(long messageId) {
      this.messageId = messageId;
    }

    public int getIsConfirm() {

      return isConfirm;
    }

    public void setConfirm(int isConfirm) {
      this.isConfirm = isConfirm;
    }
  }

  /**
   * Each helper gets the writable database from the DbHelper singleton and has no catch of its
   * own, so errors reach the caller.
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
   * The cursor is returned open; parseRecords closes it.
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

  /**
   * Reads only the message id, is_app and is_confirm of each row; returns an empty list for a null
   * cursor and closes the cursor itself.
   */
  private List<MsgRecord> parseRecords(Cursor cursor) {
    List<MsgRecord> records = new ArrayList<>();
    try {
      if (cursor != null) {
        while (cursor.moveToNext()) {
          MsgRecord record = new MsgRecord();

          // 消息 ID
          int idIndex = cursor.getColumnIndex(PushMsgTable.COL_MESSAGE_ID);
          record.setMessageId(cursor.getLong(idIndex));

          // 是否为应用消息
          int flagIndex = cursor.getColumnIndex(PushMsgTable.COL_IS_APP);
          record.isApp = cursor.getInt(flagIndex);

          // 是否已确认
          int ackIndex = cursor.getColumnIndex(PushMsgTable.COL_IS_CONFIRM);
          record.setConfirm(cursor.getInt(ackIndex));
          records.add(record);
        }
      }
    } catch (Exception e) {
      LogUtil.errorWithStack(e,"");
    } finally {
      if(cursor != null){
        cursor.close();
      }
    }
    return records;
  }

  /**
   * Selects this channel's rows with is_confirm 1, oldest id first, and at most 350 of them; there
   * is no catch, so a database error reaches the caller of pollPendingStatuses.
   */
  public List<MsgRecord> queryPending() {
    Cursor cursor = null;
    try {
      // 查询所有未确认的消息 ID（有创建时间从旧到新排序，最多查询 350条）
      String where =
          PushMsgTable.COL_IS_CONFIRM + EQ_AND + PushMsgTable.COL_CHANNEL_ID + "=?";
      String[] whereArgs = new String[]{Integer.toString(MsgRecord.STATUS_PENDING), channelId + ""};
      // The LIMIT clause is carried in the ORDER BY text, because queryRows passes no separate
      // limit.
      String orderBy = PushMsgTable.COL_ID + " ASC limit " + BATCH_LIMIT;
      cursor = queryRows(null, where, whereArgs, orderBy);
      return parseRecords(cursor);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  // 插入一条消息
  public long insertRecord(long messageId, boolean isApp, int isConfirm) {
    MsgRecord record = new MsgRecord();
    record.setMessageId(messageId);
    record.setApp(isApp);
    record.setConfirm(isConfirm);

    ContentValues values = new ContentValues();
    values.put(PushMsgTable.COL_MESSAGE_ID, record.getMessageId());
    values.put(PushMsgTable.COL_CHANNEL_ID, channelId);
    values.put(PushMsgTable.COL_IS_APP, record.isApp);
    values.put(PushMsgTable.COL_IS_CONFIRM, record.isConfirm);
    values.put(PushMsgTable.COL_RECV_DATE, System.currentTimeMillis());
    return insertRow(values);
  }


  // 更新消息的应用层确认状态
  public void updateStatus(long messageId, boolean isApp, int isConfirm) {
    MsgRecord record = new MsgRecord();
    record.setMessageId(messageId);
    record.setApp(isApp);
    record.setConfirm(isConfirm);
    try {
      ContentValues values = new ContentValues();
      values.put(PushMsgTable.COL_MESSAGE_ID, record.messageId);
      values.put(PushMsgTable.COL_CHANNEL_ID, channelId);
      values.put(PushMsgTable.COL_IS_APP, record.isApp);
      values.put(PushMsgTable.COL_IS_CONFIRM, record.isConfirm);

      String where = PushMsgTable.COL_MESSAGE_ID + EQ_AND
          + PushMsgTable.COL_CHANNEL_ID + "=?";
      String[] whereArgs = new String[]{Long.toString(record.messageId), channelId + ""};
      updateRows(values, where, whereArgs);
    } catch (Exception e) {
      LogUtil.errorWithStack(e,"");
    }
  }

    /**
     * Does the work only when more than 10000 ms have passed since lastCleanupTime and otherwise
     * returns null; e.g. with lastCleanupTime 1000, now 9000 returns null and now 12000 runs.
     */
    public  String[] pollPendingStatuses(){
    long now = System.currentTimeMillis();
    String[] uploadMessageIds = null;
    if (now - lastCleanupTime > 10000L){
      // Statuses are collected before the purges, so rows about to expire are still reported in
      // this round.
      uploadMessageIds = collectPendingStatuses();
      purgeOld();
      purgeUnconfirmed();

      // Read after the purges, so the time they take does not shorten the next 10-second interval.
      lastCleanupTime = System.currentTimeMillis();
    }
    return uploadMessageIds;
  }

  private String[] collectPendingStatuses() {
    String [] uploadMessageIds = null;
    List<MsgRecord> pendingList = queryPending();
    // The result stays null when no pending rows exist; otherwise it has one slot per row.
    if(!pendingList.isEmpty() && pendingList != null && !pendingList.isEmpty()) {
      uploadMessageIds = new String[pendingList.size()];
      for (int i = 0; i < uploadMessageIds.length; i++) {
        MsgRecord record = pendingList.get(i);
        // An app row with id 42 becomes "42:3" and a non-app row "42:2"; a row whose is_confirm is
        // 2 leaves its slot null.
        if (record.getIsConfirm() != MsgRecord.STATUS_DONE) {
          if (record.isApp()) {
            uploadMessageIds[i] = record.getMessageId() + ":" + MsgRecord.STATUS_RETRY;
          } else {
            uploadMessageIds[i] = record.getMessageId() + ":" + MsgRecord.STATUS_DONE;
          }
        }
      }
      pendingList.clear();
    }
    return uploadMessageIds;
  }

  private void purgeOld() {
    // Deletes only after a single-row probe finds at least one row older than two days.
    if (hasOldRecords()) {
      deleteExpired();
    }
  }

  // 清理指定时间段未确认的消息 ID
  public long purgeUnconfirmed() {
    long delNum = 0;
    if (hasUnconfirmed()) {
      delNum = deleteUnconfirmedExpired();
    }
    return delNum;
  }

  /**
   * Deletes this channel's rows with is_confirm 0 received before now minus 2 minutes; e.g. now
   * 1000000 gives a cutoff of 880000. Returns -1 on error.
   */
  private long deleteUnconfirmedExpired() {
    int delNum;
    try {
      long timestamp = System.currentTimeMillis() - EXPIRE_MS;
      String where =
          PushMsgTable.COL_RECV_DATE + "<?" + AND
              + PushMsgTable.COL_CHANNEL_ID + "=?" + AND
              + PushMsgTable.COL_IS_CONFIRM + "=?";
      String[] whereArgs =
          new String[]{Long.toString(timestamp), channelId + "", Integer.toString(MsgRecord.STATUS_NONE) };
      delNum = deleteRows(where, whereArgs);
    } catch (Exception e) {
      LogUtil.errorWithStack(e,"");
      return -1;
    }
    return delNum;
  }

  // 清理存在超过一定时间的消息 ID
  public long deleteExpired() {
    int delNum;
    try {
      long timestamp = System.currentTimeMillis() - EXPIRE_2D_MS;
      String where =
          PushMsgTable.COL_RECV_DATE + "<?" + AND
          + PushMsgTable.COL_CHANNEL_ID + "=?";
      String[] whereArgs =
          new String[]{Long.toString(timestamp), channelId + ""};
      delNum = deleteRows(where, whereArgs);
    } catch (Exception e) {
      LogUtil.errorWithStack(e,"");
      return -1;
    }
    return delNum;
  }

  // 是否存在超过一定时间的数据
  private boolean hasOldRecords() {
    Cursor cursor = null;
    try {
      long timestamp = System.currentTimeMillis() - EXPIRE_2D_MS;
      String where = PushMsgTable.COL_RECV_DATE + "<? and "  + PushMsgTable.COL_CHANNEL_ID + "=?";
      String[] whereArgs = new String[]{Long.toString(timestamp), ""+channelId};
      String orderBy = PushMsgTable.COL_ID + ORDER_LIMIT_ONE;
      cursor = queryRows(null, where, whereArgs, orderBy);
      List<MsgRecord> records = parseRecords(cursor);
      return !records.isEmpty();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  // 是否存在超时未确认的数据
  private boolean hasUnconfirmed() {
    Cursor cursor = null;
    try {
      long timestamp = System.currentTimeMillis() - EXPIRE_MS;
      String where =
          PushMsgTable.COL_IS_CONFIRM + EQ_AND + PushMsgTable.COL_CHANNEL_ID + EQ_AND + PushMsgTable.COL_RECV_DATE + "<?";
      String[] whereArgs = new String[]{
          Integer.toString(MsgRecord.STATUS_NONE), ""+channelId, Long.toString(timestamp)};
      String orderBy = PushMsgTable.COL_ID + ORDER_LIMIT_ONE;
      cursor = queryRows(null, where, whereArgs, orderBy);
      List<MsgRecord> records = parseRecords(cursor);
      return !records.isEmpty();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  // 判断应用层是否已经确认过消息
  public boolean hasUnconfirmedApp(long messageId) {
    Cursor cursor = null;
    try {
      String where =
          PushMsgTable.COL_MESSAGE_ID + EQ_AND
              + PushMsgTable.COL_CHANNEL_ID + EQ_AND
              + PushMsgTable.COL_IS_APP + EQ_AND
              + PushMsgTable.COL_IS_CONFIRM + "!=?";
      String[] whereArgs =
          new String[]{Long.toString(messageId), channelId, Integer.toString(FLAG_YES), Integer.toString(MsgRecord.STATUS_NONE)};
      String orderBy = PushMsgTable.COL_ID + ORDER_LIMIT_ONE;
      cursor = queryRows(null, where, whereArgs, orderBy);
      List<MsgRecord> records = parseRecords(cursor);
      return !records.isEmpty();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  // 判断是否发现了非应用层消息
  public boolean hasNonAppMessage(long messageId) {
    Cursor cursor = null;
    try {
      String where = PushMsgTable.COL_MESSAGE_ID + EQ_AND
          + PushMsgTable.COL_CHANNEL_ID + EQ_AND
          + PushMsgTable.COL_IS_APP + "=?";
      String[] whereArgs = new String[]{Long.toString(messageId), channelId + "", Long.toString(FLAG_NO)};
      String orderBy = PushMsgTable.COL_ID + ORDER_LIMIT_ONE;
      cursor = queryRows(null, where, whereArgs, orderBy);
      List<MsgRecord> records = parseRecords(cursor);
      return !records.isEmpty();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  // 判断是否存在应用层消息
  public boolean markAndCheckApp(long messageId) {
    Cursor cursor = null;
    this.lastCleanupTime = System.currentTimeMillis();
    try {
      String where =
          PushMsgTable.COL_MESSAGE_ID + EQ_AND
              + PushMsgTable.COL_CHANNEL_ID + EQ_AND
              + PushMsgTable.COL_IS_APP + "=?";
      String[] whereArgs = new String[]{Long.toString(messageId), channelId +"", Integer.toString(FLAG_YES)};
      String orderBy = PushMsgTable.COL_ID + ORDER_LIMIT_ONE;
      cursor = queryRows(null, where, whereArgs, orderBy);
      List<MsgRecord> records = parseRecords(cursor);
      return !records.isEmpty();
    } finally {
      if (cursor != null) {
          cursor.close();
      }
    }
  }

  public String getChannelId() {
    return channelId;
  }

  public void setChannelId(String channelId) {
    this.channelId = channelId;
  }
}
