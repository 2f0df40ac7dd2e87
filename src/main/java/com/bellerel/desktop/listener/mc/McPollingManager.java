/*
 * Polls a workstation's MC points on a fixed-rate daemon scheduler and hands each tick's values to
 * McDataProcessor. Each tick parses readable settings into point specs and groups them by device.
 * Within a device, address-sorted points merge into contiguous spans of at most 120 words for D or
 * 256 points for M, X and Y. Each span takes one read, and the result is sliced back per point
 * into a map keyed by "ws<id>:<msfKey>". startPolling stops the previous schedule first, so one
 * manager drives at most one schedule.
 */
package com.bellerel.desktop.listener.mc;

import com.bellerel.dto.opcKeySetting.OpcKeySettingDto;
import com.bellerel.enums.DataTypeEnum;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * =========================================================
 * File : McPollingManager.java
 * Purpose: Poll-based MC reader with range batching.
 *
 * - Groups points by device type (D/M/X/Y)
 * - Batches contiguous points into bulk reads (client.readWords)
 * - Bits: batches with client.readBits, then splits by point
 * =========================================================
 */
public class McPollingManager {

    private static final Logger logger = LoggerFactory.getLogger(McPollingManager.class);
    private static final String logPrefix = "MC| McPollingManager |";

    private final McDataProcessor dataProcessor;
    /**
     * The listener's shared flag; ticks do nothing while it is false.
     */
    private final AtomicBoolean running;

    /**
     * Replaced on each startPolling and set to null by stopPolling.
     */
    private ScheduledExecutorService scheduler;

    // Upper bounds for the span of a single contiguous read:
    // words for D, points for bit devices.
    private static final int MAX_WORD_SPAN = 120;
    /**
     * A merged range never grows past these spans; a single point longer than the cap still gets a
     * range of its own.
     */
    private static final int MAX_BIT_SPAN = 256;

    public McPollingManager(McDataProcessor dataProcessor, AtomicBoolean running) {
        this.dataProcessor = dataProcessor;
        this.running = running;
    }

    public void startPolling(int wsId, McClient client, List<OpcKeySettingDto> settings, Duration period) {
        // Cancels an earlier schedule before anything else, even when the input below is then
        // rejected.
        stopPolling();
        if (client == null || settings == null || settings.isEmpty()) {
            logger.warn("{} startPolling | DROP | wsId={} reason=null_or_empty", logPrefix, wsId);
            return;
        }

        // A null period falls back to 500 ms.
        long periodMs = (period == null) ? 500 : period.toMillis();
        scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r);
            t.setName("MC-Polling-" + wsId);
            t.setDaemon(true);
            return t;
        });

        // Fixed rate on one thread: a tick that overruns delays the next instead of overlapping
        // it. The same client and settings list are reused for every tick.
        scheduler.scheduleAtFixedRate(() -> {
            if (!running.get()) return;
            long t0 = System.currentTimeMillis();
            // Catching every exception keeps the schedule alive, because a scheduled executor
            // never runs a periodic task again after it throws.
            try {
                Map<String, Object> valuesByAlias = readAllValues(wsId, client, settings);
                // Returns once the batch is queued; mapping runs on the processor's own worker.
                dataProcessor.processBatchResult(wsId, settings, valuesByAlias);

                long ms = System.currentTimeMillis() - t0;
                logger.debug("{} POLL_TICK | wsId={} ms={} keys={}", logPrefix, wsId, ms, valuesByAlias.size());
            } catch (Exception e) {
                logger.warn("{} POLL_TICK_FAIL | wsId={} err={}", logPrefix, wsId, e.toString());
            }
        }, 0, periodMs, TimeUnit.MILLISECONDS);

        logger.info("{} startPolling | OK | wsId={} periodMs={}", logPrefix, wsId, periodMs);
    }

    public void stopPolling() {
        if (scheduler != null) {
            // shutdownNow interrupts a tick mid-read and cancels later ticks.
            scheduler.shutdownNow();
            scheduler = null;
        }
    }

    private Map<String, Object> readAllValues(int wsId, McClient client, List<OpcKeySettingDto> settings) throws Exception {
        // Normalize + group
        List<PollItem> items = new ArrayList<>();
        for (OpcKeySettingDto s : settings) {
            if (s == null) continue;
            if (!Boolean.TRUE.equals(s.getRead())) continue;

            // Settings that PointSpecs cannot parse are skipped and never appear in the result.
            PointSpecs.PointSpec spec = PointSpecs.parse(s);
            if (spec == null) continue;

            // Same alias format that McDataProcessor uses to look values up.
            String alias = "ws" + s.getWorkstationId() + ":" + s.getMsfKey();
            items.add(new PollItem(alias, s, spec));
        }

        Map<McClient.DeviceType, List<PollItem>> byDevice = new EnumMap<>(McClient.DeviceType.class);
        for (PollItem it : items) {
            byDevice.computeIfAbsent(it.spec.getDevice(), k -> new ArrayList<>()).add(it);
        }

        Map<String, Object> out = new HashMap<>();

        // D (word)
        List<PollItem> dItems = byDevice.getOrDefault(McClient.DeviceType.D, List.of());
        // D is read as words and M, X and Y as bits; points on any other device type are grouped
        // but not read.
        out.putAll(readWordItems(client, dItems));

        // M / X / Y (bit)
        out.putAll(readBitItems(client, byDevice.getOrDefault(McClient.DeviceType.M, List.of())));
        out.putAll(readBitItems(client, byDevice.getOrDefault(McClient.DeviceType.X, List.of())));
        out.putAll(readBitItems(client, byDevice.getOrDefault(McClient.DeviceType.Y, List.of())));

        // A read that throws aborts the whole tick, so no partial map reaches processBatchResult.
        return out;
    }

    private Map<String, Object> readWordItems(McClient client, List<PollItem> items) throws Exception {
        Map<String, Object> out = new HashMap<>();
        if (items == null || items.isEmpty()) return out;

        // sort by start address
        items.sort(Comparator.comparingInt(i -> i.spec.getAddress()));

        // build ranges by contiguous span
        List<Range> ranges = new ArrayList<>();
        // Items are sorted by address before this loop, so each new item starts at or after the
        // last range's start, and merging only has to check the last range.
        for (PollItem it : items) {
            int start = it.spec.getAddress();
            int len = it.spec.getWordCount();
            int end = start + len - 1;

            if (ranges.isEmpty()) {
                ranges.add(new Range(start, end));
                continue;
            }

            Range last = ranges.get(ranges.size() - 1);
            // merge only if contiguous with or overlapping last.end + 1
            int mergedEnd = Math.max(last.end, end);
            int mergedLen = mergedEnd - last.start + 1;
            // Example: D100 with 2 words gives range 100-101. D102 with 1 word starts at 101+1 and
            // extends the range to 100-102 (span 3). D200 starts a new range. A merge whose span
            // would exceed 120, such as 100 to 220, also starts a new range.
            if (start <= last.end + 1 && mergedLen <= MAX_WORD_SPAN) {
                last.end = mergedEnd;
            } else {
                ranges.add(new Range(start, end));
            }
        }

        for (Range r : ranges) {
            int points = (r.end - r.start + 1);
            // One bulk read per range; points is the word count.
            int[] words = client.readWords(McClient.DeviceType.D, r.start, points);

            // slice per item
            for (PollItem it : items) {
                // Only items whose start address lies inside this range are sliced from its words,
                // at an offset relative to the range start.
                if (it.spec.getAddress() < r.start || it.spec.getAddress() > r.end) continue;

                int offset = it.spec.getAddress() - r.start;
                int need = it.spec.getWordCount();
                // The end is clipped to the returned length, so a short reply yields a shorter
                // slice rather than an index error.
                int[] slice = Arrays.copyOfRange(
                        words,
                        offset,
                        Math.min(offset + need, words.length)
                );

                Object typed;
                if (it.setting.getDataType() == DataTypeEnum.BOOLEAN) {
                    // take the bit at bitPosition from the first word; skip if none is set
                    Integer bp = it.spec.getBitPosition();
                    // A BOOLEAN setting without a bit position yields no value this tick.
                    if (bp == null) continue;
                    // For BOOLEAN points only the first word of the slice is consulted.
                    typed = McValueConverter.extractBit(slice[0], bp);
                } else {
                    typed = McValueConverter.convert(slice, it.setting);
                }

                // Null conversions are left out, so McDataProcessor skips those settings.
                if (typed != null) out.put(it.alias, typed);
            }
        }

        return out;
    }

    private Map<String, Object> readBitItems(McClient client, List<PollItem> items) throws Exception {
        Map<String, Object> out = new HashMap<>();
        if (items == null || items.isEmpty()) return out;

        // sort by start address, then group contiguous ranges
        items.sort(Comparator.comparingInt(i -> i.spec.getAddress()));

        List<Range> ranges = new ArrayList<>();
        for (PollItem it : items) {
            int start = it.spec.getAddress();
            // Bit ranges follow the same merge rule as words, with a 256-point cap.
            int end = start + it.spec.getBitCount() - 1;

            if (ranges.isEmpty()) {
                ranges.add(new Range(start, end));
                continue;
            }

            Range last = ranges.get(ranges.size() - 1);
            int mergedEnd = Math.max(last.end, end);
            int mergedLen = mergedEnd - last.start + 1;
            if (start <= last.end + 1 && mergedLen <= MAX_BIT_SPAN) {
                last.end = mergedEnd;
            } else {
                ranges.add(new Range(start, end));
            }
        }

        // All items in the list share one device, because readAllValues passes each device's group
        // in a separate call.
        McClient.DeviceType device = items.get(0).spec.getDevice(); // same device for this list
        for (Range r : ranges) {
            int points = (r.end - r.start + 1);
            boolean[] bits = client.readBits(device, r.start, points);

            for (PollItem it : items) {
                if (it.spec.getAddress() < r.start || it.spec.getAddress() > r.end) continue;
                int off = it.spec.getAddress() - r.start;
                // Offsets beyond the returned array read as false rather than failing.
                boolean v = off >= 0 && off < bits.length && bits[off];
                out.put(it.alias, v);
            }
        }

        return out;
    }

    /**
     * Pairs a setting with its alias and parsed spec, so grouping and slicing do not parse it
     * again.
     */
    private static final class PollItem {
        final String alias;
        final OpcKeySettingDto setting;
        final PointSpecs.PointSpec spec;

        PollItem(String alias, OpcKeySettingDto setting, PointSpecs.PointSpec spec) {
            this.alias = alias;
            this.setting = setting;
            this.spec = spec;
        }
    }

    private static final class Range {
        final int start;
        /**
         * Mutable so the merge loops can extend the last range in place.
         */
        int end;

        Range(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }
}
