// Stand-in for the K8 side-marker (laser labeler) that listener/k8 (TcpController, MarkerListener)
// talks to: ASCII frames <BODY> on TCP, as ProtocolApi builds them and CharacterStreamService reads
// the replies. Own code, written from those classes.
package stubs.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The marker keeps its mark contents (Text1, Text2, SN1 ...) and its mark and plan counts. While
 * marking (running) it marks one part per cycle, so MARKCOUNT grows. Reads answer {@code <?NAME,value>};
 * edits, loads, echoes and the other commands are acknowledged by sending the frame back;
 * {@code <X>} starts marking (replies {@code <X>} and, after one mark, {@code <XE>}), {@code <P>}
 * stops it.
 */
public class K8MarkerStub extends TcpDeviceStub {

    private static final String MARK_COUNT = "MARKCOUNT";

    private final Map<String, String> marks = new ConcurrentHashMap<>();
    private volatile boolean running = true;
    private volatile String document = "";

    public K8MarkerStub() {
        super("K8");
        marks.put(MARK_COUNT, "0");
        marks.put("PLANCOUNT", "0");
        marks.put("Text1", "");
        marks.put("Text2", "");
        marks.put("SN1", "");
    }

    /** The content of a mark (e.g. Text2), as last set by an edit command; null when unknown. */
    public String getMark(String name) {
        return marks.get(name);
    }

    public String getDocument() {
        return document;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public int getCount() {
        return Integer.parseInt(marks.getOrDefault(MARK_COUNT, "0"));
    }

    @Override
    public synchronized void setCount(int count) {
        marks.put(MARK_COUNT, Integer.toString(count));
    }

    @Override
    protected void serve(InputStream in, OutputStream out) throws IOException {
        StringBuilder pending = new StringBuilder();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) >= 0) {
            pending.append(new String(buffer, 0, n, StandardCharsets.US_ASCII));
            StringBuilder replies = new StringBuilder();
            int start;
            int end;
            while ((start = pending.indexOf("<")) >= 0 && (end = pending.indexOf(">", start)) > start) {
                replies.append(answer(pending.substring(start + 1, end)));
                pending.delete(0, end + 1);
            }
            if (replies.length() > 0) {
                out.write(replies.toString().getBytes(StandardCharsets.US_ASCII));
                out.flush();
            }
        }
    }

    private String answer(String body) {
        if (body.startsWith("?")) {
            String[] parts = body.substring(1).split(",", 2);
            String name = parts[0];
            String value = parts.length == 1 ? marks.getOrDefault(name, "") : marks.getOrDefault(name + "," + parts[1], "");
            return "<?" + body.substring(1) + "," + value + ">";
        }
        if (body.equals("X")) {
            running = true;
            synchronized (this) {
                setCount(getCount() + 1);
            }
            return "<X><XE>";
        }
        if (body.equals("P")) {
            running = false;
        } else if (body.startsWith("L")) {
            document = body.substring(1);
        } else if (body.startsWith("D") && !body.startsWith("DNEW") && !body.startsWith("DDEL")) {
            // D<name>,<content> edits a mark's content, D<name>,<property>,<value> one of its properties
            String[] parts = body.substring(1).split(",", 3);
            if (parts.length == 2) {
                marks.put(parts[0], parts[1]);
            } else if (parts.length == 3) {
                marks.put(parts[0] + "," + parts[1], parts[2]);
            }
            logger.info("K8 stand-in | {}", body);
        }
        return "<" + body + ">";
    }
}
