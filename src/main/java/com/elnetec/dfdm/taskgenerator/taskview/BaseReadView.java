/*
 * Base for the task views built from read models. A static factory picks the concrete read-view
 * subclass from the model's type and flags, and each instance holds the generated logic for one
 * read. Each view owns a variable set, lazily created loop-control variables, and init, read,
 * break and finally entries. addToVariableSet qualifies a variable's name, adds it to the set once
 * and records its initial value in the init entry, which is created on first use with a name the
 * subclass supplies. Helpers build the expression strings and the break mapto that subclasses use.
 */
package com.elnetec.dfdm.taskgenerator.taskview;

import com.elnetec.dfdm.datamodel.AbstractBaseDataModel;
import com.elnetec.dfdm.datamodel.Encoding_ENUM;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;
import com.elnetec.dfdm.datamodel.FixedLength_ENUM;
import com.elnetec.dfdm.datamodel.ILogicEntry;
import com.elnetec.dfdm.datamodel.SectionType_ENUM;
import com.elnetec.dfdm.datamodel.concrete.Field;
import com.elnetec.dfdm.datamodel.concrete.Mapping;
import com.elnetec.dfdm.datamodel.concrete.Mapto;
import com.elnetec.dfdm.datamodel.concrete.VariableSet;
import com.elnetec.dfdm.taskgenerator.TaskGenerationException;
import com.elnetec.dfdm.taskgenerator.messageresources.TaskGenerationConstants;
import com.elnetec.dfdm.taskgenerator.taskmodel.BaseReadModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.Coalesce_ReadModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.DGReadModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.OccursReadModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.ReadModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.RecordReadModel;

import java.util.Iterator;
import java.util.List;

public abstract class BaseReadView extends BaseDMTaskView implements
		IReadView {
	// concrete subclasses create a kind of read view based on the model
	private BaseReadModel _ReadModel = null;
	/**
	 * Created on first access by get_varSet; addToVariableSet both reads its name and appends
	 * fields to it.
	 */
	private VariableSet _varSet = null;
	/**
	 * Created lazily by get_InitEntry; collects one initialization mapping per variable added to
	 * the set.
	 */
	private ILogicEntry _InitEntry = null;
	private ILogicEntry _ReadEntry = null;
	private ILogicEntry _BreakEntry = null;
	private ILogicEntry _FinallyEntry = null;

	/**
	 * The four loop-control variables are created once per view on first access and then reused,
	 * so renaming one through addToVariableSet affects every later use of it.
	 */
	private Field _RecordReadVariable = null;
	private Field _RecordBreakVariable = null;
	private Field _RecordResetVariable = null;
	private Field _RecordRepeatVariable = null;

	/**
	 * Mode codes returned by determineConcreteType and switched on by buildConcreteReadView; a
	 * model matching no type yields -1, which has no constant.
	 */
	public static final int SOURCE_LOOP = 0x0000;
	public static final int SOURCE_NON_ENCLOSING = 0x0001;
	public static final int DG_LOOP = 0x0002;
	public static final int DG_XML_TARGET = 0x0003;
	public static final int CONDITIONAL_NON_ENCLOSING = 0x0004;
	public static final int COALESCE_DG_LOOP = 0x0005;
	public static final int OCCUR_LOOP = 0x0006;
	

	/**
	 * Uses the no-argument BaseDMTaskView constructor; set_Model then takes the task model from
	 * readModel, so readModel must not be null.
	 */
	protected BaseReadView(BaseReadModel readModel) {
		this.set_Model(readModel);
	}

	// name used for the init entry mapto
	abstract String getInitMaptoName();

	// implement static creation method here for real views
	public static BaseReadView buildConcreteReadView(BaseReadModel readModel) {

		BaseReadView readView = null;
		// Each mode creates exactly one subclass; an unrecognised model reaches default and throws
		// instead of returning null.
		int mode = determineConcreteType(readModel);
		switch (mode) {

		case SOURCE_LOOP:
			readView = new Record_ReadView((ReadModel) readModel);
			break;

		case SOURCE_NON_ENCLOSING:
			readView = new Record_NonEnclosingReadView((ReadModel) readModel);
			break;

		case CONDITIONAL_NON_ENCLOSING:
			readView = new Record_NonEnclosing_ConditionalReadView((ReadModel) readModel);
			break;

		case DG_LOOP:
			readView = new DG_ReadView((ReadModel) readModel);
			break;

		case DG_XML_TARGET:
			readView = new DG_XML_ReadView((ReadModel) readModel);
			break;

		case COALESCE_DG_LOOP:
			readView = new Coalesce_DGReadView((Coalesce_ReadModel) readModel);
			break;

		case OCCUR_LOOP:
			readView = new Occur_ReadView((ReadModel) readModel);
			break;

		default:
			// The error names the qualified record definition when the model is a ReadModel,
			// otherwise an empty string.
			String recdefName = "";

			if (readModel instanceof ReadModel)
				recdefName = ((ReadModel) readModel).getQualifiedRecDefName();
			throw new TaskGenerationException(TaskGenerationConstants.FAILED_TO_CREATE_READVIEW,
					new String[] { recdefName });
		}
		return readView;
	}

	/*
	 * depending on ReadModel type determine type of view to create
	 */

	private static int determineConcreteType(BaseReadModel readModel) {

		// Checks run in order and the first matching type decides. A repeat-loop RecordReadModel
		// becomes a conditional or plain non-enclosing read, depending on whether a conditional
		// write is a child; otherwise it is an enclosing loop. A DGReadModel picks the XML target
		// when its record definition is XML.
		int mode = -1;
		if (readModel instanceof RecordReadModel) {
			RecordReadModel recReadModel = (RecordReadModel) readModel;
			if (recReadModel.isRepeatLoop()) {
				// non-enclosing reads, conditional when a conditional write is a child
				if (recReadModel.isConditionalWriteAsChild()) {
					mode = CONDITIONAL_NON_ENCLOSING;
				} else {
					mode = SOURCE_NON_ENCLOSING;
				}
			} else // enclosing read
				mode = SOURCE_LOOP;

		} else if (readModel instanceof DGReadModel) {
			DGReadModel dGReadModel = (DGReadModel) readModel;
			if (dGReadModel.get_recordDef().isXML()) {
				mode = DG_XML_TARGET;
			} else {
				mode = DG_LOOP;
			}
		} else if (readModel instanceof OccursReadModel) {
			mode = OCCUR_LOOP;
		} else if (readModel instanceof Coalesce_ReadModel) {
			mode = COALESCE_DG_LOOP;
		}
		return mode;
	}

	public void addToVariableSet(Field var, String initValue) {
		// With a logic entry qualified as T.R, a set named VS and a variable $$Break, the name
		// becomes T.R.VS.$$Break. If the set has no field of that name, the init entry gets
		// T.R.VS.$$Break = 0 for an initValue of 0.
		StringBuffer strBuf = new StringBuffer(AbstractBaseDataModel
				.getQualifiedName(this.get_logicEntry()));
		strBuf.append(".").append(get_varSet().getName()).append(".").append(
				var.getName());
		// The rename happens before the duplicate check, so the passed field is renamed even when
		// it is not added; calling again with the same Field object prefixes its already qualified
		// name a second time.
		var.setName(strBuf.toString());
		if (!variableExists(var)) {
			get_varSet().getFIELD().add(var);
			var.setParent(get_varSet());
			String initExpr = var.getName() + " = " + initValue;
			Mapping mapping = new Mapping(initExpr);
			this.get_InitEntry().addLogicEntry(mapping);
			mapping.setParent(this.get_InitEntry());
		}
	}

	private boolean variableExists(Field var) {
		// Duplicates are found by exact, case-sensitive name equality across the set's fields.
		Iterator<com.elnetec.dfdm.datamodel.Field> iter = get_varSet().getFIELD().iterator();
		while (iter.hasNext()) {
			Field field = (Field) iter.next();
			if (field.getName().equals(var.getName())) {
				return true;
			}
		}
		return false;
	}

	public void buildEntry_ClearFields() {
	}

	protected String createCLEAR_MAPPED_FIELDSExpression(List<Field> clearFields) {
		// Two fields qualified as R.a and R.b give CLEAR_MAPPED_FIELDS({OBJ(R.a), OBJ(R.b)}); an
		// empty list gives CLEAR_MAPPED_FIELDS({}).
		String expression = "CLEAR_MAPPED_FIELDS({";
		Iterator<Field> itr = clearFields.iterator();
		while (itr.hasNext()) {
			Field fld = itr.next();
			String expStr = fld.getDataModel().getRecordInstanceQualifiedFieldName(
					fld);
			expression = expression + "OBJ(" + expStr + ")";
			if (itr.hasNext()) {
				expression += ", ";
			}
		}
		expression += "})";
		return expression;
	}

	protected String getVarSetName() {
		return get_varSet().getName();
	}

	protected Field createBreakRecordVariable() {
		// Loop-control fields get fixed names and binary fixed-length encoding: the break variable
		// is an integer, and the reset, repeat and read variables are booleans.
		Field var = new Field("$$Break", FieldType_ENUM.INTEGER,
				Encoding_ENUM.BINARY, FixedLength_ENUM.TRUE);
		return var;
	}

	private Field createResetRecordVariable() {
		Field var = new Field("$$Reset", FieldType_ENUM.BOOLEAN,
				Encoding_ENUM.BINARY, FixedLength_ENUM.TRUE);
		return var;
	}

	private Field createRepeatRecordVariable() {
		Field var = new Field("$$Repeated_Read", FieldType_ENUM.BOOLEAN,
				Encoding_ENUM.BINARY, FixedLength_ENUM.TRUE);
		return var;
	}

	protected Field createReadRecordVariable() {
		Field var = new Field("$GetResult", FieldType_ENUM.BOOLEAN,
				Encoding_ENUM.BINARY, FixedLength_ENUM.TRUE);

		return var;
	}

	protected Mapto createBreakMapto(String recDefName, SectionType_ENUM sectionType) {
		Mapto mapto = new Mapto("LoopBreakMapto", recDefName, null, sectionType);
		// The OID suffix gives each break mapto its own name, LoopBreakMapto followed by an
		// underscore and the OID.
		mapto.setName(mapto.getName() + "_" + mapto.getOID());

		// fill Mapto content
		StringBuffer strBuf = new StringBuffer(getRecordBreakVariable()
				.getName()).append(" = BREAK()");
		// Uses the break variable's current name, which is qualified only if addToVariableSet has
		// already run on it, e.g. T.R.VS.$$Break = BREAK().
		Mapping mapping = new Mapping(strBuf.toString());
		mapto.addLogicEntry(mapping);
		mapping.setParent(mapto);
		return mapto;
	}

	protected String createWhileExpression(String varName) {
		// For a variable named x this yields x == true.
		StringBuffer strBuf = new StringBuffer(varName);
		strBuf.append(" == true");
		return strBuf.toString();
	}

	public static void handleReadViewCustomization(
			BaseDMTaskView baseDMTaskView, ReadModel readModel) {
		// The view is found by model identity under the root DataModelTaskView, which is built
		// first if needed; when no view matches, nothing happens.
		BaseReadView readView = baseDMTaskView.getReadView(readModel);
		if (readView != null) {
			readView.configureCustomizationEntry();
		}
	}

	// attribute accessors
	protected BaseReadModel get_Model() {
		return _ReadModel;
	}

	protected void set_Model(BaseReadModel readModel) {
		this._ReadModel = readModel;
		this.setTaskModel(readModel.get_taskModel());
	}

	public VariableSet get_varSet() {
		if (_varSet == null) {
			_varSet = new VariableSet();
		}
		return _varSet;
	}

	public void set_varSet(VariableSet set) {
		_varSet = set;
	}

	public ILogicEntry get_BreakEntry() {
		return _BreakEntry;
	}

	public void set_BreakEntry(ILogicEntry breakEntry) {
		_BreakEntry = breakEntry;
	}

	public ILogicEntry get_FinallyEntry() {
		return _FinallyEntry;
	}

	public void set_FinallyEntry(ILogicEntry finallyEntry) {
		_FinallyEntry = finallyEntry;
	}

	public ILogicEntry get_ReadEntry() {
		return _ReadEntry;
	}

	public void set_ReadEntry(ILogicEntry readEntry) {
		_ReadEntry = readEntry;
	}

	public Field getRecordBreakVariable() {
		if (_RecordBreakVariable == null) {
			_RecordBreakVariable = createBreakRecordVariable();
		}
		return _RecordBreakVariable;
	}

	public Field getRecordResetVariable() {
		if (_RecordResetVariable == null) {
			_RecordResetVariable = createResetRecordVariable();
		}
		return _RecordResetVariable;
	}

	public Field getRecordRepeatVariable() {
		if (_RecordRepeatVariable == null) {
			_RecordRepeatVariable = createRepeatRecordVariable();
		}
		return _RecordRepeatVariable;
	}

	public Field getRecordReadVariable() {
		if (_RecordReadVariable == null) {
			_RecordReadVariable = createReadRecordVariable();
		}
		return _RecordReadVariable;
	}
	
	public void set_InitEntry(ILogicEntry initEntry) {
		_InitEntry = initEntry;
	}

	public ILogicEntry get_InitEntry() {
		// Created on first use as an INITIALIZATION mapto named InitMapto plus an underscore and
		// its OID, using the subclass's getInitMaptoName, so addToVariableSet always has an entry
		// to append to; set_InitEntry can supply one beforehand.
		if (_InitEntry == null)
		{
			Mapto mapto = new Mapto("InitMapto", getInitMaptoName(), null, SectionType_ENUM.INITIALIZATION);
			mapto.setName(mapto.getName() + "_" + mapto.getOID());
			set_InitEntry(mapto);
		}
		return _InitEntry;
	}
	
}
