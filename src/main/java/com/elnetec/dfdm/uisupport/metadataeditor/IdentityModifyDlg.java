/*
 * Lets the user edit the identity seed and increment of one Field on a single page hosted by a
 * NavigationControl. Construction copies the field's current seed and increment into a scratch
 * Field (subModel) made by the master model's helper. The two spinners write every change back
 * into that scratch copy as a string. Only the finish (OK) action copies the scratch values onto
 * the real field and fires a DataModelUpdateEvent through the listener manager; doCancel copies
 * nothing. The page is built lazily by getPnlModification, which has to have run before init sizes
 * the navigation control and before refreshPanel touches the spinners.
 */
package com.elnetec.dfdm.uisupport.metadataeditor;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelUpdateEvent;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.GradientDescriptionPanel;
import com.elnetec.dfdm.uisupport.navigationcontrol.AbstractNavigationDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.plaf.CWPanelUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.lang.reflect.Method;

import javax.swing.BorderFactory;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class IdentityModifyDlg extends AbstractNavigationDialog {
	private JScrollPane scrProperties = null;
	private JSpinner spnrSeed = null;
	private JSpinner spnrIncrement = null;
	private GradientDescriptionPanel pnlDescription = null;
	private BorderLayout borderLayout1 = new BorderLayout();
	private JPanel pnlModification = null;
	private NavigationControl navControl = null;
	/**
	 * Notified in doFinish, after the edited values have been copied onto selectedField.
	 */
	private AbstractListenerManager lm = null;
	private IMasterModel masterModel;
	/**
	 * The field being edited; its name and starting values are read here, and it is written only
	 * in doFinish.
	 */
	private Field selectedField = null;
	/**
	 * Scratch field holding the values under edit; refreshPanel reads it and both spinner
	 * listeners write it, so it must exist before either spinner fires.
	 */
	private Field subModel = null;
	private JLabel lblFieldName = null;
	private JLabel lblFieldNameLbl = null;
	private JLabel lblSeed = null;
	private JLabel lblIncrement = null;
	private JPanel pnlIdentCtrls = null;


	public IdentityModifyDlg(Frame frame, String title, boolean modal, Field selectedField, AbstractListenerManager lm, IMasterModel masterModel) {
		super(frame, title, modal);

		init( selectedField, lm, masterModel);
	}

	private void initialize() {
		@SuppressWarnings("unused")
		GridBagConstraints consGridBagConstraints1 = new GridBagConstraints();

		setTitle("Modify Identity Field");
		setSize(400,290);
		setResizable(false);

		getContentPane().setLayout(borderLayout1);
		getContentPane().add(navControl, BorderLayout.CENTER);
	}

	/**
	 * Order matters: the references and the scratch copy are stored before the UI is built,
	 * because the field-name label reads selectedField and the spinner listeners write into
	 * subModel.
	 */
	void init(Field selectedField, AbstractListenerManager lm, IMasterModel masterModel) {
		this.selectedField = selectedField;
		this.lm = lm;
		this.masterModel = masterModel;
		this.subModel = this.masterModel.getDataModelHelper().createNewField();
		// The seed and increment start as copies of the real field's values, so edits stay out of
		// selectedField until doFinish copies them over.
		this.subModel.setIdentitySeed(selectedField.getIdentitySeed());
		this.subModel.setIdentityIncrement(selectedField.getIdentityIncrement());

		navControl = new NavigationControl(this);

		// Exceptions from initialize are only printed and setup continues; the preferred-size step
		// below dereferences pnlModification, which only getPnlModification ever assigns.
		try {
			initialize();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Set up the NavigationControl and attach the wizard pages
		navControl.setPreferredSize(this.pnlModification.getPreferredSize());
		navControl.setWindowInstance(this);
		navControl.setHelpFileName("RecLayoutEd_ID_Column");
		
		this.centerDialog();
		// refreshPanel needs both spinners to exist, and they are created only through
		// getPnlIdentCtrls when the page is built.
		this.refreshPanel();
	}

	/**
	 * Pushes the scratch values into the spinners, increment first. Each setValue that changes a
	 * spinner's value fires its change listener, which writes the same number back into subModel
	 * as its decimal string; for example, an increment of 5 is shown as 5 and stored back as "5".
	 */
	public void refreshPanel() {
		this.spnrIncrement.setValue(new Long(this.subModel.getIdentityIncrement()));
		this.spnrSeed.setValue(new Long(this.subModel.getIdentitySeed()));
		checkButtonStatus();
	}

	/**
	 * Finish, Help and Cancel are enabled unconditionally because nothing on this page is ever
	 * rejected (validatePanel always returns true).
	 */
	public void checkButtonStatus() {
		navControl.setBtnEnabled(NavigationControl.FINISH_BUTTON, true);
		navControl.setBtnEnabled(NavigationControl.HELP_BUTTON, true);
		navControl.setBtnEnabled(NavigationControl.CANCEL_BUTTON, true);
	}

	@Override
	public NavigationControl getNavigationControl() {
		return navControl;
	}
	@Override
	public void setNavigationControl(NavigationControl nc) {
		navControl = nc;
		navControl.setCancelAction(1);
		navControl.setFinishAction(1);

		navControl.setButtonText(NavigationControl.FINISH_BUTTON, "OK");
		navControl.setButtonVisible(NavigationControl.FINISH_BUTTON, true);
		navControl.setBtnEnabled(NavigationControl.FINISH_BUTTON, true);

		navControl.setButtonVisible(NavigationControl.MORE_BUTTON, false);
		navControl.setButtonVisible(NavigationControl.BACK_BUTTON, false);
		navControl.setButtonVisible(NavigationControl.NEXT_BUTTON, false);		
	}


	/**
	 * Does nothing; the starting values come from the field copied in init.
	 */
	public void setDefaultValues() {
		return;
	}

	/**
	 * Replaces whatever the container holds with the single modification page in the BorderLayout
	 * center. It then revalidates so the new child is laid out and lets the navigation control
	 * refresh its progress display.
	 */
	private void showPanel (Container container) {
		container.removeAll();
		container.add(getPnlModification(),BorderLayout.CENTER);
		container.validate();
		navControl.updateProgressWindow();
	}
	private boolean validatePanel() {
		//validation is handled as inputs are made
		return true;
	}

	@Override
	public boolean showNextPanel(Container container) {
		Component activeComponent = null;

		if (container.getComponentCount() > 0) {
			activeComponent = container.getComponent(0);
		}
		// Both branches show the same page because there is only one; the check merely tells an
		// empty container from one already showing the page.
		if (activeComponent == null) { //  First time 

			showPanel(container);
		} else {  // Check the current panel's validity and save information if necessary.
			//Handled as inputs are made

			showPanel(container);
		}

		// Revalidates once more after showPanel; this method returns true on every call.
		container.validate();
		return true;
	}

	@Override
	public boolean showBackPanel(Container container) {
		//There is only one panel, there is no back button
		return false;
	}

	/**
	 * Looks up a public no-argument refreshPanel on the component's runtime class and invokes it;
	 * the null parameter-type array means no parameters. Any exception, including one thrown from
	 * inside refreshPanel itself, is discarded.
	 */
	protected void refreshPanelData (Component component) {
		// Reflect the refreshPanel method in the panel object
		// so that we don't have to check which panel type it is.
		Method m1;
		try {
			m1 = component.getClass().getMethod("refreshPanel", null);
			if ( m1 != null ) {
				m1.invoke(component, null );
			}
		}  catch (Exception e) {} // if the method wasn't there, just swallow the exception
	}

	@Override
	public boolean doMore(Container container) {
		//No more button
		return false;
	}

	@Override
	public boolean doFinish(Container container) {
		try {
			this.selectedField.setIdentitySeed(this.subModel.getIdentitySeed());
			this.selectedField.setIdentityIncrement(this.subModel.getIdentityIncrement());

			this.lm.fireDataModelUpdate(new DataModelUpdateEvent(this.selectedField));
		}
		catch ( CWException cwe ) {
			ExceptionDialog.showCWException(cwe);
		}
		return false;
	}

	@Override
	public boolean doCancel(Container container) {
		return false;
	}

	public boolean panelInFocus(Container container) {
		return false;
	}

	@Override
	public boolean processWindowClose(Container _containerRef) {
		return false;
	}

	/**
	 * This method initializes pnlModification  
	 *    
	 * @return javax.swing.JPanel  
	 */
	private JPanel getPnlModification() {
		// Built once and cached; later calls return the same panel, so showPanel can re-add it
		// without rebuilding the spinners or their listeners.
		if (pnlModification == null) {

			pnlModification = new JPanel();

			GridBagConstraints consGridBagConstraints2 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints1 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints63 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints11 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints22 = new GridBagConstraints();
			//Add Column <-- is not added....
			consGridBagConstraints1.gridx = 0;
			consGridBagConstraints1.gridy = 0;

			consGridBagConstraints63.gridx = 1;
			consGridBagConstraints63.gridy = 0;
			consGridBagConstraints63.weightx = 1.0;
			consGridBagConstraints63.anchor = GridBagConstraints.WEST;
			consGridBagConstraints63.fill = GridBagConstraints.NONE;
			consGridBagConstraints63.insets = new Insets(10, 10, 0, 10);

			consGridBagConstraints2.gridx = GridBagConstraints.RELATIVE;
			consGridBagConstraints2.gridy = GridBagConstraints.RELATIVE;
			consGridBagConstraints2.anchor = GridBagConstraints.WEST;
			consGridBagConstraints2.insets = new Insets(10, 10, 0, 0);	

			//Description panel
			consGridBagConstraints22.gridx = 0;
			consGridBagConstraints22.gridy = 0;
			consGridBagConstraints22.fill = GridBagConstraints.HORIZONTAL;
			consGridBagConstraints22.gridwidth = 1;

			// This preferred size is the one init copies onto the navigation control.
			pnlModification.setPreferredSize(new Dimension(180,240));
			pnlModification.setLayout(new GridBagLayout());

			//Description panel
			consGridBagConstraints22.weightx = 1.0;
			consGridBagConstraints22.anchor = GridBagConstraints.NORTH;
			consGridBagConstraints22.weighty = 0.0;

			// The identity controls sit in row 1 below the description and take all extra space
			// (both weights 1.0, fill BOTH). The description row has weighty 0, so it keeps its
			// own height.
			consGridBagConstraints11.gridx = 0;
			consGridBagConstraints11.gridy = 1;
			consGridBagConstraints11.weighty = 1.0;
			consGridBagConstraints11.fill = GridBagConstraints.BOTH;
			consGridBagConstraints11.weightx = 1.0;
			consGridBagConstraints11.insets = new Insets(20, 20, 10, 20);
			consGridBagConstraints11.gridheight = 1;
			consGridBagConstraints11.anchor = GridBagConstraints.NORTH;

			pnlModification.add(getPnlDescription(), consGridBagConstraints22);
			pnlModification.add(getPnlIdentCtrls(), consGridBagConstraints11);

		}
		return pnlModification;
	}

	/**
	 * This method initializes pnlDescription
	 * 
	 * @return com.elnetec.dfdm.uisupport.GradientDescriptionPanel
	 */
	private GradientDescriptionPanel getPnlDescription() {
		if (pnlDescription == null) {
			pnlDescription = new com.elnetec.dfdm.uisupport.GradientDescriptionPanel();
			// The HTML description is looked up on the system class path; it loads once because
			// the panel is cached.
			pnlDescription.setPage(ClassLoader.getSystemResource("html/guide/IdentityModifyDlg.htm"));
			pnlDescription.setPreferredSize(new Dimension(300,80));
			pnlDescription.setUI(new CWPanelUI());
		}
		return pnlDescription;
	}


	private JLabel getLblFieldName() {
		if (this.lblFieldName == null) {
			this.lblFieldName = new JLabel();
			// Reads selectedField, so init must have stored it before the page is built.
			this.lblFieldName.setText((selectedField.getTrueName()));
		}

		return this.lblFieldName;

	}

	private JLabel getLblFieldNameLbl() {
		if (this.lblFieldNameLbl == null) {
			this.lblFieldNameLbl = new JLabel();
			this.lblFieldNameLbl.setText("Field Name:");
		}
		return this.lblFieldNameLbl;
	}

	private JLabel getLblSeed() {

		if (this.lblSeed == null) {
			this.lblSeed = new JLabel();
			this.lblSeed.setText("Seed:");
			}
		return this.lblSeed;
	}
	private JLabel getLblIncrement() {

		if (this.lblIncrement == null) {
			this.lblIncrement = new JLabel();
			this.lblIncrement.setText("Increment:");
			}
		return this.lblIncrement;
		}

	private JSpinner getSpnrSeed() {

		if ( this.spnrSeed == null ) {

			// Starts at -1 with the full long range and step 1; refreshPanel replaces this with
			// the field's real value. Unlike the increment spinner, the seed spinner accepts zero.
			Long value = new Long(-1);
			Long min = new Long(Long.MIN_VALUE);
			Long max = new Long(Long.MAX_VALUE);
			Long step = new Long(1);
			SpinnerNumberModel snm = new SpinnerNumberModel(value, min, max, step);

			this.spnrSeed = new JSpinner(snm);
			this.spnrSeed.setVisible(true);
			this.spnrSeed.setPreferredSize(new Dimension (75, 18)); 

			this.spnrSeed.addChangeListener( new ChangeListener(){
				public void stateChanged( ChangeEvent e ) {
					// The cast holds because the model was built from Long values; each change is
					// stored as the decimal string, e.g. 100 becomes "100".
					subModel.setIdentitySeed(((Long)( spnrSeed.getValue())).toString());

				}
			});
		}
		return this.spnrSeed;
	}

	private JSpinner getSpnrIncrement() {

		if (this.spnrIncrement == null ) {
			// Starts at 0 with the full long range and step 1; refreshPanel replaces this with the
			// field's real value.
			Long value   = new Long(0);
			Long min     = new Long(Long.MIN_VALUE);
			Long max     = new Long(Long.MAX_VALUE);
			Long step    = new Long(1);
			SpinnerNumberModel snm = new SpinnerNumberModel(value, min, max, step);

			this.spnrIncrement = new JSpinner(snm);
			this.spnrIncrement.setVisible(true);
			this.spnrIncrement.setPreferredSize(new Dimension(75, 18));

			this.spnrIncrement.addChangeListener(new ChangeListener() {

				public void stateChanged(ChangeEvent e) {

					subModel.setIdentityIncrement(((Long)(spnrIncrement.getValue())).toString());
				}
			});
			// The custom editor is installed before the text-field document below, because that
			// document is set on this editor's text field.
			this.spnrIncrement.setEditor(new JSpinner.NumberEditor(this.spnrIncrement) {
				/**
				 * Skips over zero: when the value becomes 0 the spinner moves on
				 * one more step in the direction it came from.
				 *
				 * @param propertyChangeEvent
				 */
				@Override
				public void propertyChange( PropertyChangeEvent propertyChangeEvent ) {
					if (propertyChangeEvent.getPropertyName().equals("value")) {

						// Get the spinner's Long and compare
						JSpinner slider = getSpinner();
						// Worked example with step 1: pressing down from 1 gives new 0 and old 1,
						// so the value is set to getPreviousValue(), which is -1. Pressing up from
						// -1 gives new 0 and old -1, so the value becomes getNextValue(), which is
						// 1.
						long nv = ((Long) propertyChangeEvent.getNewValue()).longValue();
						long ov = ((Long) propertyChangeEvent.getOldValue()).longValue();
						if ( nv == 0 ) {
							if ( ov > 0 )
								slider.setValue( slider.getPreviousValue() );
							else slider.setValue( slider.getNextValue() );
						}
					}
					// super still runs for every event so the default editor keeps the spinner in
					// step with the text field's value.
					super.propertyChange(propertyChangeEvent);
				}
			});
			// Restrict what can be typed into the text field.
			JFormattedTextField textField = ( ( JSpinner.DefaultEditor )  
					spnrIncrement.getEditor()
			).getTextField();
			// This must follow setEditor: the text field comes from the editor just installed, and
			// installing another editor afterwards would bring a new text field without this
			// document.
			textField.setDocument(new IncrementDocumentTextValidation());
		}
		return this.spnrIncrement;

	}


	/**
	 * Builds a two-column grid: labels are right-aligned in column 0 and values left-aligned in
	 * column 1, with rows for name, seed and increment. Each constraint fixes its own cell, so the
	 * add order doesn't matter: constraint 7 puts the seed spinner in row 1 and constraint 6 puts
	 * the increment spinner in row 2.
	 */
	private JPanel getPnlIdentCtrls() {
		if (pnlIdentCtrls == null) {
			GridBagConstraints consGridBagConstraints7 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints6 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints5 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints4 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints3 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints21 = new GridBagConstraints();

			pnlIdentCtrls = new JPanel();

			pnlIdentCtrls.setLayout(new GridBagLayout());

			consGridBagConstraints21.gridx = 0;
			consGridBagConstraints21.gridy = 0;
			consGridBagConstraints21.anchor = GridBagConstraints.NORTHEAST;

			consGridBagConstraints3.gridx = 1;
			consGridBagConstraints3.gridy = 0;
			consGridBagConstraints3.anchor = GridBagConstraints.NORTHWEST;
			consGridBagConstraints3.insets = new Insets(0,10,0,0);

			consGridBagConstraints4.gridx = 0;
			consGridBagConstraints4.gridy = 1;
			consGridBagConstraints4.anchor = GridBagConstraints.NORTHEAST;
			consGridBagConstraints4.insets = new Insets(10,0,0,0);

			consGridBagConstraints5.gridx = 0;
			consGridBagConstraints5.gridy = 2;
			consGridBagConstraints5.anchor = GridBagConstraints.NORTHEAST;
			consGridBagConstraints5.insets = new Insets(10,0,0,0);

			consGridBagConstraints6.gridx = 1;
			consGridBagConstraints6.gridy = 2;
			consGridBagConstraints6.insets = new Insets(10,10,0,0);
			consGridBagConstraints6.anchor = GridBagConstraints.NORTHWEST;

			consGridBagConstraints7.gridx = 1;
			consGridBagConstraints7.gridy = 1;
			consGridBagConstraints7.anchor = GridBagConstraints.NORTHWEST;
			consGridBagConstraints7.insets = new Insets(10,10,0,0);

			// Left and top insets of 10 space the value column from the labels and each row from
			// the one above; the first row has no top inset.
			pnlIdentCtrls.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.LOWERED));
			pnlIdentCtrls.add(getLblFieldNameLbl(), consGridBagConstraints21);
			pnlIdentCtrls.add(getLblFieldName(), consGridBagConstraints3);
			pnlIdentCtrls.add(getLblSeed(), consGridBagConstraints4);
			pnlIdentCtrls.add(getLblIncrement(), consGridBagConstraints5);
			pnlIdentCtrls.add(getSpnrIncrement(), consGridBagConstraints6);
			pnlIdentCtrls.add(getSpnrSeed(), consGridBagConstraints7);
		}
		return pnlIdentCtrls;
	}
}
