// Stand-in for the JDK's Windows look-and-feel class com.sun.java.swing.plaf.windows.WindowsButtonUI (absent from a Linux JDK).
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicButtonUI;

/** Behaves as the Basic look-and-feel delegate it extends. */
public class WindowsButtonUI extends BasicButtonUI
{
}
