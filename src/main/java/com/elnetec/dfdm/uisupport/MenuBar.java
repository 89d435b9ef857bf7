/*
 * Empty IMenuBar built on a plain JMenuBar: each action and menu getter returns null, and each
 * setter ignores its argument. Callers holding an IMenuBar must therefore null-check the returned
 * CWAction, MetadataCommonMenu and SQLPassThroughCommonMenu before using them.
 */
package com.elnetec.dfdm.uisupport;

import com.elnetec.dfdm.originaldataconnector.sqlquery.SQLPassThroughCommonMenu;

import javax.swing.JMenuBar;

/**
 * 
 * Default IMenuBar implementation that provides no actions and no menus.
 * 
 */
public class MenuBar extends JMenuBar implements IMenuBar 
{
    private static final long serialVersionUID = 1L;

    /* (non-Javadoc)
     * @see com.elnetec.dfdm.uisupport.IMenuBar#getCutAction()
     */
    public CWAction getCutAction() {
        // Null means no cut action is offered; the same holds for every other action getter below.
        return null;
    }
    
    /* (non-Javadoc)
     * @see com.elnetec.dfdm.uisupport.IMenuBar#getCopyAction()
     */
    public CWAction getCopyAction() {
        return null;
    }
    
    /* (non-Javadoc)
     * @see com.elnetec.dfdm.uisupport.IMenuBar#getPasteAction()
     */
    public CWAction getPasteAction() {
        return null;
    }
    
    /* (non-Javadoc)
     * @see com.elnetec.dfdm.uisupport.IMenuBar#getRedoAction()
     */
    public CWAction getRedoAction() {
        return null;
    }
    
    /* (non-Javadoc)
     * @see com.elnetec.dfdm.uisupport.IMenuBar#getUndoAction()
     */
    public CWAction getUndoAction() {
        return null;
    }
    
    /* (non-Javadoc)
     * @see com.elnetec.dfdm.uisupport.IMenuBar#getClearDeleteAction()
     */
    public CWAction getClearDeleteAction() {
        return null;
    }
    
    /* (non-Javadoc)
     * @see com.elnetec.dfdm.uisupport.IMenuBar#getFindAction()
     */
    public CWAction getFindAction() {
        return null;
    }
    
    /* (non-Javadoc)
     * @see com.elnetec.dfdm.uisupport.IMenuBar#getFindNextAction()
     */
    public CWAction getFindNextAction() {
        return null;
    }
    
    /* (non-Javadoc)
     * @see com.elnetec.dfdm.uisupport.IMenuBar#getReplaceAction()
     */
    public CWAction getReplaceAction() {
        return null;
    }

    @Override
    public void setMetadataMenuEnabled(boolean b) {
        // Has no effect and records no state, so the getters below still return null afterwards.
        return;
    }

    @Override
    public MetadataCommonMenu getMetadataCommonMenu() {
        // No metadata menu exists, so nothing offered through it, such as the hex display
        // switches, can be reached from this bar.
        return null;
    }
    
    @Override
    public SQLPassThroughCommonMenu getSQLPassThroughCommonMenu()
    {
    	// Likewise, no SQL pass-through menu exists; setSQLPassMenuEnabled below ignores its
    	// argument.
    	return null;
    }

	@Override
	public void setSQLPassMenuEnabled(boolean sw)
	{
	}
	
	@Override
	public void setViewMenuItems()
	{
	}
	
	public CWAction getDGFunctionWizardAction(){
		return null;
	}
	
}
