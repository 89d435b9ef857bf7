/*
 * Contract for a preferences tab: its title, icon, tool tip, help file name, and a save action
 * that reports success.
 */
package com.elnetec.dfdm.uisupport.preferences;

import javax.swing.ImageIcon;

public interface IPreferencePanel
{
  public abstract String getHelpFileName();

  public abstract ImageIcon getTabIcon();

  public abstract String getTabTitle();

  public abstract String getTabToolTip();

  public abstract boolean savePanelPreferences();
}
