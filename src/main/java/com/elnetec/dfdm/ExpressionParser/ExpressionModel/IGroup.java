/*
 * Marker contract for group data nodes. It adds nothing to IData but a constant, so a group is
 * told apart only by its type.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

public interface IGroup extends IData
{
    public static String copyRight = "Example Corporation 100 Sample Road Sampletown, ST 00000 This source code listing contains information that is proprietary to Example Corporation and may not be copied duplicated, translated, transmitted, stored, retrieved or in any manner or by any method conveyed or disclosed to a third party or parties without express written permission from Example Corporation.";

}
