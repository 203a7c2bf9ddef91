package com.ibm.jakarta.connector2.cics;

import java.io.PrintWriter;

/**
 * Writes the trace of the class that holds it to a log writer, as far as
 * its trace level allows.
 */
public class CICSLogHelper implements CICSLogTraceLevels
{
	/**
	 * Where the trace goes; nothing is written while it is null.
	 */
	private PrintWriter logWriter;
	/**
	 * The trace level asked for.
	 */
	private int traceLevel = TRACE_NONE;

	/**
	 * Constructor: no log writer and trace level none.
	 */
	CICSLogHelper(){}

	/**
	 * Sets the log writer.
	 *<p>
	 * @param newLog the PrintWriter to trace to, or null to trace nothing.
	 */
	void setLogWriter(PrintWriter newLog)
	{
		logWriter = newLog;
	}

	/**
	 * Gets the log writer.
	 *<p>
	 * @return the PrintWriter traced to, or null.
	 */
	PrintWriter getLogWriter()
	{
		return logWriter;
	}

	/**
	 * Sets the trace level.
	 *<p>
	 * @param newLevel one of the CICSLogTraceLevels levels.
	 */
	void setTraceLevel(int newLevel)
	{
		traceLevel = newLevel;
	}

	/**
	 * Gets the trace level that was set.
	 *<p>
	 * @return the trace level, whether or not a log writer is set.
	 */
	int getTraceLevel()
	{
		return traceLevel;
	}

	/**
	 * Gets the trace level in force.
	 *<p>
	 * @return the trace level while a log writer is set, else TRACE_NONE.
	 */
	int getRealTraceLevel()
	{
		return (logWriter == null) ? TRACE_NONE : traceLevel;
	}

	/**
	 * Traces the entry to a method.
	 *<p>
	 * @param obj the object whose method is entered.
	 * @param method the method's name.
	 * @param args the arguments as text, or null.
	 */
	void traceEntry(Object obj, String method, String args)
	{
		if (getRealTraceLevel() >= TRACE_ENTRY_EXIT)
			write(obj, "Entry " + method + " " + args);
	}

	/**
	 * Traces the exit from a method.
	 *<p>
	 * @param obj the object whose method returns.
	 * @param method the method's name.
	 * @param result the result as text, or null.
	 */
	void traceExit(Object obj, String method, String result)
	{
		if (getRealTraceLevel() >= TRACE_ENTRY_EXIT)
			write(obj, "Exit " + method + " " + result);
	}

	/**
	 * Traces an exception with its stack trace.
	 *<p>
	 * @param obj the object that raised or caught the exception.
	 * @param ex the exception.
	 */
	void traceEx(Object obj, Exception ex)
	{
		if (getRealTraceLevel() >= TRACE_EXCEPTIONS)
		{
			logWriter.print(obj.getClass().getName() + " Exception ");
			ex.printStackTrace(logWriter);
			logWriter.flush();
		}
	}

	/**
	 * Traces a debug message.
	 *<p>
	 * @param obj the object that traces.
	 * @param text the message, or null.
	 */
	void traceDebug(Object obj, String text)
	{
		if (getRealTraceLevel() >= TRACE_DEBUG)
			write(obj, "Debug " + text);
	}

	/**
	 * Writes one line naming the object's class. The object's toString is
	 * not called, because some fail on a half-built object.
	 *<p>
	 * @param obj the object that traces.
	 * @param text the rest of the line.
	 */
	private void write(Object obj, String text)
	{
		logWriter.println(obj.getClass().getName() + " " + text);
		logWriter.flush();
	}
}
