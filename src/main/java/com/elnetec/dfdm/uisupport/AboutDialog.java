package com.elnetec.dfdm.uisupport;

import com.elnetec.dfdm.configurable.ConfigurableHelper;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/////////////////////////////////////////////////////////////////////////////////
//
// The CDE Dialog class
//
// AboutDialog, a view class for the About dialog box.
//
/////////////////////////////////////////////////////////////////////////////////
public class AboutDialog
   extends CWDialog
{
   private static final long    serialVersionUID = 7010370450321635207L;

   private  JLabel lblLogo = null;
   private  JPanel pnlDetails = null;
   private  JLabel lblCopyRight = null;
   
   public static final String blueBoldHTMLUL = "<U><B><font color=blue>";
   public static final String endFont = "</B></font></U>";
   
   private JScrollPane scrlPlatform = null;
   
   DefaultListModel listModel = new DefaultListModel();
   
   private JPanel pnlButtons = null;
   private JButton btnButton1 = null;
   private JButton btnButton2 = null;
   private JButton btnSupport = null;
   private JButton btnClose = null;
   private JLabel lblElnetecSmall = null;
   private  JLabel lblVersion = null;
   private  JLabel lblProductName = null;
   private JLabel lblLegal = null;
   private JList lstProperties = null;
   /**
    * Must be assigned before initialize runs, since getLstProperties builds the list from whatever
    * this holds at that moment.
    */
   private Vector<String> props = null;
   
   /**
    * Evaluated once when the class is initialized, so later changes to the build info are not
    * picked up; setProductVersion appends it to every version text.
    */
   public static final String FAEX_VERSION = ConfigurableHelper.instance().getBuildInfoProperties().getCompleteVersionInfo();
   

   
   
	/////////////////////////////////////////////////////////////////////////////////
	//
	// Constructor method
	//
	/////////////////////////////////////////////////////////////////////////////////
   public AboutDialog()
   {
      super();
      this.initialize();
      this.setTitle("About");
      // Must come after initialize: lblVersion is created there, and setProductVersion uses it
      // without a null check.
      setProductVersion("XX.XX.XX");
   }
   
   public AboutDialog( Frame frame,
                       ImageIcon productName,
                       String version,
                       Vector<String> properties,
                       String dialogTitle)
   {
     super(frame);
     setTitle(dialogTitle);
     // Stored before initialize so that getLstProperties, reached through getPnlDetails, builds
     // the list from these strings rather than from an empty Vector.
     this.props = properties;
     this.initialize();
     setProductVersion(version);
     setProductName(productName);
   }
   
   public AboutDialog( Frame frame,
	                   ImageIcon productName,
	                   String version,
	                   JComponent properties,
	                   String dialogTitle)
	{
	  super();
	  // The title gets an "About " prefix here, while the Vector constructor uses the given title
	  // as it is.
	  setTitle("About "+dialogTitle);
	  this.initialize();
	  setProductVersion(version);
      setProductName(productName);
      // initialize has already put the default property list into the viewport; it is cleared and
      // replaced by the caller's component, so that list is not shown in this variant.
      getScrlPlatform().getViewport().removeAll();
	  getScrlPlatform().setViewportView(properties);
	  
	  
	}

	/////////////////////////////////////////////////////////////////////////////////
	//
	// Creates the dialog components and initializes the bounds of the dialog
	//
	/////////////////////////////////////////////////////////////////////////////////
   private void initialize()
   {
	  GridBagConstraints gridBagConstraints11 = new GridBagConstraints();

      this.getContentPane().setLayout(new GridBagLayout());
      // The size is set before centerDialog below, which reads getSize to compute the location;
      // centering any earlier would place the dialog from whatever size it had at that point.
      this.setSize(400, 380);
      this.setResizable(false);
      this.setModal(true);

      gridBagConstraints11.insets = new Insets(0, 0, 0, 0);
      gridBagConstraints11.weighty = 1;
      this.getContentPane().setBackground(Color.white);
      gridBagConstraints11.gridx = 0;
      gridBagConstraints11.gridy = 0;
      // The details panel takes the single cell of the content pane and fills it in both
      // directions.
      gridBagConstraints11.anchor = java.awt.GridBagConstraints.NORTH;
      gridBagConstraints11.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints11.weightx = 0.1;
      gridBagConstraints11.weighty = 0.1;
      this.getContentPane().add(getPnlDetails(), gridBagConstraints11);

      this.centerDialog();
      
      // Closing from the title bar disposes the dialog directly and skips the ancestor check in
      // disposeFrame.
      this.addWindowListener(new java.awt.event.WindowAdapter()
	         {
	          public void windowClosing(java.awt.event.WindowEvent e)
	          {
	           AboutDialog.this.this_windowClosing(e);
	          }
	       });
      
   }


	/////////////////////////////////////////////////////////////////////////////////
	//
	// Returns the panel with the details of the about dialog
	//
	/////////////////////////////////////////////////////////////////////////////////
   private JPanel getPnlDetails()
   {
      // Built once; lblProductName is created here and lblVersion through getLblVersion, so
      // setProductName and setProductVersion only work after this has run.
      if (this.pnlDetails == null)
      {
         this.pnlDetails = new JPanel();
 
 
         this.lblLegal = new JLabel();
 

         this.lblProductName = new JLabel();
 
         this.lblCopyRight = new JLabel();
 

         this.lblLogo = new JLabel();
         
         this.lblLogo.setText("");
         this.lblLogo.setIcon(com.elnetec.dfdm.uisupport.GIFConstants.getHorizontal_Banner());
         this.lblLogo.setPreferredSize(new Dimension(400,58));
         GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
         GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
         GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
         GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
         GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
         GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
         GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
         this.lblElnetecSmall = new JLabel();
         GridBagConstraints gridBagConstraints13 = new GridBagConstraints();

         this.pnlDetails.setLayout(new GridBagLayout());
         gridBagConstraints4.gridx = 0;
         gridBagConstraints4.gridy = 3;
 
         // The html prefix makes the label render the markup and wrap the notice to the width the
         // layout gives it.
         this.lblCopyRight.setText("<html>Copyright (c) 2010-2020 <U><B><font color=blue>Example Software Corporation. </B></font></U>All rights reserved. Unpublished rights reserved under Copyright Laws of the United States.");
 
         this.lblCopyRight.setPreferredSize(new Dimension(137,40));
         this.lblCopyRight.setOpaque(true);
         this.lblCopyRight.setBackground(Color.white);
         this.lblCopyRight.setFont(new Font("MS Sans Serif", Font.PLAIN, 9));
         gridBagConstraints4.anchor = java.awt.GridBagConstraints.NORTHWEST;
         gridBagConstraints4.fill = java.awt.GridBagConstraints.HORIZONTAL;
         gridBagConstraints9.gridx = 0;
         gridBagConstraints9.gridy = 4;
         gridBagConstraints9.weightx = 0.0D;
         gridBagConstraints9.weighty = 0.0D;
         gridBagConstraints9.fill = java.awt.GridBagConstraints.HORIZONTAL;
         gridBagConstraints9.insets = new Insets(8, 10, 0, 10);
         gridBagConstraints9.anchor = java.awt.GridBagConstraints.NORTHWEST;
         gridBagConstraints9.gridwidth = 2;
         gridBagConstraints4.insets = new Insets(3, 10, 0, 10);
         gridBagConstraints4.gridwidth = 2;

         this.pnlDetails.setBackground(Color.white);
         // Preferred, minimum and maximum sizes are all set to 400 by 410 to pin the panel's size.
         this.pnlDetails.setPreferredSize(new Dimension(400, 410));
         this.pnlDetails.setMinimumSize(new Dimension(400, 410));
         this.pnlDetails.setMaximumSize(new Dimension(400, 410));
         this.pnlDetails.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
         gridBagConstraints12.gridx = 0;
         gridBagConstraints12.gridy = 6;
         // Only the button row has a vertical weight, so any spare height goes to row 6, and its
         // NORTH anchor keeps the buttons at the top of that space.
         gridBagConstraints12.weighty = 1.0D;
         gridBagConstraints12.insets = new Insets(5, 0, 5, 0);
         gridBagConstraints12.anchor = java.awt.GridBagConstraints.NORTH;
         gridBagConstraints12.gridwidth = 2;
         gridBagConstraints13.gridx = 0;
         gridBagConstraints13.gridy = 1;
         gridBagConstraints13.anchor = java.awt.GridBagConstraints.NORTHWEST;
         gridBagConstraints13.insets = new Insets(10, 10, 5, 0);
         this.lblElnetecSmall.setText("Example Software");
         this.lblElnetecSmall.setFont(new Font("Arial", Font.PLAIN, 9));
         gridBagConstraints2.gridx = 1;
         gridBagConstraints2.gridy = 1;
         // The version cell alone has horizontal weight, so it absorbs the width left beside the
         // caption, and its right-aligned text sits at the panel's right margin.
         gridBagConstraints2.weightx = 1.0;
         gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
         gridBagConstraints2.anchor = java.awt.GridBagConstraints.WEST;
         gridBagConstraints2.insets = new Insets(0, 0, 0, 10);
         gridBagConstraints31.gridx = 0;
         gridBagConstraints31.gridy = 0;
         gridBagConstraints31.anchor = java.awt.GridBagConstraints.WEST;
         gridBagConstraints31.fill = java.awt.GridBagConstraints.HORIZONTAL;
         gridBagConstraints31.gridwidth = 2;
         gridBagConstraints31.weighty = 0;

         this.lblLogo.setMaximumSize(new Dimension(400, 65));
         this.lblLogo.setMinimumSize(new Dimension(400, 58));
         gridBagConstraints1.gridx = 0;
         gridBagConstraints1.gridy = 2;
         gridBagConstraints1.gridwidth = 2;
         gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
         gridBagConstraints1.insets = new Insets(0, 0, 0, 0);

         this.lblProductName.setText("");
         this.lblProductName.setFont(new Font("Arial", Font.PLAIN, 32));
         gridBagConstraints14.gridx = 0;
         gridBagConstraints14.gridy = 5;
         gridBagConstraints14.fill = java.awt.GridBagConstraints.HORIZONTAL;
         gridBagConstraints14.anchor = java.awt.GridBagConstraints.NORTH;
         gridBagConstraints14.gridwidth = 2;
         gridBagConstraints14.insets = new Insets(7, 10, 0, 0);

         this.lblLegal.setText("");
         this.lblLegal.setIcon(GIFConstants.getLegal());
         
         // The order of these calls does not affect placement; each component's row and column
         // come from its constraints.
         this.pnlDetails.add(this.lblLogo, gridBagConstraints31);
         this.pnlDetails.add(getScrlPlatform(), gridBagConstraints9);
         this.pnlDetails.add(this.lblCopyRight, gridBagConstraints4);
         this.pnlDetails.add(getPnlButtons(), gridBagConstraints12);
         this.pnlDetails.add(this.lblElnetecSmall, gridBagConstraints13);
         this.pnlDetails.add(this.getLblVersion(), gridBagConstraints2);
         this.pnlDetails.add(this.lblProductName, gridBagConstraints1);
         this.pnlDetails.add(this.lblLegal, gridBagConstraints14);
      }

      return this.pnlDetails;
   }
   
   
   public JScrollPane getScrlPlatform()
   {
	  // Created on first call, wrapping the property list; because the getter is public, callers
	  // can swap its view, as the JComponent constructor does.
	  if (this.scrlPlatform == null)
	  {
		 this.scrlPlatform = new JScrollPane();
		 this.scrlPlatform.setMinimumSize(new Dimension(200, 80));
		 this.scrlPlatform.setPreferredSize(new Dimension(200, 80));
		 this.scrlPlatform.setBorder(BorderFactory.createEtchedBorder(1));
		 this.scrlPlatform.setEnabled(true);
		 this.scrlPlatform.setOpaque(true);
		 this.scrlPlatform.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		 this.scrlPlatform.setBackground(Color.white);
		 this.scrlPlatform.setViewportView(getLstProperties());
		 this.scrlPlatform.getViewport().setBackground(Color.WHITE);
	  }
	  return scrlPlatform;
   }

   
	/////////////////////////////////////////////////////////////////////////////////
	//
	// Returns the panel with the buttons for the about dialog
	//
	/////////////////////////////////////////////////////////////////////////////////
   private JPanel getPnlButtons()
   {
      if (pnlButtons == null)
      {
         pnlButtons = new JPanel();
         pnlButtons.setBackground(Color.white);
         pnlButtons.setMinimumSize(new Dimension(383, 28));
         pnlButtons.setPreferredSize(new Dimension(383, 28));
         // The panel keeps its default flow layout, which leaves invisible components out, so
         // Close sits centered alone until a caller shows the others.
         pnlButtons.add(getBtnButton1(), null);
         pnlButtons.add(getBtnButton2(), null);
         pnlButtons.add(getBtnSupport(), null);
         pnlButtons.add(getBtnClose(), null);
      }
      return pnlButtons;
   }
   
   /**
    * Hidden placeholder with mnemonic P; callers fetch it here to set its text, attach a listener
    * and make it visible.
    */
   public JButton getBtnButton1()
   {
	  if (btnButton1 == null)
	  {
		 btnButton1 = new JButton();
		 btnButton1.setText("Button1");
		 btnButton1.setMnemonic(KeyEvent.VK_P);
		 btnButton1.setVisible(false);
	  }
	  return btnButton1;
   }
   
   /**
    * Second hidden placeholder, mnemonic S, configured by callers in the same way as
    * getBtnButton1.
    */
   public JButton getBtnButton2()
   {
	  if (btnButton2 == null)
	  {
		 btnButton2 = new JButton();
		 btnButton2.setText("Button2");
		 btnButton2.setMnemonic(KeyEvent.VK_S);
		 btnButton2.setVisible(false);
	  }
	  return btnButton2;
   }
   
   /**
    * Joins the caller's version and the build string with a space; for "4.2" and a build string B
    * the label reads "4.2 B", and a null version shows as "null" followed by the build string.
    */
   public void setProductVersion(String version)
   {
	  lblVersion.setText(version + " " + FAEX_VERSION);
   }

	/**
	 * The product name is shown only as an image; the label text stays empty, so a null icon
	 * leaves that row blank.
	 */
	public void setProductName(ImageIcon prodname)
	{
		lblProductName.setIcon(prodname);
	}

   
   /**
    * Hidden like the two placeholder buttons, with mnemonic U.
    */
   public JButton getBtnSupport()
   {
	  if (btnSupport == null)
	  {
		 btnSupport = new JButton();
		 btnSupport.setText("Support");
		 btnSupport.setMnemonic(KeyEvent.VK_U);
		 btnSupport.setVisible(false);
	  }
	  return btnSupport;
   }
   
   /**
    * The one button visible by default, with a fixed 93 by 23 preferred size; it closes through
    * disposeFrame rather than calling dispose directly.
    */
   private JButton getBtnClose()
   {
      if (btnClose == null)
      {
         btnClose = new JButton();
         btnClose.setText("Close");
         btnClose.setPreferredSize(new Dimension(93, 23));
         btnClose.setMnemonic(KeyEvent.VK_C);
         btnClose.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               AboutDialog.this.disposeFrame();
            }
         });
      }
      return btnClose;
   }

	/////////////////////////////////////////////////////////////////////////////////
	//
	// Centers the dialog relative to the screen
	//
	/////////////////////////////////////////////////////////////////////////////////
   public void centerDialog()
   {
      // Example: on a 1920 by 1080 screen a 400 by 380 dialog is placed at (760, 350); clamping
      // the size first keeps both coordinates at zero or above when the dialog is larger than the
      // screen.
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension dialogSize = this.getSize();

      // Ensure the dialog fits on the screen
      dialogSize.height = Math.min(dialogSize.height, screenSize.height);
      dialogSize.width = Math.min(dialogSize.width, screenSize.width);

      this.setLocation((screenSize.width - dialogSize.width) / 2,
                       (screenSize.height - dialogSize.height) / 2);
   }

	/////////////////////////////////////////////////////////////////////////////////
	//
	// Disposes the dialog if one of its ancestors is a window
	//
	/////////////////////////////////////////////////////////////////////////////////
   public void disposeFrame()
   {
      Container container = this;

      // The search starts at the parent, not at the dialog itself, so the dialog's own Window type
      // does not end the loop.
      do
      {
         container = container.getParent();
      }
      while ((container != null) && !(container instanceof Window));

      // If the chain ends in null without reaching a Window, the dialog is left open.
      if (container != null)
         this.dispose();
   }

	private JLabel getLblVersion()
	{
	  if (lblVersion == null)
	  {
		 lblVersion = new JLabel();
		 // Placeholder text; every constructor overwrites it through setProductVersion.
		 lblVersion.setText("XXX.XXX.XXX");
		 lblVersion.setBackground(Color.white);
		 lblVersion.setPreferredSize(new Dimension(79, 15));
		 lblVersion.setHorizontalAlignment(SwingConstants.RIGHT);
	  }
	  return lblVersion;
	}
	
	 /**
	  * Package-private target of the window listener; it disposes without the ancestor check used
	  * by the Close button.
	  */
	 void this_windowClosing(WindowEvent e)
	   {
	       dispose();
	   }

	 private JList getLstProperties()
	   {
	      if (this.lstProperties == null)
	      {
	         // When props is null, the list is built from an empty Vector.
	         this.lstProperties = new JList(props != null ? props : new Vector<String>());
	         // A fixed row height of 14 pixels keeps every entry the same height instead of sizing
	         // rows from their content.
	         this.lstProperties.setFixedCellHeight(14);
	      }
	      return lstProperties;
	   }

}
