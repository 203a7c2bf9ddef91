package com.ibm.jakarta.connector2.cics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jakarta.resource.NotSupportedException;
import jakarta.resource.cci.Connection;
import jakarta.resource.cci.InteractionSpec;
import jakarta.resource.spi.ConnectionEvent;
import jakarta.resource.spi.IllegalStateException;
import jakarta.resource.spi.ResourceAdapterInternalException;

import java.beans.PropertyChangeEvent;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingException;
import javax.naming.Reference;

import org.junit.jupiter.api.Test;

/**
 * Tests the library's jobs through the example's adapter and server.
 */
class CICSConnectorTest
{
	/**
	 * The managed connection factory of each test.
	 */
	Example.ExampleManagedConnectionFactory mcf = new Example.ExampleManagedConnectionFactory();
	/**
	 * The server's connection manager of each test.
	 */
	Example.ExampleConnectionManager cm = new Example.ExampleConnectionManager();

	/**
	 * A connection factory on the example's connection manager.
	 */
	CICSConnectionFactory factory()
	{
		return (CICSConnectionFactory)mcf.createConnectionFactory(cm);
	}

	/**
	 * A connection for a named user.
	 */
	Connection namedConnection(CICSConnectionFactory cf) throws Exception
	{
		Example.ExampleConnectionSpec spec = new Example.ExampleConnectionSpec();
		spec.setUserName("alice");
		spec.setPassword("secret");
		return cf.getConnection(spec);
	}

	/**
	 * getConnection links the handle to its factory and refuses what the
	 * manager should not return.
	 */
	@Test
	void getConnection() throws Exception
	{
		CICSConnectionFactory cf = factory();
		CICSConnection conn = (CICSConnection)cf.getConnection();
		assertSame(cf, conn.getConnectionFactory());

		CICSConnectionFactory nullFactory = new Example.ExampleConnectionFactory((m, i) -> null, mcf);
		assertEquals(CICSMessageHelper.getString("FRAME_CF_BAD_CONN"),
			assertThrows(ResourceAdapterInternalException.class, nullFactory::getConnection).getMessage());
		CICSConnectionFactory otherFactory = new Example.ExampleConnectionFactory((m, i) -> "other", mcf);
		assertEquals(CICSMessageHelper.getString("ECI_CONN_NOT_ECI"),
			assertThrows(ResourceAdapterInternalException.class, otherFactory::getConnection).getMessage());
	}

	/**
	 * The metadata names the product and the managed connection's user,
	 * until the connection is closed.
	 */
	@Test
	void getMetaData() throws Exception
	{
		CICSConnectionFactory cf = factory();
		Connection conn = cf.getConnection();
		assertEquals("CICS", conn.getMetaData().getEISProductName());
		assertNull(conn.getMetaData().getUserName());
		assertEquals("alice", namedConnection(cf).getMetaData().getUserName());

		conn.close();
		assertThrows(IllegalStateException.class, conn::getMetaData);
	}

	/**
	 * Closing tells the server's listener once; a second close is refused.
	 */
	@Test
	void close() throws Exception
	{
		Connection conn = factory().getConnection();
		conn.close();
		assertEquals(ConnectionEvent.CONNECTION_CLOSED, cm.closedEvent.getId());
		assertSame(conn, cm.closedEvent.getConnectionHandle());

		cm.closedEvent = null;
		assertThrows(IllegalStateException.class, conn::close);
		assertNull(cm.closedEvent);
	}

	/**
	 * The unsupported calls throw with the bundle's message.
	 */
	@Test
	void unsupportedCalls() throws Exception
	{
		CICSConnectionFactory cf = factory();
		Connection conn = cf.getConnection();
		assertEquals(CICSMessageHelper.getString("FRAME_CONN_RESULT_NOSUPP"),
			assertThrows(NotSupportedException.class, conn::getResultSetInfo).getMessage());
		assertEquals(CICSMessageHelper.getString("FRAME_CF_RFACT_NOSUPP"),
			assertThrows(NotSupportedException.class, cf::getRecordFactory).getMessage());
		String message = assertThrows(NotSupportedException.class,
			() -> conn.createInteraction().execute(new Example.ExampleInteractionSpec(), null)).getMessage();
		assertEquals(CICSMessageHelper.getString("FRAME_INT_EXC_NOSUPP"), message);
		assertNotEquals("FRAME_INT_EXC_NOSUPP", message);
	}

	/**
	 * An unset reference is an error; a set one is given back.
	 */
	@Test
	void reference() throws Exception
	{
		CICSConnectionFactory cf = factory();
		assertThrows(NamingException.class, cf::getReference);
		Reference ref = new Reference("jakarta.resource.cci.ConnectionFactory");
		cf.setReference(ref);
		assertSame(ref, cf.getReference());
	}

	/**
	 * A blank user name or password is kept, and sent to listeners, as null.
	 */
	@Test
	void connectionSpecBlanks()
	{
		Example.ExampleConnectionSpec spec = new Example.ExampleConnectionSpec();
		spec.setUserName("bob");
		spec.setPassword("secret");
		List<PropertyChangeEvent> events = new ArrayList<PropertyChangeEvent>();
		spec.addPropertyChangeListener(events::add);
		spec.setUserName("  ");
		spec.setPassword("");
		assertNull(spec.getUserName());
		assertNull(spec.getPassword());
		assertEquals(2, events.size());
		assertNull(events.get(0).getNewValue());
		assertNull(events.get(1).getNewValue());
	}

	/**
	 * A verb change reaches a listener, and toString names the verb.
	 */
	@Test
	void interactionSpecVerb()
	{
		Example.ExampleInteractionSpec spec = new Example.ExampleInteractionSpec();
		List<PropertyChangeEvent> events = new ArrayList<PropertyChangeEvent>();
		spec.addPropertyChangeListener(events::add);
		spec.setInteractionVerb(InteractionSpec.SYNC_SEND);
		assertEquals("interactionVerb", events.get(0).getPropertyName());
		assertEquals(InteractionSpec.SYNC_SEND, events.get(0).getNewValue());
		assertTrue(spec.toString().contains("Interaction Verb=SYNC_SEND "));
	}

	/**
	 * Closing an interaction drops its connection and leaves it open.
	 */
	@Test
	void interactionClose() throws Exception
	{
		CICSConnection conn = (CICSConnection)factory().getConnection();
		CICSInteraction interaction = (CICSInteraction)conn.createInteraction();
		interaction.close();
		assertNull(interaction.getConnection());
		assertFalse(conn.isClosed());
	}

	/**
	 * Equal user names and passwords made at run time compare equal on
	 * every call; a different password does not.
	 */
	@Test
	void requestInfoEquals()
	{
		CICSConnectionRequestInfo first = new CICSConnectionRequestInfo();
		first.setUserName(new String("alice"));
		first.setPassword(new String("secret"));
		CICSConnectionRequestInfo second = new CICSConnectionRequestInfo();
		second.setUserName(new String("alice"));
		second.setPassword(new String("secret"));
		assertTrue(first.equals(second));
		assertTrue(first.equals(second));

		second.setPassword(new String("other"));
		assertFalse(first.equals(second));
	}

	/**
	 * Level 2 traces entry and exit; level 1 only exceptions; without a log
	 * writer nothing is traced.
	 */
	@Test
	void trace() throws Exception
	{
		StringWriter log = new StringWriter();
		mcf.setLogWriter(new PrintWriter(log));
		mcf.getLogHelper().setTraceLevel(CICSLogTraceLevels.TRACE_ENTRY_EXIT);
		factory().getConnection().getMetaData();
		assertTrue(log.toString().contains("Entry getConnection()"));
		assertTrue(log.toString().contains("Exit getMetaData()"));

		log.getBuffer().setLength(0);
		mcf.getLogHelper().setTraceLevel(CICSLogTraceLevels.TRACE_EXCEPTIONS);
		Connection conn = factory().getConnection();
		conn.close();
		assertEquals("", log.toString());
		assertThrows(IllegalStateException.class, conn::close);
		assertTrue(log.toString().startsWith(conn.getClass().getName() + " Exception " + IllegalStateException.class.getName()));

		mcf.setLogWriter(null);
		mcf.getLogHelper().setTraceLevel(CICSLogTraceLevels.TRACE_DEBUG);
		CICSConnection quiet = (CICSConnection)factory().getConnection();
		assertEquals(CICSLogTraceLevels.TRACE_NONE, quiet.getLogHelper().getRealTraceLevel());
		quiet.close();
	}
}
