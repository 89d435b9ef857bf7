package com.elnetec.dfdm.uisupport;

import java.awt.Dialog;
import java.awt.SystemColor;
import java.io.IOException;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.StyledEditorKit;

/**
 * This dialog is used to display HTML content that acts as a tooltip.
 *
 */
public class CWToolTipDialog extends CWDialog
{
  /**
   * Both are created lazily by their getters. initialize() triggers that from every constructor,
   * so setPage and setText can use the fields directly.
   */
  private JScrollPane scrlToolTip = null;
  private JTextPane txtToolTip = null;

  /**
   * Instantiate the tool tip dialog, specifying whether the tooltip is displayed over a dialog or a frame.
   *
   * @param frame the frame that the tooltip will be displayed on.
   */
  public CWToolTipDialog(JFrame frame)
  {
    super(frame);
    // initialize() runs after the superclass constructor so the content pane is built on a fully
    // constructed dialog.
    initialize();
  }

  /**
   * Instantiate the tool tip dialog, specifying whether the tooltip is displayed over a dialog or a frame.
   *
   * @param dialog the dialog that the tooltip will be displayed on.
   */
  public CWToolTipDialog(Dialog dialog)
  {
    super(dialog);
    initialize();
  }

  /**
   * Initialize the tooltip window.
   */
  private void initialize()
  {
    setResizable(true);
    setName("");
    setUndecorated(false);
    setContentPane(getScrlToolTip());
    this.setSize(400, 300);
    this.centerDialog();
  }

  /**
   * Get the tooptip scroll pane.
   *
   * @return a reference to the tooltip scroll pane.
   */
  private JScrollPane getScrlToolTip()
  {
    if (scrlToolTip == null)
    {
      scrlToolTip = new JScrollPane();
      scrlToolTip.setViewportView(getTxtToolTip());
    }
    return scrlToolTip;
  }

  /**
   * Set the page for the tool tip.
   *
   * @param page set the HTML content from a URL reference.
   */
  public void setPage(URL page)
  {
    try
    {
      // Sets the HTML content type before loading, so the page is handled by the HTML editor kit.
      txtToolTip.setContentType("text/html");
      txtToolTip.setPage(page);
      // Deferred to run after the events already queued, so the scroll reset applies once the new
      // content has been laid out. Otherwise the view could stay where the previous content left
      // it.
      SwingUtilities.invokeLater(new Runnable()
                                 {
                                   public void run()
                                   {
                                     scrlToolTip.getVerticalScrollBar().setValue(0);
                                     scrlToolTip.revalidate();
                                   }
                                 });
    }
    catch (IOException ioe)
    {
      // An unreadable page clears the previous content and prints a console message; no exception
      // reaches the caller.
      txtToolTip.setText("");
      System.out.println("no html: " + ioe.getMessage());
    }
  }

  /**
   * Set the tool tip text for the dialog. The text is displayed as HTML.
   *
   * @param strText the text to be displayed in the tool tip dialog.
   */
  public void setText(String strText)
  {
    if (txtToolTip.getEditorKit() == null)
    {
      txtToolTip.setEditorKit(new StyledEditorKit());
    }
    txtToolTip.setContentType("text/html");
    txtToolTip.setOpaque(true);
    txtToolTip.setText(strText);
    // Deferred for the same reason as in setPage: the new text must be laid out before scrolling
    // back to the top.
    SwingUtilities.invokeLater(new Runnable()
                               {
                                 public void run()
                                 {
                                   scrlToolTip.getVerticalScrollBar().setValue(0);
                                   scrlToolTip.revalidate();
                                 }
                               });
  }

  /**
   * Get the JTextPane from the tool tip dialog.
   *
   * @return a reference to JTextPane that provides display of HTML.
   */
  private JTextPane getTxtToolTip()
  {
    if (txtToolTip == null)
    {
      txtToolTip = new JTextPane();
      // SystemColor.info is the platform's tooltip background colour.
      txtToolTip.setBackground(SystemColor.info);
      txtToolTip.setEditable(false);
    }
    return txtToolTip;
  }
}
