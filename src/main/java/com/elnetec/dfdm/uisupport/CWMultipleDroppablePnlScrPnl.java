package com.elnetec.dfdm.uisupport;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A scroll pane that allows multiple droppable components to be displayed simultaneously.
 */
public class CWMultipleDroppablePnlScrPnl extends JScrollPane implements ICWDroppableComponentListener {

	private int compCnt = 0;
    JPanel panel = null;
	/**
	 * Default constructor
	 */
	public CWMultipleDroppablePnlScrPnl() {
		super();
		init();
	}
	
	/**
	 * Allows the ScrollPane UI to be set up.
	 */
	public void init() {
		// The panel is reused if one already exists. The layout is still replaced on every call.
		if(panel == null) {
		    panel = new JPanel();
		} 
		getViewport().add(panel);
		panel.setLayout(new GridBagLayout());
	}
	
	/**
	 * Clears the advanced option component of the panel and scrolls the panel into view.
	 */
	public void setAdvancedOptionsComponet(CWDroppablePanel panel) {
		panel.setAdvancedOptionComponent(null);
		setAdvancedOptionsComponentsBounds(panel);
    }

    /**
	 * Scrolls the specified panel's bounds into view.
	 */
    protected void setAdvancedOptionsComponentsBounds(CWDroppablePanel panel) {
		Rectangle rect = new Rectangle(0, 0, panel.getWidth(), panel.getHeight());
		panel.scrollRectToVisible(rect);
    }
    
	/**
	 * compCnt is the next grid row. The first two rows have height 1 and weighty 0. From the third
	 * row on, gridheight 0 (REMAINDER) and weighty 1.0 let the row take the remaining vertical
	 * space.
	 */
	public void addDroppableComponent(JComponent comp) {
		if (compCnt < 2) {
		    panel.add(comp,new GridBagConstraints(0,compCnt,1,1,1.0,0.0,GridBagConstraints.NORTHWEST,
		    			GridBagConstraints.HORIZONTAL,new Insets(10, 10, 0, 10),0,0));
		}
		else {
		    panel.add(comp,new GridBagConstraints(0,compCnt,1,0,1.0,1.0,GridBagConstraints.NORTHWEST,
		    			GridBagConstraints.HORIZONTAL,new Insets(10, 10, 0, 10),0,0));
		}
		panel.repaint();
		compCnt++;
	}
	
    /**
     * Overloads are chosen by static type, so only arguments declared as CWDroppablePanel reach
     * the method above. Any other Component does nothing here.
     */
    public void setAdvancedOptionsComponet(Component c) {}
    
    public void addLastDroppablecomponent(JComponent comp) {
		// compCnt is not advanced here, so a later addDroppableComponent uses the same row.
		panel.add(comp,new GridBagConstraints(0,compCnt,1,0,1.0,1.0,GridBagConstraints.NORTHWEST,
			GridBagConstraints.HORIZONTAL,new Insets(10, 10, 0, 10),0,0));
		panel.repaint();    	
    }
	}
