/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.i18n.impl;

import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.concurrent.CopyOnWriteArrayList;

import org.solvelin.tools.i18n.I18nManager;

/** Looks the keys up in the bundles of the default locale, in the order they were added. */
public class DefaultI18nManager implements I18nManager {

    private final List<ResourceBundle> bundles = new CopyOnWriteArrayList<ResourceBundle>();

    public void addResourceFamily(String family, ClassLoader classLoader, String name) {
        try {
            bundles.add(ResourceBundle.getBundle(family, Locale.getDefault(),
                classLoader == null ? getClass().getClassLoader() : classLoader));
        } catch (MissingResourceException e) {
            // no bundle of that family: its keys are shown as they are
        }
    }

    public String getTranslation(String key) {
        if (key == null) {
            return null;
        }
        for (ResourceBundle bundle : bundles) {
            if (bundle.containsKey(key)) {
                return bundle.getString(key);
            }
        }
        return key;
    }

    public String getTranslation(String key, String[] args) {
        String text = getTranslation(key);
        if (text == null || args == null) {
            return text;
        }
        return MessageFormat.format(text.replace("'", "''"), (Object[]) args);
    }
}
