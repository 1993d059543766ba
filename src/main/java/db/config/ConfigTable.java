/*
 * Holds the config table's name and column names and builds its create, delete and drop SQL from
 * the DbConstants fragments.
 */
package db.config;

import db.DbConstants;

public final class ConfigTable {

  /**
   * 数据库表.
   */
  public static final String TABLE_NAME = "config";

  /**
   * 自增长主键.
   */
  public static final String COL_ID = "id";

  /**
   * 配置信息key.
   **/
  public static final String COL_KEY = "key";

  /**
   * 配置信息 value
   **/
  public static final String COL_VALUE = "value";

  /**
   * Any attempt to instantiate throws, so only the static members are ever used.
   */
  public ConfigTable() {
    throw new IllegalStateException("Utility ConfigTable");
  }

  /**
   * 创建数据库表的脚本
   *
   * @return 创建数据库表的脚本
   */
  public static String createTableSql() {
    // Builds "CREATE TABLE IF NOT EXISTS config(id INTEGER PRIMARY KEY AUTOINCREMENT, key text,
    // value text)", which is safe to run again because of IF NOT EXISTS.
    StringBuilder sqlBuilder = new StringBuilder();
    sqlBuilder.append(DbConstants.CREATE_TABLE)
        .append(ConfigTable.TABLE_NAME)
        .append(DbConstants.LEFT_PAREN)
        .append(COL_ID)
        .append(DbConstants.PRIMARY_KEY_SUFFIX)
        .append(DbConstants.COMMA_SEPARATOR)
        .append(COL_KEY)
        .append(" text")
        .append(DbConstants.COMMA_SEPARATOR)
        .append(COL_VALUE)
        .append(" text")
        .append(DbConstants.RIGHT_PAREN);
    return sqlBuilder.toString();
  }

  /**
   * 删除数据库表的脚本.
   *
   * @return 删除数据库表的脚本
   */
  public static String deleteTableSql() {
    StringBuilder sqlBuilder = new StringBuilder();
    sqlBuilder.append(DbConstants.DELETE_TABLE)
        .append(ConfigTable.TABLE_NAME);
    return sqlBuilder.toString();
  }

  /**
   * 删除数据库表的脚本.
   *
   * @return 删除数据库表的脚本
   */
  public static String dropTableSql() {
    StringBuilder sqlBuilder = new StringBuilder();
    sqlBuilder.append(DbConstants.DROP_TABLE)
        .append(ConfigTable.TABLE_NAME);
    return sqlBuilder.toString();
  }
}
