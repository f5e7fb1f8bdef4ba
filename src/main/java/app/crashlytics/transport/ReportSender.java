/*
 * Sends crash reports through a transport and tracks a currentCapacity value that climbs while a
 * bounded queue stays full. The constructor derives the queue size, maxCapacity, capacityDecayRate
 * and intervalMillis from the SampleInfo, then builds a single-thread executor backed by that
 * queue. sendReport logs the report id and passes the payload at highest priority to
 * transport.schedule. Along with it goes a TransportCallback holding this sender, the completion
 * source, the report and whether the send came within two seconds of construction. updateCapacity
 * reads and writes currentCapacity and lastUpdateMs with no locking.
 */
package app.crashlytics.transport;

import android.os.SystemClock;
import android.util.Log;

import app.codec.SampleInfo;

import callbacks.TransportCallback;

import com.google.android.datatransport.Priority;

import crash.CrashReport;
import crash.ReportCallback;

import events.EventRequest;

import tasks.TaskCompletionSource;

import transport.Transport;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ReportSender {
    public final double capacityDecayRate;
    public final long intervalMillis;
    public int currentCapacity;
    public long lastUpdateMs;
    public final double maxCapacity;
    public final ReportCallback reportCallback;
    public final ThreadPoolExecutor executor;
    public final int queueCapacity;
    public final ArrayBlockingQueue queue;
    public final Transport transport;
    public final long startTimeMs;

    public ReportSender(Transport transport, SampleInfo sampleInfo, ReportCallback reportCallback) {
        double capacity = sampleInfo.startSeconds;
        // flags counts seconds and becomes milliseconds, so flags 60 gives 60000. The result must
        // not be zero, because updateCapacity divides by it and a long division by zero throws
        // ArithmeticException.
        long interval = sampleInfo.flags * 1000L;
        this.maxCapacity = capacity;
        this.capacityDecayRate = sampleInfo.endSeconds;
        this.intervalMillis = interval;
        this.transport = transport;
        this.reportCallback = reportCallback;
        this.startTimeMs = SystemClock.elapsedRealtime();
        // The cast truncates, so a capacity of 2.9 gives a queue of 2. ArrayBlockingQueue throws
        // IllegalArgumentException for a size below 1.
        int size = (int) capacity;
        this.queueCapacity = size;
        this.queue = new ArrayBlockingQueue(size);
        // One core thread and one maximum thread run tasks one at a time while further tasks wait
        // in the queue. Once the queue is full, the executor's default policy rejects new tasks.
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, this.queue);
        this.currentCapacity = 0;
        this.lastUpdateMs = 0L;
    }

    // Raises the value by one step per elapsed interval while the queue is full and lowers it otherwise, within 0..100.
    public final int updateCapacity() {
        int min;
        // The first call seeds the timestamp with the current time, so it counts zero elapsed
        // intervals.
        if (this.lastUpdateMs == 0) {
            this.lastUpdateMs = System.currentTimeMillis();
        }
        // Integer division drops partial intervals: with a 60000 ms interval, 150000 ms elapsed
        // gives 2.
        int elapsedIntervals = (int) ((System.currentTimeMillis() - this.lastUpdateMs) / this.intervalMillis);
        if (this.queue.size() == this.queueCapacity) {
            min = Math.min(100, this.currentCapacity + elapsedIntervals);
        } else {
            min = Math.max(0, this.currentCapacity - elapsedIntervals);
        }
        // lastUpdateMs moves only when the value changes. Partial intervals therefore keep adding
        // up across calls that change nothing, for example while the value is held at 0 or 100.
        if (this.currentCapacity != min) {
            this.currentCapacity = min;
            this.lastUpdateMs = System.currentTimeMillis();
        }
        return min;
    }

    public final void sendReport(CrashReport crashReport, TaskCompletionSource taskCompletionSource) {
        String message = "Sending report through Google DataTransport: " + crashReport.reportId;
        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        // elapsedRealtime is monotonic and is measured against the value taken in the constructor.
        boolean sentSoonAfterStart = SystemClock.elapsedRealtime() - this.startTimeMs < 2000;
        this.transport.schedule(new EventRequest(crashReport.payload, Priority.HIGHEST), new TransportCallback(this, taskCompletionSource, sentSoonAfterStart, crashReport));
    }
}
