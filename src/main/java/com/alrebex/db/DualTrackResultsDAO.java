/*
 * Reads results from VDUAL_RESULTS for the event held in Global.envKey, using the connection
 * inherited from BaseDAO.
 */
package com.alrebex.db;

import com.alrebex.Global;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DualTrackResultsDAO extends BaseDAO {

    public DualTrackResultsDAO() {
    }

    public int delete(Object[] data) throws SQLException {
        return 0;
    }

    public int deleteEvnKey(Object[] data) throws SQLException {
        return 0;
    }

    /**
     * With an event key of 0 or more, selects official rows outside vehicle classes H and X,
     * ordered by TOTAL and then car number, with an empty POS column; a key below 0 falls back to
     * getRawData.
     */
    public ResultSet getData() throws SQLException {
        if (Global.envKey > -1) {
            String sql = "SELECT '' POS, \"CAR#\", DRIVER, CO_DRIVER, VEH_CLASS, SUB1, SUB2, TOTAL " +
                            "FROM VDUAL_RESULTS WHERE EVN_KEY = ? AND OFFICIAL = 'Y' " +
                            "AND (VEH_CLASS <> 'H' AND VEH_CLASS <> 'X') ORDER BY TOTAL, \"CAR#\"";
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setInt(1, Global.envKey);
            return ps.executeQuery();
        } else {
            return getRawData();
        }
    }

    public ResultSet getData(Object[] data) throws SQLException {
        return null;
    }

    protected String getTableName() {
        return "VDUAL_RESULTS";
    }

    public int insert(Object[] data) throws SQLException {
        return 0;
    }

    public int update(Object[] data) throws SQLException {
        return 0;
    }
}
