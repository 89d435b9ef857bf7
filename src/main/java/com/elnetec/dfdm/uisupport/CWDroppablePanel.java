/*
 * Builds a collapsible panel: a caller's component sits above a blue "Advanced Options" bar, and
 * that bar's arrow button asks a listener to supply an advanced section shown below it. Clicking
 * the down button adds the up button and calls the listener, which is expected to pass a component
 * back through setAdvancedOptionComponent. That method places the component in grid row 2, lowers
 * the border and drops the down button. Clicking the up button removes the third child, raises the
 * border again and restores the down button.
 */
package com.elnetec.dfdm.uisupport;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

public class CWDroppablePanel extends JPanel {

	ImageIcon imgup = GIFConstants.getDownArrowIcon();

	ImageIcon imgdown = GIFConstants.getUpArrowIcon();
	
	private JPanel lowerComponent = null;

	private JButton downbtn = null;

	private JButton upbtn = null;

	/**
	 * Called back with this panel when the down button is pressed, so it can supply the advanced
	 * section.
	 */
	private ICWDroppableComponentListener m_listener;

	public CWDroppablePanel(JComponent upperComponent, ICWDroppableComponentListener listener) {
		
		setM_listener(listener);
		init(upperComponent);
	}

	
	public void init(JComponent upperComponent) {
		
		this.setLayout(new GridBagLayout());
		
		Border border1 = 
			BorderFactory.createBevelBorder(BevelBorder.RAISED,
											new Color(113, 184, 255),
											new Color(148, 145, 140));
		
		this.setBorder(border1);
		
		// A null argument is replaced by a plain white 700 by 200 placeholder, so row 0 is never
		// empty.
		if(upperComponent == null)
		{
			upperComponent = getUpperPanel();	
		}
		
		// The upper component is added first, so it is child 0. The bar becomes child 1 and any
		// advanced section child 2, which upBtn_actionPerformed relies on.
		this.add(upperComponent, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.EAST, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));

		this.add(getLowerComponent(), new GridBagConstraints(0, 1, 1, 1, 1.0,
					1.0, GridBagConstraints.EAST,
					GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0,
					0));
	}

	private JComponent getUpperPanel() {
		JPanel upperComponent  = new JPanel();
		upperComponent.setBackground(Color.WHITE);
		upperComponent.setPreferredSize(new Dimension(700, 200));
		return upperComponent;		
	}
	/**
	 * The up button goes into the same grid cell as the down button. The down button is only
	 * removed by setAdvancedOptionComponent, so the listener must call that method or both buttons
	 * stay in the bar.
	 */
	private void downBtn_actionPerformed() {
		

		// switch images between down and up arrows.
		this.getLowerComponent().add(
				this.getUpBtn(),
				new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
						GridBagConstraints.EAST,
						GridBagConstraints.NONE, new Insets(3, 5, 2, 2), 0, 0));
		
		
		this.getLowerComponent().revalidate();
		this.getM_listener().setAdvancedOptionsComponet(this);
	}

	private JPanel getAdvComponent(){
		
		JPanel advComponent = new JPanel();
		advComponent.setBackground(new Color(225, 255, 255));
		advComponent.setPreferredSize(new Dimension(700, 200));
		advComponent.setLayout(new GridBagLayout());
		return advComponent;		
		
	}
	private void upBtn_actionPerformed() {		
	
						
		// Index 2 is the advanced section because children are added in the order upper, bar,
		// advanced. If no advanced section was added, index 2 is out of range and the removal
		// throws.
		this.remove(2); // remove centrally placed advanced component
		
		// switches border types
		Border border = BorderFactory.createBevelBorder(BevelBorder.RAISED,
				new Color(113, 184, 255),
				new Color(148, 145, 140));

		this.setBorder(border);
		
		// here we switch images between up and down arrows.
		this.getLowerComponent().remove(this.upbtn);
		this.getLowerComponent().add(
				this.getDownbtn(),
				new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
						GridBagConstraints.EAST,
						GridBagConstraints.NONE, new Insets(3, 5, 2, 2), 0, 0));
		
		this.getLowerComponent().revalidate();
		this.revalidate();
	}

	/**
	 * The button is created once and cached, so removing and re-adding it moves the same button
	 * together with its action.
	 */
	protected JButton getDownbtn() {
		if (downbtn == null) {
			downbtn = new JButton();
			downbtn.setPreferredSize(new Dimension(20, 20));
			
			downbtn.setAction(new CWAction() {						
							public void actionPerformed(ActionEvent e) {
								downBtn_actionPerformed();
								
							}						
						});
			
			
			downbtn.setIcon(imgdown);	
	
			downbtn.setBackground(new Color(113,184,255));
			
			// 'Clear' border
			downbtn.setBorder(null);

		}
		return downbtn;
	}

	protected JButton getUpBtn() {
		if (upbtn == null) {
			upbtn = new JButton();
			upbtn.setPreferredSize(new Dimension(20, 20));
			upbtn.setAction(new CWAction() {
							public void actionPerformed(ActionEvent e) {
								upBtn_actionPerformed();
								
							}
							
						
							
						});
			
			upbtn.setIcon(imgup);	
			upbtn.setBackground(new Color(113,184,255));
			
			// 'Clear' border
			upbtn.setBorder(null);

		}
		return upbtn;
	}

	/**
	 * Built on first call, including the down button, so init must run before
	 * setAdvancedOptionComponent removes downbtn through the field.
	 */
	protected JPanel getLowerComponent() {
		if (lowerComponent == null) {
			lowerComponent = new JPanel();
			lowerComponent.setBackground(new Color(113,184,255));
			lowerComponent.setPreferredSize(new Dimension(700, 21));
			lowerComponent.setLayout(new GridBagLayout());
			lowerComponent
					.add(new JLabel("Advanced Options"), new GridBagConstraints(
							0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
							GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0,
							0));

			lowerComponent.add(this.getDownbtn(), new GridBagConstraints(1, 0, 1, 1, 1.0,
							1.0, GridBagConstraints.EAST,
							GridBagConstraints.NONE, new Insets(3, 5, 2, 2), 0, 0));

		}
		return lowerComponent;
	}

	public void setAdvancedOptionComponent(JComponent advComponent){
		
		if(advComponent== null)
		{
			advComponent = getAdvComponent();	
		}		
		// Row 2 places the section below the bar; its zero weights leave extra space to the bar.
		this.add(advComponent, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				, GridBagConstraints.EAST, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		
		Border border1 = 
			BorderFactory.createBevelBorder(BevelBorder.LOWERED,
											new Color(113, 184, 255),
											new Color(148, 145, 140));
		
		this.setBorder(border1);
		// Remove down button from lower Component
		this.getLowerComponent().remove(this.downbtn);
		this.revalidate();
		
		
	}


	protected ICWDroppableComponentListener getM_listener() {
		return m_listener;
	}

	protected void setM_listener(ICWDroppableComponentListener m_listener) {
		this.m_listener = m_listener;
	}
	

}
