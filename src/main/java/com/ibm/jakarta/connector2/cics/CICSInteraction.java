package com.ibm.jakarta.connector2.cics;

import jakarta.resource.NotSupportedException;
import jakarta.resource.ResourceException;
import jakarta.resource.cci.Connection;
import jakarta.resource.cci.Interaction;
import jakarta.resource.cci.InteractionSpec;
import jakarta.resource.cci.Record;
import jakarta.resource.cci.ResourceWarning;

import java.io.PrintWriter;

/** Base class for interactions executed over a CICSConnection.
 *<br><br>
 * The execute method of this class is not supported; subclasses
 * provide the actual interaction.
 */
public abstract class CICSInteraction implements Interaction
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
	"@(#) java/com/ibm/jakarta/connector2/cics/CICSInteraction.java, cd_gw_API_J2EE, c000-dev d1010-20240618-1931";

	/**
	 * used to hold the connection for this instance.
	 */
	Connection conn;
	/**
	 * class for handling the logging and tracing information.
	 */
	CICSLogHelper logHelper;
	/**
	 * flag to determine if this has been closed or not.
	 */
	boolean closed;
	/**
	 * CICSInteraction constructor, that sets the connection and doesn't throw a exception.
	 *<p>
	 * @param newConn The Connection input parameter will be the connection, that was
	 * used to create this interaction.
	 */
	CICSInteraction(Connection newConn)
	{
		conn = newConn;
		// Must exist before setLogWriter below, which delegates to it.
		logHelper = new CICSLogHelper();

		// The connection must be a CICSConnection, or this cast throws. Its log writer and trace
		// level are copied once, at construction.
		CICSConnection cicsConn = (CICSConnection)conn;
		setLogWriter(cicsConn.getLogWriter());
		logHelper.setTraceLevel(cicsConn.getLogHelper().getTraceLevel());

		// Entry and exit are traced as a pair, and only at trace level 2 or above.
		if (logHelper.getRealTraceLevel() >= CICSLogTraceLevels.TRACE_ENTRY_EXIT)
		{
			logHelper.traceEntry(this, "super()",newConn.toString());
			logHelper.traceExit(this, "super()",null);
		}
	}

	/**
	 * Gets the Connection instance associated with the interaction.
	 *<p>
	 * @return Connection associated with the interaction.
	 */
	public Connection getConnection()
	{
		return conn;
	}

	/**
	 * Sets the connection.
	 *<p>
	 * @param newConn the new Connection to be used for thi interaction.
	 */
	void setConnection(Connection newConn)
	{
		conn = newConn;
	}

	/** 
	 * Returns the log handler associated with this interaction.
	 *<p> 
	 * @return log handler used by interaction.
	 */ 
	CICSLogHelper getLogHelper()
	{
		return logHelper;
	}

	/**
	 * Used to see if the interaction has been closed already.
	 *<p>
	 * @return boolean to tell if the interaction has been closed.
	 */
	boolean isClosed()
	{
		return closed;
	}


	/**
	 * used to supply the log writer to this interaction.
	 *<p>
	 * @param newLog PrintWriter to be used to log information.
	 */
	void setLogWriter(PrintWriter newLog)
	{
		logHelper.setLogWriter(newLog);
	}

	/**
	 * used to retrieve the log writer used to log information.
	 *<p>
	 * @param newLog not used.
	 * @returns PrintWriter for logging.
	 */
	PrintWriter getLogWriter(PrintWriter newLog)
	{
		// The argument is ignored. The helper's current writer is always returned.
		return logHelper.getLogWriter();
	}

	/**
	 * Warnings are not supported.
	 *<p>
	 * @return always null.
	 */
	public ResourceWarning getWarnings()
	{
		// Always null, and clearWarnings has nothing to clear.
		return null;
	}

   /**
	 * Warnings are not supported; this method does nothing.
	 */
	public void clearWarnings()
	{
	}


	/** Not supported; always throws a <code>NotSupportedException</code>.
	 */
    public Record execute(InteractionSpec spec, Record record)
    	throws ResourceException
	{
		// Subclasses must override this to perform an actual interaction.
		throw new NotSupportedException(CICSMessageHelper.getString("FRAME_INT_EXC_NOSUPP"));
	}


	/**Close the interaction.
	 */
    public void close()
		throws ResourceException
	{
		// Only this interaction's reference is dropped. The connection itself stays open.
		// getConnection returns null afterwards, and a repeated close does nothing more.
		conn = null;		/* Set the values to null */
		// Set the flag, now interaction is closed.
		closed = true;
	}
}
