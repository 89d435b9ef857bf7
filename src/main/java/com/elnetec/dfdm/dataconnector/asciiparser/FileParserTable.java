/*
 * A parser table that highlights the header of the column last pressed and forwards mouse presses
 * and releases to a listener. Presses on the header and on the table body both go through
 * header_selected, which records the column in _headerSelIdx and repaints the header. The custom
 * header renderer then reads that index back to draw the highlight. Losing focus clears the
 * table's selection.
 */
package com.elnetec.dfdm.dataconnector.asciiparser;

import com.elnetec.dfdm.util.asciiparser.ASCIIParserTable;
import com.elnetec.dfdm.util.asciiparser.ASCIIParserTableModel;
import com.elnetec.dfdm.util.asciiparser.FieldHeaderRenderer;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.JTableHeader;

public class FileParserTable extends ASCIIParserTable
{
    private static final long serialVersionUID = 1L;

    IFileParserTableListener _FileParserTableListener;
    /**
     * The column whose header is drawn as selected; it starts at 0, so the first column is
     * highlighted before any click.
     */
    private int _headerSelIdx = 0;

    /**
     * A simple extension of ASCIIParserTable that allows:
     *  <ul>
     *  <li>Users to specify field start/end positions by clicking in the table.</li>
     *  <li>User to right mouse click on a field to bring up a context menu.</li>
     *  </ul>
     */
    public FileParserTable(ASCIIParserTableModel asciiParserTableModel, IFileParserTableListener listener)
    {
        super(asciiParserTableModel);
        _FileParserTableListener = listener;

        init();
    }

    private void init()
    {
        getTableHeader().setDefaultRenderer(new FieldHeaderRenderer()
        {
            // Ignores the selection state passed in and marks only the header at _headerSelIdx as
            // selected. A null table keeps the passed value, and a table of another class never
            // shows a highlight.
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
            {
                if (table != null)
                {
                    isSelected = false;

                    if (table instanceof FileParserTable)
                    {
                        if (column == ((FileParserTable)table).get_headerSelIdx())
                        {
                            isSelected = true;
                        }
                    }
                }
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        });


        JTableHeader th = this.getTableHeader();
        th.setToolTipText("Right click on a Field Header to display menu.");
        this.setToolTipText("Click on the table to mark field start/end positions.");

        // With auto-resize off, columns keep their set widths and the table grows wider than its
        // viewport instead of squeezing the columns.
        this.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        //JTableHeader listener registration
        th.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent me)
            {
                // The index is updated before forwarding, so the listener already sees the new
                // column through get_headerSelIdx.
                header_selected(me);
                _FileParserTableListener.parserTable_MousePressed(me);
            }

            public void mouseReleased(MouseEvent me)
            {
                _FileParserTableListener.parserTable_MouseReleased(me);
            }
        });

        //JTable listener registration
        this.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent me)
            {
                header_selected(me);
                _FileParserTableListener.parserTable_MousePressed(me);
            }

            public void mouseReleased(MouseEvent me)
            {
                _FileParserTableListener.parserTable_MouseReleased(me);
            }
        });

        this.addFocusListener(new FocusListener()
        {
            public void focusGained(FocusEvent e)
            {
            }

            public void focusLost(FocusEvent e)
            {
                clearSelection();
            }
        });
    }

    protected void header_selected(MouseEvent me)
    {
        // columnAtPoint returns -1 for a point outside every column, which leaves no header
        // highlighted.
        _headerSelIdx = columnAtPoint(me.getPoint());
        getTableHeader().repaint();
    }

    public void addColumnModelListener(TableColumnModelListener listener)
    {
        getColumnModel().addColumnModelListener(listener);
    }

    public int get_headerSelIdx()
    {
        return _headerSelIdx;
    }

}
