package com.elnetec.dfdm.uisupport.treetable;

import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.IDataDefEntry;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.RecordDefSet;
import com.elnetec.dfdm.datamodel.XRef;
import com.elnetec.dfdm.datamodel.XRefSegment;
import com.elnetec.dfdm.datamodel.concrete.AbstractDataModel;
import com.elnetec.dfdm.uisupport.GIFConstants;

import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;

/**
 * Tree Table Model class
 */
public abstract class CWXRefTreeTableModel extends DefaultTreeTableModel {

	private AbstractDataModel _dataModel = null;
	
	private static final ImageIcon icon = GIFConstants.getTargetTable();
	private static final ImageIcon fieldIcon = GIFConstants.getField();
	private static final ImageIcon groupIcon = GIFConstants.getGroup();
	private static final ImageIcon keyFieldIcon = GIFConstants.getField_Key();

	/**
	 * No Argument Constructor.
	 */
	public CWXRefTreeTableModel() {
		super();
	}

	/**
	 * Constructor - connects a root node and column names and builds the
	 * TreeTable.
	 * 
	 * @param colNames
	 *            column names
	 * @param colTypes
	 *            column datatypes
	 * @param xRef
	 *            xRef
	 * @param dataModel
	 *            the data model used to resolve record definitions
	 */
	public CWXRefTreeTableModel(String[] colNames, Class[] colTypes,
			XRef xRef, AbstractDataModel dataModel) {

        //==================================================================
        // First, build the appropriate root node.  The assigned object is
        // returned as a DefaultTreeTableNode.  As such, it can be cast directly.
        //==================================================================

        root = buildRootNode();

        // set the root's model...to this
        ((DefaultTreeTableNode)root).setModel(this);        

        //==================================================================
        // Second, set a few other details
        //==================================================================
        
		cNames = colNames;
		cTypes = colTypes;
		
        //==================================================================
        // Third and finally, load the children
        //==================================================================
		// store the DataModel
		_dataModel = dataModel;
		// create a copy of the xRefSegments on which changes can be made
		// without attendant impact to the official DataModel
		List<XRefSegment> xRefSegments = xRef.getXREFSEGMENT();
		
		// Only the list is new. addAll copies references, so the XRefSegment objects are still
		// shared with the XRef.
		XRefSegment xRefSeg = dataModel.getDataModelHelper().createNewXRefSegment();
		xRefSeg.getXREFSEGMENT().addAll(xRefSegments);
		
		// Loading must follow root.setModel(this) and the cTypes assignment. addToChildren hands
		// each new node its parent's model, so without the root's model no node would get one and
		// getTreeColumn could not find the tree column.
		loadTreeTable((DefaultTreeTableNode)root, xRefSeg);
	}

	/**
	 * The TreeTable gets loaded.
	 * 
	 * @param parent
	 *            the node below which the segments are loaded
	 * @param xRefSeg
	 *            XRefSegment
	 */
	public void loadTreeTable(DefaultTreeTableNode parent,
			XRefSegment xRefSeg) {
		List<XRefSegment> xRefSegs = xRefSeg.getXREFSEGMENT();
		// An empty segment list adds nothing under parent.
		if (xRefSegs.size() == 0) {
			return;
		}
		RecordDef recDef = null;
		DefaultTreeTableNode recDefNode;

		Iterator<XRefSegment> itr = xRefSegs.iterator();
		while (itr.hasNext()) {
			// The parameter is reused as the loop variable. From here on it names the current
			// child segment, not the one passed in.
			xRefSeg = itr.next();
			String recDefName = xRefSeg.getRecordDefName();
			recDef = null;
			// A segment whose name does not resolve is skipped together with all its nested
			// segments. A name that resolves to something other than a RecordDef makes this cast
			// throw ClassCastException.
			recDef = (RecordDef)_dataModel.getObjectByQualifiedName(recDefName);

			if (recDef == null) {
				continue;
			}

			// Only record definitions with a record instance set name are shown; others are
			// dropped along with their sub-segments.
			if (recDef.getRecordInstanceSetName() == null) {
				continue;
			}

			// Build the node representing this segment's RecordDef
			recDefNode = buildParentNode(xRefSeg, true);
			// A subclass can return null to suppress a segment. Its fields and nested segments are
			// then not loaded either.
			if (recDefNode == null) {
				continue;
			}
			// configure the recDefNode
			recDefNode.setParent(parent);
			
			// A RecordDef whose parent is a RecordDefSet gets the table icon; any other parent
			// gets the group icon.
			if (recDef.getParent() instanceof RecordDefSet) {
				recDefNode.setIcon(icon);
			} else {
				recDefNode.setIcon(groupIcon);
			}
			
			parent.addToChildren(recDefNode);

			//get a List of IDataDefEntry objects
			List<IDataDefEntry> dataDefEntryList = recDef.getDataDefEntryList();	
			
			// Load the Fields and RecordDefs
			loadRecDefsInTree(dataDefEntryList, recDefNode, xRefSeg);

			// Recursion depth follows the nesting of the segments.
			if (xRefSeg.getXREFSEGMENT().size() > 0) {
				loadTreeTable(recDefNode, xRefSeg);
			}
		}
	}
	
    /**
     * An abstract method to handle the building and configuring of roots for
     * instances of this class
     * @return the constructed root node object, which must be a
     * DefaultTreeTableNode
     */
    public abstract DefaultTreeTableNode buildRootNode();

    /**
     * An abstract method to handle the building and configuring of parent
     * nodes (non-Fields) for any instance of this class
     * @param userData  any arbitrary user data to decorate the node to be
     * built
     * @param allowsChildren  flag to indicate whether to allow children in the
     * newly constructed node
     * @return the constructed node, which must be a DefaultTreeTableNode
     */
    public abstract DefaultTreeTableNode buildParentNode(Object userData, boolean allowsChildren);
	    
	   /**
	     * An abstract method to handle the building and configuring of child
	     * nodes (Fields) for any instance of this class
	     * @param userData  any arbitrary user data to decorate the node to be
	     * built
	     * @param allowsChildren  flag to indicate whether to allow children in the
	     * newly constructed node
	     * @return the constructed node, which must be a DefaultTreeTableNode
	*/
	public abstract DefaultTreeTableNode buildChildNode(Object userData, boolean allowsChildren);

	  /**
	   * Process the entries of a RecDef
	   * @param dataDefEntryList the Fields and RecordDefs to load
	   * @param parent DefaultTreeTableNode
	   * @param xRefSeg the segment corresponding to the parent
	   */
	  private void loadRecDefsInTree(List<IDataDefEntry> dataDefEntryList,
			  DefaultTreeTableNode parent, XRefSegment xRefSeg) {
		
		  DefaultTreeTableNode fldNode;

		  Iterator<IDataDefEntry> itrFld = dataDefEntryList.iterator();
		  
		  while (itrFld.hasNext()) {
			  IDataDefEntry obj = itrFld.next();
			  if (obj instanceof Field) {	
				  Field field = (Field) obj;
				  // Field nodes are built without children.
				  fldNode = buildChildNode(obj, false);
				  if (fldNode == null) {
					  continue;
				  }
				  // A key of "0" marks a plain field and any other value a key field. getKey must
				  // not return null, or this call throws.
				  if (field.getKey().equals("0")) {	
					  fldNode.setIcon(fieldIcon);
				  } else {
					  fldNode.setIcon(keyFieldIcon);
				  }
				  parent.addToChildren(fldNode);
			  } 
			  else if (obj instanceof RecordDef) {
				  RecordDef recDef = (RecordDef) obj;
				  String name = recDef.getName();
				  // Find the sub-segment matching this nested RecordDef
				  XRefSegment innerXRefSeg = findCorrespondingXRefSeg(name, xRefSeg);
				  if (innerXRefSeg == null) {
					  continue;
				  }
				  DefaultTreeTableNode subRecdDefNode = buildParentNode(innerXRefSeg, true);
				  if (subRecdDefNode == null) {
					  continue;
				  }
				  subRecdDefNode.setParent(parent);
				  
				  parent.addToChildren(subRecdDefNode);
				  // The nested record's own entries are loaded first, then the segments under its
				  // matching sub-segment, so fields come before sub-segment nodes.
				  loadRecDefsInTree(recDef.getDataDefEntryList(),
						  subRecdDefNode, innerXRefSeg);
				  loadTreeTable(subRecdDefNode, innerXRefSeg);
			  }
		  }
	  }
	  
	  private XRefSegment findCorrespondingXRefSeg(String recDefName, XRefSegment xRefSeg) {
		  XRefSegment xRefSegRelative = null;
		  Iterator<XRefSegment> itr = xRefSeg.getXREFSEGMENT().iterator();
		  while (itr.hasNext()) {
			  xRefSegRelative = itr.next();
			  String refRecDefName = xRefSegRelative.getRecordDefName();
			  // Only the text after the last period is compared: "A.B.C" is matched as "C". A name
			  // without a period is compared whole, since lastIndexOf returns -1.
			  refRecDefName = refRecDefName.substring(refRecDefName.lastIndexOf('.') + 1);
			  if (recDefName.equals(refRecDefName)) {
				  break;
			  } else {
				  // The variable is reset on each miss so that a loop ending without a match
				  // returns null. The first match in list order wins.
				  xRefSegRelative = null;
			  }
		  }
		  return xRefSegRelative;
	  }
}
