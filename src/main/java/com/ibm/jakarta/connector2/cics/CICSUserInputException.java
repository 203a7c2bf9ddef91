package com.ibm.jakarta.connector2.cics;

import jakarta.resource.spi.InvalidPropertyException;

/**
 * <P>The <CODE>CICSUserInputException</CODE> class is a subclass of the
 * <CODE>jakarta.resource.spi.InvalidPropertyException</CODE> class.
 * </P>
 */
@Deprecated
public class CICSUserInputException extends InvalidPropertyException {

    static final String copyright_notice =
        "Licensed Materials - Property of ExampleVendor " +
        "5724-I81,5655-Y20,5655-ZA1 " +
        "(c) Copyright ExampleVendor 2000, 2024 All Rights Reserved. " +
        "US Government Users Restricted Rights - " +
        "Use, duplication or disclosure restricted by " +
        "GSA ADP Schedule Contract with ExampleVendor.";

    public final static String CLASS_VERSION =
        "@(#) java/com/ibm/jakarta/connector2/cics/CICSUserInputException.java, " +
        "cd_gw_API_J2EE, c000-dev d1010-20240618-1931";

    /**
     * Creates a <CODE>CICSUserInputException</CODE> instance using a specified
     * error message.
     *
     * @param msg a <CODE>String</CODE> describing the error condition
     */
    CICSUserInputException(String msg) {
        // The constructors are package-private, so only classes in this package can create and
        // throw this exception.
        super(msg);
    }

    /**
     * Creates a <CODE>CICSUserInputException</CODE> instance using a specified
     * error message and error code.
     *
     * @param msg       a <CODE>String</CODE> describing the error condition
     * @param errorCode a <CODE>String</CODE> identifying the error
     */
    CICSUserInputException(String msg, String errorCode) {
        // The error code is passed up to the ResourceException base, where callers read it back
        // through getErrorCode().
        super(msg, errorCode);
    }

    /**
     * Creates a <CODE>CICSUserInputException</CODE> instance using a specified
     * message string and the cause of this exception.
     *
     * @param msg   a <CODE>String</CODE> describing the error condition
     * @param cause a <CODE>Throwable</CODE> that caused this exception
     */
    CICSUserInputException(String msg, Throwable cause) {
        // The cause is kept as the chained cause, so the underlying failure stays visible in stack
        // traces.
        super(msg, cause);
    }
}
