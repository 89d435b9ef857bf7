/*
 * Shows every charset the running JVM reports as a two-column table of check boxes and names, and
 * stores the ticked names as one ';'-joined string under key "enabledencodings" in the "settings"
 * child of PreferencesManager.getPreferences(). The constructor calls dialoginit, which first lays
 * out the panel through jbInit (whose lazy getters create the table and its model) and then fills
 * that model from the saved list in initEncodingsTable. Column 0 holds Boolean flags and column 1
 * the names, and the load, save and editing code all depend on that column order.
 */
package com.elnetec.dfdm.uisupport.preferences;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.uisupport.CWTable;
import com.elnetec.dfdm.uisupport.CWTableModel;
import com.elnetec.dfdm.uisupport.GIFConstants;
import com.elnetec.dfdm.uisupport.TitledPreferencePanel;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.prefs.Preferences;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

public class Encodings extends JPanel
  implements IPreferencePanel
{
  private static final long serialVersionUID = 1L;
  /**
   * Used both to join ticked names on save and to split the stored value on load; String.split
   * treats it as a regular expression, which a lone semicolon matches literally.
   */
  public static String ENCODINGS_DELIMITER = ";";
  /**
   * Read only when no value is stored yet, giving
   * "US-ASCII;ISO-8859-1;UTF-8;UTF-16BE;UTF-16LE;UTF-16", the six charsets every Java platform
   * must support, so on first display exactly these rows are ticked.
   */
  public static String DEFAULT_ENCODINGS_LIST = "US-ASCII" + ENCODINGS_DELIMITER + "ISO-8859-1" + ENCODINGS_DELIMITER + "UTF-8" + ENCODINGS_DELIMITER + "UTF-16BE" + ENCODINGS_DELIMITER + "UTF-16LE" + ENCODINGS_DELIMITER + "UTF-16";
  /**
   * Canonical names in the sorted order of Charset.availableCharsets(), which is also the row
   * order of the table.
   */
  private List<String> characterSets;
  private final String panelTitle = "Encodings";
  private final ImageIcon tabIcon = null;
  private final String tabToolTip = "Set Available Encodings";
  private final String helpFileName = "Encodings";
  private JPanel pnlEncodings = new JPanel();
  private TitledPreferencePanel pnlEncodingTitle = null;
  private JLabel lblEncodings = null;
  /**
   * Created in getJTable, so it stays null until jbInit has reached getJScrollPane;
   * initEncodingsTable and savePanelPreferences both read it.
   */
  private CWTableModel m_tableModel;
  private CWTable m_tblEncodings = null;
  private JScrollPane jScrollPane = null;
  private GridBagLayout gridBagLayout = new GridBagLayout();
  private TitledBorder titledBorder;

  public Encodings() throws CWException
  {
    dialoginit();
  }

  public void dialoginit()
  {
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    // Must run after jbInit, because the model it adds columns to only exists once jbInit has
    // built the scroll pane and table.
    initEncodingsTable();
  }

  public String getHelpFileName()
  {
    return "Encodings";
  }

  public ImageIcon getTabIcon()
  {
    return this.tabIcon;
  }

  public String getTabTitle()
  {
    return "Encodings";
  }

  public String getTabToolTip()
  {
    return "Set Available Encodings";
  }

  /**
   * Walks the rows in table order and joins the name of each ticked row, so ticking US-ASCII and
   * UTF-8 stores "US-ASCII;UTF-8"; with nothing ticked an empty string is stored, which matches no
   * charset name, so the next load ticks no row. Always reports success.
   */
  public boolean savePanelPreferences()
  {
    Preferences prefs = PreferencesManager.getPreferences().node("settings");
    String enabledEncodings = "";

    for (int i = 0; i < this.m_tableModel.getRowCount(); i++)
    {
      if (((Boolean)this.m_tableModel.getValueAt(i, 0)).booleanValue())
      {
        // The delimiter goes before every name except the first, so no leading or trailing ';' is
        // written.
        if (enabledEncodings.length() != 0)
          enabledEncodings = enabledEncodings + ENCODINGS_DELIMITER;

        enabledEncodings = enabledEncodings + (String)this.m_tableModel.getValueAt(i, 1);
      }

    }

    prefs.put("enabledencodings", enabledEncodings);
    return true;
  }

  private TitledPreferencePanel getPnlEncodingTitle()
  {
    if (this.pnlEncodingTitle == null)
    {
      this.pnlEncodingTitle = new TitledPreferencePanel();
      // Most constructor values are overwritten below; the result puts pnlEncodings at column 0,
      // row 1, spanning two columns, anchored NORTHWEST (18), filled HORIZONTAL (2), with a
      // 90-pixel left inset.
      GridBagConstraints gridBagConstraints7 = new GridBagConstraints(0, 3, 1, 1, 1.0D, 1.0D, 
        10, 1, new Insets(10, 20, 3, 20), 121, -12);

      gridBagConstraints7.gridx = 0;
      gridBagConstraints7.gridy = 1;
      gridBagConstraints7.weighty = 1.0D;
      gridBagConstraints7.anchor = 18;
      gridBagConstraints7.fill = 2;
      gridBagConstraints7.ipadx = 0;
      gridBagConstraints7.ipady = 0;
      gridBagConstraints7.insets = new Insets(2, 90, 3, 20);
      gridBagConstraints7.gridwidth = 2;

      this.pnlEncodingTitle.add(this.pnlEncodings, gridBagConstraints7);

      this.pnlEncodingTitle.setDisplayIcon(GIFConstants.getCodePage32Icon());
      this.pnlEncodingTitle.setLblName("Available Encodings");
    }
    return this.pnlEncodingTitle;
  }

  private JLabel getLblEncodings()
  {
    if (this.lblEncodings == null)
    {
      this.lblEncodings = new JLabel();
      this.lblEncodings.setText("Select enabled encodings:");
    }
    return this.lblEncodings;
  }

  /**
   * Builds the table and its model once; initEncodingsTable calls this repeatedly and gets the
   * same instance each time.
   */
  private CWTable getJTable()
  {
    if (this.m_tblEncodings == null)
    {
      this.m_tblEncodings = new CWTable()
      {
        private static final long serialVersionUID = 1L;
      };
      this.m_tableModel = new CWTableModel()
      {
        private static final long serialVersionUID = 1L;

        // Only the check-box column is editable, so names cannot be altered and every saved name
        // comes from the charset list.
        public boolean isCellEditable(int row, int col)
        {
          if (col == 0)
            return true;
          return false;
        }

        // Column class taken from the first row so the enabled flags render as check boxes
        @SuppressWarnings({ "rawtypes", "unchecked" })
		public Class getColumnClass(int c)
        {
          return getValueAt(0, c).getClass();
        }
      };
      this.m_tblEncodings.setModel(this.m_tableModel);
      // With the header removed, neither column shows a title, even though initEncodingsTable
      // names column 1 "Encoding".
      this.m_tblEncodings.setTableHeader(null);
    }
    return this.m_tblEncodings;
  }

  private JScrollPane getJScrollPane()
  {
    if (this.jScrollPane == null)
    {
      this.jScrollPane = new JScrollPane();
      this.jScrollPane.setViewportView(getJTable());
      // Equal preferred and minimum sizes, together with fill NONE in jbInit, keep the list at
      // 350x280 and let the rest scroll.
      this.jScrollPane.setPreferredSize(new Dimension(350, 280));
      this.jScrollPane.setMinimumSize(new Dimension(350, 280));
    }
    return this.jScrollPane;
  }

  void jbInit()
    throws Exception
  {
    this.titledBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151)), "Encodings");

    // Title panel inside this panel: cell (0,0), NORTHWEST, horizontal fill, taking all spare
    // space, with a 10-pixel top gap.
    GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
    gridBagConstraints11.anchor = 18;
    gridBagConstraints11.fill = 2;
    gridBagConstraints11.gridx = 0;
    gridBagConstraints11.gridy = 0;
    gridBagConstraints11.weightx = 1.0D;
    gridBagConstraints11.weighty = 1.0D;
    gridBagConstraints11.insets = new Insets(10, 0, 0, 0);
    // Scroll pane under the label at (0,1), with fill NONE (0) so it keeps its own 350x280 size.
    GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 0;
    gridBagConstraints2.gridy = 1;
    gridBagConstraints2.weighty = 1.0D;
    gridBagConstraints2.weightx = 1.0D;
    gridBagConstraints2.fill = 0;
    gridBagConstraints2.anchor = 18;
    gridBagConstraints2.insets = new Insets(0, 0, 0, 0);
    // Label at (0,0) inside pnlEncodings with a 5-pixel margin on each side.
    GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
    gridBagConstraints3.gridx = 0;
    gridBagConstraints3.gridy = 0;
    gridBagConstraints3.weighty = 1.0D;
    gridBagConstraints3.weightx = 1.0D;
    gridBagConstraints3.fill = 0;
    gridBagConstraints3.anchor = 18;
    gridBagConstraints3.insets = new Insets(5, 5, 5, 5);
    setName("");
    this.pnlEncodings.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    this.pnlEncodings.setLayout(this.gridBagLayout);
    this.titledBorder.setBorder(null);
    setSize(new Dimension(540, 500));
    this.pnlEncodings.setAlignmentX(0.0F);
    this.pnlEncodings.setAlignmentY(0.0F);
    this.pnlEncodings.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
    this.pnlEncodings.add(getLblEncodings(), gridBagConstraints3);
    this.pnlEncodings.add(getJScrollPane(), gridBagConstraints2);

    setLayout(new GridBagLayout());
    add(getPnlEncodingTitle(), gridBagConstraints11);
    setSize(540, 500);

    // The preferred width of 440 is smaller than the 540 set by setSize; layouts that follow
    // preferred size will give 440x500.
    setPreferredSize(new Dimension(440, 500));
  }

  private void initEncodingsTable()
  {
    Preferences prefs = PreferencesManager.getPreferences().node("settings");
    // availableCharsets returns a map sorted by canonical name, so aliases never appear as rows.
    this.characterSets = new ArrayList(Charset.availableCharsets().keySet());

    // A saved name ticks a row only if it equals a canonical name exactly (List.contains), so a
    // differently cased name or an alias leaves that row unticked.
    String[] enabledNames = prefs.get("enabledencodings", DEFAULT_ENCODINGS_LIST).split(ENCODINGS_DELIMITER);
    ArrayList<String> prefsEnabledEncodings = new ArrayList();
    for (int i = 0; i < enabledNames.length; i++)
    {
      prefsEnabledEncodings.add(enabledNames[i]);
    }
    Vector colEncodings = new Vector();
    Vector enabled = new Vector();

    // Both vectors grow in step, so index i of enabled belongs to index i of colEncodings.
    for (int i = 0; i < this.characterSets.size(); i++)
    {
      String encodingName = this.characterSets.get(i);
      colEncodings.add(encodingName);
      if (prefsEnabledEncodings.contains(encodingName))
        enabled.add(new Boolean(true));
      else
      {
        enabled.add(new Boolean(false));
      }
    }

    // The Boolean column is added first so it becomes column 0, the index that isCellEditable and
    // savePanelPreferences rely on.
    this.m_tableModel.addColumn("", enabled);
    this.m_tableModel.addColumn("Encoding", colEncodings);
    // 0 is JTable.AUTO_RESIZE_OFF, so the 30 and 300 pixel widths set below are kept rather than
    // stretched to the viewport.
    getJTable().setAutoResizeMode(0);
    getJTable().setIntercellSpacing(new Dimension(5, 5));
    getJTable().getColumnModel().getColumn(0).setPreferredWidth(30);
    getJTable().getColumnModel().getColumn(1).setPreferredWidth(300);
  }
}
