/*
 * Keeps one TCP client connection open to a configured host and port, reads it on a pooled thread,
 * and turns the byte stream into '<'...'>' frames. Each frame, or each run of consecutive batch
 * frames, is classified by CharacterStreamService and handed to every registered listener. When
 * the read loop ends while the controller is still running, a reconnect loop retries with
 * exponential backoff. The socket, its streams and the connection state live in atomic references
 * shared by start, stop, send, the reader and the reconnect task. The running and readerActive
 * flags let stop() end both background loops.
 */
package com.bellerel.desktop.listener.k8.tcp;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import com.bellerel.desktop.listener.k8.stream.CharacterStreamService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** TCP client with blocking reads, frame extraction, and auto-reconnect with backoff. */
public final class TcpController {

    private static final Logger logger = LoggerFactory.getLogger(TcpController.class);

    /**
     * Normal path is DISCONNECTED to CONNECTING to CONNECTED; a failed connect or an ended reader
     * returns to DISCONNECTED, and stop() passes through STOPPING before DISCONNECTED.
     */
    public enum ConnectionState { DISCONNECTED, CONNECTING, CONNECTED, STOPPING }

    /**
     * onFrame runs on the reader thread, and onStateChanged runs on whichever thread changes
     * state; an exception from either is logged and swallowed so the remaining listeners still
     * run.
     */
    public interface TcpListener {
        void onFrame(String raw, CharacterStreamService.StreamReply reply);
        default void onStateChanged(ConnectionState newState) { }
    }

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built controller;
     * the constructor is public, so other instances can still be created directly.
     */
    private static volatile TcpController instance;

    private final CharacterStreamService parser = CharacterStreamService.getInstance();

    /**
     * Read afresh on each connect, send and frame slice, so a new charset applies at once while a
     * new host or port applies only on the next connect.
     */
    private final AtomicReference<TcpConfig> config = new AtomicReference<>(TcpConfig.builder().build());
    private final AtomicReference<Socket> socket = new AtomicReference<>();
    private final AtomicReference<InputStream> input = new AtomicReference<>();
    private final AtomicReference<OutputStream> output = new AtomicReference<>();

    private final AtomicReference<ConnectionState> state = new AtomicReference<>(ConnectionState.DISCONNECTED);
    /**
     * Set by startReader through compare-and-set so at most one reader loop runs; cleared when
     * that loop exits or by stop().
     */
    private final AtomicBoolean readerActive = new AtomicBoolean(false);
    /**
     * Starts true and is cleared only by stop(); the reader's finally block and the reconnect loop
     * both check it before reconnecting.
     */
    private final AtomicBoolean running = new AtomicBoolean(true);

    private final CopyOnWriteArrayList<TcpListener> listeners = new CopyOnWriteArrayList<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Kept so stop() can cancel with interrupt, which also breaks a pending backoff sleep in the
     * reconnect task.
     */
    private volatile Future<?> readerFuture;
    private volatile Future<?> reconnectFuture;

    public TcpController() {
        logger.info("K8TcpController | K8TcpController | Level - 1");
    }

    public static TcpController getInstance() {
        logger.info("K8TcpController | getInstance | Level - 1");
        TcpController r = instance;
        if (r == null) {
            synchronized (TcpController.class) {
                r = instance;
                if (r == null) { logger.info("K8TcpController | getInstance | Level - 2");
                    r = new TcpController(); instance = r;
                }
            }
        }
        return r;
    }

    // ===== Config =====
    public static final class TcpConfig {
        public final String host;
        public final int port;
        public final int connectTimeoutMs;
        public final int socketTimeoutMs;   // SO_TIMEOUT: read timeout (ms)
        public final Charset wireCharset;   // device encoding (e.g., ASCII)
        public final boolean keepAlive;

        public final int reconnectMaxAttempts;
        public final long reconnectBaseDelayMs; // exponential backoff base

        private TcpConfig(String host, int port, int connectTimeoutMs, int socketTimeoutMs,
                          Charset wireCharset, boolean keepAlive,
                          int reconnectMaxAttempts, long reconnectBaseDelayMs) {
            this.host = host;
            this.port = port;
            this.connectTimeoutMs = connectTimeoutMs;
            this.socketTimeoutMs = socketTimeoutMs;
            this.wireCharset = wireCharset;
            this.keepAlive = keepAlive;
            this.reconnectMaxAttempts = reconnectMaxAttempts;
            this.reconnectBaseDelayMs = reconnectBaseDelayMs;
        }

        public static Builder builder() { return new Builder(); }

        public static final class Builder {
            private String host = "127.0.0.1";
            private int port = 2001;
            private int connectTimeoutMs = 10000;
            private int socketTimeoutMs = 10000;
            private Charset wireCharset = StandardCharsets.US_ASCII;
            private boolean keepAlive = true;
            /**
             * With the default base of 1000 ms, the ten attempts wait 1, 2, 4, 8 and 16 s, then 30
             * s for each of the remaining five because of the cap.
             */
            private int reconnectMaxAttempts = 10;
            private long reconnectBaseDelayMs = 1000L;

            /**
             * Only host and charset are null-checked; the numeric setters accept any value
             * unchanged.
             */
            public Builder setHost(String v) { host = Objects.requireNonNull(v); return this; }
            public Builder setPort(int v) { port = v; return this; }
            public Builder setConnectTimeoutMs(int v) { connectTimeoutMs = v; return this; }
            public Builder setSocketTimeoutMs(int v) { socketTimeoutMs = v; return this; }
            public Builder setCharset(Charset v) { wireCharset = Objects.requireNonNull(v); return this; }
            public Builder setKeepAlive(boolean v) { keepAlive = v; return this; }
            public Builder setReconnectMaxAttempts(int v) { reconnectMaxAttempts = v; return this; }
            public Builder setReconnectBaseDelayMs(long v) { reconnectBaseDelayMs = v; return this; }

            public TcpConfig build() {
                return new TcpConfig(host, port, connectTimeoutMs, socketTimeoutMs,
                        wireCharset, keepAlive, reconnectMaxAttempts, reconnectBaseDelayMs);
            }
        }
    }

    // ===== Public API =====
    public void configure(TcpConfig cfg) { logger.info("K8TcpController | configure | Level - 1"); config.set(Objects.requireNonNull(cfg)); }
    public ConnectionState getState() { return state.get(); }
    /**
     * Null is ignored, but a listener added twice is kept twice and receives each callback twice.
     */
    public void addListener(TcpListener l) { logger.info("K8TcpController | addListener | Level - 1"); if (l != null) listeners.add(l); }
    public void removeListener(TcpListener l) { logger.info("K8TcpController | removeListener | Level - 1"); if (l != null) listeners.remove(l); }

    /**
     * Synchronized with stop() and with the connect block in reconnectLoop, so only one connect
     * runs at a time. It is a no-op while CONNECTED or CONNECTING, and it sets running again so a
     * stopped controller can restart. A failed first connect is thrown to the caller and does not
     * schedule a reconnect.
     */
    public synchronized void start() throws Exception {
        logger.info("K8TcpController | start | Level - 1");
        if (state.get() == ConnectionState.CONNECTED || state.get() == ConnectionState.CONNECTING) return; logger.info("K8TcpController | start | Level - 2");
        running.set(true);
        connect();
    }

    /**
     * Callers hold the monitor. The socket and streams are published before the state turns
     * CONNECTED, because the reader reads both references and loops only while the state is
     * CONNECTED.
     */
    private void connect() throws Exception {
        logger.info("K8TcpController | connectInternal | Level - 1");
        updateState(ConnectionState.CONNECTING);
        TcpConfig cfg = config.get();

        Socket sock = new Socket();
        try { logger.info("K8TcpController | connectInternal | Level - 2");
            sock.connect(new InetSocketAddress(cfg.host, cfg.port), cfg.connectTimeoutMs);
            sock.setSoTimeout(cfg.socketTimeoutMs);
            sock.setKeepAlive(cfg.keepAlive);
            sock.setTcpNoDelay(true); logger.info("K8TcpController | connectInternal | Level - 3");

            socket.set(sock);
            input.set(sock.getInputStream());
            output.set(sock.getOutputStream());

            // Must precede startReader; otherwise the reader's loop condition fails at once and
            // its finally block schedules a reconnect.
            updateState(ConnectionState.CONNECTED);
            startReader();
        } catch (Exception ex) { logger.warn("K8TcpController | connectInternal | Level - 4");
            // Only the new socket is closed here; the exception is rethrown so start() or
            // reconnectLoop can react.
            closeQuietly(sock);
            updateState(ConnectionState.DISCONNECTED);
            throw ex;
        }
    }

    /**
     * running is cleared and STOPPING is set first, so neither the reader's finally block nor the
     * reconnect loop starts a new connection. Closing the socket makes a blocked read throw, which
     * ends the reader.
     */
    public synchronized void stop() {
        logger.info("K8TcpController | stop | Level - 1");
        running.set(false);
        updateState(ConnectionState.STOPPING);

        logger.info("K8TcpController | stop | Level - 2");
        readerActive.set(false);
        if (readerFuture != null) readerFuture.cancel(true);
        if (reconnectFuture != null) reconnectFuture.cancel(true); logger.info("K8TcpController | stop | Level - 3");

        closeQuietly(this.socket.getAndSet(null));
        input.set(null);
        output.set(null);

        updateState(ConnectionState.DISCONNECTED);
    }

    /**
     * Listeners are told synchronously on the caller's thread after the state is stored.
     */
    private void updateState(ConnectionState newState) { logger.info("K8TcpController | stateSet | Level - 1");
        state.set(newState);
        for (TcpListener l : listeners) {
            try { l.onStateChanged(newState); } catch (Exception ignore) { logger.warn("K8TcpController | stateSet | Level - 2"); }
        }
    }

    /**
     * Bytes go out exactly as given, with no delimiters added. Null or empty input returns
     * silently, and a missing stream or a state other than CONNECTED throws SocketException.
     * Writes are synchronized on the stream so concurrent sends do not interleave.
     */
    public void send(String framedCommand) throws Exception { logger.info("K8TcpController | send | Level - 1"); 
        if (framedCommand == null || framedCommand.isEmpty()) return;
        OutputStream out = output.get();
        if (out == null || state.get() != ConnectionState.CONNECTED) { logger.warn("K8TcpController | send | Level - 2");
            throw new SocketException("not connected");
        } logger.info("K8TcpController | send | Level - 3");
        byte[] bytes = framedCommand.getBytes(config.get().wireCharset);
        synchronized (out) { out.write(bytes); out.flush(); }
    }

    // ===== Reader & reconnect =====
    private void startReader() {
        logger.info("K8TcpController | startReader | Level - 1");
        if (!readerActive.compareAndSet(false, true)) return; logger.info("K8TcpController | startReader | Level - 2");
        readerFuture = executor.submit(this::readerLoop);
    }

    
    /**
     * The try-with-resources closes the socket and stream whenever the loop ends, whether by end
     * of stream, error or cleared flags. Exceptions are swallowed so the finally block decides
     * whether to reconnect.
     */
    private void readerLoop() {
        logger.info("K8TcpController | readerLoop | Level - 1");
        byte[] buf = new byte[4096];
        // Holds the bytes of a partial frame between reads, since a frame may arrive split across
        // several reads.
        DynamicBuffer acc = new DynamicBuffer();
        try (Socket s = socket.get(); InputStream in = input.get()) {
            if (s == null || in == null) { logger.warn("K8TcpController | readerLoop | Level - 2"); return; } logger.info("K8TcpController | readerLoop | Level - 3");
            while (readerActive.get() && state.get() == ConnectionState.CONNECTED && running.get()) {
                int n;
                // A read timeout after socketTimeoutMs of silence just loops, which rechecks the
                // flags and state.
                try { n = in.read(buf); } catch (SocketTimeoutException idle) { continue; } // blocking
                if (n < 0) { logger.warn("K8TcpController | readerLoop | Level - 4"); break; }
                if (n == 0) { Thread.sleep(5L); continue; } logger.debug("K8TcpController | readerLoop | Level - 5");
                acc.append(buf, n);
                extractFrames(acc);
            }
        } catch (Exception ex) { logger.warn("K8TcpController | readerLoop | Level - 6");/* socket error -> reconnect */
        } finally { logger.info("K8TcpController | readerLoop | Level - 7");
            readerActive.set(false);
            // Skipped after stop(), which has already cleared running and set STOPPING.
            if (running.get() && state.get() != ConnectionState.STOPPING) {
                scheduleReconnect();
            }
        }
    }

    /**
     * Takes each span from a '<' through the next '>'; bytes before that '<' are dropped with the
     * frame. For "xx<A>y<B", it yields "<A>" and leaves "y<B". The next pass trims this to "<B"
     * and keeps it for the next read. Batch state is local to one call, so a batch split across
     * two reads is delivered as two batches.
     */
    private void extractFrames(DynamicBuffer acc) {
        logger.debug("K8TcpController | extractFrames | Level - 1");
        StringBuilder batchFrameBuilder = new StringBuilder();
        boolean inBatch = false;

        while (true) {
            int start = acc.indexOf((byte) '<', 0);
            if (start < 0) break;
            int end = acc.indexOf((byte) '>', start + 1);
            // An unfinished frame stays in the buffer from its '<' onward, so the rest can
            // complete it after the next read.
            if (end < 0) { if (start > 0) acc.discardBefore(start); break; }

            // end + 1 makes the slice include the closing '>'.
            final String frame = acc.sliceString(start, end + 1, config.get().wireCharset);
            acc.discardBefore(end + 1);

            // Check if it's a batch frame

            boolean isBatch = frame.matches(".*(?:MARKCOUNT|PLANCOUNT|Text1|Text2|Text4|SN1).*");
           
            // Consecutive batch frames are joined and classified once. For "<MARKCOUNT 3><SN1
            // x><ACK>", the first two frames go out together through classifyBatch, then "<ACK>"
            // goes out alone through classifyFrame.
            if (isBatch) {
                batchFrameBuilder.append(frame);
                inBatch = true;
                // No further '<' in the buffer ends the batch now; if one exists, the loop
                // continues and may add more frames.
                int nextStart = acc.indexOf((byte) '<', 0);
                if (nextStart < 0) {
                	// Last segment of the batch
                    notifyBatch(batchFrameBuilder.toString());
                    // Reset here so the flush after the loop does not deliver the same batch
                    // again.
                    batchFrameBuilder.setLength(0);
                    inBatch = false;
                }
            } else {
            	// If previously building a batch but new frame is not part of it, flush it

                if (inBatch) {
                    notifyBatch(batchFrameBuilder.toString());
                    batchFrameBuilder.setLength(0);
                    inBatch = false;
                }

                // Handle single frame as usual
                CharacterStreamService.StreamReply reply = parser.classifyFrame(frame);
                notifyListeners(frame, reply);
            }
        }

        // At loop end, ensure any pending batch is flushed
        if (inBatch && !batchFrameBuilder.isEmpty()) {
            notifyBatch(batchFrameBuilder.toString());
        }
    }
    
    private void notifyBatch(String batchFrame) {
        CharacterStreamService.StreamReply reply = parser.classifyBatch(batchFrame);
        notifyListeners(batchFrame, reply);
    }
    
    /**
     * Runs on the reader thread, so a slow listener delays the next socket read.
     */
    private void notifyListeners(String frame, CharacterStreamService.StreamReply reply) {
        for (TcpListener l : listeners) {
            try {
                l.onFrame(frame, reply);
            } catch (Exception ex) {
                logger.warn("K8TcpController | notifyListeners | Level - 1");
            }
        }
    }

    /**
     * Cancels any previous reconnect task without interrupting it, then submits a new one on the
     * executor.
     */
    private void scheduleReconnect() { logger.info("K8TcpController | scheduleReconnect | Level - 1");
        if (!running.get() || state.get() == ConnectionState.STOPPING) return;
        updateState(ConnectionState.DISCONNECTED);
        if (reconnectFuture != null) reconnectFuture.cancel(false); logger.info("K8TcpController | scheduleReconnect | Level - 2");
        reconnectFuture = executor.submit(this::reconnectLoop);
    }

    /**
     * Uses the config as it stood when the loop started, and waits before every attempt, including
     * the first.
     */
    private void reconnectLoop() {
        logger.info("K8TcpController | reconnectLoop | Level - 1");
        TcpConfig cfg = config.get();
        int attempt = 0;
        while (attempt < cfg.reconnectMaxAttempts && running.get() && state.get() != ConnectionState.STOPPING) { 
            logger.info("K8TcpController | reconnectLoop | Level - 2");
            try {
                // attempt 4 with base 1000 gives 16000 ms; attempt 5 would give 32000 and is
                // capped to 30000.
                long delay = Math.min(30_000L, cfg.reconnectBaseDelayMs * (1L << attempt)); // exponential backoff (max 30s)
                TimeUnit.MILLISECONDS.sleep(delay); logger.info("K8TcpController | reconnectLoop | Level - 3");
                synchronized (this) {
                    // Rechecked under the monitor so a concurrent start() or stop() wins, and this
                    // task gives up without connecting.
                    if (!running.get() || state.get() == ConnectionState.CONNECTED || state.get() == ConnectionState.CONNECTING) return;
                    connect();
                }
                // A successful connect has started a new reader, whose exit will schedule the next
                // reconnect.
                return; // success path starts reader
            } catch (Exception ignore) { logger.warn("K8TcpController | reconnectLoop | Level - 4");
                // Any failure, including an interrupted sleep, counts as an attempt; after
                // reconnectMaxAttempts failures the state stays DISCONNECTED.
                attempt++;
            }
        } logger.warn("K8TcpController | reconnectLoop | Level - 5");
        // give up (caller can check state)
    }

    // ===== Utils =====
    private static void closeQuietly(Socket s) { logger.debug("K8TcpController | closeQuietly | Level - 1");
        // Null is ignored and close errors are swallowed.
        if (s == null) return;
        try { s.close(); } catch (Exception ignore) { }
    }

    // A growable byte buffer accumulating received data
    private static final class DynamicBuffer {
        private byte[] data = new byte[8192];
        private int size = 0;

        void append(byte[] src, int len) {
            logger.debug("K8TcpController | DynamicBuffer | append | Level - 1");
            // For example, size 8000 plus a 4096-byte read needs 12096, so capacity doubles from
            // 8192 to 16384.
            ensureCapacity(size + len);
            System.arraycopy(src, 0, data, size, len);
            size += len;
        }

        int indexOf(byte b, int from) {
            logger.debug("K8TcpController | DynamicBuffer | indexOf | Level - 1");
            for (int i = Math.max(0, from); i < size; i++) {
                if (data[i] == b) return i;
            }
            return -1;
        }

        /**
         * Callers pass indices inside [0, size); a reversed range yields an empty string.
         */
        String sliceString(int fromIncl, int toExcl, Charset cs) {
            logger.debug("K8TcpController | DynamicBuffer | sliceString | Level - 1");
            int n = Math.max(0, toExcl - fromIncl);
            return new String(data, fromIncl, n, cs);
        }

        /**
         * Shifts the remaining bytes to the front so indices restart at zero, and an index at or
         * past size empties the buffer.
         */
        void discardBefore(int idx) {
            logger.debug("K8TcpController | DynamicBuffer | discardBefore | Level - 1");
            if (idx <= 0) return;
            if (idx >= size) { size = 0; return; } logger.debug("K8TcpController | DynamicBuffer | discardBefore | Level - 2");
            int newLen = size - idx;
            System.arraycopy(data, idx, data, 0, newLen);
            size = newLen;
        }

        private void ensureCapacity(int want) {
            logger.debug("K8TcpController | DynamicBuffer | ensure | Level - 1");
            if (want <= data.length) return;logger.debug("K8TcpController | DynamicBuffer | ensure | Level - 2");
            int cap = data.length;
            while (cap < want) cap *= 2;
            byte[] n = new byte[cap];
            System.arraycopy(data, 0, n, 0, size);
            data = n;
        }
    }
}
