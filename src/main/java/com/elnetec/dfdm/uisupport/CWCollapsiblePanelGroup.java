/*
 * Stacks components in one column and passes expand events from any CWCollapsiblePanel among them
 * on to group listeners. addComponent appends each component in a new row and, for collapsible
 * panels, registers a listener that turns the panel's EXPANDING and EXPAND events into group
 * events naming that panel. collapse closes every panel in the group at once.
 */
package com.elnetec.dfdm.uisupport;

import com.elnetec.dfdm.uisupport.events.CollapsiblePanelEvent;
import com.elnetec.dfdm.uisupport.events.CollapsiblePanelGroupEvent;
import com.elnetec.dfdm.uisupport.events.CollapsiblePanelGroupStatus_ENUM;
import com.elnetec.dfdm.uisupport.events.CollapsiblePanelStatus_ENUM;
import com.elnetec.dfdm.uisupport.events.ICWCollapsiblePanelGroupListener;
import com.elnetec.dfdm.uisupport.events.ICWCollapsiblePanelListener;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class CWCollapsiblePanelGroup extends JPanel
{
    private static final long serialVersionUID = 9190270281008961777L;

    private List              listeners;


    public CWCollapsiblePanelGroup()
    {
        listeners = new ArrayList();
        initialize();
    }


    void initialize()
    {
        setLayout(new GridBagLayout());
        // A 10-pixel empty margin on each side.
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    }


    /**
     * @param comp
     */
    public void addComponent(final JComponent comp)
    {
        // gridy is the component count before adding, so each component lands in the next row; for
        // example, a group with three components places a fourth at gridy 3. It stretches across
        // the width but gets no extra height.
        add(comp, new GridBagConstraints(0, getComponentCount(), 1, 1, 1.0, 0.0, GridBagConstraints.NORTH,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        if (comp instanceof CWCollapsiblePanel)
        {
            CWCollapsiblePanel panel = (CWCollapsiblePanel) comp;
            panel.addCollapsiblePanelListener(new ICWCollapsiblePanelListener()
            {
                public void dispatchCollapsiblePanelChange(CollapsiblePanelEvent event)
                {
                    CollapsiblePanelStatus_ENUM status = event.getStatus();
                    // The event source is the panel that fired, so group listeners learn which
                    // panel is expanding.
                    CWCollapsiblePanel collapsiblePanel = (CWCollapsiblePanel) event.getSource();
                    // Only EXPAND and EXPANDING are passed on; any other status is dropped.
                    if (status == CollapsiblePanelStatus_ENUM.EXPAND)
                    {
                        firePanelGroupChange(new CollapsiblePanelGroupEvent(CWCollapsiblePanelGroup.this,
                                        collapsiblePanel,
                                        CollapsiblePanelGroupStatus_ENUM.EXPAND));
                    }
                    else if (status == CollapsiblePanelStatus_ENUM.EXPANDING)
                    {
                        firePanelGroupChange(new CollapsiblePanelGroupEvent(CWCollapsiblePanelGroup.this,
                                        collapsiblePanel,
                                        CollapsiblePanelGroupStatus_ENUM.EXPANDING));
                    }
                }
            });
        }
    }

    /**
     * @param listener
     */
    public void addCollapsiblePanelGroupListener(ICWCollapsiblePanelGroupListener listener)
    {
        // firePanelGroupChange calls listeners in the order they were added.
        listeners.add(listener);
    }

    /**
     * @param event
     */
    public void firePanelGroupChange(final CollapsiblePanelGroupEvent event)
    {
        // Same dispatch as the panel: direct on the event dispatch thread, otherwise through
        // invokeAndWait for each listener. A listener exception off that thread is rethrown; an
        // interrupt stops the loop and the interrupt status is kept.
        for (int i = 0; i < listeners.size(); i++)
        {
            final ICWCollapsiblePanelGroupListener listener = (ICWCollapsiblePanelGroupListener) listeners.get(i);
            if (SwingUtilities.isEventDispatchThread())
            {
                listener.dispatchCollapsiblePanelGroupChange(event);
            }
            else
            {
                try
                {
                    SwingUtilities.invokeAndWait(new Runnable()
                    {
                        public void run()
                        {
                            listener.dispatchCollapsiblePanelGroupChange(event);
                        }
                    });
                }
                catch (InterruptedException ex)
                {
                    Thread.currentThread().interrupt();
                    return;
                }
                catch (InvocationTargetException ex)
                {
                    // The listener's own exception arrives wrapped. An unchecked one is rethrown
                    // as it is and a checked one is wrapped in a RuntimeException; either way the
                    // remaining listeners are not called.
                    Throwable cause = ex.getCause();
                    if (cause instanceof RuntimeException)
                    {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error)
                    {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                }
            }
        }
    }

    public void collapse()
    {
        // The children are read once, and collapse removes components only from each panel, not
        // from this group, so the loop reaches all of them.
        Component[] componentArray = getComponents();

        for (int idx = 0; idx < componentArray.length; idx++)
        {
            if (componentArray[idx] instanceof CWCollapsiblePanel)
            {
                ((CWCollapsiblePanel) componentArray[idx]).collapse();
                // Validating after each panel lays the group out again for that panel's new
                // height.
                validate();
            }
        }
    }
}
