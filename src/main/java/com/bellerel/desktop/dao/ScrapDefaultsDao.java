/*
 * Seeds a plant's default scrap and rework records (two types and four causes with fixed unique
 * codes) and looks up a cause id by unique code. Each insert is an INSERT ... SELECT guarded by
 * WHERE NOT EXISTS on unique_code and plant_id, so calling it again for the same plant adds
 * nothing. The insert methods use the caller's connection and close only their statement, leaving
 * commit and closing to the caller. The cause inserts fetch scrap_type_id with a subquery, so the
 * matching type insert must run earlier or scrap_type is stored as NULL. Errors are logged and
 * swallowed, never rethrown.
 */
package com.bellerel.desktop.dao;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.DataAccessFacade;

import java.sql.Connection;
import java.sql.PreparedStatement;

import org.apache.commons.dbutils.DbUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One shared instance is created lazily by getInstance; the private constructor keeps others from
 * creating more.
 */
public class ScrapDefaultsDao extends DataAccessFacade {
    Logger logger = LoggerFactory.getLogger(ScrapDefaultsDao.class);
    public static ScrapDefaultsDao instance;

    public static ScrapDefaultsDao getInstance() {
        if (instance == null) {
            instance = new ScrapDefaultsDao();
        }
        return instance;
    }

    private ScrapDefaultsDao() {
    }

    /**
     * Insert Automatic Scrap Type
     *
     * @param con the connection to insert with
     */
    public void insertAutomaticScrapType(Connection con) {

        // The check uses AppContext's flag rather than the passed connection, so with the flag off
        // nothing is inserted even if con is usable.
        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            return;
        }

        // Define the INSERT statement
        StringBuilder insertSql = new StringBuilder();
        insertSql.append("INSERT INTO tbl_scrap_type");
        insertSql.append(" (unique_code, SCRAP_CODE, SCRAP_DESCRIPTION, ACTIVE, CREATE_DATE, type_rework, type_scrap, plant_id)");
        // The derived table tmp holds one constant row built from the parameters, and wrapping it
        // lets WHERE NOT EXISTS drop that row when the plant already has a type with this
        // unique_code, so 0 or 1 rows are inserted; the new row has type_scrap 1 and type_rework
        // 0.
        insertSql.append(" SELECT * FROM (SELECT ?, 'Automatic Scrap' as SCRAP_CODE, 'Automatic Scrap' as SCRAP_DESCRIPTION, 1 as ACTIVE, now() as CREATE_DATE, 0 as type_rework, 1 as type_scrap, ?) AS tmp");
        insertSql.append(" WHERE NOT EXISTS (");
        insertSql.append("    SELECT * FROM tbl_scrap_type WHERE unique_code = ? and plant_id = ?");
        insertSql.append(" ) LIMIT 1");

        // The same code goes into the new row and the existence check, and
        // insertAutomaticScrapCause and insertAlternateScrapCause look the type up by it.
        String unique_code = "999999";

        PreparedStatement stm = null;
        try {
            stm = con.prepareStatement(insertSql.toString());
            // Parameters 1 and 2 fill the new row's unique_code and plant_id, and 3 and 4 feed the
            // existence check; both plant values come from AppContext.
            stm.setString(1, unique_code);
            stm.setInt(2, AppContext.getInstance().getPlantId());
            stm.setString(3, unique_code);
            stm.setInt(4, AppContext.getInstance().getPlantId());
            stm.executeUpdate();
        } catch (Exception e) {
            // A failure, such as a constraint violation, is only logged, so the caller cannot tell
            // whether the row was inserted.
            logger.error(" checkAndInsertAutomaticScrapType({}), sql={}",unique_code, insertSql.toString(), e);
        } finally {
            try {
                // Only the statement is closed; con belongs to the caller and stays open.
                DbUtils.close(stm);
            } catch (Exception e) {
                logger.error("checkAndInsertAutomaticScrapType() final block", e);
            }
        }
    }

    /**
     * Insert Automatic Rework Type
     *
     * @param con the connection to insert with
     */
    public void insertAutomaticReworkType(Connection con) {
        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            return;
        }

        // Define the INSERT statement
        StringBuilder insertSql = new StringBuilder();
        insertSql.append("INSERT INTO tbl_scrap_type");
        insertSql.append(" (unique_code, SCRAP_CODE, SCRAP_DESCRIPTION, ACTIVE, CREATE_DATE, type_rework, type_scrap, plant_id)");
        // Same shape as the scrap type insert, with type_rework 1 and type_scrap 0.
        insertSql.append(" SELECT * FROM (SELECT ?, 'Automatic Rework' as SCRAP_CODE, 'Automatic Rework' as SCRAP_DESCRIPTION, 1 as ACTIVE, now() as CREATE_DATE, 1 as type_rework, 0 as type_scrap, ?) AS tmp");
        insertSql.append(" WHERE NOT EXISTS (");
        insertSql.append("    SELECT * FROM tbl_scrap_type WHERE unique_code = ? and plant_id = ?");
        insertSql.append(" ) LIMIT 1");

        // The rework causes look this type up by the same code.
        String unique_code = "999991";

        PreparedStatement stm = null;
        try {
            stm = con.prepareStatement(insertSql.toString());
            stm.setString(1, unique_code);
            stm.setInt(2, AppContext.getInstance().getPlantId());
            stm.setString(3, unique_code);
            stm.setInt(4, AppContext.getInstance().getPlantId());
            stm.executeUpdate();
        } catch (Exception e) {
            logger.error(" checkAndInsertAutomaticScrapType({}), sql={}", unique_code, insertSql.toString(), e);
        } finally {
            try {
                DbUtils.close(stm);
            } catch (Exception e) {
                logger.error("checkAndInsertAutomaticScrapType() final block", e);
            }
        }
    }

    /**
     * Insert Automatic Scrap Cause
     *
     * @param con the connection to insert with
     */
    public void insertAutomaticScrapCause(Connection con) {
        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            return;
        }

                                                                    // Define the INSERT statement
        StringBuilder insertSql = new StringBuilder();
        insertSql.append("INSERT INTO tbl_scrap_causes");
        insertSql.append(" (scrap, rework, unique_code, SCRAP_CAUSE_NAME, SCRAP_CODE, SCRAP_DESCRIPTION, ACTIVE, CREATE_DATE, plant_id, scrap_type)");
        // FROM dual gives the SELECT of constants a source table, so the NOT EXISTS clause can
        // suppress the single row.
        insertSql.append(" SELECT 1 as scrap, 0 as rework, ?, 'Automatic Scrap' as name, 'Automatic Scrap' as code, 'Automatic Scrap', 1, now(), ?,");
        // Scalar subquery for this plant's type id; when no type has this code yet it yields NULL
        // and the cause is stored without a type.
        insertSql.append(" (SELECT scrap_type_id FROM tbl_scrap_type WHERE unique_code = ? AND plant_id = ? LIMIT 1) as scrap_type");
        insertSql.append(" FROM dual");
        insertSql.append(" WHERE NOT EXISTS (");
        insertSql.append("    SELECT * FROM tbl_scrap_causes WHERE unique_code = ? and plant_id = ?");
        insertSql.append(" ) LIMIT 1");


        PreparedStatement pstm = null;
        // Cause and type codes are separate parameters: here they are equal, while
        // insertAlternateScrapCause pairs a different cause code with this same type code.
        String uniqueCodeCause = "999999", uniqueCodeType = "999999";
        try {
            int plantId = AppContext.getInstance().getPlantId();

            pstm = con.prepareStatement(insertSql.toString());
            // Bind order: 1 cause code and 2 plant for the new row, 3 type code and 4 plant for
            // the subquery, 5 cause code and 6 plant for the existence check.
            pstm.setString(1, uniqueCodeCause);
            pstm.setInt(2, plantId);
            pstm.setString(3, uniqueCodeType);
            pstm.setInt(4, plantId);
            pstm.setString(5, uniqueCodeCause);
            pstm.setInt(6, plantId);
            // The result is not read, so an insert skipped by NOT EXISTS and a row actually
            // inserted look the same to the caller.
            pstm.execute();
         } catch (Exception e) {
            logger.error(" checkAndInsertAutomaticScrapCause({}), sql={}", uniqueCodeCause, insertSql.toString(), e);
        } finally {
            try {
                DbUtils.close(pstm);
            } catch (Exception e) {
                logger.error("checkAndInsertAutomaticScrapCause() final block", e);
            }
        }
    }


    /**
     * Insert Alternate Scrap Cause
     *
     * @param con the connection to insert with
     */
    public void insertAlternateScrapCause(Connection con) {
        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            return;
        }

        // Define the INSERT statement
        StringBuilder insertSql = new StringBuilder();
        insertSql.append("INSERT INTO tbl_scrap_causes");
        insertSql.append(" (scrap, rework, unique_code, SCRAP_CAUSE_NAME, SCRAP_CODE, SCRAP_DESCRIPTION, ACTIVE, CREATE_DATE, plant_id, scrap_type)");
        // Same statement as insertAutomaticScrapCause, including the 'Automatic Scrap' name, code
        // and description; only the bound cause code differs, so a plant can end up with two such
        // causes pointing at the same type.
        insertSql.append(" SELECT 1 as scrap, 0 as rework, ?, 'Automatic Scrap' as name, 'Automatic Scrap' as code, 'Automatic Scrap', 1, now(), ?,");
        insertSql.append(" (SELECT scrap_type_id FROM tbl_scrap_type WHERE unique_code = ? AND plant_id = ? LIMIT 1) as scrap_type");
        insertSql.append(" FROM dual");
        insertSql.append(" WHERE NOT EXISTS (");
        insertSql.append("    SELECT * FROM tbl_scrap_causes WHERE unique_code = ? and plant_id = ?");
        insertSql.append(" ) LIMIT 1");


        PreparedStatement pstm = null;
        // Existence is checked on the cause code, so this cause and the one from
        // insertAutomaticScrapCause are each inserted at most once per plant, independently of
        // each other.
        String uniqueCodeCause = "999989", uniqueCodeType = "999999";
        try {
            int plantId = AppContext.getInstance().getPlantId();

            pstm = con.prepareStatement(insertSql.toString());
            pstm.setString(1, uniqueCodeCause);
            pstm.setInt(2, plantId);
            pstm.setString(3, uniqueCodeType);
            pstm.setInt(4, plantId);
            pstm.setString(5, uniqueCodeCause);
            pstm.setInt(6, plantId);
            pstm.execute();
        } catch (Exception e) {
            logger.error(" checkAndInsertAutomaticScrapCause({}), sql={}", uniqueCodeCause, insertSql.toString(), e);
        } finally {
            try {
                DbUtils.close(pstm);
            } catch (Exception e) {
                logger.error("checkAndInsertAutomaticScrapCause() final block", e);
            }
        }
    }

    /**
     * Insert Automatic Rework Cause
     *
     * @param con the connection to insert with
     */
    public void insertAutomaticReworkCause(Connection con) {
        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            return;
        }

        // Define the INSERT statement
        StringBuilder insertSql = new StringBuilder();
        insertSql.append("INSERT INTO tbl_scrap_causes");
        insertSql.append(" (scrap, rework, unique_code, SCRAP_CAUSE_NAME, SCRAP_CODE, SCRAP_DESCRIPTION, ACTIVE, CREATE_DATE, plant_id, scrap_type)");
        // Flags are the reverse of the scrap causes: scrap 0, rework 1.
        insertSql.append(" SELECT 0 as scrap, 1 as rework, ?, 'Automatic Rework' as name, 'Automatic Rework' as code, 'Automatic Rework', 1, now(), ?,");
        insertSql.append(" (SELECT scrap_type_id FROM tbl_scrap_type WHERE unique_code = ? AND plant_id = ? LIMIT 1) as scrap_type");
        insertSql.append(" FROM dual");
        insertSql.append(" WHERE NOT EXISTS (");
        insertSql.append("    SELECT * FROM tbl_scrap_causes WHERE unique_code = ? and plant_id = ?");
        insertSql.append(" ) LIMIT 1");

        // Execute the INSERT statement
        PreparedStatement pstm = null;
        // The type code matches the one inserted by insertAutomaticReworkType, so that method has
        // to run first for scrap_type to be filled.
        String uniqueCodeCause = "999991", uniqueCodeType = "999991";
        try {
            int plantId = AppContext.getInstance().getPlantId();

            pstm = con.prepareStatement(insertSql.toString());
            pstm.setString(1, uniqueCodeCause);
            pstm.setInt(2, plantId);
            pstm.setString(3, uniqueCodeType);
            pstm.setInt(4, plantId);
            pstm.setString(5, uniqueCodeCause);
            pstm.setInt(6, plantId);
            pstm.execute();
        } catch (Exception e){
            logger.error(" checkAndInsertAutomaticReworkCause({}), sql={}", uniqueCodeCause, insertSql.toString(), e);
        } finally {
            try {
                DbUtils.close(pstm);
            } catch (Exception e) {
                logger.error("checkAndInsertAutomaticReworkCause() final block", e);
            }
        }
    }

    /**
     * Insert Alternate Rework Cause
     *
     * @param con the connection to insert with
     */
    public void insertAlternateReworkCause(Connection con) {

        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            return;
        }

        // Define the INSERT statement
        StringBuilder insertSql = new StringBuilder();
        insertSql.append("INSERT INTO tbl_scrap_causes");
        insertSql.append(" (scrap, rework, unique_code, SCRAP_CAUSE_NAME, SCRAP_CODE, SCRAP_DESCRIPTION, ACTIVE, CREATE_DATE, plant_id, scrap_type)");
        insertSql.append(" SELECT 0 as scrap, 1 as rework, ?, 'Automatic Rework' as name, 'Automatic Rework' as code, 'Automatic Rework', 1, now(), ?,");
        insertSql.append(" (SELECT scrap_type_id FROM tbl_scrap_type WHERE unique_code = ? AND plant_id = ? LIMIT 1) as scrap_type");
        insertSql.append(" FROM dual");
        insertSql.append(" WHERE NOT EXISTS (");
        insertSql.append("    SELECT * FROM tbl_scrap_causes WHERE unique_code = ? and plant_id = ?");
        insertSql.append(" ) LIMIT 1");

        // Execute the INSERT statement
        PreparedStatement pstm = null;
        // A different cause code from insertAutomaticReworkCause, linked to the same rework type.
        String uniqueCodeCause = "999981", uniqueCodeType = "999991";
        try {
            int plantId = AppContext.getInstance().getPlantId();

            pstm = con.prepareStatement(insertSql.toString());
            pstm.setString(1, uniqueCodeCause);
            pstm.setInt(2, plantId);
            pstm.setString(3, uniqueCodeType);
            pstm.setInt(4, plantId);
            pstm.setString(5, uniqueCodeCause);
            pstm.setInt(6, plantId);
            pstm.execute();
        } catch (Exception e){
            logger.error(" checkAndInsertAutomaticReworkCause({}), sql={}", uniqueCodeCause, insertSql.toString(), e);
        } finally {
            try {
                DbUtils.close(pstm);
            } catch (Exception e) {
                logger.error("checkAndInsertAutomaticReworkCause() final block", e);
            }
        }
    }

    /**
     * Id of the plant's scrap or rework cause with this unique code, or null when there is none.
     */
    public Integer getScrapCauseIdByUniqueCode(String uniqueCode) {
        // Null is returned when disconnected, when no row matches and when the query fails, so
        // null alone does not show that the cause is absent.
        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            return null;
        }
        // LIMIT 1 returns a single id if several causes share the code in one plant; with no ORDER
        // BY, which one is not defined.
        String sql = "SELECT scrap_cause_id FROM tbl_scrap_causes WHERE unique_code = ? AND plant_id = ? LIMIT 1";
        Connection con = null;
        PreparedStatement stm = null;
        java.sql.ResultSet rs = null;
        try {
            // Unlike the insert methods, this borrows its own pooled connection and releases it in
            // finally.
            con = com.bellerel.desktop.config2.ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            stm.setString(1, uniqueCode);
            stm.setInt(2, AppContext.getInstance().getPlantId());
            rs = stm.executeQuery();
            if (rs.next()) {
                // Returning inside try still runs finally, so the result set, statement and
                // connection are closed before the boxed id reaches the caller.
                return rs.getInt("scrap_cause_id");
            }
        } catch (Exception e) {
            logger.error("getScrapCauseIdByUniqueCode({}), sql={}", uniqueCode, sql, e);
        } finally {
            try {
                DbUtils.close(rs);
                DbUtils.close(stm);
                DbUtils.close(con);
            } catch (Exception e) {
                logger.error("getScrapCauseIdByUniqueCode() final block", e);
            }
        }
        return null;
    }
}
