package com.elnetec.dfdm.uisupport;

import java.awt.Component;

import javax.swing.JEditorPane;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * CWEditorPaneCellRenderer
 *
 * This class provides a custom table cell renderer.
 * It only knows how to render strings. This class provides simple
 * HTML formatting functionality. If the string begins with <html> then
 * it takes the string and sets a style sheet. After that the <html> is
 * stripped and the HTML is rendered.
 *
 */
public class CWEditorPaneCellRenderer extends JEditorPane implements TableCellRenderer
{
   /**
    * Constructor for CWEditorPaneCellRenderer
    */
   public CWEditorPaneCellRenderer()
   {
      //
      // Cells are not editable
      //
      setEditable(false);
   }

   /**
    * Returns the rendering component
    *
    * @param table          parent JTable of the component
    * @param value          object containing cell data
    * @param isSelected     selected flag
    * @param hasFocus       focus flag
    * @param row            row of the cell in the table
    * @param column         column of the cell in the table
    *
    * @return Component containing rendered cell data
    */
   public Component getTableCellRendererComponent(JTable table, Object value,
                                                  boolean isSelected,
                                                  boolean hasFocus,
                                                  int row,
                                                  int column)
   {
      // One instance renders every cell, so its text is cleared first. Otherwise a null value
      // would show the previous cell's text.
      setText("");

      if(value != null)
      {
         //
         // If the begins with the HTML identifier then reformat the HTML text
         // to look like normal text
         //
         if(value.toString().startsWith("<html>"))
         {
            //
            // Set to HTML content type
            //
            setContentType("text/html");

            //
            // Set the HMTL stylesheet
            //
            String style =  new String(
              "<html><head><style type=\"text/css\">body {" +
              "font-family: Arial, sans-serif;" +
              "margin-left: 0;" +
              "margin-right: 5;" +
              "font-size: 9px}" +
              "</style></head>");

            //
            // Cat the stylesheet and HMTL data
            //
            style += ((String)value).substring(6);
            // substring(6) drops the leading "<html>", which is 6 characters, so the value's body
            // follows the style header inside one html element. "<html><b>x</b>" becomes the
            // header plus "<b>x</b>".
            setText(style);
         }
         else
         {
            //
            // Set to text content type
            //
            setContentType("text");
            setText(value.toString());
         }
      }

      if (isSelected)
      {
         setForeground(table.getSelectionForeground());
         setBackground(table.getSelectionBackground());
      }
      else
      {
         setForeground(table.getForeground());
         setBackground(table.getBackground());
      }

      // Opacity follows the table, so a transparent table shows through its cells.
      setOpaque(table.isOpaque());

      //
      // Adjust to row height to the preffered size of the editor pane
      //
      int oldRowHeight = table.getRowHeight(row);
      // The preferred height is read after setText, so it reflects this cell's content.
      int newRowHeight = getPreferredSize().height;
      // setRowHeight makes the table resize and repaint, which renders the cells again. The check
      // stops that once the heights match.
      if(oldRowHeight != newRowHeight)
      {
         table.setRowHeight(row, newRowHeight);
      }

      return this;
   }

}
