package com.elnetec.dfdm.uisupport.annotation;

import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Interface to implement to render custom annotation images.
 * <p>
 * <br>
 * 
 */
public interface ITreeAnnotationRenderer
{
    /**
     * The returned rectangle becomes the hover and hit area. The region object is shared between
     * calls.
     */
    public Rectangle renderAnnotation(Graphics g, AnnotatedTree tree, Annotation annotation, Rectangle region);
}
