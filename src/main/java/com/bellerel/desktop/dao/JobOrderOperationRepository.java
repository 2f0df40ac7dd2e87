/*
 * Reads and updates job-order operation records and their stock and workstation rows through plain
 * JDBC for a desktop panel. Methods that take a Connection run on the caller's connection and
 * close only their own statement, so several of them can share one transaction; the rest borrow a
 * pooled connection and close it themselves. Most write methods first check the AppContext flag
 * for a database connection and throw a not-connected exception before touching SQL. Some methods
 * read the current job order and plant from AppContext, and updateEquipmentCapacity also writes
 * the new capacity back into that in-memory job order.
 */
package com.bellerel.desktop.dao;

import com.bellerel.desktop.errors.ConnectionErrors;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.ConnectionPool;
import com.bellerel.desktop.config2.DataAccessFacade;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.dto2.JobOrderOperationDto2;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.dto.JobOrderStockDto;
import com.bellerel.dto.WebsocketJobMonitoringDto;
import com.bellerel.dto.workstation.component.WorkStationComponentDto;
import com.bellerel.enums.JobOrderOperationStatusEnum;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.dbutils.DbUtils;
import org.apache.commons.lang3.time.StopWatch;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JobOrderOperationRepository extends DataAccessFacade {
	Logger logger = LoggerFactory.getLogger(JobOrderOperationRepository.class);
	/**
	 * Lazily created single instance; getInstance is the only way to obtain it because the
	 * constructor is private.
	 */
	public static JobOrderOperationRepository instance;
	
	public static JobOrderOperationRepository getInstance() {
		if (instance == null) {
			instance = new JobOrderOperationRepository();
		}
		return instance;
	}
	
	private JobOrderOperationRepository() {
	}
	
	/**
	 * Returns one DTO per processing operation on the given panel whose job order is also
	 * PROCESSING, newest actual start first. The inner join to the produced-stock rows (DIRECTION
	 * = 1, active) gives one result row per output stock, so an operation without an active output
	 * stock is not returned at all.
	 */
	public List<JobOrderOperationDto2> getProcessingJobOrders2(int panelId) throws SQLException {
		Map<Integer, JobOrderOperationDto2> jobOrderDtoMap = new LinkedHashMap<>();
		StringBuilder queryBuilder = new StringBuilder();
		queryBuilder.append("SELECT jo.*, jb.PROD_ORDER_ID, jb.START_DATE, jb.FINISH_DATE, prodStock.STOCK_NAME, prodStock.STOCK_NO AS PRODUCED_STOCK_NO"
				+ ", prodJobStock.needed_quantity, pr.reference_id AS prodRefId");
		queryBuilder.append(" FROM TBL_JOB_ORDER_OPERATIONS jo");
		queryBuilder.append(" INNER JOIN tbl_job_orders jb ON jb.JOB_ORDER_ID = jo.JOB_ORDER_ID");
		queryBuilder.append(" INNER JOIN tbl_prod_orders pr ON pr.prod_order_id = jb.prod_order_id");
		queryBuilder.append(" INNER JOIN TBL_JOB_ORDER_STOCKS prodJobStock ON prodJobStock.JOB_ORDER_OPERATION_ID ="
				+ " jo.JOB_ORDER_OPERATION_ID AND prodJobStock.DIRECTION = 1 AND prodJobStock.IS_ACTIVE = 1");
		queryBuilder.append(" INNER JOIN TBL_STOCKS prodStock ON prodStock.STOCK_ID = prodJobStock.STOCK_ID");
		queryBuilder.append(" WHERE jb.job_Order_Status = 'PROCESSING' AND jo.panel_id = ?");
		queryBuilder.append(" AND jo.operation_Status = 'PROCESSING'");
		queryBuilder.append(" ORDER BY actual_start_time DESC");
		
		String sql = queryBuilder.toString();
		
		Connection con = null;
		PreparedStatement stm = null;
		ResultSet rs = null;
		try {
			con = ConnectionPool.getConnection();
			stm = con.prepareStatement(sql);
			stm.setInt(1, panelId);
			
			rs = stm.executeQuery();
			
			while (rs.next()) {
				int jobOrderOperationId = rs.getInt("JOB_ORDER_OPERATION_ID");
				// The map is keyed by operation id so repeated rows of the same operation are
				// merged rather than producing duplicate DTOs.
				JobOrderOperationDto2 jobOrderOperationDto = jobOrderDtoMap.get(jobOrderOperationId);
				if (jobOrderOperationDto == null) {
					jobOrderOperationDto = new JobOrderOperationDto2();
					jobOrderOperationDto.setJobOrderOperationId(jobOrderOperationId);
					jobOrderOperationDto.setJobOrderId(rs.getInt("JOB_ORDER_ID"));
					// REFERENCE_ID is read without an alias, while the production order's
					// reference id arrives separately through the prodRefId alias.
					jobOrderOperationDto.setReferenceId(rs.getString("REFERENCE_ID"));
					// Stock number and needed quantity come from the first row seen for the
					// operation; later rows contribute only their stock name.
					jobOrderOperationDto.setStockToProduceNo(rs.getString("PRODUCED_STOCK_NO"));
					jobOrderOperationDto.setPlannedQuantity(rs.getDouble("PLANNED_CYCLE_QUANTITY"));
					jobOrderOperationDto.setSingleTotalDuration(rs.getLong("SINGLE_TOTAL_DURATION"));
					jobOrderOperationDto.setDescription(rs.getString("DESCRIPTION"));
					jobOrderOperationDto.setSingleDuration(rs.getLong("SINGLE_DURATION"));
					jobOrderOperationDto.setSingleSetupDuration(rs.getLong("SINGLE_SETUP_DURATION"));
					jobOrderOperationDto.setActualStart(rs.getTimestamp("ACTUAL_START_TIME"));
					jobOrderOperationDto.setActualFinish(rs.getTimestamp("ACTUAL_FINISH_TIME"));
					// valueOf throws IllegalArgumentException for a status text with no matching
					// constant; the catch below rethrows it unchanged.
					jobOrderOperationDto.setJobOrderOperationStatus(JobOrderOperationStatusEnum.valueOf(rs.getString("OPERATION_STATUS")));
					// The cast drops any fraction, so a QUANTITY of 12.9 becomes a cycle quantity
					// of 12.
					jobOrderOperationDto.setCycleQuantity((int) rs.getDouble("QUANTITY"));
					jobOrderOperationDto.setPlannedNeededQuantity(rs.getDouble("NEEDED_QUANTITY"));
					jobOrderOperationDto.setStockToProduceName(rs.getString("STOCK_NAME"));
					// A null START_DATE leaves the formatted start time unset and stores null as
					// the planned start.
					Date startDate = rs.getTimestamp("START_DATE");
					if (startDate != null) {
						jobOrderOperationDto.setStartTime(DesktopUtils.formatDateTime(startDate));
					}
					jobOrderOperationDto.setPlannedStart(startDate);
					jobOrderOperationDto.setProdOrderId(rs.getInt("PROD_ORDER_ID"));
					jobOrderOperationDto.setProdOrderRefId(rs.getString("prodRefId"));
					jobOrderDtoMap.put(jobOrderOperationId, jobOrderOperationDto);
					continue;
				}
				
				// Further rows of the same operation append their stock name
				String stockToProduceName = rs.getString("STOCK_NAME");
				// For an operation producing stocks A and B the name ends up as "A, B", in the
				// order the rows arrive.
				jobOrderOperationDto.setStockToProduceName(jobOrderOperationDto.getStockToProduceName() + ", " + stockToProduceName);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The exception is logged and rethrown, so callers still see the failure and the
			// partially built map is discarded.
			throw e;
		} finally {
			try {
				DbUtils.close(con);
				DbUtils.close(stm);
				DbUtils.close(rs);
			} catch (Exception e) {
				logger.error("getProcessingJobOrders() final block", e);
			}
		}
		// The list is built from LinkedHashMap values, so its order follows the query's ORDER
		// BY.
		return new ArrayList<>(jobOrderDtoMap.values());
	}
	
	/**
	 * Writes the running quantity and the elapsed duration held in jobOrderData for one operation
	 * and marks it active on the panel. The connection belongs to the caller and is neither
	 * committed nor closed here.
	 */
	public void updateJobOrderCurrentQuantity2(Connection con, int jobOrderOperationId, int currentQuantity, JobOrderData jobOrderData) throws SQLException {
		if (!AppContext.getInstance().isDbConnection()) {
			logger.error("Not connected to DB!");
			throw ConnectionErrors.getInstance().createNotConnectedException();
		}
		
		PreparedStatement stm = null;
		try {
			String sql = "update TBL_JOB_ORDER_OPERATIONS set CURRENT_QUANTITY = ?, ACTUAL_TOTAL_DURATION=?, panel_active=1 where JOB_ORDER_OPERATION_ID = ? ";
			stm = con.prepareStatement(sql);
			stm.setInt(1, currentQuantity);
			// The duration comes from the shared JobOrderData rather than a parameter, so it must
			// be up to date before this is called.
			stm.setLong(2, jobOrderData.getJobOrderCurrentDuration());
			stm.setInt(3, jobOrderOperationId);
			
			stm.executeUpdate();
			
		} finally {
			try {
				DbUtils.close(stm);
			} catch (Exception e) {
				logger.error("updateJobOrderCurrentQuantity() final block", e);
			}
		}
	}
	
	/**
	 * Puts one operation into PROCESSING: sets its quantity, actual start and optional setup
	 * start, clears any finish time and marks it active on the panel. Runs on the caller's
	 * connection.
	 */
	public void updateJobOrderProcessing(Connection con, int jobOrderOperationId, int currentQuantity, Date date, Date setupStart) throws SQLException {
		if (!AppContext.getInstance().isDbConnection()) {
			logger.error("Not connected to DB!");
			throw ConnectionErrors.getInstance().createNotConnectedException();
		}
		
		PreparedStatement stm = null;
		try {
			StringBuilder queryBuilder = new StringBuilder();
			queryBuilder.append("UPDATE TBL_JOB_ORDER_OPERATIONS SET");
			queryBuilder.append(" CURRENT_QUANTITY = ?,");
			queryBuilder.append(" OPERATION_STATUS = ?,");
			queryBuilder.append(" ACTUAL_START_TIME = ?,");
			queryBuilder.append(" ACTUAL_FINISH_TIME = ?,");
			queryBuilder.append(" actual_setup_start_time = ?,");
			queryBuilder.append(" panel_active = 1");
			queryBuilder.append(" WHERE JOB_ORDER_OPERATION_ID = ?");
			
			String sql = queryBuilder.toString();
			
			stm = con.prepareStatement(sql);
			stm.setInt(1, currentQuantity);
			// The status column holds the enum's message text, the same text
			// getProcessingJobOrders2 later passes to valueOf.
			stm.setString(2, JobOrderOperationStatusEnum.PROCESSING.getMessage());
			// date must not be null because getTime is called on it directly; only the setup start
			// is optional.
			stm.setTimestamp(3, new java.sql.Timestamp(date.getTime()));
			// Clearing the finish time lets an operation that was finished earlier be shown as
			// running again.
			stm.setTimestamp(4, null);
			if (setupStart != null) {
				stm.setTimestamp(5, new java.sql.Timestamp(setupStart.getTime()));
			} else {
				stm.setTimestamp(5, null);
			}
			stm.setInt(6, jobOrderOperationId);
			
			stm.executeUpdate();
		} finally {
			try {
				DbUtils.close(stm);
			} catch (Exception e) {
				logger.error("updateJobOrderCurrentQuantity() final block", e);
			}
		}
	}
	
	/**
	 * Sends one batched UPDATE per DTO on the caller's connection; each row is matched by both its
	 * job order stock id and the operation id, so a DTO belonging to another operation updates
	 * nothing. An empty list executes an empty batch.
	 */
	public void updateJobOrderStockQuantities(Connection con, List<WebsocketJobMonitoringDto> jobOrderStockDataList, int jobOrderOperationId)
			throws SQLException {
		if (!AppContext.getInstance().isDbConnection()) {
			logger.error("Not connected to DB!");
			throw ConnectionErrors.getInstance().createNotConnectedException();
		}
		logger.info("update job order stock called for {}", jobOrderStockDataList);
		
		PreparedStatement stm = null;
		try {
			String sql = "update TBL_JOB_ORDER_STOCKS set QUANTITY = ?,  NORMAL_PRODUCED_QUANTITY = ?, TOTAL_DEFECT_QUANTITY = ?, TOTAL_REWORK_QUANTITY = ?, plc_last_counter_value = ?, cycle_produced_rate = ? where JOB_ORDER_STOCK_ID = ? and JOB_ORDER_OPERATION_ID = ?";
			stm = con.prepareStatement(sql);
			
			for (WebsocketJobMonitoringDto dto : jobOrderStockDataList) {
				// QUANTITY and NORMAL_PRODUCED_QUANTITY both receive the produced quantity.
				stm.setDouble(1, dto.getProducedQuantity());
				stm.setDouble(2, dto.getProducedQuantity());
				stm.setDouble(3, dto.getScrapQuantity());
				stm.setDouble(4, dto.getReworkQuantity());
				// setObject is used for these two values so the driver picks the SQL type from the
				// Java value it receives.
				stm.setObject(5, dto.getPlcLastCounterValue());
				stm.setObject(6, dto.getCycleProduceRate());
				stm.setInt(7, dto.getJobOrderStockId());
				stm.setInt(8, jobOrderOperationId);
				stm.addBatch();
			}
			
			stm.executeBatch();
			logger.info("update job order stock success ");
		} finally {
			try {
				DbUtils.close(stm);
			} catch (Exception e) {
				logger.error("updateJobOrderStockCurrentQuantityList() final block", e);
			}
		}
	}
	
	/**
	 * Batch-updates quantities, dimensions, usage status and pallet log count of workstation
	 * components on the caller's connection, one statement per DTO matched by component id.
	 */
	public void updateWorkstationComponents(Connection con, List<WorkStationComponentDto> wsComponentList) throws SQLException {
		if (!AppContext.getInstance().isDbConnection()) {
			logger.error("Not connected to DB!");
			throw ConnectionErrors.getInstance().createNotConnectedException();
		}
		
		PreparedStatement stm = null;
		try {
			StringBuilder queryBuilder = new StringBuilder();
			queryBuilder.append("UPDATE tbl_workstation_components SET");
			queryBuilder.append(" QUANTITY = ?,");
			queryBuilder.append(" height = ?,");
			queryBuilder.append(" total_used_quantity = ?,");
			queryBuilder.append(" used_height = ?,");
			queryBuilder.append(" used_width = ?,");
			queryBuilder.append(" used_status = ?,");
			queryBuilder.append(" pushed_to_pallet_log = ?");
			queryBuilder.append(" WHERE workstation_component_id = ?");
			
			String sql = queryBuilder.toString();
			stm = con.prepareStatement(sql);
			
			for (WorkStationComponentDto dto : wsComponentList) {
				stm.setDouble(1, dto.getQuantity());
				stm.setDouble(2, dto.getHeight());
				stm.setDouble(3, dto.getTotalUsedQuantity());
				stm.setDouble(4, dto.getUsedHeight());
				stm.setDouble(5, dto.getUsedWidth());
				// The usage status is stored as its enum message text; a null status would fail
				// here before the batch runs.
				stm.setString(6, dto.getUsedStatus().getMessage());
				// The pallet log count is written through setDouble whatever its Java type.
				stm.setDouble(7, dto.getPushedOnPalletLogCount());
				stm.setInt(8, dto.getWorkstationComponentId());
				stm.addBatch();
			}
			stm.executeBatch();
		} finally {
			try {
				DbUtils.close(stm);
			} catch (Exception e) {
				logger.error("updateWorkstationComponentList() final block", e);
			}
		}
	}
	
	/**
	 * Stores a new equipment capacity for the operation currently held in AppContext, using its
	 * own pooled connection, and then mirrors the value into the in-memory job order detail.
	 */
	public void updateEquipmentCapacity(int equipmentCapacity) throws SQLException {
		logger.info("updateJobOrderOperationRepeat() jobOrderOperationId {}, equipmentCapacity {}", AppContext.getInstance().getJobOrder1().getJobOrderOperationId(),
				equipmentCapacity);
		
		Connection con = null;
		PreparedStatement stm = null;
		ResultSet rs = null;
		try {
			con = ConnectionPool.getConnection();
			String sql = "update TBL_JOB_ORDER_OPERATIONS set equipment_capacity= ?  where JOB_ORDER_OPERATION_ID = ?";
			stm = con.prepareStatement(sql);
			stm.setInt(1, equipmentCapacity);
			// The target operation comes from AppContext, so a current job order must be loaded
			// before calling this.
			stm.setInt(2, AppContext.getInstance().getJobOrder1().getJobOrderOperationId());
			stm.executeUpdate();
			
			// Reached only after the UPDATE succeeded, so a failed update leaves the in-memory
			// capacity unchanged.
			AppContext.getInstance().getJobOrder1().getJobOrderOperationDetailDto().setEquipmentCapacity(equipmentCapacity);
		} finally {
			try {
				DbUtils.close(con);
				DbUtils.close(stm);
				DbUtils.close(rs);
			} catch (Exception e) {
				logger.error("updateJobOrderOperationRepeat() final block", e);
			}
		}
	}
	
	// Workstation of the next processing job order in the same production order
	public String findNextWorkstationName(Integer jobOrderId) {
		// Times the query for the log line at the end of the method.
		StopWatch watch = new StopWatch();
		watch.start();
		StringBuilder sqlBuilder = new StringBuilder();
		sqlBuilder.append("select job.job_order_id, w.workstation_name, w.workstation_no ");
		sqlBuilder.append(" from tbl_job_orders job ");
		sqlBuilder.append(" inner join tbl_job_order_operations joo on joo.job_order_id=job.job_order_id ");
		sqlBuilder.append(" inner join tbl_prod_orders po on po.prod_order_id=job.prod_order_id ");
		sqlBuilder.append(" inner join tbl_workstations w on w.workstation_id=joo.workstation_id ");
		// Both subqueries read the given job order, once for its production order and once for its
		// orderNo; the outer query keeps PROCESSING job orders of that production order with a
		// higher orderNo and takes the lowest of them.
		sqlBuilder.append(" where po.prod_order_id=(select distinct prod_order_id from tbl_job_orders where job_order_id=? limit 1) " + " "
				+ "and job.orderNo > (select distinct orderNo from tbl_job_orders where job_order_id=? limit 1) and job.job_order_Status in"
				+ " ('PROCESSING')" + " order by job.orderNo ASC limit 1");
		String sql = sqlBuilder.toString();
		String result = null;
		Connection con = null;
		PreparedStatement stm = null;
		ResultSet rs = null;
		try {
			con = ConnectionPool.getConnection();
			stm = con.prepareStatement(sql);
			stm.setInt(1, jobOrderId);
			stm.setInt(2, jobOrderId);
			rs = stm.executeQuery();
			
			// With LIMIT 1 at most one row arrives, so the result is that row's workstation name
			// or null when no later processing job order exists.
			while (rs.next()) {
				result = rs.getString("workstation_name");
			}
		} catch (Exception e) {
			// Errors are logged and swallowed, so a failed query also returns null.
			logger.error("Error executing query: " + e.getMessage());
		} finally {
			try {
				DbUtils.close(con);
				DbUtils.close(stm);
				DbUtils.close(rs);
			} catch (Exception e) {
				logger.error("updateJobOrderOperationRepeat() final block", e);
			}
		}
		logger.info("MSF-findByProdOrderIdAndBringPrevJobList ended jobOrderId " + jobOrderId + ", totalTime " + watch.getTime() + " milliseconds.");
		watch.stop();
		logger.info("--------------------------------------------------------------------------------------------------------");
		return result;
	}
	
	/**
	 * Returns the workstation name of a PROCESSING operation that actively produces the given
	 * stock, or null when there is none or the query fails.
	 */
	public String findWorkstationNameByStockId(Integer stockId) {
		StringBuilder queryBuilder = new StringBuilder();
		queryBuilder.append("select   w.workstation_name, w.workstation_no   ");
		queryBuilder.append(" from  tbl_job_order_operations joo   ");
		queryBuilder.append(" inner join tbl_workstations w on w.workstation_id=joo.workstation_id ");
		queryBuilder.append(" inner join tbl_job_order_stocks jos on jos.JOB_ORDER_OPERATION_ID=joo.JOB_ORDER_OPERATION_ID");
		queryBuilder.append(" where  joo.operation_status in ('PROCESSING')    and jos.STOCK_ID=? and jos.DIRECTION=1 and jos.IS_ACTIVE=1 ");
		String sql = queryBuilder.toString();
		String result = null;
		Connection con = null;
		PreparedStatement stm = null;
		ResultSet rs = null;
		try {
			con = ConnectionPool.getConnection();
			stm = con.prepareStatement(sql);
			stm.setInt(1, stockId);
			rs = stm.executeQuery();
			
			// There is no ORDER BY, so when several operations produce the stock the name kept is
			// whichever row the database returns last.
			while (rs.next()) {
				result = rs.getString("workstation_name");
			}
		} catch (Exception e) {
			logger.error("Error executing query: " + e.getMessage());
		} finally {
			try {
				DbUtils.close(con);
				DbUtils.close(stm);
				DbUtils.close(rs);
			} catch (Exception e) {
				logger.error("updateJobOrderOperationRepeat() final block", e);
			}
		}
		return result;
	}
	
	/**
	 * Falls back from the workstation-specific average to the plant-wide average for the same
	 * stock when the first query yields nothing.
	 */
	public Long getAverageCycleTime(Integer workstationId, Integer stockId) {
		// Step 1: Try to fetch average cycle time (from the 10 most recent records)
		Long result = queryAverageCycleTime(workstationId, stockId);
		
		// Step 2: If no data found and workstationId is not null, make a second
		// query with workstationId as null
		if (result == null && workstationId != null) {
			// Only this second query drops the workstation filter; if stockId is also null it
			// averages over the whole plant.
			result = queryAverageCycleTime(null, stockId); // Run the second query
		}
		
		return result;
	}
	
	/**
	 * Returns the average of up to ten recent per-group cycle times for the current plant, after
	 * discarding values more than three standard deviations from their mean, or null when no data
	 * remains or the query fails.
	 */
	private Long queryAverageCycleTime(Integer workstationId, Integer stockId) {
		// min_actual_cycle_time is divided by 1000 before averaging, and records created today are
		// excluded by the create_date < CURDATE() condition.
		StringBuilder sql = new StringBuilder("WITH recent_data AS (").append("SELECT AVG(joe.min_actual_cycle_time / 1000) AS cycle_time ")
				.append("FROM tbl_dw_job_order_oee_reports joe ")
				.append("INNER JOIN tbl_job_order_operations joo ON joo.job_order_operation_id = joe.job_order_operation_id ")
				.append("INNER JOIN tbl_job_order_stocks jos ON jos.job_order_operation_id = joo.job_order_operation_id ")
				.append("INNER JOIN tbl_stocks s ON s.stock_id = jos.stock_id ").append("WHERE s.plant_id = ? ").append("AND joe.create_date < CURDATE() ");
		
		// The optional filters are appended in the same order that parameters are bound below,
		// which keeps the placeholders aligned.
		if (workstationId != null) {
			sql.append("AND joe.workstation_id = ? ");
		}
		
		if (stockId != null) {
			sql.append("AND jos.stock_id = ? ");
		}
		
		// Each group is one workstation, stock and create_date combination; groups whose minimum
		// cycle time is zero or negative are dropped before the ten newest are taken. Example:
		// nine values of 10 and one of 100 give mean 19 and standard deviation 27, so the limit is
		// 81 and 100, exactly 81 away, is still kept.
		sql.append("GROUP BY joe.workstation_id, jos.stock_id, joe.create_date ").append("HAVING MIN(joe.min_actual_cycle_time) > 0 ").append("ORDER BY joe.create_date DESC ")
				.append("LIMIT 10), ").append("filtered_data AS (").append("SELECT cycle_time, ").append("AVG(cycle_time) OVER () AS avg_cycle_time, ")
				.append("STDDEV(cycle_time) OVER () AS stddev_cycle_time ").append("FROM recent_data), ").append("final_data AS (").append("SELECT cycle_time ")
				.append("FROM filtered_data ").append("WHERE ABS(cycle_time - avg_cycle_time) <= (3 * stddev_cycle_time)) ")
				.append("SELECT AVG(cycle_time) AS average_cycle_time ").append("FROM final_data;");
		
		Connection con = null;
		PreparedStatement stm = null;
		ResultSet rs = null;
		Long result = null;
		
		try {
			con = ConnectionPool.getConnection();
			stm = con.prepareStatement(sql.toString());
			
			// Set parameters
			stm.setInt(1, AppContext.getInstance().getPlantId());
			// With workstationId null the stock is bound at index 2, matching the SQL where its
			// condition then follows the plant condition directly.
			int index = 2;
			if (workstationId != null) {
				stm.setInt(index++, workstationId);
			}
			if (stockId != null) {
				stm.setInt(index, stockId);
			}
			
			rs = stm.executeQuery();
			
			if (rs.next()) {
				// AVG over no rows yields NULL, which means no data
				long averageCycleTime = rs.getLong("average_cycle_time");
				// wasNull separates a real average from the SQL NULL that getLong would otherwise
				// report as 0.
				if (!rs.wasNull()) {
					result = averageCycleTime;
				}
			}
		} catch (Exception e) {
			// Query failures are logged and leave result null, which getAverageCycleTime treats
			// like missing data.
			logger.error("Error executing query: {}, error {} ", sql, e.getMessage());
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
				if (stm != null) {
					stm.close();
				}
				if (con != null) {
					con.close();
				}
			} catch (Exception e) {
				logger.error("Failed to close resources: {}", e.getMessage());
			}
		}
		
		return result;
	}
	
	/**
	 * Writes the cycle produced rate for every job order stock row of the given stock within the
	 * operation held in jobOrderData, using its own pooled connection.
	 */
	public void updateJobOrderStockCycleProducedRate2(JobOrderStockDto jobOrderStock, JobOrderData jobOrderData) throws SQLException {
		if (!AppContext.getInstance().isDbConnection()) {
			logger.error("Not connected to DB!");
			throw ConnectionErrors.getInstance().createNotConnectedException();
		}
		
		Connection con = null;
		PreparedStatement stm = null;
		try {
			con = ConnectionPool.getConnection();
			StringBuilder queryBuilder = new StringBuilder();
			queryBuilder.append("UPDATE tbl_job_order_stocks SET");
			queryBuilder.append(" cycle_produced_rate = ?");
			// Matching on STOCK_ID instead of the job order stock id updates every row of that
			// stock in the operation, in either direction.
			queryBuilder.append(" WHERE STOCK_ID = ?");
			queryBuilder.append(" AND JOB_ORDER_OPERATION_ID = ?");
			
			String sql = queryBuilder.toString();
			stm = con.prepareStatement(sql);
			stm.setDouble(1, jobOrderStock.getCycleProducedRate());
			stm.setInt(2, jobOrderStock.getStockId());
			stm.setInt(3, jobOrderData.getJobOrderOperationId());
			
			// The batch holds a single statement, so it behaves like one executeUpdate.
			stm.addBatch();
			stm.executeBatch();
		} finally {
			try {
				DbUtils.close(con);
				DbUtils.close(stm);
			} catch (Exception e) {
				logger.error("updateJobOrderStockCycleProducedRate() final block", e);
			}
		}
	}
	

	/**
	 * Marks the operation COMPLETED with its finish time and the final quantity, and takes it off
	 * the panel. The caller owns the connection.
	 */
	public void updateJobOrderCompleted(Connection con, int jobOrderOperationId, int currentQuantity, Date finishDate) throws SQLException {
		if (!AppContext.getInstance().isDbConnection()) {
			logger.error("Not connected to DB!");
			throw ConnectionErrors.getInstance().createNotConnectedException();
		}
		// panel_active is set to 0 here, whereas the processing and quantity updates set it to 1.
		String sql = "UPDATE TBL_JOB_ORDER_OPERATIONS SET CURRENT_QUANTITY = ?, OPERATION_STATUS = ?, ACTUAL_FINISH_TIME = ?, panel_active = 0"
				+ " WHERE JOB_ORDER_OPERATION_ID = ?";
		PreparedStatement stm = null;
		try {
			stm = con.prepareStatement(sql);
			stm.setInt(1, currentQuantity);
			stm.setString(2, JobOrderOperationStatusEnum.COMPLETED.getMessage());
			// finishDate must not be null because its getTime is called directly.
			stm.setTimestamp(3, new java.sql.Timestamp(finishDate.getTime()));
			stm.setInt(4, jobOrderOperationId);
			stm.executeUpdate();
		} finally {
			try {
				DbUtils.close(stm);
			} catch (Exception e) {
				logger.error("updateJobOrderCompleted() final block", e);
			}
		}
	}
}
