/*
 * Shows an HTML help page for the current navigation step in a read-only editor pane, inside a
 * scroll pane that fills the panel. The constructor builds a static list of accepted location
 * names, lays out the view and loads a default page. Callers then pass a location name to
 * setLocation. It loads html/guide/<name>.htm from the system class path only when the name is in
 * the list and differs from the last one shown, so repeated calls for the same step don't reload
 * the page.
 */
package com.elnetec.dfdm.uisupport.navigationcontrol;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class NavigationGuide extends JPanel
{
   private static final long serialVersionUID = -4063462620014713727L;

   private JEditorPane htmlView = new JEditorPane();

   JScrollPane scrContent = new JScrollPane();

   GridBagLayout gridBagLayout1 = new GridBagLayout();

   /**
    * Shared by all instances and replaced with a fresh list each time an instance is constructed;
    * setLocation accepts only names found here.
    */
   protected static ArrayList<String> validLocations;

   public static String BLANK = "";

   public static String SOURCE = "Source";

   public static String TARGET = "Target";

   /**
    * Name of the page last loaded through setLocation; it starts as BLANK, which is not in the
    * list, so the first accepted name always loads.
    */
   public String lastMatch = BLANK;

   /**
    * Creates NavigationGuide
    */
   public NavigationGuide()
   {
      init();
   }

   /**
    * Sets the location of the panel.
    * 
    * @param panel
    *           the panel to be used.
    */
   public void setLocation(String panel)
   {
      // This is a String overload, separate from Component.setLocation(int, int). For example,
      // setLocation("IMS1Panel") loads html/guide/IMS1Panel.htm and records the name; a second
      // identical call does nothing, and an unlisted name such as "Foo" is ignored without
      // changing lastMatch.
      if (validLocations.contains(panel))
      {
         if (!lastMatch.equals(panel))
         {
            setPage(panel);
            lastMatch = panel;
         }
      }
   }

   /**
    * Initiates the NavigationGuide.
    */
   private void init()
   {
      // The list must exist before any setLocation call can consult it.
      buildValidLocations();

      setLayout(gridBagLayout1);

      htmlView.setEditable(false);
      htmlView.setContentType("text/html");

      // A single cell with full weight and BOTH fill, so the scroll pane takes up the whole panel.
      GridBagConstraints gbc = new GridBagConstraints(0, 1, // Col, Row
            1, 1, // Width, Height
            1.0, 1.0, // Weight
            GridBagConstraints.CENTER, // Anchor
            GridBagConstraints.BOTH, // Fill
            new Insets(0, 0, 0, 0), // insets: top, left, bottom, right
            0, 0); // padding: left/right, top/bottom

      add(scrContent, gbc);
      // The editor pane becomes the scroll pane's view, so long guide pages scroll.
      scrContent.getViewport().add(htmlView, null);

      // set the default page for the tab
      setPage("SourceDataConnector");
   }

   /**
    * Builds the valid locations for the help navigation guide.
    */
   private void buildValidLocations()
   {
      // Each entry is the base name of an html/guide/<name>.htm resource that setLocation may
      // load; matching uses equals, so spelling and case must agree exactly with what callers
      // pass.
      validLocations = new ArrayList<String>();
      validLocations.add("DataConnector");
      validLocations.add("DataGenerationPanel1");
      validLocations.add("ACCESS1Panel");
      validLocations.add("MSAccessPanel");
      validLocations.add("MSExcel1Panel");
      validLocations.add("MSExcel2Panel");
      validLocations.add("ASCII1Panel");
      validLocations.add("IMS1Panel");
      validLocations.add("IMS2Panel");
      validLocations.add("IMS3Panel");
      validLocations.add("IMS4Panel");
      validLocations.add("JDBC1Panel");
      validLocations.add("JDBC2Panel");
      validLocations.add("JDBC3Panel");
      validLocations.add("OS3901Panel");
      validLocations.add("COBOLPanel");
      validLocations.add("DelimitedParserPanel");
      validLocations.add("DelimitedTablePanel");
      validLocations.add("DelimitedTreeTablePanel");
      validLocations.add("MetadataEditorPanel");
      validLocations.add("MetadataTablePanel");
      validLocations.add("RecordParserPanel");
      validLocations.add("USER1Panel");

      validLocations.add("MetadataSelection");

      validLocations.add("Selection_Summary");

      validLocations.add("SetHierarchy");

      validLocations.add("SourceRecordRelationships");

      validLocations.add("TargetRecordRelationships");

      validLocations.add("SQLQueryConfirmationPanel");

      validLocations.add("SQLQueryEditorPanel");

      validLocations.add("MappingEditorGrid");

      validLocations.add("ConversionSummary");

      validLocations.add("ConversionExecution");

      // Validation Report
      validLocations.add("CWValidationEventHandler");

      // Flow Editor
      validLocations.add("Flow_Editor");
      
      validLocations.add("RecordGenerationPanel");
      
      validLocations.add("MetadataSelectionPanel");
      
      validLocations.add("XMLSelectionPanel");
      
      validLocations.add("CobolSelectionPanel");
      
      validLocations.add("CobolOS390SelectionPanel");
      
      validLocations.add("ParserSelectionPanel");
      
      validLocations.add("TemplateSelectionPanel");
      
      validLocations.add("ExistingSelectionPanel");
      
      validLocations.add("UserDefinedSelectionPanel");
      
      validLocations.add("FileConnectionPanel");
      
      validLocations.add("XMLConnectionPanel");
   }

   /**
    * Sets the page for the NavigationGuide.
    * 
    * @param tabPanel
    *           the current tabbed panel.
    */
   protected void setPage(String tabPanel)
   {
      // The resource is resolved with the system class loader, not this class's loader. An
      // IOException from loading is caught and not reported, so the call returns without
      // rethrowing.
      try
      {
         // set page based on current dfdm tab
         htmlView.setPage(ClassLoader.getSystemResource("html/guide/" + tabPanel + ".htm"));
      }
      catch (IOException e)
      {

      }

   }

}
