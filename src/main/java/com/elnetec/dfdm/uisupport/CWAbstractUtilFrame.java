/*
 * Base for utility frames. The constructor installs the subclass's menu bar, a 600 by 500 size and
 * the title. It then binds Ctrl+Alt+Up to maximize, Ctrl+Alt+Down to restore, and F1 to the
 * subclass's f1_keyPressed. Each key is looked up in the root pane's input maps, which point to a
 * named action in its action map. All instances share one logger, which is fetched lazily.
 */
package com.elnetec.dfdm.uisupport;

import com.elnetec.dfdm.util.HelpDispatcher;
import com.elnetec.dfdm.util.log.LogHelper;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.WindowEvent;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.KeyStroke;

/**
 * Base frame for the utility windows. It sets the menu bar supplied by the
 * subclass, a default size, and key bindings for maximize, restore and F1.
 */
public abstract class CWAbstractUtilFrame extends javax.swing.JFrame {
	public static final int PREF__FRAME_X = 600;
	public static final int PREF__FRAME_Y = 500;
	public final static String MAXIMIZE_KeyPressCmd = new String(
			"maximize_keyPressed");
	public final static String NORMAL_KeyPressCmd = new String(
			"normal_keyPressed");
	private static String F1_KeyPressCmd = new String("f1_keyPressed");
	private String m_title = null;
	private JComponent mainComponent = null;
	/**
	 * Static, so setJavaLogger on one frame changes the logger for every frame of this class.
	 */
	protected static java.util.logging.Logger _javaLogger = null;

	/**
	 * constructor
	 */
	public CWAbstractUtilFrame() {
		super();
		// The AbstractAction fields are already set at this point, because instance initializers
		// run right after super() and before initialize.
		this.initialize();
	}

	/**
	 * constructor
	 * 
	 * @param title
	 *            frame title
	 */
	public CWAbstractUtilFrame(String title) {
		super();
		// Storing the title first lets initialize apply it again; with the no-argument constructor
		// the title stays null.
		this.set_Title(title);
		this.initialize();
	}

	private void initialize() {
		// getFrameJMenuBar runs inside the base constructor, before the subclass's own field
		// initializers, so it must not depend on them.
		this.setJMenuBar(this.getFrameJMenuBar());
		this.setSize(new java.awt.Dimension(PREF__FRAME_X, PREF__FRAME_Y));
		this.setTitle(m_title);
		this.setUpMaximizeNormalKeys();
		this.setUpF1Key();
	}

	/**
	 * Overriden by inheritor to pass the correct menu
	 */
	abstract protected JMenuBar getFrameJMenuBar();

	/**
	 * Sets an application-level (static) Help directory
	 * 
	 * @param dirName
	 *            path to the help directory
	 */
	protected void setAppHelpDir(String dirName) {
		HelpDispatcher.setAppHelpDir(dirName);
	}

	protected void setIconImage(ImageIcon icon) {
		// A null icon clears the frame icon instead of failing on getImage.
		super.setIconImage(icon == null ? null : icon.getImage());
	}

	/**
	 * @return Returns the title.
	 */
	protected String get_Title() {
		return m_title;
	}

	/**
	 * @param title
	 *            The title to set.
	 */
	protected void set_Title(String title) {
		m_title = title;
		this.setTitle(m_title);
	}

	/**
	 * @return Returns the javaLogger.
	 */
	protected Logger getJavaLogger() {
		// Fetched from LogHelper only on first use, unless setJavaLogger has already supplied one.
		if (_javaLogger == null) {
			_javaLogger = LogHelper.getRootLogger();
		}
		return _javaLogger;
	}

	/**
	 * @param javaLogger
	 *            The javaLogger to set.
	 */
	protected void setJavaLogger(Logger javaLogger) {
		_javaLogger = javaLogger;
	}


	public void setUpMaximizeNormalKeys() {
		// Ctrl+Alt+Up maximizes the frame
		KeyStroke maximizeKey = KeyStroke.getKeyStroke(
				java.awt.event.KeyEvent.VK_UP, InputEvent.CTRL_MASK | InputEvent.ALT_MASK);
		// Binding the key in both the WHEN_FOCUSED and WHEN_IN_FOCUSED_WINDOW maps makes it work
		// whether the root pane or any component inside the frame has focus.
		this.getRootPane()
				.getInputMap(JComponent.WHEN_FOCUSED)
				.put(maximizeKey, MAXIMIZE_KeyPressCmd);
		this.getRootPane()
				.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
				.put(maximizeKey, MAXIMIZE_KeyPressCmd);

		this.getRootPane().getActionMap().put(MAXIMIZE_KeyPressCmd,
				maximizeKeyPressed);

		// Ctrl+Alt+Down restores the normal frame state
		KeyStroke normalKey = KeyStroke.getKeyStroke(
				java.awt.event.KeyEvent.VK_DOWN, InputEvent.CTRL_MASK | InputEvent.ALT_MASK);
		this.getRootPane().getInputMap(JComponent.WHEN_FOCUSED)
				.put(normalKey, NORMAL_KeyPressCmd);
		this.getRootPane()
				.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
				.put(normalKey, NORMAL_KeyPressCmd);

		this.getRootPane().getActionMap().put(NORMAL_KeyPressCmd,
				normalKeyPressed);
	}

	public void setUpF1Key() {
		// Bind F1 to f1_keyPressed
		KeyStroke f1Key = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F1,
				0);
		this.getRootPane().getInputMap(JComponent.WHEN_FOCUSED)
				.put(f1Key, F1_KeyPressCmd);
		this.getRootPane()
				.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
				.put(f1Key, F1_KeyPressCmd);

		this.getRootPane().getActionMap().put(F1_KeyPressCmd, this.f1KeyPressed);
	}

	void normal_keyPressed(ActionEvent e) {
		this.setExtendedState(NORMAL);
	}

	void maximize_keyPressed(ActionEvent e) {
		this.setExtendedState(MAXIMIZED_BOTH);
	}

	protected abstract void f1_keyPressed(ActionEvent e);

	/**
	 * These named actions wrap the frame's handler methods so the action maps can reach them;
	 * their names match the keys used in the input maps.
	 */
	AbstractAction f1KeyPressed = new AbstractAction(F1_KeyPressCmd, null) {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			f1_keyPressed(e);
		}
	};

	AbstractAction maximizeKeyPressed = new AbstractAction(
			MAXIMIZE_KeyPressCmd, null) {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			maximize_keyPressed(e);
		}
	};

	AbstractAction normalKeyPressed = new AbstractAction(NORMAL_KeyPressCmd,
			null) {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			normal_keyPressed(e);
		}
	};

	public JComponent getMainComponent() {
		return mainComponent;
	}

	public void setMainComponent(JComponent mainComponent) {
		this.mainComponent = mainComponent;
		this.getContentPane().add(mainComponent);
	}

    protected void processWindowEvent(WindowEvent e) {
    	super.processWindowEvent(e);
    }
	
	
} // class
