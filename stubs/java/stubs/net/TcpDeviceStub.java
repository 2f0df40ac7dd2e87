// Stand-in base for the TCP devices this machine lacks (S7 PLC, Mitsubishi MC PLC, K8 marker):
// accepts clients on 127.0.0.1 and serves each on its own thread. Own code.
package stubs.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A device stand-in reached over plain TCP: one thread accepts, one thread serves each client
 * until it disconnects.
 */
public abstract class TcpDeviceStub extends DeviceStub {

    private volatile ServerSocket serverSocket;
    private final Set<Socket> clients = ConcurrentHashMap.newKeySet();

    protected TcpDeviceStub(String name) {
        super(name);
    }

    @Override
    protected int listen(int port) throws IOException {
        ServerSocket ss = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        serverSocket = ss;
        Thread acceptor = new Thread(() -> {
            while (!ss.isClosed()) {
                try {
                    Socket client = ss.accept();
                    clients.add(client);
                    Thread t = new Thread(() -> run(client), getName() + "-client");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    // closed by shutdown
                }
            }
        }, getName() + "-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        return ss.getLocalPort();
    }

    private void run(Socket client) {
        logger.info("{} stand-in | client {} connected", getName(), client.getRemoteSocketAddress());
        try (Socket s = client) {
            s.setTcpNoDelay(true);
            serve(s.getInputStream(), s.getOutputStream());
        } catch (IOException e) {
            // client went away
        } catch (Exception e) {
            logger.warn("{} stand-in | client {} | {}", getName(), client.getRemoteSocketAddress(), e.toString());
        } finally {
            clients.remove(client);
            logger.info("{} stand-in | client {} disconnected", getName(), client.getRemoteSocketAddress());
        }
    }

    @Override
    protected void shutdown() throws IOException {
        if (serverSocket != null) {
            serverSocket.close();
        }
        for (Socket client : clients) {
            client.close();
        }
    }

    /** Answers one client's requests until the stream ends. */
    protected abstract void serve(InputStream in, OutputStream out) throws IOException;
}
