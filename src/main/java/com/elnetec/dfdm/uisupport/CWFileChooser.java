/*
 * Extends the Swing file chooser so that each open or save dialog remembers its last directory per
 * file type in a Preferences node, applies type filters chosen by an integer code, and checks the
 * picked file before returning. Two integer settings drive it. OPERATION_MODE picks whether
 * showDialog, showOpenDialog and showSaveDialog install the fixed open list, the fixed save list
 * or only the filters for filterSetting. filterSetting, set through setFileFilter(int), picks
 * which filter is selected and whose preference key stores the directory. Filter setup ends in
 * resetPreferencePath, which moves the chooser to the stored directory, and each approved dialog
 * writes the directory back through saveLastReferencedPath; the open and save dialogs loop until
 * the user cancels or the chosen file passes the existence or overwrite check.
 */
package com.elnetec.dfdm.uisupport;

import com.elnetec.dfdm.uisupport.preferences.PreferencesManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.HeadlessException;
import java.io.File;
import java.util.prefs.Preferences;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

public class CWFileChooser extends JFileChooser {
	private static final long serialVersionUID = -9115301064430746605L;
	/**
	 * Preferences node under which directories are stored; stays null when PreferencesManager
	 * returns no preferences.
	 */
	Preferences prefs = null;
	/**
	 * Directory last loaded or about to be saved; starts as the user's home and is replaced by
	 * setPrefDirectoryFile, updatePrefPath and resetPreferencePath.
	 */
	protected String prefPath = System.getProperty("user.home");
	protected File prefDirFile = new File(prefPath);
	/**
	 * One of the FILETYPE_* filter codes accepted by setFileFilter(int); 0 (FILETYPE_ALL_DEFAULT)
	 * makes the open and save lists select the accept-all filter.
	 */
	int filterSetting = 0;
	/**
	 * Whether showSaveDialog asks before overwriting an existing file; it is set back to true at
	 * the end of every showSaveDialog, so setConfirmReplace(false) lasts for one save dialog only.
	 */
	boolean confirmReplace = true;
	protected String userHome = null;
	/**
	 * Name of the last file selected while in open mode, reported by confirmFileExists when it is
	 * given a null file.
	 */
	String myLastFilename = new String("");
	
	/**
	 * When true, resetPreferencePath leaves the current directory alone, so a directory the
	 * application set is not replaced by a stored one.
	 */
	private boolean m_curDirSetByApplication = false;
	
	/**
	 * Extra panel that createDialog adds below the chooser; null means none.
	 */
	JPanel pnlExt = null;

	/**
	 * Holds FILETYPE_CUSTOM_IS_ALL, FILETYPE_OPERATION_IS_OPEN or FILETYPE_OPERATION_IS_SAVE;
	 * setCustomMode maps any other value to the first, and setChooserOpenFilters and
	 * setChooserSaveFilters set it themselves.
	 */
	int OPERATION_MODE = 0;

	/**
	 * Values for OPERATION_MODE; they share numbers with the filter codes below but live in a
	 * different field.
	 */
	public static final int FILETYPE_CUSTOM_IS_ALL = 0;
	public static final int FILETYPE_OPERATION_IS_OPEN = 1;
	public static final int FILETYPE_OPERATION_IS_SAVE = 2;

	/**
	 * Filter codes for filterSetting; the *_WITHOUT_DIR codes select the filter variants
	 * constructed with a false flag.
	 */
	public static final int FILETYPE_ALL_DEFAULT = 0;
	public static final int FILETYPE_OPEN_ALL_WITHOUT_DIR = 100; // All files filter
	public static final int FILETYPE_OPEN_XML = 1;
	public static final int FILETYPE_OPEN_SQL = 2;
	public static final int FILETYPE_OPEN_ASCII = 3;
	public static final int FILETYPE_OPEN_BINARY = 4;
	public static final int FILETYPE_OPEN_VALIDATOR_DTD = 5;
	public static final int FILETYPE_OPEN_COPYBOOKS = 6;
	public static final int FILETYPE_OPEN_WKP = 7;
	public static final int FILETYPE_OPEN_VALIDATOR_XSD = 8;
    public static final int FILETYPE_OPEN_VALIDATOR_XSD_WITHOUTDIR = 81;
	public static final int FILETYPE_OPEN_EXCEL = 9;
	public static final int FILETYPE_OPEN_ACCESS = 10;
	public static final int FILETYPE_OPEN_LOG = 21;
	public static final int FILETYPE_OPEN_ZIP = 22;
	public static final int FILETYPE_OPEN_DELIMITED = 23;
	public static final int FILETYPE_OPEN_DELIMITED_WITHOUT_DIR = 231;
	public static final int FILETYPE_OPEN_FLATFILE = 24;
	public static final int FILETYPE_OPEN_FLATFILE_WITHOUT_DIR = 241;
	public static final int FILETYPE_OPEN_TEXTFILE = 30;
	public static final int FILETYPE_OPEN_HTML = 31;
	public static final int FILETYPE_OPEN_TXT_PROPS = 32;
	
	/**
	 * Filter instances for opening; each is created once per chooser and reused by every dialog
	 * and by getCurrentChooserFilter.
	 */
	CWFileFilter OpenFilterAllFilesWithOutDirectory = new CWFileFilter("*","All Files",false,null);
	CWFileFilter OpenFilterXml = new CWFileFilter("xml", "XML files", "xml");
	CWFileFilter OpenFilterSql = new CWFileFilter("sql", "sql files", "sql");
	CWFileFilter OpenFilterTxt = new CWFileFilter(new String[] {
			"txt", "asc" }, "ASCII Delimited files", "asc");
	CWFileFilter OpenFilterBin = new CWFileFilter("bin", "ASCII Unformatted",
			"asc");
	CWFileFilter OpenFilterValDtd = new CWFileFilter(new String[] {
			"xml", "dtd" }, "XML file types", "xml");
	CWFileFilter OpenFilterValXsd = new CWFileFilter(new String[] {
			"xml", "xsd" }, "XML file types", "xml");
	CWFileFilter OpenFilterValXsdWithOutDirectory = new CWFileFilter(new String[] {
			"xml", "xsd" }, "XML file types", false, "xml");
	CWFileFilter OpenFilterBat = new CWFileFilter("bat", "batch command", "bat");
	CWFileFilter OpenFilterCpy = new CWFileFilter(new String[] {
			"cpy", "cbl", "cob" }, "copybook types", "cpy");
	CWFileFilter OpenFilterWkp = new CWFileFilter("workplace",
			"Express Workplace Directory", "wkp");
	CWFileFilter OpenFilterExcel = new CWFileFilter(new String[] { "xls", "xlsx"}, "MS Excel Files", "xls");
	CWFileFilter OpenFilterAccess = new CWFileFilter(new String[] { "mdb", "accdb"}, "MS Access Databases", "mdb");
	CWFileFilter OpenFilterDelimited = new CWFileFilter(new String[] { "txt", "asc", "csv", "dat" }, "Delimited files", "txt");
	CWFileFilter OpenFilterDelimitedWithOutDirectory = new CWFileFilter(new String[] { "txt", "asc", "csv", "dat" }, "Delimited files",false,"txt");	
	CWFileFilter OpenFilterFlatFile = new CWFileFilter(new String[] { "txt", "dat", "asc" }, "Flat files", "txt");
	CWFileFilter OpenFilterFlatFileWithoutDir = new CWFileFilter(new String[] { "txt", "dat", "asc" }, "Flat files",false,"txt");
	CWFileFilter OpenFilterLog = new CWFileFilter("log", "log files", "log");
	CWFileFilter OpenFilterZip = new CWFileFilter("zip", "zip files", "zip");
	CWFileFilter OpenFilterHTML = new CWFileFilter("html", "htm");
	CWFileFilter OpenFilterTxtProps = new CWFileFilter(new String[] { "txt", "properties" }, "Property Files", "txt");

	/**
	 * Save values run from 11; setChooserSaveFilters selects the matching save filter for each.
	 */
	public static final int FILETYPE_SAVE_XML = 11;
	public static final int FILETYPE_SAVE_SQL = 12;
	public static final int FILETYPE_SAVE_ASCII = 13;
	public static final int FILETYPE_SAVE_BINARY = 14;
	public static final int FILETYPE_SAVE_TXT = 15;
	public static final int FILETYPE_SAVE_DTD = 16;
	public static final int FILETYPE_SAVE_XSD = 17;
	public static final int FILETYPE_SAVE_BAT = 18;
	public static final int FILETYPE_SAVE_LOG = 19;
	public static final int FILETYPE_SAVE_WKP = 20;
	public static final int FILETYPE_SAVE_DELIMITED = 25;
	public static final int FILETYPE_SAVE_FLATFILE = 26;

	/**
	 * Filters for saving; showSaveDialog appends the extension of whichever one is selected to a
	 * name typed without one.
	 */
	CWFileFilter SaveFilterXml = new CWFileFilter("xml", "XML files", "xml");
	CWFileFilter SaveFilterSql = new CWFileFilter("sql", "sql files", "sql");
	CWFileFilter SaveFilterTxt = new CWFileFilter("txt",
			"text delimited files", "asc");
	CWFileFilter SaveFilterAsc = new CWFileFilter("asc",
			"ASCII delimited files", "asc");
	CWFileFilter SaveFilterBin = new CWFileFilter("bin",
			"ASCII unformatted files", "asc");
	CWFileFilter SaveFilterDtd = new CWFileFilter("dtd",
			"XML data tag definition files", "xml");
	CWFileFilter SaveFilterXsd = new CWFileFilter("xsd",
			"XML schema definition files", "xml");
	CWFileFilter SaveFilterBat = new CWFileFilter("bat", "batch command files",
			"bat");
	CWFileFilter SaveFilterLog = new CWFileFilter("log", "log files", "log");
	CWFileFilter SaveFilterWkp = new CWFileFilter("workplace",
			"Express Workplace Directory", "wkp");
	CWFileFilter SaveFilterDel = new CWFileFilter("txt",
			"Delimited files", "txt");
	CWFileFilter SaveFilterFlt = new CWFileFilter("txt",
			"Flat files", "txt");
	
	public CWFileChooser() {
		super();
		init();
	}

	/**
	 * init forces FILES_ONLY, so the requested mode is applied after it to take effect.
	 */
	public CWFileChooser(int fileSelectionMode) {
		super();
		init();
		super.setFileSelectionMode(fileSelectionMode);
	}

	/**
	 * Sets the defaults every dialog starts from, then loads the stored directory and moves there;
	 * setPrefDirectoryFile must run before setCurrentDirectory so prefDirFile holds the stored
	 * path rather than the field's initial home directory.
	 */
	void init() {
		super.setApproveButtonMnemonic('S');
		super.setDialogTitle("Open File ");
		super.setFileSelectionMode(JFileChooser.FILES_ONLY);
		super.setMultiSelectionEnabled(false);
		super.setAcceptAllFileFilterUsed(true);

		setPrefDirectoryFile();
		super.setCurrentDirectory(prefDirFile);
		this.rescanCurrentDirectory();
	}

	/**
	 * Reads the unsuffixed "lastreferencedpath" key, falling back to the user's home. On first
	 * call prefs becomes the "settings" child of PreferencesManager's node; if prefs is already
	 * set, it moves one further "settings" level down. With no preferences, prefPath and
	 * prefDirFile keep their home-directory values.
	 */
	protected void setPrefDirectoryFile() {

		userHome = System.getProperty("user.home");

		if (prefs == null) {
			Preferences pmgr = PreferencesManager.getPreferences();
			if (pmgr != null)
				prefs = PreferencesManager.getPreferences().node("settings");
		} else {
			prefs = prefs.node("settings");
		}

		if (prefs != null) {
			prefPath = prefs.get("lastreferencedpath", userHome);
			prefDirFile = new File(prefPath);
		}

	}

	/**
	 * JFileChooser.createDialog lays the chooser out in a BorderLayout content pane, so the
	 * extension panel goes in the south region below it; the panel is read when the dialog is
	 * built, which is why showOpenDialog(Component, JPanel) swaps it in before showing.
	 */
	@Override
	protected JDialog createDialog(Component parent) throws HeadlessException {
		JDialog dialog = super.createDialog(parent);
		if (pnlExt != null)
			dialog.getContentPane().add(pnlExt, BorderLayout.SOUTH);
		return dialog;
	}

	/**
	 * Shows the open dialog with a one-off extension panel; the finally block puts the previous
	 * panel back even when the dialog throws, so later dialogs are unaffected.
	 */
	public int showOpenDialog(Component c, JPanel myPanel)
			throws HeadlessException {
		JPanel oldExt = pnlExt;
		pnlExt = myPanel;
		try {
			return this.showOpenDialog(c);
		} finally {
			pnlExt = oldExt;
		}
	}

	/**
	 * JFileChooser.showOpenDialog and showSaveDialog call showDialog with a null button title, so
	 * this method also runs inside those two; with a null title the mnemonic becomes a space,
	 * replacing the 'O' or 'S' the caller set.
	 */
	@Override
	public int showDialog(Component c, String btnTitle)
			throws HeadlessException {
		char shortCut = ' ';
		// A non-null title must be non-empty, since its first character supplies the mnemonic.
		if (btnTitle != null) {
			shortCut = btnTitle.charAt(0);
		}

		super.setApproveButtonMnemonic(shortCut);

		// Filters are rebuilt before each show; in custom mode only the filterSetting filters are
		// added and setOpeningFileName keeps or clears the previous name.
		if (OPERATION_MODE == FILETYPE_OPERATION_IS_OPEN)
			setChooserOpenFilters();
		else if (OPERATION_MODE == FILETYPE_OPERATION_IS_SAVE)
			setChooserSaveFilters();
		else {
			setChooserCustomFilters();
			setOpeningFileName();
		}

		int retVal = super.showDialog(c, btnTitle);
		// The directory is stored only on approval; cancelling leaves the preference unchanged.
		if (retVal == JFileChooser.APPROVE_OPTION) {
			saveLastReferencedPath();
		}
		// Reset after every dialog so the next one starts from the open title unless the caller
		// changes it.
		super.setDialogTitle("Open File ");

		return retVal;
	}

	/**
	 * Only the three operation values are kept; for example 5 becomes FILETYPE_CUSTOM_IS_ALL.
	 */
	public void setCustomMode(int i) {
		switch (i) {
		case FILETYPE_CUSTOM_IS_ALL:
		case FILETYPE_OPERATION_IS_OPEN:
		case FILETYPE_OPERATION_IS_SAVE:
			OPERATION_MODE = i;
			break;
		default:
			OPERATION_MODE = FILETYPE_CUSTOM_IS_ALL;
			break;
		}
	}

	public void setConfirmReplace(boolean bool) {
		confirmReplace = bool; // allows user to override any default setting
	}

	@Override
	public int showSaveDialog(Component c) throws HeadlessException {
		// Keeps the dialog coming back while the overwrite prompt is cancelled.
		boolean isAsk = true;

		super.setApproveButtonMnemonic('S');

		if (OPERATION_MODE == FILETYPE_OPERATION_IS_SAVE)
			setChooserSaveFilters();
		else
			setChooserCustomFilters();

		int retVal = JFileChooser.APPROVE_OPTION;
		// The default save title applies only when the current title is empty; init and each
		// dialog return leave it as "Open File ", so a caller wanting a save title sets it before
		// calling.
		if (super.getDialogTitle().isEmpty())
			super.setDialogTitle("Save File As XML");
		while (isAsk) {
			// Runs through showDialog above, which rebuilds the filters and stores the directory
			// on approval.
			retVal = super.showSaveDialog(c);
			if (retVal == JFileChooser.APPROVE_OPTION) {
				File selectedFile = super.getSelectedFile();
				this.saveLastReferencedPath();
				String fileName = selectedFile.getAbsolutePath();
				// For "report" the index is -1 and for ".profile" it is 0, so both get the
				// selected filter's extension appended; "report.xml" gives 6 and is kept. With the
				// accept-all filter nothing is appended.
				int i = selectedFile.getName().lastIndexOf(".");
				// i < 1 means no dot after the first character of the file name; dots in directory
				// names do not count.
				if (i < 1) {
					FileFilter ff = super.getFileFilter();
					if (ff instanceof CWFileFilter)
					{
						CWFileFilter cwff = (CWFileFilter) ff;
						fileName = fileName + cwff.getExtension();
					}
				}
				// The possibly extended name becomes the selection so getSelectedFile returns the
				// same file the overwrite check sees.
				selectedFile = new File(fileName);
				this.setSelectedFile(selectedFile);

				if (confirmReplace) {
					// confirmReplacement returns true only when the file exists and the user
					// cancels, which shows the dialog again; any other answer ends the loop with
					// APPROVE_OPTION.
					isAsk = confirmReplacement(selectedFile, retVal);
				} else {
					break;
				}
			} else {
				isAsk = false;
			}
		}
		confirmReplace = true;
		super.setDialogTitle("Open File ");
		return retVal;
	}

	/**
	 * Returns whether the save dialog should be shown again. A null or missing file needs no
	 * prompt and gives false; an existing file raises an OK/Cancel question with its name as
	 * parameter, and only CANCEL_OPTION gives true, while YES/OK (both 0 in JOptionPane) or any
	 * other answer gives false.
	 */
	public boolean confirmReplacement(File infile, int ret) {
		if (infile == null || infile.exists() == false) {
			ret = JFileChooser.APPROVE_OPTION;
			return false;
		}

		int errCode = 120039;
		Object[] parms = { infile.getName() };

		int yn = CWOptionPane.showOptionDialog(SwingUtilities.getRoot(this), errCode, parms, JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, null, null, UISupportException.getResourceBundle());
		if (yn == JOptionPane.YES_OPTION || yn == JOptionPane.OK_OPTION) {
			ret = JFileChooser.APPROVE_OPTION;
			return false;
		} else if (yn == JOptionPane.CANCEL_OPTION) {
			ret = JFileChooser.CANCEL_OPTION;
			return true;
		}
		ret = JFileChooser.APPROVE_OPTION;
		return false;
	}

	/**
	 * Returns true for an existing file; otherwise warns with the file's name, or with
	 * myLastFilename when the file is null, and returns false so showOpenDialog shows the dialog
	 * again.
	 */
	public boolean confirmFileExists(File infile) {

		if (infile != null && infile.exists() == true) {
			return true;
		}
		int errCode = 71101;
		String p = myLastFilename;
		if (infile != null)
			p = infile.getName();
		Object[] parms = { p };

		CWOptionPane.showMessageDialog(SwingUtilities.getRoot(this), errCode, parms, 
				JOptionPane.WARNING_MESSAGE, UISupportException.getResourceBundle());
		return false;
	}

	@Override
	public int showOpenDialog(Component c) throws HeadlessException {
		int retVal = JFileChooser.APPROVE_OPTION;
		boolean retry = true;

		super.setApproveButtonMnemonic('O');
		if (OPERATION_MODE == FILETYPE_OPERATION_IS_OPEN)
			setChooserOpenFilters();
		else
			setChooserCustomFilters();
		// Keeps the previous file name, or clears it, before the dialog opens.
		setOpeningFileName();
		super.setDialogTitle("Open File");
		while (retry) {
			retVal = super.showOpenDialog(c);
			if (retVal == JFileChooser.CANCEL_OPTION) {
				retry = false;
			} else if (retVal == JFileChooser.APPROVE_OPTION) {
				int i = 0;
				int numberOfFiles = 0;
				int numberOfFails = 0;
				// getSelectedFiles gives an empty array when nothing was multi-selected, as with
				// the single selection init sets; then the loop below runs once on
				// getSelectedFile.
				File[] selectedMultiple = super.getSelectedFiles();
				File selectedFile = super.getSelectedFile();
				
				// numberOfFiles becomes the last index: three files give 2, and the loop visits
				// indexes 0 to 2.
				if (selectedMultiple !=null) {
					numberOfFiles = selectedMultiple.length;
					if (numberOfFiles < 1) {
						numberOfFiles = 0;
						selectedMultiple = null;
					} else {
						numberOfFiles -= 1;
					}
				} 

				for (; i <= numberOfFiles; i++) {
					if (selectedMultiple != null) {
						selectedFile = selectedMultiple[i];
					}
					// Approving a directory moves into it without ending the loop, so the dialog
					// reopens there; retry keeps its current value.
					if ( selectedFile != null && selectedFile.isDirectory()) {
						super.setCurrentDirectory(selectedFile);
					} else if (confirmFileExists(selectedFile)) {
						this.saveLastReferencedPath();
						retry = false;
					} else {
						retry = true;
						// Setting i to the last index ends the loop after this failure, so files
						// after the first missing one are not checked.
						i = numberOfFiles;
						numberOfFails++;
					}
				}
				// One missing file forces another round even if earlier files passed and cleared
				// retry.
				if (numberOfFails > 0) {
					retry = true;
				}
			}
		}
		return retVal;
	}
	
	/**
	 * Builds a File in the current directory for a typed name, adding the extension of the filter
	 * for fcQualifier. With extension E, a name already ending in E in any letter case is kept,
	 * otherwise E is appended as is. The cast needs the current filter to be a CWFileFilter; for
	 * code 0 or an unknown code no filter is selected here, so the one already in place is used.
	 * userFileName must not be null.
	 */
	public File getFileForName(int fcQualifier, String userFileName)
	{
		this.setFileFilter(fcQualifier);
		// Also runs resetPreferencePath, so the directory used below can change to the one stored
		// for this filter.
		setChooserCustomFilters();
		String qualifier = ((CWFileFilter) super.getFileFilter()).getExtension();
		String qual = qualifier.toUpperCase();
		String fname = userFileName.toUpperCase();
		if (!fname.endsWith(qual))
		{
			userFileName += qualifier;
		}
		userFileName = getCurrentDirectory().getAbsolutePath() + System.getProperty("file.separator") + userFileName;
		return new File(userFileName);
	}

	/**
	 * Sets the name the dialog starts with. With a CWFileFilter selected, the current file's bare
	 * name is kept, or an empty name is used when there is no file, it is a directory or its name
	 * is empty; with any other filter, such as accept-all, the name becomes "*.*". Only the name
	 * survives, so /data/in/a.xml becomes a relative a.xml.
	 */
	public void setOpeningFileName() {
		String starQual = "*.*";
		FileFilter ff = super.getFileFilter();
		if (ff instanceof CWFileFilter)
		{
			boolean useStarName = false;
			File sF = super.getSelectedFile();
			if (sF == null)
				useStarName = true;
			else if (sF.isDirectory())
				useStarName = true;
			else if (sF.getName().length() == 0)
				useStarName = true;
			if (useStarName)
				starQual = "";
			else
				starQual = getSelectedFile().getName();
		}
		File starFile = new File(starQual);
		this.setSelectedFile(starFile);
	}

	/**
	 * Stores the directory under "lastreferencedpath" plus the key of the filter filterSetting
	 * maps to, not the filter shown in the dialog; with setting 0 that is OpenFilterTxt's key.
	 * resetPreferencePath reads with the shown filter's key, so the two meet only when they are
	 * the same filter.
	 */
	public void saveLastReferencedPath() {
		String extKey = new String("lastreferencedpath");
		prefs.get(extKey, prefPath);
		CWFileFilter cwff = this.getCurrentChooserFilter();
		extKey = extKey + cwff.getPrefsKey();
		// Must run before put so the stored value is this selection's directory, not the previous
		// one.
		updatePrefPath();
		prefs.put(extKey, prefPath);
	}

	/**
	 * Prefers the selected file's parent: /home/u/a.xml gives /home/u. A selected file without a
	 * parent is stored whole; with no selection the current directory is used.
	 */
	protected void updatePrefPath() {
		File pathF = this.getCurrentDirectory();
		if (this.getSelectedFile() != null) {
			pathF = this.getSelectedFile();
			if (pathF.getParent() == null) {
				prefPath = pathF.getAbsolutePath();
			} else {
				prefPath = pathF.getParent();
			}
		} else {
			prefPath = pathF.getAbsolutePath();
		}
	}

	/**
	 * Loads the directory stored for the selected filter, defaulting to the user's home, and moves
	 * the chooser there. Nothing changes when the application fixed the directory or the selected
	 * filter is not a CWFileFilter.
	 */
	public void resetPreferencePath() {
		
		if (this.isCurDirSetByApplication())
		{
			return;
		}
		FileFilter ff = super.getFileFilter();
		String extKey = "lastreferencedpath";
		if (ff instanceof CWFileFilter)
		{
			CWFileFilter cwff = (CWFileFilter) ff;
			extKey = extKey + cwff.getPrefsKey();
			prefPath = prefs.get(extKey, userHome);
			prefDirFile = new File(prefPath);
			this.setCurrentDirectory(prefDirFile);
			super.rescanCurrentDirectory();
		}
	}

	private void setChooserOpenFilters() {
		// The list is rebuilt on every call, so filters left by another mode are replaced.
		OPERATION_MODE = FILETYPE_OPERATION_IS_OPEN;
		// resetChoosableFileFilters leaves only the accept-all filter, since init enabled it.
		super.resetChoosableFileFilters();
		this.addChoosableFileFilter(OpenFilterXml);
		this.addChoosableFileFilter(OpenFilterSql);
		this.addChoosableFileFilter(OpenFilterTxt);
		this.addChoosableFileFilter(OpenFilterBin);
		this.addChoosableFileFilter(OpenFilterValDtd);
		this.addChoosableFileFilter(OpenFilterCpy);
		this.addChoosableFileFilter(OpenFilterValXsd);
		this.addChoosableFileFilter(OpenFilterDelimited);
		this.addChoosableFileFilter(OpenFilterDelimitedWithOutDirectory);
		this.addChoosableFileFilter(OpenFilterFlatFile);

		// FILETYPE_ALL_DEFAULT selects the accept-all filter; any other setting selects its own
		// filter.
		super.setFileFilter(filterSetting == FILETYPE_ALL_DEFAULT ? getAcceptAllFileFilter() : getCurrentChooserFilter());
		// Runs after the filter is chosen, because the stored directory is looked up by the
		// selected filter's key.
		resetPreferencePath();

	}

	private void setChooserSaveFilters() {
		// Captured first and restored at the end, since the filter and directory changes below can
		// alter the selection.
		File currentFile = super.getSelectedFile();

		OPERATION_MODE = FILETYPE_OPERATION_IS_SAVE;
		super.resetChoosableFileFilters();
		this.addChoosableFileFilter(SaveFilterXml);
		this.addChoosableFileFilter(SaveFilterSql);
		this.addChoosableFileFilter(SaveFilterAsc);
		this.addChoosableFileFilter(SaveFilterBin);
		this.addChoosableFileFilter(SaveFilterTxt);
		this.addChoosableFileFilter(SaveFilterDtd);
		this.addChoosableFileFilter(SaveFilterXsd);
		this.addChoosableFileFilter(SaveFilterBat);
		this.addChoosableFileFilter(SaveFilterLog);
		this.addChoosableFileFilter(SaveFilterDel);
		this.addChoosableFileFilter(SaveFilterFlt);
		// FILETYPE_ALL_DEFAULT selects the accept-all filter; any other setting selects its own
		// filter.
		super.setFileFilter(filterSetting == FILETYPE_ALL_DEFAULT ? getAcceptAllFileFilter() : getCurrentChooserFilter());
		resetPreferencePath();
		this.setSelectedFile(currentFile);
	}

	/**
	 * Adds only the filters for filterSetting and selects one of them, without removing filters
	 * already listed, so filters from earlier settings stay choosable. For example
	 * FILETYPE_OPEN_ASCII adds the ASCII delimited and unformatted filters and selects the
	 * delimited one.
	 */
	public void setChooserCustomFilters() {
		File currentFile = super.getSelectedFile();

		switch (filterSetting) {
		case FILETYPE_OPEN_XML:
			this.addChoosableFileFilter(OpenFilterXml);
			super.setFileFilter(OpenFilterXml);
			break;
		case FILETYPE_OPEN_SQL:
			this.addChoosableFileFilter(OpenFilterSql);
			super.setFileFilter(OpenFilterSql);
			break;
		case FILETYPE_OPEN_ASCII:
			this.addChoosableFileFilter(OpenFilterTxt);
			this.addChoosableFileFilter(OpenFilterBin);
			super.setFileFilter(OpenFilterTxt);
			break;
		case FILETYPE_OPEN_BINARY:
			this.addChoosableFileFilter(OpenFilterBin);
			super.setFileFilter(OpenFilterBin);
			break;
		case FILETYPE_OPEN_VALIDATOR_DTD:
			this.addChoosableFileFilter(OpenFilterValDtd);
			super.setFileFilter(OpenFilterValDtd);
			break;
		case FILETYPE_OPEN_COPYBOOKS:
			this.addChoosableFileFilter(OpenFilterCpy);
			super.setFileFilter(OpenFilterCpy);
			break;
		case FILETYPE_OPEN_WKP:
			this.addChoosableFileFilter(OpenFilterWkp);
			super.setFileFilter(OpenFilterWkp);
			break;
		case FILETYPE_OPEN_VALIDATOR_XSD:
			this.addChoosableFileFilter(OpenFilterValXsd);
			super.setFileFilter(OpenFilterValXsd);
			break;
		case FILETYPE_OPEN_VALIDATOR_XSD_WITHOUTDIR:
			this.addChoosableFileFilter(OpenFilterAllFilesWithOutDirectory);
			this.addChoosableFileFilter(OpenFilterValXsdWithOutDirectory);
			super.setFileFilter(OpenFilterValXsdWithOutDirectory);
			break;
		case FILETYPE_OPEN_EXCEL:
			this.addChoosableFileFilter(OpenFilterExcel);
			super.setFileFilter(OpenFilterExcel);
			break;
		case FILETYPE_OPEN_ACCESS:
			this.addChoosableFileFilter(OpenFilterAccess);
			super.setFileFilter(OpenFilterAccess);
			break;
		case FILETYPE_SAVE_XML:
			this.addChoosableFileFilter(SaveFilterXml);
			super.setFileFilter(SaveFilterXml);
			break;
		case FILETYPE_SAVE_SQL:
			this.addChoosableFileFilter(SaveFilterSql);
			super.setFileFilter(SaveFilterSql);
			break;
		case FILETYPE_SAVE_ASCII:
			this.addChoosableFileFilter(SaveFilterTxt);
			this.addChoosableFileFilter(SaveFilterAsc);
			this.addChoosableFileFilter(SaveFilterBin);
			super.setFileFilter(SaveFilterTxt);
			break;
		case FILETYPE_SAVE_BINARY:
			this.addChoosableFileFilter(SaveFilterBin);
			super.setFileFilter(SaveFilterBin);
			break;
		case FILETYPE_SAVE_TXT:
			this.addChoosableFileFilter(SaveFilterTxt);
			super.setFileFilter(SaveFilterTxt);
			break;
		case FILETYPE_SAVE_DTD:
			this.addChoosableFileFilter(SaveFilterDtd);
			super.setFileFilter(SaveFilterDtd);
			break;
		case FILETYPE_SAVE_XSD:
			this.addChoosableFileFilter(SaveFilterXsd);
			super.setFileFilter(SaveFilterXsd);
			break;
		case FILETYPE_SAVE_BAT:
			this.addChoosableFileFilter(SaveFilterBat);
			super.setFileFilter(SaveFilterBat);
			break;
		case FILETYPE_SAVE_LOG:
			this.addChoosableFileFilter(SaveFilterLog);
			super.setFileFilter(SaveFilterLog);
			break;
		case FILETYPE_SAVE_WKP:
			this.addChoosableFileFilter(SaveFilterWkp);
			super.setFileFilter(SaveFilterWkp);
			break;
		case FILETYPE_OPEN_LOG:
			this.addChoosableFileFilter(OpenFilterLog);
			super.setFileFilter(OpenFilterLog);
			break;
		case FILETYPE_OPEN_ZIP:
			this.addChoosableFileFilter(OpenFilterZip);
			super.setFileFilter(OpenFilterZip);
			break;
		case FILETYPE_OPEN_DELIMITED:
			this.addChoosableFileFilter(OpenFilterTxt);
			this.addChoosableFileFilter(OpenFilterBin);
			this.addChoosableFileFilter(OpenFilterDelimited);
			super.setFileFilter(OpenFilterDelimited);
			break;
		case FILETYPE_OPEN_DELIMITED_WITHOUT_DIR:
			this.addChoosableFileFilter(OpenFilterAllFilesWithOutDirectory);
			this.addChoosableFileFilter(OpenFilterTxt);			
			this.addChoosableFileFilter(OpenFilterDelimitedWithOutDirectory);
			super.setFileFilter(OpenFilterDelimitedWithOutDirectory);
			break;
		case FILETYPE_OPEN_FLATFILE:
			this.addChoosableFileFilter(OpenFilterTxt);
			this.addChoosableFileFilter(OpenFilterBin);
			this.addChoosableFileFilter(OpenFilterFlatFile);
			super.setFileFilter(OpenFilterFlatFile);
			break;
		case FILETYPE_SAVE_DELIMITED:
			this.addChoosableFileFilter(SaveFilterTxt);
			this.addChoosableFileFilter(SaveFilterAsc);
			this.addChoosableFileFilter(SaveFilterBin);
			this.addChoosableFileFilter(SaveFilterDel);
			super.setFileFilter(SaveFilterDel);
			break;
		case FILETYPE_SAVE_FLATFILE:
			this.addChoosableFileFilter(SaveFilterTxt);
			this.addChoosableFileFilter(SaveFilterAsc);
			this.addChoosableFileFilter(SaveFilterBin);
			this.addChoosableFileFilter(SaveFilterFlt);
			super.setFileFilter(SaveFilterFlt);
			break;
		case FILETYPE_OPEN_FLATFILE_WITHOUT_DIR:
			this.addChoosableFileFilter(OpenFilterAllFilesWithOutDirectory);			
			this.addChoosableFileFilter(OpenFilterFlatFileWithoutDir);
			super.setFileFilter(OpenFilterFlatFileWithoutDir);
			break;			
		case FILETYPE_OPEN_TEXTFILE:
			this.addChoosableFileFilter(OpenFilterFlatFile);
			super.setFileFilter(OpenFilterFlatFile);
			break;
		case FILETYPE_OPEN_HTML:
			this.addChoosableFileFilter(OpenFilterHTML);
			super.setFileFilter(OpenFilterHTML);
			break;
		case FILETYPE_OPEN_TXT_PROPS:
			this.addChoosableFileFilter(OpenFilterTxtProps);
			super.setFileFilter(OpenFilterTxtProps);
			break;
		case FILETYPE_OPEN_ALL_WITHOUT_DIR:
			this.addChoosableFileFilter(OpenFilterAllFilesWithOutDirectory);
			super.setFileFilter(OpenFilterAllFilesWithOutDirectory);
			break;
		// FILETYPE_ALL_DEFAULT and unmatched codes land here and leave the list and selection as
		// they are.
		default:

		}
		// The directory follows the filter just selected; the earlier selection is then put back.
		resetPreferencePath();
		this.setSelectedFile(currentFile);
	}

	public void setCurDirSetByApplication(boolean tf)
	{
		this.m_curDirSetByApplication = tf;
	}
	public boolean isCurDirSetByApplication()
	{
		return this.m_curDirSetByApplication;
	}
	/**
	 * Maps filterSetting to its filter instance; FILETYPE_ALL_DEFAULT and unknown values give
	 * OpenFilterTxt, FILETYPE_OPEN_TEXTFILE shares OpenFilterFlatFile, and FILETYPE_SAVE_ASCII and
	 * FILETYPE_SAVE_TXT share SaveFilterTxt. Used both to pick the selected filter and to build
	 * the key in saveLastReferencedPath.
	 */
	protected CWFileFilter getCurrentChooserFilter() {
		switch (filterSetting) {
		case FILETYPE_OPEN_XML:
			return OpenFilterXml;
		case FILETYPE_OPEN_SQL:
			return OpenFilterSql;
		case FILETYPE_OPEN_ASCII:
			return OpenFilterTxt;
		case FILETYPE_OPEN_BINARY:
			return OpenFilterBin;
		case FILETYPE_OPEN_VALIDATOR_DTD:
			return OpenFilterValDtd;
		case FILETYPE_OPEN_COPYBOOKS:
			return OpenFilterCpy;
		case FILETYPE_OPEN_WKP:
			return OpenFilterWkp;
		case FILETYPE_OPEN_VALIDATOR_XSD:
			return OpenFilterValXsd;
		case FILETYPE_OPEN_EXCEL:
			return OpenFilterExcel;
		case FILETYPE_OPEN_ACCESS:
			return OpenFilterAccess;
		case FILETYPE_SAVE_XML:
			return SaveFilterXml;
		case FILETYPE_SAVE_SQL:
			return SaveFilterSql;
		case FILETYPE_SAVE_ASCII:
			return SaveFilterTxt;
		case FILETYPE_SAVE_BINARY:
			return SaveFilterBin;
		case FILETYPE_SAVE_TXT:
			return SaveFilterTxt;
		case FILETYPE_SAVE_DTD:
			return SaveFilterDtd;
		case FILETYPE_SAVE_XSD:
			return SaveFilterXsd;
		case FILETYPE_SAVE_BAT:
			return SaveFilterBat;
		case FILETYPE_SAVE_LOG:
			return SaveFilterLog;
		case FILETYPE_SAVE_WKP:
			return SaveFilterWkp;
		case FILETYPE_OPEN_LOG:
			return OpenFilterLog;
		case FILETYPE_OPEN_ZIP:
			return OpenFilterZip;
		case FILETYPE_OPEN_DELIMITED:
			return OpenFilterDelimited;
		case FILETYPE_OPEN_FLATFILE:
			return OpenFilterFlatFile;
		case FILETYPE_SAVE_DELIMITED:
			return SaveFilterDel;
		case FILETYPE_SAVE_FLATFILE:
			return SaveFilterFlt;
		case FILETYPE_OPEN_TEXTFILE:
			return OpenFilterFlatFile;
		case FILETYPE_OPEN_HTML:
			return OpenFilterHTML;
		case FILETYPE_OPEN_TXT_PROPS:
			return OpenFilterTxtProps;
		case FILETYPE_ALL_DEFAULT:
			return OpenFilterTxt;
		case FILETYPE_OPEN_ALL_WITHOUT_DIR:
		   return OpenFilterAllFilesWithOutDirectory;
		case FILETYPE_OPEN_VALIDATOR_XSD_WITHOUTDIR:
		   return OpenFilterValXsdWithOutDirectory;
		case FILETYPE_OPEN_DELIMITED_WITHOUT_DIR:
		   return OpenFilterDelimitedWithOutDirectory;
		case FILETYPE_OPEN_FLATFILE_WITHOUT_DIR:
		   return OpenFilterFlatFileWithoutDir;		   
		default:
			return OpenFilterTxt;
		}

	}

	/**
	 * Selects one of the FILETYPE_* filter settings. Unknown values fall back
	 * to FILETYPE_ALL_DEFAULT.
	 * 
	 * @param newFilter
	 *            the FILETYPE_* constant to use
	 */
	public void setFileFilter(int newFilter) {

		// Only the code is stored; it takes effect when the next dialog or filter-setup call
		// builds the filter list.
		switch (newFilter) {
		case FILETYPE_ALL_DEFAULT:
		case FILETYPE_OPEN_ALL_WITHOUT_DIR:
		case FILETYPE_OPEN_XML:
		case FILETYPE_OPEN_SQL:
		case FILETYPE_OPEN_ASCII:
		case FILETYPE_OPEN_BINARY:
		case FILETYPE_OPEN_VALIDATOR_DTD:
		case FILETYPE_OPEN_COPYBOOKS:
		case FILETYPE_OPEN_WKP:
		case FILETYPE_OPEN_VALIDATOR_XSD:
		case FILETYPE_OPEN_VALIDATOR_XSD_WITHOUTDIR:		
		case FILETYPE_OPEN_EXCEL:
		case FILETYPE_OPEN_ACCESS:
		case FILETYPE_SAVE_XML:
		case FILETYPE_SAVE_SQL:
		case FILETYPE_SAVE_ASCII:
		case FILETYPE_SAVE_BINARY:
		case FILETYPE_SAVE_TXT:
		case FILETYPE_SAVE_DTD:
		case FILETYPE_SAVE_XSD:
		case FILETYPE_SAVE_BAT:
		case FILETYPE_SAVE_LOG:
		case FILETYPE_SAVE_WKP:
		case FILETYPE_OPEN_LOG:
		case FILETYPE_OPEN_ZIP:
		case FILETYPE_OPEN_DELIMITED:
		case FILETYPE_OPEN_DELIMITED_WITHOUT_DIR:		
		case FILETYPE_OPEN_FLATFILE:
		case FILETYPE_OPEN_FLATFILE_WITHOUT_DIR:		
		case FILETYPE_SAVE_DELIMITED:
		case FILETYPE_SAVE_FLATFILE:
		case FILETYPE_OPEN_TEXTFILE:
		case FILETYPE_OPEN_HTML:
		case FILETYPE_OPEN_TXT_PROPS:
			filterSetting = newFilter;
			break;
		default:
			filterSetting = FILETYPE_ALL_DEFAULT;
		}
	}

	/**
	 * In open mode the name of every non-null selection, including those the chooser makes itself,
	 * is kept for confirmFileExists; in other modes it is not updated.
	 */
	@Override
	public void setSelectedFile(File f) {

		if (OPERATION_MODE == FILETYPE_OPERATION_IS_OPEN && f != null)
			myLastFilename = f.getName();
		super.setSelectedFile(f);
	}

	/**
	 * Unlike showOpenDialog(Component, JPanel), the panel stays for every later dialog until
	 * replaced or set to null.
	 */
	public void setPanelExtension(JPanel pnl) {
		pnlExt = pnl;
	}

	public JPanel getPanelExtension() {
		return pnlExt;
	}

}
