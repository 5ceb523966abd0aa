/*
 * Wraps a main query and a matching count query as prepared statements on the connection from
 * Global.getConnection. The setConfig overloads store the SQL and bind values, prepare the
 * statements and mark the object configured. setSql and setParameters only store new values and
 * clear that flag, so setConfig() must run before the next getData. Only the overloads that take a
 * count query prepare the count statement.
 */
package com.alrebex.db;

import com.alrebex.Global;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class MultiViewDAO {
    protected Connection conn = null;
    protected String tableName;
    protected String sql;
    protected String csql;
    protected PreparedStatement ps = null;
    protected PreparedStatement cps = null;
    protected int[] sqlTypes = null;
    protected Object[] paramValues = null;
    private boolean bconfig = false;

    /**
     * A failed connection is only printed, leaving conn null so later prepares fail.
     */
    public MultiViewDAO() {
        try {
            conn = Global.getConnection();
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
    }

    public ResultSet getData() throws Exception, SQLException {
        if (!bconfig) {
            throw new Exception("MultiViewDAO not configured");
        }
        return ps.executeQuery();
    }

    /**
     * Returns column 1 of the count query's first row and closes its result set even on error;
     * when no separate count SQL was given, the main query serves as the count query.
     */
    public int getRowcount() throws SQLException {
        ResultSet rst = null;
        try {
            rst = cps.executeQuery();
            rst.next();
            return rst.getInt(1);
        } finally {
            if (rst != null) {
                rst.close();
            }
        }
    }

    /**
     * Closes the previous statement before re-preparing from the stored SQL; each value binds to
     * its 1-based position, using the matching sqlTypes entry as the target type.
     */
    public void setConfig() throws Exception, SQLException {
        if (ps != null) {
            ps.close();
        }
        ps = conn.prepareStatement(sql);
        if (paramValues != null) {
            if (paramValues.length != sqlTypes.length) {
                throw new Exception("Arrays' lengths must match.");
            }
            for (int i = 0; i < paramValues.length; i++) {
                ps.setObject(i + 1, paramValues[i], sqlTypes[i]);
            }
        }
        bconfig = true;
    }

    public void setConfig(String sql, String rowcountSql) throws Exception,
        SQLException {
        setConfig(sql, null, null);
        setCConfig(rowcountSql != null ? rowcountSql : sql, null, null);
    }

    public void setConfig(String sql) throws Exception, SQLException {
        setConfig(sql, null, null);
    }

    public void setConfig(String sql, String rowcountSql,
                          Object[] paramValues, int[] sqlTypes) throws
        Exception, SQLException {
        setConfig(sql, paramValues, sqlTypes);
        setCConfig(rowcountSql != null ? rowcountSql : sql, paramValues, sqlTypes);
    }

    public void setConfig(String sql, Object[] paramValues, int[] sqlTypes) throws
        Exception, SQLException {
        // configuration for the original sql
        this.sql = sql;
        this.sqlTypes = sqlTypes;
        this.paramValues = paramValues;
        setConfig();
    }

    private void setCConfig(String sql, Object[] paramValues, int[] sqlTypes) throws
        Exception, SQLException {
        // configuration for the count sql
        this.csql = sql;
        if (cps != null) {
            cps.close();
        }
        this.cps = conn.prepareStatement(csql);
        if (paramValues != null) {
            if (paramValues.length != sqlTypes.length) {
                throw new Exception("Arrays' lengths must match.");
            }
            for (int i = 0; i < paramValues.length; i++) {
                cps.setObject(i + 1, paramValues[i], sqlTypes[i]);
            }
        }
    }

    public void setSql(String sql) {
        this.sql = sql;
        bconfig = false;
    }

    /**
     * Checks the lengths first, so nothing is stored on a mismatch; the count statement is
     * re-prepared and rebound at once, while the main statement waits for setConfig().
     */
    public void setParameters(Object[] paramValues, int[] sqlTypes) throws
        Exception {
        if (paramValues.length != sqlTypes.length) {
            throw new Exception("Arrays' lengths must match.");
        }
        this.paramValues = paramValues;
        this.sqlTypes = sqlTypes;
        // The count statement takes the new values too.
        if (cps != null) {
            setCConfig(csql, paramValues, sqlTypes);
        }
        bconfig = false;
    }

}
