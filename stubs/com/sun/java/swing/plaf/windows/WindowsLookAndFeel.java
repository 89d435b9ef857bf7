// Stand-in for the JDK's Windows look-and-feel class com.sun.java.swing.plaf.windows.WindowsLookAndFeel (absent from a Linux JDK).
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicLookAndFeel;

/** Never installed here; it exists so that "is the Windows look and feel active" tests answer false. */
public abstract class WindowsLookAndFeel extends BasicLookAndFeel
{
}
