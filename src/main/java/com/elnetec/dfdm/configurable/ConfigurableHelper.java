package com.elnetec.dfdm.configurable;

import java.util.List;

/**
 * This class is the singleton instance. It maintains all configurable aspects for the application. Only one instance
 * object will exist so that the properties are loaded exactly once.
 * 
 * To get the object instances, use the ConfigurableHelper.instance() helper and invoke the getXXXProperties method.
 * This isolates the application from the details of how or where the properties are stored.
 */
public class ConfigurableHelper extends com.elnetec.FDM.sharedClasses.configurable.ConfigurableHelper
{
   // Singleton property data member
   private EngineProperties engineProperties = null;
   /**
    * Each field stays null until its getter is first called. After that the getter returns the
    * same object every time.
    */
   private ManagerProperties managerProperties = null;
   private ConverterProProperties converterProProperties = null;
   private DevelopmentProperties developmentProperties = null;
   private GenericJDBCProperties genericJDBCProperties = null;
   private DataPrivacyProperties dataPrivacyProperties = null;
   private ConProSpecGenProperties specgenerationProperties = null;
   
   private CesProperties cesProperties = null;
   private CesHostServicesProperties cesHostServicesProperties = null;
   private CesCustomerProfileInfo cesCustomerProfileInfo = null;
   private TopazIniInfo topazIniInfo = null;

   // Singleton logging property data member
   private EngineLoggingProperties engineLoggingProperties = null;
   private EngineThreadLoggingProperties engineThreadLoggingProperties = null;
   private ManagerLoggingProperties managerLoggingProperties = null;
   private ConverterProLoggingProperties converterProLoggingProperties = null;
   private CompareLoggingProperties compareLoggingProperties = null;
   private ComparePreferencesProperties comparePreferencesProperties = null;
   private HomebaseLoggingProperties homebaseLoggingProperties = null;
   private RepCopyUtilLoggingProperties repCopyUtilLoggingProperties = null;
   private DataPrivacyManagerLoggingProperties dataPrivacyManagerLoggingProperties = null;
   private PrivacySummaryGenUtilLoggingProperties privacySumGenUtilLoggingProperties = null;
   private SpecReplicationUtilLoggingProperties specReplicationUtilLoggingProperties = null;
   private ActiveUtilLoggingProperties activeProcessUtilLoggingProperties = null;

   private BuildInfoProperties buildInfoProperties = null;

   /**
    * Private, so the only way to get an object is through instance().
    */
   private ConfigurableHelper()
   {}

   /**
    * Get the singleton instance, creating it on the first call.
    * 
    * @return the Singleton instance for this object.
    */
   public static ConfigurableHelper instance()
   {

      // If this is the first call, then instantiate the singleton
      if (getHelper() == null)
      {
         // The base class keeps the instance, so getHelper returns it on later calls.
         setHelper(new ConfigurableHelper());
      }
      // The cast needs the helper held by the base class to be this subclass. If another subclass
      // registered itself first, this throws ClassCastException.
      return (ConfigurableHelper) getHelper();

   }

   /**
    * Obtain the Engine properties for managing persistent storage from loading only once.
    * 
    * @return configurable object for the Engine Properties properties
    */
   public BaseProperties getEngineProperties()
   {
      // Created on the first call only; later calls return the same object.
      if (engineProperties == null)
      {
         engineProperties = new EngineProperties();
      }
      return engineProperties;
   }

   /**
    * Obtain the Manager properties for managing persistent storage from loading only once.
    * 
    * @return configurable object for the Manager properties
    */
   public BaseProperties getManagerProperties()
   {
      if (managerProperties == null)
      {
         managerProperties = new ManagerProperties();
      }
      return managerProperties;
   }

   /**
    * Obtain the Converter Pro properties for managing persistent storage from loading only once.
    * 
    * @return configurable object for the Converter Pro properties
    */
   public BaseProperties getConverterProProperties()
   {
      if (converterProProperties == null)
      {
         // ConverterProProperties reads its file in its constructor, so the file is read once.
         // Later edits to it are not picked up through this getter.
         converterProProperties = new ConverterProProperties();
      }
      return converterProProperties;
   }
   
   /**
    * Obtain the Data Privacy properties for managing persistent storage from loading only once.
    * 
    * @return configurable object for the Data Privacy properties
    */
   public BaseProperties getDataPrivacyProperties()
   {
      if (dataPrivacyProperties == null)
      {
    	  // DataPrivacyProperties also reads its file only once, when it is created here.
    	  dataPrivacyProperties = new DataPrivacyProperties();         
      }
      return dataPrivacyProperties;
   }
   
   /**
    * Load the Data Mapping specification generation properties from the given file, replacing any previous instance.
    * 
    * @return configurable object for the Generation Properties properties
    */
   public BaseProperties getConProSpecGenerationProperties(String fileName)
   {
   		// Always builds a new object from the given file and replaces the cached one, even when
   		// the name is the same. Callers still holding the earlier object keep its values, and the
   		// no-argument getter returns the new one from then on.
   		specgenerationProperties = new ConProSpecGenProperties(fileName);         
      return specgenerationProperties;
   }
   
   /**
    * Obtain the Data Mapping specification generation properties for managing persistent storage from loading only once.
    * 
    * @return configurable object for the Generation Properties properties
    */
   public BaseProperties getConProSpecGenerationProperties()
   {
   	// Creates an object only if the file-name getter has never been called. Otherwise it returns
   	// whatever that call loaded.
   	if (specgenerationProperties == null)
      {
   			// The empty name cannot be opened, so this object holds only the defaults and its
   			// getPropFileName returns "".
   			specgenerationProperties = new ConProSpecGenProperties("");         
      }
      return specgenerationProperties;
   }

   /**
    * Obtain the Engine logging properties for managing persistent storage from loading only once.
    * 
    * @return configurable object for the Engine logging properties
    */
   public BaseLoggingProperties getEngineLoggingProperties()
   {

      if (engineLoggingProperties == null)
      {
         engineLoggingProperties = new EngineLoggingProperties();
      }
      return engineLoggingProperties;

   }

   /**
    * Obtain the Engine Thread logging properties for managing persistent storage from loading only once.
    * 
    * @return configurable object for the Engine Thread logging properties
    */
   public BaseLoggingProperties getEngineThreadLoggingProperties()
   {

      if (engineThreadLoggingProperties == null)
      {
         engineThreadLoggingProperties = new EngineThreadLoggingProperties();
      }
      return engineThreadLoggingProperties;

   }
   /**
    * Obtain the Manager logging properties for managing persistent storage from loading only once.
    * 
    * @return configurable object for the Manager logging properties
    */
   public BaseLoggingProperties getManagerLoggingProperties()
   {

      if (managerLoggingProperties == null)
      {
         managerLoggingProperties = new ManagerLoggingProperties();
      }
      return managerLoggingProperties;

   }

   /**
    * Obtain the Converter Pro logging properties for managing persistent storage from loading only once.
    * 
    * @return configurable object for the Converter Pro logging properties
    */
   public BaseLoggingProperties getConverterProLoggingProperties()
   {

      if (converterProLoggingProperties == null)
      {
         // The file is read in the constructor, so logging settings are read once, on first use.
         converterProLoggingProperties = new ConverterProLoggingProperties();
      }
      return converterProLoggingProperties;

   }

   /**
    * Obtain the Compare logging properties for managing persistent storage from loading only once.
    * 
    * @return configurable object for the Compare logging properties
    */
   public BaseLoggingProperties getCompareLoggingProperties()
   {

      if (compareLoggingProperties == null)
      {
         compareLoggingProperties = new CompareLoggingProperties();
      }
      return compareLoggingProperties;

   }

   /**
    * Obtain the Homebase logging properties for managing persistent storage from loading only once.
    * 
    * @return configurable object for the Homebase logging properties
    */
   public HomebaseLoggingProperties getHomebaseLoggingProperties()
   {

      if (homebaseLoggingProperties == null)
      {
         // Returns the concrete class rather than BaseLoggingProperties, unlike most logging
         // getters here.
         homebaseLoggingProperties = new HomebaseLoggingProperties();
      }
      return homebaseLoggingProperties;

   }

   /**
    * Obtain the RepCopyUtil logging properties for managing persistent storage from loading only once.
    * 
    * @return configurable object for the RepCopyUtil logging properties
    */
   public BaseLoggingProperties getRepCopyUtilLoggingProperties()
   {

      if (repCopyUtilLoggingProperties == null)
      {
         repCopyUtilLoggingProperties = new RepCopyUtilLoggingProperties();
      }
      return repCopyUtilLoggingProperties;
   }
   
   /**
    * Obtain the PrivacySummaryGenUtil logging properties for managing persistent storage from loading only once.
    *
    * @return configurable object for the PrivacySummaryGenUtil logging properties
    */
   public BaseLoggingProperties getPrivacySummaryGenUtilLoggingProperties()
   {

      if (privacySumGenUtilLoggingProperties == null)
      {
    	  privacySumGenUtilLoggingProperties = new PrivacySummaryGenUtilLoggingProperties();
      }
      return privacySumGenUtilLoggingProperties;
   }

   /**
    * Obtain the ActiveUtil logging properties, creating them on first use.
    *
    * @return configurable object for the ActiveUtil logging properties
    */
   public BaseLoggingProperties geActiveUtilLoggingProperties()
   {

      if (activeProcessUtilLoggingProperties == null)
      {
    	  activeProcessUtilLoggingProperties = new ActiveUtilLoggingProperties();
      }
      return activeProcessUtilLoggingProperties;
   }
   
   /**
    * Obtain the Data Privacy Manager logging properties for managing persistent storage from loading only once.
    * 
    * @return configurable object for the Data Privacy Manager logging properties
    */
   public BaseLoggingProperties getDataPrivacyManagerLoggingProperties()
   {

      if (dataPrivacyManagerLoggingProperties == null)
      {
          // The file is read in the constructor, so these settings are loaded only on this first
          // call.
          dataPrivacyManagerLoggingProperties = new DataPrivacyManagerLoggingProperties();
      }
      return dataPrivacyManagerLoggingProperties;

   }
   
   /**
    * Obtain the Compare Preferences properties for managing persistent storage from loading only once.
    * 
    * @return configurable object for the Compare Preferences properties
    */
   public ComparePreferencesProperties getComparePreferencesProperties()
   {

      if (comparePreferencesProperties == null)
      {
         comparePreferencesProperties = new ComparePreferencesProperties();
      }
      return comparePreferencesProperties;

   }

   /**
    * Obtain the SpecReplicationUtil logging properties, creating them on first use.
    *
    * @return configurable object for the SpecReplicationUtil logging properties
    */
   public SpecReplicationUtilLoggingProperties getSpecReplicationUtilLoggingProperties()
   {

      if (specReplicationUtilLoggingProperties == null)
      {
    	  specReplicationUtilLoggingProperties = new SpecReplicationUtilLoggingProperties();
      }
      return specReplicationUtilLoggingProperties;

   }

   /**
    * Add the logging properties objects to the given list.
    * 
    * @param loggingProperties list that receives the logging properties objects
    */
   public void getAllLoggingProperties(List<BaseLoggingProperties> loggingProperties)
   {

      // Appends to the caller's list without clearing it, so calling twice adds the same objects
      // twice. Any object not yet created is made here, which reads its file.
      loggingProperties.add(getEngineLoggingProperties());
      loggingProperties.add(getEngineThreadLoggingProperties());
      loggingProperties.add(getManagerLoggingProperties());
      loggingProperties.add(getConverterProLoggingProperties());
      loggingProperties.add(getCompareLoggingProperties());
      loggingProperties.add(getRepCopyUtilLoggingProperties());
      loggingProperties.add(getHomebaseLoggingProperties());
      loggingProperties.add(getPrivacySummaryGenUtilLoggingProperties());
      loggingProperties.add(getSpecReplicationUtilLoggingProperties());
      loggingProperties.add(getDataPrivacyManagerLoggingProperties());
      loggingProperties.add(geActiveUtilLoggingProperties());
   }

   /**
    * Obtain the build information for managing persistent storage from loading only once.
    * 
    * @return object of BuildInfoProperties
    */
   public BuildInfoProperties getBuildInfoProperties()
   {
      if (buildInfoProperties == null)
      {
         buildInfoProperties = new BuildInfoProperties();
      }
      return buildInfoProperties;
   }

   /**
    * Obtain the Development properties for managing persistent storage from loading only once.
    * 
    * @return configurable object for the Development Properties properties
    */
   public BaseProperties getDevelopmentProperties()
   {
      if (developmentProperties == null)
      {
         developmentProperties = new DevelopmentProperties();
      }
      return developmentProperties;
   }

   /**
    * Obtain the generic JDBC property values.
    * 
    * @return configurable object for the generic JDBC Properties properties
    */
   public GenericJDBCProperties getGenericJDBCProperties()
   {
      if (genericJDBCProperties == null)
      {
         genericJDBCProperties = new GenericJDBCProperties();
      }
      return genericJDBCProperties;
   }

   /**
    * Obtain the CES Properties
    * 
    * @return (CesProperties) CES Properties
    */
   public CesProperties getCesProperties()
   {
      if (cesProperties == null)
      {
         cesProperties = new CesProperties();
      }
      return cesProperties;
   }

   /**
    * Obtain the CES HostServices Properties
    * 
    * @return (CesHostServicesProperties)
    */
   public CesHostServicesProperties getCesHostServicesProperties()
   {
      if (cesHostServicesProperties == null)
      {
         cesHostServicesProperties = new CesHostServicesProperties();
      }
      return cesHostServicesProperties;
   }

   /**
    * Obtain the Topaz Ini Properties
    * 
    * @return (TopazIniInfo)
    */
   public TopazIniInfo getTopazIniInfo()
   {
      if (topazIniInfo == null)
      {
         topazIniInfo = new TopazIniInfo();
      }

      return topazIniInfo;
   }


   /**
    * Obtain the CES Customer Profile Information
    * 
    * @return (CesCustomerProfileInfo) 
    */
   public CesCustomerProfileInfo getCesCustomerProfileInfo()
   {
      if (cesCustomerProfileInfo == null)
      {
         cesCustomerProfileInfo = new CesCustomerProfileInfo();
      }
      return cesCustomerProfileInfo;
   }

}
