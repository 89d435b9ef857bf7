package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.logging.Logger;

/**
 * Top-level compare specification. It holds name, owner and compare type as attributes, and the
 * baseline and test connection sets as children.
 */
public class HomebaseCompareSpecification
    extends com.elnetec.dfdm.comparedatamodel.specification.impl.CompareSpecification {
  private static final String THIS_CLASS_NAME = HomebaseCompareSpecification.class.getName();

  private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);

  private String _Name;
  private String _Owner;
  private CompareType_ENUM _CompareType;
  private BaselineDataConnectionSet _BaseDataConnectionSet;
  private TestDataConnectionSet _TestDataConnectionSet;

  /**
   * Retrieves name.
   * 
   * @return <code>_Name</code>.
   */
  public String getName() {
    return _Name;
  }

  /**
   * Sets name.
   * 
   * @param name
   *          to set.
   */
  public void setName(String name) {
    _Name = name;
  }

  /**
   * Retrieves the base data connection set.
   * 
   * @return BaseDataConnection set.
   */
  public BaselineDataConnectionSet getBaseDataConnectionSet() {
    return _BaseDataConnectionSet;
  }

  /**
   * Retrieves the Test data connection.
   * 
   * @return the Test data connection
   */
  public TestDataConnectionSet getTestDataConnectionSet() {
    return _TestDataConnectionSet;
  }

  /**
   * Sets base data connection set.
   * 
   * @param baseDataConnectionSet
   *          to set.
   */
  public void setBaseDataConnectionSet(BaselineDataConnectionSet baseDataConnectionSet) {
    _BaseDataConnectionSet = baseDataConnectionSet;
  }

  /**
   * Sets the test data connection.
   * 
   * @param TestDataConnectionSet
   *          to set.
   */
  public void setTestDataConnectionSet(TestDataConnectionSet TestDataConnectionSet) {
    _TestDataConnectionSet = TestDataConnectionSet;
  }

  /**
   * Retrieves compare type.
   * 
   * @return <code>CompareType_ENUM</code> instance.
   */
  public CompareType_ENUM getCompareType() {
    return _CompareType;
  }

  /**
   * Parse the compare type specifications compare string.
   * 
   * @param s
   *          compare request value.
   * @return the matching compare type.
   */
  public CompareType_ENUM parse(String s) {
    // Matching is exact and case sensitive: "Data" maps to DATA_COMPARE, but "data" or " Data"
    // throws, and a null argument throws NullPointerException.
    if (s.equals("Data")) {
      return CompareType_ENUM.DATA_COMPARE;
    }
    if (s.equals("RelatedData")) {
      return CompareType_ENUM.RELATED_DATA_COMPARE;
    }
    if (s.equals("Table Structure")) {
      return CompareType_ENUM.TABLE_STRUCTURE_COMPARE;
    }
    // Any other text throws IllegalArgumentException; no default compare type is returned.
    throw new IllegalArgumentException("  Value: \"" + s + "\" is not an accepted "
        + "DefaultExecutionServer_ENUM value.");
  }

  /**
   * Sets compare type.
   * 
   * @param compareType
   *          compare request.
   */
  public void setCompareType(CompareType_ENUM compareType) {
    _CompareType = compareType;
  }

  /**
   * Retrieves owner.
   * 
   * @return owner.
   */
  public String getOwner() {
    return _Owner;
  }

  /**
   * Sets owner.
   * 
   * @param owner
   *          to set.
   */
  public void setOwner(String owner) {
    _Owner = owner;
  }

  static final EntryAttribute[] entryAttributes = new EntryAttribute[] { new EntryAttribute("Name", true),
      new EntryAttribute("CompareType", true, CompareType_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE),
      new EntryAttribute("Owner", true), };

  static final EntryChild[] entryChildren = new EntryChild[] {
      new EntryChild(BaselineDataConnectionSet.class, "getBaseDataConnectionSet", "setBaseDataConnectionSet", true),
      new EntryChild(TestDataConnectionSet.class, "getTestDataConnectionSet", "setTestDataConnectionSet", true), };

  static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};

  /**
   * {@inheritDoc}
   */
  public String getElementTag() {
    return "HOMEBASE_COMPARE_SPEC";
  }

  /**
   * {@inheritDoc}
   */
  public EntryAttribute[] getEntryAttributes() {
    // Returns only this class's arrays; nothing from the CompareSpecification superclass is
    // merged.
    return entryAttributes;
  }

  /**
   * {@inheritDoc}
   */
  public EntryChild[] getEntryChildren() {
    return entryChildren;
  }

  /**
   * {@inheritDoc}
   */
  public ObsoleteValue[] getObsoleteValues() {
    return obsoleteValues;
  }

  /**
   * Writes compare specification to a file.
   * 
   * @param file
   *          file to write to.
   */
  public void writeToFile(File file) {
    // An IOException while writing is logged as severe and rethrown as an unchecked exception, so a
    // caller can tell a failed write from a successful one.
    FileOutputStream fos = null;
    OutputStreamWriter out = null;

    try {
      fos = new FileOutputStream(file);
      // Output is encoded as UTF-8 whatever the platform default is.
      out = new OutputStreamWriter(fos, "UTF8");

      this.marshal(out);
      out.flush();
    } catch (IOException e) {
      _javaLogger.severe(e.getMessage());
      throw new RuntimeException(e);
    } finally {
      try {
        // the writer is missing when opening the file failed
        if (out != null) {
          // Closing the writer flushes it and also closes fos, so fos is closed directly only when
          // no writer exists.
          out.close();
        } else if (fos != null) {
          fos.close();
        }
      } catch (IOException io) {
        _javaLogger.severe(io.getMessage());
      }
    }
  }
}
