/*
 * Builds the first page for editing a flat ASCII file connector. The page shows the connector type
 * title, a connector name field, and a file name field with a Browse button, plus a target action
 * box and a Save As Template button. The constructor links the connector, its FlatFileConnType and
 * its BaseASCIIFileConnModel to one another, builds the UI, fills the fields from the model, and
 * then, on the event queue, may open the file chooser by itself once. Typing in either field
 * writes straight into the model and its connection. Each such change ends in
 * checkNavigationButtonStatus, which enables navigation button 1 and the template button only
 * while the model reports its required fields. Subclasses supply the target action behaviour
 * through empty hook methods.
 */
package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.dataconnector.BaseFlatFileDataConnector;
import com.elnetec.dfdm.dataconnector.EditDelimitedFileDataConnector;
import com.elnetec.dfdm.dataconnector.EditFlatFileDataConnector;
import com.elnetec.dfdm.dataconnector.connectortype.FlatFileConnType;
import com.elnetec.dfdm.dataconnector.model.BaseASCIIFileConnModel;
import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.uisupport.CWFileChooser;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.filechooser.FileFilter;

/**
 * The first panel presented to the user for an ASCII extract file connector.
 */
public class ASCII1Panel extends javax.swing.JPanel implements IConnectorPanel
{ // private fields
   // --------------
   protected BaseFlatFileDataConnector   connector       = null;
   /**
    * Narrowed view of connector.getConnectorType(); the constructor casts it, so a connector whose
    * type is not a FlatFileConnType fails there with ClassCastException.
    */
   protected FlatFileConnType               connectorType  = null;
   /**
    * Narrowed view of connector.getConnectorModel(), cast the same way in the constructor.
    */
   protected BaseASCIIFileConnModel         model          = null;

   // user interface components
   // -------------------------
   JPanel pnlConnectorSpecification = new JPanel();
   JPanel pnlLower = new JPanel();
   JLabel lblConnectorType = new JLabel();
   JLabel lblDatasetName = new JLabel();
   JButton btnBrowse = new JButton();
   /**
    * The anonymous subclass overrides getToolTipText(MouseEvent), so the tooltip text comes from
    * ConnectionViewHelper for this field on each hover. The fixed tooltip set in init only serves
    * to register the field for tooltips.
    */
   JTextField txtDatasetName =   new JTextField()
                                 {
                                    public String getToolTipText(MouseEvent me)
                                    {
                                       return textComponent_getToolTipText(this);
                                    }
                                 };
   JLabel lblConnector = new JLabel();
   JTextField txtConnector =     new JTextField()
                                 {
                                    public String getToolTipText(MouseEvent me)
                                    {
                                       return textComponent_getToolTipText(this);
                                    }
                                 };

   /**
    * Created lazily by getPnlTargetAction, which init calls, so it is non-null once init has
    * finished.
    */
   private JPanel pnlTargetAction = null;
   private JLabel lblTargetAction = null;
   private JComboBox cbxTargetAction = null;

   /**
    * Created lazily by getBtnSaveAsTemplate during init; checkNavigationButtonStatus dereferences
    * it, so that method needs init to have reached that point.
    */
   private JButton btnSaveAsTemplate = null;

   /**
    * Constructor for the ASCII1Panel object
    * 
    * @param ct   the connector being edited
    */
   public ASCII1Panel(BaseFlatFileDataConnector ct)
   {   
       // The connector must already carry a flat file type and an ASCII model, because both are
       // cast right below.
       connector      = ct;
       connectorType  = (FlatFileConnType) ct.getConnectorType();
       model          = (BaseASCIIFileConnModel) ct.getConnectorModel();

       // link model and connectorType
       model.setConnector(ct);
       // Each object is given references to the others, so the model, the type and the connector
       // all point at the same instances before the UI reads from them.
       connectorType.setConnectionModel(model);
       connector.setConnectorType(connectorType);
       model.setConnectorType(connectorType);

       // close any open sessions
       connectorType.closeSessions();

       // A failure while building the UI is only printed and construction goes on. If init stopped
       // before creating btnSaveAsTemplate, the following refreshPanel call would fail in
       // checkNavigationButtonStatus.
       try
       {  // build UI
          init();
       }
       catch (Exception ex)
       {
          ex.printStackTrace();
       }

       // register UI input verifier
       txtConnector.setInputVerifier(new CWNameVerifier(false, this));
       // The title colour is taken from the connector, and the title text from the connector
       // type's toString.
       lblConnectorType.setForeground(connector.getTitleForeground());

       lblConnectorType.setText(connectorType.toString());
       txtConnector.setDragEnabled(true);
       txtDatasetName.setDragEnabled(true);
       
       // Clears the model's undo history recorded up to this point, before the fields are filled.
       model.getUndoManager().discardAllEdits();
       refreshPanel();

       // Deferred to the event queue so construction finishes before any dialog opens. The flag is
       // cleared before the chooser is shown, so the automatic opening happens once per model.
       // refreshPanel then runs again so the fields show the chosen file.
       // btnBrowse_actionPerformed never reads its event, so passing null is allowed.
       SwingUtilities.invokeLater(new Runnable(){public void run(){

          // display File Chooser if expected
          if (((BaseASCIIFileConnModel)connector.getConnectorModel()).bringUpFileChooserAutomatically())
          {
             // not from now on
             ((BaseASCIIFileConnModel)connector.getConnectorModel())
               .setBringUpFileChooserAutomatically(false);
             // invoke the file chooser
             btnBrowse_actionPerformed(null);
          }
          refreshPanel();
       }; });

   }

   /**
    * @param field
    * @return field's tool tip
    */
   protected String textComponent_getToolTipText(JTextField field)
   {
      // Tooltip text for either text field comes from the shared helper, given the field itself.
      return ConnectionViewHelper.getToolTipText(field); 
   }


   // refresh panel
   // -------------
   /**
    * Update the visual components to reflect the loaded connector model.
    */
   public void refreshPanel()
   {
      // If setText changes the text, the caret listeners can fire and write the same value back
      // into the model and its connection.
      txtConnector.setText(model.getconnectionName());
      txtDatasetName.setText(model.getDatasetName());

      // Empty in this class; subclasses fill and show the target action box here on every refresh.
      initializeTargetAction();
      
      checkNavigationButtonStatus();
   }

   // these will be implemented in subclasses
   protected void initializeTargetAction(){}
   protected void buildTargetAction(){}

   // UI
   // --

   // build the UI main panel
   // -----------------------
   /**
    * Initialize the UI components.
    *
    * @throws java.lang.Exception if an error occurs initializing the UI components.
    */
   void init() throws Exception
   {
      // build main panel
      this.setLayout(new GridBagLayout());
      // Left transparent so the background of the containing window shows through.
      this.setOpaque(false);

      // build Connector Specification Panel
      pnlConnectorSpecification.setLayout(new GridBagLayout());
      pnlConnectorSpecification.setMinimumSize(new Dimension(500,250));

      // build dataset/connector specification groupbox
      pnlLower.setBorder(BorderFactory.createEtchedBorder());
      pnlLower.setLayout(new GridBagLayout());

      // connector specification panel contents
      GridBagConstraints targetActionConstraints = new GridBagConstraints();
      // pnlConnectorSpecification has three rows: row 0 holds pnlLower, row 1 the target action
      // panel and row 2 the template button. Inside pnlLower, row 0 holds the connector label, row
      // 1 the connector field, row 2 the file name label, and row 3 the file field with Browse in
      // column 1.
      GridBagConstraints lowerConstraints = 
         new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                               ,GridBagConstraints.CENTER, GridBagConstraints.BOTH
                               ,new Insets(0, 0, 5, 0), 0, 0);
      GridBagConstraints datasetLabelConstraints = 
         new GridBagConstraints(0, 2, 1, 1, 0.5, 1.0
                               ,GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL
                               ,new Insets(0, 25, 0, 0), 0, 0);
      GridBagConstraints connectorLabelConstraints = 
         new GridBagConstraints(0, 0, 1, 1, 0.5, 1.0
                               ,GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL
                               ,new Insets(0, 25, 0, 0), 0, 0);
      GridBagConstraints saveTemplateConstraints = new GridBagConstraints();
      GridBagConstraints specificationConstraints = 
         new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                               ,GridBagConstraints.NORTH, GridBagConstraints.NONE
                               ,new Insets(5, 0, 0, 0), 0, 0);

   	// save template button
   	saveTemplateConstraints.gridx = 0;
   	saveTemplateConstraints.gridy = 2;
         saveTemplateConstraints.insets = new Insets(0, 5, 5, 0);
   	
   	// These assignments override the insets given to the constructors above. For example, both
   	// labels end with a top inset of 3 instead of 0.
   	connectorLabelConstraints.insets = new Insets(3, 25, 0, 0);
         datasetLabelConstraints.insets = new Insets(3, 25, 0, 0);
         lowerConstraints.insets = new Insets(0, 0, 5, 0);
   	
   	// Overrides the weighty of 1.0 given in the constructor, so pnlLower claims only half as much
   	// spare vertical space.
   	lowerConstraints.weighty = 0.5;
   	targetActionConstraints.gridx = 0;
   	targetActionConstraints.gridy = 1;
   	targetActionConstraints.insets = new Insets(0, 0, 5, 0);
   	targetActionConstraints.fill = GridBagConstraints.HORIZONTAL;
   	saveTemplateConstraints.anchor = GridBagConstraints.EAST;

      // display connector type
      lblConnectorType.setFont(new Font("Dialog", 1, 16));
      lblConnectorType.setHorizontalAlignment(SwingConstants.CENTER);

      // build browse button
      lblDatasetName.setText("File Name:");

      // Setting the minimum, maximum and preferred size to the same 80x23 keeps the button from
      // stretching or shrinking.
      btnBrowse.setMaximumSize(new Dimension(80, 23));
      btnBrowse.setMinimumSize(new Dimension(80, 23));
      btnBrowse.setPreferredSize(new Dimension(80, 23));
      btnBrowse.setToolTipText("Invoke a dialog to navigate to a desired file");
      btnBrowse.setText("Browse");
      btnBrowse.setMnemonic('w');
      btnBrowse.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent e)
         {
            btnBrowse_actionPerformed(e);
         }
      });

      // build textfields and their labels
      txtDatasetName.setMinimumSize(new Dimension(4, 20));
      txtDatasetName.setPreferredSize(new Dimension(300, 20));
      txtDatasetName.setToolTipText("Name of file to be used in this conversion");
      // Caret events fire on plain cursor moves as well as on edits, so the handler can run
      // several times with unchanged text.
      txtDatasetName.addCaretListener(new CaretListener()
      {
         public void caretUpdate(CaretEvent e)
         {
            ASCII1Panel.this.txtDatasetName_caretUpdate(e);
         }
      });

      lblConnector.setPreferredSize(new Dimension(75, 15));
      lblConnector.setHorizontalAlignment(SwingConstants.LEFT);
      lblConnector.setHorizontalTextPosition(SwingConstants.LEFT);
      lblConnector.setText("Connector Name:");

      txtConnector.setMinimumSize(new Dimension(200, 20));
      txtConnector.setPreferredSize(new Dimension(200, 20));
      txtConnector.setToolTipText("Name of connector being edited");
      txtConnector.addCaretListener(new CaretListener()
      {
         public void caretUpdate(CaretEvent e)
         {
            ASCII1Panel.this.txtConnector_caretUpdate(e);
         }
      });

      // The type title sits in row 0 of the main panel; the specification panel goes in row 1
      // below it.
      this.add
      (
         lblConnectorType
        ,new GridBagConstraints
            (
               0, 0, 1, 1, 0.0, 0.0
              ,GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL
              ,new Insets(5, 0, 0, 0), 0, 0
            )
      );

      // add labels and fields to connector parameter panel
      pnlLower.add
      (
          txtDatasetName
         ,new GridBagConstraints
            (
               0, 3, 1, 1, 1.0, 0.5
              ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL
         	  ,new Insets(0, 25, 0, 5), 0, 0
            )
      );
                        
      pnlLower.add
      (
         btnBrowse
        ,new GridBagConstraints
            (
              1, 3, 1, 1, 0.0, 0.0
             ,GridBagConstraints.NORTHEAST, GridBagConstraints.NONE
      	  ,new Insets(0, 5, 5, 5), 0, 0
            )
      );
      
      // Fill NONE keeps the connector field at its 200-pixel preferred width instead of stretching
      // like the file field.
      pnlLower.add
      (
         txtConnector
        ,new GridBagConstraints
            (
              0, 1, 1, 1, 1.0, 0.5
             ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE
             ,new Insets(0, 25, 0, 0), 0, 0
            )
      );

      pnlLower.add(lblDatasetName,    datasetLabelConstraints);
      pnlLower.add(lblConnector,      connectorLabelConstraints);
      
      // add connector specification components
      pnlConnectorSpecification.add(pnlLower, lowerConstraints);
      // These getters run for the first time here, so the lazy components are created at this
      // point.
      pnlConnectorSpecification.add(getPnlTargetAction(), targetActionConstraints);  
      pnlConnectorSpecification.add(getBtnSaveAsTemplate(), saveTemplateConstraints);

      pnlConnectorSpecification.setPreferredSize(new Dimension(500, 250));
      this.add(pnlConnectorSpecification, specificationConstraints);
   }
   
   // Event listeners
   // ---------------
   // Browse button
   // -------------
   /**
    * Invoke the system file chooser when the Browse button is clicked.
    * 
    * @param e
    */
   void btnBrowse_actionPerformed(ActionEvent e)
   {
      // get single instance from connector
      CWFileChooser fc = connector.get_fileChooser();
      
      // The size is captured before any change. In edit mode a copy is set back as the preferred
      // size, which pins the dialog to it; the other branch sets null so Swing computes the size
      // from the layout again.
      Dimension savedSize = fc.getPreferredSize();
   
      // For the two edit connector types, the chooser hides its toolbars, offers only the
      // edit-file filter, and opens in the connector's current directory, which is marked as
      // chosen by the application.
      if (connector instanceof EditFlatFileDataConnector
            || connector instanceof EditDelimitedFileDataConnector)
      {
         // hide the chooser's toolbars
         hide(fc.getComponents());
         
         fc.setPreferredSize(new Dimension(savedSize));
         fc.setCustomMode(0);
         fc.resetChoosableFileFilters();
         fc.setFileFilter(connectorType.getEditFileOnlyFileFilter());
         
         // Both edit connector types keep their own current directory, so the cast follows the
         // type already checked above.
         File dir;
         if(connector instanceof EditFlatFileDataConnector)
         {
        	 dir = new File(((EditFlatFileDataConnector)connector).getCurrentDirectory());
         }
         else
         {
        	 dir = new File(((EditDelimitedFileDataConnector)connector).getCurrentDirectory());
         }
		 fc.setCurrentDirectory(dir);
          fc.setCurDirSetByApplication(true);
          fc.rescanCurrentDirectory();
      }
      else
      {
         // show the chooser's toolbars
         unhide(fc.getComponents());
         // restore default chooser size
         fc.setPreferredSize(null);
         fc.resetChoosableFileFilters();
         fc.setFileFilter(connectorType.getFileFilter());
         fc.setCustomMode(0);
         fc.setCurDirSetByApplication(false);
      }
      
      // The title and single selection apply only to this dialog; multi-selection is switched back
      // on afterwards.
      fc.setDialogTitle("Open File ");
      fc.setMultiSelectionEnabled(false);
   
      // set the top level frame as the parent
      int fcReturn = fc.showDialog(NavigationControl.getCurrentInstance().getWindowInstance(),"Open");

      
      // Only an approved choice changes anything. The absolute path goes into the field first, and
      // the model then reads it back from the field.
      if (fcReturn == JFileChooser.APPROVE_OPTION)
      {
         txtDatasetName.setText(fc.getSelectedFile().getAbsolutePath());
         model.setDatasetName(txtDatasetName.getText());
      }
      // The chooser comes from connector.get_fileChooser(), so its mode, selection, filters,
      // directory flag and toolbars are reset to a common state whatever the outcome.
      fc.setCustomMode(0);
      fc.setSelectedFile(null);
      fc.resetChoosableFileFilters();
      fc.setCurDirSetByApplication(false);
      unhide(fc.getComponents());
      
      fc.setMultiSelectionEnabled(true);

      // Any result other than approval, such as cancel or an error, cancels the whole connector
      // edit through the navigation control. This applies to a click on Browse as well as to the
      // automatic opening.
      if (fcReturn != JFileChooser.APPROVE_OPTION)
      {
         // selection was canceled, so cancel this connector edit
         connector.getNavigationControl().btnCancel_actionPerformed(null);
      }
      checkNavigationButtonStatus();
   }

   /**
    * Hide all toolbars recursively
    * 
    * @param comps
    */
   private void hide(Component[] comps)
   {
      // Recurses only into JPanel children and hides JToolBar instances. Toolbars inside other
      // container types are not reached.
      for (int i = 0; i < comps.length; i++)
      {
         if (comps[i] instanceof JPanel)
         {
            hide(((JPanel)comps[i]).getComponents());
         }
         else if (comps[i] instanceof JToolBar)
         {
            comps[i].setVisible(false);
         }
      }
   }

   /**
    * Unhide all toolbars recursively.
    * 
    * @param comps
    */
   private void unhide(Component[] comps)
   {
      // Mirrors hide with the same traversal, making the toolbars visible again.
      for (int i = 0; i < comps.length; i++)
      {
         if (comps[i] instanceof JPanel)
         {
            unhide(((JPanel)comps[i]).getComponents());
         }
         else if (comps[i] instanceof JToolBar)
         {
            comps[i].setVisible(true);
         }
      }
   }

   /**
    * The connection name has been typed by the user directly into the txtConnector textbox.  
    * Update the model with this value.  This is called inline with data entry, rather than in the navigation control 
    * since the user's data entry is "immediate" and needs to take affect.
    * 
    * @param e      event
    */
   protected void txtConnector_caretUpdate(CaretEvent e)
   {
      // The source is cast to JTextField; this handler is attached only to txtConnector.
      String text = ((JTextField) e.getSource()).getText();

      model.setconnectionName(text);

      // The connection is created on demand so the name can be copied into it.
      if (model.getConnection() == null)
         model.createConnection();
      
      // The name is written only when it differs from the file based connection's name, so caret
      // moves that leave the text unchanged write nothing.
      if (model.getConnection() != null && 
         !text.equals(model.getFileBasedDataConnection().getName()))
      {
         model.getConnection().setName(text);
      }
      
      checkNavigationButtonStatus();
   }

   /**
    * The dataset name has been typed by the user directly into the txtDataset
    * textbox.  Update the model with this value.
    * 
    * @param e      event
    */
   void txtDatasetName_caretUpdate(CaretEvent e)
   {
      // Same pattern as the connector name handler, applied to the dataset name.
      String text = ((JTextField) e.getSource()).getText();
      model.setDatasetName(text);
      
      if (model.getConnection() == null)
         model.createConnection();
      
      // The dataset name is copied only when it differs from the connection's current one.
      if (model.getConnection() != null && 
         !text.equals(model.getFileBasedDataConnection().getDatasetName()))
      {
         model.getFileBasedDataConnection().setDatasetName(text);
      }
      
      checkNavigationButtonStatus();
   }

   /**
    * Built once. Its visibility is taken from model.getTargetActionStatus() on that first call and
    * is not re-read here later.
    */
   private JPanel getPnlTargetAction()
   {
      if (pnlTargetAction == null)
      {
         pnlTargetAction = new JPanel();
         GridBagConstraints lblTargetActionConstraints = new GridBagConstraints();
         GridBagConstraints cbxTargetActionConstraints = new GridBagConstraints();

         lblTargetActionConstraints.gridx = 0;
         lblTargetActionConstraints.gridy = 0;
         lblTargetActionConstraints.insets = new Insets(5, 25, 0, 0);
         lblTargetActionConstraints.anchor = GridBagConstraints.WEST;

         cbxTargetActionConstraints.gridx = 0;
         cbxTargetActionConstraints.gridy = 1;
         // The right inset of 5 keeps the combo box off the etched border; weightx lets its cell
         // take spare width.
         cbxTargetActionConstraints.insets = new Insets(0, 25, 5, 5);
         cbxTargetActionConstraints.weightx = 1.0;
         cbxTargetActionConstraints.anchor = GridBagConstraints.WEST;

         pnlTargetAction.setLayout(new GridBagLayout());
         pnlTargetAction.add(getLblTargetAction(), lblTargetActionConstraints);
         pnlTargetAction.add(getCbxTargetAction(), cbxTargetActionConstraints);
         pnlTargetAction.setBorder(
                 BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.LOWERED));
         // A model that reports no target action keeps this whole box hidden.
         pnlTargetAction.setVisible(model.getTargetActionStatus());
      }
      return pnlTargetAction;
   }

   private JLabel getLblTargetAction()
   {
      if (lblTargetAction == null)
      {
         lblTargetAction = new JLabel();

            lblTargetAction.setText("Target Action (Exist / Not Exist)");
      }
      return lblTargetAction;
   }

   private JComboBox getCbxTargetAction()
   {
      if (cbxTargetAction == null)
      {
         cbxTargetAction = new JComboBox();
         cbxTargetAction.setPreferredSize(new Dimension(175, 20));
         cbxTargetAction.setMinimumSize(new Dimension(150, 20));
         cbxTargetAction.setToolTipText("Target Action to be used in this conversion");
         // Every selection change goes to cbxTargetAction_actionPerformed, which does nothing in
         // this class.
         cbxTargetAction.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               cbxTargetAction_actionPerformed(e);
            }
         });
      }
      return cbxTargetAction;
   }

   // these will be implemented in subclasses
   protected void cbxTargetAction_actionPerformed(ActionEvent e)
   {
   }
   /**
    * This method initializes btnSaveAsTemplate.
    * @return javax.swing.JButton
    */
   JButton getBtnSaveAsTemplate()
   {
      // Created once during init; later calls return the same button, which
      // checkNavigationButtonStatus enables and disables.
      if (btnSaveAsTemplate == null)
      {
         btnSaveAsTemplate = new JButton();
         btnSaveAsTemplate.setText("Save As Template");
         btnSaveAsTemplate.setMnemonic('S');
         btnSaveAsTemplate.setPreferredSize(new Dimension(115, 23));
         btnSaveAsTemplate.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               btnSaveAs_actionPerformed(e);
            }
         });
      }
      return btnSaveAsTemplate;
   }

   /**
    * The save itself is done by the connector; this panel only forwards the event.
    */
   void btnSaveAs_actionPerformed(ActionEvent e)
   {
      // let Connector know that it is to perform specified save function
      connector.btnSaveAsTemplate_actionPerformed(e);
   }

   // methods to hide and show Connector Name UI portion
   void setConnectorNameVisible(boolean visible)
   {
      // The label and field are hidden or shown together so the name row never appears half-empty.
      lblConnector.setVisible(visible);
      txtConnector.setVisible(visible);
   }

   // update navigation control
   public void checkNavigationButtonStatus()
   {
      // Only the template button and navigation button 1 depend on gotRequiredFields(). Button 4
      // is disabled in both branches, and button 2 is disabled after them.
      NavigationControl navControl = connector.getNavigationControl();
      
      if (model.gotRequiredFields())
      {
         btnSaveAsTemplate.setEnabled(true);
         navControl.setBtnEnabled(1, true);
         navControl.setBtnEnabled(4, false);
      }
      else
      {
         btnSaveAsTemplate.setEnabled(false);
         navControl.setBtnEnabled(1, false);
         navControl.setBtnEnabled(4, false);
      }

      connector.getNavigationControl().setBtnEnabled(2,false);
      
      // The help file is reset from the connector type on each check, so it follows this page
      // whenever any field changes.
      navControl.setHelpFileName(connectorType.getHelpFileName());
   }

   /**
    * Get the description text.
    * 
    * @return
    */
   public String getDescriptionText()
   {
      // The text is looked up by message key with no arguments.
      return Message.getFormattedMessage("Dataconnector_View_ASCII1Panel_DescriptionText", null);
   }

    /**
     * Accepts every file that is not a directory and gives a null description.
     */
    class MyFileFilter extends javax.swing.filechooser.FileFilter
    {
       public boolean accept(File file)
       {
          if (file.isDirectory())
             return false;
          return true;
       }
       public String getDescription()
       {
          return null;
       }
    }

	/**
	 * These three IConnectorPanel methods do nothing for this page.
	 */
	public void setHelpFileName() {		
	}

	public void setTitle() {
	}

	public void setIcon() {		
	}

}
