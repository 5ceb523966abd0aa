/*
 * Starts an in-memory HSQLDB server for the database gym, loads schema.sql through Global's shared
 * connection and seeds VDUAL_RESULTS, then checks alias lookup, both DAOs and the live results
 * sheet against those rows. Every test reads through the one static connection and shares
 * Global.envKey, so officialResultsOfCurrentEvent puts envKey back to -1 once it is done.
 */
package com.alrebex;

import static org.junit.Assert.*;

import com.alrebex.db.ConnectionInfo;
import com.alrebex.db.DualTrackResultsDAO;
import com.alrebex.db.MultiViewDAO;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.hsqldb.cmdline.SqlFile;
import org.hsqldb.server.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the jobs that read the database against an in-process HSQLDB server, database gym on the
 * default port, as alias Local names it.
 */
public class DatabaseTest {
    private static Server server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server must be running before Global.getConnection is first called, because that
        // call opens the connection every later caller reuses; the mem: path keeps the database
        // only in memory.
        server = new Server();
        server.setLogWriter(null);
        server.setSilent(true);
        server.setDatabaseName(0, "gym");
        server.setDatabasePath(0, "mem:gym");
        server.start();
        // Global.aliasName still holds its default "Local" here, and that alias names this server.
        Connection conn = Global.getConnection();
        SqlFile schema = new SqlFile(Global.class.getResource("/schema.sql"));
        schema.setConnection(conn);
        schema.execute();
        Statement st = conn.createStatement();
        // Event 7 gets rows in classes A and B, one H, one X and one flagged N; event 8 gets one
        // row. Cars 2 and 12 both total 61.5, so the expected order 3, 2, 12 also pins how that
        // tie is broken.
        st.execute("INSERT INTO VDUAL_RESULTS VALUES "
            + "(7, 12, 'Ann Webb', 'Bo Lane', 'A', 30.5, 31.0, 61.5, 'Y'), "
            + "(7, 3, 'Cy Moss', NULL, 'B', 29.0, 30.0, 59.0, 'Y'), "
            + "(7, 2, 'Di Hart', 'Ed Kim', 'A', 31.0, 30.5, 61.5, 'Y'), "
            + "(7, 5, 'Historic Hal', NULL, 'H', 20.0, 20.0, 40.0, 'Y'), "
            + "(7, 9, 'Xtra Xan', NULL, 'X', 20.0, 20.0, 40.0, 'Y'), "
            + "(7, 4, 'Provisional Pat', NULL, 'A', 10.0, 10.0, 20.0, 'N'), "
            + "(8, 1, 'Other Olga', NULL, 'A', 10.0, 10.0, 20.0, 'Y')");
        st.close();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void connectsByAlias() throws Exception {
        assertTrue(Arrays.asList(ConnectionInfo.getAliasNames()).contains("Local"));
        // The lowercase name still matches "Local", so lookup ignores case; after disconnect this
        // instance returns null instead of reconnecting.
        ConnectionInfo info = new ConnectionInfo("local");
        assertEquals("jdbc:hsqldb:hsql://localhost/gym", info.getUrl());
        assertTrue(info.getConnection().isValid(5));
        info.disconnect();
        assertNull(info.getConnection());
    }

    @Test
    public void unknownAliasIsRefused() {
        try {
            new ConnectionInfo("Nobody's PC");
            fail();
        } catch (Exception ex) {
            assertEquals("Alias name not found", ex.getMessage());
        }
    }

    /**
     * The constructor connects at once, so with no server behind this alias it throws
     * SQLException.
     */
    @Test(expected = SQLException.class)
    public void localXeLoadsOracleDriverAndFindsNoServer() throws Exception {
        new ConnectionInfo("Local XE");
    }

    @Test
    public void officialResultsOfCurrentEvent() throws Exception {
        assertSame(Global.getConnection(), Global.getConnection());
        Global.envKey = 7;
        // With envKey 7 the H, X and N-flagged rows drop out, leaving car 3 (59.0) ahead of the
        // tied 2 and 12.
        ResultSet rst = new DualTrackResultsDAO().getData();
        StringBuilder cars = new StringBuilder();
        while (rst.next()) {
            cars.append(rst.getInt("CAR#")).append(' ');
        }
        assertEquals("3 2 12 ", cars.toString());
        Global.envKey = -1;
        // With envKey -1 nothing is filtered: all 7 rows from both events, whatever their class or
        // flag.
        rst = new DualTrackResultsDAO().getData();
        int rows = 0;
        while (rst.next()) {
            rows++;
        }
        assertEquals(7, rows);
    }

    @Test
    public void multiViewQueryWithRowcount() throws Exception {
        MultiViewDAO dao = new MultiViewDAO();
        // Event 7 has three totals under 45.0 (40.0, 40.0 and Provisional Pat's 20.0), so the
        // count is 3 and 20.0 sorts first.
        dao.setConfig("SELECT DRIVER FROM VDUAL_RESULTS WHERE EVN_KEY = ? AND TOTAL < ? ORDER BY TOTAL",
            "SELECT COUNT(*) FROM VDUAL_RESULTS WHERE EVN_KEY = ? AND TOTAL < ?",
            new Object[] {7, 45.0}, new int[] {Types.INTEGER, Types.DOUBLE});
        ResultSet rst = dao.getData();
        assertTrue(rst.next());
        assertEquals("Provisional Pat", rst.getString(1));
        assertEquals(3, dao.getRowcount());
        dao.setParameters(new Object[] {8, 45.0}, new int[] {Types.INTEGER, Types.DOUBLE});
        // The no-argument setConfig reruns the count with the new parameters; event 8 has one row
        // under 45.0.
        dao.setConfig();
        assertEquals(1, dao.getRowcount());

        // Setting only the SQL leaves the DAO unconfigured until setConfig runs again, so getData
        // refuses.
        dao.setSql("SELECT COUNT(*) FROM VDUAL_RESULTS");
        try {
            dao.getData();
            fail();
        } catch (Exception ex) {
            assertEquals("MultiViewDAO not configured", ex.getMessage());
        }
        try {
            // Values and types must pair one to one, here and in the three-argument setConfig.
            dao.setParameters(new Object[] {7}, new int[0]);
            fail();
        } catch (Exception ex) {
            assertEquals("Arrays' lengths must match.", ex.getMessage());
        }
        try {
            dao.setConfig("SELECT 1 FROM VDUAL_RESULTS", new Object[0], new int[] {Types.INTEGER});
            fail();
        } catch (Exception ex) {
            assertEquals("Arrays' lengths must match.", ex.getMessage());
        }
    }

    @Test
    public void startWritesResultsSheetBesideWeb() throws Exception {
        File file = new File("results.html");
        file.delete();
        Global.main(new String[] {"Local", "7", "Winter Sprint"});
        String sheet = "";
        // The timer writes on its own thread, so poll every 100 ms for about 10 seconds until the
        // closing tag appears.
        for (int i = 0; i < 100 && !sheet.contains("</html>"); i++) {
            Thread.sleep(100);
            sheet = file.exists() ? new String(Files.readAllBytes(file.toPath()), "UTF-8") : "";
        }
        assertTrue(sheet.contains("<h2>Winter Sprint</h2>"));
        int cy = sheet.indexOf("Cy Moss"), di = sheet.indexOf("Di Hart"), ann = sheet.indexOf("Ann Webb");
        assertTrue(cy > 0 && cy < di && di < ann);
        assertFalse(sheet.contains("Historic Hal") || sheet.contains("Provisional Pat"));
        Matcher link = Pattern.compile("(src|href)=\"([^\"]+)\"").matcher(sheet);
        int links = 0;
        for (; link.find(); links++) {
            // Each src or href must name an existing file relative to the folder holding
            // results.html, and there must be exactly four.
            assertTrue(link.group(2), new File(file.getAbsoluteFile().getParentFile(), link.group(2)).isFile());
        }
        assertEquals(4, links);
    }
}
