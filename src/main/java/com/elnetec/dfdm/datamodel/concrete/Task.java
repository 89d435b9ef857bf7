package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;
import com.elnetec.dfdm.datamodel.ILogicEntry;
import com.elnetec.dfdm.datamodel.SectionType_ENUM;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Concrete task whose logic entries form a tree. These methods walk that tree to collect Maptos
 * and the if statements that hold I/O customization.
 */
public class Task extends com.elnetec.dfdm.datamodel.Task implements
		IDataModelEntry, IDataModelNamedEntry {

	public static final String DEFAULT_NAME = "DefaultTask";
	
	/**
	 * A new task gets the default name and a creation date in Date.toString() form.
	 */
	public Task() {
		super();
		setName(DEFAULT_NAME);
		setDateCreated(new Date().toString());
	}

	/**
	 * getMaptoList
	 * 
	 * This method returns all of the MapTos in this task.
	 *  
	 * @return List<Mapto>
	 */
	public List<com.elnetec.dfdm.datamodel.Mapto> getMaptoList() {

		List<com.elnetec.dfdm.datamodel.Mapto> maptoList = new ArrayList<com.elnetec.dfdm.datamodel.Mapto>();

		// iterate through the logic entries of the task
		List<? extends IDataModelEntry> logicEntryList = getLogicEntryList();
		// A top-level Mapto is collected directly and its own children are not searched. Any other
		// entry is descended into.
		for (int i = 0; i < logicEntryList.size(); i++) {
			// The cast assumes every entry is an ILogicEntry. Any other type throws
			// ClassCastException.
			ILogicEntry logicEntry = (ILogicEntry) logicEntryList.get(i);
			
			if (logicEntry instanceof Mapto) {
				maptoList.add((com.elnetec.dfdm.datamodel.Mapto) logicEntry);
				continue;
			}
			
			getMaptoList(logicEntry, maptoList);
			
		}

		return maptoList;
	}

	/**
	 * getMaptoList
	 * 
	 * This is a recursive routine that adds all of the Maptos found in the
	 * logic tree, leaf by leaf.
	 * 
	 * @param logicEntry - the concrete ILogicEntry being traversed
	 * @param maptoList - the list of Maptos being built up
	 */
	public void getMaptoList(ILogicEntry logicEntry, List<com.elnetec.dfdm.datamodel.Mapto> maptoList) {
		
		// The walk is depth-first and keeps list order. For example, [If[Mapto A], Mapto B] yields
		// [A, B].
		List<? extends IDataModelEntry> logicEntryList = logicEntry.getLogicEntryList();
		for (int i = 0; i < logicEntryList.size(); i++) {
			ILogicEntry newlogicEntry = (ILogicEntry) logicEntryList.get(i);
			
			if (newlogicEntry instanceof Mapto) {
				maptoList.add((com.elnetec.dfdm.datamodel.Mapto) newlogicEntry);
				continue;
			}
			
			getMaptoList(newlogicEntry, maptoList);
		}

	}
	
	/**
	 * Builds a map containing pre/post conditions for all mapto's within the
	 * current mainline task including customization for initialization
	 * and finalization if statements.
	 * 
	 * @return A map containing an array of pre/post customization
	 * conditions mapped to each mapto name.
	 */
	public Map<String, List<com.elnetec.dfdm.datamodel.IfStatement>> buildCustomizationModelMap() {

		// Checked exceptions from clone() are rethrown unchanged through sneakyThrow.
		try {
			// Initial customization code if statements
			IfStatement initIfStatement = getInitializationConcreteIfStatement();
			IfStatement finalIfStatement = getFinalizationConcreteIfStatement();
			
			Map<String, List<com.elnetec.dfdm.datamodel.IfStatement>> prePostCustomizationMap = new HashMap<String, List<com.elnetec.dfdm.datamodel.IfStatement>>();
			
			// Stuff the initialization customization statement in the map
			String qualifiedName = null;
			// Unlike the Mapto entries, this list has no fixed positions. If only a finalization
			// statement exists, it sits at index 0. The list is added even when empty.
			List<com.elnetec.dfdm.datamodel.IfStatement> initFinalIfStatementArray = new ArrayList<com.elnetec.dfdm.datamodel.IfStatement>();
			if (initIfStatement != null) {
				initFinalIfStatementArray.add((com.elnetec.dfdm.datamodel.IfStatement)initIfStatement.clone());
			}
			
			if (finalIfStatement != null) {
				initFinalIfStatementArray.add((com.elnetec.dfdm.datamodel.IfStatement)finalIfStatement.clone());
			}
		
			qualifiedName = getQualifiedName();
			// A Mapto with the same qualified name put later would replace this entry.
			prePostCustomizationMap.put(qualifiedName, initFinalIfStatementArray);

			// Look for mapto's within task hierarchy and pack up their respective
			// pre/post custom code into the map (I/O Customization for each Mapto
			// within the Mainline Task)
			Mapto mapto = null;
			List<com.elnetec.dfdm.datamodel.IfStatement> maptoPrePostIfStatements = null;
			
			List<com.elnetec.dfdm.datamodel.Mapto> maptoList = getMaptoList();
			for (int i = 0; i < maptoList.size(); i++) {
				mapto = (Mapto) maptoList.get(i);
				maptoPrePostIfStatements = getCustomizationStatements(mapto);
				qualifiedName = mapto.getQualifiedName();
				
				// If the pre/post if statements are not empty, add them to the map
				if (maptoPrePostIfStatements != null
						&& (maptoPrePostIfStatements.get(0) != null
								|| maptoPrePostIfStatements.get(1) != null)) {
					// When two Maptos share a qualified name, the later one in list order wins.
					prePostCustomizationMap.put(qualifiedName, maptoPrePostIfStatements);
				}
			}
			
			return prePostCustomizationMap;
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}
	
	/**
	 * getInitializationConcreteIfStatement
	 * 
	 * This method returns the concrete user initialization if statement of
	 * this task (if there is one)
	 * 
	 * @return concrete user initialization if statement (if there is one)
	 */
	public IfStatement getInitializationConcreteIfStatement() {

		// iterate through the logic entries of the task
		List<? extends IDataModelEntry> logicEntryList = getLogicEntryList();
		IfStatement ifStmt = null;
		// Only direct children of the task are searched, and the first matching section wins.
		for (int i = 0; i < logicEntryList.size(); i++) {
			ILogicEntry logicEntry = (ILogicEntry) logicEntryList.get(i);

			if (logicEntry instanceof IfStatement) {
				ifStmt = (IfStatement) logicEntry;
				if (SectionType_ENUM.USER_INITIALIZATION.equals(ifStmt.getSection())) {
					return ifStmt;
				}
			}
		}

		return null;
	}
	
	/**
	 * getFinalizationConcreteIfStatement
	 * 
	 * This method returns the concrete user finalization if statement of
	 * this task (if there is one)
	 * 
	 * @return concrete user finalization if statement (if there is one)
	 */
	public IfStatement getFinalizationConcreteIfStatement() {

		// iterate through the logic entries of the task
		List<? extends IDataModelEntry> logicEntryList = getLogicEntryList();
		IfStatement ifStmt = null;
		// Only direct children of the task are searched, and the first matching section wins.
		for (int i = 0; i < logicEntryList.size(); i++) {
			ILogicEntry logicEntry = (ILogicEntry) logicEntryList.get(i);

			if (logicEntry instanceof IfStatement) {
				ifStmt = (IfStatement) logicEntry;
				if (SectionType_ENUM.USER_FINALIZATION.equals(ifStmt.getSection())) {
					return ifStmt;
				}
			}
		}

		return null;
	}

	/**
	 * getCustomizationStatements
	 * 
	 * If this mapto has properly positioned pre or post IF statements surrounding
	 * it then this method will return an array of IF statements containing the 
	 * pre and post I/O customization, otherwise the array will be initialized but will
	 * have null object references at element 0 for the pre-IF and element 1 for the
	 * post-IF. Returns null if the mapto is not in a READ, GENERATE_DATA or WRITE section.
	 * 
	 * @param mapto - The mapto object which is to be checked for customization
	 * 
	 * @return a List<IfStatement> object containing an array of 2 IF statements
	 * with the pre-IF statement occupying element 0 and the post-IF in element 1.
	 */
	public List<com.elnetec.dfdm.datamodel.IfStatement> getCustomizationStatements(Mapto mapto) {

		// Stays null for any other section, including a null section.
		List<com.elnetec.dfdm.datamodel.IfStatement> customizations = null;

		// Check for IF Statements around Mappings occurring within READ or GEN-DATA sections
		if (SectionType_ENUM.READ.equals(mapto.getSection())
				|| SectionType_ENUM.GENERATE_DATA.equals(mapto.getSection())) {

			customizations = getReadGenerateCustomizationStatements(mapto);
		
		} else if (SectionType_ENUM.WRITE.equals(mapto.getSection())) {

			customizations = getWriteCustomizationStatements(mapto);
		}
		
		return customizations;
	}

	/**
	 * Scans every sibling in the parent's list, not just the entries next to the Mapto. Callers
	 * must pass a READ or GENERATE_DATA Mapto, or preSection stays null and the loop throws.
	 */
	private List<com.elnetec.dfdm.datamodel.IfStatement> getReadGenerateCustomizationStatements(Mapto mapto) {

		try {
			IfStatement preIf = null;
			IfStatement postIf = null;
			IfStatement tempIf = null;
			
			// Find the parent logic entry for the mapto which could be a task or
			// if statement depending on the depth of the task logic entry nesting.
			ILogicEntry parent = (ILogicEntry)mapto.getParent();
			List<? extends IDataModelEntry> logicEntries = parent.getLogicEntryList();
			SectionType_ENUM maptoSection = mapto.getSection();

			// Set up the section constants here
			SectionType_ENUM preSection = null;
			SectionType_ENUM postSection = null;
			
			if (SectionType_ENUM.READ.equals(maptoSection)) {
				preSection = SectionType_ENUM.PRE_READ;
				postSection = SectionType_ENUM.POST_READ;
			} else if (SectionType_ENUM.GENERATE_DATA.equals(maptoSection)) {
				preSection = SectionType_ENUM.PRE_GENERATE_DATA;
				postSection = SectionType_ENUM.POST_GENERATE_DATA;
			}
			
			// Iterate through the logic entries of the task/parent, keeping the
			// last pre-section if statement before this mapto and the first
			// post-section if statement after it.
			boolean maptoSeen = false;
			Iterator<? extends IDataModelEntry> iter = logicEntries.iterator();
			while (iter.hasNext()) {
				ILogicEntry entry = (ILogicEntry)iter.next();
				if (entry == mapto) {
					maptoSeen = true;
					continue;
				}
				if (entry instanceof Mapto) {
					// Another mapto ends this mapto's customization range.
					if (maptoSeen) {
						break;
					}
					preIf = null;
					continue;
				}
				if (entry instanceof IfStatement) {
					tempIf = (IfStatement)entry;
					// A pre-section if only counts before this mapto, a post-section if only
					// after it. Anything belonging to another mapto is skipped.
					if (preSection.equals(tempIf.getSection())) {
						
						if (maptoSeen) {
							break;
						}
						preIf = tempIf;
						continue;
						
					} else if (postSection.equals(tempIf.getSection())) {
						
						if (maptoSeen) {
							postIf = tempIf;
							break;
						}
						preIf = null;
					}
				}
			}
			
			// Index 0 is always the pre-if and index 1 the post-if, with null where none was
			// found. Non-null entries are clones, not the model's own objects.
			List<com.elnetec.dfdm.datamodel.IfStatement> ifStLst = new ArrayList<com.elnetec.dfdm.datamodel.IfStatement>();
			if (preIf != null) {
				ifStLst.add((com.elnetec.dfdm.datamodel.IfStatement) preIf
						.clone());
			} else {
				// add a null to maintain array indexing
				ifStLst.add(preIf);
			}
			if (postIf != null) {
				ifStLst.add((com.elnetec.dfdm.datamodel.IfStatement) postIf
						.clone());
			} else {
				// add a null to maintain array indexing
				ifStLst.add(postIf);
			}

			return ifStLst;
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}

	}

	/**
	 * Only the entries immediately next to the Mapto, or next to its enclosing if statement, count
	 * as write customization.
	 */
	private List<com.elnetec.dfdm.datamodel.IfStatement> getWriteCustomizationStatements(Mapto mapto) {

		try {
			IfStatement preIf = null;
			IfStatement postIf = null;
			
			// Find the parent logic entry for the mapto which could be a task or
			// if statement depending on the depth of the task logic entry nesting.
			IDataModelEntry checkEntry = mapto;
			ILogicEntry parent = (ILogicEntry)mapto.getParent();
			// A Mapto wrapped in an if statement is looked up one level higher, with the if
			// statement as the entry whose neighbours are checked. Only one level is unwrapped.
			if (parent instanceof IfStatement) {
				checkEntry = parent;
				parent = (ILogicEntry)parent.getParent();
			}
			
			List<? extends IDataModelEntry> logicEntries = parent.getLogicEntryList();

			// Get the index of the write entry
			int preWriteIndex, postWriteIndex, writeIndex;
			IfStatement tempIf;
			// For example, an entry at index 3 has index 2 checked for pre-write and index 4 for
			// post-write.
			writeIndex = logicEntries.indexOf(checkEntry);
			preWriteIndex = writeIndex - 1;
			postWriteIndex = writeIndex + 1;

			// Get the pre-write customization
			if (preWriteIndex >= 0 && logicEntries.get(preWriteIndex) instanceof IfStatement) {
				tempIf = (IfStatement)logicEntries.get(preWriteIndex);
				if (SectionType_ENUM.PRE_WRITE.equals(tempIf.getSection())) {
					preIf = tempIf;
				}
			}
			
			// Get the post-write customization
			if (postWriteIndex < logicEntries.size() && logicEntries.get(postWriteIndex) instanceof IfStatement) {
				tempIf = (IfStatement)logicEntries.get(postWriteIndex);
				if (SectionType_ENUM.POST_WRITE.equals(tempIf.getSection())) {
					postIf = tempIf;
				}
			}
			
			List<com.elnetec.dfdm.datamodel.IfStatement> ifStLst = new ArrayList<com.elnetec.dfdm.datamodel.IfStatement>();
			// Same layout as the read/generate result: pre at 0, post at 1, null where absent.
			if (preIf != null) {
				ifStLst.add((com.elnetec.dfdm.datamodel.IfStatement) preIf
						.clone());
			} else {
				// add a null to maintain array indexing
				ifStLst.add(preIf);
			}
			if (postIf != null) {
				ifStLst.add((com.elnetec.dfdm.datamodel.IfStatement) postIf
						.clone());
			} else {
				// add a null to maintain array indexing
				ifStLst.add(postIf);
			}

			return ifStLst;
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
		
	}

	
	/**
	 * This method returns all of the GENERATED section Mapto's as a list.
	 * @return - the list of generated Mapto's
	 */
	public List<Mapto> getGeneratedMaptoList() {
		ArrayList<Mapto> mapToLst = new ArrayList<Mapto>();
		for (Iterator<com.elnetec.dfdm.datamodel.Mapto> itr = getMaptoList().iterator(); itr.hasNext();) {
			Mapto mapto = (Mapto) itr.next();
			// The null check leaves out Maptos with no section.
			if (mapto.getSection() != null && mapto.getSection().equals(SectionType_ENUM.GENERATED)) {
				mapToLst.add(mapto);
			}
		}
		return mapToLst;
	}

	// Rethrows a (possibly checked) exception from clone() unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased, so the original throwable propagates unchanged and this never
		// returns. The return type only lets callers write "throw".
		throw (T) thrown;
	}
}
