package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;
import com.elnetec.dfdm.messageresources.SharedEngineExceptionConstants;

/**
 * 
 * Each code block is attached to this dummy component for translation
 */ 

public class Mapping extends Executable 
{
    private IExprNode _tree;   

    /**
     * Creates a new <code>Mapping</code> instance.
     *
     */
    public Mapping() {
        super();        
    }

    public IExprNode getTree()
    {
        return _tree;
    }

    public void setTree(IExprNode tree)
    {
        _tree = tree;
        // The back-link lets the tree walk up to this mapping.
        tree.setParent(this);
    }

    /** Resolves the types of the expression tree.
     * @param c a <code>Compiler</code> needed for accessing static component info.
     * @param model a <code>Model</code> parameter.
     * @exception CompilerException if an compilation-time error occurs
     */
    @Override
    public void setTypes(Compiler c, IModel model) throws CompilerException
    {
        // setTree must have been called first. Any typing error in the tree is rethrown as error
        // 36014, which names this mapping and keeps the original as cause along with this
        // mapping's OID.
        try{
            _tree.setTypes(c,model);
        }
        catch (CompilerException ce) {
            Object[] msgParms = { getColonName()};
            throw new CompilerException(SharedEngineExceptionConstants.JAS_PROBLEM_IN,
                                    msgParms,
                                    ce,
                                    new Object[]{getOID()});
        }
    }

}
