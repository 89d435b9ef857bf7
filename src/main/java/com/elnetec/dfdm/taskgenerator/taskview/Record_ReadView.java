/*
 * Turns a ReadModel into the logic entries for reading one record in a loop: a read Mapto that
 * assigns the read result to the record-read variable, a break If that tests that variable for
 * false, and a While loop entry. The break If holds a BREAK_READ Mapto and an empty Else.
 * add_InitMapto_For_Write_To_ElseSt later finds that Else in the stored break entry and fills it,
 * so build_BreakEntry has to run first.
 */
package com.elnetec.dfdm.taskgenerator.taskview;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.ILogicEntry;
import com.elnetec.dfdm.datamodel.SectionType_ENUM;
import com.elnetec.dfdm.datamodel.concrete.ElseStatement;
import com.elnetec.dfdm.datamodel.concrete.IfStatement;
import com.elnetec.dfdm.datamodel.concrete.Mapping;
import com.elnetec.dfdm.datamodel.concrete.Mapto;
import com.elnetec.dfdm.datamodel.concrete.While;
import com.elnetec.dfdm.taskgenerator.taskmodel.ReadModel;

import java.util.Iterator;
import java.util.List;

public class Record_ReadView extends Loop_ReadView {
	
	public Record_ReadView(ReadModel readModel) {
		super(readModel);
	}
	
	
	public void build_ReadEntry() {
		Mapto mapto = Record_ReadConstruct.build_ReadEntry(get_ReadModel(), getRecordReadVariable().getName());
		set_ReadEntry(mapto);
	}
	
	/**
	 * The If expression compares the read variable with false, so the BREAK_READ Mapto belongs to
	 * the failed-read branch; the empty Else is where initialization mappings are attached later.
	 */
	public void build_BreakEntry() { 
		
		IfStatement ifst = createIf_ForBreak(SectionType_ENUM.BREAK_READ);
		
		Mapto mapto = createBreakMapto( get_ReadModel().getQualifiedRecDefName(), SectionType_ENUM.BREAK_READ );
		mapto.setParent(ifst);
		ifst.addLogicEntry(mapto);
		
		ElseStatement elsest = createELSE_ForReadIf();
		ifst.addLogicEntry(elsest);
		elsest.setParent(ifst);
		
		set_BreakEntry(ifst);
	}
	
	public ILogicEntry build_LoopEntry() {
		String whileExpression = createWhileExpression(getRecordReadVariable().getName());
	
		String unqualifiedRecDefName = get_ReadModel().getQualifiedRecDefName();
		// Drops everything up to and including the first dot, then turns the remaining dots into
		// underscores: "P.Src.Cust" gives "Src_Cust" and the loop name "While_Src_Cust". With no
		// dot, indexOf returns -1, so the whole name is kept.
		unqualifiedRecDefName = unqualifiedRecDefName.substring(unqualifiedRecDefName.indexOf('.') + 1);
		unqualifiedRecDefName = unqualifiedRecDefName.replace('.', '_');
		String whileName = "While_" + unqualifiedRecDefName;
			
		While whileLoop = new While(whileName, whileExpression, SectionType_ENUM.LOOP);
		return whileLoop;
	}
	
	private IfStatement createIf_ForBreak(SectionType_ENUM sectionType)
	{
		StringBuffer exprbuf = new StringBuffer( getRecordReadVariable().getName()).append(" == false");
		IfStatement ifst = new IfStatement("IfReadBreak",exprbuf.toString(),sectionType);
		return ifst;
	}
	
	private ElseStatement createELSE_ForReadIf() {
		ElseStatement elsest = new ElseStatement();
		return elsest;
		
	}

	
	/**
	 * Looks through the break entry's children for an Else and, inside it, for a Mapto named
	 * ElseInitMapto. If the Else has no such Mapto, one is created with section type
	 * INITIALIZATION. Each given mapping is then added to that Mapto and reparented to it. If the
	 * break entry has no Else, the mappings are not attached anywhere.
	 */
	void add_InitMapto_For_Write_To_ElseSt(List<Mapping> initMappings)
	{
		ElseStatement elsest = null;
		Mapto mapto = null;
		Iterator<? extends IDataModelEntry> iter = get_BreakEntry().getLogicEntryList().iterator();
		while (iter.hasNext())
		{
			ILogicEntry lgEntry = (ILogicEntry)iter.next();
			if (lgEntry instanceof ElseStatement)
			{
				elsest = (ElseStatement)lgEntry;
				if (elsest.getLogicEntryList().size()>0)
				{
					Iterator<? extends IDataModelEntry> iterator = elsest.getLogicEntryList().iterator();
					while(iterator.hasNext())
					{
						ILogicEntry entry = (ILogicEntry)iterator.next();
						if (entry.getName().equals("ElseInitMapto"))
						{
							mapto = (Mapto)entry;
							break;
						}
					}
				}
			}
		}
		
		if (elsest !=null)
		{
			if (mapto == null)
			{
				mapto = new Mapto("ElseInitMapto",get_ReadModel().getQualifiedRecDefName(),null,SectionType_ENUM.INITIALIZATION);
				elsest.addLogicEntry(mapto);
				mapto.setParent(elsest);
			}
			Iterator<Mapping> iter1 = initMappings.iterator();
			while (iter1.hasNext())
			{
				Mapping element = iter1.next();
				mapto.addMapping(element);
				element.setParent(mapto);
				
			}
		}
	}
}
