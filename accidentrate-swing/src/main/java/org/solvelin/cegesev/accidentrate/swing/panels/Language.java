/*
 * Picks the alias field name for the JVM default locale: alias_va for Valencian or Catalan in
 * Spain, alias_es for every other locale.
 */
package org.solvelin.cegesev.accidentrate.swing.panels;

import java.util.Locale;

public class Language {
    public static final Locale SPANISH = new Locale("es", "ES");
    private static final Locale VALENCIAN = new Locale("va", "ES");
    private static final Locale CATALAN = new Locale("ca", "ES");
    private static final String SPANISH_ALIAS = "alias_es";
    private static final String VALENCIAN_ALIAS = "alias_va";

    /**
     * Return the field name depending on the language
     * @return the alias field name for the default locale
     */
    static public String getAliasFieldName() {
        String result;
        Locale languageLocale = Locale.getDefault();
        // Locale.equals compares language, country and variant, so only an exact es_ES, va_ES or
        // ca_ES match counts; a default of plain ca or ca_AD falls through to alias_es.
        if (languageLocale.equals(SPANISH)) {
            result = SPANISH_ALIAS;
        } else if (languageLocale.equals(VALENCIAN) || languageLocale.equals(CATALAN)) {
            result = VALENCIAN_ALIAS;
        } else {
            result = SPANISH_ALIAS;
        }
        return result;
    }

}
