package com.elnetec.dfdm.uisupport;

import javax.swing.ImageIcon;

/**
 * Lazily built cache of shared ImageIcon instances. Each getter loads its icon on the first call
 * and returns that same instance to every later caller. Callers must not change a returned icon or
 * its image, because the change would show everywhere the icon is used. Every getter locks the
 * GIFConstants class object, so the first load of each icon happens once even when several threads
 * ask for it at the same time.
 */
public class GIFConstants
{
    /**
     * These three icons load PNG files from the resource root, unlike most icons below, which load
     * GIF files from the datamodelicons folder. Every field in this class stays null until its
     * getter first runs.
     */
    private static ImageIcon uniqueTranslation = null;
    private static ImageIcon userdropdownicon = null;
    private static ImageIcon userencryption = null;

    /**
     * Naming pattern: a base icon, an _expanded variant loaded from its own file, and an _invalid
     * variant. The _invalid variant is never read from a file; getInvalidIcon derives it from the
     * base icon. Not every base has both variants: ifstatement has no invalid field, and
     * apprelationships has neither.
     */
    private static ImageIcon alteroptions = null;
    private static ImageIcon alteroptions_expanded = null;
    private static ImageIcon alteroptions_invalid = null;
    private static ImageIcon apprelationships = null;
    private static ImageIcon connection = null;
    private static ImageIcon connection_expanded = null;
    private static ImageIcon connection_invalid = null;
    private static ImageIcon connectionset = null;
    private static ImageIcon connectionset_expanded = null;
    private static ImageIcon connectionset_invalid = null;
    private static ImageIcon createoptions = null;
    private static ImageIcon createoptions_expanded = null;
    private static ImageIcon createoptions_invalid = null;
    private static ImageIcon datagenfunction = null;
    /**
     * Loaded from its own file rather than derived from datagenfunction, and cached in its own
     * field, so the two icons never share an instance.
     */
    private static ImageIcon datagenfunction32 = null;
    private static ImageIcon dataserver = null;
    private static ImageIcon dataserver_expanded = null;
    private static ImageIcon dataserver_invalid = null;
    private static ImageIcon dataserverset = null;
    private static ImageIcon dataserverset_expanded = null;
    private static ImageIcon dataserverset_invalid = null;
    private static ImageIcon deleteoptions = null;
    private static ImageIcon deleteoptions_expanded = null;
    private static ImageIcon deleteoptions_invalid = null;
    private static ImageIcon elsestatement = null;
    private static ImageIcon elsestatement_expanded = null;
    private static ImageIcon elsestatement_invalid = null;
    private static ImageIcon executionserver = null;
    private static ImageIcon executionserver32 = null;
    private static ImageIcon executionserver_expanded = null;
    private static ImageIcon executionserver_invalid = null;
    private static ImageIcon executionserverset = null;
    private static ImageIcon executionserverset_expanded = null;
    private static ImageIcon executionserverset_invalid = null;
    private static ImageIcon field = null;
    /**
     * The protected field icons mirror the field icons with the same tags. They load PNG files
     * from the resource root instead of datamodelicons, and none of them has an invalid form.
     */
    private static ImageIcon protectedField = null;
    private static ImageIcon field_expanded = null;
    private static ImageIcon protectedfield_expanded = null;
    private static ImageIcon field_invalid = null;
    private static ImageIcon field_key = null;
    private static ImageIcon protectedfield_key = null;
    private static ImageIcon field_key_expanded = null;
    private static ImageIcon field_key_invalid = null;
    private static ImageIcon field_identity = null;
    private static ImageIcon protectedfield_identity = null;
    private static ImageIcon field_identity_expanded = null;
    private static ImageIcon protectedfield_identity_expanded = null;
    private static ImageIcon field_identity_invalid = null;
    private static ImageIcon field_identity_key = null;
    private static ImageIcon protectedfield_identity_key = null;
    private static ImageIcon field_identity_key_expanded = null;
    private static ImageIcon protectedfield_identity_key_expanded = null;
    private static ImageIcon field_identity_key_invalid = null;
    private static ImageIcon fieldredefined = null;
    private static ImageIcon protectedfieldredefined = null;
    private static ImageIcon fieldmapping = null;
    private static ImageIcon fieldmapping_expanded = null;
    private static ImageIcon fieldmapping_invalid = null;
    private static ImageIcon fieldname = null;
    private static ImageIcon fieldname_expanded = null;
    private static ImageIcon fieldname_invalid = null;
    private static ImageIcon ifstatement = null;
    private static ImageIcon ifstatement_expanded = null;

    public static ImageIcon getUniqueTranslation()
    {
        // The lock is the class object, shared by every getter here. Only one icon load runs at a
        // time across the whole class, so a slow load on one thread holds up every other getter
        // until it finishes. Holding the lock across both the null check and the assignment stops
        // two threads from each seeing null and loading the same file twice.
        synchronized(GIFConstants.class)
        {
            // If loadImageIcon returns null, the field stays null and the next call tries the load
            // again. A failed lookup is never cached.
            if(uniqueTranslation == null)
                uniqueTranslation = loadImageIcon("uniquetranslation.png");
        }

        // The field is read after the lock is released. No method in this class ever sets a field
        // back to null, so this is the value set or seen inside the block.
        return uniqueTranslation;
    }

    public static ImageIcon getUserDropDownIcon()
    {
        synchronized(GIFConstants.class)
        {
            if(userdropdownicon == null)
                userdropdownicon = loadImageIcon("user.png");
        }

        return userdropdownicon;
    }

    public static ImageIcon getUserEncryption()
    {
        synchronized(GIFConstants.class)
        {
            if(userencryption == null)
                userencryption = loadImageIcon("userencryption.png");
        }

        return userencryption;
    }

    /**
     * Alter Options icon.
     *
     * @return Alter Options icon
     */
    public static ImageIcon getAlterOptions()
    {
        synchronized(GIFConstants.class)
        {
            if(alteroptions == null)
                alteroptions = loadImageIcon("datamodelicons/alteroptions.gif");
        }

        return alteroptions;
    }

    /**
     * Alter Options expanded icon.
     *
     * @return Alter Options expanded icon
     */
    public static ImageIcon getAlterOptions_Expanded()
    {
        synchronized(GIFConstants.class)
        {
            if(alteroptions_expanded == null)
                alteroptions_expanded = loadImageIcon("datamodelicons/alteroptions_expanded.gif");
        }

        return alteroptions_expanded;
    }

    /**
     * Alter Options invalid icon.
     *
     * @return Alter Options invalid icon
     */
    public static ImageIcon getAlterOptions_Invalid()
    {
        // The invalid icon is built from the base icon, so getAlterOptions runs inside this block
        // while the class lock is already held. Java monitors are reentrant, so the nested
        // synchronized block does not deadlock. If the base icon was not loaded yet, it is loaded
        // and cached here as a side effect.
        synchronized(GIFConstants.class)
        {
            // Cached in its own field, so getInvalidIcon runs once per base icon as long as it
            // returns a non-null result. If the base load fails, getInvalidIcon is passed null.
            if(alteroptions_invalid == null)
                alteroptions_invalid = getInvalidIcon(getAlterOptions());
        }

        return alteroptions_invalid;
    }

    /**
     * Application Relationships icon.
     *
     * @return Application Relationships icon
     */
    public static ImageIcon getAppRelationships()
    {
        synchronized(GIFConstants.class)
        {
            if(apprelationships == null)
                apprelationships = loadImageIcon("apprelationships.gif");
        }

        return apprelationships;
    }

    /**
     * Connection icon.
     *
     * @return Connection icon
     */
    public static ImageIcon getConnection()
    {
        synchronized(GIFConstants.class)
        {
            if(connection == null)
                connection = loadImageIcon("datamodelicons/connection.gif");
        }

        return connection;
    }

    /**
     * Connection expanded icon.
     *
     * @return Connection expanded icon
     */
    public static ImageIcon getConnection_Expanded()
    {
        synchronized(GIFConstants.class)
        {
            if(connection_expanded == null)
                connection_expanded = loadImageIcon("datamodelicons/connection_expanded.gif");
        }

        return connection_expanded;
    }

    /**
     * Connection invalid icon.
     *
     * @return Connection invalid icon
     */
    public static ImageIcon getConnection_Invalid()
    {
        synchronized(GIFConstants.class)
        {
            // Same reentrant pattern as getAlterOptions_Invalid: the base connection icon is
            // fetched, and loaded if needed, under the lock this method already holds.
            if(connection_invalid == null)
                connection_invalid = getInvalidIcon(getConnection());
        }

        return connection_invalid;
    }

    /**
     * Connection Set icon.
     *
     * @return Connection Set icon
     */
    public static ImageIcon getConnectionSet()
    {
        synchronized(GIFConstants.class)
        {
            if(connectionset == null)
                connectionset = loadImageIcon("datamodelicons/connectionset.gif");
        }

        return connectionset;
    }

    /**
     * Connection Set expanded icon.
     *
     * @return Connection Set expanded icon
     */
    public static ImageIcon getConnectionSet_Expanded()
    {
        synchronized(GIFConstants.class)
        {
            if(connectionset_expanded == null)
                connectionset_expanded = loadImageIcon("datamodelicons/connectionset_expanded.gif");
        }

        return connectionset_expanded;
    }

    /**
     * Connection Set invalid icon.
     *
     * @return Connection Set invalid icon
     */
    public static ImageIcon getConnectionSet_Invalid()
    {
        synchronized(GIFConstants.class)
        {
            // Derived from the connection set icon, not the connection icon, so each set variant
            // follows its own base file.
            if(connectionset_invalid == null)
                connectionset_invalid = getInvalidIcon(getConnectionSet());
        }

        return connectionset_invalid;
    }

    /**
     * Create Options icon.
     *
     * @return Create Options icon
     */
    public static ImageIcon getCreateOptions()
    {
        synchronized(GIFConstants.class)
        {
            if(createoptions == null)
                createoptions = loadImageIcon("datamodelicons/createoptions.gif");
        }

        return createoptions;
    }

    /**
     * Create Options expanded icon.
     *
     * @return Create Options expanded icon
     */
    public static ImageIcon getCreateOptions_Expanded()
    {
        synchronized(GIFConstants.class)
        {
            if(createoptions_expanded == null)
                createoptions_expanded = loadImageIcon("datamodelicons/createoptions_expanded.gif");
        }

        return createoptions_expanded;
    }

    /**
     * Create Options invalid icon.
     *
     * @return Create Options invalid icon
     */
    public static ImageIcon getCreateOptions_Invalid()
    {
        synchronized(GIFConstants.class)
        {
            if(createoptions_invalid == null)
                createoptions_invalid = getInvalidIcon(getCreateOptions());
        }

        return createoptions_invalid;
    }

    /**
     * Data Server icon.
     *
     * @return Data Server icon
     */
    public static ImageIcon getDataServer()
    {
        synchronized(GIFConstants.class)
        {
            if(dataserver == null)
                dataserver = loadImageIcon("datamodelicons/dataserver.gif");
        }

        return dataserver;
    }

    /**
     * Data Generation Function icon.
     *
     * @return Data Generation Function icon
     */
    public static ImageIcon getDataGenFunction()
    {
        synchronized(GIFConstants.class)
        {
            if(datagenfunction == null)
                datagenfunction = loadImageIcon("datamodelicons/datagenfunction.gif");
        }

        return datagenfunction;
    }

    /**
     * Data Generation Function 32 icon.
     *
     * @return Data Generation Function 32 icon
     */
    public static ImageIcon getDataGenFunction32()
    {
        synchronized(GIFConstants.class)
        {
            if(datagenfunction32 == null)
                datagenfunction32 = loadImageIcon("datamodelicons/datagenfunction32.gif");
        }

        return datagenfunction32;
    }

    /**
     * Data Server Expanded icon.
     *
     * @return Data Server Expanded icon
     */
    public static ImageIcon getDataServer_Expanded()
    {
        synchronized(GIFConstants.class)
        {
            if(dataserver_expanded == null)
                dataserver_expanded = loadImageIcon("datamodelicons/dataserver_expanded.gif");
        }

        return dataserver_expanded;
    }

    /**
     * Data Server invalid icon.
     *
     * @return Data Server invalid icon
     */
    public static ImageIcon getDataServer_Invalid()
    {
        synchronized(GIFConstants.class)
        {
            // Derived from getDataServer, not from the expanded data server icon, so changing
            // dataserver_expanded.gif has no effect on this invalid icon.
            if(dataserver_invalid == null)
                dataserver_invalid = getInvalidIcon(getDataServer());
        }

        return dataserver_invalid;
    }

    /**
     * Data Server Set icon.
     *
     * @return Data Server Set icon
     */
    public static ImageIcon getDataServerSet()
    {
        synchronized(GIFConstants.class)
        {
            if(dataserverset == null)
                dataserverset = loadImageIcon("datamodelicons/dataserverset.gif");
        }

        return dataserverset;
    }

    /**
     * Data Server Set Expanded icon.
     *
     * @return Data Server Set Expanded icon
     */
    public static ImageIcon getDataServerSet_Expanded()
    {
        synchronized(GIFConstants.class)
        {
            if(dataserverset_expanded == null)
                dataserverset_expanded = loadImageIcon("datamodelicons/dataserverset_expanded.gif");
        }

        return dataserverset_expanded;
    }

    /**
     * Data Server Set invalid icon.
     *
     * @return Data Server Set invalid icon
     */
    public static ImageIcon getDataServerSet_Invalid()
    {
        synchronized(GIFConstants.class)
        {
            if(dataserverset_invalid == null)
                dataserverset_invalid = getInvalidIcon(getDataServerSet());
        }

        return dataserverset_invalid;
    }

    /**
     * Delete Options icon.
     *
     * @return Delete Options icon
     */
    public static ImageIcon getDeleteOptions()
    {
        synchronized(GIFConstants.class)
        {
            if(deleteoptions == null)
                deleteoptions = loadImageIcon("datamodelicons/deleteoptions.gif");
        }

        return deleteoptions;
    }

    /**
     * Delete Options expanded icon.
     *
     * @return Delete Options expanded icon
     */
    public static ImageIcon getDeleteOptions_Expanded()
    {
        synchronized(GIFConstants.class)
        {
            if(deleteoptions_expanded == null)
                deleteoptions_expanded = loadImageIcon("datamodelicons/deleteoptions_expanded.gif");
        }

        return deleteoptions_expanded;
    }

    /**
     * Delete Options invalid icon.
     *
     * @return Delete Options invalid icon
     */
    public static ImageIcon getDeleteOptions_Invalid()
    {
        synchronized(GIFConstants.class)
        {
            // Same pattern again: the base delete options icon is loaded under the held class lock
            // before the invalid form is built from it.
            if(deleteoptions_invalid == null)
                deleteoptions_invalid = getInvalidIcon(getDeleteOptions());
        }

        return deleteoptions_invalid;
    }

    /**
     * Else Statement icon.
     *
     * @return Else Statement icon
     */
    public static ImageIcon getElseStatement()
    {
        synchronized(GIFConstants.class)
        {
            if(elsestatement == null)
                elsestatement = loadImageIcon("datamodelicons/elsestatement.gif");
        }

        return elsestatement;
    }

    /**
     * Else Statement expanded icon.
     *
     * @return Else Statement expanded icon
     */
    public static ImageIcon getElseStatement_Expanded()
    {
        synchronized(GIFConstants.class)
        {
            if(elsestatement_expanded == null)
                elsestatement_expanded = loadImageIcon(
                        "datamodelicons/elsestatement_expanded.gif");
        }

        return elsestatement_expanded;
    }

    /**
     * Else Statement invalid icon.
     *
     * @return Else Statement invalid icon
     */
    public static ImageIcon getElseStatement_Invalid()
    {
        synchronized(GIFConstants.class)
        {
            // Builds on getElseStatement. The if statement icons have no matching invalid getter,
            // so only the else statement has an invalid form.
            if(elsestatement_invalid == null)
                elsestatement_invalid = getInvalidIcon(getElseStatement());
        }

        return elsestatement_invalid;
    }

    /**
     * Execution Server icon.
     *
     * @return Execution Server icon
     */
    public static ImageIcon getExecutionServer()
    {
        synchronized(GIFConstants.class)
        {
            if(executionserver == null)
                executionserver = loadImageIcon("datamodelicons/executionserver.gif");
        }

        return executionserver;
    }

    /**
     * Execution Server 32 icon.
     *
     * @return Execution Server 32 icon
     */
    public static ImageIcon getExecutionServer32()
    {
        synchronized(GIFConstants.class)
        {
            if(executionserver32 == null)
                executionserver32 = loadImageIcon("datamodelicons/executionserver32.gif");
        }

        return executionserver32;
    }

    /**
     * Execution Server Expanded icon.
     *
     * @return Execution Server Expanded icon
     */
    public static ImageIcon getExecutionServer_Expanded()
    {
        synchronized(GIFConstants.class)
        {
            if(executionserver_expanded == null)
                executionserver_expanded = loadImageIcon("datamodelicons/executionserver_expanded.gif");
        }

        return executionserver_expanded;
    }

    /**
     * Execution Server invalid icon.
     *
     * @return Execution Server invalid icon
     */
    public static ImageIcon getExecutionServer_Invalid()
    {
        synchronized(GIFConstants.class)
        {
            // Derived from the plain execution server icon. Neither the 32 variant nor the
            // expanded variant feeds into it.
            if(executionserver_invalid == null)
                executionserver_invalid = getInvalidIcon(getExecutionServer());
        }

        return executionserver_invalid;
    }

    /**
     * Execution Server Set icon.
     *
     * @return Execution Server Set icon
     */
    public static ImageIcon getExecutionServerSet()
    {
        synchronized(GIFConstants.class)
        {
            if(executionserverset == null)
                executionserverset = loadImageIcon("datamodelicons/executionserverset.gif");
        }

        return executionserverset;
    }

    /**
     * Execution Server Set Expanded icon.
     *
     * @return Execution Server Set Expanded icon
     */
    public static ImageIcon getExecutionServerSet_Expanded()
    {
        synchronized(GIFConstants.class)
        {
            if(executionserverset_expanded == null)
                executionserverset_expanded = loadImageIcon("datamodelicons/executionserverset_expanded.gif");
        }

        return executionserverset_expanded;
    }

    /**
     * Execution Server Set invalid icon.
     *
     * @return Execution Server Set invalid icon
     */
    public static ImageIcon getExecutionServerSet_Invalid()
    {
        synchronized(GIFConstants.class)
        {
            // Derived from the execution server set icon, separately cached from the single
            // execution server invalid icon.
            if(executionserverset_invalid == null)
                executionserverset_invalid = getInvalidIcon(getExecutionServerSet());
        }

        return executionserverset_invalid;
    }

    /**
     * Field icon. Doesn't have any added tags.
     *
     * @return Field icon
     */
    public static ImageIcon getField()
    {
        synchronized(GIFConstants.class)
        {
            // The untagged base for the field family. The key, identity and identity-key icons are
            // separate files, not overlays added to this one at run time.
            if(field == null)
                field = loadImageIcon("datamodelicons/field.gif");
        }

        return field;
    }

    /**
     * Protected Field icon. Doesn't have any added tags.
     *
     * @return Protected Field icon
     */
    public static ImageIcon getProtectedField()
    {
        synchronized(GIFConstants.class)
        {
            // Loaded from a PNG at the resource root, not from datamodelicons like getField, so
            // the two icons come from different folders and formats.
            if(protectedField == null)
                protectedField = loadImageIcon("protectedfield.png");
        }

        return protectedField;
    }

    /**
     * Field Redefined icon. Doesn't have any added tags.
     *
     * @return Field Redefined icon
     */
    public static ImageIcon getFieldRedefined()
    {
        synchronized(GIFConstants.class)
        {
            // Only the plain and protected forms of the redefined field exist; there is no
            // expanded or invalid redefined icon.
            if(fieldredefined == null)
                fieldredefined = loadImageIcon("datamodelicons/fieldredefined.gif");
        }

        return fieldredefined;
    }

    /**
     * Protected Field Redefined icon. Doesn't have any added tags.
     *
     * @return Protected Field Redefined icon
     */
    public static ImageIcon getProtectedFieldRedefined()
    {
        synchronized(GIFConstants.class)
        {
            if(protectedfieldredefined == null)
                protectedfieldredefined = loadImageIcon("protectedfieldredefined.png");
        }

        return protectedfieldredefined;
    }

    /**
     * Field Expanded icon.
     *
     * @return Field Expanded icon
     */
    public static ImageIcon getField_Expanded()
    {
        synchronized(GIFConstants.class)
        {
            if(field_expanded == null)
                field_expanded = loadImageIcon("datamodelicons/field_expanded.gif");
        }

        return field_expanded;
    }

    /**
     * Protected Field Expanded icon.
     *
     * @return Protected Field Expanded icon
     */
    public static ImageIcon getProtectedField_Expanded()
    {
        synchronized(GIFConstants.class)
        {
            if(protectedfield_expanded == null)
                protectedfield_expanded = loadImageIcon("protectedfield_expanded.png");
        }

        return protectedfield_expanded;
    }

    /**
     * Field Invalid icon.
     *
     * @return Field Invalid icon
     */
    public static ImageIcon getField_Invalid()
    {
        synchronized(GIFConstants.class)
        {
            // Derived from the untagged field icon only. The key and identity variants each derive
            // their own invalid form below.
            if(field_invalid == null)
                field_invalid = getInvalidIcon(getField());
        }

        return field_invalid;
    }

    /**
     * Field icon. Has a key tag.
     *
     * @return Field with key icon
     */
    public static ImageIcon getField_Key()
    {
        synchronized(GIFConstants.class)
        {
            if(field_key == null)
                field_key = loadImageIcon("datamodelicons/field_key.gif");
        }

        return field_key;
    }

    /**
     * Field icon. Has a key tag. Expanded.
     *
     * @return Field with key icon. Expanded
     */
    public static ImageIcon getField_Key_Expanded()
    {
        synchronized(GIFConstants.class)
        {
            if(field_key_expanded == null)
                field_key_expanded = loadImageIcon("datamodelicons/field_key_expanded.gif");
        }

        return field_key_expanded;
    }

    /**
     * Field icon. Has a key tag. Invalid.
     *
     * @return Field with key icon. Invalid
     */
    public static ImageIcon getField_Key_Invalid()
    {
        synchronized(GIFConstants.class)
        {
            // Derived from the key icon rather than the plain field icon, so replacing
            // field_key.gif also changes this invalid icon.
            if(field_key_invalid == null)
                field_key_invalid = getInvalidIcon(getField_Key());
        }

        return field_key_invalid;
    }

    /**
     * Protected Field icon. Has a key tag.
     *
     * @return Protected Field with key icon
     */
    public static ImageIcon getProtectedField_Key()
    {
        synchronized(GIFConstants.class)
        {
            // The protected key icon has no expanded getter, unlike the protected identity and
            // identity-key icons.
            if(protectedfield_key == null)
                protectedfield_key = loadImageIcon("protectedfield_key.png");
        }

        return protectedfield_key;
    }

    /**
     * Field icon. Has an identity tag.
     *
     * @return Field with identity icon
     */
    public static ImageIcon getField_Identity()
    {
        synchronized(GIFConstants.class)
        {
            if(field_identity == null)
                field_identity = loadImageIcon("datamodelicons/field_identity.gif");
        }

        return field_identity;
    }

    /**
     * Field icon. Has an identity tag. Expanded.
     *
     * @return Field with identity icon. Expanded
     */
    public static ImageIcon getField_Identity_Expanded()
    {
        synchronized(GIFConstants.class)
        {
            if(field_identity_expanded == null)
                field_identity_expanded = loadImageIcon("datamodelicons/field_identity_expanded.gif");
        }

        return field_identity_expanded;
    }

    /**
     * Field icon. Has an identity tag. Invalid.
     *
     * @return Field with identity icon. Invalid
     */
    public static ImageIcon getField_Identity_Invalid()
    {
        synchronized(GIFConstants.class)
        {
            // Derived from getField_Identity, so the identity-tagged base is loaded first under
            // the held lock.
            if(field_identity_invalid == null)
                field_identity_invalid = getInvalidIcon(getField_Identity());
        }

        return field_identity_invalid;
    }

    /**
     * Protected Field icon. Has an identity tag.
     *
     * @return Protected Field with identity icon
     */
    public static ImageIcon getProtectedField_Identity()
    {
        synchronized(GIFConstants.class)
        {
            if(protectedfield_identity == null)
                protectedfield_identity = loadImageIcon("protectedfield_identity.png");
        }

        return protectedfield_identity;
    }

    /**
     * Protected Field icon. Has an identity tag. Expanded.
     *
     * @return Protected Field with identity icon. Expanded
     */
    public static ImageIcon getProtectedField_Identity_Expanded()
    {
        synchronized(GIFConstants.class)
        {
            if(protectedfield_identity_expanded == null)
                protectedfield_identity_expanded = loadImageIcon("protectedfield_identity_expanded.png");
        }

        return protectedfield_identity_expanded;
    }

    /**
     * Field icon. Has an identity tag and a key tag.
     *
     * @return Field with identity and key icon
     */
    public static ImageIcon getField_Identity_Key()
    {
        synchronized(GIFConstants.class)
        {
            if(field_identity_key == null)
                field_identity_key = loadImageIcon("datamodelicons/field_identity_key.gif");
        }

        return field_identity_key;
    }

    /**
     * Field icon. Has an identity tag and key tag. Expanded.
     *
     * @return Field with identity & key icon. Expanded
     */
    public static ImageIcon getField_Identity_Key_Expanded()
    {
        synchronized(GIFConstants.class)
        {
            if(field_identity_key_expanded == null)
                field_identity_key_expanded = loadImageIcon("datamodelicons/field_identity_key_expanded.gif");
        }

        return field_identity_key_expanded;
    }

    /**
     * Field icon. Has an identity tag and key tag. Invalid.
     *
     * @return Field with identity & key icon. Invalid
     */
    public static ImageIcon getField_Identity_Key_Invalid()
    {
        synchronized(GIFConstants.class)
        {
            // Derived from the identity-key icon, not built by combining the identity and key
            // icons. Only field_identity_key.gif feeds into it.
            if(field_identity_key_invalid == null)
                field_identity_key_invalid = getInvalidIcon(getField_Identity_Key());
        }

        return field_identity_key_invalid;
    }

    /**
     * Protected Field icon. Has an identity tag and a key tag.
     *
     * @return Protected Field with identity and key icon
     */
    public static ImageIcon getProtectedField_Identity_Key()
    {
        synchronized(GIFConstants.class)
        {
            if(protectedfield_identity_key == null)
                protectedfield_identity_key = loadImageIcon("protectedfield_identity_key.png");
        }

        return protectedfield_identity_key;
    }

    /**
     * Protected Field icon. Has an identity tag and key tag. Expanded.
     *
     * @return Protected Field with identity & key icon. Expanded
     */
    public static ImageIcon getProtectedField_Identity_Key_Expanded()
    {
        synchronized(GIFConstants.class)
        {
            if(protectedfield_identity_key_expanded == null)
                protectedfield_identity_key_expanded = loadImageIcon("protectedfield_identity_key_expanded.png");
        }

        return protectedfield_identity_key_expanded;
    }

    /**
     * Field Mapping icon.
     *
     * @return Field Mapping icon
     */
    public static ImageIcon getFieldMapping()
    {
        synchronized(GIFConstants.class)
        {
            if(fieldmapping == null)
                fieldmapping = loadImageIcon("datamodelicons/fieldmapping.gif");
        }

        return fieldmapping;
    }

    /**
     * Field Mapping Expanded icon.
     *
     * @return Field Mapping Expanded icon
     */
    public static ImageIcon getFieldMapping_Expanded()
    {
        synchronized(GIFConstants.class)
        {
            if(fieldmapping_expanded == null)
                fieldmapping_expanded = loadImageIcon("datamodelicons/fieldmapping_expanded.gif");
        }

        return fieldmapping_expanded;
    }

    /**
     * Field Mapping invalid icon.
     *
     * @return Field Mapping invalid icon
     */
    public static ImageIcon getFieldMapping_Invalid()
    {
        synchronized(GIFConstants.class)
        {
            // Derived from the base field mapping icon; the expanded mapping icon is a separate
            // file and plays no part here.
            if(fieldmapping_invalid == null)
                fieldmapping_invalid = getInvalidIcon(getFieldMapping());
        }

        return fieldmapping_invalid;
    }

    /**
     * Field Name icon.
     *
     * @return Field Name icon
     */
    public static ImageIcon getFieldName()
    {
        synchronized(GIFConstants.class)
        {
            if(fieldname == null)
                fieldname = loadImageIcon("datamodelicons/fieldname.gif");
        }

        return fieldname;
    }

    /**
     * Field Name Expanded icon.
     *
     * @return Field Name Expanded icon
     */
    public static ImageIcon getFieldName_Expanded()
    {
        synchronized(GIFConstants.class)
        {
            if(fieldname_expanded == null)
                fieldname_expanded = loadImageIcon("datamodelicons/fieldname_expanded.gif");
        }

        return fieldname_expanded;
    }

    /**
     * Field Name invalid icon.
     *
     * @return Field Name invalid icon
     */
    public static ImageIcon getFieldName_Invalid()
    {
        synchronized(GIFConstants.class)
        {
            // Derived from the base field name icon under the same reentrant lock as the other
            // invalid getters.
            if(fieldname_invalid == null)
                fieldname_invalid = getInvalidIcon(getFieldName());
        }

        return fieldname_invalid;
    }

    /**
     * If Statement icon.
     *
     * @return If Statement icon
     */
    public static ImageIcon getIfStatement()
    {
        synchronized(GIFConstants.class)
        {
            if(ifstatement == null)
                ifstatement = loadImageIcon("datamodelicons/ifstatement.gif");
        }

        return ifstatement;
    }

    /**
     * If Statement expanded icon.
     *
     * @return If Statement expanded icon
     */
    public static ImageIcon getIfStatement_Expanded()
    {
        synchronized(GIFConstants.class)
        {
            // The expanded if statement icon is loaded from its own file. No invalid form of the
            // if statement is cached in this class.
            if(ifstatement_expanded == null)
                ifstatement_expanded = loadImageIcon("datamodelicons/ifstatement_expanded.gif");
        }

        return ifstatement_expanded;
    }

}
