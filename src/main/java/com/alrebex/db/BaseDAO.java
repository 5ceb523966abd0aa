package com.alrebex.db;

import com.alrebex.Global;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Base of the table DAOs: the shared connection and the rows of the subclass's table.
 */
public abstract class BaseDAO {
    protected Connection conn = null;

    /**
     * A failed connection is only printed; conn stays null and later queries will fail.
     */
    public BaseDAO() {
        try {
            conn = Global.getConnection();
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
    }

    /**
     * All rows of getTableName(), unfiltered and unordered.
     */
    public ResultSet getRawData() throws SQLException {
        return conn.prepareStatement("SELECT * FROM " + getTableName()).executeQuery();
    }

    protected abstract String getTableName();
}
