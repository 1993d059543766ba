package db.push;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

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
        long old = System.currentTimeMillis() - PushMsgDao.EXPIRE_MS - 1000;
        insert(dao, 501L, PushMsgDao.MsgRecord.STATUS_NONE, old);
        insert(dao, 502L, PushMsgDao.MsgRecord.STATUS_PENDING, old);

        assertArrayEquals(new String[]{"502:3"}, dao.pollPendingStatuses());
        assertFalse(dao.markAndCheckApp(501L));
        assertTrue(dao.markAndCheckApp(502L));
    }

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
