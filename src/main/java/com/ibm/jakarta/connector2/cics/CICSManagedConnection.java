package com.ibm.jakarta.connector2.cics;

import jakarta.resource.spi.ConnectionEvent;
import jakarta.resource.spi.ConnectionEventListener;
import jakarta.resource.spi.ManagedConnection;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Base class for the managed connection of an adapter: the physical
 * connection behind the CICSConnection handles, which tells the
 * application server's listeners when a handle is closed.
 */
public abstract class CICSManagedConnection implements ManagedConnection
{
	/**
	 * the generic log helper.
	 */
	private CICSLogHelper logHelper;
	/**
	 * the user ID this managed connection was made for, or null.
	 */
	private String userid;
	/**
	 * the listeners registered by the application server.
	 */
	private List<ConnectionEventListener> listeners = new ArrayList<ConnectionEventListener>();

	/**
	 * Constructor called by subclasses.
	 *<p>
	 * @param mcf the managed connection factory creating this managed
	 * connection; its log writer and trace level are copied.
	 * @param reqInfo the request info this managed connection is made for,
	 * which gives the user ID; may be null.
	 */
	CICSManagedConnection(CICSManagedConnectionFactory mcf, CICSConnectionRequestInfo reqInfo)
	{
		logHelper = new CICSLogHelper();
		logHelper.setLogWriter(mcf.getLogWriter());
		logHelper.setTraceLevel(mcf.getLogHelper().getTraceLevel());
		userid = (reqInfo == null) ? null : reqInfo.getUserName();
	}

	/**
	 * Used to get the user ID of this managed connection.
	 *<p>
	 * @return the user ID, or null if none was asked for.
	 */
	String getUserid()
	{
		return userid;
	}

	/**
	 * Provides access to the log helper which allows logging and
	 * tracing.
	 */
	CICSLogHelper getLogHelper()
	{
		return logHelper;
	}

	/**
	 * Used to tell this managed connection what PrintWriter to use for logging.
	 *<p>
	 * @param newLog the PrintWriter to be used for logging.
	 */
	public void setLogWriter(PrintWriter newLog)
	{
		logHelper.setLogWriter(newLog);
	}

	/**
	 * Used to get the PrintWriter associated with this managed connection.
	 *<p>
	 * @return the PrintWriter used for logging, or null.
	 */
	public PrintWriter getLogWriter()
	{
		return logHelper.getLogWriter();
	}

	/**
	 * Registers a listener to be told of this managed connection's events.
	 *<p>
	 * @param listener the application server's listener.
	 */
	public void addConnectionEventListener(ConnectionEventListener listener)
	{
		listeners.add(listener);
	}

	/**
	 * Removes a registered listener.
	 *<p>
	 * @param listener the listener to remove.
	 */
	public void removeConnectionEventListener(ConnectionEventListener listener)
	{
		listeners.remove(listener);
	}

	/**
	 * Called by a connection handle when it is closed: tells every
	 * registered listener, with a CONNECTION_CLOSED event carrying the handle.
	 *<p>
	 * @param conn the connection handle that was closed.
	 */
	void closeConnection(CICSConnection conn)
	{
		ConnectionEvent event = new ConnectionEvent(this, ConnectionEvent.CONNECTION_CLOSED);
		event.setConnectionHandle(conn);
		for (ConnectionEventListener listener : listeners)
			listener.connectionClosed(event);
	}
}
