/*
 * Opens the energy monitor as its screen does and feeds it meter packets through the shared IIoT
 * stream queue. The test plays workstation 1's I/O card: an MQTT client subscribes to that card's
 * config topic on the local broker and queues every command it receives. Setup sets MQTT as the
 * device mode and as workstation 1's protocol before the panel exists, and teardown leaves through
 * the main page button and puts the device mode back. One test checks a reading and a reset sent
 * under a card; the other checks that a cancelled card sends nothing.
 */
package com.bellerel.desktop.dialog;

import static com.bellerel.desktop.dialog.DialogDriver.answerMessage;
import static com.bellerel.desktop.dialog.DialogDriver.await;
import static com.bellerel.desktop.dialog.DialogDriver.awaitWindow;
import static com.bellerel.desktop.dialog.DialogDriver.click;
import static com.bellerel.desktop.dialog.DialogDriver.onEdt;
import static com.bellerel.desktop.dialog.DialogDriver.runOnEdt;
import static com.bellerel.desktop.dialog.DialogDriver.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.datagram.ProtocolDataParsingService;
import com.bellerel.desktop.dcdnet.MainForm;
import com.bellerel.desktop.events.FormEvent;
import com.bellerel.desktop.mode.DeviceMode;
import com.bellerel.enums.CommunicationProtocolEnum;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * J13: the energy monitor, opened as its screen is (constructor, then refresh on showing), shows
 * the meter packets the I/O card of workstation 1 sends, and a panel master's card sends the meter
 * reset to the card over MQTT (Mosquitto on this machine).
 */
@Timeout(60)
class EnergyMonitorPanelTest {

    /**
     * Used as the card id in packets, in the config topic and as the protocol registration key, so
     * all three must agree.
     */
    private static final int WS = 1;

    private final AppContext context = AppContext.getInstance();
    private final List<FormEvent> navigation = new CopyOnWriteArrayList<>();
    /**
     * Filled on the MQTT client's callback thread and polled with a timeout on the test thread.
     */
    private final BlockingQueue<String> commands = new LinkedBlockingQueue<>();
    private DeviceMode previousMode;
    private MqttClient card;
    private EnergyMonitorPanel panel;

    @BeforeEach
    void openMonitor() throws Exception {
        TerminalTestSupport.start();
        // The main frame is created only once per run and becomes the panel's parent.
        if (context.getMainFrame() == null) {
            runOnEdt(() -> context.setMainFrame(new MainForm()));
        }
        previousMode = context.getDeviceMode();
        // the card of workstation 1 talks MQTT, as MQTT device mode registers it
        context.setDeviceMode(DeviceMode.MQTT);
        AppContext.addActiveProtocol(WS, CommunicationProtocolEnum.MQTT);
        // A nanoTime suffix keeps the client id unique: an MQTT broker drops an existing
        // connection when another client connects with the same id.
        card = new MqttClient("tcp://127.0.0.1:1883", "energy-card-" + System.nanoTime(), new MemoryPersistence());
        card.connect();
        // Subscribed at QoS 1 before the panel exists, so no command sent during the test can be
        // missed; payloads are decoded as UTF-8.
        card.subscribe("msf100/" + WS + "/config", 1, (topic, message) -> commands.add(new String(message.getPayload(), StandardCharsets.UTF_8)));
        // The returned instance is not kept; the call gets the parsing service before the first
        // packet goes into the stream queue.
        ProtocolDataParsingService.getInstance();

        panel = onEdt(() -> new EnergyMonitorPanel(context.getMainFrame(), navigation::add));
        // Refreshed right after construction, as the screen does when it is shown.
        runOnEdt(panel::refresh);
    }

    @AfterEach
    void leave() throws Exception {
        // A waiting click on the main page button; the device mode is restored afterwards.
        DialogDriver.clickAndWait(panel, "mainPageButton");
        context.setDeviceMode(previousMode);
        card.disconnect();
        card.close();
    }

    @Test
    void aReadingShowsAndAResetReachesTheMeter() throws Exception {
        // The packet is picked up asynchronously, so the test polls the field instead of reading
        // it once.
        AppContext.iiotStreamData.put(energyPacket(WS, 123456L, 985));
        // Active energy 123456 is expected shown as "123456.0".
        await(() -> "123456.0".equals(textOf("impActiveEnergyField")), "the active energy reading");
        // 985 thousandths is expected shown as "0.985".
        assertEquals("0.985", text(panel, "cosPhiField"));

        // A plain click, because the card dialog it opens is modal.
        click(panel, "resetEnergyMeterButton");
        RfidEmployeeDialog cardDialog = awaitWindow(RfidEmployeeDialog.class);
        // The card read is delivered straight to the dialog, on the test thread.
        cardDialog.onRfidEvent("0004659875");

        // Waits up to 10 s for a command on the card's config topic; it must name the module 1
        // clear command and this workstation.
        String command = commands.poll(10, TimeUnit.SECONDS);
        assertTrue(command != null && command.contains("\"cmd\":\"ENERGY_VAL_CLEAR_VALUE_MODULE_1\"")
                && command.contains("\"wsId\":" + WS), "reset command " + command);
    }

    @Test
    void aResetWithoutACardSendsNothing() throws Exception {
        click(panel, "resetEnergyMeterButton");
        RfidEmployeeDialog cardDialog = awaitWindow(RfidEmployeeDialog.class);
        DialogDriver.clickAndWait(cardDialog, "cancelButton");
        assertEquals(context.getText("PERSONAL_NOT_SPECIFIED_WOULD_YOU_TRY_AGAIN"), answerMessage());

        // A one-second wait with nothing arriving stands for no command being sent.
        assertNull(commands.poll(1, TimeUnit.SECONDS));
    }

    /**
     * Wraps the checked exception so the lookup can be used inside an await condition.
     */
    private String textOf(String field) {
        try {
            return text(panel, field);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The card's 216-byte energy frame: 0x7E, card id at 29, meter values from 81, 0x23 last. */
    private static byte[] energyPacket(int cardId, long activeEnergyImport, int cosPhiThousandths) {
        // ByteBuffer is big-endian by default and starts zeroed. The absolute puts leave its
        // position alone, so every byte not written here stays 0. The two 16-bit fields at 81 and
        // 83 are set to 1.
        ByteBuffer packet = ByteBuffer.allocate(216);
        packet.put(0, (byte) 0x7E);
        packet.putInt(29, cardId);
        packet.putShort(81, (short) 1);
        packet.putShort(83, (short) 1);
        packet.putInt(111, cosPhiThousandths);
        packet.putLong(159, activeEnergyImport);
        packet.put(215, (byte) 0x23);
        return packet.array();
    }
}
