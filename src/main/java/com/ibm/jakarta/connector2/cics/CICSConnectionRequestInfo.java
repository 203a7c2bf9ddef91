package com.ibm.jakarta.connector2.cics;

import com.ibm.ctg.security.SecureString;

import jakarta.resource.spi.ConnectionRequestInfo;

/**
 * ConnectionRequestInfo, a marker interface, implemented by a structure
 * holding EIS specific connection request information, which can be
 * passed by a resource adapter to ConnectionManager during getConnection
 * call.  The information stored in this structure can be used for verifying
 * whether a ManagedConnection can be reused for this request or not.
 */
public class CICSConnectionRequestInfo implements ConnectionRequestInfo {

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
	"@(#) java/com/ibm/jakarta/connector2/cics/CICSConnectionRequestInfo.java, cd_gw_API_J2EE, c000-dev d1010-20240618-1931";

	/**
	 * Every instance returns this same hash. That keeps hashCode consistent with equals whatever
	 * the field values, at the cost of all instances sharing one hash bucket.
	 */
	public static final int CCRI_HASHCODE = 5935;

	private String userName;
	private SecureString password;
	/**
	 * Transient, so it is false again after deserialization and the interning below runs again.
	 */
	private transient boolean interned;

	/**
	 * Modify the userName of the object
	 *<p>
	 * @param newUser is the userName to store in the object
	 */
	public void setUserName(String newUser){
		this.userName = newUser;
		// The new name is interned again by the next equals call.
		interned = false;
	}

	/**
	 * retrieve the userName associated with this object.
	 *<p>
	 * @return string representing the new UserName
	 */
	public String getUserName(){
		return userName;
	}

	/**
	 * Modify the password of the object
	 *<p>
	 * @param newPass is the password to store in the object.
	 */
	public void setPassword(String newPass){
		// The password is held wrapped in a SecureString and unwrapped on each getPassword call.
		password = new SecureString(newPass);
	}

	/**
	 * retrieve the password associated with this object.
	 *<p>
	 * @return string representing the new password.
	 */
	public String getPassword(){
		return password.getString();
	}

	/**
	 * This method allows the receiver to compare 2 of the request infos
	 * and determine if they are equal or not. This first makes sure they
	 * are of the same type and then checks the all instance variables for
	 * equivalence.
	 */
	public boolean equals(Object inObj){

		// Identity shortcut. Also returns true before any field is read.
		if(inObj == this)
			return true;

		// Subclasses never equal this class or each other, because the exact runtime class must
		// match.
		if((inObj == null) || (this.getClass() != inObj.getClass()))
			return false;

		String pass = password.getString();
		CICSConnectionRequestInfo inConnReq = (CICSConnectionRequestInfo)inObj;

		// The password text is read afresh on each call, so it is interned on each call.
		if (pass != null)
			pass = pass.intern();
		if(interned == false)
		{
			// The field is replaced by its interned copy. The text is unchanged.
			if (userName != null)
				userName = userName.intern();
			interned = true;
		}

		String c_password = null;
		if(inConnReq.getPassword() != null)
			c_password = inConnReq.getPassword().intern();
		// Compared with != rather than equals, so this depends on both sides being interned
		// instances. A null matches only a null.
		if(pass != c_password)
			return false;

		String c_userName = null;
		if (inConnReq.getUserName() != null)
			c_userName = inConnReq.getUserName().intern();
		if(userName != c_userName)
			return false;

		return true;
	}

	public int hashCode()
	{
		return CCRI_HASHCODE;
	}
}
