/*
 * Builds the logic for writing one target record: a WRITE-section Mapto that calls INSERT_RECORD
 * and stores the result in the view's write variable. The Mapto may be nested under a write
 * condition. buildLogicEntry registers that variable with the parent before building the Mapto.
 * doLogicEntryAssociation builds the entry once, then appends the pre-write, write and post-write
 * entries to the parent. For outer-join writes under a Record_ReadView, it also feeds reset
 * mappings into the read's else branch.
 */
package com.elnetec.dfdm.taskgenerator.taskview;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.datamodel.ILogicEntry;
import com.elnetec.dfdm.datamodel.SectionType_ENUM;
import com.elnetec.dfdm.datamodel.concrete.Mapping;
import com.elnetec.dfdm.datamodel.concrete.Mapto;
import com.elnetec.dfdm.taskgenerator.taskmodel.MapModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.WriteModel;

import java.util.ArrayList;
import java.util.List;

public class Insert_WriteView extends WriteView
{
	public Insert_WriteView(WriteModel writeModel)
	{
		super(writeModel);
	}

	public ILogicEntry buildLogicEntry(IParentView parent)
	{
		// The variable is registered before the Mapto is built because addToVariableSet may rename
		// it to its qualified form, and addWrite_RECORDMapping reads that name.
		parent.addToVariableSet(get_WriteVariable(), Boolean.FALSE.toString());
		Mapto insertMapto = createInsertMapto();
		ILogicEntry logicEntry = buildWriteCondition();
		// With a write condition, the Mapto becomes the condition's child and the condition is
		// returned; without one, the Mapto itself is returned.
		if (logicEntry != null)
		{
			logicEntry.addLogicEntry(insertMapto);
			insertMapto.setParent(logicEntry);
		}
		else
		{
			logicEntry = insertMapto;
		}
		return logicEntry;
	}

	public void doLogicEntryAssociation(IParentView parent)
	{
		ILogicEntry logicEntry = get_logicEntry();
		// The first association builds the entry, stores it, and adds the outer-join null resets.
		// Later associations only add the flag reset.
		if (logicEntry == null)
		{
			logicEntry = buildLogicEntry(parent);
			handleOuterReadInit(parent);
			set_logicEntry(logicEntry);
		}
		else
		{
			handleInnerReadInit(parent);
		}
		// These are appended in this order, so the pre-write and post-write entries surround the
		// write in the parent.
		parent.addChildLogicEntry(-1, get_PreWriteEntry());
		parent.addChildLogicEntry(-1, logicEntry);
		parent.addChildLogicEntry(-1, get_PostWriteEntry());
	}

	/*
	 * For an outer join write, adds a mapping that resets the write flag to
	 * false in the else clause of the parent record read.
	 */
	private void handleInnerReadInit(IParentView parent)
	{
		if (get_WriteModel().is_OuterJoinwrite())
		{
			if (parent instanceof Record_ReadView)
			{
				Record_ReadView recordReadView = (Record_ReadView) parent;
				StringBuffer exprBuf = new StringBuffer(get_WriteVariable()
						.getName());
				exprBuf.append(" = false");
				Mapping mapping = new Mapping(exprBuf.toString());
				List<Mapping> initMappings = new ArrayList<Mapping>();
				initMappings.add(mapping);
				recordReadView.add_InitMapto_For_Write_To_ElseSt(initMappings);
			}
		}
	}

	/**
	 * For an outer-join write under a Record_ReadView, collects a null assignment for each
	 * nullable mapped target field and hands them to the read's else branch. The list is passed
	 * even when it is empty.
	 */
	private void handleOuterReadInit(IParentView parent)
	{
		if (get_WriteModel().is_OuterJoinwrite())
		{
			List<Mapping> initMappings = new ArrayList<Mapping>();
			if (parent instanceof Record_ReadView)
			{
				Record_ReadView recordReadView = (Record_ReadView) parent;
				// Get the map models
				List<MapModel> mappedModels = getMappedModels(recordReadView);
				for (MapModel mapModel : mappedModels)
				{
					// Only nullable targets get a reset, in the form "<target mapping expression>
					// = null".
					if (mapModel.get_fieldMapping().getTargetField()
							.getNullable() == Boolean_ENUM.TRUE)
					{
						StringBuffer exprBuf = new StringBuffer(mapModel
								.get_fieldMapping().getTargetMappingExpression());
						exprBuf.append(" = null");
						Mapping mapping = new Mapping(exprBuf.toString());
						initMappings.add(mapping);
					}
				}
				recordReadView.add_InitMapto_For_Write_To_ElseSt(initMappings);
			}
		}
	}

	private List<MapModel> getMappedModels(Record_ReadView sQLReadView)
	{
		List<MapModel> mappedModels = new ArrayList<MapModel>();
		// The read model fills the supplied list with its source-mapped models.
		sQLReadView.get_ReadModel().populateSourceMappedModels(mappedModels,
				null);
		return mappedModels;
	}

	private Mapto createInsertMapto()
	{
		String tgtRecordDefName = get_WriteModel().getQualifiedRecDefName();
		String tgtRecordInstanceName = get_WriteModel()
				.getInstanceQualifiedRecDefName();
		String maptoName = getNameForWriteMapto(tgtRecordInstanceName);
		Mapto insertMapto = new Mapto(maptoName, null, tgtRecordDefName,
				SectionType_ENUM.WRITE);
		// Appends "_" and the Mapto's OID, so Insert_Map_ORDERS becomes Insert_Map_ORDERS_<OID>.
		insertMapto.setName(new StringBuilder(String.valueOf(insertMapto.getName())).append("_")
				.append(insertMapto.getOID()).toString());
		// Identity-insert handling brackets the record call: it is called once before it with true
		// and once after it with false.
		addIdentityInsertMappingIfNeeded(insertMapto, tgtRecordInstanceName,
				true);
		addWrite_RECORDMapping(insertMapto, tgtRecordInstanceName);
		addIdentityInsertMappingIfNeeded(insertMapto, tgtRecordInstanceName,
				false);
		return insertMapto;
	}

	protected String getNameForWriteMapto(String tgtRecordInstanceName)
	{
		String unqualifiedTgtName = tgtRecordInstanceName.substring(tgtRecordInstanceName.lastIndexOf('.') + 1);
		String maptoName = "Insert_Map_" + unqualifiedTgtName;
		return maptoName;
	}

	protected void addWrite_RECORDMapping(Mapto writeMapto,
			String tgtRecordInstanceName)
	{
		// Builds, for example, "<write variable>=INSERT_RECORD(<instance name>)", where the
		// instance name is the qualified one passed in from createInsertMapto.
		String resultVariableName = get_WriteVariable().getName();
		String expression = resultVariableName;
		expression = expression + "=INSERT_RECORD(";
		expression = expression
				+ tgtRecordInstanceName;
		expression = expression + ")";
		Mapping mappingIdent = new Mapping(expression);
		writeMapto.addLogicEntry(mappingIdent);
		mappingIdent.setParent(writeMapto);
	}
}
