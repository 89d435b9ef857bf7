/*
 * Contract for file nodes. It gives named file parameters, an access module type, and the user and
 * system linked to the file.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import java.io.UnsupportedEncodingException;

public interface IFile extends INode
{
    public static String copyRight = "Example Corporation 100 Sample Road Sampletown, ST 00000 This source code listing contains information that is proprietary to Example Corporation and may not be copied duplicated, translated, transmitted, stored, retrieved or in any manner or by any method conveyed or disclosed to a third party or parties without express written permission from Example Corporation.";

    public String getParameter(String fileParameterName);
    public String getAccessModuleType();

    public void setUser(DMUser user);
    public DMUser getUser();

    public void setSystem(DMSystem system);
    public DMSystem getSystem();
    
    /**
     * Declares UnsupportedEncodingException, so every caller must handle it.
     */
    public String getPassword() throws UnsupportedEncodingException;
}
