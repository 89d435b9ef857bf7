package com.elnetec.dfdm.uisupport.plaf;

import com.elnetec.dfdm.uisupport.GIFConstants;
import com.elnetec.dfdm.uisupport.preferences.PreferencesManager;
import com.elnetec.dfdm.util.log.LogHelper;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.util.logging.Level;
import java.util.prefs.Preferences;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

import nl.jj.swingx.gui.modal.JModalConfiguration;

/**
 * Static helpers that choose the look and feel and then install the application's own UIManager
 * defaults and delegates.
 */
public class CWLookandFeel
{
	//******************************************************************************
	/**
	 * Static method to install CW specific Look and Feel items that
	 * are not controlled via the standard LF settings.
	 */
	//******************************************************************************
	public static void installCWUIOverrides()
	{
    // This affects only frames and dialogs created after the call.
    JDialog.setDefaultLookAndFeelDecorated( true );
    JFrame.setDefaultLookAndFeelDecorated( true );
 
		// win properties must affect the colors
		Boolean isXPThemeActive = (Boolean) Toolkit.getDefaultToolkit().getDesktopProperty("win.xpstyle.themeActive");
		// The desktop property is absent on desktops that do not define it, and that case is
		// treated as not themed.
		if(isXPThemeActive == null)
		{
			isXPThemeActive = Boolean.FALSE;
		}
 
    Color darkColor     = null;
    Color targetMapColor = null;
    Color lightColor    = null;
    
		if (!isXPThemeActive)
		{
	    darkColor = (Color) UIManager.get("Panel.background");
	    // Only some looks and feels define the gradient as a single colour (Metal holds a list).
	    targetMapColor = UIManager.getColor("InternalFrame.activeTitleGradient");
	    if (targetMapColor == null)
	      targetMapColor = UIManager.getColor("InternalFrame.activeTitleBackground");
	    targetMapColor = targetMapColor.brighter();
	    lightColor = Color.white;
		}
		else
		{
	    darkColor = UIManager.getColor("InternalFrame.inactiveTitleGradient");
	    if (darkColor == null)
	      darkColor = UIManager.getColor("InternalFrame.inactiveTitleBackground");
	    targetMapColor = UIManager.getColor("InternalFrame.inactiveTitleGradient");
	    lightColor = new Color(darkColor.getRed(), darkColor.getGreen(), darkColor.getBlue(), 50);

	    darkColor = (Color) UIManager.get("Panel.background");
	    targetMapColor = UIManager.getColor("InternalFrame.activeTitleGradient");
	    if (targetMapColor == null)
	      targetMapColor = UIManager.getColor("InternalFrame.activeTitleBackground");
	    targetMapColor = targetMapColor.brighter();
	    lightColor = Color.white;
		}
		
    // The source-map colour comes from the standard "info" system colour.
    Color sourceMapColor = (Color)UIManager.get("info");

    // The CW delegates read these keys when they are created, so these puts must come before any
    // such delegate is instantiated.
    UIManager.put( "CWGradientStart",   lightColor);
    UIManager.put( "CWGradientFadeTo",   darkColor);
    UIManager.put( "CWMapSource",   sourceMapColor);
    UIManager.put( "CWMapTarget",   targetMapColor);
    
    
    // Text areas take the text field font and the panel background.
    UIManager.put( "TextArea.font", UIManager.getFont("TextField.font") );
    UIManager.put( "TextArea.background", UIManager.getColor("Panel.background") );

    // colors used for common dialog border, titles, etc.
    Color commonBackgroundColor = new Color(236, 241, 251);
    UIManager.put( "CWCommonBackground", commonBackgroundColor );

    // colors used for common dialog border, titles, etc.
    Color commonEmptySpaceColor = new Color(252, 253, 255);
    UIManager.put( "CWCommonEmptySpace", commonEmptySpaceColor );
    
    // colors used for common dialog border, titles, etc.
    Color commonDescriptionPanelDarkColor = new Color(145, 178, 253);
    UIManager.put( "CWCommonDescriptionPanel_Dark", commonDescriptionPanelDarkColor );

    // colors used for common dialog border, titles, etc.
    Color commonDescriptionPanelLightColor = new Color(236, 241, 251);
    UIManager.put( "CWCommonDescriptionPanel_Light", commonDescriptionPanelLightColor );
    
    // colors used for common dialog border, titles, etc.
    Color commonTitleBarDarkColor = new Color(200, 216, 251);
    UIManager.put( "CWCommonTitleBar_Dark", commonTitleBarDarkColor );

    // color for turning title background to for when a dialog is no longer enabled.
    Color commonSubTitleBarColor = UIManager.getColor("TableHeader.background");
    UIManager.put( "CWCommonSubTitleBar", commonSubTitleBarColor );

    // start UI delegate overrides
    UIManager.put("MenuItemUI", "com.elnetec.dfdm.uisupport.plaf.WindowsMenuItemUI");
    
    // Delegates are mapped by UI class ID. Only components whose UI is installed after this use
    // them.
    UIManager.put("MenuUI",     "com.elnetec.dfdm.uisupport.plaf.WindowsMenuUI");
	  UIManager.put("ButtonUI",   "com.elnetec.dfdm.uisupport.plaf.CWButtonUI");
	  UIManager.put("Button.showMnemonics", Boolean.TRUE);
	  
	  // The tree delegate is overridden only when the runtime version string starts with "1.4.2".
	  if (System.getProperty("java.version").startsWith("1.4.2"))
	    UIManager.put("TreeUI", "com.elnetec.dfdm.uisupport.plaf.CWTreeUI");
	  // end UI delegate overrides
	}
	//******************************************************************************
	/**
	 * setLookandFeel uses the static Preferences class to set the current
	 * look and feel from data obtained about how the user last had it set.
	 */
	//******************************************************************************
	public static void setLookandFeel()
	{
		// A null icon means the application frame icon is used.
		setLookandFeel(null);
	}

	//******************************************************************************
	/**
	 * setLookandFeel uses the static Preferences class to set the current
	 * look and feel from data obtained about how the user last had it set.
	 */
	//******************************************************************************
	public static void setLookandFeel(Image optionalFrameIcon)
	{
		// Restores the look-and-feel class saved under key "currentplafclass" in node "settings",
		// defaulting to the system look and feel.
		Preferences prefs = PreferencesManager.getPreferences().node("settings");
		try
		{
			UIManager.setLookAndFeel(prefs.get("currentplafclass",UIManager.getSystemLookAndFeelClassName()));
		}
		catch (Exception ex)
		{
			// If that class fails, the system look and feel is tried. If that also fails, both
			// failures are logged and the current look and feel stays.
			LogHelper.getRootLogger().log(Level.WARNING,ex.getMessage());
			try
			{
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			}
			catch (Exception e2)
			{
				LogHelper.getRootLogger().log(Level.WARNING,e2.getMessage());
			}
		}
		
		// Must run after setLookAndFeel, because the overrides read colours such as
		// Panel.background from the newly installed look and feel.
		CWLookandFeel.installCWUIOverrides();
		
		UIManager.put("swingx.busy.cursor", "com/elnetec/dfdm/uisupport/gifs/invalid32x32.gif");

		JModalConfiguration.setBlurStyleNone();
    
    // A null argument falls back to the application frame icon.
    if (optionalFrameIcon == null)
			optionalFrameIcon = GIFConstants.getFrameIcon().getImage();
		JModalConfiguration.setOptionalFrameIcon(optionalFrameIcon); // uses this image as the Modal default icon 
	}
}
