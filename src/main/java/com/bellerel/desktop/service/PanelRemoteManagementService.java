/*
 * Runs maintenance actions on the panel host: a script-driven update with retries, an OS reboot,
 * an application restart through supervisorctl, launching a background shell command, and a
 * periodic health check. The first successful getInstance call builds the single instance and
 * schedules the health check on a one-thread scheduler. Each tick hands the check to
 * TimerTaskQueue instead of running it on the scheduler thread. The check pings the host web
 * service, then runs SELECT 1 on a pooled connection, and requests an application restart on any
 * failure. Its log lines share a static step counter that is reset to 1 after each full pass.
 */
package com.bellerel.desktop.service;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.ConnectionPool;
import com.bellerel.desktop.dao.OpcKeySettingService;
import com.bellerel.desktop.quantity.NetworkUtils;
import com.bellerel.desktop.service2.TimerTaskQueue;
import com.bellerel.desktop.webservice.MaintenancePriorityWebService;

import java.io.IOException;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PanelRemoteManagementService {
    static Logger logger = LoggerFactory.getLogger(PanelRemoteManagementService.class);

    /**
     * Stays null if the 5-second wait or the constructor fails, so the next getInstance call
     * starts over.
     */
    private static PanelRemoteManagementService instance = null;

    /**
     * Created only on the first successful getInstance call; its single thread does nothing but
     * forward each tick to TimerTaskQueue.
     */
    private static ScheduledExecutorService scheduler;
    /**
     * Step number put in front of each health-check log line. It goes up by one per line and is
     * reset only when checkNetworkConnections reaches its end, so a pass ended by an unchecked
     * exception leaves the next pass counting on from there.
     */
    private static int logStep = 1;

    public static PanelRemoteManagementService getInstance() {
        if (instance == null) {
            try {
                // Only the first call blocks its caller for 5 seconds before the instance exists;
                // later calls return at once.
                Thread.sleep(5000);
                instance = new PanelRemoteManagementService();
                try {

                    // TimerTask Scheduler with ScheduledExecutorService
                    scheduler = Executors.newScheduledThreadPool(1);

                    // Run task every 15 minutes
                    scheduler.scheduleAtFixedRate(
                            () -> TimerTaskQueue.getInstance().submit(() -> {
                                // The check runs through TimerTaskQueue's submit rather than
                                // directly on this scheduler thread.
                                try {
                                    checkNetworkConnections();
                                } catch (IOException e) {
                                    // The IOException is only printed here, so it does not
                                    // propagate out of the submitted task.
                                    e.printStackTrace();
                                }
                            }),
                            5,
                            15,
                            TimeUnit.MINUTES
                    );
                    logger.info("PanelRemoteManagementService | health check scheduled: first in 5 minutes, then every 15 minutes");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                // Reached only if the sleep is interrupted or the constructor throws. A scheduling
                // error is caught by the inner block, which leaves the instance set but with no
                // health check scheduled.
                logger.error("RabbitMessageSender.getInstance() {}", e.getMessage());
                instance = null;
            }
        }
        return instance;
    }

    /**
     * Runs ./meta.sh under sudo, resolved against the working directory, up to three times with a
     * 5-second pause after each failed attempt. After a zero exit code it stores the host's local
     * IP address for the current panel and plant. For example, exit codes 1, 1, 0 give three runs
     * and two pauses, while 1, 1, 1 end with the failure log after three runs.
     */
    public void panelUpdate() {
        logger.info("PanelRemoteManagementService panelUpdate LEVEL-0 starting ................");

        int maxAttempts = 3;
        int retryDelay = 5000; // 5 saniye
        boolean success = false;

        for (int attempt = 1; attempt <= maxAttempts && !success; attempt++) {
            try {
                logger.info("PanelRemoteManagementService panelUpdate LEVEL-1 started ................");

                ProcessBuilder processBuilder = new ProcessBuilder();
                String scriptPath = "./meta.sh"; // Adjust the script path if needed
                String command = "sudo"; // Add full path to sudo if required

                processBuilder.command(command, scriptPath);
                // Inherited streams send the script's output straight to this JVM's own stdout and
                // stderr, so waitFor cannot stall on a full pipe buffer.
                processBuilder.redirectOutput(ProcessBuilder.Redirect.INHERIT);
                processBuilder.redirectError(ProcessBuilder.Redirect.INHERIT);

                // Start the script execution
                Process process = processBuilder.start();

                // Blocks the calling thread until the script exits; there is no timeout.
                int exitCode = process.waitFor();
                if (exitCode == 0) {
                    logger.info("PanelRemoteManagementService panelUpdate LEVEL-2 success ................");
                    success = true;
                    // If no address is found, ip stays null and null is passed to
                    // updatePanelAddress as the panel address.
                    InetAddress ipAddress = NetworkUtils.getLocalAddress(true, false);
                    String ip = null;
                    if (ipAddress != null) {
                        ip = ipAddress.getHostAddress();
                    }
                    OpcKeySettingService.getInstance().updatePanelAddress(AppContext.getInstance().getPanelId(), AppContext.getInstance().getPlantId(), ip);
                    logger.info("PanelRemoteManagementService panelUpdate LEVEL-3 finished ................");
                } else {
                    logger.info("PanelRemoteManagementService panelUpdate Machine update error, attempt {} of {} ................", attempt, maxAttempts);
                }

            } catch (IOException | InterruptedException e) {
                // An exception leaves success false, so it counts as a failed attempt and the
                // retry pause still applies.
                e.printStackTrace();
                logger.error("PanelRemoteManagementService panelUpdate Machine update ERROR1................", e);
            }

            if (!success && attempt < maxAttempts) {
                try {
                    Thread.sleep(retryDelay);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so callers can see it, and gives up the
                    // remaining attempts.
                    Thread.currentThread().interrupt();
                    logger.error("PanelRemoteManagementService Interrupted during retry delay", e);
                    break;
                }
            }
        }

        if (!success) {
            logger.error("PanelRemoteManagementService Machine update failed after {} attempts.", maxAttempts);
        }
    }

    /**
     * Picks the reboot command from the os.name property: Windows gets shutdown -r, Linux gets
     * sudo reboot, and any other OS name does nothing beyond the log line. exec only starts the
     * process, and its exit status is never checked.
     */
    public static void panelRestart() {
        logger.info("PanelRemoteManagementService panelRestart LEVEL-0 starting ................");
        try {
            String nameOS = System.getProperty("os.name").toLowerCase();

            logger.info("PanelRemoteManagementService panelRestart OS Name {}", nameOS);

            if (nameOS.startsWith("windows")) {
                String[] cmd = {"shutdown", "-r"};
                Runtime.getRuntime().exec(cmd);

            } else if (nameOS.startsWith("linux")) {
                String[] cmd = {"sudo", "reboot"};
                Runtime.getRuntime().exec(cmd);
            }

        } catch (Exception e) {
            logger.error("Exception {}", e.getMessage());
        }
    }

    /**
     * Starts supervisorctl to restart the program named meta and neither waits for it nor checks
     * its result. An IOException here only means the process could not be launched.
     */
    public static void applicationRestart() {
        logger.info("PanelRemoteManagementService applicationRestart LEVEL-0 starting ................");
        String[] cmd = {"sudo", "supervisorctl", "restart", "meta"};
        try {
            Runtime.getRuntime().exec(cmd);
        } catch (IOException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }

    /**
     * Using bash -c with a trailing & lets the shell return at once while the started command
     * keeps running in the background.
     */
    public static void startRustDesk() {
        logger.info("RustDeskStartService startRustDesk starting ................");
        String[] cmd = {"bash", "-c", "rustdesk &"};
        try {
            Runtime.getRuntime().exec(cmd);
            logger.info("RustDesk start command executed successfully.");
        } catch (IOException e) {
            logger.error("Exception occurred while trying to start RustDesk: {}", e.getMessage());
        }
    }

    /**
     * The host is checked first, then the database. A host IOException requests a restart but the
     * database check still runs, so a single pass can request two restarts.
     */
    public static void checkNetworkConnections() throws IOException {
        logger.info("[{}] checkNetworkConnections - Starting network check process...", logStep++);
        try {
            checkHostConnection();
        } catch (IOException e) {
            logger.error("[{}] checkNetworkConnections - Host check failed. Restarting application...", logStep++, e);
            applicationRestart();
        }
        checkDataBaseConnection();
        logger.info("[{}] checkNetworkConnections - Network check process completed.", logStep++);
        logStep = 1;
    }

    /**
     * A restart is requested for a null connection, a SQLException, a query with no row, or a
     * first column other than 1. Try-with-resources closes the connection, statement and result
     * set on every path.
     */
    private static void checkDataBaseConnection() {
        logger.info("[{}] checkDataBaseConnection - Checking database connection...", logStep++);
        try (Connection connection = ConnectionPool.getConnection()) {
            if (connection != null) {
                logger.info("[{}] checkDataBaseConnection - Database connection successful. Executing test query...", logStep++);

                // Test Query
                String testQuery = "SELECT 1";
                try (Statement stmt = connection.createStatement(); ResultSet rs = stmt.executeQuery(testQuery)) {
                    if (rs.next()) {
                        int result = rs.getInt(1);
                        logger.info("[{}] checkDataBaseConnection - Test query result: {}", logStep++, result);
                        if (result == 1) {
                            logger.info("[{}] checkDataBaseConnection - Database connection verified successfully.", logStep++);
                        } else {
                            logger.error("[{}] checkDataBaseConnection - Test query returned unexpected result. Restarting application...", logStep++);
                            applicationRestart();
                        }
                    } else {
                        logger.error("[{}] checkDataBaseConnection - Test query returned no result. Restarting application...", logStep++);
                        applicationRestart();
                    }
                }
            } else {
                logger.error("[{}] checkDataBaseConnection - Failed to establish database connection. Restarting application...", logStep++);
                applicationRestart();
            }
        } catch (SQLException e) {
            logger.error("[{}] checkDataBaseConnection - Exception occurred while connecting to the database. Restarting application...", logStep++, e);
            applicationRestart();
        }
    }

    private static void checkHostConnection() throws IOException {
        logger.info("[{}] checkHostConnection - Checking host connection...", logStep++);

        // An IOException thrown here is caught in checkNetworkConnections, which then
        // requests a restart and goes on to the database check.
        String pingResponse = MaintenancePriorityWebService.getInstance().ping();
        logger.info("[{}] checkHostConnection - Ping response received: {}", logStep++, pingResponse);

        // A null or empty response, or any text other than exactly OK, counts as a host failure.
        // For example, "ok" or "OK " would trigger a restart.
        if (StringUtils.isEmpty(pingResponse) || (pingResponse != null && !pingResponse.equals("OK"))) {
            logger.error("[{}] checkHostConnection - Host connection failed. Restarting application...", logStep++);
            applicationRestart();
        } else {
            logger.info("[{}] checkHostConnection - Host connection successful.", logStep++);
        }
    }
}
