package com.ibm.jakarta.connector2.cics;

import jakarta.resource.cci.InteractionSpec;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/** the InteractionSpec holds the properties necessary to complete the interaction Method.
 * It holds the interaction verb and the function name of this call.
 */

public abstract class CICSInteractionSpec
	implements InteractionSpec{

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
	"@(#) java/com/ibm/jakarta/connector2/cics/CICSInteractionSpec.java, cd_gw_API_J2EE, c000-dev d1010-20240618-1931";

	/**
	 * these strings are used to represent the property names.
	 */
	private static final String strFUNCTIONNAME	  = "functionName";
	private static final String strINTERACTIONVERB = "interactionVerb";

	private String functionName; /* function name used */
	/**
	 * Defaults to the InteractionSpec constant SYNC_SEND_RECEIVE until a verb is set.
	 */
	private int interactionVerb = SYNC_SEND_RECEIVE;  /* the type of send/receive */

	/**
	 * Transient and created lazily, so listeners do not survive serialization.
	 */
	protected transient PropertyChangeSupport pcs = null;

	public int getInteractionVerb()
	{
		return interactionVerb;
	}/* gets the interaction verb */

	/**
	 * Set the interaction verb
	 * @param newVerb. Could be SYNC_SEND, SYNC_SEND_RECEIVE, or
	 * SYNC_RECEIVE
	 */
	public synchronized void setInteractionVerb(int newVerb)
	{
		int oldVerb = interactionVerb;
		// Any int is accepted. A value other than the three InteractionSpec verbs is stored as is.
		interactionVerb = newVerb;
		// The verbs are boxed so they can be sent as event values. Setting the same verb again
		// fires no event, because PropertyChangeSupport skips equal non-null values.
		firePropertyChange(strINTERACTIONVERB, Integer.valueOf(oldVerb), Integer.valueOf(newVerb));
	}

	public String getFunctionName()
	{
		return functionName;
	}/* gets the Function Name */

	/**
	 * Set the Function Name
	 * @param func
	 */
	public synchronized void setFunctionName(String func)
	{
		String oldName = functionName;
		functionName = func;
		// A change from null to null fires an event, but re-setting an equal non-null name does
		// not.
		firePropertyChange(strFUNCTIONNAME, oldName, func);
	}

	/**
	 * Retrieve the PropertyChangeSupport instance associated with
	 * this class.  If none are present, then create an empty
     * instance.
	 *
	 * @return PropertyChangeSupport is the object used to support
     * this class's fired PropertyChangeEvents
     */
	synchronized PropertyChangeSupport getPropertyChange()
	{
		if (pcs == null)
			pcs = new PropertyChangeSupport(this);
		return pcs;
	}

	/**
	 * Notifies any subscribed PropertyChangeListeners when the state of
     * a InteractionSpec object subscribed to has changed. PropertyChange-
	 * Listeners are notified of a <code>PropertyChangeEvent</code> when
     * the state of their InteractionSpec is modified.
	 *
 	 * @param PropertyChangeListener pcl is the new listener that will be
	 * notified of any property changes for this object.
     */
	public synchronized void addPropertyChangeListener(PropertyChangeListener pcl)
	{
		getPropertyChange().addPropertyChangeListener(pcl);
	}

	/**
	 * Removes a specific subscription to the state of a InteractionSpec
     * object.  This is used to reverse the action of adding a listener.
	 *
	 * @param PropertyChangeListener pcl is the PropertyChangeSupport
     * instance that is no longer going to be notified.
     */
	public synchronized void removePropertyChangeListener(PropertyChangeListener pcl)
	{
		getPropertyChange().removePropertyChangeListener(pcl);
	}

	/**
	 * Used to force all of the PropertyChangeListeners that have subscribed
	 * to this InteractionSpec to be notified that a change has taken place.
	 *
	 * @param strPropertyName the string the describes what property has been
	 * changed.
	 *
     * @param oOld the previous value of what has changed.
	 *<p>
	 * @param oNew the new value of what as changed.
	 */
	void firePropertyChange(String strPropertyName, Object oOld, Object oNew)
	{
		getPropertyChange().firePropertyChange(strPropertyName, oOld, oNew);
	}

	/**
	 * Returns the information about this object represented as a string.  This
	 * represents the interactionVerb symbolically rather than numerically.
	 */
	public String toString()
	{
		StringBuffer tsb = new StringBuffer(super.toString());
		tsb.append(" Interaction Verb=");
		// A verb outside the three known constants matches no case, so nothing follows
		// "Interaction Verb=".
		switch(interactionVerb)
		{
			case SYNC_SEND:
				tsb.append("SYNC_SEND");
				break;
			case SYNC_SEND_RECEIVE:
				tsb.append("SYNC_SEND_RECEIVE");
				break;
			case SYNC_RECEIVE:
				tsb.append("SYNC_RECEIVE");
				break;
		}
		// An unset function name prints as "null" inside the quotes.
		tsb.append(" Function Name=\""+functionName+"\"");
		return tsb.toString();
	}
}
