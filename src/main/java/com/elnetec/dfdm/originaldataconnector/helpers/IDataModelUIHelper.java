/*
 * Defines how connector code gets main-window UI parts, such as the frame, file choosers, toolbar
 * and menu bar, and how it asks for metadata reports, tree rendering and connector or utility
 * panels. BaseDataModelUIHelper is the default implementation, backed by MainFrame.
 */
package com.elnetec.dfdm.originaldataconnector.helpers;

import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.originaldataconnector.ConnectorType;
import com.elnetec.dfdm.uisupport.CWFileChooser;
import com.elnetec.dfdm.uisupport.IMenuBar;
import com.elnetec.dfdm.uisupport.IToolBar;
import com.elnetec.dfdm.uisupport.metadataeditor.IMetadataSourceTargetPanel;
import com.elnetec.dfdm.uisupport.metadataeditor.MetadataInformation;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.tree.TreeCellRenderer;

public interface IDataModelUIHelper
{
	/**
	 * In BaseDataModelUIHelper, this falls back to a new chooser when no main frame exists,
	 * whereas getFileChooser always returns the frame's shared one.
	 */
	public CWFileChooser getOrCreateFileChooser();

	public JFrame getFrameInstance();

	public TreeCellRenderer getTreeCellRenderer();

	public CWFileChooser getFileChooser();

	public IToolBar getMainToolBar();

	public IMenuBar getMainMenuBar();
	
	public void printMetadataReport(RecordDef recDef);

	public void printMetadataReport(Component activeComponent, IProject project);

	public IMetadataSourceTargetPanel createMetadataSourceTargetPanel(
			MetadataInformation metadataInformation);

	public void setNavigationGuideName(Class<? extends JPanel> panelClass);
	
	/**
	 * The base implementation returns null, so callers must handle having no panel.
	 */
	public JPanel createConnectorPanel(ConnectorType connector, Container connectorPanel);

	public JPanel createUtilityActionPanel(ConnectorType connector, JPanel utilityActionPanel);
}
