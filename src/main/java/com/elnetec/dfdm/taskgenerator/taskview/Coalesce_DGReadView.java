/*
 * Builds the generated-data read loop for a group of record definitions read together: one While
 * loop whose read step calls GENERATE_RECORD over every instance-qualified record definition name
 * of the Coalesce_ReadModel, followed by a break check on the read variable. buildLogicEntry
 * creates the pieces in a fixed order. doLogicEntryAssociation assembles them under the loop once,
 * registers one INITIALIZE_RECORD_GENERATION mapping per name in the parent's initialization
 * entry, and appends the loop to the parent.
 */
package com.elnetec.dfdm.taskgenerator.taskview;

import com.elnetec.dfdm.datamodel.ILogicEntry;
import com.elnetec.dfdm.datamodel.SectionType_ENUM;
import com.elnetec.dfdm.datamodel.concrete.IfStatement;
import com.elnetec.dfdm.datamodel.concrete.Mapping;
import com.elnetec.dfdm.datamodel.concrete.Mapto;
import com.elnetec.dfdm.datamodel.concrete.VariableSet;
import com.elnetec.dfdm.datamodel.concrete.While;
import com.elnetec.dfdm.taskgenerator.taskmodel.Coalesce_ReadModel;

import java.util.Iterator;

public class Coalesce_DGReadView extends Container_ReadView implements ILoopView {

	protected Coalesce_DGReadView(Coalesce_ReadModel readModel) {
		super(readModel);
	}

	public void doLogicEntryAssociation(IParentView parent) {
		ILogicEntry logicEntry = get_logicEntry();
		// The tree is built only while no logic entry is set, so later calls reuse it; the
		// initialization mappings and the append to the parent below run on every call.
		if (logicEntry == null) {
			logicEntry = buildLogicEntry(parent);
			set_logicEntry(logicEntry);

			// associating varilable set with loop entry
			associateVariableSet(get_varSet());

			// Each insert goes to index 0, so the final child order is init entry, read entry,
			// break entry; the finally entry is appended last only once it holds logic entries.
			addChildLogicEntry(0, get_BreakEntry());
			addChildLogicEntry(0, get_ReadEntry());
			addChildLogicEntry(0, get_InitEntry());
			if (get_FinallyEntry().getLogicEntryList().size() > 0) {
				addChildLogicEntry(-1, get_FinallyEntry());
			}

		}

		addInitRecordGenMappings(parent);
		parent.addChildLogicEntry(-1, logicEntry);

	}

	/**
	 * For names A.X and A.Y this adds INITIALIZE_RECORD_GENERATION(A.X) and
	 * INITIALIZE_RECORD_GENERATION(A.Y) to the parent's initialization entry, setting each
	 * mapping's parent to that entry.
	 */
	private void addInitRecordGenMappings(IParentView parent) {
		Iterator<String> iter = get_Coalesce_ReadModel()
				.getInstanceQualifiedRecDefNames().iterator();
		while (iter.hasNext()) {
			String instanceQualifiedRecDefName = iter.next();
			StringBuffer strBuf = new StringBuffer("INITIALIZE_RECORD_GENERATION(");
			strBuf.append(instanceQualifiedRecDefName).append(")");
			Mapping mapping = new Mapping(strBuf.toString());
			parent.getInitializationEntry().addLogicEntry(mapping);
			mapping.setParent(parent.getInitializationEntry());
		}
		
	}

	@Override
	public ILogicEntry build_LoopEntry() {	
		
		String whileExpression = createWhileExpression(getRecordReadVariable()
				.getName());
		String unqualifiedRecDefName = get_LoopEntryName();
		// The fixed loop entry name holds no dot, so indexOf gives -1 and substring keeps the
		// whole string, yielding the loop name While_Coalesce_DGReadView_LoopEntry.
		unqualifiedRecDefName = unqualifiedRecDefName.substring(unqualifiedRecDefName
				.indexOf('.') + 1);
		unqualifiedRecDefName = unqualifiedRecDefName.replace('.', '_');
		String whileName = "While_" + unqualifiedRecDefName;
		While whileLoop = new While(whileName, whileExpression,
				SectionType_ENUM.LOOP);
		return whileLoop;
	}

	private String get_LoopEntryName() {		
		return "Coalesce_DGReadView_LoopEntry";
	}

	@Override
	public void build_ReadEntry() {
		Mapto mapto = new Mapto("Generate_RecordMapto", null, get_ReadEntryName(), SectionType_ENUM.GENERATE_DATA );
		// The single mapping assigns the combined generation result to the read variable, which
		// both the while condition and the break check test.
		Mapping mapping = new Mapping(getGenerateRecordExpression(getRecordReadVariable().getName()));
		mapping.setParent(mapto);
		mapto.addLogicEntry(mapping);
		set_ReadEntry(mapto);
		
		
	}
	/**
	 * With variable $r and names A.X and A.Y the result is
	 * $r=GENERATE_RECORD({OBJ(A.X),OBJ(A.Y)}); with no names the trailing-comma check sees '{'
	 * instead and the result is $r=GENERATE_RECORD({}).
	 */
	private String getGenerateRecordExpression(String variableName)	{
		StringBuffer strBuf = new StringBuffer(variableName);
		strBuf.append("=GENERATE_RECORD({");
		Iterator<String> iter = get_Coalesce_ReadModel().getInstanceQualifiedRecDefNames().iterator();
		while (iter.hasNext()) {
			String instanceQualifiedRecDefName = iter.next();
			strBuf.append("OBJ(").append(instanceQualifiedRecDefName).append("),");
			
		}
		if (strBuf.charAt(strBuf.length()-1)==',')
			strBuf.deleteCharAt(strBuf.length()-1);
		strBuf.append("})");
		return strBuf.toString();
	}

	private String get_ReadEntryName() {
		return "Coalesce_DGReadView_ReadEntry";
	}

	@Override
	public void build_BreakEntry() {
		// The branch runs when the read variable is false, meaning no further record was
		// generated, and its only child is the break mapto.
		IfStatement ifst = createIf_ForBreak(SectionType_ENUM.BREAK_GENERATE_DATA);
		
		Mapto mapto = createBreakMapto(get_BreakEntryName(), SectionType_ENUM.BREAK_READ);
		mapto.setParent(ifst);
		ifst.addLogicEntry(mapto);
		
		set_BreakEntry(ifst);
		
	}
	private String get_BreakEntryName() {
		return "Coalesce_DGReadView_BreakEntry";
	}

	@Override
	String getInitMaptoName() {
		return null;
	}
	@Override
	public void build_FinallyEntry() {		
		
		// The OID suffix gives each finally mapto its own name, FinallyMapto_ followed by the
		// object id.
		Mapto mapto = new Mapto("FinallyMapto", null, null, SectionType_ENUM.LOOP_FINALIZATION  );
		mapto.setName(mapto.getName()+"_"+mapto.getOID());
		set_FinallyEntry(mapto);		
	}
	
	@Override
	public void configureCustomizationEntry() {
		
	}
    protected Coalesce_ReadModel get_Coalesce_ReadModel() {
    	return (Coalesce_ReadModel)get_Model();
    }
   
    private IfStatement createIf_ForBreak(SectionType_ENUM break_read)	{
		StringBuffer exprbuf = new StringBuffer(getRecordReadVariable().getName());
		exprbuf.append(" == false");
		IfStatement ifst = new IfStatement("IfGenerateDataReadBreak", exprbuf.toString(), 
				break_read);
		return ifst;
	}

 @Override
public ILogicEntry buildLogicEntry(IParentView parent) {

		// The read variable starts as true so the loop is entered, and the break variable starts
		// at 0; the read and break entries are built after the loop entry and both take the read
		// variable's name.
		parent.addToVariableSet(getRecordReadVariable(), "true");
		ILogicEntry logicEntry = build_LoopEntry();
		build_ReadEntry();
		parent.addToVariableSet(getRecordBreakVariable(), "0");
		build_BreakEntry();
		build_FinallyEntry();
		return logicEntry;
	}
	/**
 * Attaches the passed varSet to the loop entry, if it is a While.
 * 
 * @param varSet
 */
 @Override
public void associateVariableSet(VariableSet varSet) {
		
		if (get_logicEntry() != null && get_logicEntry() instanceof While) {
			While whileSt = (While) get_logicEntry();
			whileSt.setVARIABLESET(varSet);
			varSet.setParent(get_logicEntry());
			
		}
	}
 /**
  * 
  * @return returns only the entry that adds variables that must be processed before the loop execution begin. 
  */
@Override
public ILogicEntry getInitializationEntry() {
	
	return get_InitEntry();
}	
	
	
	

}
