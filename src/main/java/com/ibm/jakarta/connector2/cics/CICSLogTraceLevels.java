package com.ibm.jakarta.connector2.cics;

/**
 * The trace levels understood by CICSLogHelper. Each level also writes
 * what the levels below it write.
 */
public interface CICSLogTraceLevels
{
	/**
	 * Nothing is traced.
	 */
	int TRACE_NONE = 0;
	/**
	 * Exceptions are traced.
	 */
	int TRACE_EXCEPTIONS = 1;
	/**
	 * Method entry and exit are traced as well.
	 */
	int TRACE_ENTRY_EXIT = 2;
	/**
	 * Debug messages are traced as well.
	 */
	int TRACE_DEBUG = 3;
}
