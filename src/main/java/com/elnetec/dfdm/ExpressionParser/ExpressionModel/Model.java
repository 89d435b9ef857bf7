package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Contains the model of the expression including all components and rules,
 * variables, etc.
 */

public class Model implements IModel, IXMLSpecContainer
{
     public static String copyRight = "Example Software Group " +
                           "100 Example Avenue " +
                           "Sampletown, Nowhere 00000-0000 " +
                           "This source code listing contains information that " +
                           "is proprietary to Example Software Group and may not " +
                           "be copied duplicated, translated, transmitted, stored, " +
                           "retrieved or in any manner or by any method conveyed " +
                           "or disclosed to a third party or parties without express " +
                           "written permission from Example Software Group." ;
    /**
     * The symbol table is keyed by fully qualified name. Hashtable rejects null keys and values,
     * and a later node with the same name replaces the earlier one.
     */
    Hashtable<String, INode> _nodes = new Hashtable<String, INode>();
    Vector<IXMLSpecification> _xmlSpecs = new Vector<IXMLSpecification>();
    Vector<Rule> _rules = new Vector<Rule>(5);
    Vector<Lookup> _lookups = new Vector<Lookup>(5);
    Vector<IRecord> _records = new Vector<IRecord>(6);
  
    
  

    /**
     * Returns the node registered under the given fully qualified name.
     *
     * @return the node, or <code>null</code> if none is registered
     */
    @Override
    public INode getNode(String name) {
        // Matches the exact fully qualified name only.
        return _nodes.get(name);
    }

    @Override
    public Enumeration<INode> getNodes() {
        // Iteration follows Hashtable order, not insertion order.
        return _nodes.elements();
    }

    @Override
    public void addNode(INode n) {
        // Adds the Node to the Symbol Table by the absolute name
        _nodes.put(n.getFullyQualifiedName(), n);

        // Adds recursively all of its children node (if any)
        // to the Symbol table using their fully qualified name.
        Enumeration<INode> children = n.getChildNodes();
        // Children are registered depth-first, each under its own fully qualified name. A child
        // whose name clashes with an earlier entry replaces it.
        while (children.hasMoreElements()) {
            INode m = children.nextElement();
            addNode(m);
        }
    }

    @Override
    public INode removeNode(String name) {
        return _nodes.remove(name);
    }

    @Override
    public void clear(String name)
    {
        // Only the named node has its own clear() called, but afterwards every entry is dropped.
        // The table is therefore empty on return, whatever name was given.
        INode n = removeNode(name);
        if(n != null)
            n.clear();
        _nodes.clear();
    }

    @Override
    public void addXMLSpec(IXMLSpecification xmlSpec) {
        _xmlSpecs.add(xmlSpec);
    }

    @Override
    public Iterator<IXMLSpecification> getXMLSpecIterator() {
        return _xmlSpecs.iterator();
    }
    
    /**
     * @param flowName the flowName to match.  This parameter is optional and
     * can be set to null.
     */
    @Override
    public IXMLSpecification getXMLSpec(String flowName) {
        // null selects the first spec. Otherwise the first spec with an equal flow name wins, and
        // no match gives null. Each spec checked needs a non-null flow name, since equals is
        // called on it.
        if(flowName == null) {
            return getFirstXMLSpec();
        }
        IXMLSpecification spec = null;
        Iterator<IXMLSpecification> iter = _xmlSpecs.iterator();
        while(spec == null && iter.hasNext()) {
            IXMLSpecification tempSpec = iter.next();
            if(tempSpec.getFlowName().equals(flowName)) {
                spec = tempSpec;
            }
        }
        return spec;
    }

    /**
     * @return the first xml spec
     */
    @Override
    public IXMLSpecification getFirstXMLSpec() {
        IXMLSpecification spec = null;
        // An empty list gives null rather than throwing.
        if (!_xmlSpecs.isEmpty()) {
            spec = _xmlSpecs.firstElement();
        }
        return spec;
    }

    /**
     * Adds the rule to the model, registering its local variables and
     * parameters by their fully qualified names.
     * 
     * @param theRule the <code>Rule</code> to add to the model.
     */
    @Override
    public void addRule(Rule theRule)
    {
        // Adds the Local Variables, if any, to the Symbol Table by the absolute name
        Enumeration<DMLocalVar> eVars = theRule.getVariables();
        // Variable and parameter names are rewritten in place to the rule's name plus "." before
        // they are registered; for example, x in rule R becomes R.x. The rule itself is not
        // entered in the symbol table here.
        String rulesFQN = theRule.getFullyQualifiedName();
        INode n;
        String fieldFQN;
        while(eVars.hasMoreElements())
        {
            n = (INode)(eVars.nextElement());
            fieldFQN = rulesFQN + "." + n.getName();
            n.setName(fieldFQN);
            _nodes.put(fieldFQN, n);
        }

        // Adds the Parameters, if any, to the Symbol Table by the absolute name
        Enumeration<DMParam>    eParams = theRule.getParams();
        while(eParams.hasMoreElements())
        {
            n = (INode)(eParams.nextElement());
            fieldFQN = rulesFQN + "." + n.getName();
            n.setName(fieldFQN);
            _nodes.put(fieldFQN, n);
        }

        // getRules returns rules in the order they were added.
        _rules.addElement(theRule);
    }

    @Override
    public Enumeration<Rule>   getRules()    {
        return  _rules.elements(); 
    }

    public void addLookup(Lookup theLookup)
    {
        _lookups.addElement(theLookup);
    }


    @Override
    public Enumeration <Lookup>   getLookups()
    {
        return  _lookups.elements();
    }

    @Override
    public void addRecord(IRecord theRecord)
    {
    	_records.addElement(theRecord);
    }

    @Override
    public Enumeration<IRecord>   getRecords()    {
        return  _records.elements(); 
    }

    public void dumpModel() {
        Enumeration<String> e = _nodes.keys();
        String s;
        while (e.hasMoreElements()) {
            s = e.nextElement();
            System.out.println(s);
        }
    }
    
    // This prints all children (recursively)
    // It is static (so could be used externally)
    public static void printNodeTree(Node node, int indentLevel)
    {
        // Two spaces per level, so level 1 indents by two.
        StringBuffer indent = new StringBuffer();
        for(int i=0; i < indentLevel; i++)
            indent = indent.append("  ");
        
        System.out.println(indent.toString() + node.getName());
        
        Enumeration<INode> enumx = node.getChildNodes();
        while(enumx.hasMoreElements())
        {
            // Every child must be a Node, or the cast fails.
            Node child = (Node)(enumx.nextElement());
            printNodeTree(child, indentLevel+1);
        }
    }
    
    public void printModelTree()
    {
        System.out.println("Model tree:");
        Enumeration<INode> e = _nodes.elements();
        while (e.hasMoreElements())
        {
            Node node = (Node) (e.nextElement());
            // Only root nodes start a printout, so nodes with a parent appear under their root
            // rather than at the top level.
            if(node.getParent() == null)
                printNodeTree(node, 1);
        }
    }
    Hashtable<String, org.w3c.dom.Node> _commonArgumentSet_LookupTable = 
                            new Hashtable<String, org.w3c.dom.Node>();
    
    public void addCommonArgumentSet(String FQName, org.w3c.dom.Node ARGUMENT_SET)
    {
    	// A null name or node throws NullPointerException; reusing a name replaces the earlier
    	// entry.
    	_commonArgumentSet_LookupTable.put(FQName, ARGUMENT_SET);
    }
    
    public org.w3c.dom.Node getCommonArgumentSet(String commonArgumentSetName)
    {
    	// Returns null when no set is registered under the name.
    	return _commonArgumentSet_LookupTable.get(commonArgumentSetName);
    }

}
