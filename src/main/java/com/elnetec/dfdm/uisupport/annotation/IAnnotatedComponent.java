/*
 * Lets an AnnotationBar fetch the annotations for the rows between two line indexes.
 */
package com.elnetec.dfdm.uisupport.annotation;

import java.util.List;

public interface IAnnotatedComponent
{
    public abstract List getAnnotations(int topLineIndex, int bottomLineIndex);
}
