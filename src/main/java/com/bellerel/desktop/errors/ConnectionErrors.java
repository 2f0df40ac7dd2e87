/*
 * Lazily created singleton that builds an SQLException for a missing database connection, using
 * the message stored under DB_CONNECTION_NOT_EXIST and falling back to fixed English text when
 * that message is null or empty.
 */
package com.bellerel.desktop.errors;

import com.bellerel.desktop.config2.AppContext;
import com.google.common.base.Strings;

import java.sql.SQLException;

public final class ConnectionErrors {
  private static ConnectionErrors instance;

  private ConnectionErrors() {
  }

  public static ConnectionErrors getInstance() {
    if (instance == null) {
      instance = new ConnectionErrors();
    }
    return instance;
  }

  public SQLException createNotConnectedException() {
    String msg = AppContext.getInstance().getMessage("DB_CONNECTION_NOT_EXIST");
    if (Strings.isNullOrEmpty(msg)) {
      msg = "Not Connected DB!";
    }
    return new SQLException(msg);
  }
}
