/*
 * Static shortcuts returning HeaderInformation's header line vectors, with or without a version
 * string, for the about list.
 */
package com.elnetec.dfdm.uisupport;

import com.elnetec.dfdm.configurable.HeaderInformation;

import java.util.Vector;

public class AboutDialogData
{
	
   public static Vector<String> getAboutVector(String cdeVer)
   {
      return HeaderInformation.getHeaderVector(cdeVer);
   }
   
   public static Vector<String> getAboutVector()
   {
      return HeaderInformation.getHeaderVector();
   }
}
