/*
 * Builds a collapsible list bar as a vertical split pane: the top pane shows the component of the
 * selected button, and the bottom pane stacks full-width toggle buttons above a horizontal row
 * holding collapsed icon-only buttons and a menu arrow. Buttons move between the two areas one at
 * a time through CWListbarModel, either from the arrow's Show More / Show Fewer menu or by
 * dragging the divider, which turns the drag distance into whole button heights. Each move updates
 * lastDividerLoc and buttonBarMinY, and resizeLowerPane then applies them to the divider and
 * toolbar sizes. The number of full-width buttons is written to preferences after every move.
 */
package com.elnetec.dfdm.uisupport;

import com.elnetec.dfdm.uisupport.plaf.CWPanelUI;
import com.elnetec.dfdm.uisupport.preferences.PreferencesManager;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.prefs.Preferences;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * This JComponent represents a list bar component
 */
public class CWListbar extends JSplitPane {
	
	public static final String SHOW_MORE = "Show More Buttons";
	
	public static final String SHOW_FEWER = "Show Fewer Buttons";
	
	JPopupMenu dfltPopMenu = new JPopupMenu();
	
	JMenuItemExtended showMoreBtnsMnuItm = new JMenuItemExtended();
	
	JMenuItemExtended showFewBtnsMnuItm = new JMenuItemExtended();	

	/**
	 * Preferences node where the count of full-width buttons is written after each move.
	 */
	Preferences prefs = PreferencesManager.getCproPreferences().node("guisettings");

	private CWListbarModel cwlistBarModel = new CWListbarModel();

	/**
	 * Divider position that resizeLowerPane applies; each button collapsed adds one button height
	 * and each one restored subtracts one.
	 */
	private int lastDividerLoc = 0;

	/**
	 * Minimum height of the lower toolbar: it starts at 25 for the icon row and grows by prefSizeY
	 * per full-width button, so three buttons give 25 + 3 * 25 = 100.
	 */
	private int buttonBarMinY = 25;

	/**
	 * Bottom pane: full-width buttons sit above jHorizontalToolbar, which is kept as its last
	 * component.
	 */
	JToolBar jVerticalToolbar = new JToolBar();

	CWToolBarButton defaultMnubtn = new CWToolBarButton();

	JToolBar jHorizontalToolbar = new JToolBar();

	JPanel jViewPane = new JPanel();

	int btnSizeX = CWListbarModel.minBtnSizeX;

	int prefSizeY = CWListbarModel.minBtnSizeY;

	boolean showTitle = false;

	CWAction actionShowMoreButtons = null;

	CWAction actionShowFewerButtons = null;

	private JPanel pnlTitle = null;

	private JLabel lblTitle = null;

	/**
	 * Created in getPnlTitle and reused whenever the title panel is re-added; it stays null until
	 * getPnlTitle first runs.
	 */
	GridBagConstraints consGridBagConstraints3 = null;

	/**
	 * Errors while building the layout are printed and not rethrown.
	 */
	public CWListbar() {
		initActions();
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * showTitle must be set before jbInit, which reads it to decide whether to add the title
	 * panel.
	 */
	public CWListbar(boolean showTitle) {
		this.showTitle = showTitle;
		initActions();
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setOrientation(JSplitPane.VERTICAL_SPLIT);
		// Weight 1.0 gives all extra height to the top view, so the button area keeps its size
		// when the split pane is resized.
		this.setResizeWeight(1.0);
		this.setSize(140, 229);
		GridBagConstraints consGridBagConstraints2 = new GridBagConstraints();
		consGridBagConstraints2.anchor = GridBagConstraints.NORTH;
		consGridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
		consGridBagConstraints2.gridx = 0;
		consGridBagConstraints2.gridy = 0;
		consGridBagConstraints2.weighty = 1.0;
		consGridBagConstraints2.weightx = 1.0;
		dfltPopMenu.add(showMoreBtnsMnuItm);
		dfltPopMenu.add(showFewBtnsMnuItm);
		
		defaultMnubtn.setFocusable(false);
		defaultMnubtn.setMaximumSize(new Dimension(25, prefSizeY));
		defaultMnubtn.setMinimumSize(new Dimension(25, prefSizeY));
		defaultMnubtn.setPreferredSize(new Dimension(25, prefSizeY));
		defaultMnubtn.setRolloverEnabled(true);
		defaultMnubtn.setBorderPainted(false);
		defaultMnubtn.setFocusPainted(false);
		defaultMnubtn.setAlignmentX((float) 1.0);
		defaultMnubtn.setAlignmentY((float) 1.0);
		jHorizontalToolbar.setMinimumSize(new Dimension(0, prefSizeY));
		jHorizontalToolbar.setMaximumSize(new Dimension(32767, prefSizeY));
		// The glue goes in first to push later entries to the right; defaultMnubtn then sits at
		// index 1, and collapsed buttons are inserted ahead of it at index 1.
		jHorizontalToolbar.add(Box.createHorizontalGlue());
		jHorizontalToolbar.setFloatable(false);

		jVerticalToolbar.setOrientation(SwingConstants.VERTICAL);
		jVerticalToolbar.setFloatable(false);
		jVerticalToolbar.setMaximumSize(new Dimension(32767, prefSizeY));
		jViewPane.setLayout(new GridBagLayout());
		if (showTitle) {
			jViewPane.add(getPnlTitle(), consGridBagConstraints2);
		}
		jViewPane.setMaximumSize(new Dimension(32767, 32767));
		// Added first so that buttons inserted at index 0 by add_ButtonBar, and at count - 1 by
		// showMoreButtons, always stay above this row.
		jVerticalToolbar.add(jHorizontalToolbar, null);
		jHorizontalToolbar.add(defaultMnubtn, null);
		jHorizontalToolbar.setPreferredSize(new Dimension(25, prefSizeY));
		this.add(jViewPane, JSplitPane.TOP);
		this.add(jVerticalToolbar, JSplitPane.BOTTOM);
	}

	private void initActions() {
		// The cast needs a look and feel whose split-pane UI extends BasicSplitPaneUI; it gives
		// access to the divider for the drag listener.
		BasicSplitPaneUI splitProperties = (BasicSplitPaneUI) this.getUI();
		BasicSplitPaneDivider dividerMouseListener = splitProperties.getDivider();
		dividerMouseListener.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseReleased(final MouseEvent me) {
				// The release Y is measured from the divider, so it is the signed distance the
				// divider was dragged.
				divider_mouseReleased(me.getY());
				resizeLowerPane();
			}
		});
		CWAction dfltAction = new CWAction("", GIFConstants.getMoreButtonsArrow()) {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Opens the menu at the default button's right edge, level with its top.
				dfltPopMenu.show((Component) e.getSource(), defaultMnubtn.getBounds().width, 0);
				dfltPopMenu.setVisible(true);
			}
		};
		defaultMnubtn.setAction(dfltAction);
		actionShowMoreButtons = new CWAction(SHOW_MORE, GIFConstants.getUpArrow()) {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Starts from the current divider position so the one-button shift is made from
				// where the user left the divider.
				lastDividerLoc = getDividerLocation();
				showMoreButtons();
				resizeLowerPane();
			}
		};
		actionShowFewerButtons = new CWAction(SHOW_FEWER, GIFConstants.getDownArrow()) {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Same as Show More: the current position is captured before showFewerButtons
				// moves it down by one button height.
				lastDividerLoc = getDividerLocation();
				showFewerButtons();
				resizeLowerPane();
			}
		};
		showMoreBtnsMnuItm.setAction(actionShowMoreButtons);
		showFewBtnsMnuItm.setAction(actionShowFewerButtons);
	}

	/**
	 * Wraps jcomp in a toggle button whose action swaps it into the top view and sets the title
	 * text. The button goes to the top of the stack, and the bar's minimum height grows by one
	 * button. btnnbr is only stored on the button.
	 */
	public CWListbarModel.ListButton add_ButtonBar(final String title, final ImageIcon icon, JComponent jcomp, int btnnbr) {
		final JComponent finalComp = jcomp;
		jcomp.setMaximumSize(new Dimension(32767, 32767));
		CWAction action = new CWAction(title, icon) {
			@Override
			public void actionPerformed(ActionEvent e) {
				jViewPane.removeAll();
				if (showTitle) {
					// getPnlTitle is evaluated before consGridBagConstraints3 is read, so the
					// constraints exist even on the first click.
					jViewPane.add(getPnlTitle(), consGridBagConstraints3);
				}
				// Row 1, below the title, filling all remaining space.
				jViewPane.add(finalComp, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
				jViewPane.revalidate();
				jViewPane.repaint();
				getLblTitle().setText(" " + title);
			}
		};
		Component comp = cwlistBarModel.buildButton(action, title, btnnbr);
		jVerticalToolbar.add(comp, 0);
		buttonBarMinY += prefSizeY;
		jVerticalToolbar.setMinimumSize(new Dimension(25, buttonBarMinY));
		return (CWListbarModel.ListButton)comp;
	}

	/**
	 * Turns a divider drag into whole-button moves by integer division. With 25-pixel buttons, a
	 * release 60 pixels below collapses 2 buttons, and a release at -30 restores 1. Drags shorter
	 * than one button height do nothing, and nothing happens when getLastDividerLocation returns
	 * -1.
	 */
	public void divider_mouseReleased(int relLocation) {
		lastDividerLoc = this.getLastDividerLocation();
		if (lastDividerLoc > -1) {
			if (relLocation > 0) {
				// Divider dragged down: collapse one button per button height
				int nbuttons = relLocation / prefSizeY;
				if (nbuttons <= 0) {
					return;
				}
				for (int idx = 0; idx < nbuttons; idx++) {
					showFewerButtons();
				}
			} else if (relLocation < 0) {
				relLocation = Math.abs(relLocation);
				int nbuttons = relLocation / prefSizeY;
				if (nbuttons <= 0) {
					return;
				}
				for (int idx = 0; idx < nbuttons; idx++) {
					showMoreButtons();
				}
			}
		}
	}

	/**
	 * Takes the most recently collapsed button from the model, restores it as a full-width bar
	 * just above the icon row, and moves the divider up one button height; returns early when no
	 * icon button is left.
	 */
	public void showMoreButtons() {
		JComponent jcomp = cwlistBarModel.getBarButton();
		if (jcomp == null) {
			return;
		}
		if (jVerticalToolbar.getComponentIndex(jcomp) > -1) {
			return;
		}
		jHorizontalToolbar.remove(jcomp);
		jcomp.setAlignmentX((float) 0.0);
		int cnt = jVerticalToolbar.getComponentCount();
		// cnt - 1 is the slot just before jHorizontalToolbar, which keeps that toolbar last.
		jVerticalToolbar.add(jcomp, cnt - 1);
		lastDividerLoc -= prefSizeY;
		buttonBarMinY += prefSizeY;
		jVerticalToolbar.repaint();
		int buttonshown = 0;
		// Subtracting one excludes jHorizontalToolbar, leaving only the full-width buttons.
		if (jVerticalToolbar.getComponentCount() > 1) {
			buttonshown = jVerticalToolbar.getComponentCount() - 1;
		}
		prefs.putInt("megspbuttonsshown", buttonshown);
		jVerticalToolbar.setMinimumSize(new Dimension(25, buttonBarMinY));
		checkPopupMenuStatus();
	}

	/**
	 * Reverse of showMoreButtons: the lowest full-width button becomes an icon in the horizontal
	 * row, and the divider moves down one button height.
	 */
	public void showFewerButtons() {
		JComponent jcomp = cwlistBarModel.getIconButton();
		if (jcomp == null) {
			return;
		}
		if (jHorizontalToolbar.getComponentIndex(jcomp) > -1) {
			return;
		}
		jVerticalToolbar.remove(jcomp);
		jcomp.setAlignmentX((float) 1.0);
		// Index 1 places the button right after the glue, so the newest icon appears leftmost and
		// defaultMnubtn stays at the right end.
		jHorizontalToolbar.add(jcomp, 1);
		lastDividerLoc += prefSizeY;
		buttonBarMinY -= prefSizeY;
		jVerticalToolbar.repaint();
		jHorizontalToolbar.repaint();
		int buttonshown = 0;
		if (jVerticalToolbar.getComponentCount() > 1) {
			buttonshown = jVerticalToolbar.getComponentCount() - 1;
		}
		prefs.putInt("megspbuttonsshown", buttonshown);
		jVerticalToolbar.setMinimumSize(new Dimension(25, buttonBarMinY));
		checkPopupMenuStatus();
	}

	/**
	 * Applies the state that the move methods left in lastDividerLoc and buttonBarMinY, so it is
	 * called after them.
	 */
	private void resizeLowerPane() {
		this.setDividerLocation(lastDividerLoc);
		jVerticalToolbar.setMinimumSize(new Dimension(25, buttonBarMinY));
		jVerticalToolbar.setPreferredSize(new Dimension(200, buttonBarMinY));
	}

	/**
	 * Show More is disabled when no icon buttons remain; otherwise Show Fewer is disabled when no
	 * full-width buttons remain.
	 */
	private void checkPopupMenuStatus() {
		showMoreBtnsMnuItm.setEnabled(true);
		showFewBtnsMnuItm.setEnabled(true);
		if (cwlistBarModel.getIconMenuList().size() == 0) {
			showMoreBtnsMnuItm.setEnabled(false);
		}
		else if (cwlistBarModel.getButtonMenuList().size() == 0) {
			showFewBtnsMnuItm.setEnabled(false);
		}
	}

	/**
	 * Clicks the topmost full-width button to show its component; when every button is collapsed,
	 * index 0 is jHorizontalToolbar and nothing is clicked.
	 */
	public void showTopButtonCompnent() {
		Component top = jVerticalToolbar.getComponent(0);
		if (top instanceof JToggleButton) {
			((JToggleButton)top).doClick();
		}
	}
	/**
	 * This method initializes pnlTitle
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlTitle() {
		if(pnlTitle == null) {
			pnlTitle = new JPanel();
			consGridBagConstraints3 = new GridBagConstraints();
			consGridBagConstraints3.gridx = 0;
			consGridBagConstraints3.gridy = 0;
			consGridBagConstraints3.fill = GridBagConstraints.BOTH;
			consGridBagConstraints3.anchor = GridBagConstraints.NORTHWEST;
			consGridBagConstraints3.weightx = 1.0D;
			consGridBagConstraints3.insets = new Insets(0, 0, 0, 0);
			pnlTitle.setLayout(new GridBagLayout());
			pnlTitle.add(getLblTitle(), consGridBagConstraints3);
			pnlTitle.setMinimumSize(new Dimension(50, 25));
			pnlTitle.setPreferredSize(new Dimension(50, 25));
			pnlTitle.setUI(new CWPanelUI());
		}
		return pnlTitle;
	}
	/**
	 * This method initializes lblTitle
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblTitle() {
		if(lblTitle == null) {
			lblTitle = new JLabel();
			// Placeholder text, replaced with the button title whenever a list button is clicked.
			lblTitle.setText("JLabel");
			lblTitle.setHorizontalAlignment(SwingConstants.LEFT);
			lblTitle.setFont(new Font("MS Sans Serif", Font.BOLD, 11));
			lblTitle.setForeground(SystemColor.windowText);
		}
		return lblTitle;
	}
}
