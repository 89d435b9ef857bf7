package com.elnetec.dfdm.uisupport;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * This class is used to select the folder that hold the batch files
 * <p>
 * Title: CWBatchChooser
 * </p>
 * <p>
 * Description: Inherits from JFileChooser and rescans the current directory
 * every time getBatchFolder() is called.
 */
public class CWBatchChooser extends JFileChooser {

	private static final long serialVersionUID = -6707767265751704028L;

	private java.io.File batchLocation = null;

	private java.lang.String batchPath = null;

	private javax.swing.JFrame mainFrame = null;

	/**
	 * Sets up a single-selection chooser for directories only
	 * 
	 */
	private CWBatchChooser() {
		super();
		setDialogTitle("Select Batch Folder ");
		setFileSelectionMode(javax.swing.JFileChooser.DIRECTORIES_ONLY);
		setMultiSelectionEnabled(false);
	}

	/**
	 * This constructor is used to set the file path and directory
	 * 
	 * @param path
	 *            main batch path properties
	 * @param parent
	 *            JFrame
	 */
	public CWBatchChooser(String path, JFrame parent) {
		this();
		batchPath = path;
		mainFrame = parent;
		// path must be non-null, since new File(null) throws a NullPointerException.
		batchLocation = new File(batchPath);
		setCurrentDirectory(batchLocation);
	}

	/**
	 * This function is used to return the batch folder
	 * 
	 */
	public java.lang.String getBatchFolder() {
		String batchFolder = null;

		// Placing the chooser in a dialog owned by mainFrame lets getRoot find a window to use as
		// the parent of the save dialog.
		com.elnetec.dfdm.uisupport.CWDialog batchDialog = new com.elnetec.dfdm.uisupport.CWDialog(
				mainFrame);
		batchDialog.add(this);

		// rescan directory to make sure that dir's added after model is set to
		// directory
		// model are added to the tree view properly
		rescanCurrentDirectory();
		int returnValue = showSaveDialog(SwingUtilities.getRoot(this));

		// showSaveDialog is modal, so the temporary dialog can be disposed as soon as it returns.
		batchDialog.dispose();

		// Returns null on cancel or error.
		if (returnValue == javax.swing.JFileChooser.APPROVE_OPTION) {
			batchFolder = getSelectedFile().toString();
		}
		return batchFolder;
	}
} // class
