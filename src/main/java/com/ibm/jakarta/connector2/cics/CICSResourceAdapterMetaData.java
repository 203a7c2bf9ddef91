package com.ibm.jakarta.connector2.cics;

import jakarta.resource.cci.ResourceAdapterMetaData;

import java.io.Serializable;

/**
 * CICSResourceAdapterMetaData is an implementation of the interface "ResourceAdapterMetaData".
 * It is used to inform application components about widely used facts about the 
 * resource adapter implementation.
 * 
 * ResourceMetaData properties expected of an instance would be:
 * <ul>
 * <li>adapter Name - "CICS"
 * <li>vendor Name - the fixed vendor string
 * <li>resourceAdapterVersion - Code level of the instantiating class
 * <li>specVesion - version of connector APIs supported
 * <li>InteractionSpecsSupported - list of InteractionSpec classes we can accept
 * <li>surpportsLocalTransactionDemarcation - status of the suppLocalTxn variable
 * <li>supportsExecutewithInputandOutputRecord - status of the execWithIO variable
 * <li>supportsExecuteWithinputRecordOnly - status of the execIonly variable
 * </ul>
 */
public class CICSResourceAdapterMetaData implements ResourceAdapterMetaData, Serializable
{

    static final String copyright_notice = 
        "Licensed Materials - Property of ExampleVendor " +
        "5724-I81,5655-Y20,5655-ZA1 " +
        "(c) Copyright ExampleVendor 2001, 2024 All Rights Reserved. " +
        "US Government Users Restricted Rights - " +
        "Use, duplication or disclosure restricted by " +
        "GSA ADP Schedule Contract with ExampleVendor.";

    public final static String CLASS_VERSION =
        "@(#) java/com/ibm/jakarta/connector2/cics/CICSResourceAdapterMetaData.java, " +
        "cd_gw_API_J2EE, c000-dev d1010-20240618-1931"; 

    /**
     * These have no setters, so every instance reports the same vendor, adapter version and spec
     * version.
     */
    private final static String vendor = "ExampleVendor";
    private final static String adapterVersion = "10.1 d1010-20240618-1931";       // Adapter version.
    private final static String specVersion = "Version 1.5";         // Connector specification level

    /**
     * Defaults to "CICS", but the package-private setter can replace it. shortDesc and iSpecs have
     * no default, so their getters return null until set.
     */
    private String adapterName = "CICS";
    private String shortDesc;
    private String[] iSpecs; // returned array of InteractionSpec class names
    /**
     * Starting capabilities: execute with separate input and output records is reported as
     * supported, while input-only execute and local transaction demarcation are not, until the
     * setters change them.
     */
    private boolean execWithIO = true; // "output" version of execute supported
    private boolean execIonly = false; // "inputOnly" version of execute supported
    private boolean suppLocalTxn = false; // local transaction demarcation supported

    //Empty constructor
    CICSResourceAdapterMetaData() {
    }

    //Following are get/set pairs (package-private setters), for the "variable" portions
    // of the MetaData instance's implementation.

    public String getAdapterName(){return adapterName;}
    /**
     * A null name is accepted and later returned as is.
     */
    void setAdapterName(String newName){adapterName=newName;}

    public String getAdapterShortDescription(){return shortDesc;}
    void setAdapterShortDescription(String newDesc){shortDesc = newDesc;}

    public boolean supportsLocalTransactionDemarcation(){
        return suppLocalTxn;}
    void setLocalTxnSupp(boolean flag){suppLocalTxn = flag;}

    //Following are "public" get methods, for the "fixed" portions
    // of the MetaData instance's implementation

    /**
     * This method returns the vendor-name of this resource adapter
     */
    public String getAdapterVendorName(){return vendor;}

    /**
     * This method returns the version of this resource adapter
     */
    public String getAdapterVersion(){return adapterVersion;}


    /**
     * This method returns the specification version which this resource
     * adapter complies with.
     */
    public String getSpecVersion(){return specVersion;}


    /**
     * This method returns the names of the InteractionSpec implementations 
     * which can be used to create an InteractionSpec instances required by 
     * the Interaction object's execute method.
     */
    public String[] getInteractionSpecsSupported(){return iSpecs;}
    /**
     * Keeps the caller's array itself, not a copy. getInteractionSpecsSupported hands out that
     * same array, so changes made through either reference show up in this instance.
     */
    void setInteractionSpecsSupported(String[] newISpecs){
        iSpecs = newISpecs;}


    /**
     * This method is used by an application server to discover whether the 
     * resource adapter supports execute with separate input and output records. 
     */
    public boolean supportsExecuteWithInputAndOutputRecord(){
        return execWithIO;
    }
    void setExecWithIO(boolean flag){
        execWithIO = flag;
    }


    /**
     * This method is used by an application server to discover whether the 
     * resource adapter  supports using the same input Record for both 
     * the input and output records during an Interaction's execute. 
     * In other words as input and output record, use the Record that is input. 
     */
    public boolean supportsExecuteWithInputRecordOnly(){
        return execIonly;
    }
    /**
     * Unlike the other setters this one is protected, so a subclass in another package can also
     * change the input-only capability.
     */
    protected void setExecIonly(boolean flag){
        execIonly = flag;
    }


}
