/*
 * Keeps one publisher per workstation id in a static registry. Each publisher owns a single daemon
 * thread, and its connect, publish and disconnect work runs there in the order it was submitted.
 * Every publisher sends through one shared connection manager: start registers the object, publish
 * hands over UTF-8 bytes, and disconnect unregisters by id. A volatile flag is written from the
 * worker thread and from the callback methods, and isConnected requires both it and the shared
 * client to report a connection. Delivery acknowledgements go to an optional DeliveryCallback, and
 * removeInstance and shutdownAll queue a disconnect before shutting the executors down.
 */
package com.bellerel.desktop.listener.mqtt;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MqttPublisher implements MqttCallbackExtended {

    private static final Logger log = LoggerFactory.getLogger(MqttPublisher.class);

    // =========================================================================
    //  1)  🔥🔥 Custom Callback Interface
    // =========================================================================
    public interface DeliveryCallback {
        /**
         * Called from deliveryComplete with the first topic on the delivery token, or an empty
         * string when the token carries none, together with this publisher's workstation id.
         */
        void onDeliveryComplete(String topicName, int workstationId);
    }

    /**
     * Held in an AtomicReference so setCustomCallback and deliveryComplete can run on different
     * threads; null means acknowledgements are dropped.
     */
    private final AtomicReference<DeliveryCallback> callback = new AtomicReference<>();

    
   
    public void setCustomCallback(DeliveryCallback deliveryCallback) {
        this.callback.set(deliveryCallback);
        log.info("MqttPublisher | setCustomCallback | Level - 1. workstationId: {}", workstationId);
    }


    // =========================================================================
    //  2)  Singleton Map (workstationId → Publisher)
    // =========================================================================
    private static final ConcurrentMap<Integer, MqttPublisher> instances = new ConcurrentHashMap<>();

    // =========================================================================
    //  3)  ExecutorService for background work
    // =========================================================================
    private static final ConcurrentMap<Integer, ExecutorService> executors = new ConcurrentHashMap<>();

    // =========================================================================
    //  4)  Shared MQTT Client
    // =========================================================================
    private final SharedMqttConnectionManager client;

    // =========================================================================
    //  5)  Fields
    // =========================================================================
    private final int workstationId;
    /**
     * A single worker thread runs one task at a time, so a connect, publish and disconnect
     * submitted in that order also execute in that order.
     */
    private final ExecutorService executor;
    /**
     * Volatile because the worker thread and the callback methods write it, possibly on different
     * threads, and isConnected reads it from any thread.
     */
    private volatile boolean connected = false;

    // =========================================================================
    //  5) Constructor (Private)
    // =========================================================================
    private MqttPublisher(int workstationId) {

        // Runs only inside getInstance's computeIfAbsent, so each workstation id gets at most one
        // publisher and one executor; nothing connects until start is called.
        this.workstationId = workstationId;                
        String clientId = "MsfMqttPublisher-" + workstationId;

        this.client = SharedMqttConnectionManager.getInstance();

        // Daemon threads do not keep the JVM alive, so work still queued at exit is abandoned
        // unless shutdownAll waits for it; getWorkstationThreadName rebuilds this same name.
        this.executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r);
            t.setName("MqttPublisher-WorkStation-" + workstationId);
            t.setDaemon(true);
            return t;
        });

        executors.put(workstationId, executor);

        log.info("MqttPublisher | constructor | Level - 1. workstationId: {}, clientId: {}, thread: {}",
                workstationId, clientId, "MqttPublisher-WorkStation-" + workstationId);
    }

    // =========================================================================
    //  6) Public Factory Method
    // =========================================================================
    public static MqttPublisher getInstance(int workstationId) {
        // Atomic per key: concurrent calls with the same id get the same object, and the
        // constructor runs once; the returned publisher is not started.
        return instances.computeIfAbsent(workstationId, id -> {
            log.info("MqttPublisher | getInstance | Level - 1. workstationId: {}", id);
            return new MqttPublisher(id);
        });
    }

    // =========================================================================
    //  7)  Get Existing Instance
    // =========================================================================
    public static MqttPublisher getExisting(int workstationId) {
        // Unlike getInstance this never creates anything, returning null for ids never created or
        // already removed.
        return instances.get(workstationId);
    }

    // =========================================================================
    //  8) Start Connection
    // =========================================================================
    public void start() {
        log.info("MqttPublisher | startConnection | Level - 1. workstationId: {}, thread: {}",
                workstationId, "MqttPublisher-WorkStation-" + workstationId);

        // Connecting is queued rather than done on the caller's thread, so start returns at once
        // and errors appear only in the log.
        executor.submit(() -> {
            try {
                connect();
            } catch (Exception e) {
                log.error("MqttPublisher | startConnection | Level - 2. workstationId: {}, error: {}",
                        workstationId, e.getMessage(), e);
            }
        });
    }

    // =========================================================================
    //  9) Internal Connect
    // =========================================================================
    private void connect() {
        try {
            client.registerPublisher(this);
            // Takes a snapshot of the shared client's state; afterwards the flag changes through
            // the callbacks, a failed publish or a disconnect.
            connected = client.isConnected();
            log.info("MqttPublisher | startConnection | connect | Level - 1. workstationId {}", workstationId);
        } catch (Exception e) {
            connected = false;
            log.error("MqttPublisher | startConnection | connect | Level - 2. workstationId {}", workstationId, e);
        }
    }

    // =========================================================================
    //  10) Publish Method
    // =========================================================================
    public void publish(String topicName, String payload, int qos, boolean retained) {
        // Fire-and-forget: the caller gets no result, and the message goes out after every task
        // already queued for this workstation, such as a pending connect.
        executor.submit(() -> {
            try {
                publishMessage(topicName, payload, qos, retained);
            } catch (Exception e) {
                log.error("MqttPublisher | publish | Level - 1. workstationId: {}, topicName: {}, error: {}",
                        workstationId, topicName, e.getMessage(), e);
            }
        });
    }

    // =========================================================================
    //  11) Internal Publish Message
    // =========================================================================
    private void publishMessage(String topicName, String payload, int qos, boolean retained) {
        try {
            // A null payload is sent as zero bytes, so publish(t, null, 1, false) sends an empty
            // message instead of failing.
            byte[] data = payload != null ? payload.getBytes(StandardCharsets.UTF_8) : new byte[0];
            log.debug("MqttPublisher | publish | publishMessage | Level - 1.  workstationId {}, topicName: {}, payload {}", workstationId, topicName, payload);
            client.publish(this, topicName, data, qos, retained);
        } catch (MqttException e) {
            // Only an MqttException marks the publisher disconnected; any other exception reaches
            // publish's handler and leaves the flag unchanged.
            connected = false;
            log.error("MqttPublisher | publish | publishMessage | Level - 2. workstationId {}", workstationId, e);
        }
    }

    // =========================================================================
    //  12) Disconnect Logic
    // =========================================================================
    public void disconnect() {
        log.info("MqttPublisher | disconnect | Level - 1. workstationId {}", workstationId);
        // Queued behind any pending publishes, so those are attempted before the publisher is
        // unregistered.
        executor.submit(this::disconnectInternal);
    }

    // =========================================================================
    //  13) Internal Disconnect
    // =========================================================================
    private void disconnectInternal() {
        try {

            client.unregisterPublisher(workstationId);
            connected = false;
            log.info("MqttPublisher | disconnect | disconnectInternal | Level - 1. workstationId {}", workstationId);

        } catch (Exception e) {
            log.error("MqttPublisher | disconnect | disconnectInternal | Level - 2. workstationId {}", workstationId, e);
        }
    }

    // =========================================================================
    //  14) Connection State Check
    // =========================================================================
    public boolean isConnected() {
        // True only when this publisher has not been marked down and the shared client also
        // reports a live connection; either side alone makes it false.
        return connected && client.isConnected();
    }

    // =========================================================================
    //  Additional/utility Methods
    // =========================================================================
    public int getWorkstationId() {
        return workstationId;
    }

    // =========================================================================
    //  15) Remove Instance
    // =========================================================================
    public static void removeInstance(int workstationId) {
        // Removing from the registry first means a later getInstance for this id builds a fresh
        // publisher instead of returning this one.
        MqttPublisher instance = instances.remove(workstationId);
        if (instance != null) {
            instance.disconnect();
            log.info("MqttPublisher | removeInstance | Level - 1. workstationId: {}", workstationId);
        }

        // shutdown still runs already queued tasks, including the disconnect just submitted, but
        // accepts no new ones, so later publish calls on a held reference are rejected.
        ExecutorService executor = instance != null ? instance.executor : null;
        if (executor != null) {
            // The two-argument remove deletes the entry only if it still maps to this executor.
            executors.remove(workstationId, executor);
            executor.shutdown();
            log.info("MqttPublisher | removeInstance | Level - 2. workstationId: {}", workstationId);
        }
    }

    // =========================================================================
    //  16) Shutdown All
    // =========================================================================
    public static void shutdownAll() {
        log.info("MqttPublisher | shutdownAll | Level - 1. total instances: {}", instances.size());

        instances.forEach((workstationId, publisher) -> {
            try {
                publisher.disconnect();
                log.debug("MqttPublisher | shutdownAll | Level - 2. workstationId: {}", workstationId);
            } catch (Exception e) {
                log.error("MqttPublisher | shutdownAll | Level - 3. workstationId: {}, error: {}",
                        workstationId, e.getMessage(), e);
            }
        });

        executors.values().forEach(executor -> {
            try {
                executor.shutdown();
                // Waits up to five seconds per executor, so three stuck executors can hold
                // shutdownAll for about fifteen seconds; after that shutdownNow interrupts the
                // worker and drops queued tasks.
                if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
                    executor.shutdownNow();
                }
            } catch (InterruptedException e) {
                // Stops the executor without waiting and restores the interrupt flag so the caller
                // can still see the interruption.
                executor.shutdownNow();
                Thread.currentThread().interrupt();
            }
        });

        // Both registries are cleared only after every executor was shut down, so a later
        // getInstance creates new publishers with new threads.
        executors.clear();
        instances.clear();
        log.info("MqttPublisher | shutdownAll | Level - 4. completed");
    }

    // =========================================================================
    //  17) Get All Instances
    // =========================================================================
    public static ConcurrentMap<Integer, MqttPublisher> getAllInstances() {
        // Returns a copy, so callers can iterate or change it without touching the registry; the
        // publisher objects themselves are shared.
        return new ConcurrentHashMap<>(instances);
    }

    // =========================================================================
    //  18) Get Workstation Thread Name
    // =========================================================================
    public static String getWorkstationThreadName(int workstationId) {
        // Answers from the executor registry rather than the thread itself, returning null once
        // the id was removed or shutdownAll cleared it.
        ExecutorService executor = executors.get(workstationId);
        if (executor != null) {
            return "MqttPublisher-WorkStation-" + workstationId;
        }
        return null;
    }

    // =========================================================================
    //  19) Check If Workstation Thread Is Active
    // =========================================================================
    public static boolean isActive(int workstationId) {
        ExecutorService executor = executors.get(workstationId);
        // False for unknown ids and for shut-down executors, even while their last queued tasks
        // are still finishing.
        return executor != null && !executor.isShutdown();
    }

    // =========================================================================
    //  Callback methods from MqttCallbackExtended
    // =========================================================================
    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        // Sets the flag that isConnected combines with the shared client's state; the reconnect
        // argument is only logged.
        connected = true;
        log.debug("MqttPublisher | connectComplete | Level - 1. workstationId: {}, reconnect: {}",
            workstationId, reconnect);
    }

    @Override
    public void connectionLost(Throwable cause) {
        connected = false;
        log.debug("MqttPublisher | connectionLost | Level - 1. workstationId: {}, reason: {}",
            workstationId, cause != null ? cause.getMessage() : "unknown");
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        // Incoming messages are only logged, not processed.
        log.debug("MqttPublisher | messageArrived | Level - 1. workstationId: {}, topic: {}",
            workstationId, topic);
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        // Read once so the callback cannot change between the null check and the call.
        DeliveryCallback deliveryCallback = callback.get();
        if (deliveryCallback == null) {
            return;
        }

        try {
            String topic = "";
            // Guards against a missing token or topic array; when several topics are present only
            // the first is reported.
            if (token != null && token.getTopics() != null && token.getTopics().length > 0) {
                topic = token.getTopics()[0];
            }

            // Callback invoke karo
            deliveryCallback.onDeliveryComplete(topic, workstationId);
            log.debug("MqttPublisher | deliveryComplete | Level - 1. workstationId {}", workstationId);
        } catch (Exception e) {
            // Exceptions from the registered callback are caught and logged so they do not
            // propagate into the client that called deliveryComplete.
            log.error("MqttPublisher | deliveryComplete | Level - 2. workstationId {}", workstationId, e);
        }
    }
}
