package com.elnetec.dfdm.taskgenerator.taskmodel;

import com.elnetec.dfdm.datamodel.DataModelBase;
import com.elnetec.dfdm.datamodel.ILogicEntry;
import com.elnetec.dfdm.datamodel.IfStatement;
import com.elnetec.dfdm.datamodel.SectionType_ENUM;
import com.elnetec.dfdm.datamodel.concrete.BaseDataModel;

import java.util.Iterator;
import java.util.List;

/**
 * 
 * Contains the <code> IfStatements </code> from the data model and the
 * modifications that happen to them.
 * 
 * 
 */
public class CustomizationModel
{

	/**
	 * Holds at most one pre entry and one post entry.
	 */
	private ILogicEntry preEntry = null;

	private ILogicEntry postEntry = null;

	
	
	public CustomizationModel()
	{
	}

	public CustomizationModel(List<IfStatement> ifLst)
	{
		// ifLst must not be null. Null elements are skipped. Sections outside both groups are
		// ignored. If several statements fall on the same side, the last one wins.
		for (Iterator<IfStatement> iter = ifLst.iterator(); iter.hasNext();)
		{
			// Every element must be a concrete IfStatement, or the cast fails.
			com.elnetec.dfdm.datamodel.concrete.IfStatement ifStmt =
					(com.elnetec.dfdm.datamodel.concrete.IfStatement) iter
							.next();
			if (ifStmt == null)
			{
				// Skip null entries
				continue;
			}

			// These pre and post section groups must stay the same as the ones in
			// customizationChange. Otherwise an entry could be added on one side and updated on
			// the other.
			if (SectionType_ENUM.PRE_WRITE.equals(ifStmt.getSection())
					|| SectionType_ENUM.PRE_READ.equals(ifStmt.getSection())
					|| SectionType_ENUM.PRE_GENERATE_DATA.equals(ifStmt
							.getSection())
					|| SectionType_ENUM.USER_INITIALIZATION
							.equals(ifStmt.getSection()))
			{
				this.setPreEntry(ifStmt);
			}
			else if (SectionType_ENUM.POST_WRITE.equals(ifStmt.getSection())
					|| SectionType_ENUM.POST_READ.equals(ifStmt.getSection())
					|| SectionType_ENUM.POST_GENERATE_DATA.equals(ifStmt
							.getSection())
					|| SectionType_ENUM.USER_FINALIZATION.equals(ifStmt
							.getSection()))
			{
				this.setPostEntry(ifStmt);
			}

		}
	}

	/**
	 * @return the postEntry
	 */
	public ILogicEntry getPostEntry()
	{
		return postEntry;
	}

	/**
	 * @param postEntry the postEntry to set
	 */
	public void setPostEntry(ILogicEntry postEntry)
	{
		this.postEntry = postEntry;
	}

	/**
	 * @return the preEntry
	 */
	public ILogicEntry getPreEntry()
	{
		return preEntry;
	}

	/**
	 * @param preEntry the preEntry to set
	 */
	public void setPreEntry(ILogicEntry preEntry)
	{
		this.preEntry = preEntry;
	}

	/**
	 * A <code>CustomizationModel</code> knows which model it came from so it
	 * needs to inform its <code>LogicEntries</code> of which model will be
	 * their parent.
	 * 
	 * @param parent The parent model of this customizaton model.
	 */
	public void setLogicEntryParent(Object parent)
	{
		// A side with no entry is left untouched.
		if (this.getPreEntry() != null)
		{
			this.getPreEntry().setParent(parent);
		}
		if (this.getPostEntry() != null)
		{
			this.getPostEntry().setParent(parent);
		}
	}

	/**
	 * Returns the <code>DataModel</code> that contains this customization
	 * model.
	 * 
	 * @return The datamodel that contains this customization model or
	 *         <code>null</code> if the customization model has no logic
	 *         entries.
	 */
	public BaseDataModel getDataModel()
	{
		// The pre entry wins when both are set. Either entry must be a DataModelBase for the cast
		// to succeed.
		if (this.getPreEntry() != null)
		{
			return ((DataModelBase) (this.getPreEntry())).getDataModel();
		}
		else if (this.getPostEntry() != null)
		{
			return ((DataModelBase) (this.getPostEntry())).getDataModel();
		}
		else
		{
			return null;
		}
	}

	/**
	 * Updates internal <code> ILogicEntry </code> with the new logic entry.
	 * 
	 * @param taskModel
	 * @param oldLogicEntry
	 * @param newLogicEntry
	 */
	public void customizationChange(TaskModel taskModel,
			ILogicEntry oldLogicEntry, ILogicEntry newLogicEntry)
	{
		// When an old entry exists, its section decides which side changes. A null newLogicEntry
		// then clears that side. When the old entry is null, the new entry must be non-null
		// because its section is read.
		if (oldLogicEntry != null)
		{
			// Update the existing logic entry.
			if (SectionType_ENUM.PRE_READ.equals(oldLogicEntry.getSection())
					|| SectionType_ENUM.PRE_WRITE.equals(oldLogicEntry.getSection())
					|| SectionType_ENUM.PRE_GENERATE_DATA
							.equals(oldLogicEntry.getSection())
					|| SectionType_ENUM.USER_INITIALIZATION
							.equals(oldLogicEntry.getSection()))
			{
				this.setPreEntry(newLogicEntry);
			}
			else if (SectionType_ENUM.POST_READ.equals(oldLogicEntry
					.getSection())
					|| SectionType_ENUM.POST_WRITE.equals(oldLogicEntry
							.getSection())
					|| SectionType_ENUM.POST_GENERATE_DATA
							.equals(oldLogicEntry.getSection())
					|| SectionType_ENUM.USER_FINALIZATION
							.equals(oldLogicEntry.getSection()))
			{
				this.setPostEntry(newLogicEntry);
			}
		}
		else
		{
			// Add the new logic entry.
			if (SectionType_ENUM.PRE_READ.equals(newLogicEntry.getSection())
					|| SectionType_ENUM.PRE_WRITE.equals(newLogicEntry
							.getSection())
					|| SectionType_ENUM.PRE_GENERATE_DATA.equals(newLogicEntry
							.getSection())
					|| SectionType_ENUM.USER_INITIALIZATION
							.equals(newLogicEntry.getSection()))
			{
				this.setPreEntry(newLogicEntry);
			}
			else if (SectionType_ENUM.POST_READ.equals(newLogicEntry
					.getSection())
					|| SectionType_ENUM.POST_WRITE.equals(newLogicEntry
							.getSection())
					|| SectionType_ENUM.POST_GENERATE_DATA.equals(newLogicEntry
							.getSection())
					|| SectionType_ENUM.USER_FINALIZATION.equals(newLogicEntry
							.getSection()))
			{
				this.setPostEntry(newLogicEntry);
			}

		}
	}

	/**
	 * Updates DataModel object name that is referenced in these IfStatements.
	 * 
	 * @param taskModel
	 * @param oldName
	 * @param newName
	 */
	public void dataModelNameChange(TaskModel taskModel, String oldName,
			String newName)
	{
		// Each entry that is present is renamed in place, and each must be a DataModelBase.
		if (this.getPreEntry() != null)
		{
			((DataModelBase) (this.getPreEntry())).renameQualifiedReferences(
					oldName, newName);
		}
		if (this.getPostEntry() != null)
		{
			((DataModelBase) (this.getPostEntry())).renameQualifiedReferences(
					oldName, newName);
		}
	}

}
