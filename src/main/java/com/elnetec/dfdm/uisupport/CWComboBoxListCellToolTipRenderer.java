package com.elnetec.dfdm.uisupport;

import java.awt.Component;
import java.awt.FontMetrics;

import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * CWComboBoxListCellToolTipRenderer is a component designed to display a
 * Tool Tip for each item in a pull down component Pull down component items
 * are determined to be sized larger than pull down component
 *
 */
public class CWComboBoxListCellToolTipRenderer
                             extends BasicComboBoxRenderer
{
   /**
    * Reference to the maximum list Tool Tip width
    */
   private int maximumToolTipWidth = 0;

   /**
    * CWComboBoxListCellToolTipRenderer constructor
    */
   public CWComboBoxListCellToolTipRenderer()
   {
      // Zero means no fixed limit, so the tool tip wraps at the list's own width instead.
      this(0);
   }

   /**
    * CWComboBoxListCellToolTipRenderer constructor
    */
   public CWComboBoxListCellToolTipRenderer(int maximumToolTipWidth)
   {
      init(maximumToolTipWidth);
   }

   /**
    * Initializes internal objects
    */
   private void init(int maximumToolTipWidth)
   {
      this.maximumToolTipWidth = maximumToolTipWidth;
   }

   /**
    * Returns the rendering tool for the list
    *
    * @param list     list component with Tool Tip
    * @param value    value of list item
    * @param index    index of item in list
    * @param isSelected   flag of item selected in list
    * @param cellHasFocus cell has focus flag
    *
    * @return  component for rendering popup list and Tool Tip
    */
   public Component getListCellRendererComponent(JList list, Object value,
          int index, boolean isSelected, boolean cellHasFocus)
   {
      // Set color properties of list
      if (isSelected)
      {
         setBackground(list.getSelectionBackground());
         setForeground(list.getSelectionForeground());

         // Swing passes index -1 when rendering the closed combo box's display area. The tool tip
         // is therefore set only for rows in the popup list.
         if(-1 < index)
         {
            // For example, with a maximum of 0 and a list 150 pixels wide, lines wrap at 150
            // pixels; with a maximum of 300 they wrap at 300 whatever the list width.
            int popupWidth = (this.maximumToolTipWidth == 0)
                           ? list.getSize().width
                           : this.maximumToolTipWidth;

            // The tool tip belongs to the whole list, so it shows the text of the selected row
            // rendered last. Items must be Strings or null, because the value is cast here.
            list.setToolTipText(createMultiLineToolTip((String)value, popupWidth));
         }
      }
      else
      {
         setBackground(list.getBackground());
         setForeground(list.getForeground());
      }

      // Set font properties of list
      setFont(list.getFont());

      // Set value properties of list
      setText((value == null) ? "" : value.toString());

      return this;
   }

   /**
    * Creates multiline Tool Tip to be displayed in list
    *
    * @param toolTip              Tool Tip displayed in list
    * @param maximumLineCharCount maximum line width in pixels
    *
    * @return                     multiline Tool Tip
    */
   private String createMultiLineToolTip(String toolTip, int maximumLineCharCount)
   {
      //
      // Return if tool tip is empty
      //
      if(toolTip == null || toolTip.length() == 0)
      {
         // Returning null clears the list's tool tip, so an empty item shows none.
         return null;
      }

      // Character widths are measured with the renderer's current font.
      FontMetrics fm = this.getFontMetrics(this.getFont());

      StringBuffer multiLineToolTip = new StringBuffer("<html>");

      int textWidth = 0;
      int toolTipSize = toolTip.length();

      //
      // Add text pixel width to total width for each char in line
      //
      for(int i=0; i<toolTipSize; i++)
      {
         textWidth += fm.charWidth(toolTip.charAt(i));

         //
         // If total width exceeds maximum window width then prepare to
         // start new text line
         //
         if(textWidth > maximumLineCharCount)
         {
            // Wrapping is per character, not per word. The break goes in front of the character
            // that pushed the line past the limit.
            textWidth = fm.charWidth(toolTip.charAt(i));
            // No break is added when that character is the last one, so the tool tip never ends
            // with an empty line.
            if(i+1 < toolTipSize)
            {
               //
               // Add HTML break between lines if not end of tool tip string
               //
               multiLineToolTip.append("<br>");
            }
         }

         multiLineToolTip.append(toolTip.charAt(i));
      }

      multiLineToolTip.append("</html>");

      return multiLineToolTip.toString();
   }

   /**
    * Sets the maximum Tool Tip width allowed for multiline Tool Tips
    *
    * @param maximumToolTipWidth  maximum Tool Tip width allowed
    */
   public void setMaximumPopupWidth(int maximumToolTipWidth)
   {
      // Pass 0 to go back to wrapping at the list width.
      this.maximumToolTipWidth = maximumToolTipWidth;
   }
}
