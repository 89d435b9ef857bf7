/*
 * Models a group of data whose children are fields (DMField) and nested records, and works out
 * byte layouts by walking those children in order. getFieldOffset climbs from a field toward a
 * target record and adds each level's offset from getOffset. getOffset sums the lengths of earlier
 * siblings and calls getSize for nested records. Any variable-length sibling turns the result into
 * -1. Redefining children add no length. Other methods flag records used by GET_INDEXED_RECORD,
 * build a short identifying string from key fields or plain fields, print layouts, cache the root
 * record and replace children by name.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.EngineException;
import com.elnetec.dfdm.cwexception.EngineIOException;
import com.elnetec.dfdm.messageresources.SharedEngineExceptionConstants;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

/**  A record (group) data node containing fields and nested records.
 */
public  class Record extends Data implements IRecord, SharedEngineExceptionConstants {

	public static String	copyRight="Example Software Company "+
									  "100 Example Avenue "+
									  "Sampletown, Example State "+
									  "00000-0000 "+
									  "This source code listing contains "+
									  "information that is proprietary to "+
									  "Example Software Company and may not "+
									  "be copied duplicated, translated, "+
									  "transmitted, stored, retrieved or in any manner "+
									  "or by any method conveyed or disclosed to a third "+
									  "party or parties without express written permission "+
									  "from Example Software Company.";

	//-------------------------------
	// Class variables
	//-------------------------------
	private boolean _ioProcessingFlag;

///////////////////////////////////////
//
//  Copy Book Element
//
///////////////////////////////////////

	private String  _recordType  =  "Group";

///////////////////////////////////////
//
//  Constraints
//
///////////////////////////////////////

	private Vector<Constraint> _constraints;


///////////////////////////////////////
//
//  Records
//
///////////////////////////////////////

	 boolean _insertSucceeded         = true;
	 boolean _isCached                = false;
	 long    _readInterval            = 0;
	private String  _recordDefName           = null;

///////////////////////////////////////
//
//  Rules
//
///////////////////////////////////////

     boolean _canBeRejected           = true;
     boolean _hasToBeRejected         = false;

///////////////////////////////////////
//
//  Database
//
///////////////////////////////////////

    boolean _isRead       = false;

    boolean _resetMappedFields;

	/**
	 * Set only through the static tree walker below, which marks the record found under a
	 * GET_INDEXED_RECORD call.
	 */
	private boolean _hasReadCondition;

/////////////////////
//
//  Root Record Cache
//
/////////////////////

	private Record _rootRecord = null;

	public String getRecordDefName() {
		return _recordDefName;
	}
	
	public void checkRedefinedRecordOtherwiseMapped() {
		
	}

	private void setHasReadCondition(boolean hasReadCondition) {
		_hasReadCondition = hasReadCondition;
	}

	public boolean hasReadCondition() {
		return _hasReadCondition;
	}

	/**
	 * Walks the whole expression subtree recursively. The loop goes on after a match, so every
	 * GET_INDEXED_RECORD record in the tree is flagged. The return value is true if any node in
	 * the subtree matched.
	 */
	public static boolean setHasReadCondition(IExprNode expression) {
		boolean hasReadCondition = false;

		// For such a method node, child 0 must be a RecordNode; any other node type fails the
		// cast.
		if ( (expression instanceof MethodNode) && (expression.getName().equals("GET_INDEXED_RECORD")) ) {
			Record r = ((RecordNode) expression.getChild(0)).getRecord();
			r.setHasReadCondition(true);
			hasReadCondition = true;
		}

		for (int i=0; i<expression.numChildren(); i++) {
			IExprNode node = (IExprNode)expression.getChild(i);

			if ( setHasReadCondition(node) ) {
				hasReadCondition = true;
			}
		}

		return hasReadCondition;
	}

	//--------------------
	// ---- IRecord ----
	//--------------------
	public boolean   isRead   () { return(  _isRead); }
	public void      setIsRead(boolean ir)           { _isRead = ir; }
	public boolean isCached  () { return( _isCached); }
	public void    setCached(boolean c)  {  _isCached = c; }
	public boolean getIOProcessing() { return(_ioProcessingFlag); }
	public void  setIOProcessing(boolean b) { _ioProcessingFlag = b; }
    public String getRecordType(){ return(_recordType); }
    public void setRecordType(String s){ _recordType = s; }

   	/**
   	 * A record made with the no-argument constructor starts with a Required and a YesNo
   	 * constraint, and with IO processing off.
   	 */
   	private void init() {
		setIOProcessing(false);
		_constraints   = new Vector<Constraint>();
		_constraints.addElement(new Required());
		_constraints.addElement(new YesNo());
	}

	public Record () {
		super();
		init();
	}

	/**
	 * init is not called here, so _constraints stays null for records built this way.
	 * removeAllConstraints allows for that null.
	 */
	public Record ( INode theNode ) {
		super((Data)theNode);
	}

	public boolean insertSucceeded() {
		return(_insertSucceeded);
	}

	public void reset() throws EngineIOException {
	}

	void printMessage(String msg) {
		System.err.println("-- "+msg);
	}

	public void removeAllConstraints() {
		if (_constraints != null && _constraints.size() > 0) { _constraints.removeAllElements(); }
		// The record is marked not rejectable even when it had no constraints to remove.
		_canBeRejected = false;
	}

	/**
	 * Gives a lower bound on the length. A redefining record counts 0. Fixed-length fields that
	 * don't redefine are added, and variable-length fields count 0. Each nested record adds its
	 * own minimum times getLength when that is positive. Example: fields of 4 and 6 plus a nested
	 * record of minimum 10 with getLength 3 give 4+6+30=40.
	 */
	public long getMinimalLength(){
		int offset = 0;
		int num = numChildren();
		if (isRedefines()) return 0;

		for (int i=0; i<num; i++) {
			INode child = getChild(i);

			if (child instanceof DMField){
				DMField field = (DMField)getChild(i);
				if (field.isFixedLength() && !field.isRedefines()) {
					offset += (field.getLength());
				}
			}else if  (child instanceof Record) { //  if it is a record
				Record rec = (Record)child;
				long temp = rec.getMinimalLength();
				if (rec.getLength() > 0) {
					offset += (temp*rec.getLength());
				} else {
					offset += temp;
				}
			}
		}
		return offset;
	}
	/**
	 *   Returns the offset of a field within a record, or -1 if the field
	 *   is not in the record or its offset cannot be computed.
	 */
	public static long getFieldOffset(Record r,DMField f)  {
		boolean fieldIsInRecord = false;
		Data node = f;
		Data parent = (Data)node.getParent();
		INode tempNode = null;
		long tempOffset = 0;
		long offset = 0;

		// Each pass adds the offset of node inside parent and then moves up one level. For
		// example, a field at 8 inside a group that sits at 20 inside r gives 28. Reaching r is
		// decided by comparing fully qualified names, not by identity.
		do {
			tempOffset = getOffset(parent,node);
			if (tempOffset < 0) return -1;
			offset +=  tempOffset;

			if ( parent.getFullyQualifiedName().equals( r.getFullyQualifiedName() ) ) {
				fieldIsInRecord = true;
				break;
			}

			node = parent;
			tempNode = parent.getParent();
			// If the climb leaves Data or Record parents before reaching r, fieldIsInRecord stays
			// false and -1 is returned.
			if (!(tempNode instanceof Data))
				break;
			parent = (Data)tempNode;
		} while ( parent instanceof Record );

		if (fieldIsInRecord)
			return offset;
		else
			return -1;
	}
	/**
	 * Returns the offset of child within parent, or -1 if a preceding
	 * sibling does not have a fixed length.
	 */
	private static long getOffset(Data parent,Data child){
		long offset = 0;
		// Expects parent to have at least one child, since nextElement is called before any
		// hasMoreElements check.
		Enumeration<INode> e = parent.getChildNodes();
		Data node = (Data)e.nextElement();

		//
		//  Peel off all the child redefines to get to the real one
		//

		while ( child.isRedefines() ) {
			child = (Data) child.getRedefinedData();
		}

		while (!node.getFullyQualifiedName().equals(child.getFullyQualifiedName()) ) {

			//
			// Skip Redefined Fields
			//
			if (node.isRedefines()) {
				// Redefining siblings add nothing. The hasMoreElements check stops the walk once
				// the last child is reached, so the sum covers only the children before it.
				node = (Data)e.nextElement();
				if (!e.hasMoreElements()) break;
				continue;
			}

			if (node instanceof DMField) {
				DMField field = (DMField)node;
				if (!node.isFixedLength())
					return -1;
				else
					offset += (long)(field.getLength());
			}

			if (node instanceof Record) {
				Record r = (Record)node;
				long tempOffset = r.getSize();
				if ( tempOffset < 0 ) return -1;
				// A nested record adds its full size times its occurrence count, where a count of
				// 0 or less counts as 1. Example: size 12 with getLength 3 adds 36.
				offset += tempOffset * (long)(r.getLength() > 0 ? r.getLength() : 1);
			}

			node = (Data)e.nextElement();
			if (!e.hasMoreElements()) break;
		}
		return offset;
	}
	/**
	 * Returns the total size of the non-redefining children, or -1 if
	 * any of them does not have a fixed length.
	 */
	private long getSize() {
		// Unlike getMinimalLength, any variable-length child that doesn't redefine makes the whole
		// size unknown. Redefining children are skipped.
		long offset = 0;
		int num = numChildren();

		for (int i=0; i<num; i++) {
			INode child = getChild(i);
			if ( child instanceof DMField ) {
				DMField field = (DMField)getChild(i);
				if (!field.isRedefines()) {
					if ( field.isFixedLength() ) {
						offset += (long)(field.getLength());
					}else{
						return -1;
					}
				}
			} else {
				if ( child instanceof Record ) { //  if it is a record
					Record rec = (Record)child;
					if (!rec.isRedefines()) {
						long temp = rec.getSize();
						// -1 passes upward, so one variable-length field deep inside makes every
						// enclosing getSize, and any offset that depends on it, -1.
						if (temp == -1) return -1;
						if ( rec.getLength() > 0 ) {
							offset += ((long)rec.getLength()) * temp;
						} else {
							offset += temp;
						}
					}
				}
			}
		}
		return offset;
	}

// ---------------------------
// ---- IDatabaseElement ----
// ---------------------------

	public void cacheTable( ) throws EngineException { }
	public void preExecute( ) { }

// ---------------------------
// ---- Java name ----
// ---------------------------

	public String getJavaName() { return ("com/elnetec/dfdm/ExpressionParser/ExpressionModel/Record"); }
	public String getSignature() { return ("Lcom/elnetec/dfdm/ExpressionParser/ExpressionModel/Record;"); }


// -------------------
// -- Print Layout --
// -------------------
	public static void printRecordLayout(Record r,PrintStream out) {
		printLayout(r,r,out,0);
	}

	////////////////////////////
	//						  //
	// IDataContainer methods //
	//						  //
	////////////////////////////
	public String getIdentifyingString() {
		StringBuffer strBOut = new StringBuffer();

		ArrayList<IData> keyFields = new ArrayList<IData>();
		try {
			// checkMapped is false, so an unmapped key field does not stop the collection. If an
			// EngineIOException is thrown anyway, the empty list sends control to the all-fields
			// branch.
			getKeyFields(this,keyFields,false);
		} catch (EngineIOException e) {
			keyFields=new ArrayList<IData>();
		}

		Iterator<IData> iter = null;

		if (!keyFields.isEmpty()) {
			strBOut.append(getTrueName() + " with key field values of: ");

			// get all the key field names and values
			iter = keyFields.iterator();

			while (iter.hasNext()) {
				IData obj = iter.next();

				if (obj instanceof DMField) {
					strBOut.append(((DMField)obj).getName() + "[");
					strBOut.append( ((DMField)obj).toString() + "] ");
				}
			}
		}
		else {
			int i, numChild = numChildren();

			strBOut.append(getTrueName() + " with field values of: ");

			// The 256 check is made only before each field is added, so the last field can push
			// the text past it. The final substring cuts it to 255 characters. The key-field
			// branch has no such check and relies on that cut alone.
			for (i=0; i < numChild && strBOut.length() < 256; i++) {

				Object obj = getChild(i);

				// Skip opaque data
				if (obj instanceof DMField && !(obj instanceof DMOpaque) ) {
					strBOut.append(((DMField)obj).getName() + "[");
					strBOut.append( ((DMField)obj).toString() + "] ");
				}
			}
		}

		if (strBOut.length() > 255) {
			return strBOut.substring(0, 255);
		}
		else {
			return strBOut.toString();
		}
	}


	/**
	 * The indent is one space per level, taken from the blank literal, so nesting deeper than its
	 * length makes substring throw. Offsets are computed against root, not against r, so nested
	 * fields show their position inside the top record, or -1 when it can't be known.
	 */
	private static void printLayout(Record root,Record r,PrintStream out, int level) {
		int num = r.numChildren();

		String blank = "                                                                         ";
		String spacer = blank.substring(0,level);

		out.println(spacer + r.getName());

		for (int i=0; i<num; i++) {
			INode child = r.getChild(i);
			if ( child instanceof DMField ) {
				out.print(spacer + child.getName());
				long offset = Record.getFieldOffset(root,(DMField)child);
				out.println("\t\t\t" + offset + "\t\t\t" + ((DMField)child).getLength());
				out.flush();
			} else {
				if ( child instanceof Record ) { //  if it is a record
					Record rec = (Record)child;
					printLayout(root,rec,out,level+1);
				}
			}
		}
	}

	public static void printRecordLayout2(Record r,PrintStream out) {
		printLayout2(r,r,out,0);
		}
	/**
	 * Same walk as printLayout but with two spaces per level, children indented two further, and
	 * no offsets or lengths.
	 */
	private static void printLayout2(Record root,Record r,PrintStream out, int level) {
		int num = r.numChildren();

		String blank = "                                                                         ";
		String spacer = blank.substring(0,level * 2);

		out.println(spacer + r.getName() + ":Record");
		spacer = blank.substring(0,(level * 2) + 2);
		for (int i=0; i<num; i++) {
			INode child = r.getChild(i);
			if ( child instanceof DMField ) {
				out.println(spacer + child.getName() + ":Field");
				out.flush();
			} else {
				if ( child instanceof Record ) { //  if it is a record
					Record rec = (Record)child;
					printLayout2(root,rec,out,level+1);
				}
			}
		}
	}
	public final IRecord getRootRecord() {
		// Computed once and cached. The climb stops at the first parent that is not a Record, and
		// a later change of parent does not change the cached value.
		if (_rootRecord == null) {
			_rootRecord = this;

			INode parent = _rootRecord.getParent();
			while(parent instanceof Record == true) {
				_rootRecord = (Record)parent;
				parent = parent.getParent();
			}
		}
		return _rootRecord;
	}

    /*
     * Resets the group redefine information of this record and all nested records.
     */
    public void resetGroupRedefinedInfo() {
    	resetRecursivelyRedefinedInfo(this);
    }
    /*
     * Resets the group redefine information of r and, recursively, its nested records.
     */
    public void resetRecursivelyRedefinedInfo(IData r) {
       ((Record)r).resetGroupRedefineMask();
	   // Depth first: each nested Record is reset in turn, fields are passed over, and r must be a
	   // Record or the cast above fails.
	   Enumeration<INode> enumx=r.getChildNodes();
	   while (enumx.hasMoreElements()) {
	      INode obj = enumx.nextElement();
		  if (obj instanceof Record) {
		  	resetRecursivelyRedefinedInfo((Record)obj);
		  }
   	   }
    }

    /*
     * Find all Key fields and add them to the passed array list.
     *
     * @param    r             record or field to process
     *           fields        array list to store the resulting key fields
     *           checkMapped   throw if a key field is not mapped
     */
    private void getKeyFields(IData    r,
			      ArrayList<IData> fields,
			      boolean  checkMapped) throws EngineIOException {
       int           i, num;
       DMField       field;

       if (r instanceof Record) {
	   num = r.numChildren();
	   for (i = 0; i < num; i++){
	       INode child = r.getChild(i);

	       // Only nested records whose getLength is exactly 1 are searched for keys. Repeated
	       // groups are left out.
	       if (child instanceof Record
		   && (((Record)child).getLength() == 1)) {
	           getKeyFields( (IRecord) child, fields, checkMapped );
	       }

	       if (child instanceof DMField) {
		   field = (DMField) child;
		   if (field.isKey()) {
		       if ( checkMapped && !field.isMapped() ) {
			   Object[] msgParms = null;
			   // The error carries this record's OID, not the field's, and no key fields are added
			   // once it is thrown.
			   throw new EngineIOException( KEYFIELD_NOT_MAPPED,
		                                        msgParms,
		                                        new Object[] {getOID()} );
		       }
		       fields.add(field);
		   }
	       }
	   }
       } else {
	   // Lets the method be called directly on a single field. It is added only if it is a key.
	   if (r instanceof DMField) {
	       field = (DMField) r;
	       if (field.isKey()) {
		   if ( checkMapped && !field.isMapped() ) {
		       Object[] msgParms = null;
		       throw new EngineIOException( KEYFIELD_NOT_MAPPED,
		                                    msgParms,
		                                    new Object[] {getOID()} );
		   }
		   fields.add(field);
	       }
	   }
       }
    }

    /*
     * Replace the existing child with name equal to the passed in child.
     * If they are the same type then replace any existing child with
     * the passed in child.
     * If the passed in child is a different type than the current child
     * then add the passed in child.
     *
     * @param    child    New child to set
     */

    public void replaceChild(INode child){
        // index counts along with the enumeration so setChild gets the position of the matching
        // child.
        int index = 0;

        String name = child.getName();

        boolean replaced = false;

        for ( Enumeration<INode> children = getChildNodes(); children.hasMoreElements(); )
        {
        	INode childNode = children.nextElement();
			// A name match replaces the child only when both are fields or both are records. A
			// same-name child of the other kind is passed over, so the new child may be appended
			// next to it.
			if (childNode.getName().equals(name))
			{
				if (child instanceof IField && childNode instanceof IField)
				{
			    	setChild(child,index);
			        replaced = true;
					break;
				}
				if (child instanceof IRecord && childNode instanceof IRecord)
				{
			    	setChild(child,index);
			        replaced = true;
					break;
				}
			}
			index++;
        }

        if (!replaced)
        {
        	addChild(child);
        }
    }
}
