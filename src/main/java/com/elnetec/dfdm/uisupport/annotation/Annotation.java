package com.elnetec.dfdm.uisupport.annotation;

import java.awt.Image;

/**
 * Marker shown beside one view row. It has no equals or hashCode of its own, so two annotations
 * for the same row stay distinct keys in AnnotationBar.
 */
public class Annotation
{
    private Image img = null;
    private int  row = 0;
    private String msg = null;
    private Object userObject = null;
    
    public Annotation(Image img, int row, String msg)
    {
        init(img, row, msg, null);
    }
    
    public Annotation(Image img, int row, String msg, Object userObject)
    {
        init(img, row, msg, userObject);
    }

    public Annotation(int row, String msg)
    {
        init(null, row, msg, null);
    }
    
    public Annotation(int row, String msg, Object userObject)
    {
        init(null, row, msg, userObject);
    }

    /**
     * Public, so an existing annotation can be changed. A new row takes effect at the next paint.
     */
    public void init(Image img, int row, String msg, Object userObject)
    {
        this.img = img;
        this.row = row;
        this.msg = msg;
        this.userObject = userObject;
    }
    
    /**
     * Get the row that the annotation is to appear next to.
     * 
     * @return The row that the annotation is to appear next to.
     */
    public int getRow()
    {
        return row;
    }
    
    /**
     * Get the annotation image.
     * 
     * @return The annotation image.
     */
    public Image getImage()
    {
        return img;
    }
    
    /**
     * Get the annotation message.
     * 
     * @return The annotation message.
     */
    public String getMessage()
    {
        return msg;
    }

    /**
     * Get the annotation user object.
     * 
     * @return The annotation user object.
     */
    public Object getUserObject()
    {
        return userObject;
    }
}
