/*
 * Defines the msg_status table, which tracks pushed message ids per channel with an app flag, a
 * confirm state and a receive timestamp, and builds its create, alter, delete and drop SQL.
 * DbHelper runs createTableSql on create and on every upgrade, and runs alterAddRecvDate when the
 * old version is below 8.
 */
package db.push;

import db.DbConstants;

// 应用内消息数据库操作类
public class PushMsgTable {

  public static final String TABLE_NAME = "msg_status";
  public static final String COL_ID = "id";
  public static final String COL_RECV_DATE = "recv_date";

  public static final String COL_CHANNEL_ID = "channelId";

  public static final String COL_MESSAGE_ID = "messageId";

  public static final String COL_IS_CONFIRM = "is_confirm";

  public static final String COL_IS_APP = "is_app";

  public PushMsgTable() {
    throw new IllegalStateException("PushMsgTable class");
  }

  public static String createTableSql() {
    StringBuilder sqlBuilder = new StringBuilder();

    // The default is the clock value at the moment this string is built, written as a literal.
    // Rows inserted without recv_date therefore get that fixed time, not their own insert time;
    // insertRecord always sets the value itself.
    String recvTime = COL_RECV_DATE + "  INTEGER DEFAULT " + System.currentTimeMillis();
    String fields = COL_ID + DbConstants.PRIMARY_KEY_SUFFIX +
        DbConstants.COMMA_SEPARATOR +
        COL_MESSAGE_ID + " text" +
        DbConstants.COMMA_SEPARATOR +
        COL_CHANNEL_ID + " text" +
        DbConstants.COMMA_SEPARATOR +
        COL_IS_APP + " number" +
        DbConstants.COMMA_SEPARATOR +
        COL_IS_CONFIRM + " number" +
        DbConstants.COMMA_SEPARATOR +
        recvTime;

    sqlBuilder.append(DbConstants.CREATE_TABLE)
        .append(TABLE_NAME)
        .append(DbConstants.LEFT_PAREN)
        .append(fields)
        .append(DbConstants.RIGHT_PAREN);
    return sqlBuilder.toString();
  }

  public static String deleteTableSql() {
    StringBuilder sqlBuilder = new StringBuilder();
    sqlBuilder.append(DbConstants.DELETE_TABLE)
        .append(TABLE_NAME);
    return sqlBuilder.toString();
  }

  public static String alterAddRecvDate(){
    StringBuilder sqlBuilder = new StringBuilder();
    sqlBuilder.append("ALTER TABLE ")
        .append(TABLE_NAME)
        .append(" ADD ")
        .append(COL_RECV_DATE)
        .append(" INTEGER DEFAULT ")
        .append(System.currentTimeMillis());
    return sqlBuilder.toString();
  }

  public static String dropTableSql() {
    StringBuilder sqlBuilder = new StringBuilder();
    sqlBuilder.append(DbConstants.DROP_TABLE)
        .append(TABLE_NAME);
    return sqlBuilder.toString();
  }
}
