/*
 * A modal dialog that lets the user tick repositories in a two-column tree table and export their
 * entries into one UTF-8 XML file. The tree holds a hidden root, one "Select All" node under it,
 * and one leaf under that node for each known repository; ticking a node that has children copies
 * the tick to its children. The export path is worked out lazily: a base user folder, from
 * ApplicationComponentLocator or a directory chooser, plus Batch/repository/RepositoryInfo.xml.
 * showNextPanel places the lazily built main panel into the navigation container. doFinish gathers
 * the ticked names and hands them to persistRepoInformation.
 */
package com.elnetec.dfdm.uisupport;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.cwexception.CWRuntimeException;
import com.elnetec.dfdm.locator.ApplicationComponentLocator;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryInfoEntry;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryInfoEntrySet;
import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.uisupport.navigationcontrol.AbstractNavigationDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableModel;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableNode;
import com.elnetec.dfdm.uisupport.treetable.ITreeTableModel;
import com.elnetec.dfdm.uisupport.treetable.JCWTreeTable;
import com.elnetec.dfdm.util.log.LogHelper;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

public class CWRepositoryInfoExportDialog extends AbstractNavigationDialog {

	private static final long serialVersionUID = 2625814825164351848L;

	private static Logger _javaLogger = LogHelper.getRootLogger();
									
	/**
	 * Top banner whose HTML text comes from the message resources.
	 */
	protected GradientDescriptionPanel pnlDescription = null;

	protected JPanel mainPanel = null;
	protected JScrollPane scrPnl = null;
	protected JPanel btnPanel = null;

	protected JButton btnOk = null;
	protected JButton btnCancel = null;

	private JLabel lblLocation;
	protected JTextField fileLoc = null;
	/**
	 * The table, its model and its root node are each built once, on first request.
	 */
	JCWTreeTable repoTable = null;
	DefaultTreeTableModel tableModel = null;
	DefaultTreeTableNode root = null;
	/**
	 * Column 0 holds a Boolean tick box; column 1 is the tree column and shows the name.
	 */
	String[] colNames = new String[] { "", "Repository Name" };

	Class<?>[] colTypes = new Class[] { Boolean.class, ITreeTableModel.class };

	/**
	 * Base folder for the export. When it comes from getAlternatePath it ends with a file
	 * separator.
	 */
	protected String userPath;
	/**
	 * Stays null until setFileDirectory succeeds; getFullFileName needs it set.
	 */
	protected String fileDirectory = null;
	protected static final String filePath = "RepositoryInfo.xml";

	private static final String title = "Export Repository Information";
	private static final String SELECT_ALL = "Select All";
															
	private static final String LOCATION = "Export to File:";
	/**
	 * Internal navigation control (back/next/finish, etc.)
	 */
	NavigationControl navControl = null;

	/**
	 * 
	 * @param owner
	 */
	public CWRepositoryInfoExportDialog(Dialog owner) {
		// Created non-modal here; init then switches the dialog to modal.
		super(owner, title, false);
		init();
	}

	/**
	 * 
	 * @param owner
	 */
	public CWRepositoryInfoExportDialog(Frame owner) {
		super(owner, title, false);
		init();
	}

	/**
	 * Construct this dialog
	 */
	private void init() {
		// The navigation control is built around this dialog and fills the content pane. The
		// AbstractNavigationDialog overrides below supply its panels and its Finish action.
		navControl = new NavigationControl(this);

		this.setName("");
		this.setModal(true);
		this.setSize(new Dimension(550, 450));

		/* layout */
		this.getContentPane().setLayout(new BorderLayout());

		// Add in navigation control panel
		this.getContentPane().add(navControl, BorderLayout.CENTER);

		// The help file is derived from this dialog's class.
		navControl.setHelpFileName(this.getClass());
		navControl.setWindowInstance(this);

		// Centred after setSize, so the 550x450 size is used for the position.
		centerDialog();
	}

	/**
	 * Get the main panel.
	 * 
	 * @return Component - the containing control for the model controls.
	 */
	private Component getMainPanel() {
		// Grid layout: row 0 holds the description across two columns, rows 1 and 2 hold the label
		// and the read-only path field, and row 3 holds the table. Only row 3 has weighty 1.0, so
		// it takes all extra height.
		if (mainPanel == null) {
			mainPanel = new JPanel();
			GridBagLayout gbl;
			GridBagConstraints gbc1;

			gbl = new GridBagLayout();
			mainPanel.setLayout(gbl);
			gbc1 = new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0,
					GridBagConstraints.NORTH,
					GridBagConstraints.HORIZONTAL,
					new Insets(0, 0, 0, 0), 0, 0);
			mainPanel.add(getDescriptionPanel(), gbc1);
			mainPanel.add(getLblLocation(), 
					new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
							GridBagConstraints.NORTHWEST,
							GridBagConstraints.HORIZONTAL,
							new Insets(2,5, 0, 2), 0, 0));
			mainPanel.add(getFileLoc(), 
					new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
							GridBagConstraints.NORTHWEST,
							GridBagConstraints.HORIZONTAL,
							new Insets(2, 5, 5, 5), 0, 0));

			gbc1 = new GridBagConstraints(0, 3, 2, 1, 1.0, 1.0,
					GridBagConstraints.NORTH,
					GridBagConstraints.BOTH, new Insets(2, 2, 2, 2),
					0, 0);

			mainPanel.add(getScrPanel(), gbc1);
		}
		return mainPanel;
	}

	
	/**
	 * This method returns a JLabel for the export location.
	 * 
	 * @return javax.swing.JLabel
	 */
	public JLabel getLblLocation() {
		if (lblLocation == null) {
			lblLocation = new JLabel();
			lblLocation
					.setText(LOCATION);
		}
		return lblLocation;
	}


	/**
	 * This method returns a JTextfield for the export file location.
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getFileLoc() {
		// Besides returning the field, this resolves userPath and fileDirectory on first use.
		// Doing so may open chooser and error dialogs.
		if (userPath == null)
			getUserPath();
		try {
			if (fileDirectory == null)
				setFileDirectory();
		} catch (IOException ioe) {
			// If the directory cannot be set up, the error is logged and shown, and fileDirectory
			// stays null.
			_javaLogger.log(Level.SEVERE, ioe.getMessage(), ioe);
			_javaLogger.log(Level.SEVERE, String.valueOf(ioe.getCause()));
			String message = Message.getFormattedMessage(71155,
					new String[] { userPath });
			CWOptionPane.showMessageDialog(this, message + "\n"
					+ ioe.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
		}
		// The text is fixed when the field is first built; later changes to the directory are not
		// shown.
		if (fileLoc == null) {
			fileLoc = new JTextField();
			// The guard is needed because getFullFileName cannot be built from a null directory.
			String fileName = fileDirectory == null ? "" : getFullFileName();
			// Slashes are shown as backslashes. For example,
			// "C:/Users/Public/Batch/repository/RepositoryInfo.xml" becomes
			// "C:\Users\Public\Batch\repository\RepositoryInfo.xml". The "\\\\" literal is a regex
			// replacement that yields one literal backslash.
			fileName = fileName.replaceAll("/", "\\\\");
			fileLoc.setText(fileName);
			fileLoc.setToolTipText(fileName);
			fileLoc.setEditable(false);
		}
		return fileLoc;
	}


	/**
	 * Get the scroll panel
	 * 
	 * @return Component - the containing scroll panel.
	 */
	private Component getScrPanel() {
		if (scrPnl == null) {
			scrPnl = new JScrollPane();
			scrPnl.getViewport().add(getRepoTable());
		}
		return scrPnl;
	}

	private JCWTreeTable getRepoTable() {
		if (repoTable == null) {

			repoTable = new JCWTreeTable(getTableModel());

			repoTable
					.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
			repoTable.setRowSelectionAllowed(false);
			repoTable.setColumnSelectionAllowed(false);
			repoTable.disableMouseMotionRowSelection();
			repoTable.getTree().setShowTreelines(false);
			repoTable.getTree().setShowsRootHandles(true);

			// Setting the preferred, maximum and minimum widths to 30 pins the tick-box column at
			// 30 pixels.
			repoTable.getColumnModel().getColumn(0).setPreferredWidth(30);
			repoTable.getColumnModel().getColumn(0).setMaxWidth(30);
			repoTable.getColumnModel().getColumn(0).setMinWidth(30);
		}
		return repoTable;
	}

	private DefaultTreeTableModel getTableModel() {
		if (tableModel == null) {
			// The anonymous model stores the value first, then spreads a column-0 tick from a
			// parent node to its children.
			tableModel = new DefaultTreeTableModel(getRoot(), colNames,
					colTypes) {
				@Override
				public void setValueAt(Object value, int row, int column) {
					super.setValueAt(value, row, column);

					if (column == 0) {
						JTree jtree = repoTable.getTree();
						// Table rows are tree rows, so the tree maps the edited row back to its
						// node.
						TreePath path = jtree.getPathForRow(row);
						DefaultTreeTableNode node = 
							(DefaultTreeTableNode) path.getLastPathComponent();
						// Only the Select All node and the root allow children; repository leaves
						// don't, so ticking a leaf changes only that leaf.
						if (node.allowsChildren) {
							selectAllChildren(value, node);
						}
						/*
						 * update the table so that the check boxes are updated
						 */
						updateThis();
					}
				}
			};
		}
		return tableModel;
	}

	/**
	 * Sets the check box column of every direct child of the given node.
	 * 
	 * @param aValue
	 *            the new value
	 * @param node
	 *            the node whose children are set
	 */
	private void selectAllChildren(Object aValue, DefaultTreeTableNode node) {
		// Only direct children are set, with no recursion. That covers the two-level tree built in
		// getRoot.
		Iterator<DefaultTreeTableNode> i = node.getChildrenList().iterator();
		while (i.hasNext()) {
			DefaultTreeTableNode child = i.next();
			// The value is written onto each child node directly, not through the model, so the
			// table needs the refresh that follows.
			child.setValueAt(aValue, 0);
		}
	}

	/**
	 * This method is used to update the repoTable ui.
	 */
	private void updateThis() {
		// invokeLater runs the refresh after the current edit event finishes. expandTree keeps the
		// leaves visible after updateUI.
		Runnable updateMe = new Runnable() {
			public void run() {
				repoTable.updateUI();
				repoTable.expandTree();
			}
		};
		SwingUtilities.invokeLater(updateMe);
	}

	public DefaultTreeTableNode getRoot() {
		if (root == null) {
			root = new DefaultTreeTableNode();
			root.setAllowsChildren(true);

			ArrayList<String> repositoryList = new ArrayList<String>();
			try {
				ManagerAPI.listKnownRepositories(repositoryList);
			} catch (CWException cwe) {
				_javaLogger.log(Level.SEVERE, cwe.getMessage(), cwe);
				// A listing failure stops the tree from being built and reaches the caller as a
				// runtime exception.
				throw new CWRuntimeException(
						71150, null,
						cwe);
			}
			// With no known repositories only the Select All node is built.

			Vector<Object> data = new Vector<Object>();
			// Each row's data vector is [tick, name], matching colNames and colTypes. Every row
			// starts unticked.
			data.add(Boolean.FALSE);
			data.add(SELECT_ALL);
			DefaultTreeTableNode pNode = new DefaultTreeTableNode();
			pNode.setAllowsChildren(true);

			pNode.setDataVector(data);
			root.addToChildren(pNode);
			DefaultTreeTableNode node = null;
			Iterator<String> iter = repositoryList.iterator();
			while (iter.hasNext()) {
				// Each repository becomes a leaf under the Select All node.
				String reponame = iter.next().toString();
				data = new Vector<Object>();
				data.add(Boolean.FALSE);
				data.add(reponame);
				node = new DefaultTreeTableNode();
				node.setAllowsChildren(false);
				node.setDataVector(data);
				pNode.addToChildren(node);
			}
		}
		return root;
	}

	private Component getDescriptionPanel() {
		if (pnlDescription == null) {
			pnlDescription = new GradientDescriptionPanel();
			pnlDescription
					.setHTMLText(Message
							.getFormattedMessage(
									"CWRepositoryInfoExportDialog_Descr",
									null));
		}
		return pnlDescription;
	}

	
	/**
	 * This method is persists the information for the chosen repositories.
	 * 
	 * @param repNameVec
	 *            the selected repository names from the repository tree.
	 */
	protected void persistRepoInformation(Vector<String> repNameVec)
			throws Exception {
		// For each name, the entry is fetched from ManagerAPI, its ODBC connection string is
		// cleared, and it is added to one set that is written in one pass.
		RepositoryInfoEntrySet repoInfoSet = new RepositoryInfoEntrySet();
		RepositoryInfoEntry repoEntry = null;

		// Iterate through selected repository names and persist the
		// info to one file
		Iterator<String> iter = repNameVec.iterator();
		while (iter.hasNext()) {
			String repoName = iter.next().toString();
			repoEntry = ManagerAPI.getRepositoryEntryByName(repoName);
			// force odbc conn string to be null
			repoEntry.getConnectionInfo().setOdbcConnectionString(null);
			repoInfoSet.addRepositoryInfoEntry(repoEntry);
		}
		// Needs fileDirectory to be set already, which getFileLoc does when the panel is built.
		File file = new File(getFullFileName());
		FileOutputStream fOut = null;
		try {
			// createNewFile does nothing if the file exists; FileOutputStream then overwrites the
			// content.
			file.createNewFile();
			fOut = new FileOutputStream(file);
			OutputStreamWriter theUTF8writer = new OutputStreamWriter(fOut,
					"UTF-8");
			repoInfoSet.marshal(theUTF8writer);
			// Closing the writer flushes its buffered bytes into the file. The finally block
			// closes the stream again on every path.
			theUTF8writer.close();
		} catch (Exception e) {
			// Any write failure is shown here and rethrown as an IOException. doFinish then shows
			// its own error dialog as well.
			CWOptionPane.showMessageDialog(this,
					"A problem occurred while saving the repository.xml file. \nThe error is: "
							+ e.getMessage());
			throw new IOException(e);
		} finally {
			if (fOut != null)
				fOut.close();
		}
	}


	/**
	 * Retrieves the fully qualified file name of the RepositoryInfo.xml file,
	 * including the directory.
	 * 
	 * @return the full file name
	 */
	public String getFullFileName() {
		// For example, a directory of "C:\Users\Public\Batch\repository" gives
		// "C:\Users\Public\Batch\repository\RepositoryInfo.xml".
		StringBuffer fullFileNamePath = new StringBuffer(fileDirectory);
		fullFileNamePath.append(java.io.File.separator).append(filePath);
		return fullFileNamePath.toString();
	}


	/**
	 * Retrieves the absolute path where the RepositoryInfo.xml file will be
	 * persisted
	 * 
	 * @return String containing the path.
	 * @throws IOException
	 */
	protected String setFileDirectory() throws IOException {
		StringBuffer dRepositoryDir = null;
		if (userPath == null) {
			getUserPath();
		}

		// If the base folder is not writable, the user may pick another one. Declining raises an
		// IOException.
		if (!Files.isWritable(FileSystems.getDefault().getPath(userPath))) {
			int response = JOptionPane
					.showConfirmDialog(
							this,
							"The normal system user path is not writable! \nWould you like to choose another location?",
							"Target Not Writable", JOptionPane.YES_NO_OPTION,
							JOptionPane.ERROR_MESSAGE);
			if (response != JOptionPane.YES_OPTION) {
				throw new IOException(
						"Could not write to the normal system user path.");
			} else {
				userPath = getAlternatePath();
			}
		}

		// "Batch" is appended with no separator, so userPath must end with one. For example,
		// "C:\Users\Public\" gives "C:\Users\Public\Batch\repository".
		dRepositoryDir = new StringBuffer(userPath);
		dRepositoryDir.append("Batch").append(java.io.File.separator)
				.append("repository");
		File fTest = new File(dRepositoryDir.toString());

		if (!fTest.exists()) {
			// mkdirs also creates any missing parent folders. An existing directory is reused as
			// it is.
			if (!fTest.mkdirs()) {
				throw new IOException(
						"Unable to create directory, \"repository\" the path was not writable. ");
			}
		} 
		// Stored so later callers, such as getFileLoc and getFullFileName, reuse it without asking
		// again.
		fileDirectory = dRepositoryDir.toString();
		return dRepositoryDir.toString();
	}

	/**
	 * This method retrieves the location for the all users folder on the local
	 * system.
	 */
	private void getUserPath() throws NullPointerException, SecurityException {
		String upth = null;
		// Each failure below is logged, shown to the user, and then replaced by a folder from
		// getAlternatePath.
		try {
			upth = ApplicationComponentLocator.getAllUsersFolderLocation();
		} catch (NullPointerException npe) {
			String message = "NullPointerException has occurred while getting the user path!";
			_javaLogger.log(Level.WARNING, message + "\n" + npe.getMessage()
					+ npe.getCause());
			CWOptionPane.showMessageDialog(this, message + "\n"
					+ npe.getMessage() + npe.getCause(), "Error",
					JOptionPane.ERROR_MESSAGE);
			upth = getAlternatePath();
		} catch (SecurityException se) {
			String message = "SecurityException has occurred while getting the user path!";
			_javaLogger.log(Level.WARNING, message + "\n" + se.getMessage());
			CWOptionPane.showMessageDialog(this, message + "\n"
					+ se.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			upth = getAlternatePath();
		} catch (Exception e) {
			String message = "A NullPointerException has occurred!";
			CWOptionPane.showMessageDialog(this, message + "\n"
					+ e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			_javaLogger.log(Level.WARNING, message + "\n" + e.getMessage()
					+ "\n" + e.getCause());
			upth = getAlternatePath();
		}
		userPath = upth;
	}

	protected String getAlternatePath() {
		// Used only if the chooser is cancelled and the user.home property is empty.
		String altPath = "C:\\";
		JFileChooser f = new JFileChooser();
		f.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		int response = f.showSaveDialog(this);

		// If the chooser is cancelled, the home directory is used, and the user is told where the
		// output will go.
		if (response == JFileChooser.APPROVE_OPTION) {
			altPath = f.getSelectedFile().getPath();
		} else {
			if (!System.getProperty("user.home").isEmpty()) {
				altPath = System.getProperty("user.home");
			}
			CWOptionPane.showMessageDialog(this,
					"The output will be written to\n " + altPath);
		}
		// Adds a trailing separator, so "/home/u" becomes "/home/u/". setFileDirectory relies on
		// this when it appends "Batch".
		if (!altPath.endsWith(File.separator)) {
			altPath += File.separator;
		}

		return altPath;
	}

	/**
	 * @see com.elnetec.dfdm.uisupport.navigationcontrol.AbstractNavigationDialog#doCancel(Container)
	 */
	@Override
	public boolean doCancel(Container c) {
		return false;
	}

	/**
	 * @see com.elnetec.dfdm.uisupport.navigationcontrol.AbstractNavigationDialog#doFinish(Container)
	 */
	@Override
	public boolean doFinish(Container c) {
		boolean bAll = false;
		Vector<String> repNameVec = new Vector<String>();
		// Child 0 of the root is the Select All node that getRoot added.
		DefaultTreeTableNode selectAllNode = (DefaultTreeTableNode) getRoot()
				.getChildAt(0);
		// When Select All is ticked, every repository is exported whatever its own tick. For
		// example, with A, B and C and only B ticked, the export holds A, B and C if Select All is
		// on, and only B otherwise.
		if (selectAllNode.getDataVector().get(0) == Boolean.TRUE) {
			bAll = true;
		}
		Iterator<DefaultTreeTableNode> iter = selectAllNode.getChildrenList().iterator();
		while (iter.hasNext()) {
			DefaultTreeTableNode node = iter.next();
			// check to see if this individual node is checked
			// then get the name (always in the second column)
			if (bAll || node.getDataVector().get(0) == Boolean.TRUE) {
				repNameVec.add((String) node.getDataVector().get(1));
			}
		}

		try {
			// With nothing ticked, an empty list still reaches persistRepoInformation.
			persistRepoInformation(repNameVec);
		} catch (Exception e1) {
			_javaLogger.log(Level.SEVERE, e1.getMessage(), e1);
			// The message names the full file when the directory is known, and otherwise the base
			// user folder.
			String message = Message.getFormattedMessage(
					71155, new String[] { fileDirectory == null ? userPath : getFullFileName() });
			CWOptionPane.showMessageDialog(this, message,
					"Error", JOptionPane.ERROR_MESSAGE);
		}

		// Returns false whether or not the export succeeded.
		return false;
	}

	/**
	 * @see com.elnetec.dfdm.uisupport.navigationcontrol.AbstractNavigationDialog#setNavigationControl(NavigationControl)
	 */
	@Override
	public void setNavigationControl(NavigationControl nc) {
		this.navControl = nc;
		// Next, Back and More are hidden because the dialog has a single page, and Finish is
		// relabelled "OK".
		this.navControl.setCancelAction(1);
		this.navControl.setFinishAction(1);
		this.navControl.setButtonVisible(NavigationControl.NEXT_BUTTON, false);
		this.navControl.setButtonVisible(NavigationControl.BACK_BUTTON, false);
		this.navControl.setButtonVisible(NavigationControl.MORE_BUTTON, false);
		this.navControl.setButtonText(NavigationControl.FINISH_BUTTON, "OK");
		this.navControl.setBtnEnabled(NavigationControl.HELP_BUTTON, true);
	}

	/**
	 * @see com.elnetec.dfdm.uisupport.navigationcontrol.AbstractNavigationDialog#getNavigationControl()
	 */
	@Override
	public NavigationControl getNavigationControl() {
		return this.navControl;
	}

	/**
	 * @see com.elnetec.dfdm.uisupport.navigationcontrol.AbstractNavigationDialog#processWindowClose(Container)
	 */
	@Override
	public boolean processWindowClose(Container c) {
		return false;
	}

	/**
	 * @see com.elnetec.dfdm.uisupport.navigationcontrol.AbstractNavigationDialog#doMore(Container)
	 */
	@Override
	public boolean doMore(Container c) {
		return false;
	}

	/**
	 * @see com.elnetec.dfdm.uisupport.navigationcontrol.AbstractNavigationDialog#showBackPanel(Container)
	 */
	@Override
	public boolean showBackPanel(Container c) {
		return false;
	}

	/**
	 * Method to show the next panel
	 * 
	 * @see com.elnetec.dfdm.uisupport.navigationcontrol.AbstractNavigationDialog#showNextPanel(Container)
	 */
	@Override
	public boolean showNextPanel(Container container) {
		Component activeComponent = null;

		// The current content is the first child of the navigation container, if there is one.
		if (container.getComponentCount() > 0)
			activeComponent = container.getComponent(0);

		if (activeComponent == null) {
			// First time that panel is navigated to
			showFirstPanel(container);
		} else {
			// When this dialog is already the content, the container is left as it is; in every
			// other case the main panel is installed.
			if (activeComponent.equals(this)) {
				// Already showing this dialog
			} else {
				showFirstPanel(container);
			}
		}
		// Lays the container out again after its children change.
		container.validate();

		return true;
	}

	/**
	 * Method that shows the first card
	 */
	void showFirstPanel(Container container) {
		// Clears the container first so the main panel is its only child.
		container.removeAll();
		container.add(getMainPanel(), BorderLayout.CENTER);

	}

}
