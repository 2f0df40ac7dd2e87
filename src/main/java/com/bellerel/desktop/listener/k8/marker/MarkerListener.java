/*
 * Keeps one listener per workstation, which polls that workstation's labeler over its own TCP
 * controller. start reads host and port from the equipment cache, configures the controller,
 * subscribes to its frames and state changes, and schedules poll on a daemon thread. poll sends
 * one combined read request each second, and the controller hands the replies to handleReply.
 * handleReply stores the values in MarkerData and passes them to whatever callback is set at that
 * moment.
 */
package com.bellerel.desktop.listener.k8.marker;

import com.bellerel.desktop.config2.EquipmentCache;
import com.bellerel.desktop.listener.k8.protocol.ProtocolApi;
import com.bellerel.desktop.listener.k8.stream.CharacterStreamService;
import com.bellerel.desktop.listener.k8.tcp.TcpController;
import com.bellerel.dto.EquipmentDto;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Watches the K8 side-marker (labeler) of a workstation: connects to it over TCP, asks every
 * second for the mark count and the Text1, Text2 and SN1 marks, and reports the answers to the
 * callback.
 */
public class MarkerListener {

    private static final Logger logger = LoggerFactory.getLogger(MarkerListener.class);
    private static final long POLL_INTERVAL_MS = 1000L;
    private static final String MARK_COUNT = ProtocolApi.MarkProperty.MARKCOUNT.toString();
    /**
     * Entity names requested on each poll; handleReply stores only these three and forwards any
     * other name without storing it.
     */
    private static final String[] ENTITIES = {"Text1", "Text2", "SN1"};

    /**
     * Registry used by forWorkstation, so every caller with the same workstation id gets the same
     * listener, connection and poller.
     */
    private static final Map<Integer, MarkerListener> listeners = new ConcurrentHashMap<>();

    /** Receives what the marker reports. */
    public interface MarkerCallback {
        void onMarkCountRead(String markCount);

        void onEntityRead(String entityName, String value);

        void onConnectionChanged(boolean connected);

        void onError(Exception error);

        void onAllEntityRead(Map<String, String> entityValues);
    }

    /** The mark contents last read from the marker. */
    public static class MarkerData {
        /**
         * Fields are volatile because handleReply writes them from the controller's reply path
         * while other threads read them through the getters.
         */
        private volatile String text1;
        private volatile String text2;
        private volatile String sn1;
        private volatile String markCount;

        public String getText1() {
            return text1;
        }

        public String getText2() {
            return text2;
        }

        public String getSn1() {
            return sn1;
        }

        public String getMarkCount() {
            return markCount;
        }
    }

    private final int workstationId;
    private final MarkerData currentData = new MarkerData();
    /** Each workstation talks to its own labeler, so each listener has its own connection. */
    private final TcpController controller = new TcpController();
    private volatile MarkerCallback callback;
    private ScheduledExecutorService poller;
    /** Once connected, reconnecting is left to the controller's own back-off. */
    private volatile boolean connectedOnce;

    private MarkerListener(int workstationId) {
        this.workstationId = workstationId;
    }

    public static MarkerListener forWorkstation(int workstationId) {
        // computeIfAbsent creates at most one listener per id, even when several threads ask for
        // the same id at once.
        return listeners.computeIfAbsent(workstationId, MarkerListener::new);
    }

    public void setCallback(MarkerCallback callback) {
        this.callback = callback;
    }

    public MarkerData getCurrentData() {
        return currentData;
    }

    public TcpController getController() {
        return controller;
    }

    /** Connects to the labeler equipment's host and port and starts polling; a second call does nothing. */
    public synchronized void start() {
        // poller is set only at the end of this method, so a non-null value means start has
        // already run; returning here also keeps a second TcpListener from being added.
        if (poller != null) {
            return;
        }
        TcpController controller = getController();
        EquipmentDto labeler = EquipmentCache.getInstance().getLabelerEquipment(workstationId);
        TcpController.TcpConfig.Builder config = TcpController.TcpConfig.builder();
        // A missing or blank host name, or a null port, leaves that part of the controller's
        // default configuration in place; the host name is trimmed before use.
        if (labeler != null && labeler.getProtocolHostName() != null && !labeler.getProtocolHostName().isBlank()) {
            config.setHost(labeler.getProtocolHostName().trim());
        }
        if (labeler != null && labeler.getProtocolPort() != null) {
            config.setPort(labeler.getProtocolPort());
        }
        controller.configure(config.build());
        controller.addListener(new TcpController.TcpListener() {
            @Override
            public void onFrame(String raw, CharacterStreamService.StreamReply reply) {
                handleReply(reply);
            }

            @Override
            public void onStateChanged(TcpController.ConnectionState newState) {
                // callback is read once into a local, so a concurrent setCallback cannot make the
                // null check and the call see different objects.
                MarkerCallback cb = callback;
                if (cb != null) {
                    cb.onConnectionChanged(newState == TcpController.ConnectionState.CONNECTED);
                }
            }
        });

        poller = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r);
            t.setName("K8MarkerListener-" + workstationId);
            t.setDaemon(true);
            return t;
        });
        // The first poll runs at once, and each later one starts a full second after the previous
        // one finishes, so slow polls never overlap.
        poller.scheduleWithFixedDelay(this::poll, 0, POLL_INTERVAL_MS, TimeUnit.MILLISECONDS);
        logger.info("K8MarkerListener | start | Level - 1 workstationId {}", workstationId);
    }

    private void poll() {
        TcpController controller = getController();
        try {
            // The poller starts the controller only until the first successful connection; after
            // that, connectedOnce stops it from calling start again.
            if (!connectedOnce && controller.getState() == TcpController.ConnectionState.DISCONNECTED) {
                controller.start();
            }
            // No request is sent while the controller is still connecting or is down; the next
            // tick tries again.
            if (controller.getState() != TcpController.ConnectionState.CONNECTED) {
                return;
            }
            connectedOnce = true;
            // All four reads go out as one concatenated message: the mark-count parameter first,
            // then one mark-content read per entity.
            StringBuilder request = new StringBuilder(ProtocolApi.readParameter(ProtocolApi.MarkProperty.MARKCOUNT));
            for (String entity : ENTITIES) {
                request.append(ProtocolApi.readMarkContent(entity));
            }
            controller.send(request.toString());
        } catch (Exception e) {
            logger.warn("K8MarkerListener | poll | Level - 1 workstationId {} err {}", workstationId, e.toString());
            MarkerCallback cb = callback;
            if (cb != null) {
                cb.onError(e);
            }
        }
    }

    private void handleReply(CharacterStreamService.StreamReply reply) {
        Map<String, String> values = new HashMap<>();
        // A batch reply may hold several values, while a content reply holds one subject and its
        // value; any other reply kind is ignored.
        if (reply.kind == CharacterStreamService.StreamReply.ReplyKind.BATCH_READ) {
            values.putAll(reply.batchValues);
        } else if (reply.kind == CharacterStreamService.StreamReply.ReplyKind.READ_CONTENT && reply.subject != null) {
            values.put(reply.subject, reply.value);
        } else {
            return;
        }
        MarkerCallback cb = callback;

        // The mark count is removed from the map so that onAllEntityRead receives only entity
        // values. For example, a batch of {mark count "5", Text1 "A"} gives onMarkCountRead("5")
        // and then onAllEntityRead({Text1=A}).
        String markCount = values.remove(MARK_COUNT);
        if (markCount != null) {
            currentData.markCount = markCount;
            if (cb != null) {
                cb.onMarkCountRead(markCount);
            }
        }
        // A reply that held only the mark count ends here and does not fire onAllEntityRead.
        if (values.isEmpty()) {
            return;
        }
        values.forEach((name, value) -> {
            switch (name) {
                case "Text1" -> currentData.text1 = value;
                case "Text2" -> currentData.text2 = value;
                case "SN1" -> currentData.sn1 = value;
                default -> { }
            }
            if (cb != null) {
                cb.onEntityRead(name, value);
            }
        });
        if (cb != null) {
            cb.onAllEntityRead(values);
        }
    }
}
