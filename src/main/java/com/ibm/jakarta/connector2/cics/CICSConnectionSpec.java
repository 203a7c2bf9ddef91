package com.ibm.jakarta.connector2.cics;

import com.ibm.ctg.security.SecureString;

import jakarta.resource.cci.ConnectionSpec;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * ConnectionSpec is used by an application component to pass connection
 * request specific properties to  ConnectionFactory.getConnection
 */
public abstract class CICSConnectionSpec implements ConnectionSpec, CICSLogTraceLevels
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
	"@(#) java/com/ibm/jakarta/connector2/cics/CICSConnectionSpec.java, cd_gw_API_J2EE, c000-dev d1010-20240618-1931";

	/** this string is used to represent the user name. */
	private static final String strUSERNAME = "userName";
	/** this string is used to represent the password */
	private static final String strPASSWORD = "password";

	/** the name of the user for this connection.
	 */
	private String userName;
	/** the user's password for this connection, held as a SecureString.
	 */
	private SecureString password;
	/** This is the PropertyChangeSupport instance for the ConnectionSpec.  Since
     * this class is abstract, its subclasses should use this instance to fire/add
     * PropertyChangeEvent
     */
	transient PropertyChangeSupport pcs = null;

	/** Used to set the user Name property.
	 * If we set newUser and it is an empty string, then make it null.
	 *<p>
	 * @param newUser is the user name submitted
	 */
	public synchronized void setUserName(String newUser)
	{
		// Blank input becomes null, for example "   " is stored as null. Other values are stored
		// untrimmed, so " bob " keeps its spaces.
		if((newUser != null) && (newUser.trim().length() == 0))
			newUser = null;
		String oldUser = userName;
		userName = newUser;
		// Listeners receive the normalized value. PropertyChangeSupport sends no event when the
		// old and new values are equal and non-null.
		firePropertyChange(strUSERNAME, oldUser, newUser);
	}

	/**
	 * retrieve the userNale associated with this object.
	 *<p>
	 * @return string representing THE user name
	 */
	public String getUserName()
	{
		return userName;
	}

	/**
	 * Used to set the password.
	 * If we set newPass and it is an empty string, then make it null.
	 * The password is stored as a SecureString.
	 *<p>
	 * @param newPass is the password to be submitted
	 */
	public synchronized void setPassword(String newPass){
		// Same blank-to-null rule as the user name. Null is still wrapped, so the field always
		// holds a SecureString after this call.
		if((newPass != null) && (newPass.trim().length() == 0))
			newPass = null;
		// Listeners get the old and new passwords as plain strings.
		String oldPass = (password == null) ? null : password.getString();
		password = new SecureString(newPass);
		firePropertyChange(strPASSWORD, oldPass, newPass);
	}

	/**
	 * retrieve the password associated with this object. If only
	 * whitespace was set as the password then this returns null.
	 *<p>
	 * @return string representing the new password.
	 */
	public String getPassword()
	{
		return password.getString();
	}

	/**
	 * Retrieve the PropertyChangeSupport instance associated with
     * this class.  If none are present, then create an empty
     * instance.
     *<p>
	 * @return PropertyChangeSupport is the object used to support
     * this class's fired PropertyChangeEvents
     */
	private synchronized PropertyChangeSupport getPropertyChange()
	{
		// Created lazily and transient, so listeners are not serialized. A deserialized spec
		// starts with none.
		if (pcs == null)
			pcs = new PropertyChangeSupport(this);
		return pcs;
	}

	/**
	 * Notifies any subscribed PropertyChangeListeners when the state of
     * a ConnectionSpec object subscribed to has changed. PropertyChange-
	 * Listeners are notified of a <code>PropertyChangeEvent</code> when
     * the state of their ConnectionSpec is modified.
     *<p>
	 * @param PropertyChangeListener pcl is the new listener that will be
     * notified of any property changes for this object.
     */
	public synchronized void addPropertyChangeListener(PropertyChangeListener pcl)
	{
		getPropertyChange().addPropertyChangeListener(pcl);
	}

	/**
	 * Removes a specific subscription to the state of a ConnectionSpec
     * object.  This is used to reverse the action of adding a listener.
     *<p>
	 * @param PropertyChangeListener pcl is the PropertyChangeSupport
     * instance that is no longer going to be notified.
     */
	public synchronized void removePropertyChangeListener(PropertyChangeListener pcl)
	{
		getPropertyChange().removePropertyChangeListener(pcl);
	}

	/**
	 * Used to force all of the PropertyChangeListeners that have subscribed
     * to this ConnectionSpec to be notified that a change has taken place.
     *<p>
	 * @param strPropertyName the string the describes what property has been
     * changed.
     *<p>
	 * @param oOld the previous value of what has changed.
	 *<p>
     * @param oNew the new value of what as changed.
     */
	public void firePropertyChange(String strPropertyName, Object oOld, Object oNew)
	{
		// Not synchronized itself, but the setters call it while holding this object's lock, so
		// listeners run under that lock.
		getPropertyChange().firePropertyChange(strPropertyName, oOld, oNew);
	}
}
