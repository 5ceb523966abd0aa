package com.alrebex;

import com.alrebex.db.ConnectionInfo;
import com.alrebex.db.DualTrackResultsDAO;
import com.alrebex.html.HtmlReportsFactory;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.DateFormat;
import java.util.Date;
import java.util.Timer;

import javax.swing.table.DefaultTableModel;

/**
 * Program-wide state: the chosen alias, the current event and the one shared connection.
 */
public class Global {
    /** Key of the current event; -1 until one is chosen. */
    public static int envKey = -1;
    public static String aliasName = "Local";
    public static String eventName = "";
    private static ConnectionInfo connectionInfo = null;

    /**
     * Connects with aliasName on the first call; later calls share that connection.
     */
    public static Connection getConnection() throws Exception {
        if (connectionInfo == null) {
            connectionInfo = new ConnectionInfo(aliasName);
        }
        return connectionInfo.getConnection();
    }

    /**
     * Writes the current event's results sheet to results.html in the working folder, beside web/.
     */
    public static void refresh() throws Exception {
        ResultSet rst = new DualTrackResultsDAO().getData();
        DefaultTableModel model = new DefaultTableModel();
        try {
            ResultSetMetaData meta = rst.getMetaData();
            for (int i = 1; i <= meta.getColumnCount(); i++) {
                model.addColumn(meta.getColumnLabel(i));
            }
            while (rst.next()) {
                Object[] row = new Object[meta.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = rst.getObject(i + 1);
                }
                model.addRow(row);
            }
        } finally {
            rst.getStatement().close();
        }
        String date = DateFormat.getDateInstance(DateFormat.LONG).format(new Date());
        String report = HtmlReportsFactory.createReport(eventName, date, "Official Results", model);
        Writer out = new OutputStreamWriter(new FileOutputStream("results.html"), "UTF-8");
        try {
            out.write(report);
        } finally {
            out.close();
        }
    }

    /**
     * Starts the live results: connects with the alias at once, then refreshes the sheet now and
     * every 30 seconds until the program is stopped.
     */
    public static void main(String[] args) throws Exception {
        if (args.length != 3) {
            System.out.println("Usage: Global <alias> <event key> <event name>");
            return;
        }
        aliasName = args[0];
        envKey = Integer.parseInt(args[1]);
        eventName = args[2];
        getConnection();
        new Timer().schedule(new AutoRefresh(), 0, 30 * 1000);
    }
}
