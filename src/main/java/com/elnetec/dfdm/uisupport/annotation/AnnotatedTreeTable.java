/*
 * Abstract tree table pairing JCWTreeTable with IAnnotatedComponent; both constructors forward the
 * model, and optionally a tree cell renderer, to JCWTreeTable, leaving getAnnotations to
 * subclasses.
 */
package com.elnetec.dfdm.uisupport.annotation;

import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableModel;
import com.elnetec.dfdm.uisupport.treetable.JCWTreeTable;
import com.elnetec.dfdm.uisupport.treetable.TreeTableCellRenderer;

public abstract class AnnotatedTreeTable extends JCWTreeTable
    implements IAnnotatedComponent
{
    public AnnotatedTreeTable(DefaultTreeTableModel treeTableModel)
    {
        super(treeTableModel);
    }
    
    public AnnotatedTreeTable(DefaultTreeTableModel treeTableModel, TreeTableCellRenderer tree)
    {
        super(treeTableModel, tree);
    }
}
