/*
 * Shows a title bar with an expand or collapse button above an optional body component that can be
 * added and removed. The title bar is either a supplied panel or a TitlePanel built around a
 * label. A left double click on the bar, or a click of the button, either collapses the body or
 * starts an expand. An expand only sends an EXPANDING event and then, on a later pass of the event
 * queue, an EXPAND event to the registered listeners; the body itself is put in place by
 * expand(JComponent). expandedComponent is the shared state on every path: null means collapsed.
 */
package com.elnetec.dfdm.uisupport;

import com.elnetec.dfdm.uisupport.events.CollapsiblePanelEvent;
import com.elnetec.dfdm.uisupport.events.CollapsiblePanelStatus_ENUM;
import com.elnetec.dfdm.uisupport.events.ICWCollapsiblePanelListener;
import com.elnetec.dfdm.util.log.LogHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

/**
 * Collapsible panel whose title panel can either be built from a label or be
 * passed in as an encapsulated panel.
 */
public class CWCollapsiblePanel extends JPanel
{
    private static final long                       serialVersionUID    = -667560866706357555L;

    private List                                    listeners;

    /**
     * Shared by all instances: active colors the title label while the mouse is over the title
     * bar, inactive the rest of the time.
     */
    private static Color                            active;

    private static Color                            inactive;

    private static ImageIcon                        collapseIcon;

    private static ImageIcon                        expandIcon;

    private JComponent                              expandedComponent   = null;

    private JPanel                                  pnlTitle            = null;

    private JButton                                 btnExpandCollapse   = null;

    private Object                                  userObject          = null;

    private int                                     panelID             = -1;


    static
    {
        active = new Color(66, 142, 255);
        inactive = new Color(33, 93, 198);

        collapseIcon = GIFConstants.getUpArrowIcon();
        // The up arrow marks the collapse action and the down arrow the expand action.
        expandIcon = GIFConstants.getDownArrowIcon();
    }

    /**
     * @param lblTitle
     * @param expandedComponent
     */
    public CWCollapsiblePanel(JLabel lblTitle, JComponent expandedComponent, Object userObject, int panelID)
    {
        listeners = new ArrayList();
        // Passing null for the panel makes getTitlePanel build a TitlePanel from the label.
        init(lblTitle, null, expandedComponent, userObject, panelID);
    }

    /**
     * @param pnlTitle
     * @param expandedComponent
     */
    public CWCollapsiblePanel(JPanel pnlTitle, JComponent expandedComponent, Object userObject, int panelID)
    {
        listeners = new ArrayList();
        init(null, pnlTitle, expandedComponent, userObject, panelID);
    }


    /**
     * @param lblTitle
     * @param expandedComponent
     */
    void init(JLabel lblTitle, JPanel pnlTitle, JComponent expandedComponent, Object userObject, int panelID)
    {
        this.pnlTitle = pnlTitle;
        this.userObject = userObject;
        this.panelID = panelID;
        // A non-null body starts the panel expanded, and the button created later shows the
        // collapse icon.
        this.expandedComponent = expandedComponent;
        initialize(lblTitle);
    }


    /**
     * @param lblTitle
     */
    void initialize(JLabel lblTitle)
    {
        setLayout(new BorderLayout());
        // getTitlePanel must run before the code below, because it sets pnlTitle when only a label
        // was given.
        add(getTitlePanel(lblTitle), BorderLayout.NORTH);
        if (expandedComponent != null)
        {
            add(expandedComponent, BorderLayout.CENTER);
        }

        if (pnlTitle.getLayout() instanceof GridBagLayout)
        {
            int compCnt = pnlTitle.getComponentCount();
            // The button goes in the next free column of a GridBagLayout title panel; for example,
            // a panel holding two components puts it at gridx 2, to their right.
            pnlTitle.add(getBtnExpandCollapse(), new GridBagConstraints(compCnt, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.EAST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        }
        else
        {
            // Any other layout gets the button with the BorderLayout.EAST constraint.
            pnlTitle.add(getBtnExpandCollapse(), BorderLayout.EAST);
        }
        pnlTitle.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                // Only a plain left click counts; a click with a modifier key held has extra bits
                // in the modifiers and is ignored.
                if (e.getModifiers() != InputEvent.BUTTON1_MASK)
                {
                    return;
                }

                if (e.getClickCount() == 2)
                {
                    // Both the point and the button bounds are in title panel coordinates, so a
                    // double click on the button is left to the button's own action listener and
                    // the toggle does not run twice.
                    if (getBtnExpandCollapse().getBounds().contains(e.getPoint()))
                    {
                        return;
                    }

                    if (expandedComponent == null)
                    {
                        fireExpand();
                    }
                    else
                    {
                        collapse();
                    }

                    // The icon follows the state right after the call; after fireExpand the body
                    // is still null unless an EXPANDING listener added it, and the later EXPAND
                    // step sets the collapse icon itself.
                    if (expandedComponent == null)
                    {
                        btnExpandCollapse.setIcon(getExpandIcon());
                    }
                    else
                    {
                        btnExpandCollapse.setIcon(getCollapseIcon());
                    }
                    revalidate();
                }
            }

            public void mouseEntered(MouseEvent e)
            {
                setTitlePanelHighlight(active);
            }

            public void mouseExited(MouseEvent e)
            {
                setTitlePanelHighlight(inactive);
            }
        });

        // setTitlePanelHighlight has an effect only on title panels implementing
        // ICWCollapsibleTitlePanel whose label is not null.
        setTitlePanelHighlight(inactive);
    }


    private void setTitlePanelHighlight(Color foregroundColor)
    {
        if (pnlTitle instanceof ICWCollapsibleTitlePanel)
        {
            JLabel lblTitle = ((ICWCollapsibleTitlePanel) pnlTitle).getTitle();
            if (lblTitle != null)
            {
                lblTitle.setForeground(foregroundColor);
            }
        }
    }


    public Object getUserObject()
    {
        return userObject;
    }

    public int getPanelID()
    {
        return panelID;
    }

    private JPanel getTitlePanel(JLabel lblTitle)
    {
        if (pnlTitle == null)
        {
            pnlTitle = new TitlePanel(lblTitle);
        }
        return pnlTitle;
    }


    private JButton getBtnExpandCollapse()
    {
        if (btnExpandCollapse == null)
        {
            btnExpandCollapse = new JButton();
            // A fixed 20x20 size with no border reduces the button to its arrow icon.
            btnExpandCollapse.setPreferredSize(new Dimension(20, 20));
            btnExpandCollapse.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    btnExpandCollapse_actionPerformed();
                }
            });
            if (expandedComponent == null)
            {
                btnExpandCollapse.setIcon(getExpandIcon());
            }
            else
            {
                btnExpandCollapse.setIcon(getCollapseIcon());
            }
            btnExpandCollapse.setBorder(null);
        }
        return btnExpandCollapse;
    }

    /**
     * @param listener
     */
    public void addCollapsiblePanelListener(ICWCollapsiblePanelListener listener)
    {
        // Listeners are called in the order they were added; adding one twice calls it twice.
        listeners.add(listener);
    }

    private ImageIcon getExpandIcon()
    {
        return expandIcon;
    }

    private ImageIcon getCollapseIcon()
    {
        return collapseIcon;
    }

    public void fireExpand()
    {
        // The wait cursor shows from the EXPANDING event until the queue has also run the EXPAND
        // step.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        // EXPANDING goes out before this method returns; EXPAND is queued behind whatever is
        // already pending.
        firePanelChange(new CollapsiblePanelEvent(this, CollapsiblePanelStatus_ENUM.EXPANDING));
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                firePanelChange(new CollapsiblePanelEvent(CWCollapsiblePanel.this, CollapsiblePanelStatus_ENUM.EXPAND));
                btnExpandCollapse.setIcon(getCollapseIcon());

                // leave it up to the dispatch thread to do this
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    }
                });
            }
        });
    }

    private void btnExpandCollapse_actionPerformed()
    {
        // Same toggle as the double click: a null body means expand, otherwise collapse.
        if (expandedComponent == null)
        {
            fireExpand();
        }
        else
        {
            collapse();
        }
    }


    /**
     * @param expandedComponent
     */
    public void expand(JComponent expandedComponent)
    {
        // Ignored while already expanded. It does not change the icon; fireExpand sets the icon
        // afterwards.
        if (this.expandedComponent != null) return;

        this.expandedComponent = expandedComponent;
        add(expandedComponent, BorderLayout.CENTER);
        revalidate();
    }


    public void collapse()
    {
        // Collapsing an already collapsed panel does nothing and sends no event.
        if (expandedComponent == null) return;

        remove(expandedComponent);
        this.expandedComponent = null;
        // btnExpandCollapse is created during construction, so it is available here.
        btnExpandCollapse.setIcon(getExpandIcon());
        revalidate();
        // repaint as well as revalidate clears the area the removed body covered.
        repaint();
    }


    /**
     * @param event
     */
    public void firePanelChange(final CollapsiblePanelEvent event)
    {
        // On the event dispatch thread each listener is called directly. From any other thread
        // each call goes through invokeAndWait, so this method blocks until that listener returns.
        // A failure is logged and the remaining listeners still run; an interrupt stops the loop
        // and the interrupt status is kept.
        for (int i = 0; i < listeners.size(); i++)
        {
            final ICWCollapsiblePanelListener listener = (ICWCollapsiblePanelListener) listeners.get(i);
            if (SwingUtilities.isEventDispatchThread())
            {
                listener.dispatchCollapsiblePanelChange(event);
            }
            else
            {
                try
                {
                    SwingUtilities.invokeAndWait(new Runnable()
                    {
                        public void run()
                        {
                            listener.dispatchCollapsiblePanelChange(event);
                        }
                    });
                }
                catch (InterruptedException ex)
                {
                    Thread.currentThread().interrupt();
                    return;
                }
                catch (Exception ex)
                {
                    // Only the exception message is logged at SEVERE, without the stack trace.
                    LogHelper.getRootLogger().log(Level.SEVERE, ex.getMessage());
                }
            }
        }
    }


    // ################################ INNER CLASSES ################################

    private class TitlePanel extends JPanel implements ICWCollapsibleTitlePanel
    {
        private static final long serialVersionUID = 7864348567326141464L;

        private JLabel            lblTitle         = null;

        /**
         * The color the title background fades to in paintComponent.
         */
        private Color             fadeto           = new Color(200, 212, 247);


        /**
         * @param lblTitle
         */
        public TitlePanel(JLabel lblTitle)
        {
            super();
            this.lblTitle = lblTitle;
            initialize();
        }


        void initialize()
        {
            setLayout(new BorderLayout());
            setBackground(Color.WHITE);
            setBorder(new LineBorder(Color.BLACK));
            // The label sits at the west edge; the outer panel adds the button at the east edge
            // later.
            add(getTitle(), BorderLayout.WEST);
        }


        /**
         * @see com.elnetec.dfdm.uisupport.ICWCollapsibleTitlePanel#getTitle()
         */
        public JLabel getTitle()
        {
            return this.lblTitle;
        }


        /**
         * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
         */
        protected void paintComponent(Graphics g)
        {
            Color from;

            from = Color.white;
            // The gradient runs from white at the top-left corner to fadeto at (width - 10,
            // height) and repeats beyond; a 200x20 panel reaches fadeto at (190, 20).
            GradientPaint gradient = new GradientPaint(0, 0, from, getSize().width - 10, getSize().height, fadeto, true); // cyclic
            Graphics2D g2d = (Graphics2D) g;
            g2d.setPaint(gradient);
            // The whole panel is filled with the gradient instead of calling super, so the white
            // background set in initialize is painted over.
            g2d.fill(new Rectangle(getSize().width, getSize().height));
        }
    }
}
