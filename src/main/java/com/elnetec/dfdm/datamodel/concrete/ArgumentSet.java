/*
 * Builds and reads the argument children of a data model argument set, where each argument carries
 * a usage, a type, an optional subtype and a string value, or a key when the subtype is KEY. The
 * add methods create a child through createEntryChild and name it against the current argument
 * list. List payloads are encoded as one comma-joined string wrapped by
 * ExpressionHelper.makeExpressionList, and the child is attached with setParent and addArgument.
 * The readers pick the first argument whose type matches and whose subtype is null or equal to the
 * requested one, then undo the list wrapping and references; for field lists they also resolve
 * each entry back to a Field through the data model. The replace and resolve methods rewrite
 * values of arguments already in the set, requalifying field names against a given record
 * instance.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.ArgumentType_ENUM;
import com.elnetec.dfdm.datamodel.DMList;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;
import com.elnetec.dfdm.datamodel.UsageType_ENUM;
import com.elnetec.dfdm.datamodel.helper.ExpressionHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ArgumentSet extends com.elnetec.dfdm.datamodel.ArgumentSet implements IDataModelEntry,
        IDataModelNamedEntry {
    /**
     * Name that the no-argument constructor gives each new set.
     */
    public static final String DEFAULT_NAME = "ArgumentSet";

    public ArgumentSet() {
        setName(DEFAULT_NAME);
    }

    public void addArgument(UsageType_ENUM usage, ArgumentType_ENUM type, String value) {
        // Delegates with a null subtype, so the text is stored through setValue and never as a
        // key.
        this.addArgument(usage, type, null, value);
    }

    public void addArgument(UsageType_ENUM usage, ArgumentType_ENUM type, ArgumentType_ENUM subType, String value) {
        // The child comes from the entry factory and is cast to the concrete Argument, then named
        // against the arguments already in this set before it is added.
        Argument arg = (Argument) createEntryChild(Argument.class);
        BaseDataModel.setUniqueNameInSet(arg, this.getARGUMENT());
        arg.setUsage(usage);
        arg.setType(type);
        arg.setSubType(subType);
        // A KEY subtype stores the text as the key; getArgumentValue reads it back from the key
        // under the same test, so both sides must agree.
        if (ArgumentType_ENUM.KEY.equals(subType)) {
            arg.setKey(value);
        } else {
            arg.setValue(value);
        }
        // Parent is set before the argument is appended to this set's list.
        arg.setParent(this);
        this.addArgument(arg);
    }

    /**
     * Returns the first argument in list order whose type equals the given type and whose subtype
     * is unset or equal to the requested one. An argument without a subtype therefore matches any
     * requested subtype, while a null request matches only arguments without a subtype. Every
     * argument needs a non-null type, as getType() is dereferenced; returns null when nothing
     * matches.
     */
    public Argument getConcreteArgument(ArgumentType_ENUM type, ArgumentType_ENUM subType) {
        DMList<com.elnetec.dfdm.datamodel.Argument> argList = this.getARGUMENT();
        Iterator<com.elnetec.dfdm.datamodel.Argument> ArgumentIter = argList.iterator();
        while (ArgumentIter.hasNext()) {
            Argument arg = (Argument) ArgumentIter.next();
            if (arg.getType().equals(type)) {
                if ((arg.getSubType() == null) || (arg.getSubType().equals(subType))) {
                    return arg;
                }
            }
        }
        return null;
    }

    /**
     * Same matching as getConcreteArgument, but returns the stored text: the key when the matched
     * argument's subtype is KEY, otherwise its value, and null if no argument matches.
     */
    public String getArgumentValue(ArgumentType_ENUM type, ArgumentType_ENUM subType) {
        List<com.elnetec.dfdm.datamodel.Argument> argList = this.getARGUMENT();
        Iterator<com.elnetec.dfdm.datamodel.Argument> ArgumentIter = argList.iterator();
        while (ArgumentIter.hasNext()) {
            Argument arg = (Argument) ArgumentIter.next();
            if (arg.getType().equals(type)) {
                if ((arg.getSubType() == null) || (arg.getSubType().equals(subType))) {
                    if (ArgumentType_ENUM.KEY.equals(arg.getSubType())) {
                        return arg.getKey();
                    }
                    return arg.getValue();
                }
            }
        }
        return null;
    }

    /**
     * Each field is turned into its record-instance-qualified name by the record instance's data
     * model, wrapped with makeReference and joined with a bare ','. For fields A and B the joined
     * text is makeReference(nameA),makeReference(nameB) before makeExpressionList wraps it; an
     * empty list wraps an empty string.
     */
    public void addFieldListArgument(UsageType_ENUM usage, ArgumentType_ENUM type, ArgumentType_ENUM subType,
            RecordInstance recInst, List<? extends com.elnetec.dfdm.datamodel.Field> value) {
        Argument arg = (Argument) createEntryChild(Argument.class);
        BaseDataModel.setUniqueNameInSet(arg, this.getARGUMENT());
        arg.setUsage(usage);
        arg.setType(type);
        arg.setSubType(subType);
        StringBuffer valueBuffer = new StringBuffer();
        Iterator<? extends com.elnetec.dfdm.datamodel.Field> iter = value.iterator();
        BaseDataModel dataModel = recInst.getDataModel();
        while (iter.hasNext()) {
            if (valueBuffer.length() > 0)
                valueBuffer.append(',');
            // Each element must be the concrete Field class, since it is cast before its qualified
            // name is looked up.
            valueBuffer.append(ExpressionHelper.makeReference(dataModel.getRecordInstanceQualifiedFieldName((Field) iter.next())));
        }
        arg.setValue(ExpressionHelper.makeExpressionList(valueBuffer.toString()));
        arg.setParent(this);
        this.addArgument(arg);
    }

    /**
     * Each string is escaped with escapeQuotes and then wrapped by addQuotes before being
     * comma-joined, so the stored list holds quoted literals.
     */
    public void addStringListArgument(UsageType_ENUM usage, ArgumentType_ENUM type, ArgumentType_ENUM subType,
            List<String> value) {
        Argument arg = (Argument) createEntryChild(Argument.class);
        BaseDataModel.setUniqueNameInSet(arg, this.getARGUMENT());
        arg.setUsage(usage);
        arg.setType(type);
        arg.setSubType(subType);
        StringBuffer valueBuffer = new StringBuffer();
        Iterator<String> iter = value.iterator();
        while (iter.hasNext()) {
            if (valueBuffer.length() > 0)
                valueBuffer.append(',');
            valueBuffer.append(ExpressionHelper.addQuotes(ExpressionHelper.escapeQuotes(iter.next())));
        }
        arg.setValue(ExpressionHelper.makeExpressionList(valueBuffer.toString()));
        arg.setParent(this);
        this.addArgument(arg);
    }

    public void addDefaultValuesListArgument(UsageType_ENUM usage, ArgumentType_ENUM type, ArgumentType_ENUM subType,
            List<String> value) {
        Argument arg = (Argument) createEntryChild(Argument.class);
        BaseDataModel.setUniqueNameInSet(arg, this.getARGUMENT());
        arg.setUsage(usage);
        arg.setType(type);
        arg.setSubType(subType);
        StringBuffer valueBuffer = new StringBuffer();
        Iterator<String> iter = value.iterator();
        while (iter.hasNext()) {
            String nextVal = iter.next();
            if (valueBuffer.length() > 0)
                valueBuffer.append(',');
            // Every value except the exact string "-1" is escaped and quoted, the text "null"
            // included; "-1" is appended bare. For ["a", "-1"] the joined text is the quoted form
            // of a, then ,-1.
            if (("null".equals(nextVal)) || (!("-1".equals(nextVal)))) {
                nextVal = ExpressionHelper.addQuotes(ExpressionHelper.escapeQuotes(nextVal));
            }
            valueBuffer.append(nextVal);
        }
        arg.setValue(ExpressionHelper.makeExpressionList(valueBuffer.toString()));
        arg.setParent(this);
        this.addArgument(arg);
    }

    /**
     * Joins the raw strings with ',' without escaping or quoting, so elements are stored as given;
     * every element must be a String, as each is cast.
     */
    public void addUnquotedStringListArgument(UsageType_ENUM usage, ArgumentType_ENUM type, ArgumentType_ENUM subType,
            List value) {
        Argument arg = (Argument) createEntryChild(Argument.class);
        BaseDataModel.setUniqueNameInSet(arg, this.getARGUMENT());
        arg.setUsage(usage);
        arg.setType(type);
        arg.setSubType(subType);
        StringBuffer valueBuffer = new StringBuffer();
        Iterator iter = value.iterator();
        while (iter.hasNext()) {
            if (valueBuffer.length() > 0)
                valueBuffer.append(',');
            valueBuffer.append((String) iter.next());
        }
        arg.setValue(ExpressionHelper.makeExpressionList(valueBuffer.toString()));
        arg.setParent(this);
        this.addArgument(arg);
    }

    /**
     * Reads the LIST argument for the subtype, strips the list wrapping, splits it with toArray,
     * undoes each reference and resolves the name to a Field via argumentFieldValueToObject.
     * Returns an empty list when no matching argument exists.
     */
    public List<com.elnetec.dfdm.datamodel.Field> getFieldListArgumentAsFieldObjectList(BaseDataModel dataModel,
            ArgumentType_ENUM subType) {
        ArrayList<com.elnetec.dfdm.datamodel.Field> list = new ArrayList<com.elnetec.dfdm.datamodel.Field>();
        String value = getArgumentValue(ArgumentType_ENUM.LIST, subType);
        if (value != null) {
            List<?> refList = ExpressionHelper.toArray(ExpressionHelper.undoExpressionList(value));
            for (int index = 0; index < refList.size(); index++) {
                list.add(argumentFieldValueToObject(dataModel, ExpressionHelper.undoReference((String) refList
                        .get(index))));
            }
            return list;
        }
        return list;
    }

    public List<com.elnetec.dfdm.datamodel.Field> getFieldListArgumentAsFieldObjectList(ArgumentType_ENUM subType) {
        // Resolves names against this set's own data model.
        return getFieldListArgumentAsFieldObjectList(getDataModel(), subType);
    }

    /**
     * Returns the split LIST value without undoing references, unlike the field-list reader, or a
     * new empty list when no argument matches.
     */
    public List getArgumentListAsStringObjectList(ArgumentType_ENUM subType) {
        ArrayList list = new ArrayList();
        String value = getArgumentValue(ArgumentType_ENUM.LIST, subType);
        if (value != null) {
            list = ExpressionHelper.toArray(ExpressionHelper.undoExpressionList(value));
        }
        return list;
    }

    /**
     * Overwrites only the first matching LIST argument and does nothing if none matches. The new
     * text is the list's toString with its first and last characters dropped, so an ArrayList [a,
     * b] becomes a, b, joined by a comma and a space, and elements are not quoted or turned into
     * references.
     */
    public void replaceListArgument(List value, ArgumentType_ENUM subType) {
        Argument arg = this.getConcreteArgument(ArgumentType_ENUM.LIST, subType);
        if (arg != null) {
            String listString = value.toString();
            arg.setValue(ExpressionHelper
                    .makeExpressionList(listString.substring(1, listString.length() - 1)));
        }
    }

    /**
     * Behaves the same as getArgumentListAsStringObjectList.
     */
    public List getListArgument(ArgumentType_ENUM subType) {
        ArrayList list = new ArrayList();
        String value = getArgumentValue(ArgumentType_ENUM.LIST, subType);
        if (value != null) {
            list = ExpressionHelper.toArray(ExpressionHelper.undoExpressionList(value));
        }
        return list;
    }

    /**
     * Requests a null subtype, so only RECORD arguments without a subtype match; the value is
     * resolved as a qualified name in this set's data model and cast to RecordInstance.
     */
    public RecordInstance getArgumentAsRecordObject() {
        String value = getArgumentValue(ArgumentType_ENUM.RECORD, null);
        if (value != null) {
            return (RecordInstance) getDataModel().getObjectByQualifiedName(value);
        }
        return null;
    }

    /**
     * Rewrites every matching LIST argument, not just the first. A null subtype matches all LIST
     * arguments, and an argument without a subtype matches any subtype.
     */
    public void replaceListArgumentValue(RecordInstance recInst,
            List<? extends com.elnetec.dfdm.datamodel.Field> list, ArgumentType_ENUM subType) {
        // Field names are qualified by the record instance's data model, and the value string is
        // rebuilt separately for each matching argument.
        DMList<com.elnetec.dfdm.datamodel.Argument> argList = getARGUMENT();
        BaseDataModel dataModel = recInst.getDataModel();
        Iterator<com.elnetec.dfdm.datamodel.Argument> iter = argList.iterator();
        while (iter.hasNext()) {
            Argument arg = (Argument) iter.next();
            if ((arg.getType().equals(ArgumentType_ENUM.LIST))
                    && ((subType == null) || (arg.getSubType() == null) || (arg.getSubType().equals(subType)))) {
                StringBuffer valueBuffer = new StringBuffer();
                Iterator<? extends com.elnetec.dfdm.datamodel.Field> iter2 = list.iterator();
                while (iter2.hasNext()) {
                    if (valueBuffer.length() > 0) {
                        valueBuffer.append(',');
                    }
                    valueBuffer.append(ExpressionHelper.makeReference(dataModel
                            .getRecordInstanceQualifiedFieldName((Field) iter2.next())));
                }
                arg.setValue(ExpressionHelper.makeExpressionList(valueBuffer.toString()));
            }
        }
    }

    /**
     * Requalifies the field names held by the first matching argument so they point at the given
     * record instance. Only the part after the last '.' of each stored name is kept; with no '.',
     * lastIndexOf gives -1 and the whole name is kept.
     */
    public void resolveFullyQualifedFieldNames(RecordInstance recInst, ArgumentType_ENUM type,
            ArgumentType_ENUM subType) {
        Argument arg = this.getConcreteArgument(type, subType);
        if (arg != null) {
            BaseDataModel dataModel = recInst.getDataModel();
            StringBuffer recInstQualField = new StringBuffer(BaseDataModel.getQualifiedName(recInst));
            recInstQualField.append('.');
            int fieldStartPos = recInstQualField.length();
            if (arg.getType().equals(ArgumentType_ENUM.LIST)) {
                List list = ExpressionHelper.toArray(ExpressionHelper.undoExpressionList(arg
                        .getValue()));
                for (int index = 0; index < list.size(); index++) {
                    String oldFullyQualifiedFieldName = ExpressionHelper
                            .undoReference((String) list.get(index));
                    // The field is looked up on the record instance by its bare name, and the
                    // reference is rebuilt from that field's qualified name in the data model.
                    Field field = recInst.getConcreteField(oldFullyQualifiedFieldName
                            .substring(oldFullyQualifiedFieldName.lastIndexOf('.') + 1), true);
                    list.set(index, ExpressionHelper.makeReference(dataModel
                            .getRecordInstanceQualifiedFieldName(field)));
                    recInstQualField.delete(fieldStartPos, recInstQualField.length());
                }
                // Rejoined through List.toString with the brackets trimmed, so entries are
                // separated by a comma and a space rather than the bare comma the add methods use.
                String newVal = Arrays.asList(list.toArray()).toString();
                newVal = newVal.substring(1, newVal.length() - 1);
                arg.setValue(ExpressionHelper.makeExpressionList(newVal));
            } else {
                // Non-list values are plain names, not references: with record instance qualified
                // name Orders and stored value Old.CUSTNO, the new value is Orders.CUSTNO.
                String oldFullyQualifiedFieldName = arg.getValue();
                recInstQualField.append(oldFullyQualifiedFieldName.substring(oldFullyQualifiedFieldName
                        .lastIndexOf('.') + 1));
                arg.setValue(recInstQualField.toString());
            }
        }
    }

    /**
     * Converts a record-instance-qualified name into its record-definition form with
     * convertRecInstToRecDefName before the lookup, then casts the found object to the concrete
     * Field.
     */
    private com.elnetec.dfdm.datamodel.Field argumentFieldValueToObject(BaseDataModel dataModel, String value) {
        return (Field) dataModel.getObjectByQualifiedName(dataModel.convertRecInstToRecDefName(value));
    }
}
