/*
 * Checks that two marker listeners, one for workstation WS and one for WS + 1, each poll only
 * their own labeler stub, and that mark content sent through WS's controller is written to its
 * stub and read back. Stub labelers are put into the shared equipment cache under both
 * workstations. The callback of WS's listener feeds mark counts and Text2 values into queues, and
 * the test thread polls those queues with timeouts. The finally block stops both controllers and
 * puts the cache back as it was.
 */
package com.bellerel.desktop.listener.k8;

import static com.bellerel.desktop.listener.ListenerTestSupport.WS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.config2.EquipmentCache;
import com.bellerel.desktop.listener.k8.marker.MarkerListener;
import com.bellerel.desktop.listener.k8.protocol.ProtocolApi;
import com.bellerel.dto.EquipmentDto;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import stubs.net.K8MarkerStub;

/**
 * The K8 marker listener connects to the workstation's labeler, reads its mark count and marks every
 * second, and the mark contents the terminal sends reach the marker.
 */
class MarkerListenerTest {

    @Test
    void markCountAndMarksAreReadAndSentContentReachesTheMarker() throws Exception {
        // The WS entry that the map holds after this call is kept in before, and the finally block
        // restores it; a null there means WS had no entry, so it is removed instead.
        EquipmentCache.getInstance().getWorkstationEquipments(WS);
        ConcurrentHashMap<Integer, ConcurrentHashMap<Integer, EquipmentDto>> byWorkstation = EquipmentCache.getInstance().getEquipmentMapByWorkstation();
        ConcurrentHashMap<Integer, EquipmentDto> before = byWorkstation.get(WS);
        try (K8MarkerStub marker = new K8MarkerStub(); K8MarkerStub otherMarker = new K8MarkerStub()) {
            int port = marker.start(0, 200);
            marker.setCount(50);
            EquipmentDto labeler = new EquipmentDto();
            labeler.setEquipmentId(81);
            labeler.setLabeler(true);
            labeler.setMaintenanceWorkstationId(WS);
            labeler.setProtocolHostName("127.0.0.1");
            labeler.setProtocolPort(port);
            // This replaces WS's equipment with the single labeler 81, which points at the stub's
            // port on loopback.
            byWorkstation.put(WS, new ConcurrentHashMap<>(Map.of(81, labeler)));
            // a second workstation with its own labeler, far ahead in its mark count
            int otherPort = otherMarker.start(0, 200);
            // Starting at 5000, far from 50, lets the range check on the first count fail if WS's
            // listener ever read this marker.
            otherMarker.setCount(5000);
            EquipmentDto otherLabeler = new EquipmentDto();
            otherLabeler.setEquipmentId(82);
            otherLabeler.setLabeler(true);
            otherLabeler.setMaintenanceWorkstationId(WS + 1);
            otherLabeler.setProtocolHostName("127.0.0.1");
            otherLabeler.setProtocolPort(otherPort);
            byWorkstation.put(WS + 1, new ConcurrentHashMap<>(Map.of(82, otherLabeler)));

            // The callback adds to these queues and the test thread takes from them, so blocking
            // queues with timed polls link the two threads.
            BlockingQueue<String> markCounts = new LinkedBlockingQueue<>();
            BlockingQueue<String> text2 = new LinkedBlockingQueue<>();
            MarkerListener listener = MarkerListener.forWorkstation(WS);
            listener.setCallback(new MarkerListener.MarkerCallback() {
                public void onMarkCountRead(String markCount) {
                    markCounts.add(markCount);
                }

                // Only Text2 values are queued; other entities are ignored.
                public void onEntityRead(String entityName, String value) {
                    if ("Text2".equals(entityName)) {
                        text2.add(value);
                    }
                }

                public void onConnectionChanged(boolean connected) {
                }

                public void onError(Exception error) {
                }

                public void onAllEntityRead(Map<String, String> entityValues) {
                }
            });
            // With both listeners running at once, a reading that crosses from one workstation to
            // the other would show up in the counts checked below.
            listener.start();
            MarkerListener other = MarkerListener.forWorkstation(WS + 1);
            other.start();

            // The first count must fall in [50, 5000): 50 or 53 pass, while 5000 or more would
            // mean WS's listener read the other marker.
            String first = markCounts.poll(15, TimeUnit.SECONDS);
            assertTrue(first != null && Integer.parseInt(first) >= 50 && Integer.parseInt(first) < 5000, "mark count " + first);
            String later;
            // Counts at or below first are discarded. The loop ends on the first larger count, or
            // on null after 15 seconds with no count, which fails the next assertion.
            do {
                later = markCounts.poll(15, TimeUnit.SECONDS);
            } while (later != null && Integer.parseInt(later) <= Integer.parseInt(first));
            assertTrue(later != null, "the mark count did not grow past " + first);
            // The other listener has no callback, so its latest count is read from its current
            // data, which must be at least its stub's 5000.
            String otherCount = other.getCurrentData().getMarkCount();
            assertTrue(otherCount != null && Integer.parseInt(otherCount) >= 5000, "other workstation's mark count " + otherCount);

            // Two checks follow: the stub itself must hold the new Text2 mark, and WS's callback
            // must report it back.
            listener.getController().send(ProtocolApi.editMarkContent("Text2", "PAL-0001"));
            String read;
            // Text2 values read before the edit are skipped until PAL-0001 arrives or 15 seconds
            // pass without a value.
            do {
                read = text2.poll(15, TimeUnit.SECONDS);
            } while (read != null && !read.equals("PAL-0001"));
            assertEquals("PAL-0001", marker.getMark("Text2"));
            assertEquals("PAL-0001", read);
        } finally {
            // The finally block runs after a failed assertion too, so both controllers are stopped
            // even when the test fails.
            MarkerListener.forWorkstation(WS).getController().stop();
            MarkerListener.forWorkstation(WS + 1).getController().stop();
            if (before != null) {
                byWorkstation.put(WS, before);
            } else {
                byWorkstation.remove(WS);
            }
            // WS + 1 had no saved entry, so its entry is simply removed.
            byWorkstation.remove(WS + 1);
        }
    }
}
