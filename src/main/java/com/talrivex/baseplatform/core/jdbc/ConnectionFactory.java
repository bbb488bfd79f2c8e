/*
 * Builds one DataSource for each available connection definition when the class loads, then hands
 * out at most one connection per thread for each connection name. createConnection opens a
 * connection and binds it to the calling thread. getConnection, commit, rollback and
 * closeConnection act on that bound connection, and closeConnection unbinds it so the thread can
 * create again. The no-argument forms use the reader's default name, and
 * createNewConnectionInTransaction returns a connection without binding it.
 */
package com.talrivex.baseplatform.core.jdbc;

import com.talrivex.baseplatform.core.util.JndiUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.DataSource;

import org.apache.commons.dbcp.BasicDataSource;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Connection Factory implementation。
 * 
 */
public final class ConnectionFactory {

	private static Log log = LogFactory.getLog(ConnectionFactory.class);
	
    /**
     * For each connection name, holds the connection bound to each thread. A name gets its one
     * entry on its first createConnection, whichever thread makes it.
     */
    private static Map<String, ThreadLocal<Connection>> threadConnMap = new ConcurrentHashMap<>();

    /**
     * Filled only by init and keyed by connection name; a name whose definition is unavailable
     * gets no entry, so createConnection refuses it.
     */
    private static Map<String, DataSource> dataSourceMap = new HashMap<>();

    private static final ConnectionConfigReader reader = new ConnectionConfigReader();

    static {
        // Runs when the class is first used, so data sources exist before any connection call; an
        // exception here, such as a bad pool number, stops the class from loading.
        init();
    }

    /**
     * initialize connectionFactory instance
     */
    public static void init() {
        // A repeat call does not re-read the file, because the reader keeps its first result, but
        // it builds new data sources and replaces the map entries under the same names.
        reader.init();
        Map<String, ConnectionDef> conns = reader.getConnections();
        for (String connName : conns.keySet()) {
            ConnectionDef def = conns.get(connName);
            if (!def.isAvailable()) {
                continue;
            }
            DataSource ds = null;
            if ("ds".equals(def.getType())) {
                ds = getJndiDataSource((DatasourceDef) def);
            } else if ("dbcp".equals(def.getType())) {
                ds = getDbcpDataSource((DbcpDef) def);
            }
            dataSourceMap.put(connName, ds);
        }
    }

    private static DataSource getDbcpDataSource(DbcpDef def) {
        BasicDataSource ds = new BasicDataSource();
        ds.setDriverClassName(def.getDriverClass());
        ds.setUsername(def.getUserName());
        ds.setPassword(def.getPassword());
        ds.setUrl(def.getUrl());
        // Each pool limit must be present as integer text such as "20"; a missing or non-numeric
        // value makes parseInt throw NumberFormatException.
        ds.setMaxActive(Integer.parseInt(def.getMaxActive()));
        ds.setMaxIdle(Integer.parseInt(def.getMaxIdle()));
        ds.setMaxWait(Integer.parseInt(def.getMaxWait()));
        return ds;
    }

    private static DataSource getJndiDataSource(DatasourceDef def) {
    	// The JNDI lookup happens once, during init, and its result is cast to DataSource.
    	return (DataSource) JndiUtils.lookup(def.getJndiName());
    }

    public Connection createConnection() {
        return createConnection(reader.getDefaultDefName());
    }

    public static Connection createConnection(String name) {
        // One ThreadLocal per name is shared by all threads, and each thread sees only its own
        // value.
        ThreadLocal<Connection> threadConn = threadConnMap.computeIfAbsent(name, k -> new ThreadLocal<>());
        // A thread that already holds a connection for this name gets an exception instead of a
        // second connection; for example, calling createConnection("main") twice without
        // closeConnection("main") in between fails on the second call.
        if (threadConn.get() == null) {
            Connection conn = null;
            try {
                DataSource ds = dataSourceMap.get(name);
                if (ds == null) {
                    throw new RuntimeException("[ConnectionFactory][请求的数据源不存在或不可用]");
                }
                conn = ds.getConnection();
                // Binding the connection before returning it is what lets getConnection, commit,
                // rollback and closeConnection find it later on the same thread.
                threadConn.set(conn);
            } catch (SQLException e) {
                throw new RuntimeException("[ConnectionFactory][获取数据源连接失败，DataSource Name："
                        + name + "]", e);
            }
            return threadConn.get();
        }
        log.debug("[ConnectionFactory][截获的未关闭的连接是："
                + threadConn + "]");
        throw new RuntimeException(
                "[ConnectionFactory][系统发现当前线程已存在一个可用连接，请先关闭已有连接或直接使用当前连接]");
    }

    public static Connection getConnection() {
        return getConnection(reader.getDefaultDefName());
    }

    public static Connection getConnection(String name) {
        // Never opens a connection: the thread must call createConnection for this name first.
        ThreadLocal<Connection> threadConn = threadConnMap.get(name);
        Connection conn = threadConn == null ? null : threadConn.get();
        if (conn == null) {
            throw new RuntimeException("[ConnectionFactory][系统当前无可用连接]");
        }
        return conn;
    }

    public static void commit() {
        commit(reader.getDefaultDefName());
    }

    public static void commit(String name) {
        ThreadLocal<Connection> threadConn = threadConnMap.get(name);
        Connection conn = threadConn == null ? null : threadConn.get();
        if (conn != null) {
            try {
                conn.commit();
            } catch (SQLException e) {
                throw new RuntimeException("[ConnectionFactory][系统事务提交错误]", e);
            }
        } else {
            // Unlike rollback and closeConnection, commit throws when no connection is bound,
            // rather than only logging.
            throw new RuntimeException("[ConnectionFactory][系统当前无可用连接]");
        }
    }

    public static void rollback() {
        rollback(reader.getDefaultDefName());
    }

    public static void rollback(String name) {
        ThreadLocal<Connection> threadConn = threadConnMap.get(name);
        Connection conn = threadConn == null ? null : threadConn.get();
        if (conn != null) {
            try {
                conn.rollback();
            } catch (SQLException e) {
                throw new RuntimeException("[ConnectionFactory][系统事务回滚错误]", e);
            }
        } else {
            // With nothing bound, rollback only logs and does not throw.
            log.error("[ConnectionFactory][系统当前无可用连接]");
        }
    }

    public static void closeConnection() {
        closeConnection(reader.getDefaultDefName());
    }

    public static void closeConnection(String name) {
        ThreadLocal<Connection> threadConn = threadConnMap.get(name);
        Connection conn = threadConn == null ? null : threadConn.get();
        if (conn != null) {
            log.debug("[ConnectionFactory][释放连接：" + conn + "]");
            try {
                conn.close();
            } catch (SQLException sqle) {
                log.error("[ConnectionFactory][关闭连接失败]");
            }
            // The binding is cleared even when close fails, so the thread can call
            // createConnection again.
            threadConn.set(null);
        } else {
            log.error("[ConnectionFactory][系统找不到要关闭的连接]");
        }
    }
    
    /**
     * 为当前事务创建并返回唯一、未绑定的连接
     */
    public static Connection createNewConnectionInTransaction() {
    	Connection conn = null;
    	try {
    		// Takes a connection straight from the default data source and binds nothing, so the
    		// caller must close it, and commit, rollback and closeConnection never see it.
    		conn = dataSourceMap.get(reader.getDefaultDefName()).getConnection();
    		log.debug("[ConnectionFactory][成功创建事务内连接:" + conn + "]");
    	} catch(SQLException e) {
    		throw new RuntimeException("[ConnectionFactory][创建事务内连接失败]", e);
    	} 
    	return conn;
    }
}
