// Stand-in for an outside client library's class, which can't be had here. It keeps only the
// members that this project calls.
package com.ibm.ctg.security;

/**
 * Holds a secret text, such as a password, for the classes that import it.
 */
public class SecureString
{
	/**
	 * The text this object was made with; may be null.
	 */
	private final String text;

	/**
	 * Wraps a text.
	 *<p>
	 * @param newText the text to hold, or null.
	 */
	public SecureString(String newText)
	{
		text = newText;
	}

	/**
	 * Gives back the text this object was made with.
	 *<p>
	 * @return the text, or null if it was made with null.
	 */
	public String getString()
	{
		return text;
	}
}
