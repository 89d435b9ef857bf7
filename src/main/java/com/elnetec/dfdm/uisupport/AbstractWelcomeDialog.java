/*
 * Builds a modal, fixed-size welcome dialog whose content comes from subclasses. From top to
 * bottom it holds a description panel, a vertical column of menu labels, a checkbox for showing
 * the dialog automatically, a separator, and Cancel and Help buttons. The constructor calls the
 * abstract hooks in this order: title, show status, description panel, then menu labels. All of
 * this runs inside the base constructor, so a subclass's own field initializers have not run yet.
 * Menu labels get their hover, focus and arrow-key behavior through the protected helpers, and
 * Cancel, windowClosing and a label click each end in closeWindow.
 */
package com.elnetec.dfdm.uisupport;

import com.elnetec.dfdm.util.HelpDispatcher;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicBorders;

public abstract class AbstractWelcomeDialog extends CWDialog implements
		WindowListener {

	private static final long serialVersionUID = -4404190916768547809L;

	private JPanel pnlWelcomeDialog = null;
	private JPanel pnlControlButtons = null;
	private JButton jBtnWelcomeCancel = null;
	private JButton jBtnWelcomeHelp = null;
	private JCheckBox chkBoxShowThisDialogAuto = null;
	private JPanel pnlWelcomeMenu = null;

	/**
	 * Holds the current choice for auto-showing the dialog. It is seeded from getShowStatus()
	 * during initialize, then kept in step with the checkbox, and read back through
	 * showWelcomeDialogAutomatically().
	 */
	protected boolean _showWelcomeDialogAutmatically;
	/**
	 * Point size used for every menu label font, plain or bold, so hover and focus change only the
	 * weight.
	 */
	protected static final float fontSize = 14;

	/**
	 * Plain-state label border: 15 pixels of horizontal padding and none vertically.
	 */
	protected Border emptyBrdr = BorderFactory
			.createEmptyBorder(0, 15, 0, 15);
	/**
	 * Highlight background (RGB 243, 197, 97) for the hovered or focused menu label.
	 */
	protected Color btnColor = new Color(243, 197, 97);
	/**
	 * Highlighted-state border: the look-and-feel button border wrapped around the same 15 pixel
	 * horizontal padding as emptyBrdr.
	 */
	protected Border btnBorder = BorderFactory.createCompoundBorder(
			BasicBorders.getButtonBorder(), BorderFactory.createEmptyBorder(0,
					15, 0, 15));

	public AbstractWelcomeDialog(Frame owner) {
		super(owner);
		initialize();
	}

	private void initialize() {

		this.setModal(true);
		this.setTitle(getWelcomeTitle());
		this.setResizable(false);
		// Must run before the panel is built, because getChkBoxShowThisDialogAuto copies this
		// value into the checkbox's initial selection.
		_showWelcomeDialogAutmatically = getShowStatus();
		getContentPane().add(getPnlWelcomeDialog());
		// pack sizes the dialog from the panels' preferred sizes before centerDialog runs.
		pack();
		centerDialog();
	}

	/**
	 * Lazily builds a single-column GridBag: row 0 description, 1 menu, 2 checkbox, 3 separator, 4
	 * buttons. Only rows 1 and 3 have vertical weight (1.0 and 0.2), so spare height splits about
	 * 5 to 1; for example, 60 extra pixels give the menu 50 and the separator 10.
	 */
	JPanel getPnlWelcomeDialog() {

		if (pnlWelcomeDialog == null) {
			pnlWelcomeDialog = new JPanel();
			pnlWelcomeDialog.setLayout(new GridBagLayout());

			pnlWelcomeDialog.add(getDescriptionPanel(),
					new GridBagConstraints(0, 0, 1, 1, 1.0d, 0.0d,
							GridBagConstraints.NORTH,
							GridBagConstraints.HORIZONTAL,
							new Insets(0, 0, 0, 0), 0, 0));
			pnlWelcomeDialog.add(getpnlWelcomeMenu(),
					new GridBagConstraints(0, 1, 1, 1, 1.0d, 1.0d,
							GridBagConstraints.NORTH,
							GridBagConstraints.BOTH, new Insets(0, 0, 0, 0),
							0, 0));
			// Anchored west with a 14 pixel left inset and no fill, so the checkbox keeps its
			// natural width.
			pnlWelcomeDialog.add(getChkBoxShowThisDialogAuto(),
					new GridBagConstraints(0, 2, 1, 1, 1.0d, 0.0d,
							GridBagConstraints.WEST, GridBagConstraints.NONE,
							new Insets(0, 14, 0, 0), 0, 0));
			pnlWelcomeDialog.add(new JSeparator(),
					new GridBagConstraints(0, 3, 1, 1, 1.0d, 0.2d,
							GridBagConstraints.SOUTH,
							GridBagConstraints.BOTH,
							new Insets(0, 0, 0, 0), 0, 0));
			pnlWelcomeDialog.add(getPnlControlButtons(),
					new GridBagConstraints(0, 4, 1, 1, 1.0d, 0.0d,
							GridBagConstraints.SOUTH,
							GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0),
							0, 0));
		}
		return pnlWelcomeDialog;
	}

	public boolean showWelcomeDialogAutomatically() {
		return _showWelcomeDialogAutmatically;
	}

	/**
	 * Sets pnlWelcomeMenu to a vertical BoxLayout panel before calling addMenuLabels, so subclass
	 * calls to addLabelToWelcomeMenu find the panel ready. Calling that helper before this point
	 * would hit a null panel.
	 */
	private JPanel getpnlWelcomeMenu() {
		if (pnlWelcomeMenu == null) {
			pnlWelcomeMenu = new JPanel();
			pnlWelcomeMenu.setBackground(SystemColor.control);
			BoxLayout box = new BoxLayout(pnlWelcomeMenu, BoxLayout.Y_AXIS);
			pnlWelcomeMenu.setLayout(box);
			addMenuLabels();
		}
		return pnlWelcomeMenu;
	}

	/**
	 * Centers the label horizontally in the vertical box, then adds it below any earlier labels.
	 */
	protected void addLabelToWelcomeMenu(JLabel label) {
		label.setAlignmentX(JLabel.CENTER_ALIGNMENT);
		pnlWelcomeMenu.add(label);
	}

	/**
	 * Builds a focusable 320 by 40 label; setting the minimum, preferred and maximum sizes equal
	 * stops BoxLayout from stretching it. Up and Down are bound only while the label itself has
	 * focus, and move keyboard focus to the previous or next component in traversal order. No
	 * mouse or focus listeners are attached here.
	 */
	protected JLabel createMenuLabel(String title, Icon icon) {

		KeyStroke up_key = KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0, false);
		KeyStroke down_key = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0, false);
		JLabel mnuLbl = new JLabel();
		Font currentFont = mnuLbl.getFont();
		Font plainFont = currentFont.deriveFont(Font.PLAIN, fontSize);
		mnuLbl.setFont(plainFont);
		mnuLbl.setBorder(emptyBrdr);
		mnuLbl.setHorizontalAlignment(SwingConstants.LEADING);
		mnuLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		mnuLbl.setIconTextGap(30);
		mnuLbl.setBackground(SystemColor.control);
		mnuLbl.setOpaque(true);
		mnuLbl.setMaximumSize(new Dimension(320, 40));
		mnuLbl.setMinimumSize(new Dimension(320, 40));
		mnuLbl.setPreferredSize(new Dimension(320, 40));
		mnuLbl.setText(title);
		mnuLbl.setIcon(icon);
		mnuLbl.setFocusable(true);
		mnuLbl.getInputMap(JComponent.WHEN_FOCUSED).put(up_key,
				"up_key_action");
		mnuLbl.getActionMap().put("up_key_action", new AbstractAction() {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				if (e.getSource() instanceof JLabel) {
					JLabel label = (JLabel) e.getSource();
					if (label.isFocusOwner()) {
						KeyboardFocusManager.getCurrentKeyboardFocusManager()
								.focusPreviousComponent();
					}
				}
			}
		});
		mnuLbl.getInputMap(JComponent.WHEN_FOCUSED).put(down_key,
				"down_key_action");
		mnuLbl.getActionMap().put("down_key_action", new AbstractAction() {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				if (e.getSource() instanceof JLabel) {
					JLabel label = (JLabel) e.getSource();
					if (label.isFocusOwner()) {
						KeyboardFocusManager.getCurrentKeyboardFocusManager()
								.focusNextComponent();
					}
				}
			}
		});
		return mnuLbl;
	}

	private JPanel getPnlControlButtons() {
		if (pnlControlButtons == null) {
			pnlControlButtons = new JPanel();
			pnlControlButtons.setLayout(new GridBagLayout());
			// Cancel has weightx 1.0 and Help 0.5, so spare width splits 2 to 1, and each button
			// sits at the right edge of its cell. For 150 extra pixels, Cancel's cell gets 100 and
			// Help's gets 50.
			pnlControlButtons.setPreferredSize(new Dimension(400, 40));
			pnlControlButtons.setMaximumSize(new Dimension(1000, 45));

			pnlControlButtons.add(getBtnWelcomeCancel(), new GridBagConstraints(
					0, 0, 1, 1, 1.0d, 0.0d, GridBagConstraints.EAST,
					GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
			pnlControlButtons.add(getBtnWelcomeHelp(), new GridBagConstraints(1,
					0, 1, 1, .5d, 0.0d, GridBagConstraints.EAST,
					GridBagConstraints.NONE, new Insets(0, 0, 0, 2), 0, 0));
		}
		return pnlControlButtons;
	}

	/**
	 * Lazily creates a 93 by 23 Cancel button whose click goes to the public, overridable
	 * jBtnWelcomeCancel_actionPerformed.
	 */
	private JButton getBtnWelcomeCancel() {
		if (jBtnWelcomeCancel == null) {
			jBtnWelcomeCancel = new JButton();

			jBtnWelcomeCancel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jBtnWelcomeCancel_actionPerformed();
				}
			});
			jBtnWelcomeCancel.setHorizontalTextPosition(SwingConstants.LEFT);
			jBtnWelcomeCancel.setText("Cancel");
			jBtnWelcomeCancel.setMnemonic(KeyEvent.VK_C);
			jBtnWelcomeCancel.setPreferredSize(new Dimension(93, 23));
			jBtnWelcomeCancel.setHorizontalAlignment(SwingConstants.CENTER);

		}
		return jBtnWelcomeCancel;
	}

	/**
	 * Only delegates to closeWindow; nothing is reset, so the checkbox choice stays in
	 * _showWelcomeDialogAutmatically.
	 */
	public void jBtnWelcomeCancel_actionPerformed() {
		closeWindow();
	}

	private JButton getBtnWelcomeHelp() {

		if (jBtnWelcomeHelp == null) {
			jBtnWelcomeHelp = new JButton();
			jBtnWelcomeHelp.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jBtnWelcomeHelp_actionPerformed();
				}
			});
			jBtnWelcomeHelp.setHorizontalTextPosition(SwingConstants.LEFT);
			jBtnWelcomeHelp.setText("Help");
			jBtnWelcomeHelp.setMnemonic(KeyEvent.VK_P);
			jBtnWelcomeHelp.setPreferredSize(new Dimension(93, 23));
			jBtnWelcomeHelp.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jBtnWelcomeHelp;
	}

	private JCheckBox getChkBoxShowThisDialogAuto() {
		if (chkBoxShowThisDialogAuto == null) {
			chkBoxShowThisDialogAuto = new JCheckBox();
			chkBoxShowThisDialogAuto
					.setHorizontalTextPosition(SwingConstants.RIGHT);
			chkBoxShowThisDialogAuto.setHorizontalAlignment(SwingConstants.LEFT);
			chkBoxShowThisDialogAuto.setText("Show This Dialog Automatically");
			chkBoxShowThisDialogAuto.setSelected(_showWelcomeDialogAutmatically);
			chkBoxShowThisDialogAuto.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					chkBoxShowThisDialogAuto_itemStateChanged(e);
				}
			});
		}
		return chkBoxShowThisDialogAuto;
	}

	/**
	 * Any state other than DESELECTED (that is, SELECTED) sets the flag true, keeping it equal to
	 * the checkbox.
	 */
	private void chkBoxShowThisDialogAuto_itemStateChanged(ItemEvent e) {

		if (e.getStateChange() == ItemEvent.DESELECTED) {

			_showWelcomeDialogAutmatically = false;

		} else {
			_showWelcomeDialogAutmatically = true;
		}
	}

	/**
	 * Passes the subclass's help file name straight to HelpDispatcher; a null name is not checked
	 * here.
	 */
	public void jBtnWelcomeHelp_actionPerformed() {
		HelpDispatcher.showFile(getHelpFileName());
	}

	/**
	 * Applies the bold font, button border and highlight color, then requests focus, so hover and
	 * keyboard focus land on the same label. When the focus helpers are wired as listeners, the
	 * previously focused label gets focusLostLabel and turns plain. Sources that are not JLabels
	 * are ignored.
	 */
	protected void mouseEnteredLabel(MouseEvent e) {
		if (e.getSource() instanceof JLabel) {
			JLabel label = (JLabel) e.getSource();
			Font currentFont = label.getFont();
			Font boldFont = currentFont.deriveFont(Font.BOLD, fontSize);
			label.setFont(boldFont);
			label.setBorder(btnBorder);
			label.setBackground(btnColor);
			label.repaint();
			repaint();
			label.requestFocus();
		}
	}

	protected void mouseExitedLabel(MouseEvent e) {
		if (e.getSource() instanceof JLabel) {
			JLabel label = (JLabel) e.getSource();
			Font currentFont = label.getFont();
			Font plainFont = currentFont.deriveFont(Font.PLAIN, fontSize);
			label.setFont(plainFont);
			label.setBorder(emptyBrdr);
			label.setBackground(SystemColor.control);
			label.repaint();
			repaint();
		}
	}

	/**
	 * Resets the clicked label to its plain look before calling closeWindow, so it is not left
	 * highlighted.
	 */
	protected void mouseClickedLabel(MouseEvent e) {
		if (e.getSource() instanceof JLabel) {
			JLabel label = (JLabel) e.getSource();
			Font currentFont = ((JLabel) e.getSource()).getFont();
			Font plainFont = currentFont.deriveFont(Font.PLAIN, fontSize);
			label.setFont(plainFont);
			label.setBorder(emptyBrdr);
			label.setBackground(SystemColor.control);
			label.repaint();
			closeWindow();
		}
	}

	/**
	 * Applies the same bold, bordered, colored highlight as mouseEnteredLabel, so arrow-key
	 * navigation and hover look alike.
	 */
	protected void focusGainedLabel(FocusEvent e) {
		if (e.getSource() instanceof JLabel) {
			JLabel label = (JLabel) e.getSource();
			label.grabFocus();
			Font currentFont = label.getFont();
			Font boldFont = currentFont.deriveFont(Font.BOLD, fontSize);
			label.setFont(boldFont);
			label.setBorder(btnBorder);
			label.setBackground(btnColor);
			label.repaint();
			repaint();
		}
	}

	protected void focusLostLabel(FocusEvent e) {
		if (e.getSource() instanceof JLabel) {
			JLabel label = (JLabel) e.getSource();
			Font currentFont = label.getFont();
			Font plainFont = currentFont.deriveFont(Font.PLAIN, fontSize);
			label.setFont(plainFont);
			label.setBorder(emptyBrdr);
			label.setBackground(SystemColor.control);
			label.repaint();
			repaint();
		}
	}

	/**
	 * The constructor calls these hooks before subclass fields are initialized. The exceptions are
	 * closeWindow, setComponentFocus and getHelpFileName, which run on user or window events.
	 */
	public abstract GradientDescriptionPanel getDescriptionPanel();

	public abstract boolean getShowStatus();

	public abstract void addMenuLabels();

	public abstract String getWelcomeTitle();

	public abstract String getHelpFileName();

	public abstract void closeWindow();

	public abstract void setComponentFocus();

	/**
	 * Every activation of the window hands focus placement to setComponentFocus.
	 */
	public void windowActivated(WindowEvent e) {
		setComponentFocus();
	}

	public void windowClosed(WindowEvent e) {
	}

	/**
	 * Closing through the window frame takes the same path as Cancel.
	 */
	public void windowClosing(WindowEvent e) {
		closeWindow();
	}

	public void windowDeactivated(WindowEvent e) {
	}

	public void windowDeiconified(WindowEvent e) {
	}

	public void windowIconified(WindowEvent e) {
	}

	public void windowOpened(WindowEvent e) {
	}
}
