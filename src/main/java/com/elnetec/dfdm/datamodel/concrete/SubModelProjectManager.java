/*
 * Publishes add, update, delete and rename events for data-model entries through an
 * AbstractListenerManager, and keeps a list of the record definitions added to the project. Each
 * fire method ignores a null entry and reports failures through ExceptionDialog instead of
 * throwing, so callers carry on after a failed event. The add-with-update variants turn a
 * duplicate-name failure into an update event. addRecordDef builds a record instance and an
 * instance set around a record definition and fires their events; removeRecordDefsFromProject and
 * renameRecordDef act only on the definitions that addRecordDef recorded.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;
import com.elnetec.dfdm.datamodel.eventmodel.DMObjectNameChangeEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelAddEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelAddStatus_ENUM;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelDeleteEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelDeleteStatus_ENUM;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelUpdateEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelUpdateStatus_ENUM;
import com.elnetec.dfdm.uisupport.ExceptionDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SubModelProjectManager extends AbstractDataModel
{
    /**
     * Every definition passed to addRecordDef, in insertion order and with duplicates kept;
     * emptied by removeRecordDefsFromProject.
     */
    protected List<RecordDef> projectRecordDefList = new ArrayList<RecordDef>();

    /**
     * Type strings understood by the three-argument fireAddWithUpdateEvent; any other string
     * selects a plain add or update.
     */
    public static final String SOURCE = "SOURCE";
    public static final String TARGET = "TARGET";

    public SubModelProjectManager(IMasterModel parentMasterModel)
    {
        super(parentMasterModel);
    }

    public void fireAddEvent(IDataModelEntry entry)
    {
        fireAddEvent(entry, getListenerManager());
    }
    
    /**
     * Fires a default add event; errors other than CWDataConnectorException are wrapped as
     * CWDataConnectorException code 100000 before being shown.
     */
    public void fireAddEvent(IDataModelEntry entry, AbstractListenerManager lm)
    {
        if (entry == null)
        {
            return;
        }

        try
        {
            lm.fireDataModelAdd(new DataModelAddEvent(entry));
        }
        catch (CWDataConnectorException ce)
        {
            ExceptionDialog.showCWException(ce);
        }
        catch (Exception e)
        {
            ExceptionDialog.showCWException(new CWDataConnectorException(100000, e));
        }
    }
    
    /**
     * Same as the two-argument overload, but the caller picks the add status carried by the event.
     */
    public void fireAddEvent(IDataModelEntry entry, AbstractListenerManager lm, DataModelAddStatus_ENUM dmasEnum)
    {
        if (entry == null)
        {
            return;
        }

        try
        {
            lm.fireDataModelAdd(new DataModelAddEvent(entry, null, dmasEnum));
        }
        catch (CWDataConnectorException ce)
        {
            ExceptionDialog.showCWException(ce);
        }
        catch (Exception e)
        {
            ExceptionDialog.showCWException(new CWDataConnectorException(100000, e));
        }
    }    

    public void fireAddWithUpdateEvent(IDataModelEntry entry)
    {
        fireAddWithUpdateEvent(entry, getListenerManager());
    }

    /**
     * Adds to the source side; if the add throws a CWException that dataModelHelper recognises as
     * a duplicate name, an update-to-source event is fired instead. Any other CWException is shown
     * unwrapped.
     */
    void fireAddWithUpdateEvent(IDataModelEntry entry, AbstractListenerManager lm)
    {
        if (entry == null)
        {
            return;
        }

        try
        {
            lm.fireDataModelAdd(new DataModelAddEvent(entry, null, DataModelAddStatus_ENUM.DataModelAdd_TO_SOURCE));
        }
        catch (CWException ce)
        {
            if (dataModelHelper.isDuplicateNameException(ce))
            {
                fireUpdateEvent(entry, lm, DataModelUpdateStatus_ENUM.DataModelUpdate_TO_SOURCE);
            }
            else
            {
                ExceptionDialog.showCWException(ce);
            }
        }
        catch (Exception e)
        {
            ExceptionDialog.showCWException(new CWDataConnectorException(100000, e));
        }
    }

    /**
     * The type string picks the matching add and update statuses: SOURCE gives TO_SOURCE, TARGET
     * gives TO_TARGET, anything else the plain ADD and UPDATE statuses. A null type makes the
     * first equals call throw, which lands in the last catch and is shown as code 100000.
     */
    public void fireAddWithUpdateEvent(IDataModelEntry entry, AbstractListenerManager lm, String type)
    {
        if (entry == null)
        {
            return;
        }

        try
        {
            if (type.equals(SOURCE))
            {
                lm.fireDataModelAdd(new DataModelAddEvent(entry, null, DataModelAddStatus_ENUM.DataModelAdd_TO_SOURCE));
            }
            else if (type.equals(TARGET))
            {
                lm.fireDataModelAdd(new DataModelAddEvent(entry, null, DataModelAddStatus_ENUM.DataModelAdd_TO_TARGET));
            }
            else
            {
                lm.fireDataModelAdd(new DataModelAddEvent(entry, null, DataModelAddStatus_ENUM.DataModelAddStatus_ADD));
            }
        }
        catch (CWDataConnectorException ce)
        {
            // In this overload a CWDataConnectorException is shown directly, without the
            // duplicate-name check applied to other CWExceptions.
            ExceptionDialog.showCWException(ce);
        }
        catch (CWException ce)
        {
            if (dataModelHelper.isDuplicateNameException(ce))
            {
                if (type.equals(SOURCE))
                {
                    fireUpdateEvent(entry, lm, DataModelUpdateStatus_ENUM.DataModelUpdate_TO_SOURCE);
                }
                else if (type.equals(TARGET))
                {
                    fireUpdateEvent(entry, lm, DataModelUpdateStatus_ENUM.DataModelUpdate_TO_TARGET);
                }
                else
                {
                    fireUpdateEvent(entry, lm, DataModelUpdateStatus_ENUM.DataModelUpdateStatus_UPDATE);
                }
            }
            else
            {
                // Unlike the two-argument overload, a non-duplicate CWException is wrapped before
                // being shown.
                ExceptionDialog.showCWException(new CWDataConnectorException(100000, ce));
            }
        }        
        catch (Exception e)
        {
            ExceptionDialog.showCWException(new CWDataConnectorException(100000, e));
        }
    }
    
    public void fireDeleteEvent(IDataModelEntry entry)
    {
        fireDeleteEvent(entry, getListenerManager());
    }

    void fireDeleteEvent(IDataModelEntry entry, AbstractListenerManager lm)
    {
        if (entry == null)
        {
            return;
        }

        try
        {
            lm.fireDataModelDelete(new DataModelDeleteEvent(entry));
        }
        catch (CWDataConnectorException ce)
        {
            ExceptionDialog.showCWException(ce);
        }
        catch (Exception e)
        {
            ExceptionDialog.showCWException(new CWDataConnectorException(100000, e));
        }
    }
    
    /**
     * Deletes from the source side by default.
     */
    public void fireDeleteRecordEvent(IDataModelEntry entry)
    {
        fireDeleteRecordEvent(entry, getListenerManager(), DataModelDeleteStatus_ENUM.DataModelDelete_FROM_SOURCE);
    }
    
    public void fireDeleteRecordEvent(IDataModelEntry entry, AbstractListenerManager lm, DataModelDeleteStatus_ENUM dmdsEnum)
    {
        if (entry == null)
        {
            return;
        }

        try
        {
            lm.fireDataModelDelete(new DataModelDeleteEvent(entry, null, dmdsEnum));
        }
        catch (CWDataConnectorException ce)
        {
            ExceptionDialog.showCWException(ce);
        }
        catch (Exception e)
        {
            ExceptionDialog.showCWException(new CWDataConnectorException(100000, e));
        }
    }
    
    /**
     * Defaults to an update on the source side, the same status fireAddWithUpdateEvent falls back
     * to.
     */
    public void fireUpdateEvent(IDataModelEntry entry)
    {
        fireUpdateEvent(entry, getListenerManager(), DataModelUpdateStatus_ENUM.DataModelUpdate_TO_SOURCE);
    }
    
    void fireUpdateEvent(IDataModelEntry entry, AbstractListenerManager lm, DataModelUpdateStatus_ENUM dmusEnum)
    {
        if (entry == null)
        {
            return;
        }

        try
        {
            lm.fireDataModelUpdate(new DataModelUpdateEvent(entry, null, dmusEnum));
        }
        catch (CWDataConnectorException ce)
        {
            ExceptionDialog.showCWException(ce);
        }
        catch (Exception e)
        {
            ExceptionDialog.showCWException(new CWDataConnectorException(100000, e));
        }
    }    
    

    /**
     * Pairs a record definition with a new record instance named after it plus "Instance" and a
     * new instance set named uniquely from the definition name plus "_InstanceSet"; for "Customer"
     * these are "CustomerInstance" and a name built from "Customer_InstanceSet". The argument must
     * be the concrete RecordDef, or the cast at list insertion fails.
     */
    public void addRecordDef(com.elnetec.dfdm.datamodel.RecordDef recordDef, com.elnetec.dfdm.datamodel.Connection connection)
    {
        com.elnetec.dfdm.datamodel.RecordInstance recordInstance = dataModelHelper.createDefaultRecordInstance();
        recordInstance.setName(recordDef.getName() + "Instance");

        fireAddWithUpdateEvent(recordDef);
        // Recorded even if the add event failed, because fireAddWithUpdateEvent reports errors
        // instead of throwing.
        projectRecordDefList.add((RecordDef)recordDef);

        com.elnetec.dfdm.datamodel.RecordInstanceSet instanceSet = dataModelHelper.createDefaultRecordInstanceSet();
        instanceSet.setName(dataModelHelper.buildUniqueName(recordDef.getName() + "_InstanceSet"));

        instanceSet.getRECORDINSTANCE().add(recordInstance);
        // The instance is linked to its set in both directions before the set's add event fires.
        recordInstance.setParent(instanceSet);

        fireAddWithUpdateEvent(instanceSet);
        
        // The cross-references between definition, instance, set and connection are assigned only
        // after both add events have fired; a null connection leaves the instance's connection
        // name untouched.
        recordInstance.setRecordDefName(dataModelHelper.getQualifiedName(recordDef));

        if (connection != null)
        {
            recordInstance.setConnectionName(dataModelHelper.getQualifiedName(connection));
        }

        recordDef.setRecordInstanceSetName(dataModelHelper.getQualifiedName(instanceSet));
    }

    public void addConnection(com.elnetec.dfdm.datamodel.Connection connection)
    {
        fireAddWithUpdateEvent(connection);
    }

    /**
     * Fires a delete-from-source event for each tracked definition; a failed delete is shown but
     * does not stop the loop, and the list is cleared afterwards either way.
     */
    public void removeRecordDefsFromProject()
    {
        // iterate over projectRecordDefList - removing each one
        Iterator<RecordDef> itr = projectRecordDefList.iterator();

        while (itr.hasNext())
        {
            RecordDef rd = itr.next();
            fireDeleteRecordEvent(rd);
        }
        // once all of the Record Defs have been removed clear the projectRecordDefList
        projectRecordDefList.clear();
    }
    
    /**
     * Only definitions tracked by addRecordDef and equal to the argument are renamed; others get
     * no event. The name-change event is fired with the old name before setName runs. Each equal
     * duplicate in the list fires its own event.
     */
    public void renameRecordDef(com.elnetec.dfdm.datamodel.RecordDef recordDef, String newName)
    {
        // find this recordDef in the list
        Iterator<RecordDef> itr = projectRecordDefList.iterator();
        
        while (itr.hasNext())
        {
            RecordDef rd = itr.next();
            if (rd.equals(recordDef))
            {
                // found it - fire the name change with the old name, then rename it
                fireNameChangeEvent(recordDef, rd.getName());
                rd.setName(newName);
            }
        }
    }
    
    /**
     * The event carries the entry and its previous name qualified by dataModelHelper. Only
     * CWException is caught here, so, unlike the other fire methods, other exceptions from
     * listeners reach the caller.
     */
    void fireNameChangeEvent(IDataModelNamedEntry entry, String name)
    {
        if (entry == null)
        {
            return;
        }

        DMObjectNameChangeEvent event = new DMObjectNameChangeEvent(entry,dataModelHelper.getQualifiedName(name));
        
        try
        {
            this.getListenerManager().fireDataModelNameChange(event);
        }
        catch (CWException e)
        {
            ExceptionDialog.showCWException(e);
        }
    }
}
