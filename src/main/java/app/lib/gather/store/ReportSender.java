/*
 * A SQLite table of pending report batches, one database file per appId. EventDao inserts, and
 * readers take the oldest row with queryNext, then remove it with delete. All database methods are
 * synchronized, so calls from different threads run one at a time.
 */
package app.lib.gather.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.StatFs;

import com.sf.gather.model.QueryModel;

import java.io.File;

/**
 * 待上报批次的数据库：入库、按时间顺序取出、上报后删除
 */
public class ReportSender extends SQLiteOpenHelper {

    public static final String TABLE = "query_model";

    public final Context context;
    public final String appId;
    /**
     * 数据库文件上限（字节），超过时先删最早的批次；0 为不限
     */
    public long maxStorage;
    /**
     * 磁盘剩余空间低于它时不再入库；0 为不限
     */
    public long minFreeSize;
    /**
     * 一批上报的事件条数
     */
    public int batchSize = 50;

    public ReportSender(Context context, String appId) {
        // The file name carries the appId, and the schema version is 1.
        super(context.getApplicationContext(), "sf_gather_" + appId + ".db", null, 1);
        this.context = context.getApplicationContext();
        this.appId = appId;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is AUTOINCREMENT, so ids only ever grow, and the lowest _id is always the oldest
        // row.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, app_id TEXT,"
                + " create_time INTEGER, body TEXT, header TEXT, from_time INTEGER, to_time INTEGER,"
                + " count INTEGER, type INTEGER)");
    }

    /**
     * Empty at version 1, so nothing is migrated.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * @return 是否入库（空间不足时丢弃）
     */
    public synchronized boolean insert(QueryModel model) {
        // The free-space check needs the database's directory to exist. Before the first open it
        // may not, and then the check is skipped.
        File dbFile = context.getDatabasePath(getDatabaseName());
        if (minFreeSize > 0 && dbFile.getParentFile() != null && dbFile.getParentFile().exists()
                && new StatFs(dbFile.getParent()).getAvailableBytes() < minFreeSize) {
            return false;
        }
        SQLiteDatabase db = getWritableDatabase();
        // When the file is over the limit, only the single row with the lowest _id is deleted, one
        // per insert.
        if (maxStorage > 0 && dbFile.length() > maxStorage) {
            db.execSQL("DELETE FROM " + TABLE + " WHERE _id = (SELECT MIN(_id) FROM " + TABLE + ")");
        }
        ContentValues values = new ContentValues();
        values.put("app_id", model.appId);
        values.put("create_time", model.createTime);
        values.put("body", model.body);
        values.put("header", model.header);
        values.put("from_time", model.fromTime);
        values.put("to_time", model.toTime);
        values.put("count", model.count);
        values.put("type", model.type);
        // SQLiteDatabase.insert returns -1 on failure. The id is stored on the model either way,
        // so the caller can tell from it.
        model.id = db.insert(TABLE, null, values);
        return model.id != -1;
    }

    /**
     * 最早入库的一批，没有时为 null
     */
    public synchronized QueryModel queryNext(String appId) {
        // With ascending _id and a limit of "1", this returns only the oldest row for appId.
        // try-with-resources closes the cursor on every path.
        try (Cursor c = getReadableDatabase().query(TABLE, null, "app_id = ?", new String[]{appId},
                null, null, "_id ASC", "1")) {
            if (!c.moveToFirst()) {
                return null;
            }
            QueryModel model = new QueryModel(c.getString(c.getColumnIndexOrThrow("app_id")),
                    c.getLong(c.getColumnIndexOrThrow("create_time")),
                    c.getString(c.getColumnIndexOrThrow("body")),
                    c.getString(c.getColumnIndexOrThrow("header")),
                    c.getLong(c.getColumnIndexOrThrow("from_time")),
                    c.getLong(c.getColumnIndexOrThrow("to_time")),
                    c.getInt(c.getColumnIndexOrThrow("count")),
                    c.getInt(c.getColumnIndexOrThrow("type")));
            model.id = c.getLong(c.getColumnIndexOrThrow("_id"));
            return model;
        }
    }

    /**
     * Deleting an id that no longer exists changes nothing.
     */
    public synchronized void delete(long id) {
        getWritableDatabase().delete(TABLE, "_id = ?", new String[]{Long.toString(id)});
    }

    public void setMaxStorage(long maxStorage) {
        this.maxStorage = maxStorage;
    }

    public void setMinFreeSize(long minFreeSize) {
        this.minFreeSize = minFreeSize;
    }

    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }
}
