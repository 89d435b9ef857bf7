package com.elnetec.dfdm.uisupport.navigationcontrol;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * This class defines the bean information for the NavigationControl object.
 */
public class NavigationControlBeanInfo extends SimpleBeanInfo
{
   /**
    * NavigationControl must have a getPnlNavigation/setPnlNavigation pair, because the
    * PropertyDescriptor below looks them up on this class and throws IntrospectionException if
    * they are absent.
    */
   private static final Class BEAN_CLASS = NavigationControl.class; // BEAN_CLASS is used to describe the
   // class whose BeanInfo we have here
   private static final String BEAN_DISPLAY_NAME = "Navigation Control";
   private static final String BEAN_SHORT_DESCRIPTION = "Six button container for client navigation";

   /**
    * Returns the bean icon both color and monochrome, 16x16 and 32x32 sizes.
    * 
    * @see java.beans.BeanInfo#getIcon
    */
   public Image getIcon(int iconKind)
   {
      // All four icon kinds share the same image. Any other kind returns null, which BeanInfo
      // callers treat as "no icon".
      switch (iconKind)
      {
      case ICON_COLOR_16x16:
         return loadImage("/gifs/cprotree.gif");
      case ICON_COLOR_32x32:
         return loadImage("/gifs/cprotree.gif");
      case ICON_MONO_16x16:
         return loadImage("/gifs/cprotree.gif");
      case ICON_MONO_32x32:
         return loadImage("/gifs/cprotree.gif");
      default:
         return null;
      }
   }

   /**
    * Sets the display name and short description for the bean. The bean's class is declared to be a container
    * so you can add widgets at designtime. The getPnlNavigation() is declared as the container delegate,
    * since all widgets are added to the component returned by getPnlNavigation(). This ensures your designer
    * will put the widgets in the correct place.
    * 
    * @see java.beans.BeanInfo#getBeanDescriptor
    */
   public BeanDescriptor getBeanDescriptor()
   {
      BeanDescriptor bd = new BeanDescriptor(BEAN_CLASS);

      bd.setDisplayName(BEAN_DISPLAY_NAME);
      bd.setShortDescription(BEAN_SHORT_DESCRIPTION);
      // These two keys tell builder tools to drop child widgets into the panel returned by
      // getPnlNavigation rather than onto the control itself.
      bd.setValue("isContainer", Boolean.TRUE);
      bd.setValue("containerDelegate", "getPnlNavigation");
      return bd;
   }

   /**
    * This method returns descriptors for the properties the bean wants to expose.
    * 
    * @see java.beans.BeanInfo#getPropertyDescriptors
    */
   public PropertyDescriptor[] getPropertyDescriptors()
   {
      try
      {
         // Describe each property of the bean
         PropertyDescriptor property_PnlNavigation = new PropertyDescriptor("pnlNavigation", BEAN_CLASS);

         // Return an array of the PropertyDescriptors for the bean
         return new PropertyDescriptor[] { property_PnlNavigation };
      }
      catch (IntrospectionException e)
      {
         // Returning null from getPropertyDescriptors lets the Introspector fall back to
         // reflection, so the bean still loads after the error is printed.
         System.err.println("NavigationControlBeanInfo failure: " + e.getMessage());
         return null;
      }
   }
}
