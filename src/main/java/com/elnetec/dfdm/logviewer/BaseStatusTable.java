package com.elnetec.dfdm.logviewer;

import com.elnetec.dfdm.dataconnector.view.MultiLineHeaderRenderer;
import com.elnetec.dfdm.uisupport.CWFindReplace;
import com.elnetec.dfdm.uisupport.CWFindReplaceDialog;
import com.elnetec.dfdm.uisupport.UISupportRuntimeException;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableModel;
import com.elnetec.dfdm.uisupport.treetable.JCWTreeTable;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JOptionPane;
import javax.swing.table.TableColumn;

/**
 * BaseStatusTable represents functionality which is common across subtypes of status tables.
 */
public abstract class BaseStatusTable extends JCWTreeTable
{
	private static final long serialVersionUID = -56191687848274910L;
    CWFindReplace findReplace = CWFindReplace.instance();
    
	/**
	 * doTypeSpecificInit runs from this constructor, before any subclass field initializers have
	 * run, so overrides must not depend on subclass instance fields.
	 */
	public BaseStatusTable(DefaultTreeTableModel model)
	{
		super(model);
		init();
	}
	
	void init()
	{
		setAutoResizeMode(AUTO_RESIZE_LAST_COLUMN);
		disableMouseMotionRowSelection();
		setRowSelectionAllowed(true);
		
		// remove treelines and handles as they're not desired on Status
		getTree().setShowTreelines(false);
		getTree().setShowsRootHandles(false);
		
		// set heading background to blue
		getTableHeader().setBackground(new Color(200, 212, 247));
		
		// Type-specific setup runs before the header renderer is applied, so any columns it adds
		// also get the centered multi-line header.
		doTypeSpecificInit();
		
		initHeaderRenderer();	
		
		addListeners();
	}
    
    /**
     * Only columns that exist at this moment get the renderer; columns added later keep the
     * default header. One renderer instance is shared by all columns.
     */
    private void initHeaderRenderer()
    {
        // make the column header value centered text
        MultiLineHeaderRenderer headerRenderer = new MultiLineHeaderRenderer();
        for( int column = 0; column < getColumnModel().getColumnCount(); column++)
        {
            TableColumn aColumn = getColumnModel().getColumn(column);
            aColumn.setHeaderRenderer(headerRenderer);
        }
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
				// Modifiers are not checked, so releasing F alone opens find just as Ctrl+F does.
				if(e.getKeyCode() == KeyEvent.VK_F)
				{
					findAction_actionPerformed(e);
				}
			}

			public void keyTyped(KeyEvent e)
			{
						
			}
	    	
	    });
	}
    
	/**
	 * Allow a user to perform an action on the status table when a key pressed
	 * event is notified and the pressed key is the F key (Find).
	 * 
	 * @param e used to check(enforce) if the user is making an action 
	 * we support
	 */
    void findAction_actionPerformed(KeyEvent e) 
    {
		new CWFindReplaceDialog();

        // clear old data from search criteria
        findReplace.getSearchCriteria().clear();

        // search columns 0 through 3 of this table
        findReplace.addSearchCriteria(this, new int[]{0,1,2,3});

        try
        {
            findReplace.find();
        }
        catch(UISupportRuntimeException re)
        {
            JOptionPane.showMessageDialog(this, re.getMessage(), "Find", JOptionPane.ERROR_MESSAGE);
        }
    }
    
    /**
     * Called once from init during construction, after tree styling and before header renderers
     * and listeners are set up.
     */
    public abstract void doTypeSpecificInit();
}
