package com.ibm.jakarta.connector2.cics;

import jakarta.resource.NotSupportedException;
import jakarta.resource.ResourceException;
import jakarta.resource.cci.Connection;
import jakarta.resource.cci.ConnectionFactory;
import jakarta.resource.cci.RecordFactory;
import jakarta.resource.cci.ResourceAdapterMetaData;
import jakarta.resource.spi.ConnectionManager;
import jakarta.resource.spi.ResourceAdapterInternalException;

import java.io.PrintWriter;

import javax.naming.NamingException;
import javax.naming.Reference;

/**
 * The ConnectionFactory interface provides a mechanism to get a connection to
 * an EIS instance.
 *
 * <p>The connectionFactory uses a ConnectionManager to get the connection
 * to an  EIS instance
 */
public abstract class CICSConnectionFactory implements ConnectionFactory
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
	"@(#) java/com/ibm/jakarta/connector2/cics/CICSConnectionFactory.java, cd_gw_API_J2EE, c000-dev d1010-20240618-1931";

    /**
     * Reference for this connectionFactory.
     */
	Reference ref;
    /**
     * Resource adapter meta data.
     */
    ResourceAdapterMetaData raMeta;

    /**
     * The class for handling the loggin and tracing.
     */
	private transient CICSLogHelper logHelper;
    /**
     * The managed connection factory that created this connection
     * factory in the first place.
     */
	CICSManagedConnectionFactory mcf;
    /**
     * The connection manager that this connection factory will use
     * to allocate connections.
	 */
	ConnectionManager cm;

	/**
	 * Contructor
	 */
	CICSConnectionFactory(){}

	/**
	 * Contructor called by subclasses.
	 *<p>
	 * @param newCM the ConnectionManager used to allocate connections.
	 *<p>
	 * @param newMCF the managed connection factory passed to the
	 * ConnectionManager when allocating connections.
	 *<p>
	 */
	CICSConnectionFactory(
		ConnectionManager newCM,
		CICSManagedConnectionFactory newMCF)
	{
		// cm and mcf must both be set before getLogHelper runs, because the helper is built from
		// mcf on first use.
		cm = newCM;
		mcf = newMCF;

		// At trace level 2 or above, both arguments must be non-null, or the toString calls fail.
		if (getLogHelper().getRealTraceLevel() >= CICSLogTraceLevels.TRACE_ENTRY_EXIT)
		{
			StringBuffer tsb = new StringBuffer("ConnectionManager=[");
			tsb.append(newCM.toString());
			tsb.append("]  ManagedConnectionFactory="+newMCF.toString());
			getLogHelper().traceEntry(this, "super()",tsb.toString());
			getLogHelper().traceExit(this, "super()",null);
		}
	}

	/**
	 * Store a reference to resources.
	 *<p>
	 * @param newRef is the new value for the reference.
	 */
	public void setReference(Reference newRef)
	{
		ref = newRef;
	}

	/**
	 * Retrieve a reference to resources made available by the named
	 * connection factory.
	 *<p>
	 * @return the current reference value for the ConnectionFactory.
	 * @throws NamingException if no reference has been set.
	 */
	public Reference getReference() throws NamingException
	{
		if(ref == null)
		{
			// An unset reference is reported as a NamingException, never as a null return.
			throw new NamingException();
		}
		return ref;
	}

	/**
	 * Used to set the PrintWriter for this connection factory.
	 *<p>
	 * @param newLog is the new PrintWriter to use for logging in this connectionFactory.
	 */
	void setLogWriterPriv(PrintWriter newLog)
	{
		getLogHelper().setLogWriter(newLog);
	}

	/**
	 * Not supported.
	 * <br>
	 *This method always throws a <code>NotSupportedException</code>.
	 *
	 */
    public RecordFactory getRecordFactory() throws ResourceException
	{
		throw new NotSupportedException(CICSMessageHelper.getString("FRAME_CF_RFACT_NOSUPP"));
	}

	/**
	 * Retrieve an instance of CICSLogHelper. Note that if there
	 * isn't one associated with this connection factory, then create
	 * one and initialize it from the managed connection factory.
	 */
	CICSLogHelper getLogHelper()
	{
		// The helper is transient. After deserialization, or with the no-argument constructor, it
		// is rebuilt here from mcf, so mcf must be set by then.
		if (logHelper == null)
		{
			logHelper = new CICSLogHelper();
			logHelper.setLogWriter(mcf.getLogWriter());
			logHelper.setTraceLevel(mcf.getLogHelper().getTraceLevel());
		}
		return logHelper;
	}

	/**
	 * Retrieve the connection manager for this connection factory
	 * @return ConnectionManager
	 */
	ConnectionManager getConnectionManager()
	{
		return cm;
	}

	/**
	 * Retrieve the managed connection factory for this factory
	 * @return ManagedConnectionFactory
	 */
	CICSManagedConnectionFactory getManagedConnectionFactory()
	{
		return mcf;
	}

	/**
	 * The method allocateConnection of the ConnectionManager is called through
	 * this ConnectionFactory instance to create and get a connection. The input
	 * parameter mcf is the ManagedConnectionFactory Instance which acts as the
	 * callback for allocateConnection method. If the return Object is not the type
	 * Connection (Invalid), then throw ResourceException
	 *<p>
	 * @return Connection object if success.
	 * @exception ResourceException thrown if error occured while getting connection.
	 */
    public Connection getConnection() throws ResourceException
	{
		getLogHelper().traceEntry(this, "getConnection()",null);

		// Obtain the connection
		Object conn = cm.allocateConnection(mcf,null);
		// The ConnectionManager's result is checked, not trusted. A null result and a result that
		// is not a Connection each raise a separate internal error.
		if(conn == null)
		{
			getLogHelper().traceDebug(this, "Bad connection (null) returned by ConnectionManager.");
			ResourceAdapterInternalException resEx
			= new ResourceAdapterInternalException(CICSMessageHelper.getString("FRAME_CF_BAD_CONN"));
			getLogHelper().traceEx(this, resEx);
			throw resEx;
		}
		if(!(conn instanceof Connection))
		{
			getLogHelper().traceDebug(this, "Connection returned by ConnectionManager not of type "
				+"jakarta.resource.cci.Connection.");
			ResourceAdapterInternalException resEx = new ResourceAdapterInternalException(
			CICSMessageHelper.getString("ECI_CONN_NOT_ECI"));
			getLogHelper().traceEx(this, resEx);
			throw resEx;
		}
		// The result is only checked as a Connection, so this cast assumes the manager returns
		// connections built by this adapter's managed connections.
		CICSConnection cconn = (CICSConnection)conn;

		// Links the handle back to this factory so CICSConnection.getConnectionFactory returns it.
		cconn.setConnectionFactory(this);

		if (getLogHelper().getRealTraceLevel() >= CICSLogTraceLevels.TRACE_ENTRY_EXIT)
		{
			getLogHelper().traceExit(this, "getConnection()",conn.toString());
		}
		return (Connection)conn;
	}

	/**
	 * returns this object represented as a string
	 */
	public String toString()
	{
		StringBuffer tsb = new StringBuffer(super.toString());
		// Requires both cm and mcf to be set. An instance from the no-argument constructor fails
		// here.
		tsb.append(" ConnectionManager="+cm.toString());
		tsb.append(" ManagedConnectionFactory="+mcf.toString());
		return tsb.toString();
	}
}
