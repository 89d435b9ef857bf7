package com.elnetec.dfdm.datamodel.eventmodel;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.cwexception.CWRuntimeException;
import com.elnetec.dfdm.datamodel.DataModelListenerContainer;
import com.elnetec.dfdm.util.log.LogHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

/**********************************************************************
 * a class to support listener management
 * 
 *
 *
 *
 *********************************************************************/

public abstract class AbstractListenerManager implements IProjectListenerManager
{
	
	/**
	 * Shared by all instances. The project, property and selection methods fetch the root logger
	 * from LogHelper on each call instead of using this field.
	 */
	private static Logger _javaLogger = LogHelper.getRootLogger();
	
	/**
	 * One list holds every data model listener type: add, update, delete, attribute change and
	 * name change. An object implementing several of these is stored once, so removing it through
	 * any of the remove methods unregisters it for all of them. Dispatch follows the order of
	 * registration.
	 */
	protected Vector	dataModelListeners;
	
	/**
	 * The project, property and selection lists accept duplicates. A listener added twice is
	 * called twice per event and needs two removals.
	 */
	protected ArrayList<IProjectChangeListener> projectChangeListeners;
	
	protected ArrayList<IPropertyChangeListener> propertyChangeListeners;
	
	protected ArrayList<ISelectionChangeListener> selectionChangeListeners;
	
	/********************************************************************************
	 * Constructor
	 * 
	 * 
	 * 
	 ********************************************************************************/

	public AbstractListenerManager()
	{
		dataModelListeners = new Vector();
		projectChangeListeners = new ArrayList<IProjectChangeListener>();
		propertyChangeListeners = new ArrayList<IPropertyChangeListener>();
		selectionChangeListeners = new ArrayList<ISelectionChangeListener>();
	}

	/********************************************************************************
	 * clear
	 * 
	 * Method used to clear all data model listeners
	 * 
	 * 
	 ********************************************************************************/

	public void clear()
	{
		// Only the data model listeners are dropped. Project, property and selection listeners
		// stay registered.
		dataModelListeners.clear();
	}

	/********************************************************************************
	 * getDataModelListeners
	 * 
	 * Method used to get all the data model listeners of param listener-type
	 * 
	 * Params: Class listenerType
	 * 
	 * Return: ArrayList of dataModelListeners
	 * 
	 ********************************************************************************/
	
	private ArrayList getDataModelListeners (Class listenerType)
	{
		// A new list is built on each call, so callers may change it without touching the
		// registered listeners. A listener implementing several listener interfaces shows up in
		// the result for each of those types.
		ArrayList listeners = new ArrayList();

		Iterator it = dataModelListeners.iterator();

		while (it.hasNext())
		{
			Object listener = it.next();
			if (listenerType.isInstance(listener))
				listeners.add(listener);
		}

		return listeners;
	}

    /********************************************************************************
	 * addDataModelListener
	 * 
	 * Method used to add a data model listener, unless it is already registered
	 * 
	 * Params: Object listener
	 * 
	 * Return: void
	 * 
	 ********************************************************************************/

	protected void addDataModelListener(Object listener)
	{
		// Compares with equals, so an object equal to one already registered is ignored. This
		// keeps each data model listener to one notification per event.
		if (dataModelListeners.contains(listener))
			return;

		dataModelListeners.add(listener);
		if(_javaLogger.isLoggable(Level.CONFIG))
		{
		    _javaLogger.config("Add " + listener.getClass().toString() + " to dataModelListeners");
		}		

	}

	/********************************************************************************
	 * removeDataModelListener
	 * 
	 * Method used to remove a data model listener
	 * 
	 * Params: Object  listener
	 * 
	 * Return: void
	 * 
	 ********************************************************************************/

	protected void removeDataModelListener(Object listener)
	{
		// Removing a listener that is not registered leaves the list unchanged, and the removal is
		// still logged.
		dataModelListeners.remove(listener);
		if(_javaLogger.isLoggable(Level.CONFIG))
		{
		    _javaLogger.config("Remove " + listener.getClass().toString() + " from dataModelListeners");
		}		
	}

	/********************************************************************************
	 * getDataModelAddListeners
	 * 
	 * Method used to get all the data model add-listeners
	 * 
	 * Params: None
	 * 
	 * Return: ArrayList of dataModelAddListeners
	 * 
	 ********************************************************************************/
	
	public ArrayList getDataModelAddListeners ()
	{
		return getDataModelListeners(IDataModelAddListener.class);
	}
	
	/********************************************************************************
	 * addDataModelAddListener
	 * 
	 * Method used to add a data model add-listener
	 * 
	 * Params: IDataModelAddListener listener
	 * 
	 * Return: void
	 * 
	 ********************************************************************************/

	public void addDataModelAddListener(IDataModelAddListener listener)
	{
		addDataModelListener(listener);
	}

	/********************************************************************************
	 * removeDataModelAddListener
	 * 
	 * Method used to remove a data model add-listener
	 * 
	 * Params: IDataModelAddListener listener
	 * 
	 * Return: void
	 * 
	 ********************************************************************************/

	public void removeDataModelAddListener(IDataModelAddListener listener)
	{
		removeDataModelListener(listener);
	}

	/********************************************************************************
	 * fireDataModelAdd
	 * 
	 * Method used to inform the data model listeners of a data model-add event
	 * 
	 * Params: DataModelAddEvent event
	 * 
	 * Return: void
	 * 
	 ********************************************************************************/

	public void fireDataModelAdd(DataModelAddEvent event) throws CWException
	{

		int i;

		/** First notify the listeners in this hierarchy */
		{
			// A parent context, when present, is notified before any registered listener and can
			// consume the event to stop all further dispatch. It must implement
			// IDataModelAddListener and have a data model. Otherwise CWRuntimeException is thrown
			// before anyone is notified.
			DataModelListenerContainer parentContext = event.getParentContext();

			if (parentContext != null)
			{
				Object source = event.getSource();

				if (!(parentContext instanceof IDataModelAddListener))
				{
					throw new CWRuntimeException(72010,
							new Object[]
							{ source.getClass(), parentContext.getClass() });
				}

				if (parentContext.getDataModel() == null)
				{
					throw new CWRuntimeException(72007,
							new Object[]
							{ source.getClass(), parentContext.getClass() });
				}
				
				parentContext.dispatchDataModelAdd(event);
				if (event.isConsumed())
				{
					return;
				}
			}
		}

		// Size is read on every pass, so a listener added during dispatch is also notified in this
		// round. Consumption is checked before each listener, so the listener that consumes the
		// event is the last one to see it.
		for (i = 0; i < dataModelListeners.size(); i++)
		{
			if (event.isConsumed())
			{
				break;
			}
			Object listener = dataModelListeners.elementAt(i);
			if (listener instanceof IDataModelAddListener)
			{				
				((IDataModelAddListener) listener)
						.dispatchDataModelAdd(event);
			}
		}
	}

	/********************************************************************************
	 * getDataModelUpdateListeners
	 * 
	 * Method used to get all the data model update-listeners
	 * 
	 * Params: None
	 * 
	 * Return: ArrayList of dataModelUpdateListeners
	 * 
	 ********************************************************************************/
	
	public ArrayList getDataModelUpdateListeners ()
	{
		return getDataModelListeners(IDataModelUpdateListener.class);
	}
	
	
	/********************************************************************************
	 * addDataModelUpdateListener
	 * 
	 * Method used to add a data model update-listener
	 * 
	 * Params: IDataModelUpdateListener listener
	 * 
	 * Return: void
	 * 
	 ********************************************************************************/

	public void addDataModelUpdateListener(IDataModelUpdateListener listener)
	{
		addDataModelListener(listener);
	}

	/********************************************************************************
	 * removeDataModelUpdateListener
	 * 
	 * Method used to remove a data model update-listener
	 * 
	 * Params: IDataModelUpdateListener listener
	 * 
	 * Return: void
	 * 
	 ********************************************************************************/

	public void removeDataModelUpdateListener(IDataModelUpdateListener listener)
	{

		removeDataModelListener(listener);

	}

	/********************************************************************************
	 * fireDataModelUpdate
	 * 
	 * Method used to inform the data model listeners of a data model-update event
	 * 
	 * Params: DataModelUpdateEvent event
	 * 
	 * Return: void
	 * 
	 ********************************************************************************/

	public void fireDataModelUpdate(DataModelUpdateEvent event) throws CWException
	{

		int i;

		/** First notify the listeners in this hierarchy */
		{
			// Same order as fireDataModelAdd. The parent context must implement
			// IDataModelUpdateListener and have a data model. It is notified first and can end
			// dispatch by consuming the event.
			DataModelListenerContainer parentContext = event
					.getParentContext();

			if (parentContext != null)
			{
				Object source = event.getSource();

				if (!(parentContext instanceof IDataModelUpdateListener))
				{
					throw new CWRuntimeException(72011,
							new Object[]
							{ source.getClass(), parentContext.getClass() },
							"com.elnetec.dfdm.messageresources.SharedClassesDictionary");
				}

				if (parentContext.getDataModel() == null)
				{
					throw new CWRuntimeException(72008,
							new Object[]
							{ source.getClass(), parentContext.getClass() },
							"com.elnetec.dfdm.messageresources.SharedClassesDictionary");
				}
				
				parentContext.dispatchDataModelUpdate(event);
				if (event.isConsumed())
				{
					return;
				}
			}
		}

		// Listeners that do not implement IDataModelUpdateListener are skipped. A consumed event
		// stops the loop before the next listener.
		for (i = 0; i < dataModelListeners.size(); i++)
		{
			if (event.isConsumed())
			{
				break;
			}
			Object listener = dataModelListeners.elementAt(i);

			if (listener instanceof IDataModelUpdateListener)
			{
				((IDataModelUpdateListener) listener)
						.dispatchDataModelUpdate(event);
			}
		}
	}

	/********************************************************************************
	 * getDataModelDeleteListeners
	 * 
	 * Method used to get all the data model delete-listeners
	 * 
	 * Params: None
	 * 
	 * Return: ArrayList of dataModelDeleteListeners
	 * 
	 ********************************************************************************/
	
	public ArrayList getDataModelDeleteListeners ()
	{
		return getDataModelListeners(IDataModelDeleteListener.class);
	}
	
	/********************************************************************************
	 * addDataModelDeleteListener
	 * 
	 * Method used to add a data model delete-listener
	 * 
	 * Params: IDataModelDeleteListener listener
	 * 
	 * Return: void
	 * 
	 ********************************************************************************/

	public void addDataModelDeleteListener(IDataModelDeleteListener listener)
	{
		addDataModelListener(listener);
	}

	/********************************************************************************
	 * removeDataModelDeleteListener
	 * 
	 * Method used to remove a data model delete-listener
	 * 
	 * Params: IDataModelDeleteListener listener
	 * 
	 * Return: void
	 * 
	 ********************************************************************************/

	public void removeDataModelDeleteListener(IDataModelDeleteListener listener)
	{
		removeDataModelListener(listener);
	}

	/********************************************************************************
	 * fireDataModelDelete
	 * 
	 * Method used to inform the data model listeners of a data model-delete event
	 * 
	 * Params: DataModelDeleteEvent event
	 * 
	 * Return: void
	 * 
	 ********************************************************************************/

	public void fireDataModelDelete(DataModelDeleteEvent event)	throws CWException
	{

		int i;

		/** First notify the listeners in this hierarchy */
		{
			// Same order as fireDataModelAdd. The parent context must implement
			// IDataModelDeleteListener and have a data model. It is notified first and can end
			// dispatch by consuming the event.
			DataModelListenerContainer parentContext = event.getParentContext();

			if (parentContext != null)
			{
				Object source = event.getSource();

				if (!(parentContext instanceof IDataModelDeleteListener))
				{
					throw new CWRuntimeException(72012,
							new Object[]
							{ source.getClass(),
									event.getParentContext().getClass() },
							"com.elnetec.dfdm.messageresources.SharedClassesDictionary");
				}

				if (parentContext.getDataModel() == null)
				{
					throw new CWRuntimeException(72009,
							new Object[]
							{ source.getClass(), parentContext.getClass() },
							"com.elnetec.dfdm.messageresources.SharedClassesDictionary");
				}

				parentContext.dispatchDataModelDelete(event);
				if (event.isConsumed())
				{
					return;
				}
			}
		}

		// Listeners that do not implement IDataModelDeleteListener are skipped. A consumed event
		// stops the loop before the next listener.
		for (i = 0; i < dataModelListeners.size(); i++)
		{
			if (event.isConsumed())
			{
				break;
			}
			Object listener = dataModelListeners.elementAt(i);

			if (listener instanceof IDataModelDeleteListener)
			{
				((IDataModelDeleteListener) listener)
						.dispatchDataModelDelete(event);
			}
		}
	}

	/********************************************************************************
	 * getAttributeChangeListeners
	 * 
	 * Method used to get all the data model attribute-change-listeners
	 * 
	 * Params: None
	 * 
	 * Return: ArrayList of getAttributeChangeListeners
	 * 
	 ********************************************************************************/

	public ArrayList getAttributeChangeListeners ()
	{
		return getDataModelListeners(IAttributeChangeListener.class);
	}
	
	/********************************************************************************
	 * addAttributeChangeListener
	 * 
	 * Method used to add a data model attribute-change-listener
	 * 
	 * Params: IAttributeChangeListener listener
	 * 
	 * Return: void
	 * 
	 ********************************************************************************/

	public void addAttributeChangeListener(IAttributeChangeListener listener)
	{
		addDataModelListener(listener);
	}

	/********************************************************************************
	 * removeAttributeChangeListener
	 * 
	 * Method used to remove a data model attribute-change-listener
	 * 
	 * Params: IAttributeChangeListener listener
	 * 
	 * Return: void
	 * 
	 ********************************************************************************/

	public void removeAttributeChangeListener(IAttributeChangeListener listener)
	{
		removeDataModelListener(listener);
	}

	/********************************************************************************
	 * fireAttributeChangeListener
	 * 
	 * Method used to inform the data model listeners of a attribute change event
	 * 
	 * Params: AttributeChangeEvent e
	 * 
	 * Return: void
	 * 
	 ********************************************************************************/

	public void fireAttributeChangeListener(final AttributeChangeEvent e)
	{
		int i;

		// There is no consumption check here. Every attribute change listener is called, one at a
		// time, in registration order.
		for (i = 0; i < dataModelListeners.size(); i++)
		{
			Object listener = dataModelListeners.elementAt(i);

			if (listener instanceof IAttributeChangeListener)
			{
				
				final IAttributeChangeListener l = (IAttributeChangeListener) listener;
				
				// Listeners always run on the Swing event thread. invokeAndWait cannot be called
				// from that thread, so there the listener is called directly.
				if( SwingUtilities.isEventDispatchThread())
				{
					l.dispatchAttributeChange(e);
				}
				else
				{
					try
					{
						// Blocks until the listener has finished. Listeners therefore still run
						// one after another, and on return every listener has handled the event.
						SwingUtilities.invokeAndWait(new Runnable()
						{
							public void run()
							{
								l.dispatchAttributeChange(e);
							}
						});
				
					} 
					catch (Exception ex)
					{
						// When called from another thread, a failing listener or an interrupt
						// while waiting is logged, and the loop goes on to the next listener. On
						// the event thread, an exception from a listener propagates instead and
						// ends the loop.
						_javaLogger.log(Level.SEVERE, "Attribute change event failed.", ex);
				
					}
				}		
			}
		}
	}

	/********************************************************************************
	 * getDataModelNameChangeListeners
	 * 
	 * Method used to get all the data model name-change-listeners
	 * 
	 * Params: None
	 * 
	 * Return: ArrayList of dataModelNameChangeListeners
	 * 
	 ********************************************************************************/
	
	public ArrayList getDataModelNameChangeListeners ()
	{
		return getDataModelListeners(IDataModelNameChangeListener.class);
	}
	
	/********************************************************************************
	 * addDataModelNameChangeListener
	 * 
	 * Method used to add a data model name-change-listener
	 * 
	 * Params: IDataModelNameChangeListener listener
	 * 
	 * Return: void
	 * 
	 ********************************************************************************/

	public void addDataModelNameChangeListener(IDataModelNameChangeListener listener)
	{
		addDataModelListener(listener);
	}

	/********************************************************************************
	 * removeDataModelNameChangeListener
	 * 
	 * Method used to remove a data model name-change-listener
	 * 
	 * Params: IDataModelNameChangeListener listener
	 * 
	 * Return: void
	 * 
	 ********************************************************************************/

	public void removeDataModelNameChangeListener(IDataModelNameChangeListener listener)
	{
		removeDataModelListener(listener);
	}

	/********************************************************************************
	 * fireDataModelNameChange
	 * 
	 * Method used to inform the data model listeners of a data model-name-change event
	 * 
	 * Params: DataModelNameChangeEvent e
	 * 
	 * Return: void
	 * 
	 ********************************************************************************/

	public void fireDataModelNameChange(DataModelNameChangeEvent e) throws CWException
	{
		int i;

		// Unlike add, update and delete, there is no parent context here. Only registered
		// listeners are notified, until one of them consumes the event.
		for (i = 0; i < dataModelListeners.size(); i++)
		{
			if (e.isConsumed())
			{
				break;
			}
			Object listener = dataModelListeners.elementAt(i);

			if (listener instanceof IDataModelNameChangeListener)
			{
				((IDataModelNameChangeListener) listener)
						.dispatchDataModelNameChange(e);
			}
		}
	}

	@Override
	public ArrayList<IProjectChangeListener> getProjectChangeListeners()
	{
		// Returns the live list, not a copy. Changes made through it alter which listeners get
		// notified.
		return projectChangeListeners;
	}


	@Override
	public void addProjectChangeListener(IProjectChangeListener listener)
	{
		// There is no duplicate check here, unlike addDataModelListener.
		projectChangeListeners.add(listener);
		if (LogHelper.getRootLogger().isLoggable(Level.CONFIG))
		{
			LogHelper.getRootLogger().config("Add " + listener.getClass().toString() + " to projectChangeListeners");
		}
	}

	@Override
	public void removeProjectChangeListener(IProjectChangeListener listener)
	{
		projectChangeListeners.remove(listener);
		if (LogHelper.getRootLogger().isLoggable(Level.CONFIG))
		{
			LogHelper.getRootLogger().config("Remove " + listener.getClass().toString() + " to projectChangeListeners");
		}
	}

	
	/********************************************************************************
	 * fireProjectChange
	 * 
	 * Method used to inform the project change listeners of a change in the project 
	 * created or selected.
	 * 
	 * Params: ProjectEvent  event, boolean add
	 * 
	 * Return: void
	 * 
	 ********************************************************************************/

	
	@Override
	public void fireProjectChange(final ProjectEvent event, final boolean add)
	{
		// Same threading as fireAttributeChangeListener. Listeners run on the Swing event thread,
		// and the caller waits for them when calling from another thread. Failures off the event
		// thread are logged and the loop continues. The add flag is passed through unchanged.
		for (int i=0; i<projectChangeListeners.size(); i++)
		{
			final IProjectChangeListener pcl = projectChangeListeners.get(i);
			if( SwingUtilities.isEventDispatchThread())
			{
				pcl.dispatchProjectChange(event, add);
			}
			else
			{
				try
				{
					SwingUtilities.invokeAndWait(new Runnable()
					{
						public void run()
						{
							pcl.dispatchProjectChange(event, add);
						}
					});
				} 
				catch (Exception e)
				{
					LogHelper.getRootLogger().log(Level.SEVERE, "Project Change event failed.", e);
				}
			}
		}
	}

	public ArrayList<IPropertyChangeListener> getPropertyChangeListeners()
	{
		// Returns the live list, not a copy. Changes made through it alter which listeners get
		// notified.
		return propertyChangeListeners;
	}


	/********************************************************************************
	 * addPropertyChangeListener
	 * 
	 * Method used to add a property change listener
	 * 
	 * Params: IPropertyChangeListener listener
	 * 
	 * Return: void
	 * 
	 ********************************************************************************/

	public void addPropertyChangeListener(IPropertyChangeListener listener)
	{
		propertyChangeListeners.add(listener);
		if (LogHelper.getRootLogger().isLoggable(Level.CONFIG))
		{
			LogHelper.getRootLogger().config("Add " + listener.getClass().toString() + " to propertyChangeListeners");
		}
	}
	
	/********************************************************************************
	 * removePropertyChangeListener
	 * 
	 * Method used to remove a property change listener
	 * 
	 * Params: IPropertyChangeListener listener
	 * 
	 * Return: void
	 * 
	 ********************************************************************************/


	public void removePropertyChangeListener(IPropertyChangeListener listener)
	{
		propertyChangeListeners.remove(listener);
		if (LogHelper.getRootLogger().isLoggable(Level.CONFIG))
		{
			LogHelper.getRootLogger().config("Remove " + listener.getClass().toString() + " to propertyChangeListeners");
		}
	}

	
	/********************************************************************************
	 * firePropertyChange
	 * 
	 * Method used to fire a property change event
	 * 
	 * Params: PropertyChangeEvent propertyChangeEvent
	 * 
	 * Return: void
	 * 
	 ********************************************************************************/

	
	public void firePropertyChange(final PropertyChangeEvent propertyChangeEvent)
	{
		// Same threading and failure handling as fireProjectChange. The second argument to each
		// listener is always true.
		for (int i=0; i<propertyChangeListeners.size(); i++)
		{
			final IPropertyChangeListener pcl = propertyChangeListeners.get(i);
			if( SwingUtilities.isEventDispatchThread())
			{
				pcl.dispatchPropertyChange(propertyChangeEvent, true);
			}
			else
			{
				try
				{
					SwingUtilities.invokeAndWait(new Runnable()
					{
						public void run()
						{
							pcl.dispatchPropertyChange(propertyChangeEvent, true);
						}
					});
				} 
				catch (Exception e)
				{
					LogHelper.getRootLogger().log(Level.SEVERE, "Property Change event failed.", e);
				}
			}
		}
	}

	public ArrayList<ISelectionChangeListener> getSelectionChangeListeners()
	{
		// Returns the live list, not a copy. Changes made through it alter which listeners get
		// notified.
		return selectionChangeListeners;
	}

	
	/********************************************************************************
	 * addSelectionChangeListener
	 * 
	 * Method used to add a selection change listener
	 * 
	 * Params: ISelectionChangeListener listener
	 * 
	 * Return: void
	 * 
	 ********************************************************************************/

	public void addSelectionChangeListener(ISelectionChangeListener listener)
	{
		selectionChangeListeners.add(listener);
		if (LogHelper.getRootLogger().isLoggable(Level.CONFIG))
		{
			LogHelper.getRootLogger().config("Add " + listener.getClass().toString() + " to selectionChangeListeners");
		}
	}

	/********************************************************************************
	 * removeSelectionChangeListener
	 * 
	 * Method used to remove a selection change listener
	 * 
	 * Params: ISelectionChangeListener listener
	 * 
	 * Return: void
	 * 
	 ********************************************************************************/


	public void removeSelectionChangeListener(
			ISelectionChangeListener listener)
	{
		selectionChangeListeners.remove(listener);
		if (LogHelper.getRootLogger().isLoggable(Level.CONFIG))
		{
			LogHelper.getRootLogger().config("Remove " + listener.getClass().toString() + " to selectionChangeListeners");
		}
	}

	/********************************************************************************
	 * fireSelectionChange
	 * 
	 * Method used to fire a selection change event
	 * 
	 * Params: SelectionChangeEvent selectionChangeEvent
	 * 
	 * Return: void
	 * 
	 ********************************************************************************/

	public void fireSelectionChange(final SelectionChangeEvent selectionChangeEvent)
	{
		// Same threading and failure handling as fireProjectChange. There is no consumption check,
		// so every selection listener is called.
		for (int i=0; i<selectionChangeListeners.size(); i++)
		{
			final ISelectionChangeListener pcl = selectionChangeListeners.get(i);

			if( SwingUtilities.isEventDispatchThread())
			{
				pcl.dispatchSelectionChange(selectionChangeEvent);
			}
			else
			{
				try
				{
					SwingUtilities.invokeAndWait(new Runnable()
					{
						public void run()
						{
							pcl.dispatchSelectionChange(selectionChangeEvent);
						}
					});
				} 
				catch (Exception e)
				{
					LogHelper.getRootLogger().log(Level.SEVERE, "Selection Change event failed.", e);				
				}
			}
		}
		
	}

}
