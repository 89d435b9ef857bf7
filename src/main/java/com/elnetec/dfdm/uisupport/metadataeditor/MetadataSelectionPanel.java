package com.elnetec.dfdm.uisupport.metadataeditor;

import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.uisupport.GIFConstants;
import com.elnetec.dfdm.uisupport.GradientDescriptionPanel;
import com.elnetec.dfdm.uisupport.RollOverTreeCellRenderer;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.plaf.CWPanelUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;

/**
 * First page of the metadata wizard. The record layout types from metadataInformation.getMetaSrc()
 * appear as leaves under a fixed root. Pressing a leaf stores it and enables Next, double clicking
 * advances, and hovering shows a description.
 */
public class MetadataSelectionPanel extends JPanel {

	private static final long serialVersionUID = -7628245619356928482L;
	MetaDataEditorListenersList mdel;
	MetadataInformation metadataInformation;
	ImageIcon icon = GIFConstants.getMeta();
	IProject project;
	DefaultMutableTreeNode root = new DefaultMutableTreeNode(
			"Record Layout Type");

	GridBagLayout gridBagLayout = new GridBagLayout();
	GradientDescriptionPanel pnlDescription = null;
	JTree treeMetaList = null;
	JLabel lblDescribeOption = null;

	/**
	 * This is the default constructor
	 */
	public MetadataSelectionPanel() {
		// An exception from initialize is only printed, so construction still completes; initTree
		// later depends on treeMetaList having been created here.
		try {
			// Intialize UI
			initialize();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Method is responsible for the inititialization of the GUI.
	 * 
	 * @throws Exception
	 */
	private void initialize() throws Exception {

		// Constraint objects for adding gui objects to the panel
		GridBagConstraints consGridBagConstraints1 = new GridBagConstraints();
		GridBagConstraints consGridBagConstraints2 = new GridBagConstraints();
		GridBagConstraints consGridBagConstraints3 = new GridBagConstraints();

		// Set layout and makeup
		setLayout(gridBagLayout);
		setBorder(BorderFactory.createEtchedBorder());
		// Set the size
		setMinimumSize(new Dimension(678, 554));
		setPreferredSize(new Dimension(678, 554));

		// Initialize constraints
		// Constraint to add the pnlDescription to the MetadataSelectionPanel
		consGridBagConstraints1.gridx = 0;
		consGridBagConstraints1.gridy = 0;
		consGridBagConstraints1.anchor = GridBagConstraints.NORTH;
		consGridBagConstraints1.gridheight = 1;
		consGridBagConstraints1.gridwidth = 1;
		consGridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		consGridBagConstraints1.weightx = 1.0;
		consGridBagConstraints1.insets = new Insets(0, 0, 0, 0);
		consGridBagConstraints1.weighty = 1.0;

		// Constraint to add the lblDescribeOption to the
		// MetadataSelectionPanel
		consGridBagConstraints3.weightx = 0.0;
		// Rows 0 and 2 have weighty 1.0 and the tree row has 0.0, so extra height is split between
		// the description and the label while the tree keeps its size.
		consGridBagConstraints3.weighty = 1.0;
		consGridBagConstraints3.insets = new Insets(15, 20, 0, 15);

		// Constraint to add the treeMetaList to the MetadataSelectionPanel
		consGridBagConstraints2.weightx = 0.0;
		consGridBagConstraints2.weighty = 0.0;
		consGridBagConstraints2.insets = new Insets(0, 0, 0, 0);
		consGridBagConstraints2.gridx = 0;
		consGridBagConstraints2.gridy = 1;
		consGridBagConstraints2.anchor = GridBagConstraints.CENTER;
		consGridBagConstraints2.gridheight = 1;
		consGridBagConstraints2.gridwidth = 1;
		consGridBagConstraints2.fill = GridBagConstraints.NONE;

		// Constraint to add the lblDescribeOption to the
		// MetadataSelectionPanel
		consGridBagConstraints3.gridx = 0;
		consGridBagConstraints3.gridy = 2;
		consGridBagConstraints3.anchor = GridBagConstraints.NORTH;
		consGridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
		consGridBagConstraints3.gridheight = 1;
		consGridBagConstraints3.gridwidth = 1;

		// Add components to MetadataSelectionPanel using consGridBagConstraints
		this.add(getPnlDescription(), consGridBagConstraints1);
		this.add(getTreeMetaList(), consGridBagConstraints2);
		this.add(getLblDescribeOption(), consGridBagConstraints3);
	}

	/**
	 * Initialize the tree used in this panel. Set the icons associated with
	 * each record layout.
	 */
	public void initTree() {

		// Every collapse is vetoed, so the root stays expanded and the layout types stay visible;
		// expanding is still allowed.
		treeMetaList.addTreeWillExpandListener(new TreeWillExpandListener() {
			public void treeWillExpand(TreeExpansionEvent e) {
			}

			public void treeWillCollapse(TreeExpansionEvent e)
					throws ExpandVetoException {
				throw new ExpandVetoException(e);
			}
		});

		// mousePressed stores the choice and mouseClicked acts on double clicks, which only
		// advance once a choice has been stored.
		treeMetaList.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				nodeClickedProcessing(me);
			}

			public void mousePressed(MouseEvent me) {
				nodeSelectionProcessing(me);
			}

			public void mouseReleased(MouseEvent me) {
			}

			public void mouseEntered(MouseEvent me) {
			}
		});

		treeMetaList.addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseMoved(MouseEvent me) {
				setDescription(me);
			}
		});

		// Entries are added in array order; an empty array leaves only the root, so Next can never
		// be enabled.
		String[] comboList = metadataInformation.getMetaSrc();

		for (int i = 0; i < comboList.length; i++) {
			DefaultMutableTreeNode child = new DefaultMutableTreeNode(
					comboList[i]);
			root.add(child);
		}

		RollOverTreeCellRenderer cr = new RollOverTreeCellRenderer(treeMetaList,
				GIFConstants.getMetaTreeNodeGrey(), GIFConstants
						.getMetaTreeNode(), GIFConstants.getMetadataEditor());
		// A fully transparent colour, a null non-selection colour and the non-opaque tree and
		// renderer let the panel background show behind the nodes.
		cr.setBackground(new Color(0, 0, 0, 0));
		cr.setBackgroundNonSelectionColor(null);

		treeMetaList.setCellRenderer(cr);
		treeMetaList.setOpaque(false); // make tree transparent
		treeMetaList.setEditable(false);
		cr.setOpaque(false); // make icons transparent

		cr.setOpenIcon(GIFConstants.getMetadataEditor()); // set open node icon
		cr.setLeafIcon(GIFConstants.getMetaTreeNodeGrey());

		// Expand root
		treeMetaList.expandPath(treeMetaList.getPathForRow(0));
	}

	/***************************************************************************
	 * Constructor
	 * 
	 * @param metadataInformation
	 *            shared metadata editor state
	 * @param project
	 *            the current project
	 */
	public MetadataSelectionPanel(MetadataInformation metadataInformation,
			IProject project) {
		// this() builds the components before the fields below are set, so initialize must not use
		// metadataInformation, mdel or project. setNavButtons needs mdel, so it must run after it
		// is assigned.
		this();
		this.metadataInformation = metadataInformation;
		mdel = metadataInformation.getMDEListenersList();
		this.project = project;
		buildPanelInformation(); // builds panel data
		initTree(); // initialize the tree
		setNavButtons(); // set the button properties
	}

	/***************************************************************************
	 * Method stores blank Vectors for the layout models and the instance
	 * models in metadataInformation, which passes data between the panels.
	 */
	public void buildPanelInformation() {
		// - add a blank vector to hold the layout models
		metadataInformation.setRecordDefList(new Vector<>());
		// - add a blank vector to hold the instance models
		metadataInformation.setRecordInstanceList(new Vector<>());
	}

	/***************************************************************************
	 * Method sets navigation buttons.
	 */
	public void setNavButtons() {
		// Back and Next both start disabled; Next is enabled only once a layout type is pressed.
		mdel.fireBackButtonStatusListener(false); // reset back button
		mdel.fireNextButtonStatusListener(false); // reset next button

		if (metadataInformation.getNavigationControl() != null) {
			metadataInformation.getNavigationControl().setHelpFileName(
					"Metadata_Wizard");
		}
	}

	/***************************************************************************
	 * Method is called because a node selection was made on the tree.
	 * 
	 * @param me
	 *            the mouse event
	 */
	void nodeSelectionProcessing(MouseEvent me) {
		// Variable is set to the value of the user selection of a metadata
		// type.
		String sourceName;

		// With no selection, or with the root selected (no parent path), Next is disabled and the
		// previously stored source in metadataInformation is left as it was.
		if (treeMetaList.getSelectionPath() == null) {
			mdel.fireNextButtonStatusListener(false); // disable next
			return;
		} else {
			if (treeMetaList.getSelectionPath().getParentPath() == null) {
				mdel.fireNextButtonStatusListener(false); // disable next
				return;
			}
		}

		// The leaf text is the exact getMetaSrc entry, so that string is what gets stored as the
		// selected source.
		sourceName = treeMetaList.getSelectionPath().getLastPathComponent()
				.toString();

		metadataInformation.setSelectedMetaSrc(sourceName); // set the
		// choice
		mdel.fireNextButtonStatusListener(true); // enable next

	} // end nodeSelectionProcessing

	/***************************************************************************
	 * Method that moves to the next panel when a node is double clicked.
	 * 
	 * @param me
	 *            the mouse event
	 */
	void nodeClickedProcessing(MouseEvent me) {

		int clickCount = me.getClickCount();

		// Double clicking on a tree node selects the node and acts as if the
		// user has pressed the next button.
		TreePath clickedPath = treeMetaList.getPathForLocation(me.getX(), me.getY());
		if (clickCount == 2 && clickedPath != null && clickedPath.getParentPath() != null
				&& metadataInformation.getSelectedMetaSrc() != null) {

			// This double click path reads getNavigationControl without a null check, unlike
			// setNavButtons.
			NavigationControl navControl = metadataInformation
					.getNavigationControl();
			// - continue to the next panel (1 is the next button)
			navControl.fireButtonPressed(NavigationControl.NEXT_BUTTON);

		}// end if
	} // end nodeClickedProcessing

	/***************************************************************************
	 * Method looks up the description of the record layout type under the
	 * mouse and sets it to the lblDescribeOption label.
	 * 
	 * @param me
	 *            the mouse event
	 */
	void setDescription(MouseEvent me) {
		// This listener is registered only on treeMetaList, so the source is always that tree.
		JTree tree = (JTree) me.getSource();

		// Sets the path for the node over which the mouse is positioned
		TreePath treePath = tree.getPathForLocation(me.getX(), me.getY());

		// If no path, then the mouse is not over a node and context is reset
		if (treePath == null) {
			lblDescribeOption.setText("");
			return;
		}

		// reuse this string
		String str;

		// Get the text of the path
		String option = ((DefaultMutableTreeNode) treePath
				.getLastPathComponent()).toString();

		// Set the description box accordingly

		if (option.equals(metadataInformation.COBOL)) {
			// Each layout type maps to a message number formatted with no arguments; the root text
			// and any unmatched entry clear the label.
			str = CWDataConnectorException.getFormattedMessage(100009, null);
			lblDescribeOption.setText(str);

		} else if (option.equals(metadataInformation.COBOL_OS390)) {
			str = CWDataConnectorException.getFormattedMessage(100046, null);
			lblDescribeOption.setText(str);
		}

		else if (option.equals(metadataInformation.DELIMITED)) {
			str = CWDataConnectorException.getFormattedMessage(100010, null);
			lblDescribeOption.setText(str);

		}

		else if (option.equals(metadataInformation.PARSERECORD)) {
			str = CWDataConnectorException.getFormattedMessage(100011, null);
			lblDescribeOption.setText(str);
		}

		else if (option.equals(metadataInformation.METATEMPLATE)) {
			str = CWDataConnectorException.getFormattedMessage(100012, null);
			lblDescribeOption.setText(str);
		}

		else if (option.equals(metadataInformation.SRCTARGETDEF)) {
			str = CWDataConnectorException.getFormattedMessage(100013, null);
			lblDescribeOption.setText(str);
		}

		else if (option.equals(metadataInformation.USERDEFINED)) {
			str = CWDataConnectorException.getFormattedMessage(100014, null);
			lblDescribeOption.setText(str);

		}

		else if (option.equals(metadataInformation.XML)) {
			str = CWDataConnectorException.getFormattedMessage(100015, null);
			lblDescribeOption.setText(str);
		}

		else if (option.equals(MetadataInformation.RELATIONALTBL)) {
			str = CWDataConnectorException.getFormattedMessage(100016, null);
			lblDescribeOption.setText(str);
		}

		else
			lblDescribeOption.setText("");

	}// end setDescription

	/**
	 * This method initializes pnlDescription
	 * 
	 * @return GradientDescriptionPanel
	 */
	private GradientDescriptionPanel getPnlDescription() {
		if (pnlDescription == null) {
			pnlDescription = new GradientDescriptionPanel();
			// The guide page is looked up on the system class path; getSystemResource returns null
			// if it is absent.
			pnlDescription.setPage(ClassLoader
			        .getSystemResource("html/guide/MetadataSelectionPanel.htm"));
			pnlDescription.setPreferredSize(new Dimension(300, 90));
			pnlDescription.setUI(new CWPanelUI());
		}
		return pnlDescription;
	}

	/**
	 * This method initializes treeMetaList
	 * 
	 * @return javax.swing.JTree
	 */
	private JTree getTreeMetaList() {
		if (treeMetaList == null) {
			treeMetaList = new JTree(root);
			// Preferred size equals minimum size, and with fill NONE and weightx 0 the tree stays
			// 250x160 and centred.
			treeMetaList.setMaximumSize(new Dimension(3000, 3000));
			treeMetaList.setMinimumSize(new Dimension(250, 160));
			treeMetaList.setPreferredSize(new Dimension(250, 160));
		}
		return treeMetaList;
	}

	/**
	 * This method initializes lblDescribeOption
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblDescribeOption() {
		if (lblDescribeOption == null) {
			lblDescribeOption = new JLabel();
			lblDescribeOption.setMaximumSize(new Dimension(2000, 2000));
			lblDescribeOption.setMinimumSize(new Dimension(100, 50));
			lblDescribeOption.setPreferredSize(new Dimension(100, 50));
		}
		return lblDescribeOption;
	}
}
