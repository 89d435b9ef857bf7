/*
 * Builds a Swing panel for editing per-application logging settings. A tree table lists each
 * BaseLoggingProperties object from ConfigurableHelper with its On/Off state and level, and a
 * lower panel holds On/Off radio buttons, a five-step level slider with a description, and a log
 * file field with a Browse button. Selecting or clicking a row loads that object into the lower
 * panel and makes it the current entry; the lower-panel handlers then write edits into that entry
 * and into the selected row's cells, and enable the finish button when a navigation control is
 * set. Dirty checks, saving and resets walk the tree from its root. The constructor must build the
 * layout before the tree table, because loading an entry reads the scroll pane and text field the
 * layout creates.
 */
package com.elnetec.dfdm.loggingmanager;

import com.elnetec.dfdm.configurable.BaseLoggingProperties;
import com.elnetec.dfdm.configurable.ConfigurableHelper;
import com.elnetec.dfdm.configurable.EngineThreadLoggingProperties;
import com.elnetec.dfdm.uisupport.CWFileChooser;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.GIFConstants;
import com.elnetec.dfdm.uisupport.UISupportRuntimeException;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.preferences.PreferencesManager;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableModel;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableNode;
import com.elnetec.dfdm.uisupport.treetable.ITreeTableModel;
import com.elnetec.dfdm.uisupport.treetable.JCWTreeTable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.prefs.Preferences;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.SliderUI;
import javax.swing.plaf.basic.BasicSliderUI;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class LoggingManagerPanel extends JPanel {

	private static final long serialVersionUID = 5802022785182055253L;
	private JPanel pnlUpper = null;
	private JLabel lblDesc = null;
	private JScrollPane scrTreeTable = null;
	private JPanel pnlLower = null;
	private JPanel pnlLowerTop = null;
	private JPanel pnlLowerBottom = null;
	private JPanel pnlStatus = null;
	private JPanel pnlLoggingLevel = null;
	private JPanel pnlLogFile = null;
	private JRadioButton rBtnOn = null;
	private JRadioButton rBtnOff = null;
	private JPanel pnlSlider = null;
	private JSlider sldrLoggingLevel = null;
	private JPanel pnlLoggingLevelDesc = null;
	private JLabel lblLoggingLevelDesc = null;
	private JLabel lblLogFile = null;
	private JTextField txtLogFile = null;
	private JButton btnBrowse = null;
	private JPopupMenu pop_mnuTreeTable = null;
	private JMenuItem popMnuItmResetDefaults = null;
	private JPanel pnlSliderDescription = null;
	private JLabel lblMostDetailed = null;
	private JLabel lblLeastDetailed = null;
	private JMenuItem popMnuItmResetSelectedDefaults = null;
	private static final String APPLICATION = "Application";
	private static final String ONOFF = "On/Off";
	private static final String LEVEL = "Level";
	/**
	 * Column indexes of the tree table; ONOFFINT and LEVELINT also index each node's data vector,
	 * whose layout loadTreeTable fixes as display name, On/Off, level.
	 */
	private static final int APPLICATIONINT = 0;
	private static final int ONOFFINT = 1;
	private static final int LEVELINT = 2;
	/**
	 * Label of the group row that holds the two engine entries; that row carries no properties
	 * object.
	 */
	private static final String EXECUTION = "Execution";
	private static final String ON = "On";
	private static final String OFF = "Off";
	/**
	 * Appended to an entry's display name to title the lower panel, so an entry named X gives the
	 * title "X Logging Properties".
	 */
	private static final String LOGGINGLEVEL = "Logging Properties";
	/**
	 * Slider positions for the five levels, 25 apart to match the major tick spacing and inside
	 * the default JSlider range of 0 to 100; 0 at the left end is the most detailed level and 100
	 * the least.
	 */
	private static final int DEBUGINT = 0;
	private static final int CONFIGINT = 25;
	private static final int INFOINT = 50;
	private static final int WARNINGINT = 75;
	private static final int SEVEREINT = 100;
	/**
	 * DEBUG is only the name shown in the table and on the slider; properties objects store FINEST
	 * for that level, and every mapping in this panel converts between the two.
	 */
	private static final String DEBUG = "DEBUG";
	private static final String FINEST = "FINEST";
	private static final String CONFIG = "CONFIG";
	private static final String INFO = "INFO";
	private static final String WARNING = "WARNING";
	private static final String SEVERE = "SEVERE";
	/**
	 * HTML description texts, one per level; setDescription and the slider handler choose one by
	 * level.
	 */
	private static final String DEBUG_DESC = "<html><br>DEBUG - Produces highly detailed tracing messages.<html>";
	private static final String CONFIG_DESC = "<html><br>CONFIG is a message level for static configuration messages. CONFIG messages are intended to provide a variety of configuration information, to assist in debugging problems that may be associated with particular configurations. For example, CONFIG message might include the CPU type, the display settings, the GUI look-and-feel, etc.<br></html>";
	private static final String INFO_DESC = "<html><br>INFO is a message level for informational messages. Typically INFO messages will be written to console or its equivalent. So the INFO level will contain reasonably significant messages that will be of use to end users and system administrators.<br><html>";
	private static final String WARNING_DESC = "<html><br>WARNING is a message level indicating a potential problem. In general WARNING messages describe events that will be of interest to end users or system managers, or which indicate potential problems.<html>";
	private static final String SEVERE_DESC = "<html><br>SEVERE is a message level indicating a serious failure. In general SEVERE messages decribe events that are of considerable importance and which will prevent normal program execution.They should be useful to end users and system admistrators.<html>";
	/**
	 * Set on every properties object with setVersion just before it is persisted.
	 */
	private static final String LOGGING_PROP_FILE_VERSION = "5.3";
	/**
	 * Set once by setTreeTbl; every tree-table handler reads this field, so it stays null until
	 * initializeLoggingManagerTreeTable has run.
	 */
	JCWTreeTable treeTbl = null;
	/**
	 * Given as the icon of the two entries under the Execution group row.
	 */
	ImageIcon icon = null;
	/**
	 * The row click and selection handlers set this before updateLoggingLevelPanel and reset it
	 * after; the slider handler also clears it when it finds it set.
	 */
	private boolean isAppSelectionChangeOnTreeTable = false;
	/**
	 * Shared configuration source that supplies every properties object shown in the table.
	 */
	ConfigurableHelper configHelper = ConfigurableHelper.instance();
	/**
	 * The entry the lower panel edits; the radio, slider, browse and text field handlers all write
	 * into it, so they need an entry to have been loaded first.
	 */
	BaseLoggingProperties currentBaseLoggingPropertiesObj = null;
	private ResourceBundle resourceBundle = null;
	/**
	 * Optional; the edit handlers check it for null before enabling the finish button, but
	 * finishBtnPressed uses it directly.
	 */
	private NavigationControl navControl = null;
	private JPanel pnlLblLogFile = null;

	/**
	 * This is the default constructor
	 */
	public LoggingManagerPanel() {
		// Must run first: it creates the scroll pane, text field, browse button and slider that
		// the tree-table setup fills and reads.
		initialize();
		initializeLoggingManagerTreeTable();
		// Groups the radio buttons and gives the slider its level labels; the panel is already
		// laid out at this point.
		initializeLoggingManagerLowerPanel();
		// Registers the field so the tooltip that txtLogFile_mouseEntered sets to the full path is
		// shown.
		ToolTipManager.sharedInstance().registerComponent(getTxtLogFile());
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setLayout(new BorderLayout());
		this.setSize(435, 500);
		this.setPreferredSize(new Dimension(435, 500));
		this.add(getPnlUpper(), BorderLayout.NORTH);
		this.add(getPnlLower(), BorderLayout.CENTER);
	}

	/**
	 * This method initializes pnlUpper
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlUpper() {
		// Created on first call and reused, like the other get methods here, so the constructor
		// and the handlers all work on one instance.
		if (pnlUpper == null) {
			pnlUpper = new JPanel();

			GridBagConstraints scrTreeTableConstraints = new GridBagConstraints();

			GridBagConstraints lblDescConstraints = new GridBagConstraints();
			scrTreeTableConstraints.gridx = 0;
			scrTreeTableConstraints.gridy = 1;
			scrTreeTableConstraints.weightx = 1;
			// Weights and BOTH fill let the tree table take all the space the description label
			// leaves in the 200-pixel-high upper panel.
			scrTreeTableConstraints.weighty = 1;
			scrTreeTableConstraints.fill = GridBagConstraints.BOTH;
			scrTreeTableConstraints.ipadx = 0;
			scrTreeTableConstraints.ipady = 0;
			scrTreeTableConstraints.insets = new Insets(12, 2, 0, 0);
	
			lblDescConstraints.gridx = 0;
			lblDescConstraints.gridy = 0;
			lblDescConstraints.ipadx = 0;
			lblDescConstraints.insets = new Insets(12, 1, 0, 0);
			lblDescConstraints.fill = GridBagConstraints.HORIZONTAL;

			pnlUpper.setLayout(new GridBagLayout());
			pnlUpper.setPreferredSize(new Dimension(435, 200));
			// The description label sits in grid row 0 and the tree table below it in row 1.
			pnlUpper.add(getLblDesc(), lblDescConstraints);
			pnlUpper.add(getScrTreeTable(), scrTreeTableConstraints);
		}
		return pnlUpper;
	}

	/**
	 * This method initializes lblDesc
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblDesc() {
		if (lblDesc == null) {
			lblDesc = new JLabel();
			lblDesc
					.setText("Select from the application list to set the desired level of logging.");
			lblDesc.setHorizontalAlignment(SwingConstants.CENTER);
			lblDesc.setIcon(GIFConstants.getLogManager32());
			lblDesc.setHorizontalTextPosition(SwingConstants.TRAILING);
			lblDesc.setIconTextGap(16);
			lblDesc.setPreferredSize(new Dimension(435, 32));
		}
		return lblDesc;
	}

	/**
	 * This method initializes scrTreeTable
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getScrTreeTable() {
		if (scrTreeTable == null) {
			scrTreeTable = new JScrollPane();
			// The tiny preferred size keeps the scroll pane from sizing itself to the table; the
			// grid bag weights set its real size.
			scrTreeTable.setPreferredSize(new Dimension(2, 2));
		}
		return scrTreeTable;
	}

	/**
	 * This method initializes pnlLower
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlLower() {
		if (pnlLower == null) {
			pnlLower = new JPanel();
			pnlLower.setLayout(new BorderLayout());
			// Initial title only; updateLoggingLevelPanel replaces this border with one naming the
			// loaded entry.
			pnlLower.setBorder(BorderFactory.createTitledBorder(null,
					"Converterpro Logging Level",
					TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, null, null));
			pnlLower.setPreferredSize(new Dimension(435, 327));
			// The status and level controls take the centre; the log file row is fixed at the
			// bottom.
			pnlLower.add(getPnlLowerTop(), BorderLayout.CENTER);
			pnlLower.add(getPnlLowerBottom(), BorderLayout.SOUTH);
		}
		return pnlLower;
	}

	/**
	 * This method initializes pnlStatus
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlStatus() {
		if (pnlStatus == null) {
			pnlStatus = new JPanel();
			GridBagConstraints rBtnOnConstraints = new GridBagConstraints();
			GridBagConstraints rBtnOffConstraints = new GridBagConstraints();
			rBtnOnConstraints.gridx = 0;
			rBtnOnConstraints.gridy = 0;
			// The large outer insets, 201 pixels left of On and 196 pixels right of Off, push the
			// pair toward the middle of the 480-pixel row.
			rBtnOnConstraints.insets = new Insets(4, 201, 10, 1);
			rBtnOffConstraints.gridx = 1;
			rBtnOffConstraints.gridy = 0;
			rBtnOffConstraints.insets = new Insets(4, 2, 10, 196);

			pnlStatus.setLayout(new GridBagLayout());
			pnlStatus.setPreferredSize(new Dimension(480, 23));
			pnlStatus.add(getRBtnOn(), rBtnOnConstraints);
			pnlStatus.add(getRBtnOff(), rBtnOffConstraints);
		}
		return pnlStatus;
	}

	/**
	 * This method initializes pnlLoggingLevel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlLoggingLevel() {
		if (pnlLoggingLevel == null) {
			pnlLoggingLevel = new JPanel();
			pnlLoggingLevel.setLayout(new BorderLayout());
			pnlLoggingLevel.setPreferredSize(new Dimension(200, 205));
			pnlLoggingLevel.add(getPnlSlider(), BorderLayout.NORTH);
			pnlLoggingLevel.add(getPnlLoggingLevelDesc(), BorderLayout.CENTER);
		}
		return pnlLoggingLevel;
	}

	/**
	 * This method initializes pnlLogFile
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlLogFile() {
		if (pnlLogFile == null) {
			pnlLogFile = new JPanel();

			GridBagConstraints txtLogFileConstraints = new GridBagConstraints();

			GridBagConstraints btnBrowseConstraints = new GridBagConstraints();
			btnBrowseConstraints.gridx = 1;
			btnBrowseConstraints.gridy = 1;
			btnBrowseConstraints.insets = new Insets(3, 9, 3, 12);

			txtLogFileConstraints.gridx = 0;
			txtLogFileConstraints.gridy = 1;
			txtLogFileConstraints.weightx = 1;
			txtLogFileConstraints.fill = GridBagConstraints.HORIZONTAL;
			txtLogFileConstraints.ipadx = 0;
			txtLogFileConstraints.ipady = 0;
			txtLogFileConstraints.insets = new Insets(3, 8, 3, 8);
			pnlLogFile.setLayout(new GridBagLayout());
			pnlLogFile.setPreferredSize(new Dimension(435, 55));
			pnlLogFile.add(getTxtLogFile(), txtLogFileConstraints);
			pnlLogFile.add(getBtnBrowse(), btnBrowseConstraints);
		}
		return pnlLogFile;
	}

	/**
	 * This method initializes rBtnOn
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRBtnOn() {
		if (rBtnOn == null) {
			rBtnOn = new JRadioButton();
			rBtnOn.setText("On");
			// Action events come only from user clicks or doClick; setSelected during a load fires
			// none, so loading an entry never runs these handlers.
			rBtnOn.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					rBtnOn_actionPerformed(e);
				}
			});
		}
		return rBtnOn;
	}

	/**
	 * This method initializes rBtnOff
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRBtnOff() {
		if (rBtnOff == null) {
			rBtnOff = new JRadioButton();
			rBtnOff.setText("Off");
			rBtnOff.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					rBtnOff_ActionPerformed(e);
				}
			});
		}
		return rBtnOff;
	}

	/**
	 * This method initializes pnlSlider
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlSlider() {
		if (pnlSlider == null) {
			pnlSlider = new JPanel();
			pnlSlider.setLayout(new BorderLayout());
			pnlSlider.add(getPnlSliderDescription(), BorderLayout.NORTH);
			pnlSlider.add(getSldrLoggingLevel(), BorderLayout.SOUTH);
		}
		return pnlSlider;
	}

	/**
	 * This method initializes sldrLoggingLevel
	 * 
	 * @return javax.swing.JSlider
	 */
	private JSlider getSldrLoggingLevel() {
		if (sldrLoggingLevel == null) {
			// The default range of 0 to 100 with major ticks every 25 gives exactly the five
			// positions DEBUGINT to SEVEREINT.
			sldrLoggingLevel = new JSlider();
			sldrLoggingLevel.setMajorTickSpacing(25);
			sldrLoggingLevel.setPaintTicks(true);
			sldrLoggingLevel.setPaintLabels(true);
			// Snapping applies when a drag ends; values reported while the thumb moves between
			// ticks match no case in sldrLoggingLevel_StateChanged, so no level is set for them.
			sldrLoggingLevel.setSnapToTicks(true);
			sldrLoggingLevel
					.addChangeListener(new ChangeListener() {
						public void stateChanged(ChangeEvent e) {
							sldrLoggingLevel_StateChanged(e);
						}
					});
			// Clicks on the track go to sldrLoggingLevel_MouseClicked, which jumps straight to the
			// nearest tick.
			sldrLoggingLevel
					.addMouseListener(new MouseAdapter() {
						public void mouseClicked(MouseEvent e) {
							sldrLoggingLevel_MouseClicked(e);
						}
					});
		}
		return sldrLoggingLevel;
	}

	/**
	 * This method initializes pnlLoggingLevelDesc
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlLoggingLevelDesc() {
		if (pnlLoggingLevelDesc == null) {
			pnlLoggingLevelDesc = new JPanel();
			GridBagConstraints lblLoggingLevelDescConstraints = new GridBagConstraints();
			lblLoggingLevelDescConstraints.gridx = 0;
			lblLoggingLevelDescConstraints.gridy = 0;
			lblLoggingLevelDescConstraints.ipadx = 0;
			lblLoggingLevelDescConstraints.ipady = 0;
			lblLoggingLevelDescConstraints.fill = GridBagConstraints.BOTH;
			lblLoggingLevelDescConstraints.weightx = 1;
			lblLoggingLevelDescConstraints.weighty = 1;
			lblLoggingLevelDescConstraints.anchor = GridBagConstraints.CENTER;
			lblLoggingLevelDescConstraints.insets = new Insets(0, 8, 0, 0);
			pnlLoggingLevelDesc.setLayout(new GridBagLayout());
			pnlLoggingLevelDesc.add(getLblLoggingLevelDesc(),
					lblLoggingLevelDescConstraints);
		}
		return pnlLoggingLevelDesc;
	}

	/**
	 * This method initializes lblLoggingLevelDesc
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblLoggingLevelDesc() {
		if (lblLoggingLevelDesc == null) {
			lblLoggingLevelDesc = new JLabel();
			// Placeholder text until setDescription or the slider handler writes a level
			// description.
			lblLoggingLevelDesc.setText("JLabel");
			lblLoggingLevelDesc.setVerticalAlignment(SwingConstants.TOP);
			lblLoggingLevelDesc.setVerticalTextPosition(SwingConstants.TOP);
			lblLoggingLevelDesc.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return lblLoggingLevelDesc;
	}

	/**
	 * This method initializes lblLogFile
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblLogFile() {
		if (lblLogFile == null) {
			lblLogFile = new JLabel();
			lblLogFile.setText("Log File:");
		}
		return lblLogFile;
	}

	/**
	 * This method initializes txtLogFile
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getTxtLogFile() {
		if (txtLogFile == null) {
			txtLogFile = new JTextField();
			// On hover the tooltip is reset to the current text, so a long path cut off in the
			// field can still be read.
			txtLogFile.addMouseListener(new MouseAdapter(){
				public void mouseEntered(MouseEvent e){
					txtLogFile_mouseEntered(e);
				}
			});
			// Both Enter and every caret move copy a changed path into the current entry.
			txtLogFile.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					txtLogFile_actionPerformed(e);
				}
			});
			txtLogFile
					.addCaretListener(new CaretListener() {
						public void caretUpdate(CaretEvent e) {
							txtLogFile_CaretUpdate(e);
						}
					});
		}
		return txtLogFile;
	}

	/**
	 * This method initializes btnBrowse
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtnBrowse() {
		if (btnBrowse == null) {
			btnBrowse = new JButton();
			btnBrowse.setText("Browse...");
			btnBrowse.setPreferredSize(new Dimension(93, 25));
			// The chooser this opens depends on the type of the current entry.
			btnBrowse
					.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							browse_ActionPerformed(e);
						}
					});
		}
		return btnBrowse;
	}

	/**
	 * This method initializes pnlLowerTop
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlLowerTop() {
		if (pnlLowerTop == null) {
			pnlLowerTop = new JPanel();
			pnlLowerTop.setLayout(new BorderLayout());
			pnlLowerTop.setPreferredSize(new Dimension(450, 242));
			pnlLowerTop.add(getPnlStatus(), BorderLayout.NORTH);
			pnlLowerTop.add(getPnlLoggingLevel(), BorderLayout.CENTER);
		}
		return pnlLowerTop;
	}

	/**
	 * This method initializes pnlLowerBottom
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlLowerBottom() {
		if (pnlLowerBottom == null) {
			pnlLowerBottom = new JPanel();
			pnlLowerBottom.setLayout(new BorderLayout());
			pnlLowerBottom.setPreferredSize(new Dimension(435, 55));
			// The log file field and Browse button sit in the centre, with the Log File label row
			// above them.
			pnlLowerBottom.add(getPnlLogFile(), BorderLayout.CENTER);
			pnlLowerBottom.add(getPnlLblLogFile(), BorderLayout.NORTH);
		}
		return pnlLowerBottom;
	}

	/**
	 * This method initializes pnlSliderDescription
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlSliderDescription() {
		if (pnlSliderDescription == null) {
			pnlSliderDescription = new JPanel();
			GridBagConstraints mostDetailedConstraints = new GridBagConstraints();
			GridBagConstraints leastDetailedConstraints = new GridBagConstraints();
			pnlSliderDescription.setLayout(new GridBagLayout());
			pnlSliderDescription.setPreferredSize(new Dimension(1, 15));
			mostDetailedConstraints.gridx = 0;
			mostDetailedConstraints.gridy = 0;
			mostDetailedConstraints.ipadx = 0;
			// Both labels share cell 0,0; the 390-pixel insets on opposite sides push Most
			// Detailed to the left end, over DEBUG, and Least Detailed to the right end, over
			// SEVERE.
			mostDetailedConstraints.insets = new Insets(0, 1, 0, 390);
			leastDetailedConstraints.gridx = 0;
			leastDetailedConstraints.gridy = 0;
			leastDetailedConstraints.ipady = 0;
			leastDetailedConstraints.insets = new Insets(1, 390, 0, 0);
			pnlSliderDescription.add(getLblMostDetailed(),
					mostDetailedConstraints);
			pnlSliderDescription.add(getLblLeastDetailed(),
					leastDetailedConstraints);
		}
		return pnlSliderDescription;
	}

	/**
	 * This method initializes lblMostDetailed
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblMostDetailed() {
		if (lblMostDetailed == null) {
			lblMostDetailed = new JLabel();
			lblMostDetailed.setText("(Most Detailed)");
			lblMostDetailed.setPreferredSize(new Dimension(64, 15));
		}
		return lblMostDetailed;
	}

	/**
	 * This method initializes lblLeastDetailed
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblLeastDetailed() {
		if (lblLeastDetailed == null) {
			lblLeastDetailed = new JLabel();
			lblLeastDetailed.setText("(Least Detailed)");
			lblLeastDetailed.setPreferredSize(new Dimension(68, 15));
		}
		return lblLeastDetailed;
	}

	/**
	 * This method initializes pop_mnuTreeTable
	 * 
	 * @return javax.swing.JPopupMenu
	 */
	private JPopupMenu getPop_mnuTreeTable() {
		if (pop_mnuTreeTable == null) {
			pop_mnuTreeTable = new JPopupMenu();
			// Reset All walks the whole tree; Reset Selected walks only the rows selected in the
			// tree.
			pop_mnuTreeTable.add(getPopMnuItmResetAllDefaults());
			pop_mnuTreeTable.add(getPopMnuItmResetSelectedDefaults());
		}
		return pop_mnuTreeTable;
	}

	/**
	 * This method initializes popMnuItmResetDefaults
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getPopMnuItmResetAllDefaults() {
		if (popMnuItmResetDefaults == null) {
			popMnuItmResetDefaults = new JMenuItem();
			popMnuItmResetDefaults.setText("Reset All Defaults");
			popMnuItmResetDefaults
					.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							popMnuItmResetAllDefaults_actionPerformed(e);
						}
					});
		}
		return popMnuItmResetDefaults;
	}

	/**
	 * This method initializes popMnuItmResetSelectedDefaults
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getPopMnuItmResetSelectedDefaults() {
		if (popMnuItmResetSelectedDefaults == null) {
			popMnuItmResetSelectedDefaults = new JMenuItem();
			popMnuItmResetSelectedDefaults.setText("Reset Selected Defaults");
			popMnuItmResetSelectedDefaults
					.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							popMnuItmResetSelectedDefaults_actionPerformed(e);
						}
					});
		}
		return popMnuItmResetSelectedDefaults;
	}

	/**
	 * Builds the tree from ConfigurableHelper's properties objects, wraps it in a model that
	 * cannot be edited, installs the table in the scroll pane with its listeners, and selects and
	 * loads the first row.
	 */
	private void initializeLoggingManagerTreeTable() {
		String columnNames[] = { APPLICATION, ONOFF, LEVEL };
		Class colTypes[] = { ITreeTableModel.class, String.class, String.class };
		DefaultTreeTableNode root = new DefaultTreeTableNode();
		// Each call adds one top-level row holding its properties object; the order of these calls
		// is the row order in the table.
		loadTreeTable(root, configHelper.getManagerLoggingProperties(),
				GIFConstants.getmanager());
		loadTreeTable(root, configHelper.getCompareLoggingProperties(),
				GIFConstants.getComparePro());
		loadTreeTable(root, configHelper.getConverterProLoggingProperties(),
				GIFConstants.getCProTree());
		loadTreeTable(root, configHelper
				.getDataPrivacyManagerLoggingProperties(), GIFConstants
				.getDpIcon());
		// The Execution row groups the two engine entries: it is added to the root through the
		// node overload, and then the engine entries are added under it.
		DefaultTreeTableNode executionNode = new DefaultTreeTableNode();
		executionNode.setNodeName(EXECUTION);
		loadTreeTable(root, executionNode, GIFConstants.getExecutionServer());
		loadTreeTable(executionNode, configHelper
				.getEngineThreadLoggingProperties(), icon);
		loadTreeTable(executionNode, configHelper.getEngineLoggingProperties(),
				icon);
		loadTreeTable(root, configHelper.getHomebaseLoggingProperties(),
				GIFConstants.getHomebase());
		loadTreeTable(root, configHelper.getRepCopyUtilLoggingProperties(),
				GIFConstants.getRepoMover16());
		// Create an instance of a DefaultTreeTableModel
		DefaultTreeTableModel treeTableModel = new DefaultTreeTableModel(root,
				columnNames, colTypes);

		// Create an instance of a JCWTreeTable
		JCWTreeTable treeTbl = new JCWTreeTable(treeTableModel);
		// Must come before initializeTreeTableMouseListener and the other handlers, which read the
		// field rather than this local.
		setTreeTbl(treeTbl);
		// Several rows may be selected at once; the mouse handler disables the lower panel
		// whenever more than one is.
		getTreeTbl().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		getPopMnuItmResetAllDefaults().setIcon(GIFConstants.getResetMetadata());
		getPopMnuItmResetSelectedDefaults().setIcon(GIFConstants.getReset7());
		initializeTreeTableMouseListener();
		// Set the list selection listener for the tree table.
		treeTbl.getSelectionModel().addListSelectionListener(
				new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent lse) {
						// Runs on keyboard and programmatic selection changes as well as clicks,
						// so the lower panel follows the selected row.
						treeTbl_ValueChanged();
					}
				});

		// Disable the root handles, they are Tree Table handles
		treeTbl.getTree().setShowsRootHandles(false);

		// Cells change only through setValueAt and the nodes' data vectors, never by typing in the
		// table.
		treeTableModel.setEditable(false);

		// Add the table to the scroll pane
		scrTreeTable.setViewportView(treeTbl);

		// Allow auto resize.
		treeTbl.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

		// Set the preferred widths of the three columns.
		treeTbl.getColumnModel().getColumn(APPLICATIONINT).setPreferredWidth(228);
		treeTbl.getColumnModel().getColumn(ONOFFINT).setPreferredWidth(75);
		treeTbl.getColumnModel().getColumn(LEVELINT).setPreferredWidth(171);

		// Set the initial selection state
		if (treeTbl.getRowCount() > 0) {
			// Selecting row 0 lets getSelectedRow below find the first row; the event passed on
			// has id 500, which is MouseEvent.MOUSE_CLICKED, at 0,0 with one click.
			treeTbl.setRowSelectionInterval(0, 0);
			treeTbl.selectionProcessingforTreetable(new MouseEvent(treeTbl,
					500, 0, 0, 0, 1, 1, false));
		}
		// Loads the first row's entry without setting isAppSelectionChangeOnTreeTable; a row whose
		// node has no properties object leaves the lower panel as built.
		TreePath path = treeTbl.getTree().getPathForRow(
				treeTbl.getSelectedRow());
		if (path != null) {
			DefaultTreeTableNode node = (DefaultTreeTableNode) path
					.getLastPathComponent();
			if (node != null) {
				Object userObject = node.getUserObject();
				if (userObject != null
						&& userObject instanceof BaseLoggingProperties) {
					updateLoggingLevelPanel((BaseLoggingProperties) userObject);
				}
			}
		}
	}

	/**
	 * Adds one row for a properties object. The node keeps the object as its user object and gets
	 * a data vector of display name, On or Off, and level. The object and its logging level must
	 * not be null.
	 */
	private void loadTreeTable(DefaultTreeTableNode root,
			BaseLoggingProperties baseLoggingProp, ImageIcon icon) {
		DefaultTreeTableNode baseLoggingPropNode = new DefaultTreeTableNode();
		baseLoggingPropNode.setIcon(icon);
		baseLoggingPropNode.setNodeName(baseLoggingProp.getPropDisplayName());
		baseLoggingPropNode.setUserObject(baseLoggingProp);
		Vector<Object> attribData = new Vector<Object>();
		attribData.add(baseLoggingProp.getPropDisplayName());
		// The On/Off cell reflects isLoggingEnabled at load time; later changes reach it through
		// updateTreeTableStatus or updateTreeTable.
		if (baseLoggingProp.isLoggingEnabled()) {
			attribData.add(ON);
		} else if (!baseLoggingProp.isLoggingEnabled()) {
			attribData.add(OFF);
		}

		if (baseLoggingProp.getLoggingLevel().equals(FINEST)) {
			// Index 2 equals the vector's size at this point, so this appends the level after the
			// name and the On/Off value; a stored FINEST is shown as DEBUG.
			attribData.add(2, DEBUG);
		} else {
			attribData.add(2, baseLoggingProp.getLoggingLevel());
		}

		baseLoggingPropNode.setDataVector(attribData);
		root.addToChildren(baseLoggingPropNode);
	}

	/**
	 * Adds a group row with no properties object; the caller gives the node its name before this
	 * runs.
	 */
	private void loadTreeTable(DefaultTreeTableNode root,
			DefaultTreeTableNode node, ImageIcon icon) {
		Vector<Object> attribData = new Vector<Object>();
		attribData.add(EXECUTION);
		attribData.add("");
		// A null level cell leaves the group's Level column blank.
		attribData.add(null);
		node.setDataVector(attribData);
		node.setIcon(icon);
		root.addToChildren(node);
	}

	private void initializeTreeTableMouseListener() {
		// Add mouse click listener for the tree table
		treeTbl.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent me) { // Discover what node was
														// clicked

				DefaultTreeTableNode node = (DefaultTreeTableNode) getTreeTbl()
						.getclickedRow();
				if (node != null) { // Next enabled or disable the
					// components in lower panel
					// based
					// on the selected rows
					if (getTreeTbl().getselectedRowCount() > 1) {
						disableComponentsInLowerPanel();
					} else {
						initializeComponentsInLMLowerPanel(node);
					}

					// Right clicks only open the popup, and only on rows with an entry; they
					// return before the lower panel is reloaded.
					if (SwingUtilities.isRightMouseButton(me)) {

						if (node.getUserObject() != null) {
							getPop_mnuTreeTable().show(me.getComponent(),
									me.getX(), me.getY());
						}
						return;
					}

					Object userObject = node.getUserObject();
					if (userObject != null
							&& userObject instanceof BaseLoggingProperties) {
						// The flag brackets the load so that a slider event the load causes is not
						// taken as a user edit.
						isAppSelectionChangeOnTreeTable = true;
						BaseLoggingProperties bObj = (BaseLoggingProperties) userObject;

						updateLoggingLevelPanel(bObj);
						isAppSelectionChangeOnTreeTable = false;
					} else if (userObject == null) {
						// A group row has no entry: the path field is cleared but the current
						// entry stays the one loaded before, and the caret handler ignores empty
						// text, so that entry's file name is kept.
						setLogFile("");
					}
				}
			}
		});
	}
	private JCWTreeTable getTreeTbl() {
		return treeTbl;
	}
	private void setTreeTbl(JCWTreeTable table) {
		treeTbl = table;
	}
	
	/**
	 * Loads the entry of the selected row the table reports; a row without a properties object
	 * changes nothing here.
	 */
	private void treeTbl_ValueChanged() {
		TreePath path = treeTbl.getTree().getPathForRow(
				treeTbl.getSelectedRow());
		if (path != null) {
			DefaultTreeTableNode node = (DefaultTreeTableNode) path
					.getLastPathComponent();
			if (node != null) {
				Object userObject = node.getUserObject();
				if (userObject != null
						&& userObject instanceof BaseLoggingProperties) {
					isAppSelectionChangeOnTreeTable = true;
					updateLoggingLevelPanel((BaseLoggingProperties) userObject);
					isAppSelectionChangeOnTreeTable = false;
				}
			}
		}
	}

	/**
	 * Writes the level name for a slider position into the Level cell of the selected row; for
	 * example 75 writes WARNING. Positions between ticks match no case and write nothing, but the
	 * table is still repainted.
	 */
	private void updateTreeTableLoggingLevel(int loggingLevel) {
		switch (loggingLevel) {
		case DEBUGINT:
			getTreeTbl().setValueAt(DEBUG, getTreeTbl().getSelectedRow(),
					LEVELINT);
			break;

		case CONFIGINT:
			getTreeTbl().setValueAt(CONFIG, getTreeTbl().getSelectedRow(),
					LEVELINT);
			break;

		case INFOINT:
			getTreeTbl().setValueAt(INFO, getTreeTbl().getSelectedRow(),
					LEVELINT);
			break;

		case WARNINGINT:
			getTreeTbl().setValueAt(WARNING, getTreeTbl().getSelectedRow(),
					LEVELINT);
			break;

		case SEVEREINT:
			getTreeTbl().setValueAt(SEVERE, getTreeTbl().getSelectedRow(),
					LEVELINT);
			break;
		}
		getTreeTbl().repaint();
	}

	/**
	 * Writes On or Off into the On/Off cell of the selected row, which is the row whose entry the
	 * radio handlers just changed.
	 */
	private void updateTreeTableStatus(String status) {
		getTreeTbl().setValueAt(status, getTreeTbl().getSelectedRow(), ONOFFINT);
		getTreeTbl().repaint();
	}

	/**
	 * Refreshes a node's cells from its object after a reset by writing straight into its data
	 * vector at ONOFFINT and LEVELINT, which relies on the layout loadTreeTable built.
	 */
	private void updateTreeTable(DefaultTreeTableNode node,
			BaseLoggingProperties baseLoggingPropObj) {
		node.setUserObject(baseLoggingPropObj);
		Vector<Object> dataVector = node.getDataVector();
		if (baseLoggingPropObj.isLoggingEnabled()) {
			dataVector.set(ONOFFINT, ON);
		} else {
			dataVector.set(ONOFFINT, OFF);
		}
		if (baseLoggingPropObj.getLoggingLevel().equals(FINEST)) {
			dataVector.set(LEVELINT, DEBUG);
		} else {
			dataVector.set(LEVELINT, baseLoggingPropObj.getLoggingLevel());
		}
		getTreeTbl().repaint();
	}

	private void popMnuItmResetAllDefaults_actionPerformed(ActionEvent e) {
		resetAllApps();
	}

	private void popMnuItmResetSelectedDefaults_actionPerformed(ActionEvent e) {
		resetSelectedDefaults();
	}

	/**
	 * Rows with an entry enable the radio buttons, Browse and the slider; updateLoggingLevelPanel
	 * may then disable the slider again if that entry's logging is off.
	 */
	private void initializeComponentsInLMLowerPanel(DefaultTreeTableNode node) {
		if (node.getUserObject() == null) {
			disableComponentsInLowerPanel();
		} else {
			enableComponentsInLowerPanel();
		}
	}

	/**
	 * Uses the fields directly, so the layout must already be built; the text field is made
	 * read-only here, and enableComponentsInLowerPanel does not make it editable again.
	 */
	private void disableComponentsInLowerPanel() {
		getRBtnOff().setEnabled(false);
		getRBtnOn().setEnabled(false);
		txtLogFile.setEditable(false);
		btnBrowse.setEnabled(false);
		sldrLoggingLevel.setEnabled(false);
	}
	
	private void enableComponentsInLowerPanel() {
		getRBtnOff().setEnabled(true);
		getRBtnOn().setEnabled(true);
		btnBrowse.setEnabled(true);
		sldrLoggingLevel.setEnabled(true);
	}
	
	private void initializeLoggingManagerLowerPanel() {
		// The ButtonGroup keeps On and Off exclusive, so selecting one in updateLoggingLevelPanel
		// deselects the other.
		ButtonGroup btnGroup = new ButtonGroup();
		btnGroup.add(getRBtnOn());
		btnGroup.add(getRBtnOff());
		initializeSlider();
	}

	private void initializeSlider() {
		// Maps each tick value to a label, so the slider shows level names instead of numbers.
		Hashtable<Integer,JLabel> labelTable = new Hashtable<Integer,JLabel>();
		labelTable.put(new Integer(DEBUGINT), new JLabel(DEBUG));
		labelTable.put(new Integer(CONFIGINT), new JLabel(CONFIG));
		labelTable.put(new Integer(INFOINT), new JLabel(INFO));
		labelTable.put(new Integer(WARNINGINT), new JLabel(WARNING));
		labelTable.put(new Integer(SEVEREINT), new JLabel(SEVERE));
		getSldrLoggingLevel().setLabelTable(labelTable);
	}

	private void updateLoggingLevelPanel(BaseLoggingProperties baseObjProp) {
		// The current entry is set first, so events raised later in this load, such as caret
		// updates when the path is set, compare against this entry and not the one loaded before.
		setCurrentBaseLoggingPropertiesObj(baseObjProp);
		getPnlLower().setBorder(
				BorderFactory.createTitledBorder(null, baseObjProp
						.getPropDisplayName()
						+ " " + LOGGINGLEVEL,
						TitledBorder.DEFAULT_JUSTIFICATION,
						TitledBorder.DEFAULT_POSITION, null, null));
		// The slider is enabled only while logging is on, in step with the two radio handlers.
		if (baseObjProp.isLoggingEnabled()) {
			getRBtnOn().setSelected(true);
		} else {
			getRBtnOff().setSelected(true);
		}
		// A level outside the five known names leaves the slider and, below, the description where
		// they were.
		setSliderPosition(baseObjProp.getLoggingLevel());
		if (baseObjProp.isLoggingEnabled()) {
			if (!getSldrLoggingLevel().isEnabled()) {
				getSldrLoggingLevel().setEnabled(true);
			}
		} else {
			if (getSldrLoggingLevel().isEnabled()) {
				getSldrLoggingLevel().setEnabled(false);
			}
		}
		setDescription(baseObjProp.getLoggingLevel());
		setLogFile(baseObjProp.getLogFileName());
		// Keeps the path field read-only after each load; Browse still sets it.
		txtLogFile.setEditable(false);
	}

	private BaseLoggingProperties getCurrentBaseLoggingPropertiesObj() {
		return currentBaseLoggingPropertiesObj;
	}

	private void setCurrentBaseLoggingPropertiesObj(
			BaseLoggingProperties currentBaseLoggingPropertiesObject) {
		currentBaseLoggingPropertiesObj = currentBaseLoggingPropertiesObject;
	}

	/**
	 * Turns a stored level name into a slider position; for example FINEST gives 0 and WARNING
	 * gives 75. Unknown names change nothing.
	 */
	private void setSliderPosition(String loggingLevel) {
		if (loggingLevel.equals(FINEST)) {
			getSldrLoggingLevel().setValue(DEBUGINT);
		} else if (loggingLevel.equals(CONFIG)) {
			getSldrLoggingLevel().setValue(CONFIGINT);
		} else if (loggingLevel.equals(INFO)) {
			getSldrLoggingLevel().setValue(INFOINT);
		} else if (loggingLevel.equals(WARNING)) {
			getSldrLoggingLevel().setValue(WARNINGINT);
		} else if (loggingLevel.equals(SEVERE)) {
			getSldrLoggingLevel().setValue(SEVEREINT);
		}
	}

	/**
	 * The same mapping for the description label; unknown names keep the text that was already
	 * there.
	 */
	private void setDescription(String loggingLevel) {
		if (loggingLevel.equals(FINEST)) {
			getLblLoggingLevelDesc().setText(DEBUG_DESC);
		} else if (loggingLevel.equals(CONFIG)) {
			getLblLoggingLevelDesc().setText(CONFIG_DESC);
		} else if (loggingLevel.equals(INFO)) {
			getLblLoggingLevelDesc().setText(INFO_DESC);
		} else if (loggingLevel.equals(WARNING)) {
			getLblLoggingLevelDesc().setText(WARNING_DESC);
		} else if (loggingLevel.equals(SEVERE)) {
			getLblLoggingLevelDesc().setText(SEVERE_DESC);
		}
	}

	private void setLogFile(String logFile) {
		txtLogFile.setText(logFile);
	}

	/**
	 * Needs a loaded entry; turns its logging off, greys out the slider and marks the selected row
	 * Off.
	 */
	private void rBtnOff_ActionPerformed(ActionEvent e) {
		getCurrentBaseLoggingPropertiesObj().disableLogging();
		getSldrLoggingLevel().setEnabled(false);
		updateTreeTableStatus(OFF);
		if (navControl != null) {
			navControl.setBtnEnabled(NavigationControl.FINISH_BUTTON, true);
		}

	}

	/**
	 * Turns the current entry's logging on and enables the slider again; the level stays as it
	 * was.
	 */
	private void rBtnOn_actionPerformed(ActionEvent e) {
		getCurrentBaseLoggingPropertiesObj().enableLogging();
		if (!getSldrLoggingLevel().isEnabled()) {
			getSldrLoggingLevel().setEnabled(true);
		}
		updateTreeTableStatus(ON);
		if (navControl != null) {
			navControl.setBtnEnabled(NavigationControl.FINISH_BUTTON, true);
		}
	}

	/**
	 * Handles every slider value change, whether the user moved the slider or setSliderPosition
	 * set it. When isAppSelectionChangeOnTreeTable is set, the flag is cleared and the event is
	 * ignored, so loading an entry into the panel does not write its own level back or enable
	 * navigation button 4. The flag is set only while an entry is loaded, which may fire no event.
	 */
	private void sldrLoggingLevel_StateChanged(ChangeEvent e) {

		if (isAppSelectionChangeOnTreeTable) {
			isAppSelectionChangeOnTreeTable = false;
			return;
		}

		int sldrValue = ((JSlider) e.getSource()).getValue();
		switch (sldrValue) {
		// Position 0 stores FINEST, not DEBUG, because DEBUG is only the display name.
		case DEBUGINT:
			lblLoggingLevelDesc.setText(DEBUG_DESC);
			getCurrentBaseLoggingPropertiesObj().setLoggingLevel(FINEST);
			updateTreeTableLoggingLevel(sldrValue);
			break;

		case CONFIGINT:
			lblLoggingLevelDesc.setText(CONFIG_DESC);
			getCurrentBaseLoggingPropertiesObj().setLoggingLevel(CONFIG);
			updateTreeTableLoggingLevel(sldrValue);
			break;

		case INFOINT:
			lblLoggingLevelDesc.setText(INFO_DESC);
			getCurrentBaseLoggingPropertiesObj().setLoggingLevel(INFO);
			updateTreeTableLoggingLevel(sldrValue);
			break;

		case WARNINGINT:
			lblLoggingLevelDesc.setText(WARNING_DESC);
			getCurrentBaseLoggingPropertiesObj().setLoggingLevel(WARNING);
			updateTreeTableLoggingLevel(sldrValue);
			break;

		case SEVEREINT:
			lblLoggingLevelDesc.setText(SEVERE_DESC);
			getCurrentBaseLoggingPropertiesObj().setLoggingLevel(SEVERE);
			updateTreeTableLoggingLevel(sldrValue);
			break;
		}

		// Runs even for values that matched no case, such as those reported while the thumb is
		// dragged between ticks.
		if (navControl != null) {
			navControl.setBtnEnabled(NavigationControl.FINISH_BUTTON, true);
		}
	}

	/**
	 * Opens a chooser at the current log file's folder and, on approval, stores the chosen path in
	 * both the field and the current entry.
	 */
	private void browse_ActionPerformed(ActionEvent e) {

		String subStr = "";
        // Takes everything before the last backslash as the folder, so logs\app.log gives logs; a
        // path with no backslash gives an empty folder.
        if (txtLogFile.getText().lastIndexOf('\\') != -1) {
        	subStr = txtLogFile.getText().substring(0, txtLogFile.getText().lastIndexOf('\\'));
        }

        // Remember the folder of the current log file for the file chooser
        Preferences prefs = PreferencesManager.getLoggingManagerPreferences().node("settings");
        prefs.put("lastreferencedpath", subStr);

		CWFileChooser fc = new CWFileChooser();
		
		// Remove any custom file filters added earlier
        fc.resetChoosableFileFilters();
        
        // Engine thread entries take a folder; every other entry takes a single file through the
        // log file filter.
        if(currentBaseLoggingPropertiesObj instanceof EngineThreadLoggingProperties){
		    fc.setDialogTitle("Select Folder ");
		    fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		    fc.setMultiSelectionEnabled(false);
	}else{
		fc.setCustomMode(0);
		fc.setFileFilter(CWFileChooser.FILETYPE_OPEN_LOG);
		fc.setDialogTitle("Select File ");
		fc.setMultiSelectionEnabled(false);
		}
      // Preselects the current path so the chooser opens on it.
      fc.setSelectedFile(new File(txtLogFile.getText()));
      fc.saveLastReferencedPath();

      //show the dialog, check user's choice
      int fcReturn = fc.showDialog(SwingUtilities.getRoot(this), "Select");
      // Cancel leaves both the field and the entry unchanged.
      if (fcReturn == JFileChooser.APPROVE_OPTION) {
				// The absolute path of the choice is written to the field and then to the current
				// entry.
				txtLogFile.setText(fc.getSelectedFile().getAbsolutePath());
				getCurrentBaseLoggingPropertiesObj().setLogFileName(
						txtLogFile.getText());
				if (navControl != null) {
					navControl.setBtnEnabled(NavigationControl.FINISH_BUTTON, true);
				}
      }
      
      // Filters are reset again after the dialog closes, as they were before it opened.
      fc.resetChoosableFileFilters();
	}

	private void sldrLoggingLevel_MouseClicked(MouseEvent e) {
		if (SwingUtilities.isLeftMouseButton(e)) {

			// Only left clicks move the thumb, and a disabled slider ignores them, so an entry
			// with logging off keeps its level.
			if (getSldrLoggingLevel().isEnabled()) {
				SliderUI ui = getSldrLoggingLevel().getUI();
				// Only a basic slider UI offers valueForXPosition; with any other UI the click
				// keeps the slider's own behaviour.
				if (ui instanceof BasicSliderUI) {
					BasicSliderUI bui = (BasicSliderUI) ui;
					int x = e.getX();
					int spacing = getSldrLoggingLevel().getMajorTickSpacing();
					// Turns the click's x position into a slider value, then rounds it to the
					// nearest multiple of the spacing with integer division; with spacing 25, a
					// value of 37 gives (37 + 12) / 25 * 25 = 25, and 38 gives 50.
					int val = bui.valueForXPosition(x);
					// Snap the clicked position to the nearest tick
					val = ((val + (spacing / 2)) / spacing) * spacing;
					getSldrLoggingLevel().setValue(val);
				}
			}
		}
	}

	/**
	 * Runs on Enter and stores the text only when it differs from the entry's file name, so
	 * pressing Enter without a change does not enable finish.
	 */
	private void txtLogFile_actionPerformed(ActionEvent e) {
		if (!getCurrentBaseLoggingPropertiesObj().getLogFileName().equals(
				txtLogFile.getText())) {
			getCurrentBaseLoggingPropertiesObj().setLogFileName(
					txtLogFile.getText());
			if (navControl != null) {
				navControl.setBtnEnabled(NavigationControl.FINISH_BUTTON, true);
			}
		}
	}

	/**
	 * Runs on every caret move, including those setText causes; empty text is never stored.
	 */
	private void txtLogFile_CaretUpdate(CaretEvent e) {
		if (getTxtLogFile().getText().equals("")) {
			return;
		}

		// Stores the text only when it differs, so a load's own setText does not write the same
		// path back or enable finish.
		if (!getCurrentBaseLoggingPropertiesObj().getLogFileName().equals(
				getTxtLogFile().getText())) {
			getCurrentBaseLoggingPropertiesObj().setLogFileName(
					getTxtLogFile().getText());
			if (navControl != null) {
				navControl.setBtnEnabled(NavigationControl.FINISH_BUTTON, true);
			}
		}
	}

	
	private void txtLogFile_mouseEntered(MouseEvent e) {
	  	getTxtLogFile().setToolTipText(txtLogFile.getText());
	  }
	
	/**
	 * When any entry is dirty, asks whether to save and persists every entry on Yes; on No the
	 * entries keep their edits without being saved.
	 */
	void checkAppLoggingIsDirty() {
		if (appLoggingIsDirty()) {
			// Passed to CWOptionPane together with the resource bundle, which is null if
			// setResourceBundle was never called.
			int errCode = 60000; 

			try {
				int yn = CWOptionPane
						.showOptionDialog(this, errCode, null,
								JOptionPane.YES_NO_OPTION,
								JOptionPane.QUESTION_MESSAGE, null,
								null, null, getResourceBundle());
				if (yn == JOptionPane.YES_OPTION) {
					persistLoggingProperties();
				}
			} catch (UISupportRuntimeException uire) {
				// A failure to build the dialog is shown to the user in a message box instead of
				// being thrown on.
				JOptionPane.showMessageDialog(SwingUtilities.getRoot(this), uire);
			}
		}
	}

	/**
	 * Returns a node's own dirty flag when it holds a properties object, without looking at its
	 * children; otherwise it searches the children depth first and stops at the first dirty one. A
	 * node with neither an object nor children counts as clean.
	 */
	boolean checkAppLoggingIsDirty(DefaultTreeTableNode node) {


		if (node.getUserObject() != null) {
			Object userObject = node.getUserObject();
			if (userObject instanceof BaseLoggingProperties) {
				return ((BaseLoggingProperties) userObject).isDirty();
			}
		}
		if (node.hasChildren()) {
			for (int i = 0; i < node.getChildrenList().size(); i++) {
				if (checkAppLoggingIsDirty((DefaultTreeTableNode) node
						.getChildAt(i))) { //recursive call of node itself
					return true; //dirty somewhere down the line, so start stomping our way back
				}
			}
		return false;
		}
		return false; //hasNoChildren && not dirty
	}

	/**
	 * Checks each top-level row in turn and stops at the first dirty one; the root itself is never
	 * checked.
	 */
	boolean appLoggingIsDirty() {

		boolean isDirty = false;

		DefaultTreeTableNode root = (DefaultTreeTableNode) getTreeTbl()
				.getTreeTableModel().getRoot();
		for (int i = 0; i < root.getChildrenList().size(); i++) {
			if (checkAppLoggingIsDirty((DefaultTreeTableNode) root
					.getChildAt(i))) {
				isDirty = true;
				break;
			}
		}
		return isDirty;
	}

	/**
	 * Persists every entry in the tree, dirty or not, starting from each top-level row.
	 */
	void persistLoggingProperties() {
		DefaultTreeTableNode root = (DefaultTreeTableNode) getTreeTbl()
				.getTreeTableModel().getRoot();
		for (int i = 0; i < root.getChildrenList().size(); i++) {
			persistLoggingProperties((DefaultTreeTableNode) root.getChildAt(i));
		}
	}

	/**
	 * Unlike the dirty check, this goes on into the children of a node that holds an object, so
	 * nested entries are persisted too.
	 */
	void persistLoggingProperties(DefaultTreeTableNode node) {

		if (node.getUserObject() != null) {
			Object userObject = node.getUserObject();
			if (userObject instanceof BaseLoggingProperties) {
				((BaseLoggingProperties) userObject)
						.setVersion(LOGGING_PROP_FILE_VERSION);
				((BaseLoggingProperties) userObject).persistProperties();
			}
		}
		if (node.hasChildren()) {
			for (int i = 0; i < node.getChildrenList().size(); i++) {
				persistLoggingProperties((DefaultTreeTableNode) node
						.getChildAt(i));
			}
		}
	}

	/**
	 * Resets every entry from its defaults and refreshes each row, then reloads the lower panel
	 * from the last clicked row if its entry reports dirty. The cast without a type check relies
	 * on every object put into this tree being a BaseLoggingProperties.
	 */
	void resetAllApps() {

		DefaultTreeTableNode root = (DefaultTreeTableNode) getTreeTbl()
				.getTreeTableModel().getRoot();
		for (int i = 0; i < root.getChildrenList().size(); i++) {
			DefaultTreeTableNode node = (DefaultTreeTableNode) root
					.getChildAt(i);
			resetApp(node);
		}
		DefaultTreeTableNode node = (DefaultTreeTableNode) getTreeTbl()
				.getclickedRow();
		// The popup that leads here opens only after a click on a row with an entry, so
		// getclickedRow has a node when the call comes from that menu.
		if (node.getUserObject() != null
				&& ((BaseLoggingProperties) node.getUserObject()).isDirty()) {
			updateLoggingLevelPanel((BaseLoggingProperties) node
					.getUserObject());
		}
	}

	/**
	 * Resets the node's entry and refreshes its cells, then recurses into its children, so
	 * resetting a group resets every entry under it.
	 */
	void resetApp(DefaultTreeTableNode node) {

		if (node.getUserObject() != null) {
			Object userObject = node.getUserObject();
			if (userObject instanceof BaseLoggingProperties) {
				((BaseLoggingProperties) userObject).resetFromDefaults();
				updateTreeTable(node, (BaseLoggingProperties) node
						.getUserObject());
			}
		}
		if (node.hasChildren()) {
			for (int i = 0; i < node.getChildrenList().size(); i++) {
				resetApp((DefaultTreeTableNode) node.getChildAt(i));
			}
		}
	}
	
	protected void resetSelectedDefaults(){
		TreeSelectionModel tsm = getTreeTbl().getTree().getSelectionModel();
		// Uses the tree's selection paths, so each selected row is reset together with its
		// subtree; with no selection nothing is reset, but the refresh below still runs.
		TreePath paths[] = tsm.getSelectionPaths();
		if(paths != null){
    	for(int x = 0; x < paths.length; x++){
    		// The last component of each path is the node of a selected row.
    		DefaultTreeTableNode node = (DefaultTreeTableNode)paths[x].getLastPathComponent();
            resetApp(node);
    	}
		}
    	DefaultTreeTableNode node = (DefaultTreeTableNode) treeTbl.getclickedRow();
        // The same clicked-row refresh as in resetAllApps, so the lower panel shows the reset
        // values for that entry.
        if(node.getUserObject() != null && ((BaseLoggingProperties)node.getUserObject()).isDirty()){
        	updateLoggingLevelPanel((BaseLoggingProperties)node.getUserObject());
        }
	}

	/**
	 * Persists all entries when any is dirty and then greys out finish; setNavControl must have
	 * been called first, since navControl is used here without a null check.
	 */
	protected void finishBtnPressed() {

		if (appLoggingIsDirty()) {
			persistLoggingProperties();
			navControl.setBtnEnabled(NavigationControl.FINISH_BUTTON, false);
		}
	}

	/**
	 * Until this is set, edits still change entries but enable no finish button.
	 */
	protected void setNavControl(NavigationControl navControl) {
		this.navControl = navControl;
	}

	public void setResourceBundle(ResourceBundle resourceBundle) {
		this.resourceBundle = resourceBundle;
	}

	/**
	 * Returns the bundle given to setResourceBundle, or null if none was given.
	 */
	public ResourceBundle getResourceBundle() {
		if (resourceBundle != null) {
			return resourceBundle;
		} else {
			return null;
		}
	}

	/**
	 * This method initializes pnlLblLogFile	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlLblLogFile() {
		if (pnlLblLogFile == null) {
			pnlLblLogFile = new JPanel();
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			pnlLblLogFile.setLayout(new GridBagLayout());
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.gridy = 0;
			// The 420-pixel right inset pushes the Log File label to the left edge of its row.
			gridBagConstraints1.insets = new Insets(5, 7, 4, 420);
			pnlLblLogFile.add(getLblLogFile(), gridBagConstraints1);
		}
		return pnlLblLogFile;
	}
}
