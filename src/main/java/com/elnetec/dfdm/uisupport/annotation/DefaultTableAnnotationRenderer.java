package com.elnetec.dfdm.uisupport.annotation;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

/**
 * Default annotation renderer for annotated tables.
 * 
 * <br>
 * 
 */
public class DefaultTableAnnotationRenderer extends DefaultAnnotationRenderer implements ITableAnnotationRenderer
{
    /**
     * Hides the field of the same name in DefaultAnnotationRenderer. The methods of this class use
     * this one.
     */
    protected Color DEFAULT_SELECTION_COLOR = new Color(240, 240, 240);

    /**
     * The methods here overload rather than override the base ones, since they take
     * AnnotatedTable. The inherited five-argument renderAnnotation still draws no selection
     * background.
     */
    public java.awt.Rectangle renderAnnotation(Graphics g, AnnotatedTable table, Annotation annotation, Rectangle region)
    {
        // start by drawing the background color when the annotation is selected
        drawAnnotationBackground(g, table, annotation, region);

        // draw the image vertically centered in the rectangle
        Rectangle imgRect = drawImage(g, table, annotation, region);

        return (imgRect);
    }

    /**
     * Draw the annotation image and return the rectangle it occupies.
     */
    protected java.awt.Rectangle drawImage(Graphics g, AnnotatedTable table, Annotation annotation, java.awt.Rectangle region)
    {
        // get the annotation image
        Image img = getAnnotationImage(annotation);

        // get annotation image height
        double annotationHeight = region.height;
        if (img != null)
        {
            annotationHeight = img.getHeight(null);
        }

        // calculate the annotation y coordinate start position
        int imageY = (int) (region.y + (region.height - annotationHeight) / 2.0d);

        // draw the image
        if (img != null)
        {
            g.drawImage(img, 0, imageY, null);
        }

        Rectangle imgRect = new Rectangle(0, imageY, region.width, (int) annotationHeight);
        return (imgRect);
    }

    /**
     * Fill the annotation area with the selection color when its row is selected.
     */
    protected void drawAnnotationBackground(Graphics g, AnnotatedTable table, Annotation annotation, Rectangle r)
    {
        // Fills the whole region, not just the image, so the selected row's strip is shaded.
        if (isSelected(table, annotation))
        {
            g.setColor(DEFAULT_SELECTION_COLOR);
            g.fillRect(r.x, r.y, r.width, r.height);
        }
    }

    /**
     * @return Whether the annotation's row is selected in the table.
     */
    protected boolean isSelected(AnnotatedTable table, Annotation annotation)
    {
        // The annotation row is used directly as a table view row index.
        return (table.isRowSelected(annotation.getRow()));
    }

    /**
     * Get the annotation image.
     * <p>
     * Returns the annotation image specified for the annotation.
     * 
     * @return The annotation's image.
     */
    protected Image getAnnotationImage(Annotation annotation)
    {
        return (annotation.getImage());
    }
}
