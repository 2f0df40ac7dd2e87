// Stand-in base for the network devices and PLCs this machine lacks (see the subclasses): a machine
// that counts one good part per cycle while it runs. Own code, written from the terminal's callers.
package stubs.net;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A device stand-in: a good-part counter that grows by one each cycle while the running state is
 * on. Each subclass keeps both in the device memory its protocol reads, so a client's write and
 * {@link #setRunning}/{@link #setCount} (the control input) change the same values.
 */
public abstract class DeviceStub implements AutoCloseable {

    protected final Logger logger = LoggerFactory.getLogger(getClass());

    private final String name;
    private ScheduledExecutorService ticker;

    protected DeviceStub(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Binds 127.0.0.1:port (0 picks a free port) and starts counting; returns the bound port. */
    public final synchronized int start(int port, long cycleMs) throws Exception {
        int bound = listen(port);
        ticker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, name + "-cycle");
            t.setDaemon(true);
            return t;
        });
        ticker.scheduleAtFixedRate(this::cycle, cycleMs, cycleMs, TimeUnit.MILLISECONDS);
        logger.info("{} stand-in | listening on 127.0.0.1:{} | cycle {} ms", name, bound, cycleMs);
        return bound;
    }

    private void cycle() {
        try {
            synchronized (this) {
                if (isRunning()) {
                    setCount(getCount() + 1);
                }
            }
        } catch (Exception e) {
            logger.warn("{} stand-in | cycle | {}", name, e.toString());
        }
    }

    @Override
    public final synchronized void close() {
        if (ticker != null) {
            ticker.shutdownNow();
            ticker = null;
        }
        try {
            shutdown();
        } catch (Exception e) {
            logger.warn("{} stand-in | close | {}", name, e.toString());
        }
        logger.info("{} stand-in | stopped", name);
    }

    protected abstract int listen(int port) throws Exception;

    protected abstract void shutdown() throws Exception;

    public abstract boolean isRunning();

    public abstract void setRunning(boolean running);

    public abstract int getCount();

    public abstract void setCount(int count);
}
