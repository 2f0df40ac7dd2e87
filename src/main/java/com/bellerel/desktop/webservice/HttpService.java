/*
 * Sends JSON requests to a backend and tracks whether that backend is reachable. The private
 * constructor reads the host, health endpoint and jitter bound from AppSettings, asking for the
 * host in a dialog if it is missing and writing defaults back. Every verb method joins baseUrl and
 * the endpoint (postWithUrl takes a full URL), sets JSON headers and passes the response to
 * handleResponseMessage. That method returns the body on 2xx and throws otherwise. Once
 * startHealthMonitor is called, a daemon thread calls get on the health endpoint at a fixed rate
 * and stores the result; stopHealthMonitor cancels it.
 */
package com.bellerel.desktop.webservice;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPatch;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.config2.HttpClientConfig;
import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import javax.swing.JOptionPane;

public class HttpService {
    Logger logger = LoggerFactory.getLogger(HttpService.class);
    /**
     * Each request method gets a client from this provider and closes it before returning.
     */
    HttpClientConfig clientProvider = HttpClientConfig.getInstance();

    /**
     * Put directly in front of each endpoint with no separator added, so between them the host and
     * the endpoint must supply exactly one slash.
     */
    private String baseUrl = null;
    private RequestConfig requestConfig;

    // Singleton instance
    private static HttpService instance;

    // Health monitor
    private final ScheduledExecutorService healthExecutor =
            Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "http-health-monitor");
                t.setDaemon(true);
                return t;
            });
    /**
     * Handle of the scheduled health task, or null when stopped; only read and written inside the
     * synchronized start and stop methods.
     */
    private ScheduledFuture<?> healthFuture;
    /**
     * Starts false, so callers see "unavailable" until the first scheduled check finishes. Only
     * runHealthCheck updates it; pingNow does not.
     */
    private final AtomicBoolean backendAvailable = new AtomicBoolean(false);
    /**
     * Volatile so that callers on other threads see the time written by the monitor thread; 0
     * means no scheduled check has run yet.
     */
    private volatile long lastHealthCheckMs = 0L;
    private String healthEndpoint = "/actuator/health"; // config: health.endpoint
    private int jitterMaxMs = 3000;                     // config: health.jitter.max.ms

    /**
     * Any exception here is logged and swallowed, so the singleton still gets built, possibly with
     * a null baseUrl or with default health settings.
     */
    private HttpService() {
        try {
            requestConfig = RequestConfig.custom()
                    .setConnectTimeout(10000)
                    .build();

            // config: host - REQUIRED
            this.baseUrl = AppSettings.getInstance().getSetting("host");
            if (this.baseUrl == null || this.baseUrl.isEmpty()) {
                // The value entered in the dialog is saved to settings, so later starts read it
                // from there and do not prompt.
                this.baseUrl = MessageDialogs.showInputDialog(AppContext.getInstance().getMainFrame(),
                        "host is not exist. in system.ini please set host", JOptionPane.QUESTION_MESSAGE,
                        "http://203.0.113.10:6199/");
                AppSettings.getInstance().setSetting("host", this.baseUrl);
                AppSettings.getInstance().save();
            }

            // config: health.endpoint - OPTIONAL
            String he = AppSettings.getInstance().getSetting("health.endpoint");
            if (he != null && !he.isEmpty()) {
                healthEndpoint = he;
            } else {
                // The default is written back, so the settings file shows the endpoint in use.
                AppSettings.getInstance().setSetting("health.endpoint", healthEndpoint);
                AppSettings.getInstance().save();
            }

            // config: health.jitter.max.ms - OPTIONAL
            String hj = AppSettings.getInstance().getSetting("health.jitter.max.ms");
            if (hj != null && !hj.isEmpty()) {
                try {
                    int parsed = Integer.parseInt(hj.trim());
                    // Negative values are clamped to 0, which turns jitter off because jitterSleep
                    // returns at once. Text that will not parse, such as "abc", is ignored and the
                    // default of 3000 stays.
                    jitterMaxMs = Math.max(0, parsed);
                } catch (Exception ignore) {}
            } else {
                AppSettings.getInstance().setSetting("health.jitter.max.ms", String.valueOf(jitterMaxMs));
                AppSettings.getInstance().save();
            }

        } catch (Exception e) {
            logger.error("HttpService | <init> | Level - 1.", e);
        }
    }

    // Singleton getter
    public static HttpService getInstance() {
        // Built lazily on first use; the first call may block while the host dialog is open.
        if (instance == null) {
            instance = new HttpService();
        }
        return instance;
    }

    // Health monitor API
    public synchronized void startHealthMonitor(long initialDelaySeconds, long periodSeconds) {
        logger.info("HttpService | startHealthMonitor | Level - 1. periodSec:{} endpoint:{}", periodSeconds, healthEndpoint);
        // A second start while a task is still scheduled is ignored, so new delay or period values
        // take effect only after stopHealthMonitor.
        if (healthFuture != null && !healthFuture.isCancelled() && !healthFuture.isDone()) {
            logger.debug("HttpService | startHealthMonitor | Level - 2. already-running");
            return;
        }
        long baseInit = Math.max(0L, initialDelaySeconds);
        // Adds a random offset in [0, period) to the first run so many clients do not check at the
        // same moment. Example: initialDelay 5 and period 60 give a first run between 5 and 64
        // seconds.
        long spread = ThreadLocalRandom.current().nextLong(0L, Math.max(1L, periodSeconds));
        long startDelaySec = baseInit + spread;

        // The period is clamped to at least 1 because scheduleAtFixedRate rejects periods of zero
        // or less. Each run first sleeps up to jitterMaxMs. If a run takes longer than the period,
        // later runs start late but never overlap.
        healthFuture = healthExecutor.scheduleAtFixedRate(() -> {
            logger.trace("HttpService | startHealthMonitor | doHealthCheck | Level - 3.");
            jitterSleep(jitterMaxMs);
            runHealthCheck();
        }, startDelaySec, Math.max(1L, periodSeconds), TimeUnit.SECONDS);
    }

    public synchronized void stopHealthMonitor() {
        logger.info("HttpService | stopHealthMonitor | Level - 1.");
        if (healthFuture != null) {
            // Passing true interrupts a check that is in progress, for example one sleeping in
            // jitterSleep. The executor stays alive, so startHealthMonitor can schedule a new task
            // later. backendAvailable keeps its last value.
            healthFuture.cancel(true);
            healthFuture = null;
            logger.debug("HttpService | stopHealthMonitor | Level - 2. stopped");
        }
    }

    /**
     * Runs the check on the caller's thread and blocks for the whole request. It does not change
     * backendAvailable or lastHealthCheckMs.
     */
    public boolean pingNow() {
        logger.debug("HttpService | pingNow | Level - 1.");
        boolean ok = internalHealthCheck();
        logger.debug("HttpService | pingNow | Level - 2. ok:{}", ok);
        return ok;
    }

    public boolean isBackendAvailable() { return backendAvailable.get(); }
    public long getLastHealthCheckEpochMs() { return lastHealthCheckMs; }

    /**
     * Sets the flag before the timestamp, so a reader that sees a new timestamp also sees the
     * result that goes with it.
     */
    private void runHealthCheck() {
        logger.trace("HttpService | startHealthMonitor | doHealthCheck | Level - 1.");
        boolean ok = internalHealthCheck();
        backendAvailable.set(ok);
        lastHealthCheckMs = System.currentTimeMillis();
        logger.trace("HttpService | startHealthMonitor | doHealthCheck | Level - 2. ok:{}", ok);
    }

    /**
     * get throws on transport errors and, through handleResponseMessage, on any non-2xx status.
     * Every exception maps to false, and the response body is ignored.
     */
    private boolean internalHealthCheck() {
        try {
            // Any 2xx response counts as healthy.
            get(healthEndpoint);
            return true;
        } catch (Exception ex) {
            logger.debug("HttpService | internalHealthCheck | Level - 1. fail", ex);
            return false;
        }
    }

    private void jitterSleep(int maxMs) {
        if (maxMs <= 0) return;
        logger.trace("HttpService | startHealthMonitor | jitterSleep | Level - 1.");
        // nextInt(maxMs + 1) gives a delay from 0 to maxMs inclusive; with 3000 that is 0 to 3000
        // ms.
        int delay = ThreadLocalRandom.current().nextInt(maxMs + 1);
        try {
            Thread.sleep(delay);
        } catch (InterruptedException ie) {
            // Restores the interrupt flag after cancellation. The health check that follows still
            // runs.
            Thread.currentThread().interrupt();
            logger.debug("HttpService | startHealthMonitor | jitterSleep | Level - 2. interrupted");
        }
    }

    /**
     * @param endPoint as a String
     * @return a String
     * @throws IOException Connection errors or non-2xx responses
     */
    public String get(String endPoint) throws IOException {
        // The finally block closes the client. Close failures are only logged, so they never
        // replace the response or the exception thrown by the request.
        CloseableHttpClient httpClient = clientProvider.getHttpClient();
        try {
            //Get method
            HttpGet httpget = new HttpGet(baseUrl + endPoint);
            httpget.setHeader("Accept", "application/json;charset=utf-8");
            httpget.setHeader("Content-type", "application/json;charset=utf-8");
            logger.info("HttpService | get | Level - 1. endPoint: {}", endPoint);

            ResponseHandler<String> responseHandler = new ResponseHandler<String>() {
                @Override
                public String handleResponse(HttpResponse response) throws IOException {
                    return handleResponseMessage(response);
                }
            };

            // The handler reads the entity inside execute. A non-2xx status comes out of here as a
            // ClientProtocolException, which is an IOException.
            String responseBody = httpClient.execute(httpget, responseHandler);

            logger.trace("HttpService | get | Level - 2.");
            return responseBody;
        } finally {
            try {
                httpClient.close();
            } catch (Exception e) {
                logger.error("HttpService | get | Level - 3.", e);
            }
        }
    }

    /**
     * GET request with custom timeout
     * @param endPoint as a String
     * @param timeoutMs custom timeout in milliseconds
     * @return a String
     * @throws IOException Connection/timeout errors
     */
    public String getWithTimeout(String endPoint, int timeoutMs) throws IOException {
        // Try-with-resources closes the client, and here a close failure is not swallowed as it is
        // in get.
        try (CloseableHttpClient httpClient = clientProvider.getHttpClient()) {
            //Get method
            HttpGet httpget = new HttpGet(baseUrl + endPoint);
            
            // Set custom timeout
            RequestConfig customConfig = RequestConfig.custom()
                    .setConnectTimeout(timeoutMs)
                    .setSocketTimeout(timeoutMs)
                    .setConnectionRequestTimeout(timeoutMs)
                    .build();
            // The same value is used for all three limits. With 5000 the call may wait 5 s for a
            // pooled connection, 5 s to connect and 5 s between received packets, so the total
            // time can go beyond timeoutMs.
            httpget.setConfig(customConfig);
            
            httpget.setHeader("Accept", "application/json;charset=utf-8");
            httpget.setHeader("Content-type", "application/json;charset=utf-8");
            logger.info("HttpService | get | Level - 1. endPoint: {}, timeout: {}ms", endPoint, timeoutMs);

            ResponseHandler<String> responseHandler = this::handleResponseMessage;
            String responseBody = httpClient.execute(httpget, responseHandler);

            logger.trace("HttpService | get | Level - 2.");
            return responseBody;
        } catch (Exception e) {
            logger.error("HttpService | get | Level - 3.", e);
            // Java's precise rethrow lets a catch of Exception rethrow under the declared
            // IOException, because the try body throws only that checked type.
            throw e;
        }
    }

    /**
     * Same flow as get, but sends an HTTP DELETE.
     */
    public String delete(String endPoint) throws IOException {
        CloseableHttpClient httpClient = clientProvider.getHttpClient();
        try {
            //Delete method
            HttpDelete httpget = new HttpDelete(baseUrl + endPoint);
            httpget.setHeader("Accept", "application/json;charset=utf-8");
            httpget.setHeader("Content-type", "application/json;charset=utf-8");
            logger.info("HttpService | delete | Level - 1. endPoint: {}", endPoint);

            ResponseHandler<String> responseHandler = new ResponseHandler<String>() {
                @Override
                public String handleResponse(HttpResponse response) throws IOException {
                    return handleResponseMessage(response);
                }
            };

            String responseBody = httpClient.execute(httpget, responseHandler);

            logger.info("HttpService | delete | Level - 2.");
            return responseBody;
        } finally {
            try {
                httpClient.close();
            } catch (Exception e) {
                logger.error("HttpService | delete | Level - 3.", e);
            }
        }
    }

    /**
     * @param endPoint as String
     * @param data as String
     * @return a String
     * @throws IOException As Exception
     */
    public String post(String endPoint, String data) throws IOException {
        CloseableHttpClient httpClient = clientProvider.getHttpClient();
        try {
            HttpPost httppost = new HttpPost(baseUrl + endPoint);
            httppost.setHeader("Accept", "application/json;charset=utf-8");
            httppost.setHeader("Content-type", "application/json;charset=utf-8");
            // The body is encoded as UTF-8, which matches the charset in the Content-type header.
            StringEntity entity = new StringEntity(data, "UTF-8");
            httppost.setEntity(entity);

            // Logs the whole JSON payload at info level.
            logger.info("HttpService | post | Level - 1 endPoint {}, json {}.", endPoint, data);

            ResponseHandler<String> responseHandler = new ResponseHandler<String>() {
                @Override
                public String handleResponse(HttpResponse response) throws IOException {
                    return handleResponseMessage(response);
                }
            };

            String responseBody = httpClient.execute(httppost, responseHandler);

            logger.trace("HttpService | post | Level - 2.");

            return responseBody;
        } finally {
            try {
                httpClient.close();
            } catch (Exception e) {
                logger.error("HttpService | post | Level - 3.", e);
            }
        }
    }

    /**
     * POST request with custom timeout
     * @param endPoint as String
     * @param data as String
     * @param timeoutMs custom timeout in milliseconds
     * @return a String
     * @throws IOException Connection/timeout errors
     */
    public String postWithTimeout(String endPoint, String data, int timeoutMs) throws IOException {
        // Same timeout handling as getWithTimeout, with a UTF-8 JSON body added.
        try (CloseableHttpClient httpClient = clientProvider.getHttpClient()) {
            HttpPost httppost = new HttpPost(baseUrl + endPoint);
            
            // Set custom timeout
            RequestConfig customConfig = RequestConfig.custom()
                    .setConnectTimeout(timeoutMs)
                    .setSocketTimeout(timeoutMs)
                    .setConnectionRequestTimeout(timeoutMs)
                    .build();
            httppost.setConfig(customConfig);
            
            httppost.setHeader("Accept", "application/json;charset=utf-8");
            httppost.setHeader("Content-type", "application/json;charset=utf-8");
            StringEntity entity = new StringEntity(data, "UTF-8");
            httppost.setEntity(entity);

            logger.info("HttpService | post | Level - 1 endPoint {}, json {}, timeout {}ms.", endPoint, data, timeoutMs);

            ResponseHandler<String> responseHandler = this::handleResponseMessage;
            String responseBody = httpClient.execute(httppost, responseHandler);

            logger.trace("HttpService | post | Level - 2.");

            return responseBody;
        } catch (Exception e) {
            logger.error("HttpService | post | Level - 3.", e);
            throw e;
        }
    }

    /**
     * @param endPoint full URL
     * @param data
     * @return a String
     * @throws IOException As Exception
     */
    public String postWithUrl(String endPoint, String data) throws IOException {
        CloseableHttpClient httpClient = clientProvider.getHttpClient();
        try {
            // endPoint is used as the complete URL; baseUrl is not applied.
            HttpPost httppost = new HttpPost(endPoint);
            httppost.setHeader("Accept", "application/json;charset=utf-8");
            httppost.setHeader("Content-type", "application/json;charset=utf-8");
            StringEntity entity = new StringEntity(data, "UTF-8");
            httppost.setEntity(entity);

            logger.info("HttpService | postWithUrl | Level - 1 endPoint {}, json {}.", endPoint, data);

            ResponseHandler<String> responseHandler = this::handleResponseMessage;
            String responseBody = httpClient.execute(httppost, responseHandler);

            logger.trace("HttpService | postWithUrl | Level - 2.");

            return responseBody;
        } finally {
            try {
                httpClient.close();
            } catch (Exception e) {
                logger.error("HttpService | postWithUrl | Level - 3.", e);
            }
        }
    }

    /**
     * @param endPoint
     * @param data
     * @return a String
     * @throws IOException
     */
    public String patch(String endPoint, String data) throws IOException {
        CloseableHttpClient httpClient = clientProvider.getHttpClient();
        try {
            // Same shape as post, but sends an HTTP PATCH.
            HttpPatch httppatch = new HttpPatch(baseUrl + endPoint);
            httppatch.setHeader("Accept", "application/json;charset=utf-8");
            httppatch.setHeader("Content-type", "application/json;charset=utf-8");
            StringEntity entity = new StringEntity(data, "UTF-8");
            httppatch.setEntity(entity);

            logger.info("HttpService | patch | Level - 1 | endPoint {} json {}", endPoint, data);

            ResponseHandler<String> responseHandler = new ResponseHandler<String>() {
                @Override
                public String handleResponse(HttpResponse response) throws IOException {
                    return handleResponseMessage(response);
                }
            };
            String responseBody = httpClient.execute(httppatch, responseHandler);

            logger.trace("HttpService | patch | Level - 2");
            return responseBody;
        } finally {
            try {
                httpClient.close();
            } catch (Exception e) {
                logger.error("HttpService | patch | Level - 3", e);
            }
        }
    }

    /**
     * @param endPoint
     * @param data
     * @return a String
     * @throws IOException
     */
    public String put(String endPoint, String data) throws IOException {
        CloseableHttpClient httpClient = clientProvider.getHttpClient();
        try {
            // Same shape as post, but sends an HTTP PUT.
            HttpPut httpput = new HttpPut(baseUrl + endPoint);
            httpput.setHeader("Accept", "application/json;charset=utf-8");
            httpput.setHeader("Content-type", "application/json;charset=utf-8");
            StringEntity entity = new StringEntity(data, "UTF-8");
            httpput.setEntity(entity);

            logger.info("HttpService | put | Level - 1 | endPoint {} json {}", endPoint, data);

            ResponseHandler<String> responseHandler = new ResponseHandler<String>() {
                @Override
                public String handleResponse(HttpResponse response) throws IOException {
                    return handleResponseMessage(response);
                }
            };
            String responseBody = httpClient.execute(httpput, responseHandler);

            logger.trace("HttpService | put | Level - 2");
            return responseBody;
        } finally {
            try {
                httpClient.close();
            } catch (Exception e) {
                logger.error("HttpService | put | Level - 3", e);
            }
        }
    }

    /**
     * @param response
     * @return a String
     * @throws IOException
     */
    private String handleResponseMessage(HttpResponse response) throws IOException {
        // Every request method calls this. A 2xx status returns the body decoded by EntityUtils,
        // or null when there is no entity, as with a 204.
        int status = response.getStatusLine().getStatusCode();
        if (status >= 200 && status < 300) {
            HttpEntity entity = response.getEntity();
            return entity != null ? EntityUtils.toString(entity) : null;
        } else {
            // The message starts with the status, and details are joined with <br/> for HTML
            // display. Example: 400 with {"errorCode":"E1","args":["x"]} gives "Unexpected
            // response data: 400<br/>Error: E1<br/>Args: ["x"]".
            String message = "Unexpected response data: " + status;
            try {
                HttpEntity entity = response.getEntity();
                String resultJson = entity != null ? EntityUtils.toString(entity) : null;

                if (resultJson != null) {
                    JSONObject jsonObj = new JSONObject(resultJson);
                    if (!jsonObj.isNull("errorCode")) {
                        String errorCode = jsonObj.get("errorCode").toString();
                        message += "<br/>Error: " + errorCode;

                        if (!jsonObj.isNull("args")) {
                            String args = jsonObj.get("args").toString();
                            message += "<br/>Args: " + args;
                        }
                    }

                    if (!jsonObj.isNull("error")) {
                        String error = jsonObj.get("error").toString();
                        message += "<br/>Error: " + error;

                        // "message" is read only when "error" is present.
                        if (!jsonObj.isNull("message")) {
                            String errorMessage = jsonObj.get("message").toString();
                            message += "<br/>Message: " + errorMessage;
                        }
                    }
                }
            } catch (Exception e) {
                // A body that is not a JSON object, such as HTML or an array, fails to parse and
                // is logged here; the message then keeps only the status.
                logger.error("HttpService | handleResponseMessage | Level - 1.", e);
            } finally {
                // Throwing from finally means every non-2xx response ends in a
                // ClientProtocolException, whether or not the body could be parsed.
                throw new ClientProtocolException(message);
            }
        }
    }
}
