/*
 * Counts and pages warehouses, and the stock lines of the warehouse selected in AppContext,
 * mapping rows into WarehouseInfo and StockItem. Each count method pairs with a page method that
 * uses the same WHERE clause and the same optional case-insensitive name filter, so totals and
 * pages agree. The lazily created instance borrows a pooled connection per call, binds parameters
 * and closes everything in finally. Failures are logged and give 0, or an empty or partial list.
 */
package com.bellerel.desktop.dao;

import com.bellerel.desktop.dto2.WarehouseInfo;
import com.bellerel.desktop.dto2.StockItem;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.ConnectionPool;
import com.bellerel.desktop.config2.DataAccessFacade;
import com.google.common.base.Strings;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.dbutils.DbUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WareHouseDao extends DataAccessFacade {

    Logger logger = LoggerFactory.getLogger(WareHouseDao.class);

    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");

    public static WareHouseDao instance;

    /**
     * Creates the instance on the first call and returns it afterwards; the constructor is
     * private.
     */
    public static WareHouseDao getInstance() {
        if (instance == null) {
            instance = new WareHouseDao();
        }
        return instance;
    }

    private WareHouseDao() {
    }

    /**
     * Counts warehouses whose status is not DELETED, narrowed to names containing wareHouseName in
     * any case; a null or empty name counts them all. Returns 0 when disconnected or on error.
     */
    public int countWareHouses(String wareHouseName) {
        int count = 0;
        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            return count;
        }

        String sql = "SELECT count(*) "
                + "from TBL_WAREHOUSES as wh "
                + "where wh.WAREHOUSE_STATUS!='DELETED'";

        // The clause is added and bound under the same test, so placeholder 1 exists exactly when
        // it is set. The name is lowercased, trimmed and wrapped in %, so " Main " becomes
        // "%main%". A name of only spaces is not empty, so it becomes "%%" and matches every
        // non-NULL name.
        if (!Strings.isNullOrEmpty(wareHouseName)) {
            sql += " and lower(wh.WAREHOUSE_NAME) like ? ";
        }

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            if (!Strings.isNullOrEmpty(wareHouseName)) {
                stm.setString(1, "%" + wareHouseName.toLowerCase().trim() + "%");
            }
            rs = stm.executeQuery();
            if (rs.next()) {
                count = rs.getInt(1);
            }

        } catch (Exception e) {
            logger.error("getWareHouseSearchCount({}), sql={}", sql, e);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                logger.error("getWareHouseSearchCount({}) final block", e);
            }
        }
        return count;
    }

    /**
     * Returns one page of the warehouses counted by countWareHouses, with the same filter, sorted
     * by sortField (WAREHOUSE_ID when null).
     */
    public List<WarehouseInfo> pageWareHouses(int start, int size, String sortField,
            boolean sortDescending, String wareHouseName) {

        List<WarehouseInfo> wareHouseDtoList = new ArrayList<>();
        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            return wareHouseDtoList;
        }

        // The fragment has no SELECT keyword; buildPagedQuery completes it with orderBy, start and
        // size.
        String sql = "wh.WAREHOUSE_ID, wh.WAREHOUSE_NAME, wh.PLANT_ID "
                + "FROM TBL_WAREHOUSES wh "
                + " where wh.WAREHOUSE_STATUS!='DELETED'";

        if (!Strings.isNullOrEmpty(wareHouseName)) {
            sql += " and lower(wh.WAREHOUSE_NAME) like ? ";
        }
        String orderBy = "";

        if (sortField == null) {
            sortField = "WAREHOUSE_ID";
        }
        // sortField enters the SQL text as given, so it must name a column this query can sort by.
        if (sortDescending) {
            orderBy = " order by " + sortField + " DESC";
        } else {
            orderBy = " order by " + sortField + " ASC";
        }

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            sql = buildPagedQuery(sql, orderBy, start, size);
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            // The name pattern is the only placeholder here, so it binds at index 1.
            if (!Strings.isNullOrEmpty(wareHouseName)) {
                stm.setString(1, "%" + wareHouseName.toLowerCase().trim() + "%");
            }
            rs = stm.executeQuery();
            while (rs.next()) {
                WarehouseInfo wareHouseDto = new WarehouseInfo();
                wareHouseDto.setWareHouseId(rs.getInt("WAREHOUSE_ID"));
                wareHouseDto.setWareHouseName(rs.getString("WAREHOUSE_NAME"));
                wareHouseDto.setPlantId(rs.getInt("PLANT_ID"));

                wareHouseDtoList.add(wareHouseDto);
            }
        } catch (Exception e) {
            logger.error("getWareHouseSearchInPaging(), sql={}", sql, e);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                logger.error("getWareHouseSearchInPaging() final block", e);
            }
        }
        return wareHouseDtoList;
    }

    // Warehouse Stocks
    public int countWareHouseStocks(String stockName) {
        int count = 0;
        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            return count;
        }
        int Id = AppContext.getInstance().getWareHouseId();
        // Because of the left join, lines with no TBL_STOCKS row are counted when no name is
        // given. With a name, lower(NULL) never matches, so those lines drop out.
        String sql = "SELECT count(*) FROM TBL_WAREHOUSE_STOCKS ws "
                + "left join TBL_STOCKS st on st.STOCK_ID=ws.STOCK_ID "
                + "WHERE ws.WAREHOUSE_ID=? ";
        if (!Strings.isNullOrEmpty(stockName)) {
            sql += " and lower(st.STOCK_NAME) like ? ";
        }
        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            stm.setInt(1, Id);
            if (!Strings.isNullOrEmpty(stockName)) {
                stm.setString(2, "%" + stockName.toLowerCase().trim() + "%");
            }
            rs = stm.executeQuery();
            if (rs.next()) {
                count = rs.getInt(1);
            }
        } catch (Exception e) {
            logger.error("getWareHouseStockSearchCount(), sql={}", sql, e);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                logger.error("getWareHouseStockSearchCount() final block", e);
            }
        }
        return count;
    }

    /**
     * Returns one page of the lines counted by countWareHouseStocks, with the same filter and
     * binding order, sorted by sortField (STOCK_ID when null).
     */
    public List<StockItem> pageWareHouseStocks(int start, int size, String sortField, boolean sortDescending,
            String stockName) {
        List<StockItem> wareHouseStockDtoList = new ArrayList<>();
        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            return wareHouseStockDtoList;
        }

        String sql = "ws.STOCK_ID, st.STOCK_NAME, ws.BATCH, ws.QUANTITY, ws.IS_DEFECTED FROM TBL_WAREHOUSE_STOCKS ws "
                + " left join TBL_STOCKS st on st.STOCK_ID=ws.STOCK_ID "
                + " where ws.WAREHOUSE_ID=? ";

        String orderBy = "";
        if (sortField == null) {
            sortField = "STOCK_ID";
        }
        // The name clause is appended before paging and mirrors the count, so placeholder 2 exists
        // only when a name is given.
        if (!Strings.isNullOrEmpty(stockName)) {
            sql += " and lower(st.STOCK_NAME) like ? ";
        }
        if (sortDescending) {
            orderBy = " order by " + sortField + " DESC";
        } else {
            orderBy = " order by " + sortField + " ASC";
        }

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            sql = buildPagedQuery(sql, orderBy, start, size);
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            // The warehouse id is read from AppContext again here. Count and page agree only if it
            // has not changed between the two calls.
            stm.setInt(1, AppContext.getInstance().getWareHouseId());
            if (!Strings.isNullOrEmpty(stockName)) {
                stm.setString(2, "%" + stockName.toLowerCase().trim() + "%");
            }
            rs = stm.executeQuery();
            while (rs.next()) {
                StockItem wareHouseStockDto = new StockItem();
                wareHouseStockDto.setStockId(rs.getInt("STOCK_ID"));
                // STOCK_NAME is NULL for lines with no matching stock row; a NULL QUANTITY arrives
                // as 0.0 and a NULL IS_DEFECTED as false.
                wareHouseStockDto.setStockName(rs.getString("STOCK_NAME"));
                wareHouseStockDto.setBatch(rs.getString("BATCH"));
                wareHouseStockDto.setQuantity(rs.getDouble("QUANTITY"));
                wareHouseStockDto.setDefect(rs.getBoolean("IS_DEFECTED"));

                wareHouseStockDtoList.add(wareHouseStockDto);
            }
        } catch (Exception e) {
            logger.error("getWareHouseStockSearchInPaging(), sql={}", sql, e);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                logger.error("getWareHouseStockSearchInPaging() final block", e);
            }
        }
        return wareHouseStockDtoList;
    }
}
