/*
 * Abstract table that adds the IAnnotatedComponent contract to CWTable, so an annotation bar can
 * ask it for annotations by visible row range; each constructor only forwards its arguments to the
 * matching CWTable constructor, and concrete subclasses supply getAnnotations.
 */
package com.elnetec.dfdm.uisupport.annotation;

import com.elnetec.dfdm.uisupport.CWTable;

import java.util.Vector;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public abstract class AnnotatedTable extends CWTable
    implements IAnnotatedComponent
{
    public AnnotatedTable()
    {
    }

    public AnnotatedTable(int numRows, int numColumns)
    {
        super(numRows, numColumns);
    }

    public AnnotatedTable(Object[][] rowData, Object[] columnNames)
    {
        super(rowData, columnNames);
    }

    public AnnotatedTable(TableModel dm)
    {
        super(dm);
    }

    public AnnotatedTable(TableModel dm, TableColumnModel cm)
    {
        // Passes a null selection model explicitly instead of calling a two-argument super
        // constructor.
        super(dm, cm, null);
    }

    public AnnotatedTable(TableModel dm, TableColumnModel cm, ListSelectionModel sm)
    {
        super(dm, cm, sm);
    }

    public AnnotatedTable(Vector rowData, Vector columnNames)
    {
        super(rowData, columnNames);
    }
}
