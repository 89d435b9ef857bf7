/*
 * Extends IVersionableEntry with checkVersion, which compares a supplied version number with the
 * current one and reports problems as EngineIOException. Because the parameter is an Integer, null
 * can be passed.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.FDM.sharedClasses.entryholder.IVersionableEntry;
import com.elnetec.dfdm.cwexception.EngineIOException;

public interface IVersionable extends IVersionableEntry
{
    public static String copyRight = "Example Corporation 100 Sample Road Sampletown, ST 00000 This source code listing contains information that is proprietary to Example Corporation and may not be copied duplicated, translated, transmitted, stored, retrieved or in any manner or by any method conveyed or disclosed to a third party or parties without express written permission from Example Corporation.";

 /**
  * Checks the passed version against the current version.
  */
 void checkVersion(Integer version) throws EngineIOException;
}
