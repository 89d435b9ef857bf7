/*
 * Abstract tree that pairs CWTree with IAnnotatedComponent so an annotation bar can query it by
 * row range; every constructor just forwards to the matching CWTree constructor, and concrete
 * subclasses must implement getAnnotations.
 */
package com.elnetec.dfdm.uisupport.annotation;

import com.elnetec.dfdm.uisupport.CWTree;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

public abstract class AnnotatedTree extends CWTree
    implements IAnnotatedComponent
{
    public AnnotatedTree()
    {
    }

    public AnnotatedTree(Object[] value)
    {
        super(value);
    }

    public AnnotatedTree(Vector value)
    {
        super(value);
    }

    public AnnotatedTree(Hashtable value)
    {
        super(value);
    }

    public AnnotatedTree(TreeNode root)
    {
        super(root);
    }

    public AnnotatedTree(TreeNode root, boolean asksAllowsChildren)
    {
        super(root, asksAllowsChildren);
    }

    public AnnotatedTree(TreeModel newModel)
    {
        super(newModel);
    }
}
