package com.elnetec.dfdm.logviewer;

import com.elnetec.dfdm.cwexception.CWIOException;
import com.elnetec.dfdm.uisupport.CWFileChooser;
import com.elnetec.dfdm.uisupport.GIFConstants;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.BorderFactory;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * DetailsPanel shows detailed information about the execution of the
 * Log and its contents.
 */
public class DetailsPanel extends JPanel
{
	private static final long serialVersionUID = 3370460648071489826L;
	
	JTextArea txtAreaDetails = null;
	JScrollPane scrollPane = null;
	JPopupMenu popup = null;

    /**
     * Used only to suggest the Save As file name; it must be non-null by then, because new
     * String(logName) throws on null.
     */
    private String logName = null;

    /**
     * Allow the object of this class to display the details of the executed log.
     * 
     * @param detailedLogName the name used to derive the file name of the detail log
     */
    public DetailsPanel(String detailedLogName)
	{
		super();
        logName = detailedLogName;
        init();
	}
	
	private void init()
	{
		setLayout(new GridBagLayout());
		setMinimumSize(new Dimension(200, 200));
		setOpaque(false);
		setPreferredSize(new Dimension(550, 250));
        setBorder(BorderFactory.createEmptyBorder());
		
        addListeners();
        
		add(getScrollPane(), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		
	}
	
	/**
	 * Gets the ScrollPane used to view details of an execution log.
	 * 
	 * @return scroller the panel used to scroll the view
	 */
	public JScrollPane getScrollPane()
	{
		// Lazily built on first call; the text area is created through its own getter, so either
		// getter may be called first.
		if(scrollPane == null)
		{
			scrollPane = new JScrollPane();
			scrollPane.setViewportView(getTxtAreaDetails());
		}
		
		return scrollPane;
	}
	
	/**
	 * Gets a textArea used to display the details of an execution log.
	 * 
	 * @return textArea the JTextArea used to display the details of an execution
	 */
	public JTextArea getTxtAreaDetails()
	{
		if(txtAreaDetails == null)
		{
			txtAreaDetails = new JTextArea();
            txtAreaDetails.setLineWrap(true);
			txtAreaDetails.setEditable(false);
			// Keeps the selection highlighted in the read-only area, so selected text stays
			// visible to the user.
			txtAreaDetails.getCaret().setSelectionVisible(true);
            txtAreaDetails.setFont(new Font("Monospaced", Font.PLAIN, 11));
			
			txtAreaDetails.addMouseListener(new MouseAdapter()
	        {
	            // The popup is shown on release, and only for the right button.
	            public void mouseReleased(MouseEvent me) 
	            {
	            	txtAreaDetails_mouseReleased(me);
	            }
	        });
		}
		
		return txtAreaDetails;
	}
	
	
    /**
     * Implements the mouse release event of the details panel. 
     * @param me
     *          describes the mouse event occurs.
     */
    protected void txtAreaDetails_mouseReleased(MouseEvent me)
	{
		if(SwingUtilities.isRightMouseButton(me))
        {
            getPopup().show(me.getComponent(), me.getX(), me.getY());
        }
	}
	
	/**
     * Allow a user to view the detail log for the executed workflow.
     * 
     * @param log the detail contents for the executed workflow
     */
    public void viewDetailLog(String log)
    {
        // Requires the text area to exist already; init creates it through getScrollPane. Clearing
        // first makes this a replace, not an append. A null or empty log leaves the area empty,
        // since append ignores both.
        txtAreaDetails.setText("");
        
        // append the detailed execution log
        txtAreaDetails.append(log);
        
    }
	
	
	/**
	 * Gets the JPopupMenu allowing a user to perform various actions 
	 * on the details panel.
	 *
	 * @return popup the JPopupMenu allowing a user to find and save the details of an execution
	 */	
	public JPopupMenu getPopup()
	{
		if(popup == null)
		{
			popup = new JPopupMenu();
			
			JMenuItem mnuitmFind = new JMenuItem("Find");
			mnuitmFind.setSelected(false);
			mnuitmFind.setIcon(GIFConstants.getSearch());
			mnuitmFind.addActionListener(new ActionListener()
	                        {
	                            public void actionPerformed(ActionEvent e) 
	                            {
		                            find_actionPerformed();
	                            }	                            
	                        });
			
			JMenuItem mnuitmSaveAs = new JMenuItem("Save As...");
			mnuitmSaveAs.setIcon(GIFConstants.getSaveAs());
			mnuitmSaveAs.addActionListener(new ActionListener()
			{
			    public void actionPerformed(ActionEvent evt)
			    {
			        btnSaveAs_actionPerformed();
			    }
			});
			
			popup.add(mnuitmFind);
			popup.add(mnuitmSaveAs);
		}
		
		return popup;
	}

	private void addListeners()
	{
		addKeyListener(new KeyListener()
	    {

			public void keyPressed(KeyEvent e)
			{
			}

			public void keyReleased(KeyEvent e)
			{
				if(e.getKeyCode() == KeyEvent.VK_F)
				{
					find_actionPerformed();
				}
			}

			public void keyTyped(KeyEvent e)
			{
						
			}
	    	
	    });
	}
	
	
	
	/**
	 * Allow the JTextarea object of this class to do a search action.
	 */
	protected void find_actionPerformed()
	{
		FindDialog findDialog = new FindDialog(txtAreaDetails);
		findDialog.show();
	}
    
	/**
	 * Allows a user to save the details of the selected execution log.
	 */
	protected void btnSaveAs_actionPerformed()
    {
        // Derives the suggested file name from the log name; for example, "Run 1-A" becomes
        // "Run_1_A".
        String logFile = new String(logName);
        
        logFile = logFile.replace('-', '_');
        logFile = logFile.replace(' ', '_');
        
        File outfile = new File(logFile);
        CWFileChooser fc = new CWFileChooser();
        fc.setFileFilter(CWFileChooser.FILETYPE_SAVE_LOG);
        fc.setSelectedFile(outfile);
        int retval = fc.showSaveDialog(getParent());
        int errorCode = 71102; // default error code for a failed save
        
        // 0 means the user approved the selection
        if(retval != 0)
        {
            return;
        }
        
        outfile = fc.getSelectedFile();
        
        PrintWriter out = null;
        try
        {
            String contents = txtAreaDetails.getText();
            
            if (contents == null || contents.equals(""))
            {
            	errorCode = 71103; // error code for missing log contents
                throw new IOException("Detailed Execution Log or its contents are missing.");
            }
            
            out = new PrintWriter(new FileWriter(outfile));
            out.print(contents);
                
            // PrintWriter does not throw on write failures; checkError flushes and reports whether
            // any write failed.
            if ( out.checkError() )
            {
                throw new IOException("Unable to save Detailed Execution Log file.");
            }
        }
        catch ( IOException ioe )
        {
            // The error code stays 71102 for every I/O failure except missing contents.
            CWIOException.showCWException(new CWIOException(errorCode, ioe));
        }
        finally
        {
            if (out != null)
            {
                out.close();
            }
        }
    }
}
