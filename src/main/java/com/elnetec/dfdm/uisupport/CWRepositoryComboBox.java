/*
 * A combo box listing each repository that ManagerAPI knows, as a JLabel with an icon, and keeping
 * ManagerAPI's working repository in step with its selection. buildRepositoryList fills the items
 * and then selects the working repository by name. The overridden setSelectedItem turns a name
 * into its matching label and then pushes the selected label's text back as the working
 * repository. refreshRepositoryList clears the items and rebuilds them.
 */
package com.elnetec.dfdm.uisupport;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.cwexception.CWRuntimeException;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.uisupport.preferences.PreferencesManager;
import com.elnetec.dfdm.util.log.LogHelper;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;

public class CWRepositoryComboBox extends JComboBox {
	
	private static Logger _javaLogger = LogHelper.getRootLogger();
	
	Preferences prefs = PreferencesManager.getPreferences().node(
			"settings");
	
	/**
	 * Runtime exceptions from building the list, such as the CWRuntimeException raised when
	 * listing fails, reach the caller; checked exceptions are only printed.
	 */
	public CWRepositoryComboBox() {
		super();
		try {
		      jbInit();
		    }
		    catch (RuntimeException re) {
		      throw re;
		    }
		    catch (Exception e) {
		      e.printStackTrace();
		    }
	}
	
	private void jbInit() throws Exception {
		controlInit();
		// Caps the box at 100x20 in layouts that honour a maximum size.
		setMaximumSize(new Dimension(100,20));
	}

	private void controlInit() {
		setRenderer(new DataModelCellRenderer());
		buildRepositoryList();
	}

	void buildRepositoryList() {
		ArrayList repositoryList = new ArrayList();
		String defRepos,wrkRepos;
		try {
			ManagerAPI.listKnownRepositories(repositoryList);
			defRepos = null;
			wrkRepos = null;
		} catch (CWException cwe) {
			_javaLogger.log(Level.SEVERE, cwe.getMessage(), cwe);
			// A failed listing aborts the build, so the box never ends up with a partial list.
			throw new CWRuntimeException(
					71150,
					null, cwe);
		}
		
		// Working repository falls back to the default repository
		try {
			defRepos = ManagerAPI.getDefaultRepository();
			wrkRepos = ManagerAPI.getWorkingRepository();
			if (wrkRepos == null || wrkRepos.equals("")) wrkRepos = defRepos;
		} catch (CWException cwe) {
			// On failure the names stay null, so the selection below is cleared and no working
			// repository is written.
			_javaLogger.log(Level.WARNING, cwe.getMessage(), cwe);
		}

		Iterator itr = repositoryList.iterator();
		while (itr.hasNext()) {
			// The list is raw, so each element is turned into its display name with toString.
			String reponame = itr.next().toString();

			JLabel name = new JLabel(reponame);
			name.setIcon(GIFConstants.getRepositoryDefault());
			addItem(name);

		}

		/*
		 * select the working repository
		 */
		 
		setSelectedItem(wrkRepos);

	}
	
	

	/**
	 * @see javax.swing.JComboBox#setSelectedItem(Object)
	 */
	public void setSelectedItem(Object anObject) {
		// A name is matched against label text ignoring case, so "prod" selects the label "PROD".
		// A name with no match is passed on unchanged, and a non-editable JComboBox rejects it,
		// keeping the previous selection.
		if (anObject instanceof String) {
			String str = (String) anObject;
			ComboBoxModel dataModel = getModel();
			for (int i = 0; i < dataModel.getSize(); i++) {
				Object obj = dataModel.getElementAt(i);
				if (obj instanceof JLabel) {
					JLabel jlbl = (JLabel) obj;
					if (str.equalsIgnoreCase(jlbl.getText())) {
						anObject = jlbl;
						break;
					}
				}
			}
		}
		super.setSelectedItem(anObject);
		try {
			// Runs on every selection, so each change writes the working repository. A failure
			// here is only logged.
			setWorkingRepository();
		} catch (CWException cwe) {
			_javaLogger.log(Level.WARNING, cwe.getMessage(), cwe);
		}
	}

	public void setWorkingRepository() throws CWException {
		if (getSelectedItem() != null && getSelectedItem() instanceof JLabel) {
			String repo = ((JLabel) getSelectedItem()).getText();
			ManagerAPI.setWorkingRepository(repo);
		}
	}
	
	public String getSelectedRepository() {
		if (getItemCount() == 0 || getSelectedItem() == null) {
			return null;
		}
		// Expects the selected item to be one of the JLabels added by buildRepositoryList.
		return ((JLabel) getSelectedItem()).getText();
	}
	

	public CWRepositoryComboBox getRepositoryComboBox(){ return this; }  
	
	public void refreshRepositoryList() {
		// Clearing first keeps the rebuild from adding every repository a second time.
		removeAllItems();
		buildRepositoryList();
	}

}
