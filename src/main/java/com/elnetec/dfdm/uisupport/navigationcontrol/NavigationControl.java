/*
 * Hosts a step-by-step panel sequence inside a scroll pane: the viewport holds a content panel, an
 * optional progress window and a row of Back, Next, More, Finish, Cancel and Help buttons. Button
 * clicks, Enter and F1 are routed to the attached PanelGroup, which draws its panels into
 * pnlNavigation and may consume Finish, Cancel or window closing. When the group does not consume
 * them, finishAction and cancelAction decide whether the host window is disposed or the group is
 * restarted. A static stack holds live instances in construction order, so getCurrentInstance
 * returns the newest one, and an instance that is not inside a window can borrow the window of an
 * earlier one. The host window must be resolvable before any button acts, because each press first
 * closes that window's visible owned windows.
 */
package com.elnetec.dfdm.uisupport.navigationcontrol;

import com.elnetec.dfdm.cwexception.CWRuntimeException;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.uisupport.ITitleChangeListener;
import com.elnetec.dfdm.uisupport.MainFrame;
import com.elnetec.dfdm.uisupport.TitleChangeEvent;
import com.elnetec.dfdm.util.HelpDispatcher;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GraphicsConfiguration;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.EmptyStackException;
import java.util.Stack;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public class NavigationControl extends JScrollPane
{

	private static final long serialVersionUID = 8498312997963528904L;

	/**
	 * Shared by all instances. Each constructor pushes the new instance and removeNotify removes
	 * it, so peek yields the most recently constructed instance that has not been torn down.
	 */
	private static Stack navControlStack = new Stack();

	//-----Constants------------------------------------------------------------

	public static final int NEXT_BUTTON = 1;
	public static final int BACK_BUTTON = 2;
	public static final int MORE_BUTTON = 3;
	public static final int FINISH_BUTTON = 4;
	public static final int CANCEL_BUTTON = 5;
	public static final int HELP_BUTTON = 6;

	/**
	 * Values for cancelAction and finishAction. Any other value, including the field default 0,
	 * makes the unconsumed Finish or Cancel do nothing.
	 */
	public static final int DISPOSE = 1;
	public static final int REINITIALIZE = 2;

	/**
	 * Action-map keys: the constructor and setUpMaximizeNormalKeys bind keystrokes to these names
	 * in the input maps, and the matching AbstractAction fields below are stored under the same
	 * names.
	 */
	public static final String ESCAPE_KeyPressCmd = new String("escape_keyPressed");
	public static final String ENTER_KeyPressCmd = new String("enter_keyPressed");
	public static final String HELP_KeyPressCmd = new String("help_keyPressed");
	public static final String MAXIMIZE_KeyPressCmd = new String("maximize_keyPressed");
	public static final String NORMAL_KeyPressCmd = new String("normal_keyPressed");

	//-----Members--------------------------------------------------------------
	private Toolkit defaultToolkit = Toolkit.getDefaultToolkit();
	public static Cursor defaultCursor =
		new Cursor(Cursor.DEFAULT_CURSOR);
	public static Cursor handCursor =
		new Cursor(Cursor.HAND_CURSOR);
	public static Cursor moveCursor =
		new Cursor(Cursor.MOVE_CURSOR);
	public static Cursor textCursor =
		new Cursor(Cursor.TEXT_CURSOR);
	public static Cursor waitCursor =
		new Cursor(Cursor.WAIT_CURSOR);

	/**
	 * Opt-in flag. The progress window is shown only when this is true and the panel group is a
	 * ProgressivePanelGroup, and changing it takes effect at the next updateProgressWindow call.
	 */
	private boolean isProgressVisible = false;

	/**
	 * Dialog size captured before maximizing, which normal_keyPressed restores. It stays an empty
	 * Dimension until setUpMaximizeNormalKeys or maximize_keyPressed fills it.
	 */
	private Dimension startupSize = new java.awt.Dimension();

	/**
	 * Both default to 0, which matches neither DISPOSE nor REINITIALIZE, so nothing happens on an
	 * unconsumed Finish or Cancel until a setter is called.
	 */
	public int cancelAction;
	public int finishAction;
	/**
	 * Stays -1 until the first press. Each handler sets it before calling the panel group, so the
	 * group can ask which button led to the call.
	 */
	private int lastButtonPressed = -1;

	/**
	 * The key-binding actions simply forward to the methods of the same name. getHelpAction and
	 * getEnterAction hand these same objects to callers that want to bind them elsewhere.
	 */
	AbstractAction helpKeyPressed =
		new AbstractAction(HELP_KeyPressCmd, null)
		{

			public void actionPerformed(ActionEvent e)
			{
				help_keyPressed(e);
			}
		};
	AbstractAction enterKeyPressed =
		new AbstractAction(ENTER_KeyPressCmd, null)
		{

			public void actionPerformed(ActionEvent e)
			{
				enter_keyPressed(e);
			}
		};
	
	/**
	 * Bound only by setUpMaximizeNormalKeys, and only when the host is a JDialog.
	 */
	AbstractAction maximizeKeyPressed =
		new AbstractAction(MAXIMIZE_KeyPressCmd, null)
		{

			public void actionPerformed(ActionEvent e)
			{
				maximize_keyPressed(e);
			}
		};
	AbstractAction normalKeyPressed =
		new AbstractAction(NORMAL_KeyPressCmd, null)
		{
			public void actionPerformed(ActionEvent e)
			{
				normal_keyPressed(e);
			}
		};

	boolean disableBackButton = false;
	boolean isMaximized = false;

	/**
	 * Cached host window, kept as Object. It is filled by setWindowInstance, either called
	 * directly or from getWindowInstance when this control's own ancestor is a window, and cleared
	 * in removeNotify.
	 */
	private Object windowInstance = null;

	protected PanelGroup panelGroup = null;

	String workingServer = "";

	//Save Previous HelpFileName
	String save_HelpFileName = null;

	/**
	 * Created with the control because jbInit places it in row 1 of the layout. removeNotify nulls
	 * it.
	 */
	private ProgressWindow progressWindow = new ProgressWindow(this);
	/**
	 * Created lazily by getProgressTree. While it is null, every progress-tree update is skipped.
	 */
	private ProgressTree progressTree = null;
	/**
	 * Set only when the host window implements ITitleChangeListener, otherwise dispatchTitleChange
	 * does nothing.
	 */
	ITitleChangeListener titleChangeListener = null;

	//------Buttons---------------

	protected javax.swing.JButton btnHelp = new javax.swing.JButton();
	protected javax.swing.JButton btnBack = new javax.swing.JButton();
	protected javax.swing.JButton btnNext = new javax.swing.JButton();
	protected javax.swing.JButton btnFinish = new javax.swing.JButton();
	protected javax.swing.JButton btnMore = new javax.swing.JButton();
	protected javax.swing.JButton btnCancel = new javax.swing.JButton();
	protected GridBagLayout gridBagLayout1 = new GridBagLayout();
	protected GridBagLayout gridBagLayout2 = new GridBagLayout();
	BorderLayout borderLayout1 = new BorderLayout();
	protected JPanel pnlNavigation = new JPanel();
	protected JPanel pnlNavigationControl = new JPanel();
	protected JPanel pnlButtons = new JPanel();

	/**
	 * Kept so that removeNotify can detach exactly the listener that setWindowInstance attached.
	 */
	private WindowAdapter windowListener = null;

	/**
	 * The instance is pushed first, so it is already current when the PanelGroup constructors
	 * below show their first panel. A failure in jbInit is printed, not thrown. The help file name
	 * is saved so that removeNotify can restore it after panel groups change it.
	 */
	public NavigationControl()
	{
		super();
		navControlStack.push(this);

		try
		{

			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Setup Enter key handling
		KeyStroke enterKey = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
		// WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes Enter and F1 fire while focus is on any
		// component inside this control, not only on the scroll pane itself.
		this.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(enterKey, ENTER_KeyPressCmd);
		this.getActionMap().put(ENTER_KeyPressCmd, enterKeyPressed);

		// Setup Help key handling
		KeyStroke helpKey = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0);
		this.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(helpKey, HELP_KeyPressCmd);
		this.getActionMap().put(HELP_KeyPressCmd, helpKeyPressed);

		//Save Previous HelpFileName
		save_HelpFileName = HelpDispatcher.getInstance().getHelpFileName();
	}

	/**
	 * Runs when the control joins a displayable hierarchy, so a panel group attached before
	 * display gets its progress window shown or hidden at that point.
	 */
	public void addNotify()
	{
		// Update screen when first added to with setup information
		updateProgressWindow();

		super.addNotify();
	}

	/**
	 * Tears the instance down: it restores the help file name saved at construction, leaves the
	 * stack, detaches the window listener and drops its group, window and progress references
	 * before removing its children.
	 */
	public void removeNotify()
	{
		super.removeNotify();

		//Restore previous Help fileName
		if (save_HelpFileName != null)
		{
			HelpDispatcher.getInstance().setHelpFileName(save_HelpFileName);
		}

		// After this, getCurrentInstance and other instances' window lookups no longer see this
		// control.
		navControlStack.remove(this);
		if (windowInstance instanceof Window)
		{
			((Window) windowInstance).removeWindowListener(windowListener);
		}
		windowInstance = null;
		titleChangeListener = null;
		progressWindow = null;
		panelGroup = null;
		removeAll();
	}

	/**
	 * Returns the top of the stack, or null when the stack is empty, because the
	 * EmptyStackException is swallowed.
	 */
	public static NavigationControl getCurrentInstance()
	{
		NavigationControl navControl = null;
		try
		{
			navControl = (NavigationControl) navControlStack.peek();
		}
		catch (EmptyStackException e)
		{
			// The stack is empty
		}
		return navControl;
	}

	/**
	 * @param cls panel group class
	 */
	public NavigationControl(Class cls)
	{
		// this() runs first, so the components exist and the instance is on the stack before the
		// group shows its first panel.
		this();
		addPanelGroup(cls);
	}

	/**
	 * @param panelGroup
	 */
	public NavigationControl(PanelGroup panelGroup)
	{
		this();
		addPanelGroup(panelGroup);
	}

	/**
	 * Lays out three rows in one column. Row 0 (content) has weighty 1.0, row 1 (progress) has
	 * 0.01, row 2 (buttons) has 0 and fills only horizontally. Spare height is split by weight:
	 * with 101 extra pixels the content gets 100, the progress window 1 and the buttons none. The
	 * whole panel sits in the viewport, so a window smaller than the 480x350 preferred size shows
	 * scrollbars.
	 */
	private void jbInit() throws Exception
	{
		pnlNavigationControl.setLayout(gridBagLayout1);
		pnlNavigationControl.setPreferredSize(new Dimension(480, 350));
		pnlNavigationControl.setMinimumSize(new Dimension(60, 20));
		pnlNavigationControl.setBorder(BorderFactory.createEmptyBorder());
		pnlNavigation.setLayout(borderLayout1);
		// getPnlButtons configures the existing pnlButtons and returns that same panel.
		pnlButtons = getPnlButtons();
		
		pnlNavigationControl.add(
			pnlNavigation,
			new GridBagConstraints(
				0,
				0,
				1,
				1,
				1.0,
				1.0,
				GridBagConstraints.SOUTHEAST,
				GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0),
				0,
				0));
		pnlNavigationControl.add(
			progressWindow,
			new GridBagConstraints(
				0,
				1,
				1,
				1,
				1,
				0.01,
				GridBagConstraints.CENTER,
				GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0),
				0,
				0));
		pnlNavigationControl.add(
			pnlButtons,
			new GridBagConstraints(
				0,
				2,
				1,
				1,
				1,
				0,
				GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0),
				0,
				0));
		this.getViewport().add(pnlNavigationControl, null);
	}

	/**
	 * Call only once: each call adds another ActionListener to every button and adds the buttons
	 * again, so a second call would make each press run its handler twice. FlowLayout keeps the
	 * order Back, Next, More, Finish, Cancel, Help. Finish is 130 pixels wide, and the other
	 * buttons are 93.
	 */
	public JPanel getPnlButtons()
	{
		btnCancel.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnCancel_actionPerformed(e);
			}
		});
		btnCancel.setText("Cancel");
		btnCancel.setMnemonic('C');
		btnCancel.setMargin(new Insets(2, 2, 2, 2));
		btnCancel.setPreferredSize(new Dimension(93, 23));
		btnCancel.setMinimumSize(new Dimension(93, 23));
		btnMore.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnMore_actionPerformed(e);
			}
		});
		btnMore.setText("More");
		btnMore.setMnemonic('M');
		btnMore.setMargin(new Insets(2, 2, 2, 2));
		btnMore.setPreferredSize(new Dimension(93, 23));
		btnMore.setMinimumSize(new Dimension(93, 23));
		btnFinish.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnFinish_actionPerformed(e);
			}
		});
		btnFinish.setText("Finish");
		btnFinish.setMnemonic('N');
		btnFinish.setMargin(new Insets(2, 2, 2, 2));
		btnFinish.setPreferredSize(new Dimension(130, 23));
		btnFinish.setMinimumSize(new Dimension(130, 23));
		btnNext.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnNext_actionPerformed(e);
			}
		});
		btnNext.setText("Next >");
		btnNext.setMnemonic('N');
		btnNext.setMargin(new Insets(2, 2, 2, 2));
		btnNext.setPreferredSize(new Dimension(93, 23));
		btnNext.setMinimumSize(new Dimension(93, 23));

		btnBack.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnBack_actionPerformed(e);
			}
		});
		btnBack.setText("< Back ");
		btnBack.setMnemonic('B');
		btnBack.setMargin(new Insets(2, 2, 2, 2));
		btnBack.setPreferredSize(new Dimension(93, 23));
		btnBack.setMinimumSize(new Dimension(93, 23));

		btnHelp.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnHelp_actionPerformed(e);
			}
		});
		btnHelp.setText("Help");
		btnHelp.setMnemonic('P');
		btnHelp.setMargin(new Insets(2, 2, 2, 2));
		btnHelp.setPreferredSize(new Dimension(93, 23));
		btnHelp.setMinimumSize(new Dimension(93, 23));
		pnlButtons.setLayout(new FlowLayout());
		pnlButtons.add(btnBack);
		pnlButtons.add(btnNext);
		pnlButtons.add(btnMore);
		pnlButtons.add(btnFinish);
		pnlButtons.add(btnCancel);
		pnlButtons.add(btnHelp);
		return pnlButtons;
	}
	
	/**
	 * Makes the buttons panel visible or invisible.
	 * 
	 * If the buttons panel is invisible and buttons are set visible individually, they still will not be visible 
	 * 
	 * @param visible - visibility of the buttons panel
	 */
	public void setButtonsVisible(boolean visible)
	{
		// Hiding the panel leaves each button's own visible flag unchanged, so getMinimumWidth and
		// setDefaultButton still count those buttons.
		pnlButtons.setVisible(visible);
	}
	
	/**
	 * @param panelGroupClass
	 */
	void addPanelGroup(Class panelGroupClass)
	{
		// A class that is not a PanelGroup subtype is ignored without error. newInstance needs an
		// accessible no-argument constructor, and any failure is rethrown as a CWRuntimeException
		// carrying the cause.
		if (PanelGroup.class.isAssignableFrom(panelGroupClass))
		{
			try
			{
				PanelGroup panelGroup = (PanelGroup) panelGroupClass.newInstance();
				addPanelGroup(panelGroup);
			}
			catch (Exception e)
			{
				throw new CWRuntimeException(70091, null, e, null, null);
			}
		}
	}

	/**
	 * @param panelGroup
	 */
	public void addPanelGroup(PanelGroup panelGroup)
	{
		// Replaces the current group. The field is assigned first because progressTreeIsVisible
		// and updateProgressWindow read it through getPanelGroup. A null group hides the progress
		// window and shows no panel.
		this.panelGroup = panelGroup;

		// Provide each the ability to access the other
		if (panelGroup instanceof ProgressivePanelGroup)
		{
			progressWindow.setPanelGroup((ProgressivePanelGroup) panelGroup);
			// The tree is linked only if it already exists, is visible and the group is
			// progressive. A tree created later gets its group in getProgressTree.
			if (progressTreeIsVisible())
			{
				progressTree.setPanelGroup((ProgressivePanelGroup) panelGroup);
			}
			updateProgressWindow();
		}
		else
		{
			progressWindow.setPanelGroup(null);
			progressWindow.setVisible(false);
			if (progressTreeIsVisible())
			{
				progressTree.setPanelGroup(null);
			}
		}

		if (panelGroup != null)
		{
			// The group receives this control before it renders its first panel into
			// pnlNavigation, so the group can already call this control while it builds that
			// panel.
			panelGroup.setNavigationControl(this);
			panelGroup.showNextPanel(pnlNavigation);

			// Parent panel groups manage the title
			if (panelGroup instanceof ParentPanelGroup)
			{
				((ParentPanelGroup) panelGroup).updateTitle(pnlNavigation);
			}
		}
	}

	/***********************************************************
	*                                                          *
	*                           Actions                       *
	*                                                          *
	*                                                          *
	*                                                          *
	*                                                          *
	*                                                          *
	***********************************************************/

	public void btnBack_actionPerformed(ActionEvent e)
	{
		// Every navigation handler follows the same order: it records the button, closes the
		// host's open owned windows, then delegates to the group. Title updates apply only to
		// ParentPanelGroup.
		setLastButtonPressed(BACK_BUTTON);

		// Make sure all previous dialogs are closed EVEN if they are modeless.
		closeAllNonModalDialogs();

		if (panelGroup != null)
		{
			panelGroup.showBackPanel(pnlNavigation);

			// Parent panel groups manage the title
			if (panelGroup instanceof ParentPanelGroup)
			{
				((ParentPanelGroup) panelGroup).updateTitle(pnlNavigation);
			}
		}
	}

	public void btnNext_actionPerformed(ActionEvent e)
	{
		setLastButtonPressed(NEXT_BUTTON);

		// Make sure all previous dialogs are closed EVEN if they are modeless.
		closeAllNonModalDialogs();

		if (panelGroup != null)
		{
			// The group's page change runs with ManagerAPI multiple-command mode switched on, and
			// the mode is switched off again afterwards.
			ManagerAPI.setMultipleCommandMode(true);

			panelGroup.showNextPanel(pnlNavigation);
			// Parent panel groups manage the title
			if (panelGroup instanceof ParentPanelGroup)
			{
				((ParentPanelGroup) panelGroup).updateTitle(pnlNavigation);
			}

			ManagerAPI.setMultipleCommandMode(false);
		}
	}

	/**
	 * Close all modeless dialogs parented by the current NavigationControl instance
	 * 
	 */
	private void closeAllNonModalDialogs()
	{
		// Get all windows associated with this navigation control and close modeless dialogs
		Window window;
		// getWindowInstance throws NavigationControlException when no window can be found, so
		// every navigation press needs a resolvable host. WINDOW_CLOSING is dispatched
		// synchronously, so each owned window handles it through its own close listeners and
		// default close operation, and a window set to do nothing on close stays open.
		Object[] ownedWindows = getWindowInstance().getOwnedWindows();
		for (int i = 0; i < ownedWindows.length; i++)
		{
			window = (Window) ownedWindows[i];
			if (window.isVisible())
			{
				WindowEvent evt = new WindowEvent(window, WindowEvent.WINDOW_CLOSING);
				window.dispatchEvent(evt);
			}
		}
	}

	/**
	 * Same sequence as Next, but calls the group's doMore and leaves the current panel choice to
	 * the group.
	 */
	public void btnMore_actionPerformed(ActionEvent e)
	{
		setLastButtonPressed(MORE_BUTTON);

		// Make sure all previous dialogs are closed EVEN if they are modeless.
		closeAllNonModalDialogs();

		if (panelGroup != null)
		{
			ManagerAPI.setMultipleCommandMode(true);
			panelGroup.doMore(pnlNavigation);
			// Parent panel groups manage the title
			if (panelGroup instanceof ParentPanelGroup)
			{
				((ParentPanelGroup) panelGroup).updateTitle(pnlNavigation);
			}
			ManagerAPI.setMultipleCommandMode(false);
		}
	}

	public void btnFinish_actionPerformed(ActionEvent e)
	{
		setLastButtonPressed(FINISH_BUTTON);

		// Make sure all previous dialogs are closed EVEN if they are modeless.
		closeAllNonModalDialogs();

		if (panelGroup != null)
		{
			ManagerAPI.setMultipleCommandMode(true);
			//The lastButtonPressed enables the panel groups to know if
			//finish was selected.
			if (!panelGroup.doFinish(pnlNavigation))
			{
				// No child has consumed the event, do the default action
				switch (finishAction)
				{
					case DISPOSE :
						disposeFrame();
						break;
					default :
						break;
				}
			}
			ManagerAPI.setMultipleCommandMode(false);
		}
	}

	public void btnCancel_actionPerformed(ActionEvent e)
	{
		setLastButtonPressed(CANCEL_BUTTON);

		// Make sure all previous dialogs are closed EVEN if they are modeless.
		closeAllNonModalDialogs();

		// With no panel group nothing further happens, even if cancelAction is DISPOSE. Otherwise
		// an unconsumed Cancel disposes the window or re-adds the same group.
		if (panelGroup != null && !panelGroup.doCancel(pnlNavigation))
		{
			// No child has consumed the event, do something about it here
			switch (cancelAction)
			{
				case DISPOSE :
					disposeFrame();
					break;
				case REINITIALIZE :
					reinitializeFrame();
					break;
				default :
					break;
			}
		}
	}

	/**
	 * Help does not close owned windows. It acts only for a ParentPanelGroup, which is the same
	 * path F1 takes through help_keyPressed.
	 */
	public void btnHelp_actionPerformed(ActionEvent e)
	{
		setLastButtonPressed(HELP_BUTTON);

		if (panelGroup instanceof ParentPanelGroup)
		{
			((ParentPanelGroup) panelGroup).doHelp(pnlNavigation);
		}
	}

	/**
	 * Clears the content panel and attaches the same group again, which calls its showNextPanel
	 * once more. Which panel then appears depends on the group's own state.
	 */
	public void reinitializeFrame()
	{
		pnlNavigation.removeAll();
		addPanelGroup(panelGroup);
	}

	/**
	 * Walks this control's own parent chain, not the cached or borrowed window, so it closes the
	 * window that actually contains this control. It does nothing when there is no enclosing
	 * window.
	 */
	public void disposeFrame()
	{
		Container container = this;
		do
		{
			container = container.getParent();
		}
		while ((container != null) && !(container instanceof Window));
		if (container != null)
		{
			Window window = (Window) container;
			window.setVisible(false);
			window.dispose();
		}
	}

	public AbstractAction getEnterAction()
	{
		return enterKeyPressed;
	}

	//------Buttons Enablers-----------------------------------------------------------------
	public void setBtnEnabled(int btnType, boolean bool)
	{
		// After any change the default button is chosen again, even for an unknown type, which
		// changes no button.
		switch (btnType)
		{
			case NavigationControl.NEXT_BUTTON :
				btnNext.setEnabled(bool);
				break;
			case NavigationControl.BACK_BUTTON :
				btnBack.setEnabled(bool);
				break;
			case NavigationControl.MORE_BUTTON :
				btnMore.setEnabled(bool);
				break;
			case NavigationControl.FINISH_BUTTON :
				btnFinish.setEnabled(bool);
				break;
			case NavigationControl.CANCEL_BUTTON :
				btnCancel.setEnabled(bool);
				break;
			case NavigationControl.HELP_BUTTON :
				btnHelp.setEnabled(bool);
				break;
			default :
				break;
		}
		setDefaultButton();
	}
	public boolean getDisableBackButton()
	{
		return disableBackButton;
	}
	public void setDisableBackButton(boolean disableBackButton)
	{
		this.disableBackButton = disableBackButton;
	}

	public void setCancelAction(int cancelAction)
	{
		this.cancelAction = cancelAction;
	}
	public int getCancelAction()
	{
		return cancelAction;
	}

	public void setFinishAction(int finishAction)
	{
		this.finishAction = finishAction;
	}
	public int getFinishAction()
	{
		return finishAction;
	}

	/**
	 * Forwards to setButtonText unchanged.
	 */
	public void modifyButtonText(int btnType, String btnText)
	{
		setButtonText(btnType, btnText);
	}

	public void setButtonText(int btnType, String text)
	{
		switch (btnType)
		{
			case NavigationControl.NEXT_BUTTON :
				btnNext.setText(text);
				break;
			case NavigationControl.BACK_BUTTON :
				btnBack.setText(text);
				break;
			case NavigationControl.MORE_BUTTON :
				btnMore.setText(text);
				break;
			case NavigationControl.FINISH_BUTTON :
				btnFinish.setText(text);
				break;
			case NavigationControl.CANCEL_BUTTON :
				btnCancel.setText(text);
				break;
			case NavigationControl.HELP_BUTTON :
				btnHelp.setText(text);
				break;
			default :
				break;
		}
	}

	public void setButtonMnemonic(int btnType, int mnemonic)
	{
		switch (btnType)
		{
			case NavigationControl.NEXT_BUTTON :
				btnNext.setMnemonic(mnemonic);
				break;
			case NavigationControl.BACK_BUTTON :
				btnBack.setMnemonic(mnemonic);
				break;
			case NavigationControl.MORE_BUTTON :
				btnMore.setMnemonic(mnemonic);
				break;
			case NavigationControl.FINISH_BUTTON :
				btnFinish.setMnemonic(mnemonic);
				break;
			case NavigationControl.CANCEL_BUTTON :
				btnCancel.setMnemonic(mnemonic);
				break;
			case NavigationControl.HELP_BUTTON :
				btnHelp.setMnemonic(mnemonic);
				break;
			default :
				break;
		}
	}
	/**
	 * The current default is read before the change. The default is chosen again only when the
	 * changed button was that default and is being hidden; showing a button never moves the
	 * default. Outside a root pane btn is null, so no button matches.
	 */
	public void setButtonVisible(int btnType, boolean bool)
	{
		JButton btn = getRootPane() == null ? null : getRootPane().getDefaultButton();
		boolean currentDefaultButtonAltered = false;
		
		switch (btnType)
		{
			case NavigationControl.NEXT_BUTTON :
				btnNext.setVisible(bool);
				currentDefaultButtonAltered = btnNext.equals(btn);
				break;
			case NavigationControl.BACK_BUTTON :
				btnBack.setVisible(bool);
				currentDefaultButtonAltered = btnBack.equals(btn);
				break;
			case NavigationControl.MORE_BUTTON :
				btnMore.setVisible(bool);
				currentDefaultButtonAltered = btnMore.equals(btn);
				break;
			case NavigationControl.FINISH_BUTTON :
				btnFinish.setVisible(bool);
				currentDefaultButtonAltered = btnFinish.equals(btn);
				break;
			case NavigationControl.CANCEL_BUTTON :
				btnCancel.setVisible(bool);
				currentDefaultButtonAltered = btnCancel.equals(btn);
				break;
			case NavigationControl.HELP_BUTTON :
				btnHelp.setVisible(bool);
				currentDefaultButtonAltered = btnHelp.equals(btn);
				break;
			default :
				break;
		}
		
		if (currentDefaultButtonAltered && !bool)
		{
			setDefaultButton();
		}
	}
	public PanelGroup getPanelGroup()
	{
		return this.panelGroup;
	}

	//-----Misc-----------------------------------------------------------------
	public Window getWindowInstance()
	{
		// Searches down the stack from this instance for one that sits inside a window. Example:
		// stack [A, B], B is not in any window and A is in dialog D. B checks itself (none), then
		// A, and gets D; because the result came from A, it is not cached, and the next call
		// searches again. An instance no longer on the stack gets index -1 and throws at once.
		Window win = (Window) windowInstance;
		if (win == null)
		{
			// Traverse back through the stack looking for a valid Window
			NavigationControl nc = this;
			int x = navControlStack.lastIndexOf(nc);
			while (win == null && x > -1)
			{
				nc = (NavigationControl) navControlStack.get(x);
				win = SwingUtilities.getWindowAncestor(nc);
				x--;
			}
			if (win == null)
			{
				throw new NavigationControlException(70090, null);
			}

			// If we obtained the instance from our instance, then save it
			if (nc == this)
			{
				setWindowInstance(win);
			}
		}
		return win;
	}

	/**
	 * @param windowInstance
	 */
	public void setWindowInstance(Window windowInstance)
	{
		// Expects a non-null window. removeNotify detaches only the listener from the latest call.
		// The default button is set again because a root pane is usually available once the window
		// is known.
		this.windowInstance = windowInstance;
		if (windowInstance instanceof ITitleChangeListener)
		{
			titleChangeListener = (ITitleChangeListener) windowInstance;
		}
		windowListener = new WindowAdapter()
		{

			public void windowClosing(WindowEvent we)
			{
				processWindowClose(we);
			}
		};
		windowInstance.addWindowListener(windowListener);
		setDefaultButton();
	}

	public ITitleChangeListener getTitleChangeListener()
	{
		return titleChangeListener;
	}

	public void processWindowClose(WindowEvent we)
	{
		// JFrame and JDialog apply their default close operation after their window listeners run,
		// so the operation set here decides this very close. If the group returns true or there is
		// no group, a JFrame exits the application and a JDialog is disposed; otherwise the window
		// stays open.
		if (panelGroup == null || panelGroup.processWindowClose(pnlNavigation))
		{
			// No child has consumed the event, allow closing
			if (windowInstance instanceof JFrame)
			{
				((JFrame)windowInstance).setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			}
			else if (windowInstance instanceof JDialog)
			{
				((JDialog)windowInstance).setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			}
		}
		else
		{
			if (windowInstance instanceof JFrame)
			{
				((JFrame)windowInstance).setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			}
			else if (windowInstance instanceof JDialog)
			{
				((JDialog)windowInstance).setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
			}
		}
	}

	public void setCursorType(int cursorType)
	{
	}

	/**
	 * Re-applies the content's current preferred size through the width floor below, for example
	 * after buttons have been shown.
	 */
	public void setPreferredSize()
	{
		setPreferredSize(pnlNavigationControl.getPreferredSize());
	}

	public void setPreferredSize(Dimension d)
	{
		// Copies the argument so the caller's Dimension is never changed. Example: with Back,
		// Next, Cancel and Help visible the floor is 4 x (93 + 5) = 392, so a requested width of
		// 300 becomes 392.
		Dimension dim = new Dimension(d);

		// Ensure that the buttons still fit in their standard size
		dim.width = Math.max(dim.width, getMinimumWidth());

		// This prefers the ViewPort panel, actual ScrollPane preferred size is preserved
		pnlNavigationControl.setPreferredSize(dim);
	}

	/**
	 * Sums preferred width plus 5 for each visible button; 5 matches FlowLayout's default
	 * horizontal gap. With all six buttons visible this gives 5 x 98 + 135 = 625.
	 */
	private int getMinimumWidth()
	{
		int width = 0;

		if (btnBack.isVisible())
		{
			width += btnBack.getPreferredSize().width + 5;
		}
		if (btnNext.isVisible())
		{
			width += btnNext.getPreferredSize().width + 5;
		}
		if (btnMore.isVisible())
		{
			width += btnMore.getPreferredSize().width + 5;
		}
		if (btnFinish.isVisible())
		{
			width += btnFinish.getPreferredSize().width + 5;
		}
		if (btnCancel.isVisible())
		{
			width += btnCancel.getPreferredSize().width + 5;
		}
		if (btnHelp.isVisible())
		{
			width += btnHelp.getPreferredSize().width + 5;
		}

		return width;
	}

	/**
	 * The scroll pane reports its content panel's preferred size, so setPreferredSize above
	 * effectively sizes the whole control.
	 */
	public Dimension getPreferredSize()
	{
		return pnlNavigationControl.getPreferredSize();
	}

	public AbstractAction getHelpAction()
	{
		return helpKeyPressed;
	}

	//Press Enter to click on the defaut Button
	//Ex: More or Next or Finish will be the default button
	void enter_keyPressed(ActionEvent e)
	{
		// The isValid check skips a default button whose layout is currently invalid.
		if (getRootPane().getDefaultButton() != null && getRootPane().getDefaultButton().isValid())
		{
			getRootPane().getDefaultButton().doClick();
		}
	}

	// Press F1 to get help
	void help_keyPressed(ActionEvent e)
	{
		if (panelGroup instanceof ParentPanelGroup)
		{
			((ParentPanelGroup) panelGroup).doHelp(pnlNavigation);
		}
	}

	public void setStatusLineRepository(String repositoryType)
	{
		MainFrame.setStatusLineRepository(repositoryType);
	}

	/**
	 * Applies only to JDialog hosts and throws if no window can be resolved. Ctrl+Alt+Up and
	 * Ctrl+Alt+Down are bound under all three focus conditions, so they work wherever focus is in
	 * the dialog. The current dialog size is recorded as the size to restore.
	 */
	public void setUpMaximizeNormalKeys()
	{
		// Setup Maximize Key
		if (getWindowInstance() instanceof JDialog)
		{
			KeyStroke maximizeKey = KeyStroke.getKeyStroke(KeyEvent.VK_UP, InputEvent.CTRL_MASK | InputEvent.ALT_MASK);
			this.getInputMap(WHEN_FOCUSED).put(maximizeKey, MAXIMIZE_KeyPressCmd);
			this.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(maximizeKey, MAXIMIZE_KeyPressCmd);
			this.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(maximizeKey, MAXIMIZE_KeyPressCmd);
			this.getActionMap().put(MAXIMIZE_KeyPressCmd, maximizeKeyPressed);

			// Setup Normal Key
			KeyStroke normalKey = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.CTRL_MASK | InputEvent.ALT_MASK);
			this.getInputMap(WHEN_FOCUSED).put(normalKey, NORMAL_KeyPressCmd);
			this.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(normalKey, NORMAL_KeyPressCmd);
			this.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(normalKey, NORMAL_KeyPressCmd);
			this.getActionMap().put(NORMAL_KeyPressCmd, normalKeyPressed);

			startupSize = ((JDialog) windowInstance).getSize();
		}

	}

	public String getFormattedMessage(String s, Object[] objArray)
	{
		// Placeholder: no message formatting is done
		return new String(" ");
	}

	public void setWorkingServer(String value)
	{
		workingServer = value;
	}
	public String getWorkingServer()
	{
		return workingServer;
	}
	public boolean getIsMaximized()
	{
		return isMaximized;
	}
	/**
	 * Does nothing when already maximized or when the host is not a JDialog. The flag is set only
	 * in the JDialog branch. The size is saved before resizing so normal_keyPressed can restore
	 * it.
	 */
	public void maximize_keyPressed(ActionEvent e)
	{
		if (isMaximized)
		{
			return;
		}

		if (windowInstance instanceof JDialog)
		{
			isMaximized = true;

			startupSize = ((JDialog) windowInstance).getSize();

			Dimension screenSize = defaultToolkit.getScreenSize();

			GraphicsConfiguration config = getWindowInstance().getGraphicsConfiguration();
			Insets insets = defaultToolkit.getScreenInsets(config);

			// Subtracting the screen insets keeps the dialog off areas such as a taskbar: a
			// 1920x1080 screen with a 40-pixel bottom inset gives 1920x1040 at (0, 0).
			screenSize.height -= insets.top + insets.bottom;
			screenSize.width -= insets.left + insets.right;
			((JDialog) windowInstance).setSize(screenSize);
			((JDialog) windowInstance).validate();

			getWindowInstance().setLocation(0, 0);
		}
	}

	public void normal_keyPressed(ActionEvent e)
	{
		if (!isMaximized)
		{
			return;
		}

		if (windowInstance instanceof JDialog)
		{
			isMaximized = false;

			Dimension screenSize = defaultToolkit.getScreenSize();

			GraphicsConfiguration config = getWindowInstance().getGraphicsConfiguration();
			Insets insets = defaultToolkit.getScreenInsets(config);

			screenSize.height -= insets.top + insets.bottom;
			screenSize.width -= insets.left + insets.right;

			((JDialog) windowInstance).setSize(startupSize);

			((JDialog) windowInstance).validate();

			// Centres the restored size in the usable area: with 1920x1040 usable and a 600x400
			// startup size, the location is (660, 320).
			int w = (screenSize.width - startupSize.width) / 2;
			int h = (screenSize.height - startupSize.height) / 2;

			getWindowInstance().setLocation(w, h);
		}
	}

	/**
	 * Priority is Next, then Finish, then More, counting only visible and enabled buttons; if none
	 * qualifies, the default is cleared. Back, Cancel and Help are never chosen here.
	 */
	private void setDefaultButton()
	{
		if (btnNext.isVisible() && btnNext.isEnabled())
		{
			setDefaultButton(NEXT_BUTTON);
		}
		else
		{
			if (btnFinish.isVisible() && btnFinish.isEnabled())
			{
				setDefaultButton(FINISH_BUTTON);
			}
			else
			{
				if (btnMore.isVisible() && btnMore.isEnabled())
				{
					setDefaultButton(MORE_BUTTON);
				}
				else
				{
					setDefaultButton(-1);
				}
			}
		}
	}
	
	public void setDefaultButton(int type)
	{
		// Does nothing before the control is in a root pane, which is why setWindowInstance calls
		// the chooser again once the window is known.
		if (getRootPane() != null)
		{
			switch (type)
			{
				case NEXT_BUTTON :
					getRootPane().setDefaultButton(btnNext);
					break;
				case BACK_BUTTON :
					getRootPane().setDefaultButton(btnBack);
					break;
				case MORE_BUTTON :
					getRootPane().setDefaultButton(btnMore);
					break;
				case FINISH_BUTTON :
					getRootPane().setDefaultButton(btnFinish);
					break;
				case CANCEL_BUTTON :
					getRootPane().setDefaultButton(btnCancel);
					break;
				case HELP_BUTTON :
					getRootPane().setDefaultButton(btnHelp);
					break;
				default :
					getRootPane().setDefaultButton(null);
					break;
			}
		}
	}
	
	/**
	 * doClick(0) fires the button's listeners synchronously with no visible press delay. A
	 * disabled button's model ignores the press, so its handler does not run. Unknown types are
	 * ignored.
	 */
	public void fireButtonPressed(int buttonType)
	{
		switch (buttonType)
		{
			case NEXT_BUTTON :
				btnNext.doClick(0);
				break;
			case BACK_BUTTON :
				btnBack.doClick(0);
				break;
			case MORE_BUTTON :
				btnMore.doClick(0);
				break;
			case FINISH_BUTTON :
				btnFinish.doClick(0);
				break;
			case CANCEL_BUTTON :
				btnCancel.doClick(0);
				break;
			case HELP_BUTTON :
				btnHelp.doClick(0);
				break;
		}
	}

	public JPanel getPnlNavigation()
	{
		return this.pnlNavigation;
	}

	public void setPnlNavigation(JPanel pnlNavigation)
	{
		// Changes only which panel is passed to the group. The component placed in row 0 by jbInit
		// stays in the layout.
		this.pnlNavigation = pnlNavigation;
	}

	/**
	 * @return the lastButtonPressed
	 */
	public int getLastButtonPressed()
	{
		return lastButtonPressed;
	}

	/**
	 * @param lastButtonPressed
	 *            The this.lastButtonPressed to set.
	 */
	public void setLastButtonPressed(int lastButtonPressed)
	{
		// Every button handler calls this before delegating, so groups see the current button
		// during doFinish, doCancel and the other calls.
		this.lastButtonPressed = lastButtonPressed;
	}

	public JMenuBar getJMenuBar()
	{
		try
		{
			// Returns null when the window is neither a JFrame nor a JDialog, when it has no menu
			// bar, or when no window is found, because that exception is caught.
			Window window = getWindowInstance();
	
			if (window instanceof JFrame)
			{
				return ((JFrame)window).getJMenuBar();
			}
			else if (window instanceof JDialog)
			{
				return ((JDialog)window).getJMenuBar();
			}
			else
			{
				return(null);
			}
		}
		catch (NavigationControlException e)
		{
			// There is no menu bar in this window
			return(null);
		}
	}

	public void updateProgressWindow()
	{
		// Show progress only if both the panel group supports it and has been set visible
		boolean isVisible = isProgressVisible() && (getPanelGroup() instanceof ProgressivePanelGroup);
		// Builds a new progress window if removeNotify nulled it. The refresh is queued with
		// invokeLater and is attempted only when a host window resolves; a missing window is
		// swallowed.
		if (progressWindow == null)
		{
			progressWindow = new ProgressWindow(this);
		}
		progressWindow.setVisible(isVisible);
		if (progressWindow.isVisible())
		{
			try
			{
				if (getWindowInstance() != null)
				{
					final ProgressWindow window = progressWindow;
					SwingUtilities.invokeLater(new Runnable()
					{
						public void run()
						{
							window.refreshView();
						}
					});
				}
			}
			catch (NavigationControlException e1)
			{
				// When navigation control has no window, avoid exception
			}
		}
		
		// Refresh the progress tree as well
		updateProgressTree();
	}
	
	public void updateProgressTree()
	{
		if (progressTreeIsVisible())
		{
			// Update must be done from AWT thread
			try
			{
				// The refresh is queued for the event thread. Only a tree that exists, is visible
				// and belongs to a progressive group gets one.
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						progressTree.refreshView();
					}
				});
			}
			catch (NavigationControlException e1)
			{
				// When navigation control has no window, avoid exception
			}
		}
	}
	
	public boolean isProgressVisible()
	{
		return isProgressVisible;
	}

	public void setProgressVisible(boolean progressVisible)
	{
		// Does not refresh by itself; call updateProgressWindow afterwards for the change to show.
		this.isProgressVisible = progressVisible;
	}

	/**
	 * Set help file name from the simple name of the panel group class
	 * 
	 * @param cls - panel group class
	 */
	public void setHelpFileName(Class cls)
	{
		// Set help file name
		String name = cls.getName();
		// Keeps the text after the last dot: "a.b.MyGroup" becomes "MyGroup", a nested class keeps
		// its "Outer$Inner" form, and a name without a dot is used whole because lastIndexOf
		// returns -1.
		setHelpFileName(name.substring(name.lastIndexOf(".")+1, name.length()));
	}

	/**
	 * Set help file name from a file name
	 * 
	 * @param name - file name
	 */
	public void setHelpFileName(String name)
	{
		// Set help file name
		HelpDispatcher.getInstance().setHelpFileName(name);
	}

	public JButton getBtnBack()
	{
		return btnBack;
	}

	public JButton getBtnCancel()
	{
		return btnCancel;
	}

	public JButton getBtnFinish()
	{
		return btnFinish;
	}

	public JButton getBtnHelp()
	{
		return btnHelp;
	}

	public JButton getBtnMore()
	{
		return btnMore;
	}

	public JButton getBtnNext()
	{
		return btnNext;
	}

	public void dispatchTitleChange(final TitleChangeEvent e)
	{
		// Silent when the host window is not a title listener. Otherwise the listener always runs
		// on the event thread, directly or through invokeLater.
		if (titleChangeListener != null)
		{
			// Dispatch directly when already on the event thread
			if (SwingUtilities.isEventDispatchThread())
			{
				titleChangeListener.dispatchTitleChange(e);
			}
			// If not on the event thread, use invokeLater
			else
			{
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						titleChangeListener.dispatchTitleChange(e);
					}
				});
			}
		}
	}

	public JTree getProgressTree()
	{
		// Created once and then reused. It is linked to the current group only if that group is
		// progressive. The caller must place it in the UI, and it is refreshed only while it is
		// visible.
		if (progressTree == null)
		{
			progressTree = new ProgressTree(this);
			
			// Let new progress tree know about the progress panel group
			progressTree.setPanelGroup(panelGroup instanceof ProgressivePanelGroup ? (ProgressivePanelGroup)panelGroup : null);
		}
		return progressTree;
	}

	private boolean progressTreeIsVisible()
	{
		// All three must hold: the tree exists, it is visible, and the current group is
		// progressive.
		return (progressTree != null
			&& progressTree.isVisible()
			&& (getPanelGroup() instanceof ProgressivePanelGroup) );
	}
	
	public static Component getRoot()
	{
		// Uses the newest instance on the stack, not any particular instance, and returns the
		// top-most ancestor of that control.
		return SwingUtilities.getRoot(NavigationControl.getCurrentInstance());
	}

}
