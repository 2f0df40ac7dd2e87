/*
 * Hands out connections from a c3p0 pool wrapped around a read-only SQLite database at
 * conf/dass.sql, creating the pool on first use; getConnection logs an SQLException and returns
 * null instead of throwing it.
 */
package com.bellerel.desktop.config2;

import com.mchange.v2.c3p0.DataSources;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.sqlite.SQLiteConfig;
import org.sqlite.SQLiteDataSource;

public class SqliteConnections {
  private static Logger logger = LoggerFactory.getLogger(SqliteConnections.class);

  private static DataSource dataSource = null;

  public static Connection getConnection() throws java.sql.SQLException {
    if (dataSource == null) {
      createDataSource();
    }
    try {
      return dataSource.getConnection();
    } catch (SQLException ex) {
      logger.error("Exception", ex);
      return null;
    }
  }

  /**
   * Every call builds a new pool and replaces the stored one; journaling and synchronous writes
   * are switched off alongside read-only mode.
   */
  public static DataSource createDataSource() throws java.sql.SQLException {
    SQLiteConfig config = new SQLiteConfig();
    config.setReadOnly(true);
    config.setPageSize(4096);
    config.setCacheSize(2000);
    config.setSynchronous(SQLiteConfig.SynchronousMode.OFF);
    config.setJournalMode(SQLiteConfig.JournalMode.OFF);
    SQLiteDataSource unpooled = new SQLiteDataSource(config);
    unpooled.setUrl("jdbc:sqlite:conf/dass.sql");
    dataSource = DataSources.pooledDataSource(unpooled);
    return dataSource;
  }
}
