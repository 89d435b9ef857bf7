/*
 * Event whose flag, read by getAppend, says whether to append to the title; it is true unless the
 * two-argument constructor sets it.
 */
package com.elnetec.dfdm.uisupport;

import java.util.EventObject;

public class TitleChangeEvent extends EventObject {

    boolean appendTitle = true;

    public TitleChangeEvent(Object source) {
        super(source);
    }

    public TitleChangeEvent(Object source, boolean appendTitle) {
        super(source);
        this.appendTitle = appendTitle;
    }

    @Override
    public Object getSource() {
        return source;
    }

    public boolean getAppend() {
        return appendTitle;
    }

}
