package com.ibm.jakarta.connector2.cics;

import jakarta.resource.NotSupportedException;
import jakarta.resource.ResourceException;
import jakarta.resource.cci.Connection;
import jakarta.resource.cci.ConnectionSpec;
import jakarta.resource.cci.Interaction;
import jakarta.resource.cci.InteractionSpec;
import jakarta.resource.cci.LocalTransaction;
import jakarta.resource.cci.Record;
import jakarta.resource.cci.ResourceAdapterMetaData;
import jakarta.resource.spi.ConnectionEvent;
import jakarta.resource.spi.ConnectionEventListener;
import jakarta.resource.spi.ConnectionManager;
import jakarta.resource.spi.ConnectionRequestInfo;
import jakarta.resource.spi.IllegalStateException;
import jakarta.resource.spi.ManagedConnection;
import jakarta.resource.spi.ManagedConnectionFactory;
import jakarta.resource.spi.ManagedConnectionMetaData;

import java.io.PrintWriter;
import java.util.Set;

import javax.security.auth.Subject;
import javax.transaction.xa.XAResource;

/**
 * Plays both sides of the library: a minimal adapter that extends its
 * abstract classes, and an application server's connection manager.
 */
public class Example
{
	/**
	 * The adapter's managed connection factory.
	 */
	static class ExampleManagedConnectionFactory extends CICSManagedConnectionFactory
	{
		/**
		 * Creates a connection factory that allocates through cm.
		 */
		public Object createConnectionFactory(ConnectionManager cm)
		{
			return new ExampleConnectionFactory(cm, this);
		}

		/**
		 * Not supported: there is no connection manager of the adapter's own.
		 */
		public Object createConnectionFactory() throws ResourceException
		{
			throw new NotSupportedException();
		}

		/**
		 * Creates a managed connection for the request info.
		 */
		public ManagedConnection createManagedConnection(Subject subject, ConnectionRequestInfo info)
		{
			return new ExampleManagedConnection(this, (CICSConnectionRequestInfo)info);
		}

		/**
		 * Matches none, so the server always creates a new one.
		 */
		public ManagedConnection matchManagedConnections(Set set, Subject subject, ConnectionRequestInfo info)
		{
			return null;
		}
	}

	/**
	 * The adapter's managed connection.
	 */
	static class ExampleManagedConnection extends CICSManagedConnection
	{
		/**
		 * Constructor.
		 */
		ExampleManagedConnection(CICSManagedConnectionFactory mcf, CICSConnectionRequestInfo info)
		{
			super(mcf, info);
		}

		/**
		 * Creates a connection handle.
		 */
		public Object getConnection(Subject subject, ConnectionRequestInfo info)
		{
			return new ExampleConnection(this);
		}

		/**
		 * Nothing to release.
		 */
		public void destroy(){}

		/**
		 * Nothing to clean up.
		 */
		public void cleanup(){}

		/**
		 * Moves a handle onto this managed connection.
		 */
		public void associateConnection(Object conn)
		{
			((CICSConnection)conn).setManagedConnection(this);
		}

		/**
		 * Not supported.
		 */
		public XAResource getXAResource() throws ResourceException
		{
			throw new NotSupportedException();
		}

		/**
		 * Not supported.
		 */
		public jakarta.resource.spi.LocalTransaction getLocalTransaction() throws ResourceException
		{
			throw new NotSupportedException();
		}

		/**
		 * Not supported.
		 */
		public ManagedConnectionMetaData getMetaData() throws ResourceException
		{
			throw new NotSupportedException();
		}
	}

	/**
	 * The adapter's connection factory.
	 */
	static class ExampleConnectionFactory extends CICSConnectionFactory
	{
		/**
		 * Constructor.
		 */
		ExampleConnectionFactory(ConnectionManager cm, CICSManagedConnectionFactory mcf)
		{
			super(cm, mcf);
		}

		/**
		 * Allocates a connection for the spec's user and password.
		 */
		public Connection getConnection(ConnectionSpec spec) throws ResourceException
		{
			CICSConnectionRequestInfo info = new CICSConnectionRequestInfo();
			info.setUserName(((CICSConnectionSpec)spec).getUserName());
			info.setPassword(((CICSConnectionSpec)spec).getPassword());
			CICSConnection conn = (CICSConnection)cm.allocateConnection(mcf, info);
			conn.setConnectionFactory(this);
			return conn;
		}

		/**
		 * Describes the adapter.
		 */
		public ResourceAdapterMetaData getMetaData()
		{
			return new CICSResourceAdapterMetaData();
		}
	}

	/**
	 * The adapter's connection handle.
	 */
	static class ExampleConnection extends CICSConnection
	{
		/**
		 * Constructor.
		 */
		ExampleConnection(CICSManagedConnection mc)
		{
			super(mc);
		}

		/**
		 * Creates an interaction over this connection.
		 */
		public Interaction createInteraction()
		{
			return new ExampleInteraction(this);
		}

		/**
		 * Not supported.
		 */
		public LocalTransaction getLocalTransaction() throws ResourceException
		{
			throw new NotSupportedException();
		}
	}

	/**
	 * The adapter's interaction.
	 */
	static class ExampleInteraction extends CICSInteraction
	{
		/**
		 * Constructor.
		 */
		ExampleInteraction(Connection conn)
		{
			super(conn);
		}

		/**
		 * Not supported.
		 */
		public boolean execute(InteractionSpec spec, Record input, Record output) throws ResourceException
		{
			throw new NotSupportedException();
		}
	}

	/**
	 * The adapter's connection spec.
	 */
	static class ExampleConnectionSpec extends CICSConnectionSpec{}

	/**
	 * The adapter's interaction spec.
	 */
	static class ExampleInteractionSpec extends CICSInteractionSpec{}

	/**
	 * The application server's part: allocates connections and listens
	 * for their events.
	 */
	static class ExampleConnectionManager implements ConnectionManager, ConnectionEventListener
	{
		/**
		 * The last CONNECTION_CLOSED event received.
		 */
		ConnectionEvent closedEvent;

		/**
		 * Creates a managed connection, listens to it and gets a handle from it.
		 */
		public Object allocateConnection(ManagedConnectionFactory mcf, ConnectionRequestInfo info)
			throws ResourceException
		{
			ManagedConnection mc = mcf.createManagedConnection(null, info);
			mc.addConnectionEventListener(this);
			return mc.getConnection(null, info);
		}

		/**
		 * Keeps and prints the event.
		 */
		public void connectionClosed(ConnectionEvent event)
		{
			closedEvent = event;
			System.out.println("Server: connection closed, handle " + event.getConnectionHandle());
		}

		/**
		 * Not used.
		 */
		public void localTransactionStarted(ConnectionEvent event){}

		/**
		 * Not used.
		 */
		public void localTransactionCommitted(ConnectionEvent event){}

		/**
		 * Not used.
		 */
		public void localTransactionRolledback(ConnectionEvent event){}

		/**
		 * Not used.
		 */
		public void connectionErrorOccurred(ConnectionEvent event){}
	}

	/**
	 * Gets two connections, reads their metadata, tries an interaction and
	 * closes one connection twice.
	 */
	public static void main(String[] args) throws ResourceException
	{
		ExampleManagedConnectionFactory mcf = new ExampleManagedConnectionFactory();
		mcf.setLogWriter(new PrintWriter(System.out));
		mcf.getLogHelper().setTraceLevel(CICSLogTraceLevels.TRACE_ENTRY_EXIT);
		CICSConnectionFactory cf = (CICSConnectionFactory)mcf.createConnectionFactory(new ExampleConnectionManager());

		Connection conn = cf.getConnection();
		System.out.println("User name: " + conn.getMetaData().getUserName());
		ExampleConnectionSpec spec = new ExampleConnectionSpec();
		spec.setUserName("alice");
		spec.setPassword("secret");
		Connection named = cf.getConnection(spec);
		System.out.println("User name: " + named.getMetaData().getUserName());

		try
		{
			conn.createInteraction().execute(new ExampleInteractionSpec(), null);
		}
		catch (NotSupportedException e)
		{
			System.out.println("Execute: " + e.getMessage());
		}

		named.close();
		conn.close();
		try
		{
			conn.close();
		}
		catch (IllegalStateException e)
		{
			System.out.println("Second close: " + e.getMessage());
		}
	}
}
