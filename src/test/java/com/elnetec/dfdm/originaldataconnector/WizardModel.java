/*
 * Builds a BasicMasterModel for wizard tests by overriding its helper factory with an anonymous
 * BaseDataModelHelper. That helper supplies a UI helper that returns the caller's menu bar, and a
 * connector type helper whose null source helper does nothing. It also supplies a proxy data
 * generation helper, default fields, record instances and insert options, and lookups of the
 * default sets. create first sets a fresh project and only then builds the Bar from the model's
 * helper into bar[0]. The UI helper reads bar[0] on each call, so it returns null before that
 * point.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.cwexception.DuplicateNameException;
import com.elnetec.dfdm.datamodel.DataServerSet;
import com.elnetec.dfdm.datamodel.Encoding_ENUM;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;
import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.datamodel.RecordDefSet;
import com.elnetec.dfdm.datamodel.RuleSet;
import com.elnetec.dfdm.datamodel.UserSet;
import com.elnetec.dfdm.datamodel.concrete.BasicMasterModel;
import com.elnetec.dfdm.datamodel.concrete.Field;
import com.elnetec.dfdm.datamodel.concrete.InsertOptions;
import com.elnetec.dfdm.datamodel.concrete.Project;
import com.elnetec.dfdm.datamodel.concrete.RecordInstance;
import com.elnetec.dfdm.datamodel.concrete.RecordInstanceSet;
import com.elnetec.dfdm.datamodel.helper.BaseConnectorTypeHelper;
import com.elnetec.dfdm.datamodel.helper.BaseDataModelHelper;
import com.elnetec.dfdm.datamodel.helper.IConnectorTypeHelper;
import com.elnetec.dfdm.datamodel.helper.IDataGenerationHelper;
import com.elnetec.dfdm.datamodel.helper.IDataModelHelper;
import com.elnetec.dfdm.originaldataconnector.helpers.BaseDataModelUIHelper;
import com.elnetec.dfdm.originaldataconnector.helpers.IDataModelUIHelper;
import com.elnetec.dfdm.originaldataconnector.helpers.INullSourceConnectorHelper;
import com.elnetec.dfdm.uisupport.CWAction;
import com.elnetec.dfdm.uisupport.IMenuBar;
import com.elnetec.dfdm.uisupport.MenuBar;
import com.elnetec.dfdm.uisupport.MetadataCommonMenu;

import java.lang.reflect.Proxy;

/**
 * A master model whose helper plays the product frame's helper: the base helper leaves the default
 * sets, the default objects, the data generation and null source helpers and the main menu bar to
 * it. The layouts a connector builds go to its sub model's project until the wizard finishes.
 */
final class WizardModel
{
	/** The frame's menu bar: edit actions and a metadata menu whose switch is recorded. */
	static class Bar extends MenuBar
	{
		private static final long serialVersionUID = 1L;
		/**
		 * Stays null until setMetadataMenuEnabled is first called, so a test can clear it and see
		 * whether a call came.
		 */
		Boolean metadataEnabled;
		final MetadataCommonMenu common;
		/**
		 * Nine separate actions back the edit getters below, at indexes 0 to 8 in getter order.
		 */
		final CWAction[] actions = new CWAction[9];

		Bar(IDataModelHelper helper)
		{
			common = new MetadataCommonMenu(helper);
			// Each action gets its own name, from action0 to action8.
			for (int i = 0; i < actions.length; i++)
				actions[i] = new CWAction("action" + i);
		}

		public void setMetadataMenuEnabled(boolean b) { metadataEnabled = b; }
		public MetadataCommonMenu getMetadataCommonMenu() { return common; }
		public CWAction getCutAction() { return actions[0]; }
		public CWAction getCopyAction() { return actions[1]; }
		public CWAction getPasteAction() { return actions[2]; }
		public CWAction getRedoAction() { return actions[3]; }
		public CWAction getUndoAction() { return actions[4]; }
		public CWAction getClearDeleteAction() { return actions[5]; }
		public CWAction getFindAction() { return actions[6]; }
		public CWAction getFindNextAction() { return actions[7]; }
		public CWAction getReplaceAction() { return actions[8]; }
	}

	private WizardModel()
	{
	}

	static BasicMasterModel create()
	{
		// Passes a fresh array, so callers that ignore the menu bar still get one built.
		return create(new Bar[1]);
	}

	/** bar[0] receives the frame's menu bar once the helper exists. */
	static BasicMasterModel create(Bar[] bar)
	{
		BasicMasterModel mm = new BasicMasterModel()
		{
			protected IDataModelHelper createDataModelHelper()
			{
				return new BaseDataModelHelper()
				{
					protected IDataModelUIHelper createUIHelper()
					{
						return new BaseDataModelUIHelper()
						{
							public IMenuBar getMainMenuBar()
							{
								// The array slot is read at call time, so a bar assigned after the
								// helper was made is still returned.
								return bar[0];
							}
						};
					}

					public IConnectorTypeHelper createConnectorTypeHelper()
					{
						return new BaseConnectorTypeHelper(this)
						{
							public INullSourceConnectorHelper createNullSourceConnectorHelper(ConnectorType ct)
							{
								// A null source helper whose one method does nothing.
								return () -> { };
							}
						};
					}

					public IDataGenerationHelper getDGHelper()
					{
						// The dynamic proxy answers getDescription with fixed text and returns
						// null for every other method.
						return (IDataGenerationHelper) Proxy.newProxyInstance(getClass().getClassLoader(),
								new Class<?>[] { IDataGenerationHelper.class },
								(proxy, method, args) -> method.getName().equals("getDescription") ? "Generated test data." : null);
					}

					public com.elnetec.dfdm.datamodel.Field createDefaultField()
					{
						Field f = new Field();
						// Each default field takes the next OID from the helper and is a string
						// with display encoding.
						f.setOID(nextOID());
						f.setType(FieldType_ENUM.STRING);
						f.setDataTypeEncoding(Encoding_ENUM.DISPLAY);
						return f;
					}

					public com.elnetec.dfdm.datamodel.RecordInstance createDefaultRecordInstance()
					{
						return new RecordInstance();
					}

					public com.elnetec.dfdm.datamodel.RecordInstanceSet createDefaultRecordInstanceSet()
					{
						return new RecordInstanceSet();
					}

					public com.elnetec.dfdm.datamodel.InsertOptions createDefaultInsertOptions()
					{
						return new InsertOptions();
					}

					public boolean isDuplicateNameException(CWException ce)
					{
						return ce instanceof DuplicateNameException;
					}

					public RecordDefSet getRecordDefSet(ConnectorType ct)
					{
						// Looks up the connector's sub model project, not the master project, so
						// layouts stay with the connector until the wizard finishes.
						return ((Project) ct.getSubModel().getProject()).getDefaultRecordDefSet();
					}

					public RuleSet getProjectDefaultRuleSet()
					{
						// Unlike the record lookup above, rules come from the master model's
						// project.
						return ((Project) getMasterModel().getProject()).getDefaultRuleSet();
					}

					public DataServerSet getDefaultDataServerSet(IProject p)
					{
						return ((Project) p).getDefaultDataServerSet();
					}

					public UserSet getDefaultUserSet(IProject p)
					{
						return ((Project) p).getDefaultUserSet();
					}

					public RecordDefSet getDefaultRecordDefSet(IProject p)
					{
						return ((Project) p).getDefaultRecordDefSet();
					}
				};
			}
		};
		// The project is set before the Bar is built from the helper, and bar[0] stays null until
		// the next line runs.
		mm.setProject(mm.createProject(mm));
		bar[0] = new Bar(mm.getDataModelHelper());
		return mm;
	}
}
