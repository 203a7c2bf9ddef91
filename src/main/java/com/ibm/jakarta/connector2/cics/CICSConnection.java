package com.ibm.jakarta.connector2.cics;

import jakarta.resource.NotSupportedException;
import jakarta.resource.ResourceException;
import jakarta.resource.cci.Connection;
import jakarta.resource.cci.ConnectionMetaData;
import jakarta.resource.cci.ResultSetInfo;
import jakarta.resource.spi.ConnectionRequestInfo;

import java.io.PrintWriter;

/**
 * The Connection interface provides support for application components
 * (like, Jakarta Enterprise Bean  and Servlet) accessing the EIS.
 * A connection represents an open connection to a resource manager.
 */

public abstract class CICSConnection implements Connection
{
	/**
	 * Kept as a static string so the notice is carried in the compiled class; nothing reads it.
	 */
	static final String copyright_notice =
	"Licensed Materials - Property of IBM "
	+ "5724-I81,5655-Y20,5655-ZA1 "
	+ "(c) Copyright IBM Corp. 2000, 2024 All Rights Reserved. "
	+ "US Government Users Restricted Rights - "
	+ "Use, duplication or disclosure restricted by "
	+ "GSA ADP Schedule Contract with IBM Corp.";

	public static final String CLASS_VERSION =
	"@(#) java/com/ibm/jakarta/connector2/cics/CICSConnection.java, cd_gw_API_J2EE, c000-dev d1010-20240618-1931";

	/**
	 * the connection meta data
	 */
	ConnectionMetaData 		connMeta;
	/**
	 * the generic log helper.
	 */
	CICSLogHelper			logHelper;
	/**
	 * the value of the managed connection
	 */
	CICSManagedConnection	mc;
	/**
	 * the connection factory for this connection.
	 */
	private CICSConnectionFactory connFact;
	/**
	 * the connection request info used for this connection.
	 */
	private ConnectionRequestInfo reqInfo;
	/**
	 * flag to tell if this is disassociated from teh Managed Connection.
	 */
	private boolean disassociated = false;
	/**
	 * flag to tell if this connection has been closed.
	 */
	boolean closed;


	/**
	 * Constructor
	 * @param newMc the Managed Connection backing this connection; its
	 * log writer and trace level are copied.
	 */
	CICSConnection(CICSManagedConnection newMc)
	{
		// The log writer and trace level are copied from this managed connection once, here. Later
		// trace level changes on the managed connection do not reach this connection.
		mc = newMc;
		// Must be created before setLogWriter below, because setLogWriter delegates to this
		// helper.
		logHelper = new CICSLogHelper();
		setLogWriter(mc.getLogWriter());
		logHelper.setTraceLevel(mc.getLogHelper().getTraceLevel());

		// Entry and exit are traced as a pair, and only at trace level 2 or above.
		if (logHelper.getRealTraceLevel() >= CICSLogTraceLevels.TRACE_ENTRY_EXIT)
		{
			logHelper.traceEntry(this, "super()",newMc.toString());
			logHelper.traceExit(this, "super()",null);
		}

	}


	/**
	 * Used to identify the managed connection for this connection.
	 * This should be set immediately after creating a connection.
	 * @param newMc the new managedConnection.
	 */
	void setManagedConnection(CICSManagedConnection newMc)
	{
		mc = newMc;
	}

	/**
	 * Gets the managed connection.
	 * @return the managed connection or null if the managed connection
	 * has already been closed.
	 */
	CICSManagedConnection getManagedConnection() throws ResourceException
	{
		// After close() this returns null, because close() clears mc.
		return mc;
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
	 * Used to get the PrintWriter associated witht his connection.
	 *<p>
	 * @return printWriter for this connection.
	 */
	PrintWriter getLogWriter()
	{
		return logHelper.getLogWriter();
	}

	/**
	 * Used to tell this connection what PrintWriter to use for logging.
	 * @param newLog the PrintWriter to be used for logging.
	 */
	void setLogWriter(PrintWriter newLog)
	{
		logHelper.setLogWriter(newLog);
	}


	/**
	 * Not supported.
	 * <br>
	 *This method always throws a <code>NotSupportedException</code>.
	 *
	 */
    public ResultSetInfo getResultSetInfo() throws ResourceException
	{
		// Result sets are never available through this connection, so callers must not rely on
		// this method.
		throw new NotSupportedException(CICSMessageHelper.getString("FRAME_CONN_RESULT_NOSUPP"));
	}


	/**
	 * This method gets the metadata information for an EIS Instance.
	 *<br>
	 * Once the connection was closed, an <code>IllegalStateException</code> will be thrown.
	 * @return ConnectionMetaData instance represends the EIS contained by this Connection
	 * object
	 * @exception IllegalStateException thrown if this method is called after the
	 * connection was closed.
	 */
    public ConnectionMetaData getMetaData() throws ResourceException
	{
		logHelper.traceEntry(this, "getMetaData()",null);
		if (!closed)
		{
			// The metadata object is created on first use and then reused until close() drops it.
			if(connMeta == null)
				connMeta = new CICSConnectionMetaData();
			((CICSConnectionMetaData)connMeta).setUserName(mc.getUserid());
			if (logHelper.getRealTraceLevel() >= CICSLogTraceLevels.TRACE_ENTRY_EXIT)
			{
				logHelper.traceExit(this, "getMetaData()",connMeta.toString());
			}
			return connMeta;
		}
		else
		{
			// Any call after close() throws, even though a metadata object may have been built
			// earlier.
			jakarta.resource.spi.IllegalStateException rEx =
			new jakarta.resource.spi.IllegalStateException(
			CICSMessageHelper.getString("FRAME_CONN_CLOSED"));
			logHelper.traceEx(this, rEx);
			throw rEx;
		}
	}

	/**
	 * Used to get the connection factory for this connection.
	 *<p>
	 * @return ConnectionFactory for this connection.
	 */
	CICSConnectionFactory getConnectionFactory()
	{
		return connFact;
	}

	/**
	 * Used to get the connection request info that was used to
	 * create this connection.
	 *<p>
	 * @return ConnectionRequestInfo for this connection.
	 */
	ConnectionRequestInfo getConnectionRequestInfo()
	{
		return reqInfo;
	}

	/**
	 * Used to set the Connection Factory for this connection.
	 *<p>
	 * @param newCf is the new ConnectionFactory for this connection.
	 */
	void setConnectionFactory(CICSConnectionFactory newCf)
	{
		connFact = newCf;
	}

	/**
	 * Used to change the ConnectionRequestInfo that was used to
	 * create this connection.
	 *<p>
	 * @param newInfo is the new ConnectionRequestInfo for this connection.
	 */
	void setConnectionRequestInfo(ConnectionRequestInfo newInfo)
	{
		reqInfo = newInfo;
	}

	/**
	 * Tells whether this connection has been disassociated from its
	 * managed connection.
	 *<p>
	 * @returns boolean indicates if this connection has been disassociated from the managed connection.
	 */
	boolean isDisassociated()
	{
		return disassociated;
	}

	/**
	 * Marks this connection as disassociated, or not, from its
	 * managed connection.
	 *<p>
	 * @param newDis
	 */
	void setDisassociated(boolean newDis)
	{
		disassociated = newDis;
	}


	/**
	 * This method closes this connection and informs the application server
	 * that this connection is no longer needed. The ResourceAdapter can release
	 * any resource utilized by this Connection object at this point.
	 *<br>
	 * Calling this method on a connection that is already closed results in an
	 * <code>IllegalStateException</code> being thrown.
	 * @exception IllegalStateException thrown if connection has already been closed.
	 */
    public void close() throws ResourceException
	{
		logHelper.traceEntry(this, "super.close()",null);
		if (!closed)
		{
			// Set before notifying the managed connection, so any second close, including one
			// reached from inside closeConnection, takes the throwing branch.
			closed = true;
			// mc can already be null here. Clearing it afterwards stops this closed handle from
			// reaching the managed connection again.
			if(mc != null)
			{
				mc.closeConnection(this);
				mc = null;
			}
			// Released here. A later getMetaData throws before it would rebuild it.
			connMeta = null;

			logHelper.traceExit(this, "super.close()",null);
		}
		else
		{
			jakarta.resource.spi.IllegalStateException rEx = new jakarta.resource.spi.IllegalStateException(
			CICSMessageHelper.getString("FRAME_CONN_CLOSED"));
			logHelper.traceEx(this, rEx);
			throw rEx;
		}
	}


	/**
	 * Can be used by the ManagedConnection to determine if the
	 * Connection has been closed or not.
	 * @return boolean if this object has been closed.
	 */
	boolean isClosed()
	{
		logHelper.traceEntry(this, "isClosed()",null);
		if (logHelper.getRealTraceLevel() >= CICSLogTraceLevels.TRACE_ENTRY_EXIT)
		{
			logHelper.traceExit(this, "isClosed()",String.valueOf(closed));
		}
		return closed;
	}
}
