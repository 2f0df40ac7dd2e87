/*
 * A first-in, first-out queue of PlotPoint objects that several threads can share: offer appends
 * at the tail, poll removes the head, and clear empties the queue, each under the write lock.
 */
package com.bellerel.desktop.chart;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PointQueue {

	private List<PlotPoint> points;
	private final ReentrantReadWriteLock lock;

	public PointQueue() {
		this.points = new ArrayList<PlotPoint>();
		// Fair mode: waiting threads get the lock in arrival order.
		this.lock = new ReentrantReadWriteLock(true);
	}

	public PlotPoint poll() {
		PlotPoint value = null;
		try {
			// removing the head mutates the list, so the exclusive lock is needed
			lock.writeLock().lock();

			// On an empty queue nothing is removed and poll returns null.
			if (points.size() > 0) {
				value = points.get(0);
				points.remove(0);
			}
		} finally {
			lock.writeLock().unlock();
		}
		return value;
	}

	public void offer(PlotPoint newPoint) {
		try {
			lock.writeLock().lock();

			points.add(newPoint);
		} finally {
			lock.writeLock().unlock();
		}
	}

	public void clear() {
		try {
			lock.writeLock().lock();

			points.clear();
		} finally {
			lock.writeLock().unlock();
		}
	}

}// PointQueue class
