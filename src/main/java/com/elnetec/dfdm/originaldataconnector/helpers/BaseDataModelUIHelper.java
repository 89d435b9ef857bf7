/*
 * Default implementation of IDataModelUIHelper. The frame, file chooser, toolbar and menu bar come
 * from MainFrame's static accessors. The renderer and panel factory methods return null, and the
 * report and navigation-guide methods do nothing, so callers must handle null results and
 * subclasses can override these hooks.
 */
package com.elnetec.dfdm.originaldataconnector.helpers;

import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.originaldataconnector.ConnectorType;
import com.elnetec.dfdm.uisupport.CWFileChooser;
import com.elnetec.dfdm.uisupport.IMenuBar;
import com.elnetec.dfdm.uisupport.IToolBar;
import com.elnetec.dfdm.uisupport.MainFrame;
import com.elnetec.dfdm.uisupport.metadataeditor.IMetadataSourceTargetPanel;
import com.elnetec.dfdm.uisupport.metadataeditor.MetadataInformation;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.tree.TreeCellRenderer;

public class BaseDataModelUIHelper implements IDataModelUIHelper
{
	/**
	 * When no main frame exists, a new chooser is returned instead of the shared one, so each such
	 * call gets its own unshared instance.
	 */
	public CWFileChooser getOrCreateFileChooser()
	{
		if (MainFrame.getFrameInstance() != null)
		{
			return MainFrame.getFileChooser();
		}
		else
		{
			return new CWFileChooser();
		}
	}

	public JFrame getFrameInstance()
	{
		return MainFrame.getFrameInstance();
	}

	/**
	 * Returns null, so callers must cope with having no renderer.
	 */
	public TreeCellRenderer getTreeCellRenderer()
	{
		return null;
	}

	/**
	 * Unlike getOrCreateFileChooser, this does not check that a main frame exists; it always asks
	 * MainFrame for the shared chooser.
	 */
	public CWFileChooser getFileChooser()
	{
		return MainFrame.getFileChooser();
	}

	public IToolBar getMainToolBar()
	{
		return MainFrame.getFrameToolbar();
	}

	public IMenuBar getMainMenuBar()
	{
		return MainFrame.getFrameMenuBar();
	}

	public void printMetadataReport(RecordDef recDef)
	{
	}

	public void printMetadataReport(Component activeComponent, IProject project)
	{
	}

	public IMetadataSourceTargetPanel createMetadataSourceTargetPanel(MetadataInformation metadataInformation)
	{
		return null;
	}

	public void setNavigationGuideName(Class<? extends JPanel> panelClass)
	{
	}
	
	/**
	 * Returns null; the container passed in is not used here.
	 */
	public JPanel createConnectorPanel(ConnectorType connector, Container connectorPanel)
	{
		return null;	
	}

	public JPanel createUtilityActionPanel(ConnectorType connector, JPanel utilityActionPanel)
	{
		return null;
	}
}
