package com.elnetec.dfdm.uisupport.annotation;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

/**
 * Default annotation renderer for annotated views.
 * 
 * <br>
 * 
 */
public class DefaultAnnotationRenderer implements IAnnotationRenderer
{
    protected Color DEFAULT_SELECTION_COLOR = new Color(240, 240, 240);

    /**
     * Returns the hit rectangle that the bar records for this annotation.
     */
    public java.awt.Rectangle renderAnnotation(Graphics g, IAnnotatedComponent view, AnnotationBar bar, Annotation annotation, Rectangle region)
    {
        // start by drawing the annotation background
        drawAnnotationBackground(g, view, annotation, region);

        // draw the image vertically centered in the rectangle
        Rectangle imgRect = drawImage(g, view, annotation, region);

        return (imgRect);
    }

    /**
     * Draw the annotation image and return the rectangle it occupies.
     */
    protected java.awt.Rectangle drawImage(Graphics g, IAnnotatedComponent view, Annotation annotation, java.awt.Rectangle region)
    {
        // get the annotation image
        Image img = getAnnotationImage(annotation);

        // get annotation image height
        double annotationHeight = region.height;
        if (img != null)
        {
            // getHeight(null) is -1 while the image height is still unknown. The hit rectangle
            // then has a negative height and contains no point.
            annotationHeight = img.getHeight(null);
        }

        // calculate the annotation y coordinate start position
        int imageY = (int) (region.y + (region.height - annotationHeight) / 2.0d);

        // draw the image
        if (img != null)
        {
            g.drawImage(img, 0, imageY, null);
        }

        // Spans the full region width from x 0, but only the image's height.
        Rectangle imgRect = new Rectangle(0, imageY, region.width, (int) annotationHeight);
        return (imgRect);
    }

    /**
     * Draws nothing by default.
     */
    protected void drawAnnotationBackground(Graphics g, IAnnotatedComponent view, Annotation annotation, Rectangle r)
    {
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
