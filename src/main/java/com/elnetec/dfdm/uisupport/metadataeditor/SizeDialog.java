/*
 * Provides a modal Swing dialog for editing the length of a field or the occurrence count of a
 * group or record. It offers only the length or occurs kinds that the given type and encoding
 * allow. Construction runs commonInit, which builds the layout, stores the starting size, then
 * sets visibility, computes the choices, fills the combo boxes and preselects the kind that
 * matches the starting size. OK goes through validateValue, which checks the entry, stores it with
 * setInputSize and closes through disposeSizeDialog; a rejected entry shows a message and leaves
 * the dialog open. When a TreeTableParms is supplied, each stored size is written into it and its
 * size listener fires on close.
 */
package com.elnetec.dfdm.uisupport.metadataeditor;

import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.Encoding_ENUM;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.uisupport.CWDialog;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.UISupportRuntimeException;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableNode;
import com.elnetec.dfdm.uisupport.treetable.TreeTableParms;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 *   Allows modification of the Length.
 */
public class SizeDialog extends CWDialog
{
	
	private static final long serialVersionUID = 1759565145085778213L;
	/**
	 * Used to find the application frame for error reports and passed on to the field picker.
	 */
	private IMasterModel masterModel = null;
	private JLabel lblSize = new JLabel();
    /**
     * Chooses the kind of length or occurrence; init disables it for binary numeric types, where
     * only the byte-size combo matters.
     */
    JComboBox sizeTypeJComboBox = new JComboBox();
    /**
     * Holds the byte-size choices for binary numeric types and stays hidden for every other type.
     */
    JComboBox cbxSelectedLength = new JComboBox();
    /**
     * Holds the typed length or count, the "VAR" marker, or a chosen field name, depending on the
     * selected kind.
     */
    JTextField selectedFieldName = new JTextField();
    private JPanel pnlSize = new JPanel();
    private Border border1;
	private JButton btnCancel = new JButton();
	private JButton btnOK = new JButton();
	/**
	 * Compared against FieldType_ENUM names and the GROUP and RECORD strings below to pick every
	 * branch in this class.
	 */
	private String typeSelected;
	/**
	 * Compared against Encoding_ENUM names; only BINARY, DISPLAY and NUMERIC lead to distinct
	 * behaviour.
	 */
	private String encodingSelected;


    /**
     * Holds the choices for the current type and encoding; populateSizeTypeComboList rebuilds it
     * and fillComboList copies it into one of the two combos.
     */
    ArrayList sizeTypeComboList = new ArrayList();

    
    /**
     * The string "Fixed length".
     */
    private static String FIXEDLENGTH = "Fixed length";
    
    /**
     * The string "Variable length".
     */
    private static String VARIABLELENGTH = "Variable length";
    
    /**
     * The string "Length from field".
     */
    private static String LENGTHFROMFIELD = "Length from field";
    
    /**
     * The string "Variable Occurrence".
     */
    private static String OCCURS = "Variable Occurrence";
    
    /**
     * The string "Fixed Occurrence".
     */
    private static String FIXEDOCCURS = "Fixed Occurrence";
    
    /**
     * The string "Occurs Depending On".
     */
    private static String ODO = "Occurs Depending On";
   /**
    * Group type.
    */
    private static String GROUP = "GROUP";
    
    /**
     * Record type.
     */
    private static String RECORD = "RECORD";
   
   /**
    * 1 byte length.
    */
    private static String ONEBYTE = "1 byte";
    
    /**
     * 2 byte length.
     */
    private static String TWOBYTE = "2 byte";
    
    /**
     * 4 byte length.
     */
    private static String FOURBYTE = "4 byte";
    
    /**
     * 8 byte length.
     */
    private static String EIGHTBYTE = "8 byte";
    
    /**
     * The Field Mode value.
     */
    static final int FIELD_MODE = 1;
    /**
     * Its text switches between Length, Occurs and Field as the selected kind changes.
     */
    private JLabel lblEnterSize = new JLabel();
	private GridBagLayout gridBagLayout1 = new GridBagLayout();
	private GridBagLayout gridBagLayout2 = new GridBagLayout();
	/**
	 * The size.
	 */
	private String size;
	/**
	 * Null when the dialog is built by the constructor that takes no TreeTableParms; then no size
	 * is written back and no listener fires.
	 */
	TreeTableParms treeTableParms;
	/**
	 * Browse button, made visible only when length from field or occurs depending on is selected.
	 */
	JButton fieldSelect = new JButton();
	
    /**
     * Reads the starting size from treeTableParms; the field is assigned before commonInit so that
     * setInputSize already writes through to it.
     */
    public SizeDialog(Frame owner, String title, boolean modal,String typeSelected,String encodingSelected, TreeTableParms treeTableParms, IMasterModel masterModel)
    {
        super(owner,  title,  modal);
        this.treeTableParms = treeTableParms;
        commonInit(typeSelected, encodingSelected, treeTableParms.getSizeFromTreeTable(), masterModel);
    }


    /**
     * Constructor that creates size dialog.
     * 
     * @param owner The frame that is the owner of the dialog.
     * @param inSize The initial size.
     */
    public SizeDialog(Frame owner,String typeSelected,String encodingSelected, String inSize, IMasterModel masterModel)
    {
        // No TreeTableParms is kept here, so setInputSize only stores the size locally and closing
        // fires no size listener.
        super(owner,"",true);
        commonInit(typeSelected,encodingSelected,inSize, masterModel);
    }
    
    public SizeDialog(Dialog owner, String title, boolean modal, String typeSelected, String encodingSelected, 
			TreeTableParms treeTableParms, IMasterModel masterModel)
    {
        // Same as the Frame-owned constructor, for a dialog owned by another dialog.
        super(owner,  title,  modal);
        this.treeTableParms = treeTableParms;
        commonInit(typeSelected, encodingSelected, treeTableParms.getSizeFromTreeTable(), masterModel);
    }
    
    /**
     * Picks the constructor by owner type and always builds a modal dialog with an empty title,
     * which commonInit replaces; an owner that is neither a Frame nor a Dialog opens nothing.
     */
    public static void launchDialog(Component owner,String title,boolean modal,String typeSelected,String encodingSelected,TreeTableParms treeTableParms, IMasterModel masterModel)
    {
        SizeDialog dlg = null;
        
        if (owner instanceof Frame)
        {
            dlg = new SizeDialog((Frame)owner,"",true,typeSelected,encodingSelected, treeTableParms, masterModel);
        }
        else if (owner instanceof Dialog)
        {
            dlg = new SizeDialog((Dialog)owner,"",true,typeSelected,encodingSelected, treeTableParms, masterModel);
        }
        
        if(dlg != null) {
            dlg.show();
        }

    }
    
    /**
     * The order matters: init, populateSizeTypeComboList and fillComboList all read typeSelected
     * and encodingSelected, fillComboList needs the list populate builds, and
     * checkSizeFromTreeTable must run last because it selects items that must already be in the
     * combos. A failure in jbInit is only printed, so the dialog still continues.
     */
    private void commonInit(String typeSelected,String encodingSelected,String inSize,IMasterModel masterModel) {
        try
        {
            jbInit();
            pack();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        
        this.masterModel = masterModel;
        setInputSize(inSize);
		this.typeSelected=typeSelected;
		this.encodingSelected=encodingSelected;
		centerDialog();
		// RECORD and GROUP get occurrence titles; every other type is treated as a field.
		if(typeSelected.equals(RECORD)){
			setTitle("Set Record Occurrence");
		}else if(typeSelected.equals(GROUP)){
			setTitle("Set Group Occurrence");
		}else
			setTitle("Set Field Length");
		
		// Starts hidden; cbxSize_actionPerformed shows it when a field-driven kind is chosen.
		fieldSelect.setVisible(false);
		init();
		populateSizeTypeComboList();
		fillComboList();
		checkSizeFromTreeTable();
		// Enter anywhere in the dialog activates OK.
		getRootPane().setDefaultButton(btnOK);
    }
    /**
     * Initializes GUI components.
     * 
     * @throws Exception when there is a problem creating the dialog.
     */
    private void jbInit() throws Exception
    {
        border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        getContentPane().setLayout(gridBagLayout2);
        
        // Enter in the text field submits the same way as OK.
        selectedFieldName.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				txtSize_actionPerformed(e);
			}
		});
        
        pnlSize.setBorder(border1);
        pnlSize.setMinimumSize(new Dimension(240, 60));
        pnlSize.setPreferredSize(new Dimension(240, 65));
        pnlSize.setLayout(gridBagLayout1);
        btnCancel.setText("Cancel");
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                btnCancel_actionPerformed(e);
            }
        });
        
        btnOK.setText("OK");
        btnOK.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnOK_actionPerformed(e);
			}
		});
        lblEnterSize.setText("Length");
        // Besides user choices, this listener runs while code fills and preselects the combo,
        // because adding the first item or calling setSelectedItem fires an action event; since it
        // resets the text field, callers set the text after selecting.
        sizeTypeJComboBox.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				cbxSize_actionPerformed(e);
			}
		});
     
        fieldSelect.setFont(new Font("Dialog", 1, 12));
        fieldSelect.setMaximumSize(new Dimension(9999, 21));
        fieldSelect.setMinimumSize(new Dimension(21, 21));
        fieldSelect.setPreferredSize(new Dimension(21, 21));
        fieldSelect.setToolTipText("Browse Available Fields");
        fieldSelect.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				fieldSelect_actionPerformed(e);
			}
		});
        
        fieldSelect.setHorizontalTextPosition(0);
        fieldSelect.setMargin(new Insets(0, 0, 0, 0));
        fieldSelect.setText("...");
        pnlSize.add(lblSize, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 6), 0, 0));
        pnlSize.add(selectedFieldName, new GridBagConstraints(1, 1, 1, 1, 1.0
                , 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL
                , new Insets(5, 0, 5, 5), 165, 0));
        // cbxSelectedLength shares grid cell (1,1) with selectedFieldName; init makes only one of
        // them visible for binary numerics.
        pnlSize.add(cbxSelectedLength, new GridBagConstraints(1, 1, 1, 1, 1.0
                , 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL
                , new Insets(5, 0, 5, 5), 165, 0));
           pnlSize.add(sizeTypeJComboBox,  new GridBagConstraints(1, 0, 2, 1, 1.0
                , 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
                , new Insets(5, 0, 0, 5), 44, 0));
       
        pnlSize.add(lblEnterSize, new GridBagConstraints(0, 1, 1, 2, 0.0, 0.0
                ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
        pnlSize.add(fieldSelect, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 5), 0, 0));

        getContentPane().add(btnCancel, new GridBagConstraints(1, 1, 1, 1, 0.0
                , 0.0,GridBagConstraints.NORTH,GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 14, 0));
        // The size panel spans both button rows and takes all extra space, with OK above Cancel in
        // the right-hand column.
        getContentPane().add(pnlSize,  new GridBagConstraints(0, 0, 1, 2, 1.0
                , 1.0,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 10, 10, 0), 0, 0));
        getContentPane().add(btnOK, new GridBagConstraints(1, 0, 1, 1, 0.0
                , 0.0,GridBagConstraints.CENTER,GridBagConstraints.NONE, new Insets(13, 10, 0, 10), 14, 0));

    }

    /**
     * Enter in the text field is treated exactly as a click on OK.
     */
    private void txtSize_actionPerformed(ActionEvent e)
	{
		btnOK_actionPerformed(e);
	}
    
  /**
   * Must run after typeSelected and encodingSelected are stored. For FLOAT, INTEGER and DECIMAL
   * with BINARY encoding the length is a byte count picked from cbxSelectedLength, so the text
   * field is hidden and the kind combo disabled; DISPLAY and NUMERIC keep the text field.
   */
  private void init()
  {
    cbxSelectedLength.setVisible(false);
    
	if (typeSelected.equals(RECORD)|| typeSelected.equals(GROUP)) {
		lblSize.setText("Occurs Type");
	}
	else
	{
		lblSize.setText("Length Type");
	}
  	if(typeSelected.equals(FieldType_ENUM.FLOAT.toString())||typeSelected.equals(FieldType_ENUM.INTEGER.toString())||
		    typeSelected.equals(FieldType_ENUM.DECIMAL.toString())){
		    	if(encodingSelected.equals(Encoding_ENUM.DISPLAY.toString())||encodingSelected.equals(Encoding_ENUM.NUMERIC.toString())){
		       		selectedFieldName.setVisible(true);
		       		lblEnterSize.setVisible(true);
		       		fieldSelect.setVisible(false);
		    	}else if(encodingSelected.equals(Encoding_ENUM.BINARY.toString())){
		    		  selectedFieldName.setVisible(false);
		    	      cbxSelectedLength.setVisible(true);
		    	      fieldSelect.setVisible(false);
		    	      sizeTypeJComboBox.setEnabled(false);
		    	    		}
		}
  	
  }
  /*
   * Populating the size combo depending on the type and encoding selected.
   */
  void populateSizeTypeComboList()
	{
		// An unmatched type or encoding leaves the list empty. DECIMAL binary offers 2, 4 and 8
		// bytes, FLOAT binary 4 and 8, and INTEGER binary 1, 2, 4 and 8. String-like types and
		// DISPLAY numerics also offer length from field. PACKED and NUMERIC encoding allow only
		// fixed length.
		sizeTypeComboList.clear();
		if ((typeSelected.equals(FieldType_ENUM.BLOB.toString()))
				|| (typeSelected.equals(FieldType_ENUM.CLOB.toString()))
				|| (typeSelected.equals(FieldType_ENUM.STRING.toString())) || (typeSelected.equals(FieldType_ENUM.XML.toString())))
		{
			sizeTypeComboList.add(FIXEDLENGTH);
			sizeTypeComboList.add(VARIABLELENGTH);
			sizeTypeComboList.add(LENGTHFROMFIELD);
			
		} else if (typeSelected.equals(FieldType_ENUM.PACKED.toString()))
		{
			sizeTypeComboList.add(FIXEDLENGTH);
		
		} else if ((typeSelected.equals(FieldType_ENUM.FLOAT.toString()) || typeSelected.equals(FieldType_ENUM.DECIMAL.toString()))
				&& (encodingSelected.equals(Encoding_ENUM.BINARY.toString())))
		{
			if(typeSelected.equals(FieldType_ENUM.DECIMAL.toString())){
				sizeTypeComboList.add(TWOBYTE);
			}
			sizeTypeComboList.add(FOURBYTE);
			sizeTypeComboList.add(EIGHTBYTE);

		} else if ((typeSelected.equals(FieldType_ENUM.FLOAT.toString()) || typeSelected.equals(FieldType_ENUM.DECIMAL.toString()))
				&& (encodingSelected.equals(Encoding_ENUM.DISPLAY.toString())))
		{
			sizeTypeComboList.add(FIXEDLENGTH);
			sizeTypeComboList.add(VARIABLELENGTH);
			sizeTypeComboList.add(LENGTHFROMFIELD);
		} else if ((typeSelected.equals(FieldType_ENUM.INTEGER.toString())) && (encodingSelected.equals(Encoding_ENUM.BINARY.toString())))
		{
			sizeTypeComboList.add(ONEBYTE);
			sizeTypeComboList.add(TWOBYTE);
			sizeTypeComboList.add(FOURBYTE);
			sizeTypeComboList.add(EIGHTBYTE);
			
		} else if ((typeSelected.equals(FieldType_ENUM.INTEGER.toString())) && (encodingSelected.equals(Encoding_ENUM.DISPLAY.toString())))
		{
			sizeTypeComboList.add(FIXEDLENGTH);
			sizeTypeComboList.add(VARIABLELENGTH);
			sizeTypeComboList.add(LENGTHFROMFIELD);
			
		} else if (((typeSelected.equals(FieldType_ENUM.INTEGER.toString()) || typeSelected.equals(FieldType_ENUM.FLOAT.toString()) || typeSelected
				.equals(FieldType_ENUM.DECIMAL.toString())))
				&& (encodingSelected.equals(Encoding_ENUM.NUMERIC.toString())))
		{
			sizeTypeComboList.add(FIXEDLENGTH);
			
		} else if (typeSelected.equals(GROUP) || typeSelected.equals(RECORD))
		{
			sizeTypeComboList.add(FIXEDOCCURS);
			sizeTypeComboList.add(OCCURS);
			sizeTypeComboList.add(ODO);

		}
		
	}
  /**
   * Copies sizeTypeComboList into the matching combo and gives the text field a starting value;
   * any kind selected here may be replaced by checkSizeFromTreeTable.
   */
  private void fillComboList()
  {
      sizeTypeJComboBox.removeAllItems();
      if ((typeSelected.equals(FieldType_ENUM.BLOB.toString())) || (typeSelected.equals(FieldType_ENUM.CLOB.toString())) || 
		      (typeSelected.equals(FieldType_ENUM.STRING.toString())) || (typeSelected.equals(FieldType_ENUM.XML.toString())) ||
			  typeSelected.equals(GROUP) || typeSelected.equals(RECORD))
	  {
          // setSelectedItem(VARIABLELENGTH) fires the kind listener, which can clear the text, so
          // "VAR" is written after it and the field locked. For GROUP and RECORD the list has no
          // VARIABLELENGTH, so the selection stays on the first item while the text still reads
          // "VAR".
          Iterator itr = sizeTypeComboList.iterator();
          while(itr.hasNext()){
              sizeTypeJComboBox.addItem(itr.next());
              sizeTypeJComboBox.setSelectedItem(VARIABLELENGTH);
              selectedFieldName.setText("VAR");
              selectedFieldName.setEditable(false);
          }
	  }else if(typeSelected.equals(FieldType_ENUM.PACKED.toString())){
		  // PACKED offers only fixed length, so the text starts at "1".
		  Iterator itr = sizeTypeComboList.iterator();
          while(itr.hasNext()){
              sizeTypeJComboBox.addItem(itr.next());
              selectedFieldName.setText("1");
          }
	  }else if((typeSelected.equals(FieldType_ENUM.FLOAT.toString())||typeSelected.equals(FieldType_ENUM.DECIMAL.toString())||typeSelected.equals(FieldType_ENUM.INTEGER.toString())) && (encodingSelected.equals(Encoding_ENUM.BINARY.toString()))){
          // Binary numerics put their byte sizes in cbxSelectedLength; the disabled kind combo
          // shows just FIXEDLENGTH.
          Iterator itr = sizeTypeComboList.iterator();
          while(itr.hasNext()){
              cbxSelectedLength.addItem(itr.next());
          }
          sizeTypeJComboBox.addItem(FIXEDLENGTH);
          sizeTypeJComboBox.setSelectedItem(FIXEDLENGTH);
	  }else{
          Iterator itr = sizeTypeComboList.iterator();
          while(itr.hasNext()){
              sizeTypeJComboBox.addItem(itr.next());
}
	  }
      
      // Numeric types with DISPLAY or NUMERIC encoding get a starting text: the stored field size
      // from treeTableParms when the type string is "Integer" and the encoding "Display", and "4"
      // in all other cases.
      if((typeSelected.equals(FieldType_ENUM.FLOAT.toString())||typeSelected.equals(FieldType_ENUM.DECIMAL.toString())||typeSelected.equals(FieldType_ENUM.INTEGER.toString())) && (encodingSelected.equals(Encoding_ENUM.DISPLAY.toString())||encodingSelected.equals(Encoding_ENUM.NUMERIC.toString()))){
		 if(typeSelected.equals("Integer") && encodingSelected.equals("Display")){
		selectedFieldName.setText(treeTableParms.getFieldSize());
		 }else{
			 selectedFieldName.setText("4"); 
		 }
	  }
  }

	private void btnOK_actionPerformed(ActionEvent e)
	{	
		// ValidateValue when user presses OK button.
		validateValue();
	}
	
	/**
	 * Called only from validateValue after setInputSize, so the listener sees the newly stored
	 * size.
	 */
	void disposeSizeDialog(){
		
		// When treeTableParms is set, the size listener is fired before the dialog is disposed.
		// Cancel closes without firing it and without storing a new size.
		if(treeTableParms != null){
			treeTableParms.getSizeListener().fireSizeChangeListener();
		}
		dispose();
	}
	
	/**
	 * Leaves the size as it was when the dialog opened and fires no listener.
	 */
	private void btnCancel_actionPerformed(ActionEvent e)
	{
		dispose();
	}
	
	/**
	 * Each accepted branch stores the size and closes; each rejection shows a numbered message
	 * from the resource bundle and keeps the dialog open. String-like, PACKED, GROUP and RECORD
	 * types share one path, numeric types split on encoding, and any other type makes OK do
	 * nothing.
	 */
	void validateValue()
	{
		try{
		if ((typeSelected.equals(FieldType_ENUM.BLOB.toString())) || (typeSelected.equals(FieldType_ENUM.CLOB.toString())) || 
			      (typeSelected.equals(FieldType_ENUM.XML.toString())) ||
				  (typeSelected.equals(FieldType_ENUM.STRING.toString())) || (typeSelected.equals(FieldType_ENUM.PACKED.toString())) || 
				   typeSelected.equals(GROUP) || typeSelected.equals(RECORD))
		  {
			// Fixed kinds need a whole number of zero or more: "12" stores 12 and "012" also
			// stores 12, while "-3" is rejected and "abc" or an empty field fails to parse.
			if(sizeTypeJComboBox.getSelectedItem().equals(FIXEDLENGTH)||sizeTypeJComboBox.getSelectedItem().equals(FIXEDOCCURS)){
				String str =selectedFieldName.getText();
				int value;
				 try{
			            value = Integer.parseInt(str);
			            if(value < 0){
			                CWOptionPane.showMessageDialog(SwingUtilities.getRoot(this), 81705, null, 
			                        2, CWDataConnectorException.getResourceBundle());
			            }else{
			            	setInputSize(""+value);
			            	disposeSizeDialog();
			            }
			        }catch(NumberFormatException nfe){
		                CWOptionPane.showMessageDialog(SwingUtilities.getRoot(this), 81701, null, 
		                        2, CWDataConnectorException.getResourceBundle());
		            }
			}else if(sizeTypeJComboBox.getSelectedItem().equals(VARIABLELENGTH)){
				// The text here is the locked "VAR" set by the kind listener, so variable length
				// stores that marker.
				setInputSize(selectedFieldName.getText());
				disposeSizeDialog();
			}else{
				
					// Length from field, variable occurrence and occurs depending on only need
					// non-empty text; variable occurrence arrives here holding "VAR".
					if(selectedFieldName.getText().length()>0){
						setInputSize(selectedFieldName.getText());
					disposeSizeDialog();
				}else{
				                 CWOptionPane.showMessageDialog(SwingUtilities.getRoot(this), 81704, null, 
				                         2, CWDataConnectorException.getResourceBundle());
				             }
						
			}
				
			
		  }else if ((typeSelected.equals(FieldType_ENUM.FLOAT.toString())) || (typeSelected.equals(FieldType_ENUM.INTEGER.toString())) || 
		    		  (typeSelected.equals(FieldType_ENUM.DECIMAL.toString())))
		      {
					if (encodingSelected.equals(Encoding_ENUM.BINARY.toString()))
					{
						
						// The first character of the byte choice is the size: "8 byte" stores "8".
						// This relies on every byte choice starting with a single digit.
						setInputSize(cbxSelectedLength.getSelectedItem().toString().substring(0,1));
						disposeSizeDialog();
		
					} else
					{
						
						// DISPLAY and NUMERIC numerics follow the same rules as the string-like
						// path above.
						if(sizeTypeJComboBox.getSelectedItem().equals(FIXEDLENGTH)){
							String str =selectedFieldName.getText();
							int value;
							 try{
						            value = Integer.parseInt(str);
						            if(value < 0){
						                CWOptionPane.showMessageDialog(SwingUtilities.getRoot(this), 81705, null, 
						                        2, CWDataConnectorException.getResourceBundle());
						            }else{
						            setInputSize(""+value);
				                    disposeSizeDialog();
						            }
						        }catch(NumberFormatException nfe){
					                CWOptionPane.showMessageDialog(SwingUtilities.getRoot(this), 81701, null, 
					                        2, CWDataConnectorException.getResourceBundle());
					            }
						}else if(sizeTypeJComboBox.getSelectedItem().equals(VARIABLELENGTH)){
							setInputSize(selectedFieldName.getText());
							disposeSizeDialog();
						}else{
							if(selectedFieldName.getText().length()>0){
								setInputSize(selectedFieldName.getText());
								disposeSizeDialog();
							}else{
				                CWOptionPane.showMessageDialog(SwingUtilities.getRoot(this), 81701, null, 
                                2, CWDataConnectorException.getResourceBundle());
							}
						}
						
					}
					
		      }
		}catch (UISupportRuntimeException uire)
        {
            // Errors from the UI support layer are reported against the application frame reached
            // through masterModel.
            CWDataConnectorException.showUISupportRuntimeException((this.masterModel.getDataModelHelper().getUIHelper().getFrameInstance()), uire);
        }
	}
	
	
	
	/**
	 * Resets the label, browse button and text for the chosen kind. Fixed kinds clear the text for
	 * typing, variable kinds lock it to "VAR", and field-driven kinds lock it empty until a field
	 * name is set by code such as setField.
	 */
	void cbxSize_actionPerformed(ActionEvent e)
	{
		Object source = e.getSource();
        Object selectedItem = ((JComboBox) source).getSelectedItem();
        // Editable is restored first so each branch starts from the same state; the variable and
        // field branches lock it again.
        selectedFieldName.setEditable(true);
        if(selectedItem.equals(FIXEDLENGTH) || selectedItem.equals(FIXEDOCCURS))
        {
        	if(selectedItem.equals(FIXEDOCCURS)){
        		lblEnterSize.setText("Occurs");
        	}else{
        		lblEnterSize.setText("Length");
        	}
            fieldSelect.setVisible(false);
            selectedFieldName.setText("");
        }else if(selectedItem.equals(VARIABLELENGTH) || selectedItem.equals(OCCURS)){
        	if(selectedItem.equals(OCCURS)){
        		lblEnterSize.setText("Occurs");
        	}else{
        		lblEnterSize.setText("Length");
        	}
        	fieldSelect.setVisible(false);
             selectedFieldName.setText("VAR");
             selectedFieldName.setEditable(false);
        }
        else if(selectedItem.equals(LENGTHFROMFIELD) || selectedItem.equals(ODO))
        {
        	lblEnterSize.setText("Field");
        	fieldSelect.setVisible(true);
            selectedFieldName.setEditable(false);
            selectedFieldName.setText("");
         }
	}
	
	private void fieldSelect_actionPerformed(ActionEvent e)
	{
		// Opened from the browse button with this dialog, the tree parameters, the current text
		// and the master model.
		FieldSelectDialog fsd = new FieldSelectDialog(this,treeTableParms,selectedFieldName.getText(),masterModel);
		fsd.show();
	}
	
	
	/**
	 * Adds a tree node under the given root for each entry in the list,
	 * descending into record definitions.
	 * 
	 * @param objList The entries to add.
	 * @param root The node that receives the new child nodes.
	 */
	public void loadTreeNodes(List objList,DefaultTreeTableNode root)
    {
        // Each node's row is name, type, encoding, length or occurs, and comment. Record
        // definitions leave type, encoding and comment blank and recurse into their entries, so
        // node depth follows record nesting; any entry that is not a RecordDef is cast to Field.
        Iterator itr = objList.iterator();
        
        while(itr.hasNext())
        {
            IDataModelNamedEntry obj = (IDataModelNamedEntry)itr.next();
            DefaultTreeTableNode recDefNode = new DefaultTreeTableNode();
            recDefNode.setNodeName(obj.getName());
            recDefNode.setUserObject(obj);
            Vector attribData = new Vector();
            attribData.add(obj.getName());
            if(obj instanceof RecordDef)
            {
               attribData.add(" "); 
               attribData.add(" "); 
               // A null or "-1" occurs count shows as "VAR"; an occurs of "5" shows as 5.
               if(((RecordDef)obj).getOccurs()!=null&&(!((RecordDef)obj).getOccurs().equals("-1")))
            	   attribData.add(((RecordDef)obj).getOccurs());
            	else
            	   attribData.add("VAR"); 
               attribData.add(" "); 
               recDefNode.setAllowsChildren(true);
               
               RecordDef recDef = (RecordDef)obj;
               loadTreeNodes(recDef.getDataDefEntryList(),recDefNode);

            }
            else
            {
                 Field fld = (Field)obj;
                 attribData.add(fld.getType()); 
                 attribData.add( fld.getDataTypeEncoding());
                 // A length of "-1" marks variable length and is shown as "VAR".
                 if(fld.getLength().equals("-1")){
                	 attribData.add("VAR");
                 }else{
                	 attribData.add(fld.getLength());
                 }
                 attribData.add(fld.getComment());
                 recDefNode.setAllowsChildren(false);
            }
            recDefNode.setDataVector(attribData);
            root.addToChildren(recDefNode);
        }
        
    }
	/*
	 * This method is used to populate the size dialog at the time of opening dialog.
	 */
	
	private void checkSizeFromTreeTable() {
		// Reads the starting size stored by setInputSize in commonInit. Each setSelectedItem fires
		// the kind listener, which resets the text, so the text is always set after selecting.
		String treeTableSize = getInputSize();
		if ((typeSelected.equals(FieldType_ENUM.BLOB.toString())) || (typeSelected.equals(FieldType_ENUM.CLOB.toString())) 
				|| (typeSelected.equals(FieldType_ENUM.STRING.toString()))|| (typeSelected.equals(FieldType_ENUM.PACKED.toString())) 
				|| (typeSelected.equals(FieldType_ENUM.XML.toString()))) {
			
			if (treeTableSize.equals("VAR")) {
				sizeTypeJComboBox.setSelectedItem(VARIABLELENGTH);
	    	}else{
		    	try{
		    		// The parse only tests for a whole number once any " byte" suffix is removed.
		    		// For example, "8 byte" gives fixed length 8, "VAR" is handled above, and any
		    		// other text is taken as a length from a field and shown as is (PACKED offers
		    		// only fixed length, so there OK asks for a number).
		    		int value = Integer.parseInt(treeTableSize.replaceAll(" byte", ""));
		    		sizeTypeJComboBox.setSelectedItem(FIXEDLENGTH);
		    		selectedFieldName.setText(treeTableSize.replaceAll(" byte", ""));
		    	}catch (final NumberFormatException exception) {
		    		sizeTypeJComboBox.setSelectedItem(LENGTHFROMFIELD);
		    		selectedFieldName.setText(treeTableSize);
				}
	    	}
			
			
		} else if (typeSelected.equals(FieldType_ENUM.FLOAT.toString()) || typeSelected.equals(FieldType_ENUM.INTEGER.toString()) || 
				typeSelected.equals(FieldType_ENUM.DECIMAL.toString()))
		{
			// A " byte" suffix means a binary byte choice, so "4 byte" selects that entry in
			// cbxSelectedLength; a value not in the list leaves the combo unchanged.
			if (treeTableSize.endsWith(" byte")) {
				cbxSelectedLength.setSelectedItem(treeTableSize);
			}else{
				try{
		    		// Otherwise "6" selects fixed length 6, "VAR" selects variable length, and any
		    		// other text selects length from field and is shown as is.
		    		int value = Integer.parseInt(treeTableSize.replaceAll(" byte", ""));
		    		sizeTypeJComboBox.setSelectedItem(FIXEDLENGTH);
		    		selectedFieldName.setText(treeTableSize.replaceAll(" byte", ""));
		    	}catch (final NumberFormatException exception) {
		    		if (treeTableSize.equals("VAR")) {
		    			sizeTypeJComboBox.setSelectedItem(VARIABLELENGTH);
				    	}else{
					    	sizeTypeJComboBox.setSelectedItem(LENGTHFROMFIELD);
					    	selectedFieldName.setText(treeTableSize);
				    	}
				}
			}
			
		}else if (typeSelected.equals(GROUP) || typeSelected.equals(RECORD)) {
	     	try{
	    		// For groups and records, "3" selects fixed occurrence 3, "VAR" selects variable
	    		// occurrence, and any other text selects occurs depending on, showing that text.
	    		int value = Integer.parseInt(treeTableSize);
	    		sizeTypeJComboBox.setSelectedItem(FIXEDOCCURS);
	    		selectedFieldName.setText(Integer.toString(value));
	    	}catch (final NumberFormatException exception) {
	    		if (treeTableSize.equals("VAR")) {
	    			sizeTypeJComboBox.setSelectedItem(OCCURS);
			    	}else{
			    		sizeTypeJComboBox.setSelectedItem(ODO);
			    		selectedFieldName.setText(treeTableSize);
			    	}
			}
			
		}

	}
	
	/**
	 * Gets the value for the size property.
	 * 
	 * @return The size property's value.
	 */
	public String getInputSize()
	{
	    // Holds the starting size until OK stores a new one; Cancel leaves it unchanged.
	    return size;
	}

	/**
	 * Sets the value for the size property.
	 *
	 * @param inSize The size property value.
	 */
	public void setInputSize(String inSize)
	{
	    // Also writes the size into treeTableParms when present, so the tree table holds each
	    // stored value before the size listener fires.
	    size = inSize;
		if(treeTableParms!=null){
			treeTableParms.setFieldSize(size);
		}
	}

	protected void setField(String newSelectedFieldName) {
		// setText works even when the field is locked, so a chosen field name can be placed while
		// the user cannot type.
		selectedFieldName.setText(newSelectedFieldName);
		
	}

}
