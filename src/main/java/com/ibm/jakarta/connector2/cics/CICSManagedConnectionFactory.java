package com.ibm.jakarta.connector2.cics;

import jakarta.resource.spi.ManagedConnectionFactory;

import java.io.PrintWriter;

/**
 * Base class for the managed connection factory of an adapter. It holds
 * the log writer and trace level that the connection factories and
 * managed connections it creates start with.
 */
public abstract class CICSManagedConnectionFactory implements ManagedConnectionFactory
{
	/**
	 * The class for handling the logging and tracing.
	 */
	private transient CICSLogHelper logHelper;

	/**
	 * Retrieve the log helper, creating it on first use, as it is
	 * transient and so missing after deserialization.
	 */
	CICSLogHelper getLogHelper()
	{
		if (logHelper == null)
			logHelper = new CICSLogHelper();
		return logHelper;
	}

	/**
	 * Used to set the PrintWriter for this managed connection factory.
	 *<p>
	 * @param newLog the PrintWriter to be used for logging.
	 */
	public void setLogWriter(PrintWriter newLog)
	{
		getLogHelper().setLogWriter(newLog);
	}

	/**
	 * Used to get the PrintWriter of this managed connection factory.
	 *<p>
	 * @return the PrintWriter used for logging, or null.
	 */
	public PrintWriter getLogWriter()
	{
		return getLogHelper().getLogWriter();
	}
}
