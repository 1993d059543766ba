/*
 * Database file name, schema version and SQL fragments that the table classes join into their
 * scripts; raising DB_VERSION makes the open helper run its upgrade path on existing installs.
 */
package db;

/**
 * 数据库属性.
 *
 */
public final class DbConstants {

  /**
   * 数据库名.
   */
  public static final String DB_NAME = "sf_sdk.db";
  /**
   * 数据库版本号.
   */
  public static final int DB_VERSION = 9;

  public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS ";
  public static final String DROP_TABLE = "DROP TABLE IF EXISTS ";
  public static final String DELETE_TABLE = "DELETE TABLE IF EXISTS ";
  /**
   * Appended straight after a column name, so "id" plus this gives "id INTEGER PRIMARY KEY
   * AUTOINCREMENT".
   */
  public static final String PRIMARY_KEY_SUFFIX = " INTEGER PRIMARY KEY AUTOINCREMENT";
  public static final String LEFT_PAREN = "(";
  public static final String RIGHT_PAREN = ")";
  public static final String COMMA_SEPARATOR = ", ";
}
