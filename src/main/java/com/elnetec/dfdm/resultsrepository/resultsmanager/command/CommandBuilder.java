/*
 * Turns a command index or a transaction enum, together with a compare type, into a Command
 * instance by building a fully qualified class name and instantiating it reflectively. The name
 * joins the builder's own package, a subpackage chosen from the verb in the command name, the
 * command name, and a compare name with spaces removed. The builder's transaction type is stamped
 * onto every command it creates, and the compare type is set after instantiation. Reflection
 * failures are rethrown as RuntimeException carrying the class name that was tried.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command;

import com.elnetec.dfdm.comparedatamodel.specification.CompareType_ENUM;
import com.elnetec.dfdm.managerapi.MessageConst;

import java.util.HashMap;

/**
 * ResultsManger command builder 
 */
public class CommandBuilder implements MessageConst, ICommandIndex
{
    /**
     * Replaced in init by the package derived from this object's class; the literal is kept only
     * if that derivation throws.
     */
    private String thisPackage = 
        "com.elnetec.Manager.ResultsManager.command"; 

    /**
     * Given to every command built, whichever transaction or index a getCommand call names.
     */
    private Transact_ENUM commandType;
    /**
     * Maps Integer command indexes to command base names; filled once, from the constructor.
     */
    private HashMap commandsIdx = new HashMap();
       
    private static final String QUERY_PACKAGE = "query";
    private static final String PERSIST_PACKAGE = "persist";
    private static final String UPDATE_PACKAGE = "update";
    private static final String DELETE_PACKAGE = "delete";
    
    /**
     * Constructor method for command builder
     * @param type
     */
    public CommandBuilder(Transact_ENUM type) 
    {
        commandType = type;
        init();
    }
    
    /**
     * Resolve this package and initialize the index of commands
     * */
    private void init()
    {
        // Object.toString gives the class name plus '@' and a hash, so the text before the last
        // dot is this class's package. Example: a.b.CommandBuilder@1f gives a.b.
        String str = this.toString();
        int idx = str.lastIndexOf("."); 
        try
        {
            str = str.substring(0,idx);
            
        }
        catch (StringIndexOutOfBoundsException e)
        {
            // never should happen
            str = thisPackage;
        }
        thisPackage = str;
        
        addCommands();
    }

    /**
     * Instantiate and return the appropriate command.
     * <p>&nbsp;&nbsp;&nbsp;The actual command that is returned is driven by the pre-defined 
     * command index value and the compare type, which together resolve the command's class name.
     * @param command
     * @param cmdType
     * @return
     */
    public Command getCommand(int command, CompareType_ENUM cmdType)
    {  
        Command cmd = null;
        // An index with no entry yields a null name, and getCommandPackage then throws
        // NullPointerException when it calls indexOf.
        String commandName = (String)commandsIdx.get(new Integer(command)); 
        String commandPackage = getCommandPackage(commandName);   
        String cmdName = null;
        
        if (commandPackage != null)
        {
            // Example: an index mapped to QueryResults with compare name X resolves to the package
            // followed by .query.QueryResultsX.
            cmdName = thisPackage + "." + commandPackage 
                      + "." 
                      + commandName 
                      + getCompareName(cmdType);
        }
        else
        {    
            // Names without a known verb are looked up directly in this package.
            cmdName = thisPackage + "." + commandName 
                      + getCompareName(cmdType);
        }

        try
        {
            // The target class needs an accessible no-argument constructor, or
            // InstantiationException or IllegalAccessException follows and is wrapped below.
            cmd = (Command) Class.forName(cmdName).newInstance();
            // Uses the builder's type, not anything taken from the requested command.
            cmd.setCommandType(this.commandType);
        }
        catch (ClassNotFoundException notfound)
        {
            throw new RuntimeException(cmdName, notfound);
        }
        catch (InstantiationException instex)
        {
            throw new RuntimeException(cmdName, instex);
        }
        catch (IllegalAccessException ill)
        {
            throw new RuntimeException(cmdName, ill);
        }
        // Set after the try block, so a command that failed to load never reaches this line.
        cmd.setCompareType(cmdType);
        return cmd;
    }
    
    /**
     * Get a ResultsManger command.
     * 
     * @param trans  The command
     * @param cmdType The compare type that selects the command implementation.
     * @return
     */    
    public Command getCommand(Transact_ENUM trans, CompareType_ENUM cmdType)
    {
        Command cmd = null; 
        // The enum's toString must produce a command base name such as QueryResults for the class
        // to resolve.
        String commandName = trans.toString();
        String commandPackage = getCommandPackage(commandName);
        String cmdName = null;
              
        if (commandPackage != null)
        {
            cmdName = thisPackage + "." + commandPackage 
                      + "." 
                      + commandName 
                      + getCompareName(cmdType);
        }
        else
        {
            cmdName = thisPackage + "." + commandName 
                      + getCompareName(cmdType);
        }
        try
        {
            cmd = (Command) Class.forName(cmdName).newInstance();
            // The builder's type is stamped here as well, even though trans is known.
            cmd.setCommandType(this.commandType);
        }
        catch (ClassNotFoundException notfound)
        {
			throw new RuntimeException(cmdName, notfound);
        }
        
        catch (InstantiationException instex)
        {
            throw new RuntimeException(cmdName, instex);
        }
        
        catch (IllegalAccessException ill)
        {
            throw new RuntimeException(cmdName, ill);
        }
        cmd.setCompareType(cmdType);
        return cmd;
    }    
    
    /**
     * Add the commands
     */
    private void addCommands()
    {
        // Each index maps to one base name; the subpackage comes from the verb in that name via
        // getCommandPackage.
        commandsIdx.put(new Integer(RQ_SAVE_RESULTS),"PersistResults");
		commandsIdx.put(new Integer(RQ_SAVE_DIFFERENCE),"PersistDifference");
		commandsIdx.put(new Integer(RQ_SAVE_PAIRINGS),"PersistPairings");
		commandsIdx.put(new Integer(RQ_SAVE_FIELD_PAIRINGS),"PersistFieldPairings");
		
		commandsIdx.put(new Integer(RQ_QUERY_RESULTS),"QueryResults");
		commandsIdx.put(new Integer(RQ_QUERY_DIFFERENCE),"QueryDifference");
		commandsIdx.put(new Integer(RQ_QUERY_FIELD_PAIRINGS),"QueryFieldPairings");
		commandsIdx.put(new Integer(RQ_QUERY_PAIRINGS),"QueryPairings");
		
		commandsIdx.put(new Integer(RQ_UPDATE_RESULTS),"UpdateResults");
		commandsIdx.put(new Integer(RQ_UPDATE_FIELD_PAIRINGS),"UpdateFieldPairings");
		commandsIdx.put(new Integer(RQ_UPDATE_PAIRINGS),"UpdatePairings");
		
		commandsIdx.put(new Integer(RQ_DELETE_RESULTS),"DeleteResults");
		commandsIdx.put(new Integer(RQ_DELETE_PAIRINGS),"DeletePairings");
		commandsIdx.put(new Integer(RQ_DELETE_DIFFERENCE),"DeleteDifference");
				
		commandsIdx.put(new Integer(RQ_QUERY_FIRSTBATCH),"QueryFirstInBatch");
		commandsIdx.put(new Integer(RQ_QUERY_NEXTBATCH),"QueryNextInBatch");
		commandsIdx.put(new Integer(RQ_QUERY_PREVIOUSBATCH),"QueryPreviousInBatch");
		commandsIdx.put(new Integer(RQ_QUERY_LASTBATCH),"QueryLastInBatch");		
    }
    
    /**
     * Return the compare name associated with the compare type
     */
    private String getCompareName(CompareType_ENUM cmdType)
    {
        String compareName = cmdType.toString();
        // All four schema-family compares share the schema compare's name, so one command class
        // serves each of them; related data compare reuses the data compare classes.
        if (cmdType == CompareType_ENUM.SCHEMA_COMPARE ||
            cmdType == CompareType_ENUM.STORED_PROCEDURE_COMPARE ||
            cmdType == CompareType_ENUM.TABLE_STRUCTURE_COMPARE ||
            cmdType == CompareType_ENUM.TRIGGER_COMPARE)
        {
            compareName = CompareType_ENUM.SCHEMA_COMPARE.toString();
        }
        else if (cmdType == CompareType_ENUM.RELATED_DATA_COMPARE) 
        {
            compareName = CompareType_ENUM.DATA_COMPARE.toString();
        }
        
        // Removes every space so the name can form part of a class name. Example: 'A B C' becomes
        // 'AB C' and then 'ABC'.
        int pos = compareName.indexOf(' ');
        while (pos >= 0)
        {
            compareName = compareName.substring(0, pos) + compareName.substring(pos+1);
            pos = compareName.indexOf(' ');
        }
        return compareName;
    }   
    
    /**
     * Return the package of the named command
     * @param commandName
     * @return
     */
    private String getCommandPackage(String commandName)
    {        
        String packagename = null;
        
        // Checks run in order, so a name containing several verbs takes the first one that
        // matches; null means the command has no subpackage.
        if (commandName.indexOf("Persist") != -1)
        {
            packagename = PERSIST_PACKAGE; 
        }
        else if (commandName.indexOf("Update") != -1)
        {
            packagename = UPDATE_PACKAGE;
        }
        else if (commandName.indexOf("Query") != -1)
        {
            packagename = QUERY_PACKAGE;
        }
        else if (commandName.indexOf("Delete") != -1)
        {
            packagename = DELETE_PACKAGE;
        }
        return packagename;
    }
}
