/*
 * Provides one lazily created Apache HttpClient for calls to the configured server host. The
 * constructor fixes the request timeouts and reads the host from the application settings; if the
 * host is absent, it asks the user for one and saves it. getHttpClient builds the client once,
 * wiring in the shared request config, the keep-alive strategy and a pooling connection manager
 * from createConnectionManager. That manager also gets a daemon timer that sweeps expired and idle
 * connections every 20 s. Because the manager is marked shared, closing the client leaves the
 * manager open.
 */
package com.bellerel.desktop.config2;

import com.bellerel.desktop.dcdnet.stock.MessageDialogs;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.apache.http.HeaderElement;
import org.apache.http.HeaderElementIterator;
import org.apache.http.HeaderIterator;
import org.apache.http.HttpHost;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.message.BasicHeaderElementIterator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import javax.swing.JOptionPane;

public class HttpClientConfig {
  public static HttpClientConfig apacheHttpClientConfig;
  private final Logger logger = LoggerFactory.getLogger(HttpClientConfig.class);
  private static final int MAX_TOTAL_CONNECTIONS = 100;
  private static final int MAX_CONNECTIONS_PER_ROUTE = 100;
  private static final int MAX_CONNECTIONS_FALLBACK = 100;
  private static final int IDLE_CONNECTION_TIMEOUT_MS = 60000;
  /**
   * 1200000 ms is 20 minutes, the same limit used for connecting, for waiting on a pooled
   * connection and for socket reads.
   */
  private static final int CONNECT_TIMEOUT_MS = 1200000;
  private static final int CONNECTION_REQUEST_TIMEOUT_MS = 1200000;
  private static final int SOCKET_TIMEOUT_MS = 1200000;
  private static final int DEFAULT_KEEP_ALIVE_MS = 60000;
  private RequestConfig requestConfig = null;
  private CloseableHttpClient httpClient;

  private String host = null;

  private HttpClientConfig() {
    requestConfig = RequestConfig.custom()
        .setConnectTimeout(CONNECT_TIMEOUT_MS)
        .setConnectionRequestTimeout(CONNECTION_REQUEST_TIMEOUT_MS)
        .setSocketTimeout(SOCKET_TIMEOUT_MS)
        .build();

    try {
      host = AppSettings.getInstance().getProperty("host");
      // A null or empty host opens a prompt over the main frame with a suggested value, and the
      // entered value is written back and saved so the prompt does not return on the next start.
      if (host == null || host.isEmpty()) {
        host = MessageDialogs.showInputDialog(AppContext.getInstance().getMainFrame(), "host is not exist. in system.ini please set host", JOptionPane.QUESTION_MESSAGE, "http://203.0.113.10:6199/");
        AppSettings.getInstance().setProperty("host", host);
        AppSettings.getInstance().save();
      }
    } catch (IOException e) {
      // If the settings cannot be read or saved, the error is only logged and host may stay null;
      // the parsing in createConnectionManager then fails, and that failure is logged there.
      logger.error("ApacheHttpClientConfig error", e);
    }
  }

  /**
   * The first call builds the instance, which may block on the host prompt.
   */
  public static HttpClientConfig getInstance() {
    if (apacheHttpClientConfig == null) {
      apacheHttpClientConfig = new HttpClientConfig();
    }
    return apacheHttpClientConfig;
  }

  public PoolingHttpClientConnectionManager createConnectionManager() {
    PoolingHttpClientConnectionManager poolingConnectionManager = new PoolingHttpClientConnectionManager();
    poolingConnectionManager.setMaxTotal(MAX_TOTAL_CONNECTIONS);
    poolingConnectionManager.setDefaultMaxPerRoute(MAX_CONNECTIONS_PER_ROUTE);

    try {
      String[] parts = host.split(":");
      if (parts.length >= 3) {
        int port = Integer.parseInt(parts[2].replace("/", ""));
        // Máx por ruta (host:puerto)
        String cleanHost = host.replace(":" + parts[2], "");
        HttpHost localhost = new HttpHost(cleanHost, port);
        poolingConnectionManager.setMaxPerRoute(new HttpRoute(localhost), MAX_CONNECTIONS_PER_ROUTE);

      } else {
        // Máximo por ruta (host)
        HttpHost localhost = new HttpHost(host);
        poolingConnectionManager.setMaxPerRoute(new HttpRoute(localhost), MAX_CONNECTIONS_PER_ROUTE);
      }
    } catch (Exception e) {
      // A bad port or host is only logged; the manager is still returned with the default
      // per-route limit of 100.
      logger.error("ApacheHttpClientConfig | poolingConnectionManager | Level - 2", e);
    }
    startIdleConnectionMonitor(poolingConnectionManager);
    return poolingConnectionManager;
  }

  public ConnectionKeepAliveStrategy createKeepAliveStrategy() {
    // Uses the server's Keep-Alive timeout, given in seconds, when present: "timeout=5" keeps a
    // connection for 5000 ms, otherwise it stays 60000 ms. A non-numeric timeout throws
    // NumberFormatException from the strategy.
    return (httpResponse, httpContext) -> {
      HeaderIterator headerIterator = httpResponse.headerIterator("Keep-Alive");
      HeaderElementIterator elementIterator = new BasicHeaderElementIterator(headerIterator);

      while (elementIterator.hasNext()) {
        HeaderElement element = elementIterator.nextElement();
        String param = element.getName();
        String value = element.getValue();
        if (value != null && param.equalsIgnoreCase("timeout")) {
          return Long.parseLong(value) * 1000;
        }
      }
      return DEFAULT_KEEP_ALIVE_MS;
    };
  }

  /**
   * Each call starts its own daemon timer, which does not keep the JVM alive; connections idle for
   * more than 60 s are closed on the next sweep.
   */
  public void startIdleConnectionMonitor(PoolingHttpClientConnectionManager pool) {
    TimerTask task = new TimerTask() {
      @Override
      public void run() {
        if (pool != null) {
          pool.closeExpiredConnections();
          pool.closeIdleConnections(IDLE_CONNECTION_TIMEOUT_MS, TimeUnit.MILLISECONDS);
          logger.info("Idle connection monitor: Closing expired and idle connections");
        }
      }
    };

    Timer timer = new Timer("Timer", true);
    long delay = 20000;
    // This runs the cleanup 20 s after scheduling and then every 20 s, so later idle
    // connections are swept as well.
    timer.schedule(task, delay, delay);
  }

  public CloseableHttpClient getHttpClient() {
    // Built only once per instance, so its connection manager and monitor timer are created once
    // as well.
    if (httpClient == null) {
      httpClient = HttpClients.custom()
          .setDefaultRequestConfig(requestConfig)
          .setConnectionManager(createConnectionManager())
          .setKeepAliveStrategy(createKeepAliveStrategy())
          .setConnectionManagerShared(true)
          .build();
    }
    return httpClient;
  }
}
