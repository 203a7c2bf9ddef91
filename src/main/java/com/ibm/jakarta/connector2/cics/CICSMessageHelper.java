package com.ibm.jakarta.connector2.cics;

import java.util.ResourceBundle;

/**
 * Gives the texts of the messages this package throws, read from the
 * CICSMessages properties bundle beside these classes.
 */
class CICSMessageHelper
{
	/**
	 * The message bundle.
	 */
	private static final ResourceBundle messages =
		ResourceBundle.getBundle("com.ibm.jakarta.connector2.cics.CICSMessages");

	/**
	 * Gets the text of a message.
	 *<p>
	 * @param key the message's key.
	 * @return the message's text.
	 */
	static String getString(String key)
	{
		return messages.getString(key);
	}
}
