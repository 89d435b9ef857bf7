package com.elnetec.dfdm.uisupport;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * Subclass of <code>JButton</code> that defines a button for use inside a tool bar.<br>
 * <br>
 * A tool bar button is defined to have a fixed size (25 x 25) and a rollover border to indicate that the button was
 * active.<br>
 */
public class CWToolBarButton extends JButton
{
  /**
   * Auto-generated serial version ID value
   */
  private static final long serialVersionUID = 1788288201579285607L;

  /**
   * Creates a tool bar button
   * without setting the text or image.
   */
  public CWToolBarButton()
  {
    // Every constructor calls init() after the superclass constructor, so all of them share the
    // same fixed look.
    init();
  }

  /**
   * Creates a tool bar button
   * with the specified text but no image.
   *
   * @param text  the text of the button
   */
  public CWToolBarButton(String text)
  {
    super(text);
    init();
  }

  /**
   * Creates a tool bar button
   * with the specified text and icon.
   *
   * @param   text  the text of the button
   * @param   icon  the Icon image to display on the button
   */
  public CWToolBarButton(String text, Icon icon)
  {
    super(text, icon);
    init();
  }

  /**
   * Creates a tool bar button where properties are taken from the
   * <I>Action</I> supplied.
   *
   * @param   a the action on which to base this button.
   */
  public CWToolBarButton(Action a)
  {
    super(a);
    init();
  }

  /**
   * Creates a tool bar button
   * with the specified image and no text.
   *
   * @param   icon  the image that the button should display
   */
  public CWToolBarButton(Icon icon)
  {
    super(icon);
    init();
  }

  private void init()
  {
    // Not focusable, so clicking the button leaves keyboard focus where it was.
    setFocusable(false);
    setRolloverEnabled(true);
    setBorderPainted(false);
    setFocusPainted(false);
    // Minimum, maximum and preferred are all 25x25, so layouts that honour maximum size, such as a
    // tool bar's box layout, do not stretch the button.
    setMaximumSize(new Dimension(25, 25));
    setMinimumSize(new Dimension(25, 25));
    setPreferredSize(new Dimension(25, 25));
    addMouseListener(new CWButtonRollOverAdapter(this));
  }
}
