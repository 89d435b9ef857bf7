package com.elnetec.dfdm.uisupport.treetable;

/**
 * Interface for a component which can receive drag and drop events
 * and which supplies its own insert/delete methods.
 */
public interface IDNDComponent {
         
    /**
     * Inserts a DefaultTreeTableNode representing one or more rules at the DnD target row.
     * All inserted rules are added at a position immediately below the row 
     * on which the mouse cursor was positioned when Drag 'N Drop was initiated. 
     * 
     * @param ruleNode
     *            the node to be inserted
     * @param hasKeepNodeNamePropertyChanger
     *            the KeepNodeNamePropertyChanger object
     * @return insertionIndex the index with which the inserted list of nodes should be associated.
     */
    public int insertNode(DefaultTreeTableNode ruleNode, boolean hasKeepNodeNamePropertyChanger);
   
    /**
     * Remove all currently selected rules from editor.
     */
    public void deleteNodes();	

}
