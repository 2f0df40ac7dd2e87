/*
 * Keeps one shared c3p0 pool of database connections built from the remote properties, plus a
 * background check that keeps the application's connection flag current. getConnection and
 * getDataSource create the pool lazily; getDataSource loads the settings, applies mostly fixed
 * pool values and starts a timer that runs SELECT 1 through the pool every 30 seconds. A failed
 * check calls resetDataSource. That method probes the database with a direct DriverManager
 * connection and swaps in a fresh pool only when the database answers and no connection is checked
 * out. All settings live in static fields filled by loadSettings, so it must run before any pool
 * is configured.
 */
package com.bellerel.desktop.config2;

import com.mchange.v2.c3p0.ComboPooledDataSource;

import java.beans.PropertyVetoException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.dbutils.DbUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConnectionPool {
  private static final Logger logger = LoggerFactory.getLogger(ConnectionPool.class);
  private static AppContext appConfig = AppContext.getInstance();
  private static String driverClass;
  private static String jdbcUrl;
  private static String username;
  private static String password;
  private static int initialPoolSize;
  private static int minPoolSize;
  private static int acquireIncrement;
  private static int maxPoolSize;
  private static int maxIdleTime;
  private static int acquireRetryAttempts;
  private static int acquireRetryDelay;
  private static int unreturnedConnectionTimeout;
  private static boolean debugUnreturnedConnectionStackTraces;
  private static int numHelperThreads;
  private static int timeout;
  /**
   * Starts at 10 and keeps its current value when the maxConnectionAge property is absent; only
   * configureDataSource passes it to a pool, while applyDefaultSettings uses a fixed 30.
   */
  private static int maxConnectionAge = 10;

  /**
   * The single shared pool; volatile so the unsynchronized null check in getConnection sees a pool
   * published by the synchronized getDataSource or resetDataSource.
   */
  private static volatile ComboPooledDataSource dataSource = null;

  static int retryCount = 0;

  /**
   * Builds the pool on first use, then checks a connection out of it; on SQLException the trace is
   * printed and null is returned, so callers must handle a null connection.
   */
  public static Connection getConnection() {
    if (dataSource == null) {
      getDataSource();
    }
    try {
      return dataSource.getConnection();
    } catch (SQLException ex) {
      ex.printStackTrace();
      return null;
    }
  }

  /**
   * Synchronized on the class like getDataSource, so a rebuild and a first creation cannot run at
   * the same time; it is reached from the timer task after a failed check.
   */
  private static synchronized void resetDataSource() {
    try {
      if (isDataSourceAlive()) {// Reset and try again if the database up
        // A pool with connections in use is not replaced under its callers.
        if (dataSource != null && dataSource.getNumBusyConnections() > 0) return;
        // The old pool is closed before its replacement is created, releasing its connections; the
        // new pool gets the settings that isDataSourceAlive has just reloaded.
        if (dataSource != null) dataSource.close();// Close previous dataSource
        dataSource = new ComboPooledDataSource();
        if (dataSource != null) {
          applyDefaultSettings();
          appConfig.setDbConnection(true);
        }
      } else appConfig.setDbConnection(false);
    } catch (PropertyVetoException | ClassNotFoundException | IOException | SQLException e) {
      // Any failure while probing or configuring clears the connection flag, and whatever pool is
      // in the field at that point stays there.
      e.printStackTrace();
      appConfig.setDbConnection(false);
    }
  }

  /**
   * Reloads the settings on every call, loads the driver class and opens, then immediately closes,
   * one unpooled connection; false means DriverManager threw SQLException, while a missing driver
   * class or an IOException from loading settings is thrown instead.
   */
  public static boolean isDataSourceAlive() throws IOException, ClassNotFoundException {
    loadSettings();
    // Load the JDBC driver
    Class.forName(driverClass);
    // Consult the database
    try (Connection connection = DriverManager.getConnection(jdbcUrl, username, password)) {
    } catch (SQLException e) {
      return false;
    }
    return true;
  }

  /**
   * Returns the existing pool, or creates, configures and starts monitoring a new one; the timer
   * is started only on the creating path, so later calls add no further timers.
   */
  public static synchronized ComboPooledDataSource getDataSource() {
    if (dataSource == null) {
      dataSource = new ComboPooledDataSource();
      try {
        // Load settings from remote.properties
        loadSettings();
        applyDefaultSettings();
        // The first check runs 2000 ms after creation and then every 30000 ms; the task reads the
        // static field each time, so after resetDataSource swaps the pool it checks the new one.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
          @Override
          public void run() {
            Connection testConnection = null;
            Statement testStatement = null;
            try {
              // Pool counts are logged only while some connection is checked out, keeping the log
              // quiet when the pool is idle.
              if (dataSource != null && dataSource.getNumBusyConnections() > 0) {
                logger.info("[CONNECTION POOL] [{}], Max: {}, Busy: {}, Idle: {}", username, dataSource.getNumConnections(), dataSource.getNumBusyConnections(), dataSource.getNumIdleConnections());
              }
              // A successful checkout and SELECT 1 mark the database as connected; any exception,
              // including a checkout timeout, leads to the reset below.
              testConnection = dataSource.getConnection();
              testStatement = testConnection.createStatement();
              testStatement.executeQuery("SELECT 1");
              appConfig.setDbConnection(true);
            } catch (Exception e) {
              try {
                // Closing the test connection first returns it to the pool, so it is not counted
                // among the busy connections that make resetDataSource keep the old pool.
                DbUtils.closeQuietly(testConnection, testStatement, null);
                resetDataSource();
              } catch (Exception e2) {
                e2.printStackTrace();
              }
              logger.error("connection failed {}", e);
              e.printStackTrace();
            } finally {
              try {
                DbUtils.close(testStatement);
                DbUtils.close(testConnection);
              } catch (Exception e) {
                logger.error("connection failed final {}", e);
              }
            }
          }
        }, 2000L, 30000L);
      } catch (Exception e) {
        // Failures in loading or applying settings are only logged; the pool created above is
        // still stored and returned.
        logger.error("ConnectionPoolRemoteDatabase.dataSource() failed {}", e);
      }
    } else {
      return dataSource;
    }
    return dataSource;
  }

  /**
   * Copies every loaded property onto the pool, including the configurable sizes, retry values and
   * maxConnectionAge, where applyDefaultSettings fixes most of them.
   */
  private static void configureDataSource() throws PropertyVetoException {
    // Configure the pooled data source with the settings from remote.properties
    dataSource.setDriverClass(driverClass);
    dataSource.setJdbcUrl(jdbcUrl);
    dataSource.setUser(username);
    dataSource.setPassword(password);
    dataSource.setInitialPoolSize(initialPoolSize);
    dataSource.setMinPoolSize(minPoolSize);
    dataSource.setAcquireIncrement(acquireIncrement);
    dataSource.setMaxPoolSize(maxPoolSize);
    dataSource.setAcquireRetryAttempts(acquireRetryAttempts);
    dataSource.setAcquireRetryDelay(acquireRetryDelay);
    dataSource.setNumHelperThreads(numHelperThreads);
    dataSource.setAutoCommitOnClose(true);
    dataSource.setTestConnectionOnCheckout(true);
    dataSource.setPreferredTestQuery("SELECT 1");
    dataSource.setMaxIdleTime(maxIdleTime);
    dataSource.setMaxConnectionAge(maxConnectionAge);
    dataSource.setCheckoutTimeout(60000);
  }

  /**
   * Takes the driver, URL, credentials and initial size from the loaded settings and fixes
   * everything else. Times are in seconds except the retry delay and checkout timeout, which are
   * milliseconds: a checkout waits at most 20 s, after which c3p0 throws SQLException and
   * getConnection returns null.
   */
  private static void applyDefaultSettings() throws PropertyVetoException {
    dataSource.setDriverClass(driverClass);
    dataSource.setJdbcUrl(jdbcUrl);
    dataSource.setUser(username);
    dataSource.setPassword(password);
    dataSource.setInitialPoolSize(initialPoolSize);
    dataSource.setMinPoolSize(2);

    dataSource.setMaxPoolSize(30);
    dataSource.setMaxIdleTime(30);// seg
    dataSource.setAcquireIncrement(1);
    // 300000000 attempts spaced 5000 ms apart add up to roughly 47 years, so acquisition
    // effectively keeps retrying for as long as the application runs.
    dataSource.setAcquireRetryAttempts(300000000);
    dataSource.setAcquireRetryDelay(5000);
    dataSource.setCheckoutTimeout(20000);
    dataSource.setUnreturnedConnectionTimeout(30); // Timeout in seconds for unreturned connections
    dataSource.setTestConnectionOnCheckout(true); // Test connections when checked out
    dataSource.setPreferredTestQuery("SELECT 1"); // Test query to validate connections
    dataSource.setNumHelperThreads(4); // Number of helper threads for async operations

    // Connections are retired 30 s after creation regardless of use, so physical connections are
    // replaced continually while the pool keeps at least 2.
    dataSource.setMaxConnectionAge(30);
    dataSource.setIdleConnectionTestPeriod(30); // Test for idle connections every 30 seconds
    dataSource.setTestConnectionOnCheckin(true); // Test connections when returned to the pool
    dataSource.setMaxIdleTimeExcessConnections(120); // Close idle connections exceeding minPoolSize
    dataSource.setDebugUnreturnedConnectionStackTraces(true); // Capture stack traces for unreturned connections
  }

  /**
   * Runs SELECT 1 on a pooled connection and reports whether it worked; a null from getConnection
   * surfaces as a NullPointerException in createStatement and yields false. Unlike the timer task,
   * it neither changes the connection flag nor resets the pool.
   */
  public static boolean testConnection() {
    boolean status = true;
    Connection testConnection = null;
    Statement testStatement = null;
    try {
      testConnection = getConnection();
      testStatement = testConnection.createStatement();
      testStatement.executeQuery("SELECT 1");
    } catch (Exception e) {
      logger.error("connection failed {}", e);
      status = false;
    } finally {
      try {
        DbUtils.close(testStatement);
        DbUtils.close(testConnection);
      } catch (Exception e) {
        logger.error("connection failed final {}", e);
      }
    }
    return status;
  }

  /**
   * Reads every pool setting from the remote properties into the static fields. Each numeric key
   * except maxConnectionAge is required: a missing or non-numeric value makes Integer.parseInt
   * throw NumberFormatException, so fields read before it are updated and the rest keep their old
   * values. A missing debug flag parses as false.
   */
  public static void loadSettings() throws IOException {
    Properties properties = AppSettings.getInstance().getRemoteProperty();
    driverClass = properties.getProperty("mysql.datasource.driverClass");
    jdbcUrl = properties.getProperty("mysql.datasource.jdbcUrl");
    username = properties.getProperty("mysql.datasource.username");
    password = properties.getProperty("mysql.datasource.password");
    initialPoolSize = Integer.parseInt(properties.getProperty("mysql.datasource.initialPoolSize"));
    minPoolSize = Integer.parseInt(properties.getProperty("mysql.datasource.minPoolSize"));
    acquireIncrement = Integer.parseInt(properties.getProperty("mysql.datasource.acquireIncrement"));
    maxPoolSize = Integer.parseInt(properties.getProperty("mysql.datasource.maxPoolSize"));
    maxIdleTime = Integer.parseInt(properties.getProperty("mysql.datasource.maxIdleTime"));
    acquireRetryAttempts = Integer.parseInt(properties.getProperty("mysql.datasource.acquireRetryAttempts"));
    acquireRetryDelay = Integer.parseInt(properties.getProperty("mysql.datasource.acquireRetryDelay"));
    unreturnedConnectionTimeout = Integer.parseInt(properties.getProperty("mysql.datasource.unreturnedConnectionTimeout"));
    debugUnreturnedConnectionStackTraces = Boolean.parseBoolean(properties.getProperty("mysql.datasource.debugUnreturnedConnectionStackTraces"));
    numHelperThreads = Integer.parseInt(properties.getProperty("mysql.datasource.numHelperThreads"));
    timeout = Integer.parseInt(properties.getProperty("mysql.datasource.timeout"));
    String maxConnectionAgeStr = properties.getProperty("mysql.datasource.maxConnectionAge");
    if (maxConnectionAgeStr != null) {
      maxConnectionAge = Integer.parseInt(maxConnectionAgeStr);
    }
  }

// Getters and Setters
  public String getDriverClass() {
    return driverClass;
  }

  /**
   * These setters write the shared static fields, so a value applies class-wide and is replaced
   * the next time loadSettings runs, which getDataSource and isDataSourceAlive both trigger.
   */
  public void setDriverClass(String driverClass) {
    this.driverClass = driverClass;
  }

  public String getJdbcUrl() {
    return jdbcUrl;
  }

  public void setJdbcUrl(String jdbcUrl) {
    this.jdbcUrl = jdbcUrl;
  }

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public int getInitialPoolSize() {
    return initialPoolSize;
  }

  public void setInitialPoolSize(int initialPoolSize) {
    this.initialPoolSize = initialPoolSize;
  }

  public int getMinPoolSize() {
    return minPoolSize;
  }

  public void setMinPoolSize(int minPoolSize) {
    this.minPoolSize = minPoolSize;
  }

  public int getAcquireIncrement() {
    return acquireIncrement;
  }

  public void setAcquireIncrement(int acquireIncrement) {
    this.acquireIncrement = acquireIncrement;
  }

  public int getMaxPoolSize() {
    return maxPoolSize;
  }

  public void setMaxPoolSize(int maxPoolSize) {
    this.maxPoolSize = maxPoolSize;
  }

  public int getMaxIdleTime() {
    return maxIdleTime;
  }

  public void setMaxIdleTime(int maxIdleTime) {
    this.maxIdleTime = maxIdleTime;
  }

  public int getAcquireRetryAttempts() {
    return acquireRetryAttempts;
  }

  public void setAcquireRetryAttempts(int acquireRetryAttempts) {
    this.acquireRetryAttempts = acquireRetryAttempts;
  }

  public int getAcquireRetryDelay() {
    return acquireRetryDelay;
  }

  public void setAcquireRetryDelay(int acquireRetryDelay) {
    this.acquireRetryDelay = acquireRetryDelay;
  }

  public int getUnreturnedConnectionTimeout() {
    return unreturnedConnectionTimeout;
  }

  public void setUnreturnedConnectionTimeout(int unreturnedConnectionTimeout) {
    this.unreturnedConnectionTimeout = unreturnedConnectionTimeout;
  }

  public boolean isDebugUnreturnedConnectionStackTraces() {
    return debugUnreturnedConnectionStackTraces;
  }

  public void setDebugUnreturnedConnectionStackTraces(boolean debugUnreturnedConnectionStackTraces) {
    this.debugUnreturnedConnectionStackTraces = debugUnreturnedConnectionStackTraces;
  }

  public int getNumHelperThreads() {
    return numHelperThreads;
  }

  public void setNumHelperThreads(int numHelperThreads) {
    this.numHelperThreads = numHelperThreads;
  }

  /**
   * Static, unlike the other accessors; it returns the timeout read by loadSettings, which this
   * class does not apply to any pool itself.
   */
  public static int getTimeout() {
    return timeout;
  }

  public void setTimeout(int timeout) {
    this.timeout = timeout;
  }
}
