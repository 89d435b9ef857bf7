package com.elnetec.dfdm.uisupport.annotation;

import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Interface to implement to render custom annotation images.
 * <p>
 * <br>
 * 
 */
public interface ITreeTableAnnotationRenderer
{
    /**
     * The returned rectangle becomes the hover and hit area. The region is moved for each
     * annotation.
     */
    public Rectangle renderAnnotation(Graphics g, AnnotatedTreeTable table, Annotation annotation, Rectangle region);
}
