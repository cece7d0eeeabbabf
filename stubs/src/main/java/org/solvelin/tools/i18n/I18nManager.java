/* Stand-in of the host GIS program's API (org.solvelin.tools): only what the plug-ins call. */
package org.solvelin.tools.i18n;

/** Translations from the properties bundles added with {@link #addResourceFamily}. */
public interface I18nManager {

    void addResourceFamily(String family, ClassLoader classLoader, String name);

    /** The translation of the key, or the key itself when no bundle has it. */
    String getTranslation(String key);

    /** The translation of the key with its {0}, {1}... replaced by the arguments. */
    String getTranslation(String key, String[] args);
}
