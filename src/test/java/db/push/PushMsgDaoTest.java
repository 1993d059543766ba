/*
 * Tests PushMsgDao's periodic sweep and its database upgrade. Rows are written straight into the
 * table through insertRow with a chosen confirm status and receive date, so the sweep's age rule
 * can be hit without waiting. pollPendingStatuses runs the sweep and returns what must be resent,
 * and markAndCheckApp then shows which rows survived it. The upgrade test first leaves a version 7
 * file on disk, so the DAO's first open has to migrate it.
 */
package db.push;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import db.DbConstants;
import db.DbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The heartbeat sweep: a message the app confirmed but the server did not ack is sent again as
 * "id:3"; a message handed to the app and never confirmed for over two minutes is forgotten, so a
 * resend reaches the app again.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMsgDaoTest {

    @Test
    public void sweepResendsAppConfirmedAndForgetsStaleUnconfirmed() {
        PushMsgDao dao = new PushMsgDao(RuntimeEnvironment.getApplication(), "ch-sweep");
        // EXPIRE_MS plus one second in the past, so both rows are already past the two-minute
        // limit when the sweep runs.
        long old = System.currentTimeMillis() - PushMsgDao.EXPIRE_MS - 1000;
        insert(dao, 501L, PushMsgDao.MsgRecord.STATUS_NONE, old);
        insert(dao, 502L, PushMsgDao.MsgRecord.STATUS_PENDING, old);

        // Only 502, the STATUS_PENDING row, comes back as "502:3"; 501 with STATUS_NONE is not
        // resent.
        assertArrayEquals(new String[]{"502:3"}, dao.pollPendingStatuses());
        // The sweep dropped 501, so it reads false; 502 is still on record and reads true.
        assertFalse(dao.markAndCheckApp(501L));
        assertTrue(dao.markAndCheckApp(502L));
    }

    @Test
    public void messagesAreKeptAfterAnUpgradeFromVersionSeven() {
        // A version 7 database: the message table has no receive date yet.
        Context context = RuntimeEnvironment.getApplication();
        // Writes the old schema straight into the file DbHelper uses, without the receive date
        // column.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(DbConstants.DB_NAME), null);
        old.execSQL("CREATE TABLE msg_status (id INTEGER PRIMARY KEY AUTOINCREMENT, messageId text, channelId text,"
                + " is_app number, is_confirm number)");
        old.setVersion(7);
        old.close();
        // Clears the cached helper so the DAO below opens the file afresh and runs the upgrade
        // from version 7.
        DbHelper.instance = null;

        PushMsgDao dao = new PushMsgDao(context, "ch-upgrade");
        // This insert sets COL_RECV_DATE, so it can only land if the upgrade added that column.
        insert(dao, 601L, PushMsgDao.MsgRecord.STATUS_PENDING, System.currentTimeMillis() - PushMsgDao.EXPIRE_MS - 1000);
        assertArrayEquals(new String[]{"601:3"}, dao.pollPendingStatuses());
    }

    /**
     * Every row is marked as handed to the app and carries the DAO's own channel, so the sweep for
     * that channel sees it.
     */
    private static void insert(PushMsgDao dao, long messageId, int isConfirm, long recvDate) {
        ContentValues values = new ContentValues();
        values.put(PushMsgTable.COL_MESSAGE_ID, messageId);
        values.put(PushMsgTable.COL_CHANNEL_ID, dao.getChannelId());
        values.put(PushMsgTable.COL_IS_APP, 1);
        values.put(PushMsgTable.COL_IS_CONFIRM, isConfirm);
        values.put(PushMsgTable.COL_RECV_DATE, recvDate);
        dao.insertRow(values);
    }
}
