package com.ibm.jakarta.connector2.cics;

import jakarta.resource.cci.ConnectionMetaData;

/**
 * the Connection MetaData provides information about the EIS instance
 * represented through an active connection.
 */

public class CICSConnectionMetaData implements ConnectionMetaData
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
	"@(#) java/com/ibm/jakarta/connector2/cics/CICSConnectionMetaData.java, cd_gw_API_J2EE, c000-dev d1010-20240618-1931";

	/*
	 *   Begin MetaData information.  This meta data information provides
	 *   general information about the EIS Instance and the connections
	 *   which represent sessions to the EIS.
	 */

	/**
	 * name of the product represented by this connection.
	 */
	private static final String EISProductName = "CICS";
	/**
	 * the version number of the product.
	 */
	private static final String EISProductVersion = "unknown";
	/**
	 * the name of the user for named connections.
	 */
	private String userName;


	/**
	 * contructor.
	 */
	CICSConnectionMetaData(){}


	/**
	 * retrievs the name of the EIS product.
	 *<p>
	 * @return string representing the product name.
	 */
	public String getEISProductName()
	{
		return EISProductName;
	}

	/**
	 * retrieve the version number of the product.
	 *<p>
	 * @return string containing the version.
	 */
	public String getEISProductVersion()
	{
		// Fixed value. The product version is never queried from the EIS.
		return EISProductVersion;
	}

	/**
	 * retrieve the user name for this connection.
	 */
	public String getUserName()
	{
		// Null until CICSConnection.getMetaData sets it. It is overwritten from the managed
		// connection's user ID on each of those calls.
		return userName;
	}

	/**
	 * set user name
	 * @param newUser is a string representing the user name for this instance.
	 */
	void setUserName(String newUser)
	{
		userName = newUser;
	}

}
