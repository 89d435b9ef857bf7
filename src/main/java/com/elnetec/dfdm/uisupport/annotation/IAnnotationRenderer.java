package com.elnetec.dfdm.uisupport.annotation;

import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Interface to implement to render custom annotation images.
 * <p>
 * <br>
 * 
 */
public interface IAnnotationRenderer
{
    /**
     * The returned rectangle becomes the hover and hit area. The region is shared across calls.
     */
    public Rectangle renderAnnotation(Graphics g, IAnnotatedComponent view, AnnotationBar bar, Annotation annotation, Rectangle region);
}
