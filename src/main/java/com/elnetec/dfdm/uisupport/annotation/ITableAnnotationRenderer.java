package com.elnetec.dfdm.uisupport.annotation;

import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Interface to implement to render custom annotation images.
 * <p>
 * <br>
 * 
 */
public interface ITableAnnotationRenderer
{
    /**
     * The returned rectangle becomes the hover and hit area. The region is reused for the next
     * annotation.
     */
    public Rectangle renderAnnotation(Graphics g, AnnotatedTable table, Annotation annotation, Rectangle region);
}
