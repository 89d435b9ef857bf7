package com.elnetec.dfdm.resultsrepository.resultsmanager.generator;

import com.elnetec.dfdm.comparedatamodel.common.IBaseFieldInfo;
import com.elnetec.dfdm.comparedatamodel.specification.StringMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.XmlMetaField;
import com.elnetec.dfdm.locator.ApplicationComponentLocator;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.CompilerException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import jas.AsciiCP;
import jas.Catchtable;
import jas.ClassCP;
import jas.ClassEnv;
import jas.CodeAttr;
import jas.FieldCP;
import jas.Insn;
import jas.MethodCP;
import jas.RuntimeConstants;
import jas.Var;
import jas.jasError;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 
 * Generates pojo java class definitions
 * 
 */
public class ClassGenerator implements RuntimeConstants {

	private static Logger _javaLogger = Logger.getLogger(ClassGenerator.class.getName());

	
	private String tableName;
	private ClassEnv _class;
	List<?> tableMetadata = new ArrayList<Object>();
	
	//used to load the generated pojo class
	private static MyLoader _loader = new MyLoader();
	Catchtable _catch;
	
	/**
	 * Holds an internal name with slashes. buildBaseClass or buildTestClass sets it before
	 * buildClass; it becomes the superclass and the target of the constructor call.
	 */
	private String SUPER_CLASS;
	
	//base class
	private static String BASE_SUPER_CLASS = "com/elnetec/dfdm/resultsrepository/resultsmanager/generator/AbstractBaseTable";
	//test class
	private static String TEST_SUPER_CLASS = "com/elnetec/dfdm/resultsrepository/resultsmanager/generator/AbstractTestTable";
	
	//keeps track of the fields in the class
	private int _fieldCounter = 0;
	/**
	 * Static, so every new generator overwrites it for all instances.
	 */
	protected static String _pathSep;
	
	
	
	/**
	 * Constructor
	 */
	public ClassGenerator(String tableName, List<?> tableMetadata) {
		this.tableName = tableName;
		this.tableMetadata = tableMetadata; 
		_pathSep = System.getProperty("file.separator");
	}
	
	
	/*
	 * Create and initialize the class file
	 */
	private void createClass() throws jasError {
	
		// A fresh class environment for each build; fields and methods are added until finishClass
		// writes it.
		_class = new ClassEnv();

	    // tableName is used as the class name, as the owner in field references, and as the file
	    // name.
	    _class.setClass(new ClassCP(tableName));
	    _class.setSuperClass(new ClassCP(SUPER_CLASS));
	    _class.setClassAccess((short) ACC_PUBLIC); //public
	    	    
	    //setup a default constructor
	    CodeAttr init = new CodeAttr();
	    // The default constructor only calls the superclass no-arg constructor, which fills the
	    // data record from the static metadata map.
	    init.addInsn(new Insn(opc_aload_0)); //aload_0
	    
	    MethodCP initC = new MethodCP(SUPER_CLASS, "<init>", "()V");
	    init.addInsn(new Insn(opc_invokespecial, initC)); //invokespecial
	    init.addInsn(new Insn(opc_return)); //return
	    
	    _class.addMethod((short) ACC_PUBLIC, "<init>", "()V", init, null);
	}

	
	//object type signature for a field
	private String getMemberSignature(String type) {
		// Takes an internal name, e.g. "java/lang/String" gives "Ljava/lang/String;".
		String sig = "L" + type + ";";
		return sig;
	}
	
	//create the member field definition	
	private void createMember(String memberName, String memberType) {
		
		// Access value 2 makes the member private, so it is reached only through the generated
		// getter and setter.
		Var member = new Var((short) ACC_PRIVATE, new AsciiCP(memberName),
							 new AsciiCP(getMemberSignature(memberType)), null);
		_class.addField(member);
	}
	
	private String getGetterSignature(String type) {
		// E.g. "()Ljava/lang/String;".
		String sig = "()L" + type + ";";
		return sig;
	}
	
	//create the getter method definition	
	private void createGetter(String memberName, String memberType) throws jasError {

		// Produces getFIELDn, the name AbstractDataDiffsTable looks up by index.
		String getMethod = "get" + DataFieldHelper.capitalizeFirst(memberName);
		
		CodeAttr getterCode = new CodeAttr();
	    getterCode.addInsn(new Insn(opc_aload_0)); //aload_0
	    getterCode.addInsn(new Insn(
					    	opc_getfield, //getfield
					    	new FieldCP(tableName,
					    				memberName,
					    				getMemberSignature(memberType)))
						 );
	    getterCode.addInsn(new Insn(opc_areturn)); //areturn
	    // One local (this) and one stack slot are enough for loading and returning a single
	    // reference.
	    getterCode.setVarSize((short) 1);
	    getterCode.setStackSize((short) 1);
	    
	    _class.addMethod((short) ACC_PUBLIC, getMethod,
	    				 getGetterSignature(memberType), getterCode, null);
	}

	private String getSetterSignature(String type) {
		// E.g. "(Ljava/lang/String;)V".
		String sig = "(L" + type + ";)V";
		return sig;
	}
	
	//create the setter method definition	
	private void createSetter(String memberName, String memberType) throws jasError {
		
		// Produces setFIELDn, the name setFieldValues builds from the field index.
		String setMethod = "set" + DataFieldHelper.capitalizeFirst(memberName);
		
		CodeAttr setterCode = new CodeAttr();
	    setterCode.addInsn(new Insn(opc_aload_0)); //aload_0
	    setterCode.addInsn(new Insn(opc_aload, 1)); //aload 1
	    setterCode.addInsn(new Insn(
						    opc_putfield, //putfield
						    new FieldCP(tableName,
						    				memberName,
						    				getMemberSignature(memberType)))
	    				   );
	    setterCode.addInsn(new Insn(opc_return)); //return
	    // Two locals (this and the argument) and two stack slots for putfield's object and value.
	    setterCode.setVarSize((short) 2);
	    setterCode.setStackSize((short) 2);
	    
	    _class.addMethod((short) ACC_PUBLIC, setMethod,
	    				 getSetterSignature(memberType), setterCode, null);		
	}

	
	/**
	 * @return Class<?>
	 */
	public Class<?> buildBaseClass() {
		// The superclass decides which static metadata map the generated constructor copies.
		SUPER_CLASS = BASE_SUPER_CLASS;
		return buildClass();
	}
	
	/**
	 * @return Class<?>
	 */
	public Class<?> buildTestClass() {
		SUPER_CLASS = TEST_SUPER_CLASS;
		return buildClass();
	}	

	//design the class and save as a java class file
	private Class<?> buildClass() {

		try {
			//setup the class with a default constructor
			createClass();
			_fieldCounter = 0;
	
			// Members follow metadata order: FIELD0, FIELD1 and so on, which setFieldValues
			// matches by list index.
			Iterator<?> itr = tableMetadata.iterator();
			while (itr.hasNext()) {
				IBaseFieldInfo field = (IBaseFieldInfo) itr.next();
				
				//generate a field name based on a counter
				String fieldName = "FIELD" + String.valueOf(_fieldCounter++);
				
				String fieldType = DataFieldHelper.getDataTypeClass(field.getFieldDataType());

				//an exception for string fields that are longer than 4000 bytes
				//they become clob data fields
				if (field instanceof StringMetaField && 
						((StringMetaField)field).getFieldSize() > IMappingConst.MAX_VARCHAR_FIELD) {
					fieldType = "com/elnetec/dfdm/resultsrepository/resultsmanager/generator/datatype/ClobData";
				} else if (field instanceof XmlMetaField) {
					//XML should also be created as a clob data type
					fieldType = "com/elnetec/dfdm/resultsrepository/resultsmanager/generator/datatype/ClobData";
				}

				//getter and setter methods named will be generated based on generated field name
				createMember(fieldName, fieldType);
				createGetter(fieldName, fieldType);
				createSetter(fieldName, fieldType);
			}

		} catch (jasError e) {
			// TODO: Handle jasError - create separate class (?)
			_javaLogger.log(Level.SEVERE, "Error in buildClass", e);
			// Returns null on bytecode errors but throws ResultsException on write or load errors,
			// so callers must handle both.
			return null;
		}

		Class<?> c = null;
		
		try {
			c = finishClass();
			_loader.resolve(c);
		} catch(Exception ex) {
			_javaLogger.log(Level.SEVERE, "Error in buildClass", ex);
			throw new ResultsException(ex.getMessage());
		}
		
		//set the reference to null
		_class = null;
		// _loader is static and shared. A new loader for each class lets a table name be defined
		// again, since one loader cannot define the same class name twice.
		_loader = null;
		
		//re-initialize the loader for the next class
		_loader = new MyLoader();
		
		return c;
	}	

	private Class<?> finishClass() throws Exception {
		
		String path = getTempFileLocation();
		File comFolder = new File(path);
		
		if (!comFolder.exists()) {
			comFolder.mkdirs();
		}
		
		// The class is defined from classBytes, not read back from this file; cleanUp removes the
		// file by the same name.
		File file = new File(comFolder, getClassFileName());
		byte[] classBytes = null;
		DataOutputStream fout = null;
		
		try {
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			_class.write(new DataOutputStream(data));
			classBytes = data.toByteArray();
			
			fout = new DataOutputStream(new FileOutputStream(file));
			
			fout.write(classBytes);
			fout.flush();
			fout.close();
		} catch (Exception ex) {
			_javaLogger.log(Level.SEVERE, "Error in buildClass", ex);
			throw new CompilerException("Exception", ex);
		} finally {
			if (fout != null) {
				fout.close();
			}
		}

		Class<?> clazz = null;
		
		try {
			// ClassFormatError is an Error, so it needs its own catch; other loader exceptions
			// propagate to buildClass.
			clazz = _loader.define(classBytes, 0, classBytes.length);
		} catch (ClassFormatError e) {
			//TODO: Handle ClassFormatError - create separate class (?)
			_javaLogger.log(Level.SEVERE, "ClassFormatError in finishClass", e);
			throw new CompilerException("ClassFormatError", e);
		}

		return clazz;
	}
	
	private String getClassFileName() {
		return tableName + ".class";
	}
	
	/**
	 * @return String
	 */
	public String getClassName(){
		return tableName;
	}
	
	private String getTempFileLocation() {
		assureTempFolderExists();
		return ApplicationComponentLocator.getFAEXTempFolderLocation();
	}
	
	/**
	 * Deletes only the file; any class already loaded stays in its loader. A missing file is
	 * ignored.
	 */
	public static void cleanUp(String tableName) {		
		assureTempFolderExists();
		File comFolder = new File(ApplicationComponentLocator.getFAEXTempFolderLocation());
		File file = new File(comFolder, tableName + ".class");
		file.delete();
	}
	
	/**
	 * A loader for Hibernate to find the generated classes by name. It defines no class itself, so
	 * looking a name up through it never blocks a later definition of that name.
	 */
	public static ClassLoader getClassLoader() {
		return new MyLoader();
	}
	
	private static void assureTempFolderExists() {
		//create the temp folder if it doesn't already exist
		File folder = new File(ApplicationComponentLocator.getFAEXTempFolderLocation());
		if (!folder.exists()) {
			folder.mkdirs();
		}		
	}
	

}
