/*
 * Abstract dialog base that runs a shared CWFileChooser to pick one XML file to open or save, and
 * keeps the choice in xmlFile. The chooser and the parent frame come in through setters, and
 * processOpen needs the chooser set before it runs. processOpen configures the chooser, shows an
 * open or save dialog depending on openflag, and stores the chosen file or null. It then restores
 * the chooser's settings for later users and builds the dialog's content pane.
 */
package com.elnetec.dfdm.uisupport;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JPanel;

public abstract class CWFileChooseOpenSaveforXML extends CWDialog
{
    private static final long serialVersionUID = -3690071072712493263L;
    
    /**
     * Result of the last processOpen: the selected file, or null after a cancel.
     */
    public File xmlFile;
    CWFileChooser mainCWFileChooser = null;
    Frame theMainAppFrame = null;

    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();

    /**
     * Values for openflag; processOpen treats any value other than openXML as a save.
     */
    public static final int openXML  = 1;
    public static final int saveXML  = 2;


    public CWFileChooseOpenSaveforXML(Frame frame, String title, boolean modal, int openflag)
    {
        super(frame, title, modal);
    }

    public CWFileChooseOpenSaveforXML(Frame frame, String title, boolean modal, int openflag, String fileNam)
    {
        super(frame, title, modal);
    }

    protected void processOpen(int openflag, String fileNam)
    {
    	int    retval = 0;
        	
        // fileNam must be non-null. A non-empty name gets .xml appended and becomes the save
        // dialog's preselected file; for example, "orders" becomes orders.xml.
        if (fileNam.length()>0){
         	fileNam = fileNam + ".xml";
        	set_XmlFile(new File(fileNam));
        }
   		CWFileChooser    fc = getMainCWFileChooser();
   		
   		fc.setCustomMode(0);
   		fc.resetChoosableFileFilters();
   		fc.setFileFilter(CWFileChooser.FILETYPE_OPEN_XML);
   		fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
   		fc.setMultiSelectionEnabled(false);
		if (openflag == openXML)
		{
       		retval = fc.showOpenDialog(get_MainAppFrame());
		}
		else
		{
       		fc.setSelectedFile(get_XmlFile());
       		fc.setFileFilter(CWFileChooser.FILETYPE_SAVE_XML);
       		// Disable the All Files option so that we only add selected file filters
   			fc.setAcceptAllFileFilterUsed(false);
   			// Save the file
       		retval = fc.showSaveDialog(get_MainAppFrame());
   			// Set the All Files option back so that subsequent dialogs behave correctly
       		fc.setAcceptAllFileFilterUsed(true);
		}
        // Any result other than approval is recorded as a cancel and clears xmlFile, dropping a
        // name preset above.
        if (retval == JFileChooser.APPROVE_OPTION)
        {
            set_XmlFile(fc.getSelectedFile());
        }
        else
        {
            retval  = JFileChooser.CANCEL_OPTION;
            set_XmlFile(null);
        }
        // Resets the shared chooser to no selection, default filters and multi-selection, so the
        // single-file settings above don't carry into other dialogs.
        fc.setSelectedFile(null);
        fc.resetChoosableFileFilters();
        fc.setMultiSelectionEnabled(true);
        try
        {
            // Content is laid out only after the chooser returns; an exception is printed and
            // otherwise ignored.
            jbInit();
            pack();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public CWFileChooseOpenSaveforXML()
    {

        // No parent frame, an empty title, and non-modal.
        this(null, "", false, openXML);
    }

    void jbInit() throws Exception
    {
        panel1.setLayout(borderLayout1);
        getContentPane().add(panel1);
    }
    /**
     * @return Returns the xmlFile.
     */
    public File get_XmlFile()
    {
        return xmlFile;
    }
    /**
     * @param xmlfile The xmlFile to set.
     */
    public void set_XmlFile(File xmlfile)
    {
        this.xmlFile = xmlfile;
    }
    /**
     * @return Returns the mainCWFileChooser.
     */
    public CWFileChooser getMainCWFileChooser()
    {
        return mainCWFileChooser;
    }
    /**
     * @param mainCWFileChooser The mainCWFileChooser to set.
     */
    public void setMainCWFileChooser(CWFileChooser mainCWFileChooser)
    {
        this.mainCWFileChooser = mainCWFileChooser;
    }
    /**
     * @return Returns the theMainAppFrame.
     */
    public Frame get_MainAppFrame()
    {
        return theMainAppFrame;
    }
    /**
     * @param theMainAppFrame The theMainAppFrame to set.
     */
    public void set_MainAppFrame(Frame theMainAppFrame)
    {
        this.theMainAppFrame = theMainAppFrame;
    }
}
