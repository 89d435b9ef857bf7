/*
 * A scroll pane whose viewport holds one JPanel laid out by MigLayout as a single vertical flow
 * that fills the width. addComponent appends each component below the last and refreshes the panel
 * so it shows at once.
 */
package com.elnetec.dfdm.uisupport;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import net.miginfocom.swing.MigLayout;

public class CWScrollPanePanel extends JScrollPane{

	private static final long serialVersionUID = 2696269061602796122L;

	JPanel panel = null;
	
	public CWScrollPanePanel(){
		init();
	}
	
	void init(){
		if(panel == null){
			panel = new JPanel();
		}
		getViewport().add(panel);
		// "flowy" stacks the components top to bottom, "fillx" stretches them across, and "ins 10"
		// sets a 10-pixel margin.
		MigLayout layout = new MigLayout("flowy, fillx, ins 10", "fill", "fill");
		panel.setLayout(layout);
		
	}
	
	public void addComponent(JComponent comp){
		panel.add(comp);
		panel.revalidate();
		panel.repaint();
	}

	public JPanel getPanel(){
		return panel;
	}
}
