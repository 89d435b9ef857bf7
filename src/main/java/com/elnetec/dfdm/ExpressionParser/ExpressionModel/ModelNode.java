package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;
import com.elnetec.dfdm.cwexception.EngineIOException;
import com.elnetec.dfdm.messageresources.SharedEngineExceptionConstants;

/**
 * 
 * Node naming an element of the model; during type setting it is replaced
 * in its parent by the node matching the kind of model element found
 * 
 */
public class ModelNode extends ExprNode 
{
	public static String copyRight=
	"Example Software Co. 100 Sample Road Anytown, ST 00000-0000 "+
	"This source code listing contains information that is proprietary to Example Software Co. "+
	"and may not be copied duplicated, translated, transmitted, stored, retrieved or in any "+
	"manner or by any method conveyed or disclosed to a third party or parties without express "+
	"written permission from Example Software Co.";

	
	/**
	 * Default constructor
	 */
	public ModelNode()
	{
	}
	
	/**
	 * @param name: name of Model Node
	 */
	public ModelNode(String name)
	{
		setName(name);
	}
	
	public String toString()
	{
		return getName();
	}
	
	/**
	 * Looks up the model element named by this node. An unknown name raises CompilerException
	 * 36037 with the name and column. Otherwise this node swaps itself in its parent for a node of
	 * the matching kind, and that node is then typed. An element of none of these kinds leaves
	 * this node in place.
	 */
	public void setTypes(Compiler comp, IModel model) throws CompilerException
	{
		IExprNode child;
		if ( getParent() == null )
		{
			// A bare name is the whole expression: it is typed under a holder, and takes the type
			// and field of the node that replaced it there.
			Node holder = new Node();
			holder.addChild(this);
			try { setTypes(comp, model); } finally { setParent(null); }
			child = (IExprNode) holder.getChild(0);
			_type = child.Type();
			_field = child.getField();
			return;
		}
		INode ams = model.getNode(_name);
		if ( ams == null )
		{
			throw new CompilerException(SharedEngineExceptionConstants.UNDEFINED_NAME, new Object[] {_name, String.valueOf(getCol())},new Object[] { (Object) getOID() }, getCol());
		}
		else if ( ams instanceof DMField )
		{
			// Only an untyped field whose name holds '$' and whose parent is an assignment can be
			// retyped here.
			if ( (getName().indexOf((int) '$') != -1) && !((DMField) ams).isTyped() && getParent() instanceof BAssignNode)
			{
				if ( this == getParent().getChild(0) )
				{
					// Untyped '$' field on the left of an assignment takes the type of the right side
					child = (IExprNode)((BAssignNode)getParent()).getChild(1);
					Class type = child.Type();
					if ( ((DMField) ams).myType() != type )
					{
						// The field is swapped in the model rather than changed in place, because
						// TypeHelper.newField picks the field class from the type.
						ams = model.removeNode(_name);
						DMField field = TypeHelper.newField(type);
						field.setName(_name);
						model.addNode(field);
						ams = (INode) field;
					}
					((DMField) ams).setTyped();
				}
			}
			
			FieldNode fn = new FieldNode(getName());
			fn.setField((DMField) ams);
			fn.emitObject(shouldEmitAsObject());
			// The replacement is put at this node's own index before its setTypes runs, so it is
			// typed while already attached to the parent.
			getParent().setChild(fn, getChildNumber(this));
			fn.setParent(getParent());
			fn.setTypes(comp, model);
		}
		else if ( ams instanceof Record )
		{
			RecordNode rn = new RecordNode(getName());
			rn.setRecord((Record) ams);
			getParent().setChild(rn, getChildNumber(this));
			rn.setParent(getParent());
			rn.setTypes(comp, model);
		}
		else if ( ams instanceof Xref )
		{
			XrefNode xn = new XrefNode(getName());
			xn.setXref((Xref) ams);
			getParent().setChild(xn, getChildNumber(this));
			xn.setParent(getParent());
			xn.setTypes(comp, model);
		}
		else if ( ams instanceof Segment )
		{
			SegmentNode sn = new SegmentNode(getName());
			sn.setSegment((Segment) ams);
			getParent().setChild(sn, getChildNumber(this));
			sn.setParent(getParent());
			sn.setTypes(comp, model);
		}
		else if ( ams instanceof DMParam )
		{
			DMParam p = (DMParam) ams;
			ParamNode vn = new ParamNode(getName());
			vn.setParam(p);
			getParent().setChild(vn, getChildNumber(this));
			vn.setParent(getParent());
			vn.setTypes(comp, model);
			// setParam already set emitObject from isPassedByReference; this call also honours
			// shouldEmitAsObject.
			vn.emitObject(p.isPassedByReference() || shouldEmitAsObject());
		}
		else if ( ams instanceof DMLocalVar )
		{
			DMLocalVar lv = (DMLocalVar) ams;
			LocalVarNode lvn = new LocalVarNode(getName());
			lvn.setLocalVar(lv);
			getParent().setChild(lvn, getChildNumber(this));
			lvn.setParent(getParent());
			lvn.setTypes(comp, model);
		}
	}
	
	/**
	 * Finds target among the parent's children by identity. If it is absent, this returns
	 * numChildren, which setChild treats as an append.
	 */
	private int getChildNumber(INode target)
	{
		int num = 0;
		INode parent = getParent();
		for ( num = 0; num < parent.numChildren() && target != parent.getChild(num); num++ )
		{
			;
		}
		
		return num;
	}
	
	public void specializeForInstance(Record instance) throws EngineIOException
	{
	    String name = getName();
	    if (null != name) {
	        String baseName     = instance.getRecordDefName();
	        String instanceName = instance.getFullyQualifiedName();
	        
	        // baseName is matched literally at the start of the name, so only a leading
	        // base name changes. Example: "Cust.Id", base "Cust", instance "Top.Cust" gives
	        // "Top.Cust.Id".
	        if (name.startsWith(baseName)) {
	            name = instanceName + name.substring(baseName.length());
	        }
	        setName(name);
	    }
	    super.specializeForInstance(instance);
	}
}
