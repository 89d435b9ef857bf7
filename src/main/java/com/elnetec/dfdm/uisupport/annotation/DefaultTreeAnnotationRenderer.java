package com.elnetec.dfdm.uisupport.annotation;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.tree.TreePath;

/**
 * Default annotation renderer for annotated trees.
 * 
 * <br>
 * 
 */
public class DefaultTreeAnnotationRenderer extends DefaultAnnotationRenderer implements ITreeAnnotationRenderer
{
    /**
     * Hides the field of the same name in DefaultAnnotationRenderer. The methods of this class use
     * this one.
     */
    protected Color DEFAULT_SELECTION_COLOR = new Color(240, 240, 240);

    /**
     * The methods here overload rather than override the base ones, since they take AnnotatedTree.
     * The inherited five-argument renderAnnotation draws no selection background.
     */
    public java.awt.Rectangle renderAnnotation(Graphics g, AnnotatedTree tree, Annotation annotation, Rectangle region)
    {
        // start by drawing the background color when the annotation is selected
        drawAnnotationBackground(g, tree, annotation, region);

        // draw the image vertically centered in the rectangle
        Rectangle imgRect = drawImage(g, tree, annotation, region);

        return (imgRect);
    }

    /**
     * Draw the annotation image and return the rectangle it occupies.
     */
    protected java.awt.Rectangle drawImage(Graphics g, AnnotatedTree tree, Annotation annotation, java.awt.Rectangle region)
    {
        // get the annotation image
        Image img = getAnnotationImage(tree, annotation);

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
     * Fill the annotation area with the selection color when its node is selected.
     */
    protected void drawAnnotationBackground(Graphics g, AnnotatedTree tree, Annotation annotation, Rectangle r)
    {
        // Fills the whole region, so the selected node's strip is shaded.
        if (isSelected(tree, annotation))
        {
            g.setColor(DEFAULT_SELECTION_COLOR);
            g.fillRect(r.x, r.y, r.width, r.height);
        }
    }

    /**
     * @return Whether the node at the annotation's row is the selected node of the tree.
     */
    protected boolean isSelected(AnnotatedTree tree, Annotation annotation)
    {
        // The row must be a visible tree row for getPathForRow to return a path. Only the tree's
        // first selected path counts, and nodes are compared by identity.
        TreePath path = tree.getPathForRow(annotation.getRow());
        TreePath selPath = tree.getSelectionPath();
        return (selPath != null && path != null) ? (selPath.getLastPathComponent() == path.getLastPathComponent()) : false;
    }

    /**
     * Get the annotation image.
     * <p>
     * Returns the annotation image specified for the annotation.
     * 
     * @return The annotation's image.
     */
    protected Image getAnnotationImage(AnnotatedTree tree, Annotation annotation)
    {
        // The tree is passed so a subclass can choose an image by node. This default does not use
        // it.
        return (annotation.getImage());
    }
}
