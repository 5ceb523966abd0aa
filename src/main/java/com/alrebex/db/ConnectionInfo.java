/*
 * Resolves a connection alias to a driver class, JDBC URL, user name and password, and opens a
 * connection with them. The five static arrays are parallel: one alias index selects the matching
 * entry in each. The constructor looks up the alias and connects at once, so an instance holds an
 * open connection until disconnect is called. The getters throw while no alias index has been set.
 */
package com.alrebex.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class ConnectionInfo {
  private Connection conn = null;
  private int aliasIndex = -1;
  private static final String[] drivers = new String[] {
      "org.hsqldb.jdbcDriver", "org.hsqldb.jdbcDriver",
      "org.hsqldb.jdbcDriver",  "oracle.jdbc.driver.OracleDriver"
  };
  private static final String[] aliasnames = new String[] {
      "Local", "Jordan's PC", "Casey's PC", "Local XE"
  };

  private static final String[] urls = new String[] {
      "jdbc:hsqldb:hsql://localhost/gym",
      "jdbc:hsqldb:hsql://203.0.113.11/gym",
      "jdbc:hsqldb:hsql://203.0.113.9/gym",
      "jdbc:oracle:thin:@localhost:1521:XE"
  };
  private static final String[] usernames = new String[] {
      "sa", "sa", "sa", "dbuser"
  };
  private static final String[] passwords = new String[] {
      "", "", "", "CHANGE_ME"
  };

  /**
   * Throws if the alias is unknown or if loading the driver or connecting fails.
   */
  public ConnectionInfo(String aliasname) throws Exception {
      setAliasIndex(aliasname);
      connect();
  }

  public static String[] getAliasNames (){
      return aliasnames;
  }

  public String getUrl() throws Exception {
      checkIndex();
      return urls[aliasIndex];
  }

  public String getDriver() throws Exception {
      checkIndex();
      return drivers[aliasIndex];
  }

  public String getUsername() throws Exception {
      checkIndex();
      return usernames[aliasIndex];
  }

  public String getPassword() throws Exception {
      checkIndex();
      return passwords[aliasIndex];
  }

  /**
   * Matches case-insensitively and takes the first hit, e.g. "local" gives index 0; an unmatched
   * name throws and leaves any earlier index unchanged.
   */
  public void setAliasIndex(String aliasname) throws Exception {
      boolean ok = false;
      for (int i = 0; i < aliasnames.length; i++) {
          if (aliasnames[i].equalsIgnoreCase(aliasname)){
              aliasIndex = i;
              ok = true;
              break;
          }
      }
      if (!ok) {
         throw new Exception ("Alias name not found");
      }
  }

  private void checkIndex() throws Exception {
      if (aliasIndex == -1) {
          throw new Exception ("Initialize alias index first");
      }
  }

  public int getAliasIndex() {
      return aliasIndex;
  }

  /**
   * Loads the driver class by name before asking DriverManager, so the driver is registered when
   * the URL is resolved.
   */
  private void connect() throws Exception, SQLException {
      Class.forName(this.getDriver());
      conn = DriverManager.getConnection(this.getUrl(),
                                         this.getUsername(),
                                         this.getPassword());
  }

  public Connection getConnection() {
      return conn;
  }

  /**
   * Clears the reference on every path, even if close throws, so getConnection returns null
   * afterwards.
   */
  public void disconnect() {
      try {
          if (conn != null) {
              conn.close();
              conn = null;
          }
      } catch (Exception ex) {
          ex.printStackTrace();
          conn = null;
      } finally {
          conn = null;
      }
      System.out.println("Disconnect from database.");
  }

}
