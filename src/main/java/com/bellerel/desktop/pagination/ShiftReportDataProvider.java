package com.bellerel.desktop.pagination;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderRegistry;
import com.bellerel.desktop.dao.JobOrderHourlyPlanRepository;
import com.bellerel.desktop.dto2.ShiftInfo;
import com.bellerel.dto.joborder.operation.JobOrderHourlyPlanDto;
import com.bellerel.dto.reporting.joborder.shiftReport.ResponseJobOrderShiftReportDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Rows of the shift report: the hourly plan ranges of the current shift for every job order
 * operation on this panel (tbl_job_order_hourly_plan), each with its running totals for the
 * operation, and one summary row at the end. Rows are read once and kept until clearCache.
 * <p>
 * Columns: 0 hour, 1 material, then planned, output, good, scrap, rework, good - planned and
 * planned stop (minutes), each as the hour's value (2, 4, .. 14) followed by the running total
 * (3, 5, .. 15); 16 shift, 17 operators, 18 job order, 19 good / output %, 20 result (good /
 * planned %).
 */
public class ShiftReportDataProvider implements PageDataProvider<ResponseJobOrderShiftReportDto> {

	private static final Logger LOGGER = LoggerFactory.getLogger(ShiftReportDataProvider.class);

	/** Titles of the seven hourly measures; each is followed by its running total column. */
	private static final String[] MEASURE_KEYS = new String[]{"planned", "output", "good", "scrap", "rework", "difference", "stop-duration"};

	/** Values per hour of one row: planned, output, good, scrap, rework, difference, planned stop. */
	private static final int MEASURES = 7;

	private final JobOrderHourlyPlanRepository repository = JobOrderHourlyPlanRepository.getInstance();

	private List<ResponseJobOrderShiftReportDto> cache;

	/** Running totals of each row for its operation, by the measure order above. */
	private final Map<ResponseJobOrderShiftReportDto, double[]> totals = new IdentityHashMap<>();

	private List<String> columnNames = new ArrayList<>();

	/**
	 * The model's cells come from getValueAt, so the model itself is not read here.
	 */
	public ShiftReportDataProvider(ObjectTableModel<ResponseJobOrderShiftReportDto> tableModel) {
		refreshColumns();
	}

	/**
	 * Translates the column titles again, e.g. after a language change.
	 */
	public void refreshColumns() {
		AppContext context = AppContext.getInstance();
		List<String> names = new ArrayList<>();
		names.add(context.translate("hour"));
		names.add(context.translate("material"));
		for (String key : MEASURE_KEYS) {
			names.add(context.translate(key));
			names.add(context.translate(key) + " \u03A3");
		}
		names.add(context.translate("shift"));
		names.add(context.translate("employee"));
		names.add(context.translate("job-order"));
		names.add(context.translate("ok-rate"));
		names.add(context.translate("result"));
		columnNames = names;
	}

	public List<String> getColumnNames() {
		return columnNames;
	}

	public synchronized void clearCache() {
		cache = null;
		totals.clear();
	}

	@Override
	public int getTotalRowCount() {
		return rows().size();
	}

	@Override
	public List<ResponseJobOrderShiftReportDto> loadRows(int startIndex, int endIndex, int sortColumnIndex, boolean sortDescending) {
		return getRows(startIndex, endIndex, sortColumnIndex, sortDescending);
	}

	/**
	 * Every row of the report, for the paginator's all-records button.
	 */
	@Override
	public List<ResponseJobOrderShiftReportDto> loadAllRows(int startIndex, int endIndex, int sortColumnIndex, boolean sortDescending, boolean allCondition) {
		return new ArrayList<>(rows());
	}

	/**
	 * Rows from startIndex up to endIndex (exclusive) in time order; the sort arguments are not
	 * used, the report is read in its own order.
	 */
	public List<ResponseJobOrderShiftReportDto> getRows(int startIndex, int endIndex, int sortColumnIndex, boolean sortDescending) {
		List<ResponseJobOrderShiftReportDto> all = rows();
		int from = Math.max(0, Math.min(startIndex, all.size()));
		int to = Math.max(from, Math.min(endIndex, all.size()));
		return new ArrayList<>(all.subList(from, to));
	}

	public boolean isSummaryRow(ResponseJobOrderShiftReportDto row) {
		return row != null && row.isSummary();
	}

	/**
	 * The value of a full report column for the row; null for an unknown row or column.
	 */
	public Object getValueAt(ResponseJobOrderShiftReportDto row, int column) {
		if (row == null) {
			return null;
		}
		double[] hour = measures(row);
		double[] total = totals.get(row);
		if (column >= 2 && column < 2 + 2 * MEASURES) {
			int measure = (column - 2) / 2;
			boolean runningTotal = (column - 2) % 2 == 1;
			if (runningTotal) {
				return total == null ? null : total[measure];
			}
			return hour[measure];
		}
		switch (column) {
			case 0:
				return row.isSummary() ? "SUM" : formatRange(row.getRangeStart(), row.getRangeEnd());
			case 1:
				return row.getMaterialName();
			case 16:
				return row.getShiftName();
			case 17:
				return row.getOperatorName();
			case 18:
				return row.getReferenceId();
			case 19:
				return hour[1] > 0 ? hour[2] * 100 / hour[1] : null;
			case 20:
				return result(row, hour);
			default:
				return null;
		}
	}

	private Object result(ResponseJobOrderShiftReportDto row, double[] hour) {
		if (hour[0] <= 0) {
			return null;
		}
		double performance = hour[2] * 100 / hour[0];
		if (row.isSummary()) {
			return "<html>" + AppContext.getInstance().translate("planned") + ": " + hour[0]
					+ "<br/>" + AppContext.getInstance().translate("good") + ": " + hour[2]
					+ "<br/>" + String.format("%.1f %%", performance) + "</html>";
		}
		return String.format("%.1f %%", performance);
	}

	/**
	 * planned, output (good + scrap + rework), good, scrap, rework, good - planned, planned stop in
	 * minutes.
	 */
	private static double[] measures(JobOrderHourlyPlanDto row) {
		double output = row.getGoodQuantity() + row.getScrapQuantity() + row.getReworkQuantity();
		return new double[]{row.getPlannedQuantity(), output, row.getGoodQuantity(), row.getScrapQuantity(),
				row.getReworkQuantity(), row.getGoodQuantity() - row.getPlannedQuantity(), row.getPlannedStopDuration() / 60000d};
	}

	private static String formatRange(Date start, Date end) {
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		return (start == null ? "" : format.format(start)) + " - " + (end == null ? "" : format.format(end));
	}

	private synchronized List<ResponseJobOrderShiftReportDto> rows() {
		if (cache == null) {
			cache = readRows();
		}
		return cache;
	}

	private List<ResponseJobOrderShiftReportDto> readRows() {
		List<ResponseJobOrderShiftReportDto> result = new ArrayList<>();
		long shiftStart = AppContext.getInstance().getShiftStartDate();
		if (shiftStart == 0) {
			LOGGER.warn("ShiftReportDataProvider | readRows | no current shift");
			return result;
		}
		ShiftInfo shift = AppContext.getInstance().getShiftInfo();
		String shiftName = shift == null ? null : shift.getName();

		for (JobOrderData operation : JobOrderRegistry.getInstance().getOperations()) {
			if (operation.getJobOrderOperationId() <= 0) {
				continue;
			}
			String operators = operation.getMyWorkingEmployees() == null ? "" : operation.getMyWorkingEmployees().stream()
					.map(employee -> employee.getFirstName() + " " + employee.getLastName())
					.collect(Collectors.joining(", "));
			double[] running = new double[MEASURES];
			for (JobOrderHourlyPlanDto plan : repository.findByJobOrderOperationAndShift(operation.getJobOrderOperationId(), new Date(shiftStart))) {
				ResponseJobOrderShiftReportDto row = copyOf(plan);
				row.setMaterialName(operation.getStockToProduceName());
				row.setReferenceId(operation.getReferenceId());
				row.setShiftName(shiftName);
				row.setOperatorName(operators);
				double[] hour = measures(row);
				for (int i = 0; i < MEASURES; i++) {
					running[i] += hour[i];
				}
				totals.put(row, running.clone());
				result.add(row);
			}
		}
		result.sort(Comparator.comparing(ResponseJobOrderShiftReportDto::getRangeStart, Comparator.nullsLast(Comparator.naturalOrder())));

		if (!result.isEmpty()) {
			ResponseJobOrderShiftReportDto sum = new ResponseJobOrderShiftReportDto();
			sum.setSummary(true);
			sum.setShiftName(shiftName);
			for (ResponseJobOrderShiftReportDto row : result) {
				sum.setPlannedQuantity(sum.getPlannedQuantity() + row.getPlannedQuantity());
				sum.setGoodQuantity(sum.getGoodQuantity() + row.getGoodQuantity());
				sum.setScrapQuantity(sum.getScrapQuantity() + row.getScrapQuantity());
				sum.setReworkQuantity(sum.getReworkQuantity() + row.getReworkQuantity());
				sum.setPlannedStopDuration(sum.getPlannedStopDuration() + row.getPlannedStopDuration());
			}
			totals.put(sum, measures(sum));
			result.add(sum);
		}
		LOGGER.debug("ShiftReportDataProvider | readRows | {} rows", result.size());
		return result;
	}

	private static ResponseJobOrderShiftReportDto copyOf(JobOrderHourlyPlanDto plan) {
		ResponseJobOrderShiftReportDto row = new ResponseJobOrderShiftReportDto();
		row.setShiftId(plan.getShiftId());
		row.setShiftStartDate(plan.getShiftStartDate());
		row.setShiftEndDate(plan.getShiftEndDate());
		row.setRangeStart(plan.getRangeStart());
		row.setRangeEnd(plan.getRangeEnd());
		row.setWorkstationId(plan.getWorkstationId());
		row.setJobOrderId(plan.getJobOrderId());
		row.setJobOrderOperationId(plan.getJobOrderOperationId());
		row.setPlannedQuantity(plan.getPlannedQuantity());
		row.setGoodQuantity(plan.getGoodQuantity());
		row.setScrapQuantity(plan.getScrapQuantity());
		row.setReworkQuantity(plan.getReworkQuantity());
		row.setPlannedStopDuration(plan.getPlannedStopDuration());
		return row;
	}
}
