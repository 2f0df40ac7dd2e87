/*
 * Keeps one MQTT client that is shared by per-workstation subscribers and publishers, opening it
 * on demand and closing it once none of them remain registered. Registration stores each
 * subscriber and its topic filter under the workstation id, then ensureClient builds and connects
 * a client if no live one exists and subscribes every stored topic on it. Paho callbacks come back
 * to this object: incoming messages go to each subscriber whose stored filter matches, and
 * connection events are passed to every registered subscriber and publisher. Client replacement,
 * subscribe, unsubscribe, publish and disconnect all run while holding clientLock, and the
 * connecting flag stops concurrent callers from building two clients at once.
 */
package com.bellerel.desktop.listener.mqtt;

import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.config2.AppContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttTopic;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SharedMqttConnectionManager implements MqttCallbackExtended {

    private static final Logger log = LoggerFactory.getLogger(SharedMqttConnectionManager.class);

    /**
     * Created lazily by getInstance.
     */
    private static SharedMqttConnectionManager instance;
    private static final Object instanceLock = new Object();

    /**
     * Set only after a successful connect or in connectComplete, and cleared on failure or
     * disconnect; connectionLost leaves it set and clears connected instead.
     */
    private final AtomicBoolean clientConnected = new AtomicBoolean(false);
    /**
     * Appended to the client id so that two clients created in the same millisecond still get
     * distinct ids.
     */
    private final AtomicInteger clientSequence = new AtomicInteger(0);
    /**
     * Id of the current client, or null when none is connected after a failure or disconnect.
     */
    private static volatile String clientId = null;

    /**
     * Keyed by workstation id, so registering a second subscriber or publisher with the same id
     * replaces the first; topics uses the same key and holds one filter per workstation.
     */
    private final Map<Integer, MqttSubscriber> listeners = new ConcurrentHashMap<>();
    private final Map<Integer, String> topics = new ConcurrentHashMap<>();
    private final Map<Integer, MqttPublisher> publishers = new ConcurrentHashMap<>();

    // Synchronization for thread-safe client operations
    private final Object clientLock = new Object();
    /**
     * Volatile because isConnected, registerListener and unregisterListener read it without taking
     * clientLock.
     */
    private volatile MqttClient client;

    private final AtomicBoolean connected = new AtomicBoolean(false);
    /**
     * True while one thread is inside the connect path of ensureClient; other callers wait in
     * awaitConnecting until it clears.
     */
    private final AtomicBoolean connecting = new AtomicBoolean(false);

    private SharedMqttConnectionManager() {
        // Private constructor for singleton
    }

    public static SharedMqttConnectionManager getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new SharedMqttConnectionManager();
                }
            }
        }
        return instance;
    }

    /**
     * The subscriber is stored before ensureClient, so a newly built client reports
     * connectComplete to it. The topic is stored after ensureClient, so it is subscribed here when
     * connected, or kept for the next client's resubscribe loop if the connect failed.
     */
    public void registerListener(MqttSubscriber listener, String topicName) {
        listeners.put(listener.getWorkstationId(), listener);

        ensureClient("registerListener");
        topics.put(listener.getWorkstationId(), topicName);
        if (connected.get() && client != null) {
            subscribe(listener.getWorkstationId(), topicName, "registerListener");
        }
    }

    /**
     * The topic is removed first so a reconnect cannot subscribe it again, and the client is
     * closed once no subscriber or publisher remains.
     */
    public void unregisterListener(int workstationId) {
        String topic = topics.remove(workstationId);
        listeners.remove(workstationId);

        if (topic != null && client != null && client.isConnected()) {
            try {
                synchronized (clientLock) {
                    client.unsubscribe(topic);
                }
                log.info( "SharedMqttConnectionManager | unregisterListener | Level - 1. ws {} topic {}", workstationId, topic);
            } catch (MqttException e) {
                log.error( "SharedMqttConnectionManager | unregisterListener | Level - 2. ws {}", workstationId, e);
            }
        }

        disconnectIfIdle("unregisterListener");
    }

    /**
     * Publishers have no topic; registering only makes sure a client exists.
     */
    public void registerPublisher(MqttPublisher publisher) {

        publishers.put(publisher.getWorkstationId(), publisher);
        log.info( "SharedMqttConnectionManager | registerPublisher | Level - 1. workstationId {}", publisher.getWorkstationId());
        ensureClient("registerPublisher");
    }

    public void unregisterPublisher(int workstationId) {

        log.info( "SharedMqttConnectionManager | unregisterPublisher | Level - 1. workstationId {}", workstationId);
        publishers.remove(workstationId);
        disconnectIfIdle("unregisterPublisher");
    }

    /**
     * ensureClient logs a failed connect instead of throwing, so the state is checked again under
     * the lock and reported as REASON_CODE_CLIENT_NOT_CONNECTED. MqttClient.publish blocks, and
     * other client operations wait for it because it holds the lock. A null publisher is logged as
     * workstation -1.
     */
    public void publish(MqttPublisher publisher, String topicName, byte[] payload, int qos, boolean retained) throws MqttException {

        ensureClient("publish");
        synchronized (clientLock) {
            if (client == null || !client.isConnected()) {
                throw new MqttException(MqttException.REASON_CODE_CLIENT_NOT_CONNECTED);
            }
            MqttMessage message = new MqttMessage(payload);
            message.setQos(qos);
            message.setRetained(retained);
            client.publish(topicName, message);
        }

        log.debug( "SharedMqttConnectionManager | publish | Level - 1. workstation {} topic {}", publisher != null ? publisher.getWorkstationId() : -1, topicName);
    }

    /**
     * Subscribes at QoS 1. When not connected, or when the broker call fails, it only logs; the
     * topic stays in topics and is subscribed again on the next new client or reconnect.
     */
    public void subscribe(int workstationId, String topicName, String caller) {
        synchronized (clientLock) {
            if (client == null || !client.isConnected()) {
                log.warn( "SharedMqttConnectionManager | {} | subscribe | Level - 1. not connected ws {}", caller, workstationId);
                return;
            }
            try {
                client.subscribe(topicName, 1);
                log.info( "SharedMqttConnectionManager | {} | subscribe | Level - 2. success ws {} topic {}", caller, workstationId, topicName);
            } catch (MqttException e) {
                log.error( "SharedMqttConnectionManager | {} | subscribe | Level - 3. failed topic {}", caller, topicName, e);
            }
        }
    }

    /**
     * All three must hold; connectionLost clears connected even while the client object still
     * exists.
     */
    public boolean isConnected() {
        return connected.get() && client != null && client.isConnected();
    }

    /**
     * Fast path: a live client needs no lock.
     */
    private void ensureClient(String caller) {
        if (clientConnected.get() && client != null && client.isConnected()) {
            connected.set(true);
            return;
        }

        // Only the thread that flips connecting from false to true builds the client.
        if (!connecting.compareAndSet(false, true)) {
            // Another thread is already connecting
            log.debug( "SharedMqttConnectionManager | {} | ensureClient | Level - 1. already connecting", caller);
            // Returns once the other thread finishes, without checking whether that connect
            // succeeded.
            awaitConnecting();
            return;
        }

        synchronized (clientLock) {
            // Double-check after acquiring lock
            if (clientConnected.get() && client != null && client.isConnected()) {
                connected.set(true);
                connecting.set(false);
                clientLock.notifyAll();
                return;
            }

            try {
                // An unconnected client left by a failed connect or a disconnect is closed before
                // it is replaced; close errors are logged and the reference is dropped anyway.
                if (client != null) {
                    try {
                        if (client.isConnected()) {
                            client.disconnect();
                        }
                        client.close();
                    } catch (MqttException ex) {
                        log.warn( "SharedMqttConnectionManager | {} | ensureClient | Level - 2. disconnect failed", caller, ex);
                    }
                    client = null;
                    clientConnected.set(false);
                }

                log.debug( "SharedMqttConnectionManager | {} | ensureClient | Level - 3. creating new client", caller);
                String brokerUrl = AppSettings.getInstance().getProperty("mqtt.broker.url", "tcp://localhost:1883");
                String username = AppSettings.getInstance().getProperty("mqtt.broker.username", "");
                String password = AppSettings.getInstance().getProperty("mqtt.broker.password", "");
                String clientIdPrefix = "MsfSharedMqttClient";
                int panelId = AppContext.getInstance().getPanelId();
                int sequence = clientSequence.incrementAndGet();
                // For example, panel 7 and sequence 3 give "MsfSharedMqttClient-7-<current
                // millis>-3".
                clientId = String.format("%s-%d-%d-%d", clientIdPrefix, panelId, System.currentTimeMillis(), sequence);

                // MemoryPersistence keeps in-flight message state in memory only.
                client = new MqttClient(brokerUrl, clientId, new MemoryPersistence());

                MqttConnectOptions options = new MqttConnectOptions();
                options.setUserName(username);
                options.setPassword(password.toCharArray());
                // A clean session starts with no subscriptions, and automatic reconnect makes Paho
                // call connectComplete with reconnect set to true, which resubscribes the stored
                // topics.
                options.setCleanSession(true);
                options.setAutomaticReconnect(true);
                // Keep-alive is 60 seconds, the connect timeout is 30 seconds and at most 100
                // messages can be in flight.
                options.setKeepAliveInterval(60);
                options.setConnectionTimeout(30);
                options.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);
                options.setMaxInflight(100);

                // The callback is set before connect so that messages arriving right after the
                // subscriptions are routed.
                client.setCallback(this);
                client.connect(options);

                connected.set(true);
                clientConnected.set(true);
                // A new client starts with no subscriptions, so every stored topic is subscribed again.
                topics.forEach((wsId, topic) -> subscribe(wsId, topic, caller));
                log.info( "SharedMqttConnectionManager | {} | ensureClient | Level - 4. success clientId {} broker {}", caller, clientId, brokerUrl);
            } catch (MqttException e) {
                // The failed client stays assigned but unconnected; the next ensureClient closes
                // and replaces it.
                connected.set(false);
                clientConnected.set(false);
                clientId = null;
                log.error( "SharedMqttConnectionManager | {} | ensureClient | Level - 5. connect failed", caller, e);
            } finally {
                // Runs on success and on failure, so waiters in awaitConnecting are always
                // released; re-entering the monitor this thread already holds is allowed in Java.
                connecting.set(false);
                synchronized (clientLock) {
                    clientLock.notifyAll();
                }
            }
        }
    }

    /**
     * Waits on clientLock, which ensureClient notifies when it finishes; it returns when
     * connecting is false or the thread is interrupted.
     */
    private void awaitConnecting() {
        synchronized (clientLock) {
            while (connecting.get()) {
                try {
                    // Re-check the flag at least every five seconds.
                    clientLock.wait(5000);
                } catch (InterruptedException e) {
                    // Restore the interrupt status.
                    Thread.currentThread().interrupt();
                    // Break the loop if interrupted.
                    break;
                }
            }
        }
    }

    /**
     * Nothing is closed while any subscriber or publisher is still registered.
     */
    private void disconnectIfIdle(String caller) {
        synchronized (clientLock) {
            if (listeners.isEmpty() && publishers.isEmpty()) {
                disconnectClient(caller);
            }
        }
    }

    /**
     * The closed client stays referenced, but clientConnected is false, so the next ensureClient
     * builds a new one. If disconnect or close throws, the flags are left unchanged.
     */
    private void disconnectClient(String caller) {
        synchronized (clientLock) {
            if (client != null) {
                try {
                    if (client.isConnected()) {
                        client.disconnect();
                    }
                    client.close();
                    connected.set(false);
                    clientConnected.set(false);
                    clientId = null;
                    log.info( "SharedMqttConnectionManager | {} | disconnectClient | Level - 1. success", caller);
                } catch (MqttException e) {
                    log.error( "SharedMqttConnectionManager | {} | disconnectClient | Level - 2. failed", caller, e);
                }
            }
        }
    }

    /**
     * Each subscriber and publisher callback is wrapped on its own, so one that throws does not
     * stop the rest from being told.
     */
    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        connected.set(true);
        clientConnected.set(true);
        log.info("SharedMqttConnectionManager | connectComplete | Level - 1. reconnect {} uri {}", reconnect, serverURI);
        // Only a reconnect needs this; on the first connect ensureClient subscribes the stored
        // topics itself.
        if (reconnect) {
            topics.forEach((wsId, topic) -> subscribe(wsId, topic, "connectComplete"));
        }
        listeners.values().forEach(listener -> {
            try {
                listener.connectComplete(reconnect, serverURI);
            } catch (Exception e) {
                log.error("SharedMqttConnectionManager | connectComplete | Level - 4. listener callback failed ws {}", listener.getWorkstationId(), e);
            }
        });
        publishers.values().forEach(publisher -> {
            try {
                publisher.connectComplete(reconnect, serverURI);
            } catch (Exception e) {
                log.error("SharedMqttConnectionManager | connectComplete | Level - 5. publisher callback failed ws {}", publisher.getWorkstationId(), e);
            }
        });
    }

    @Override
    public void connectionLost(Throwable cause) {
        // Only connected is cleared, so isConnected reports false until connectComplete sets it
        // again.
        connected.set(false);
        log.warn("SharedMqttConnectionManager | connectionLost | Level - 1. cause {}", cause != null ? cause.getMessage() : "unknown");
        listeners.values().forEach(listener -> {
            try {
                listener.connectionLost(cause);
            } catch (Exception e) {
                log.error("SharedMqttConnectionManager | connectionLost | Level - 2. listener callback failed ws {}", listener.getWorkstationId(), e);
            }
        });
        publishers.values().forEach(publisher -> {
            try {
                publisher.connectionLost(cause);
            } catch (Exception e) {
                log.error("SharedMqttConnectionManager | connectionLost | Level - 3. publisher callback failed ws {}", publisher.getWorkstationId(), e);
            }
        });
    }

    /**
     * Every subscriber whose filter matches receives the message, so one message may reach several
     * of them; isMatched applies MQTT wildcards, so for example "a/+/c" matches "a/b/c".
     */
    @Override
    public void messageArrived(String topic, MqttMessage message) {
        for (Map.Entry<Integer, MqttSubscriber> entry : listeners.entrySet()) {
            String filter = topics.get(entry.getKey());
            if (filter != null && MqttTopic.isMatched(filter, topic)) {
                try {
                    entry.getValue().messageArrived(topic, message);
                } catch (Exception e) {
                    log.error("SharedMqttConnectionManager | messageArrived | Level - 1. workstationId {}", entry.getKey(), e);
                }
            }
        }
    }

    /**
     * Every subscriber gets every token. A publisher id given as an Integer user context picks one
     * publisher; without it, every publisher is told.
     */
    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        listeners.values().forEach(listener -> listener.deliveryComplete(token));
        if (token != null){
            Object ctx = token.getUserContext();
            if (ctx instanceof Integer publisherId) {
                MqttPublisher publisher = publishers.get(publisherId);
                if (publisher != null) {
                    try {
                        publisher.deliveryComplete(token);
                    } catch (Exception e) {
                        log.error("SharedMqttConnectionManager | deliveryComplete | Level - 1. workstationId {}", publisherId, e);
                    }
                }
                // An Integer context whose publisher is not registered reaches no publisher.
                return;
            }
        }
        publishers.values().forEach(publisher -> publisher.deliveryComplete(token));
    }
}
