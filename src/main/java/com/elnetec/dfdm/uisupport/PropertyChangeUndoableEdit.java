package com.elnetec.dfdm.uisupport;

import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;
import com.elnetec.dfdm.datamodel.eventmodel.PropertyChangeEvent;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * This records a single property change. Undo and redo do not call the setter directly; they fire
 * a property change event through the listener manager, so listeners apply the value.
 */
public class PropertyChangeUndoableEdit extends AbstractUndoableEdit {

    private static final long serialVersionUID = 1697823996018288456L;
    private AbstractListenerManager dataModelListenerManager;
    private Object dataModelObject;
    private String propertyName;
    private Object initialValue;
    private Object newValue;

    /**
     * Constructor for PropertyChangeUndoableEdit.
     * @param dataModelListenerMgr fires the property change events
     * @param source who owns the get/set methods
     * @param propertyName is the simple property name of the get/set methods
     * @param initialValue is the initial value of the property
     * @param newValue is the newest value
     */
    public PropertyChangeUndoableEdit(AbstractListenerManager dataModelListenerMgr, Object source, 
                                        String propertyName, 
                                        Object initialValue,  
                                        Object newValue) {
        super();
        this.dataModelListenerManager = dataModelListenerMgr;
        this.dataModelObject = source;
        this.propertyName = propertyName;
        this.initialValue=initialValue;
        // The values are stored as given, with no copy made here. A mutable value changed later is
        // restored in its changed state.
        this.newValue=newValue;
    }

    /**
     * @see javax.swing.undo.AbstractUndoableEdit#undo()
     */
    public void undo() throws CannotUndoException {
        // super.undo() comes first because it throws CannotUndoException when the edit cannot be
        // undone. In that case no event fires and the edit's state does not change.
        super.undo();
        
        // for undo, we fire a property change event to restore the
        // property again to its initial value
        PropertyChangeEvent propertyChangeEvent = new PropertyChangeEvent(this.dataModelObject, propertyName, initialValue);
        dataModelListenerManager.firePropertyChange(propertyChangeEvent);
    }

    /**
     * @see javax.swing.undo.AbstractUndoableEdit#redo()
     */
    public void redo() throws CannotRedoException {
        // In the same way, super.redo() throws CannotRedoException before any event fires if the
        // edit cannot be redone.
        super.redo();
        // for redo, we fire a property change event to set the
        // property again to its newest value
        PropertyChangeEvent propertyChangeEvent = new PropertyChangeEvent(this.dataModelObject, propertyName, newValue);
        dataModelListenerManager.firePropertyChange(propertyChangeEvent);
    }

}
