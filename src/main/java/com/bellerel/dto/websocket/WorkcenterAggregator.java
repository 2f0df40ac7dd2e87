/*
 * Collapses a list of per-workstation job records into one WorkcenterWsDto per workcenter.
 * aggregateByWorkcenter first keeps the most recent JobSch for each workstation id, then groups
 * those by workcenter id, folding a null id into a -1 bucket. For each group it orders the
 * stations, takes the last one as the source of header fields, and derives quantities, averaged
 * OEE, status, summed durations, distinct employees and at most one stop cause through the private
 * helpers below. The output list is sorted by workcenter visual order and then id. All members are
 * static, and the only shared state is the logger.
 */
package com.bellerel.dto.websocket;

import com.bellerel.domain.JobSch;
import com.bellerel.dto.OeeAverageReport;
import com.bellerel.enums.ProductionTypeEnum;
import com.bellerel.enums.WorkStationStateEnum;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Aggregates workstations into a single workcenter bucket.
 */
public final class WorkcenterAggregator {

    private static Logger LOGGER = LoggerFactory.getLogger(WorkcenterAggregator.class);

    /**
     * Private so the class cannot be instantiated from outside; callers use the static
     * aggregateByWorkcenter.
     */
    private WorkcenterAggregator() {}

    /**
     * Null or empty input returns an immutable empty list; any other input gets a new mutable
     * ArrayList. Each record's workstation id is read into an int.
     */
    public static List<WorkcenterWsDto> aggregateByWorkcenter(List<JobSch> jobs) {
        if (jobs == null || jobs.isEmpty()) return Collections.emptyList();
        LOGGER.info("WorkcenterAggregator step 1");
        // Dedup by workstation id: a record replaces the stored one when isAfter says it is not
        // older, so on equal times the one appearing later in jobs wins.
        Map<Integer ,JobSch> latestPerWs = new HashMap<>();
        for (JobSch j : jobs) {
            int wsId = j.getWorkStationId();
            JobSch prev = latestPerWs.get(wsId);
            if (prev == null || isAfter(j, prev)) {
                latestPerWs.put(wsId, j);
            }
        }

        // One entry per workstation
        LOGGER.info("WorkcenterAggregator step 2");
        // HashMap iteration order does not matter here, because every group is re-sorted below.
        List<JobSch> snapshot = latestPerWs.values().stream().filter(Objects::nonNull).collect(Collectors.toList());

        LOGGER.info("WorkcenterAggregator step 3");

        // Quick diagnostics for WC grouping keys
        long nullWc = snapshot.stream().filter(js -> js.getWorkCenterId() == null).count();
        // Used only for logging; the LinkedHashSet keeps first-seen order and may hold null when
        // some rows lack a workcenter id.
        Set<Integer> distinctWc = snapshot.stream().map(JobSch::getWorkCenterId)
                .collect(Collectors.toCollection(LinkedHashSet::new));
        LOGGER.info("WorkcenterAggregator step 4 snapshot={}, nullWc={}, distinctWc={}", snapshot.size(), nullWc, distinctWc);

        // Group by WC with a null-safe key
        final int UNKNOWN_WC = -1;
        // Collectors.groupingBy rejects null keys, so records without a workcenter id are mapped
        // to UNKNOWN_WC (-1) and share one group.
        Map<Integer, List<JobSch>> byWc = snapshot.stream()
                .collect(Collectors.groupingBy(js -> Optional.ofNullable(js.getWorkCenterId()).orElse(UNKNOWN_WC), Collectors.toList()));
        LOGGER.info("byWc groupSizes={}", byWc.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, e -> e.getValue().size())));

        LOGGER.info("WorkcenterAggregator step 4");

        List<WorkcenterWsDto> out = new ArrayList<>();

        for (Map.Entry<Integer, List<JobSch>> e : byWc.entrySet()) {
            // wcId is the group key, -1 for the unknown bucket. In the sort below a null station
            // visual order counts as 10,000, placing it after any smaller value, with ties broken
            // by workstation id.
            int wcId = e.getKey();

            // Sort stations by visual order, then by workstation id
            final List<JobSch> stations = e.getValue().stream()
                    .sorted(Comparator
                            .comparingInt((JobSch j) -> intOrDefault(j.getWorkStationVisualOrder(), 10_000))
                            .thenComparingInt(JobSch::getWorkStationId))
                    .collect(Collectors.toList());

            // Averages only the stations whose stationOee is positive; null results are left out
            // of both the sum and the count, and a group with none gives 0.0. Example: values 0.8,
            // null and 0.6 average to 0.7, later stored as 70.0.
            double avgOee = stations.stream()
                    .map(WorkcenterAggregator::stationOee)
                    .filter(Objects::nonNull)
                    .filter(v -> v > 0.0)
                    .mapToDouble(Double::doubleValue)
                    .average()
                    .orElse(0.0);

            // Choose a WS row to treat as «primary» for header fields
            JobSch primary = lastStation(stations);
            // primary is the station with the highest visual order, where lastStation counts a
            // null order as 0 even though the sort above placed it at 10,000. Example: orders 1, 2
            // and null give primary at order 2.
            if (primary == null) continue; // shouldn’t happen, but safe

            // This starting value is always replaced below by the highest-priority station status,
            // or by CLOSED when no station has a status.
            WorkStationStateEnum productionStatus = WorkStationStateEnum.PRODUCTION;
            double plannedQuantity = 0.0;
            double orderUnitPlannedQuantity = 0.0;
            double totalProducedGoodQty = 0;
            double orderUnitProducedTotalGoodQty = 0;
            double totalScrapQty = 0.0;
            double totalReworkQty = 0.0;
            // A single CONTINUES_LINE station is enough to treat the whole workcenter as a
            // continuous line, which switches both the quantity branch and the stop-cause rule.
            boolean isContinues = stations.stream().map(JobSch::getJobOrderProductionType).anyMatch(t ->t == ProductionTypeEnum.CONTINUES_LINE);

            // On a continuous line the quantities come from primary alone rather than being
            // summed, and the order-unit good quantity is primary's order quantity.
            if (isContinues){
                // Continuous line: quantities come from the primary station
                plannedQuantity = nz(primary != null ? primary.getPlannedQuantity() : 0.0);
                orderUnitProducedTotalGoodQty = nz(primary != null && primary.getOrderQuantity() != null ? primary.getOrderQuantity() : 0.0);
                totalProducedGoodQty = nz(primary != null ? primary.getProducedQuantity() : 0.0);
                totalScrapQty = nz(primary != null && primary.getOutputScrapQuantity() != null ? primary.getOutputScrapQuantity() : 0.0);
                totalReworkQty = nz(primary != null && primary.getOutputReworkQuantity() != null ? primary.getOutputReworkQuantity() : 0.0);
                // Converts planned quantity to order units by the ratio of order-unit good
                // quantity to base-unit good quantity, rounded half-up to two decimals. Example:
                // planned 100, good 50 and order-unit good 25 give 100 × 25 / 50 = 50.0. When good
                // quantity is zero the result is 0.0 and no division happens.
                orderUnitPlannedQuantity = toBigDecimal(totalProducedGoodQty > 0.0 ? plannedQuantity * (orderUnitProducedTotalGoodQty / totalProducedGoodQty) : 0.0);
                LOGGER.info("WorkcenterAggregator step 1 orderUnitPlannedQuantity {}, orderUnitProducedTotalGoodQty {}", orderUnitPlannedQuantity, orderUnitProducedTotalGoodQty);
            } else {

                // Quantities (WC-wide sums)
                plannedQuantity = toBigDecimal(stations.stream().filter(Objects::nonNull).mapToDouble(JobSch::getPlannedQuantity).sum());
                // Produced (actual)
                totalProducedGoodQty =toBigDecimal(stations.stream().mapToDouble(JobSch::getProducedQuantity).sum());
                // In this branch each quantity is a sum over all stations, with null scrap, rework
                // and order quantities counted as 0, and each sum is rounded to two decimals.
                totalScrapQty = toBigDecimal(stations.stream().filter(Objects::nonNull).mapToDouble(js -> nz(js.getOutputScrapQuantity())).sum());
                totalReworkQty = toBigDecimal(stations.stream().filter(Objects::nonNull).mapToDouble(js -> nz(js.getOutputReworkQuantity())).sum());
                orderUnitProducedTotalGoodQty = toBigDecimal(
                        Optional.of(stations).orElseGet(Collections::emptyList).stream()
                                .filter(Objects::nonNull)
                                .mapToDouble(js -> Optional.ofNullable(js.getOrderQuantity()).orElse(0.0))
                                .sum()
                );

                // Same order-unit conversion as the continuous branch, applied to the
                // workcenter-wide sums.
                orderUnitPlannedQuantity = toBigDecimal(totalProducedGoodQty > 0.0 ? plannedQuantity * (orderUnitProducedTotalGoodQty / totalProducedGoodQty) : 0.0);
                LOGGER.info("WorkcenterAggregator step 2 orderUnitPlannedQuantity {}, orderUnitProducedTotalGoodQty {}", orderUnitPlannedQuantity, orderUnitProducedTotalGoodQty);

            }

            // Status: highest-priority station status
                productionStatus = stations.stream()
                        .map(JobSch::getStatus)                      // enum
                        .filter(Objects::nonNull)
                        .max(Comparator.comparingInt(WorkStationStateEnum::getPriority))
                        .orElse(WorkStationStateEnum.CLOSED);

            // Durations (WC-wide sums)
            double totalSetupMs = stations.stream().mapToLong(JobSch::getJobSetupDuration).sum();
            // Durations and worker counts are summed as longs over all stations and then widened
            // to double; only setup and indirect durations later pass through round2.
            double totalMaintMs = stations.stream().mapToLong(JobSch::getMaintenanceStopDuration).sum();
            double totalIndirectMs = stations.stream().mapToLong(JobSch::getIndirectStopDuration).sum();
            double currentWorkerCount = stations.stream().mapToLong(JobSch::getCurrentWorkerCount).sum();

            // Distinct employees across WC
            Set<String> uniqEmp = new HashSet<>();
            // Employees are strings collected into a set, so one employee logged into several
            // stations counts once. A station with a null list adds nothing.
            for (JobSch j : stations) {
                if (j.getEmployees() != null) uniqEmp.addAll(j.getEmployees());
            }

            WorkcenterWsDto dto = new WorkcenterWsDto();
            dto.setWorkCenterId(wcId);
            dto.setWorkCenterName(primary.getWorkCenterName());
            dto.setWorkCenterNo(primary.getWorkCenterNo());
            dto.setWorkCenterId(primary.getWorkCenterId());
            dto.setWorkCenterTypeName(primary.getWorkCenterTypeName());
            dto.setStockToProduce(primary.getStockToProduce());
            dto.setProductionStatus(productionStatus);
            // The workcenter visual order is the smallest non-null station value, or 10,000 when
            // all are null.
            dto.setWorkCenterVisualOrder(
                    stations.stream()
                            .map(JobSch::getWorkCenterVisualOrder)
                            .filter(Objects::nonNull)
                            .min(Integer::compareTo)
                            .orElse(10_000)
            );
            // avgOee is a fraction, so it is scaled to percent before being rounded to two
            // decimals.
            dto.setAverageOee(round2(avgOee * 100.0));
            dto.setCurrentWorkerCount(currentWorkerCount);
            dto.setTotalPlannedQuantity(plannedQuantity);
            dto.setTotalProducedGoodQuantity(round2(totalProducedGoodQty));
            dto.setTotalProducedSCrapQuantity(round2(totalScrapQty));
            dto.setTotalProducedReworkQuantity(totalReworkQty);
            dto.setTotalSetupDuration(round2(totalSetupMs));
            dto.setTotalMaintenanceStopDuration(totalMaintMs);
            dto.setTotalIndirectStopDuration(round2(totalIndirectMs));
            dto.setTotalLoggedInEmployees(round2(uniqEmp.size()));
            // The dto holds the sorted station list itself, in visual-order sequence.
            dto.setWorkStationList(stations);
            dto.setBaseUnit(primary.getMaterialUnit());
            dto.setOrderUnit(primary.getOrderUnit());
            dto.setTotalPlannedQuantityByOrderUnit(orderUnitPlannedQuantity);
            dto.setTotalProducedGoodQuantityByOrderUnit(orderUnitProducedTotalGoodQty);

            // Stop cause selection
            JobSch stopSource = null;

            if (isContinues) {
                // CONTINUES rule: show stop ONLY if EVERY station in WC is stopped
                boolean allStationsStopped = stations.stream().allMatch(WorkcenterAggregator::hasStop);

                // Example: stopped stations with totals of 5,000 and 8,000 ms select the 8,000 ms
                // one. Equal totals fall back to the larger recencyKey.
                if (allStationsStopped) {
                    // pick the "most important" stop: max total stop duration (job + planned stop),
                    // fallback to most recent
                    stopSource = stations.stream()
                            .filter(WorkcenterAggregator::hasStop)
                            .max(Comparator
                                    .comparingLong(WorkcenterAggregator::totalStopMs)
                                    .thenComparingLong(WorkcenterAggregator::recencyKey))
                            .orElse(null);
                }
            } else {
                // NON-CONTINUES: any stopped station => show most recent stop
                stopSource = stations.stream()
                        .filter(WorkcenterAggregator::hasStop)
                        .max(Comparator.comparingLong(WorkcenterAggregator::recencyKey))
                        .orElse(null);
            }

            // The stop cause is copied only when the aggregated status is not PRODUCTION, so a
            // workcenter in production shows no cause even when a station carries one.
            if (stopSource != null && !productionStatus.equals(WorkStationStateEnum.PRODUCTION)){
                dto.setStopCauseId(stopSource.getStopCauseId());
                dto.setStopCauseName(stopSource.getStopReason());
            }
            out.add(dto);
        }

        if (out == null) out = new ArrayList<>();

        // Order by workCenterVisualOrder, then by workCenterId
        out.sort(
                Comparator
                        .comparingInt((WorkcenterWsDto w) -> intOrDefault(Optional.ofNullable(w)
                                .map(WorkcenterWsDto::getWorkCenterVisualOrder)
                                .orElse(null), 10_000))
                        .thenComparingInt(w -> Optional.ofNullable(w).map(WorkcenterWsDto::getWorkCenterId).orElse(Integer.MAX_VALUE))
        );

        // The list has been sorted by workcenter visual order, with null as 10,000, and then by
        // workcenter id, with null as Integer.MAX_VALUE.
        return out;
    }

    // ----------- Helpers -----------

    /** Choose a station to use for header fields. Prefer workStationVisualOrder (1,2,3...), then smallest workStationId. */
    private static JobSch primaryStation(List<JobSch> stations) {
        // Scans once, keeping the lowest visual order (null as 10,000) and, on equal order, the
        // lowest workstation id. This is the same ordering the stations list is sorted by, so on
        // that list it returns the first element.
        if (stations == null || stations.isEmpty()) return null;
        JobSch best = null;
        int bestVo = Integer.MAX_VALUE;
        int bestId = Integer.MAX_VALUE;
        for (JobSch j : stations) {
            Integer vo = j.getWorkStationVisualOrder();
            int v = vo == null ? 10_000 : vo;
            int id = j.getWorkStationId();
            if (best == null || v < bestVo || (v == bestVo && id < bestId)) {
                best = j; bestVo = v; bestId = id;
            }
        }
        return best;
    }

    /** Choose the last station: highest workStationVisualOrder, then highest workStationId. */
    private static JobSch lastStation(List<JobSch> stations) {
        // Mirrors primaryStation but keeps the highest order and id, with null treated as 0, so a
        // station without an order loses to any station whose order is above 0.
        if (stations == null || stations.isEmpty()) return null;
        JobSch last = null;
        int lastVo = Integer.MIN_VALUE;
        int lastId = Integer.MIN_VALUE;
        for (JobSch j : stations) {
            Integer vo = j.getWorkStationVisualOrder();
            int v = vo == null ? 0 : vo;
            int id = j.getWorkStationId();
            if (last == null || v > lastVo || (v == lastVo && id > lastId)) {
                last = j; lastVo = v; lastId = id;
            }
        }
        return last;
    }

    /** Returns true if this JobSch has a stop cause id or a non-blank stop reason. */
    private static boolean hasStop(JobSch j) {
        if (j == null) return false;
        // A stop exists when the cause id is positive or the reason has non-whitespace text; id 0
        // with a blank reason means no stop.
        boolean hasStopCause = j.getStopCauseId() > 0 || notBlank(j.getStopReason());
        return  hasStopCause;
    }

    /**
     * The reason is trimmed and upper-cased before matching, so ' blocked_by_x' is treated like
     * 'BLOCKED_BY_X'. A null reason is not ignorable.
     */
    private static boolean isIgnorableStop(JobSch j) {
        String reason = safeUpper(j.getStopReason());
        return isIgnorableReason(reason);
    }

    /**
     * Matches by fixed prefixes plus the exact value UNKNOWN_STOPPED, so the input must already be
     * upper-case.
     */
    private static boolean isIgnorableReason(String reasonUpper) {
        if (reasonUpper == null) return false;
        return reasonUpper.startsWith("BLOCKED_BY_")
                || reasonUpper.startsWith("STARVED_BY_")
                || reasonUpper.startsWith("STOP_BY_")
                || reasonUpper.equals("UNKNOWN_STOPPED")
                || reasonUpper.startsWith("MAINTENANCE_STARVED_BY_")
                || reasonUpper.startsWith("WAITING_FOR_COMPONENT_")
                || reasonUpper.startsWith("WAITING_FOR_WS_COMPONENT_")
                || reasonUpper.startsWith("WAITING_FOR_WS_");
    }

    /**
     * Goes through BigDecimal only to round half-up to two decimals, then returns a double; null
     * becomes 0.0. Example: 3.14159 gives 3.14.
     */
    private static double toBigDecimal(Number value) {
        double v = value == null ? 0.0 : value.doubleValue();
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Turns null into 0.0 for optional Double quantities.
     */
    private static double nz(Double v) { return v == null ? 0.0 : v.doubleValue(); }

    /**
     * Locale.ROOT keeps upper-casing independent of the default locale; null passes through
     * unchanged.
     */
    private static String safeUpper(String s) {
        return s == null ? null : s.trim().toUpperCase(Locale.ROOT);
    }

    /**
     * Adds job stop and planned stop durations, each clamped at 0 so a negative value cannot lower
     * the total. Example: 4,000 and -500 give 4,000.
     */
    private static long totalStopMs(JobSch j) {
        long maint = Math.max(0L, j.getJobStopDuration());
        long indirect = Math.max(0L, j.getPlannedStopDuration());
        return maint + indirect;
    }

    /**
     * Ranking time: currRecordTime when positive, else recordDate in epoch milliseconds, else 0,
     * so a record with no time ranks oldest.
     */
    private static long recencyKey(JobSch j) {
        long time = j.getCurrRecordTime() > 0 ? j.getCurrRecordTime() : (j.getRecordDate() != null ? j.getRecordDate().getTime() : 0L);
        return time;
    }

    private static boolean notBlank(String s) { return s != null && !s.trim().isEmpty(); }


    /**
     * Uses the same time key as recencyKey and returns true on equal times.
     */
    private static boolean isAfter(JobSch first, JobSch second) {
        long f = first.getCurrRecordTime() > 0 ? first.getCurrRecordTime() :
                (first.getRecordDate() != null ? first.getRecordDate().getTime() : 0L);
        long s = second.getCurrRecordTime() > 0 ? second.getCurrRecordTime() :
                (second.getRecordDate() != null ? second.getRecordDate().getTime() : 0L);
        return f >= s;
    }

    /**
     * OEE station value for averaging.
     * - If oeeAvarageReport.oee2 is positive → use it
     * - else if oeeAvarageReport.oee1 is positive → use it
     * - else if availability, performance (actual, else work) and quality are positive → availability * performance * quality / 1000000
     * - else if efficiency is positive → use it
     * - else → null
     */
    private static Double stationOee(JobSch j) {
        if (j == null) return null;

        // Each step falls through to the next only when nzPos rejects its value as null, NaN,
        // infinite or not positive.
        OeeAverageReport report = j.getOeeAvarageReport();
        // 1) Prefer OEE2
        if (report != null) {
            Double v = nzPos(report.getOee2());
            if (v != null) return v;

            // 2) Fallback to OEE1
            v = nzPos(report.getOee1());
            if (v != null) return v;

            // 3) Fallback: compute 3-factor product
            Double availability = nzPos(report.getAvailability());
            Double performance = nzPos(report.getActualPerformance());
            if (performance == null) {
                performance = nzPos(report.getWorkPerformance());
            }
            Double quality = nzPos(report.getQuality());

            if (availability != null && performance != null && quality != null) {
                // Dividing by 1000000 turns percent-scale inputs into a fraction: 80 × 90 × 95
                // / 1000000 = 0.684.
                double calc = (availability * performance * quality) / 1000000.0;
                if (calc > 0) return calc;
            }
        }

        // 4) Last fallback: station efficiency
        double eff = j.getEfficiency();
        // Efficiency is returned unscaled; a non-positive value yields null, which drops the
        // station from the workcenter average.
        return eff > 0 ? eff : null;
    }

    /**
     * Supplies a default for nullable Integer sort keys.
     */
    private static int intOrDefault(Integer v, int def) {
        return v == null ? def : v;
    }

    /** Returns value only if it is a positive finite number, else null. */
    private static Double nzPos(Double v) {
        // Infinity would pass the v > 0 test, so it is rejected explicitly; zero and negative
        // values also yield null.
        if (v == null || Double.isNaN(v) || Double.isInfinite(v)) return null;
        return v > 0 ? v : null;
    }

    /**
     * Math.round sends .5 cases toward positive infinity. Example: 68.456 gives 6845.6, rounded to
     * 6846, returned as 68.46.
     */
    private static Double round2(double v) { return Math.round(v * 100.0) / 100.0; }


}
