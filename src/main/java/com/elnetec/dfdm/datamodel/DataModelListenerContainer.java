package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.dfdm.cwexception.CWRuntimeException;
import com.elnetec.dfdm.datamodel.concrete.BaseDataModel;
import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelAddEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelChangeEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelDeleteEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelUpdateEvent;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelAddListener;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelDeleteListener;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelUpdateListener;
import com.elnetec.dfdm.util.log.LogHelper;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Base for data model entries that take add, update and delete events and place each event's
 * source into the matching child slot of this entry, keeping listener registration, parent links
 * and the model's name map in step with the slot contents.
 */
public abstract class DataModelListenerContainer extends DataModelBaseWithXML 
implements IDataModelAddListener, 
           IDataModelUpdateListener,
           IDataModelDeleteListener
{
    private static Logger _javaLogger = LogHelper.getRootLogger();
    /**
     * Adds the object as a DataModel Listener to the passed in listener manager.  If the object is a
     * DataModelListenerContainer, its children are followed recursively as well.  If it is a List then each
     * element is processed recursively.  Any other object is ignored.
     * @param lm AbstractListenerManager that we are adding the object to as a listener.
     * @param obj Object to check to see if it is a DataModelListenerContainer that we want to add 
     *  as a listener to the passed in List Manager. If it is neither a 
     *  DataModelListenerContainer nor a List then it will just be ignored. 
     */
    public final void addAsDMListenerContainer(AbstractListenerManager lm, Object obj){
        // A container is registered for all three event kinds, then every entry child is followed
        // so the whole subtree listens. A null obj fails both instanceof tests and is ignored.
        if(obj instanceof DataModelListenerContainer) {
            DataModelListenerContainer entry = (DataModelListenerContainer) obj;
            lm.addDataModelAddListener(entry);  
            lm.addDataModelUpdateListener(entry);  
            lm.addDataModelDeleteListener(entry);  
            // Declared outside the loop so the catch blocks can report which child's accessor
            // failed.
            EntryChild child = null;
            EntryChild[] children = entry.getEntryChildren();            
            try{         
                // getEntryChildren must return an array; an empty one ends the recursion at this
                // entry.
                for(int x = 0; x < children.length; x++){          
                    child = children[x];
                    Object childValue = child.getChildValue(entry);            
                    addAsDMListenerContainer(lm, childValue);            
                }                
            } 
            catch(IllegalAccessException e){
                throw new CWRuntimeException(72005, new Object[]{entry.getClass(), child.getJavaClass()}, e );
            } 
            catch(InvocationTargetException e){
                throw new CWRuntimeException(72005, new Object[]{entry.getClass(), child.getJavaClass()}, e );
            }    
        } else if (obj instanceof List<?>){
            List<?> list = (List<?>)obj;
            Iterator<?> itr = list.iterator();
            while(itr.hasNext()){
                Object childValue = itr.next();  
                addAsDMListenerContainer(lm, childValue);            
            }      
         } 
         //Note - If obj is not a DataModelListenerContainer (in which case we want to add it as a listener)
         // Or a List (in which case we need to drill down  for a DataModelListenerContainer) then
         //we will ignore it.
     
    }
    /**
     * Must walk the same structure as addAsDMListenerContainer so that every listener registered
     * for a subtree is also removed.
     */
    public final void removeAsDMListenerContainer(AbstractListenerManager lm, Object obj){
        if(obj instanceof DataModelListenerContainer) {
            DataModelListenerContainer entry = (DataModelListenerContainer) obj;
            lm.removeDataModelAddListener(entry);  
            lm.removeDataModelUpdateListener(entry);  
            lm.removeDataModelDeleteListener(entry);  
            EntryChild child = null;
            EntryChild[] children = entry.getEntryChildren();            
            try{         
                for(int x = 0; x < children.length; x++){          
                    child = children[x];
                    Object childValue = child.getChildValue(entry);            
                    removeAsDMListenerContainer(lm, childValue);           
                }                
            } 
            catch(IllegalAccessException e){
                throw new CWRuntimeException(72006, new Object[]{entry.getClass(), child.getJavaClass()}, e );
            } 
            catch(InvocationTargetException e){
                throw new CWRuntimeException(72006, new Object[]{entry.getClass(), child.getJavaClass()}, e );
            }    
        } else if (obj instanceof List<?>){
            List<?> list = (List<?>)obj;
            Iterator<?> itr = list.iterator();
            while(itr.hasNext()){
                Object childValue = itr.next();  
                removeAsDMListenerContainer(lm, childValue);            
            }      
        } 
        //Note - If obj is not a DataModelListenerContainer (in which case we want to remove it as a listener)
        // Or a List (in which case we need to drill down  for a DataModelListenerContainer) then
        //we will ignore it.
    }
    public void dispatchDataModelAdd(DataModelAddEvent e) throws CWException {
        // Check to see if this is a class that we handle.  If not just
        // return.
        if(!(e.getSource() instanceof IDataModelNamedEntry)){
            return;
        }
 
        IDataModelNamedEntry obj = (IDataModelNamedEntry)e.getSource();
        EntryChild[] children;
        EntryChild child;
        
        // The loop bound comes from this call while each step calls getEntryChildren again, so it
        // must keep returning the same array.
        children = getEntryChildren();
        for(int index = 0; index < children.length; index++) {
            child = getEntryChildren()[index];                        
            // The loop does not stop at the first match: every child slot that accepts the source
            // receives it.
            if(isAssignable(child, e)) {
                Object oldValue = null;
                try{
                    oldValue = child.getChildValue(this);
                } catch(IllegalArgumentException ex){
                    throw new CWRuntimeException(72000, new Object[]{child.getJavaClass()}, ex );
                } catch(InvocationTargetException ex){
                    throw new CWRuntimeException(72000, new Object[]{child.getJavaClass()}, ex );
                } catch(IllegalAccessException ex){
                    throw new CWRuntimeException(72000, new Object[]{child.getJavaClass()}, ex );
                }
                // The existing list gets the event's modifier before the new value goes in.
                if(oldValue instanceof DMList){ 
                    ((DMList)oldValue).setModifier(e.getModifier());
                }
                try{
                    // Order matters: the value is stored and its parent set before listeners and
                    // the name map are updated, so objectAddNotify sees a fully attached object.
                    child.addChildValue(obj, this);
                    obj.setParent(this);
                    if(obj instanceof DataModelListenerContainer) {
                        AbstractListenerManager lm = getDataModel().getConcreteListenerManager();                       
                        addAsDMListenerContainer(lm, obj); 
                    } 
                    getDataModel().buildNameHashMap(obj);
                    objectAddNotify(obj);
                    e.setConsumed(true);
                } catch(IllegalArgumentException ex){
                    throw new CWRuntimeException(72001, new Object[]{obj.getClass(), obj.getName()}, ex );
                } catch(InvocationTargetException ex){
                    throw new CWRuntimeException(72001, new Object[]{obj.getClass(), obj.getName()}, ex );
                } catch(IllegalAccessException ex){
                    throw new CWRuntimeException(72001, new Object[]{obj.getClass(), obj.getName()}, ex );
                }
            }
        }
    }
    /**
     * An update is done as a delete of the same object from this entry followed by a re-add, so
     * the old instance leaves its slot and stops listening before the new one is attached.
     */
    public void dispatchDataModelUpdate(DataModelUpdateEvent e) throws CWException {
        // Check to see if this is a class that we handle.  If not just
        // return.
        if(!(e.getSource() instanceof IDataModelNamedEntry)){
            return;
        }
 
        IDataModelNamedEntry obj = (IDataModelNamedEntry)e.getSource();
        EntryChild[] children;
        EntryChild child;
        
        children = getEntryChildren();
        for(int index = 0; index < children.length; index++) {
            child = getEntryChildren()[index];           
            if(isAssignable(child, e)){
                try {
                    // Read before the inner delete; for a list slot this is the same list the
                    // object is then added back into.
                    Object oldValue = child.getChildValue(this);
                    // The inner delete event gets modifier 1, not the update's modifier.
                    DataModelDeleteEvent ide = new DataModelDeleteEvent( obj);
                    ide.setModifier(1);
                    dispatchDataModelDelete(ide);

                    if(oldValue instanceof DMList){ 
                        ((DMList)oldValue).setModifier(e.getModifier());
                    }
                    child.addChildValue(obj, this);
                    obj.setParent(this);
                    if(obj instanceof DataModelListenerContainer) {
                        AbstractListenerManager lm = getDataModel().getConcreteListenerManager();                       
                        addAsDMListenerContainer(lm, obj); 
                    } 
                    getDataModel().buildNameHashMap(obj); 
                    objectUpdateNotify(obj);                    
                    e.setConsumed(true);
                } catch( IllegalArgumentException ex ) {
                    throw new CWRuntimeException( 72002, new Object[]{ obj.getClass(), obj.getName() }, ex );
                } catch( InvocationTargetException ex ) {
                    throw new CWRuntimeException( 72002, new Object[]{ obj.getClass(), obj.getName() }, ex );
                } catch( IllegalAccessException ex ) {
                    throw new CWRuntimeException( 72002, new Object[]{ obj.getClass(), obj.getName() }, ex );
                }
            }
        }
    }
    /**
     * For a list slot the object must be present: if remove returns false that slot is skipped
     * entirely, with no listener removal and no notify.
     */
    public void dispatchDataModelDelete(DataModelDeleteEvent e) throws CWException {
        // Check to see if this is a class that we handle.  If not just
        // return.
        if(!(e.getSource() instanceof IDataModelNamedEntry)){
            return;
        }

        IDataModelNamedEntry obj = (IDataModelNamedEntry)e.getSource();
        EntryChild[] children;
        EntryChild child;

        children = getEntryChildren();
        for(int index = 0; index < children.length; index++) {
            child = getEntryChildren()[index];
            if(isAssignable(child, e)){
                Object oldValue = null;
                try{
                    oldValue = child.getChildValue(this);
                } catch(IllegalArgumentException ex){
                    throw new CWRuntimeException(72003, new Object[]{child.getJavaClass()}, ex );
                } catch(InvocationTargetException ex){
                    throw new CWRuntimeException(72003, new Object[]{child.getJavaClass()}, ex );
                } catch(IllegalAccessException ex){
                    throw new CWRuntimeException(72003, new Object[]{child.getJavaClass()}, ex );
                }
                try{
                    if(oldValue instanceof List){
                        if(oldValue instanceof DMList)
                            ((DMList)oldValue).setModifier(e.getModifier());
                        boolean success = ((List<?>)oldValue).remove(obj);
                        if(!success) {
                            continue;
                        }
                    }else{
                        // A single-valued slot is set to null without checking that it held obj.
                        child.setChildValue(null, this);
                    }
                    if(obj instanceof DataModelListenerContainer && getDataModel() != null) {
                        AbstractListenerManager lm = getDataModel().getConcreteListenerManager();                       
                        removeAsDMListenerContainer(lm, obj); 
                    }        
                    BaseDataModel baseDataModel = getDataModel();
                    // The name-map step is skipped when this entry has no data model.
                    if(baseDataModel != null){
                        getDataModel().removeFromNameObjRefMap(obj);
                    }
                    objectDeleteNotify(obj);
                    e.setConsumed(true);
                } catch(IllegalArgumentException ex){
                    throw new CWRuntimeException(72004, new Object[]{obj.getClass(), obj.getName()}, ex );
                } catch(InvocationTargetException ex){
                    throw new CWRuntimeException(72004, new Object[]{obj.getClass(), obj.getName()}, ex );
                } catch(IllegalAccessException ex){
                    throw new CWRuntimeException(72004, new Object[]{obj.getClass(), obj.getName()}, ex );
                } catch(CWException ex){
                    throw new CWRuntimeException(72004, new Object[]{obj.getClass(), obj.getName()}, ex );
                }
            }
        }
    }
    /**
     * Messaging method that lets interested subclasses know that a child object is being deleted.
     * This lets such an interested class get access to the child object (for example to cleanly remove listeners that 
     * are listening to the object being deleted after the object is deleted.
     * @param child The object being deleted.
     * @throws CWException
     */
    protected void objectDeleteNotify(IDataModelNamedEntry child) throws CWException{
        //Do nothing by default.
    }
    /**
     * Messaging method that lets interested subclasses know that a child object is being added.
     * This lets such an interested class get access to the child object (for example to cleanly remove listeners that 
     * are listening to the added object)
     * @param child The object being added
     */
    protected void objectAddNotify(IDataModelNamedEntry child){
        //Do nothing by default.
    }
    /**
     * Messaging method that lets interested subclasses know that a child object is being updated (which means it's
     * being deleted and then added back in, but without the complete deletion and then 
     * re-addition of the object).
     * This lets such an interested class get access to the child object (for example to cleanly remove listeners that 
     * are listening to the object being updated )
     * @param child The object being updated
     */
    protected void objectUpdateNotify(IDataModelNamedEntry child){
        //Do nothing by default.
    }
    /**
     * Callers must have checked that the event source is an IDataModelNamedEntry. The slot type
     * must accept the source's runtime class. When the event carries a parent context, this
     * entry's qualified name must equal it; a context that is not an IDataModelNamedEntry leaves
     * qualifiedParentName null and never matches.
     */
    private boolean isAssignable(EntryChild child, DataModelChangeEvent event){
        IDataModelNamedEntry obj = (IDataModelNamedEntry)event.getSource();
        if(child.getJavaClass().isAssignableFrom(obj.getClass())){  
            if(event.getParentContext() != null){
                String qualifiedParentName = null;
                String qualifiedName = BaseDataModel.getQualifiedName(this);
                if(event.getParentContext() instanceof IDataModelNamedEntry){
                    qualifiedParentName = BaseDataModel.getQualifiedName(event.getParentContext());
                }
                if(!qualifiedName.equals(qualifiedParentName)){
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
