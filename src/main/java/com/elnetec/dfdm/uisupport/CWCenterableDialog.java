/*
 * Provides a JDialog that can place itself in the middle of the screen. Every constructor passes
 * its arguments to the matching JDialog constructor and then calls init with the owner, the title
 * (an empty string where none is given) and the modal flag (false where none is given).
 * centerDialog is a separate call, made once the dialog has its size, since it positions by the
 * current size.
 */
package com.elnetec.dfdm.uisupport;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.JDialog;

public class CWCenterableDialog extends JDialog
{
    private static final long serialVersionUID = 1L;

    private void init(Window parent, String title, boolean modal)
    {

    }

    public CWCenterableDialog() throws HeadlessException
    {
        super();
        init(null, "", false);
    }

    public CWCenterableDialog(Dialog owner) throws HeadlessException
    {
        super(owner);
        init(owner, "", false);
    }

    public CWCenterableDialog(Dialog owner, boolean modal) throws HeadlessException
    {
        super(owner, modal);
        init(owner, "", modal);
    }

    public CWCenterableDialog(Frame owner) throws HeadlessException
    {
        super(owner);
        init(owner, "", false);
    }

    public CWCenterableDialog(Frame owner, boolean modal) throws HeadlessException
    {
        super(owner, modal);
        init(owner, "", modal);
    }

    /**
     * @param owner
     * @param title
     * @throws java.awt.HeadlessException
     */
    public CWCenterableDialog(Dialog owner, String title) throws HeadlessException
    {
        super(owner, title);
        init(owner, title, false);
    }

    /**
     * @param owner
     * @param title
     * @param modal
     * @throws java.awt.HeadlessException
     */
    public CWCenterableDialog(Dialog owner, String title, boolean modal) throws HeadlessException
    {
        super(owner, title, modal);
        init(owner, title, modal);
    }

    /**
     * @param owner
     * @param title
     * @throws java.awt.HeadlessException
     */
    public CWCenterableDialog(Frame owner, String title) throws HeadlessException
    {
        super(owner, title);
        init(owner, title, false);
    }

    /**
     * @param owner
     * @param title
     * @param modal
     * @throws java.awt.HeadlessException
     */
    public CWCenterableDialog(Frame owner, String title, boolean modal) throws HeadlessException
    {
        super(owner, title, modal);
        init(owner, title, modal);
    }

    /**
     * @param owner
     * @param title
     * @param modal
     * @param gc
     * @throws java.awt.HeadlessException
     */
    public CWCenterableDialog(Dialog owner, String title, boolean modal, GraphicsConfiguration gc) throws HeadlessException
    {
        super(owner, title, modal, gc);
        init(owner, title, modal);
    }

    /**
     * @param owner
     * @param title
     * @param modal
     * @param gc
     */
    public CWCenterableDialog(Frame owner, String title, boolean modal, GraphicsConfiguration gc)
    {
        super(owner, title, modal, gc);
        init(owner, title, modal);
    }

    /**
     * Centers on the whole default screen, not on the owner window. Call it after pack or setSize;
     * a dialog of size zero is placed at the exact screen center.
     */
    public void centerDialog()
    {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

        // limit the size used for centering to the screen size
        Dimension dialogSize = this.getSize();
        // Component.getSize returns a new Dimension, so clamping here only affects the position
        // math and does not resize the dialog.
        dialogSize.height = Math.min(dialogSize.height, screenSize.height);
        dialogSize.width = Math.min(dialogSize.width, screenSize.width);

        // Example: a 1920x1080 screen and an 800x600 dialog give (560, 240); a 2000-pixel-wide
        // dialog is clamped to 1920, giving x = 0 rather than a negative x.
        this.setLocation((screenSize.width - dialogSize.width) / 2, (screenSize.height - dialogSize.height) / 2);
    }
}
