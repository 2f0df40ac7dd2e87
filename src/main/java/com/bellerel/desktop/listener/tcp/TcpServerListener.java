/*
 * Accepts card connections on one server port, gives each socket a daemon reader thread and cuts
 * its byte stream into frames of the configured packet size. The first frame on a socket maps the
 * frame's workstation id to that socket in the shared clients map, marks the protocol as TCP and
 * sends the card its initial settings; write() later finds the socket through that map. When a
 * reader ends, its mapping is removed only if it still points at its own socket, and the
 * workstation's card is marked unavailable.
 */
package com.bellerel.desktop.listener.tcp;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.datagram.ProtocolDataParsingService;
import com.bellerel.desktop.datagram.ProtocolDataSetService;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.util.ByteUtils;
import com.bellerel.enums.CommunicationProtocolEnum;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TCP server the I/O cards of several workstations connect to (MULTIPLE device mode). Each card
 * sends the same 0x7E ... 0x23 frames as on the serial port, with its workstation id in bytes
 * 29-32; frames go to the IIoT stream queue and commands go back over the card's connection.
 */
public class TcpServerListener {

    private static final Logger logger = LoggerFactory.getLogger(TcpServerListener.class);
    /**
     * Created eagerly, so getInstance() always returns this one object.
     */
    private static final TcpServerListener instance = new TcpServerListener();

    /** Connection of each card, by workstation id. */
    private static final Map<Integer, Socket> clients = new ConcurrentHashMap<>();

    private volatile ServerSocket serverSocket;

    private TcpServerListener() {
    }

    public static TcpServerListener getInstance() {
        return instance;
    }

    /** Opens the server port (setting tcp.server.port, default 9000); a second call does nothing. */
    public synchronized void start() {
        if (serverSocket != null && !serverSocket.isClosed()) {
            return;
        }
        ProtocolDataParsingService.getInstance();
        int port = AppSettings.getInstance().getInt("tcp.server.port", 9000);
        try {
            serverSocket = new ServerSocket(port);
        } catch (IOException e) {
            // On failure serverSocket is not replaced and no acceptor starts, so a later start()
            // can try again.
            logger.error("TcpServerListener | start | Level - 1. cannot open port {}", port, e);
            return;
        }
        // The acceptor keeps this local copy and runs until that socket is closed.
        ServerSocket ss = serverSocket;
        Thread acceptor = new Thread(() -> {
            while (!ss.isClosed()) {
                try {
                    Socket client = ss.accept();
                    // Disables Nagle's algorithm so short command frames are sent without waiting.
                    client.setTcpNoDelay(true);
                    Thread reader = new Thread(() -> read(client), "TcpServerListener-" + client.getRemoteSocketAddress());
                    reader.setDaemon(true);
                    reader.start();
                } catch (IOException e) {
                    // Accept errors while the socket is still open are logged and accepting goes
                    // on; after close they end the loop silently.
                    if (!ss.isClosed()) {
                        logger.warn("TcpServerListener | accept | Level - 1. {}", e.toString());
                    }
                }
            }
        }, "TcpServerListener-Accept");
        acceptor.setDaemon(true);
        acceptor.start();
        logger.info("TcpServerListener | start | Level - 2. listening on port {}", port);
    }

    /** Sends data to the card of the workstation; logged and dropped when that card is not connected. */
    public static void write(byte[] data, int workstationId) {
        Socket socket = clients.get(workstationId);
        if (socket == null || socket.isClosed()) {
            logger.warn("TcpServerListener | write | Level - 1. no connection for workstationId {}", workstationId);
            return;
        }
        try {
            OutputStream out = socket.getOutputStream();
            // Locking on the socket keeps two concurrent writes to one card from interleaving
            // their bytes.
            synchronized (socket) {
                out.write(data);
                out.flush();
            }
        } catch (IOException e) {
            logger.error("TcpServerListener | write | Level - 2. workstationId {} err {}", workstationId, e.toString());
            // The two-argument remove drops the entry only if it still holds this socket, leaving
            // a newer connection of the same card in place.
            clients.remove(workstationId, socket);
            closeQuietly(socket);
        }
    }

    private void read(Socket socket) {
        int packetSize = AppSettings.getIOMaxPacketSize();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[1024];
        Integer deviceId = null;
        // deviceId stays null until a whole frame arrives; after that it is the id of the latest
        // frame seen on this socket.
        try (InputStream in = socket.getInputStream()) {
            int n;
            while ((n = in.read(chunk)) >= 0) {
                buffer.write(chunk, 0, n);
                // data is the unconsumed tail of the previous read plus the new chunk.
                byte[] data = buffer.toByteArray();
                int pos = 0;
                // Slides one byte at a time until a 0x7E start lines up with a 0x23 at the frame's
                // last byte. With packet size 10 and two stray non-0x7E bytes before a frame, pos
                // moves from 0 to 2, the frame is cut from 2 to 11, and pos jumps to 12.
                while (data.length - pos >= packetSize) {
                    if (data[pos] != 0x7E) {
                        pos++;
                        continue;
                    }
                    if (data[pos + packetSize - 1] != 0x23) {
                        pos++;
                        continue;
                    }
                    byte[] frame = Arrays.copyOfRange(data, pos, pos + packetSize);
                    pos += packetSize;
                    deviceId = handleFrame(frame, socket);
                }
                // Keeps the bytes from pos on, always fewer than one packet, for the next read.
                buffer.reset();
                buffer.write(data, pos, data.length - pos);
            }
        } catch (IOException e) {
            logger.warn("TcpServerListener | read | Level - 1. deviceId {} {}", deviceId, e.toString());
        } finally {
            // A socket that never sent a full frame has no id, so nothing is unregistered; the
            // socket is closed either way.
            if (deviceId != null) {
                clients.remove(deviceId, socket);
                WorkStationDto2 ws = AppContext.panelWorkStationList.get(deviceId);
                if (ws != null) {
                    ws.setIiotCardAvailable(false);
                }
            }
            closeQuietly(socket);
            logger.info("TcpServerListener | read | Level - 2. connection closed deviceId {}", deviceId);
        }
    }

    private int handleFrame(byte[] frame, Socket socket) {
        int deviceId = ByteUtils.readInt(frame, 29, 4);
        // put returns the socket mapped before; getting the same socket back means this connection
        // was already registered.
        Socket previous = clients.put(deviceId, socket);
        if (previous != socket) {
            // First frame of this connection: register the card and send it its settings.
            AppContext.setCommunicationProtocol(deviceId, CommunicationProtocolEnum.TCP);
            WorkStationDto2 ws = AppContext.panelWorkStationList.get(deviceId);
            if (ws != null && ws.getNewIODataDto() != null) {
                try {
                    ProtocolDataSetService.getInstance().setInitialIotSettings(ws.getNewIODataDto());
                } catch (InterruptedException e) {
                    // Restores the interrupt flag, and registration goes on without the settings.
                    Thread.currentThread().interrupt();
                }
            }
            // A card that reconnected leaves its old socket behind; closing it ends the old
            // reader, whose two-argument remove then leaves the new mapping alone.
            if (previous != null) {
                closeQuietly(previous);
            }
            logger.info("TcpServerListener | handleFrame | Level - 1. card connected deviceId {} from {}", deviceId, socket.getRemoteSocketAddress());
        }
        WorkStationDto2 ws = AppContext.panelWorkStationList.get(deviceId);
        if (ws != null) {
            ws.setIiotCardAvailable(true);
            // During a job end or job load the card still counts as available, but the frame is
            // not queued.
            if (ws.isEndJobStarted() || ws.isLoadJobStarted()) {
                return deviceId;
            }
        }
        AppContext.iiotStreamData.offer(frame);
        return deviceId;
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
