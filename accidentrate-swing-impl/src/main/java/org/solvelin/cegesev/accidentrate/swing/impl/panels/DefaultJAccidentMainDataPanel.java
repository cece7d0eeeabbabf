/*
 * Shows a feature's attributes in a generated form: the constructor looks up the definition for
 * the store's default feature type, builds a JDynForm from it, loads the feature's values, applies
 * the read-only flag and adds the form at a preferred 900 by 720 size. If the lookup or form
 * creation throws, the stack trace is printed and no form is added, so getValues later copies
 * nothing.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.panels;

import java.awt.Dimension;

import javax.swing.JPanel;

import org.solvelin.fmap.dal.DALLocator;
import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.dal.feature.FeatureTypeDefinitionsManager;
import org.solvelin.tools.dynform.DynFormLocator;
import org.solvelin.tools.dynform.JDynForm;
import org.solvelin.tools.dynobject.DynClass;
import org.solvelin.tools.dynobject.DynObject;
import org.solvelin.tools.locator.LocatorException;
import org.solvelin.tools.service.ServiceException;

public class DefaultJAccidentMainDataPanel extends JPanel {

    private static final long serialVersionUID = -390272656772965860L;

    private Feature accident;
    private FeatureStore store;
    /**
     * Stays null when construction fails, which is the case getValues checks for.
     */
    private JDynForm panel;

    public DefaultJAccidentMainDataPanel(Feature feat, boolean isReadOnly) {

        this.accident = feat;
        this.store = accident.getStore();
        FeatureTypeDefinitionsManager featTypeManager = DALLocator.getFeatureTypeDefinitionsManager();
        DynClass dynClass;
        try {
            dynClass = featTypeManager.get(store, store.getDefaultFeatureType());
            this.panel = DynFormLocator.getDynFormManager().createJDynForm(dynClass);

            this.panel.setValues(accident.getAsDynObject());
            this.panel.setReadOnly(isReadOnly);
            this.panel.asJComponent().setPreferredSize(new Dimension(900, 720));
            this.add(this.panel.asJComponent());
        } catch (DataException e) {
            e.printStackTrace();
        } catch (LocatorException e) {
            e.printStackTrace();
        } catch (ServiceException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the form's current field values into the caller's object; does nothing when no form
     * was built.
     */
    public void getValues(DynObject asDynObject) {
        if (this.panel == null) {
            return;
        }
        this.panel.getValues(asDynObject);
    }

}
