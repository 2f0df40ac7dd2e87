package com.bellerel.desktop.plc;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Application-wide lock held while an operator assigns a job, so PLC-driven changes wait for it.
 */
public class PlcLock {

    private static final PlcLock instance = new PlcLock();

    private final ReentrantLock lock = new ReentrantLock();

    private PlcLock() {
    }

    public static PlcLock getInstance() {
        return instance;
    }

    public void lock() {
        lock.lock();
    }

    /** Releases the lock if the calling thread holds it; callers unlock in finally blocks that may run before lock(). */
    public void unlock() {
        if (lock.isHeldByCurrentThread()) {
            lock.unlock();
        }
    }
}
