/*
 * Wraps one row of the accidentes.informes table, read and written through the inherited entity
 * feature, and keeps an in-memory list of AccidentImport objects for the report. The counts over
 * that list give report totals. A static cutoff date, shared by every instance, decides which
 * accidents count for import. save finds the row by cod_informe and informe_id, and
 * createInformeId or setInformeId supplies that id. delete removes the child imports before the
 * row itself.
 */
package org.solvelin.cegesev.accidentrate.impl.entities;

import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.solvelin.cegesev.accidentrate.entities.AccidentImport;
import org.solvelin.cegesev.accidentrate.entities.EnumTitularidad;
import org.solvelin.cegesev.accidentrate.entities.Informe;
import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.feature.EditableFeature;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.tools.dispose.DisposableIterator;

public class DefaultInforme
    extends DefaultBasicEntity
    implements Informe {

    /**
     * Held only in memory: save never writes it to the informes row. The counts,
     * getDisconformidades and the cascade in delete all work from it.
     */
    private List<AccidentImport>          accidentesImport = null;

    /**
     * Shared by every instance and thread. When it is null, no accident is left out of
     * getNumAccidentesAImportar by date. Otherwise accidents dated strictly before it are left
     * out.
     */
    public volatile static Date          fechaCierreMod = null;

    public DefaultInforme() {
        super("accidentes", "informes");
        this.accidentesImport = new ArrayList<AccidentImport>();
    }

    /**
     * Takes an editable view of the given feature, so setters change that row's values. The empty
     * list from the no-argument constructor is kept.
     */
    public DefaultInforme(Feature inform) {
        this();
        this.entity = inform.getEditable();
    }

    public String getCodInforme() {
        return this.entity.getString("cod_informe");
    }

    public void setCodInforme(String codInforme) {
        this.entity.setString("cod_informe", codInforme);
    }

    public Date getFechaFinExport() {
        return this.manager.getSQLDate(this.entity
            .getDate("fecha_fin_export"));
    }

    public String getFechaFinExportAsString() {
        if (this.getFechaFinExport() == null) {
            return "";
        }

        // A new formatter on each call, with its default pattern replaced by day/month/four-digit
        // year, so there is no time part. A missing date gives the empty string, never null.
        SimpleDateFormat sdf = (SimpleDateFormat) DateFormat
            .getDateTimeInstance();
        sdf.applyPattern("dd/MM/yyyy");

        return sdf.format(this.getFechaFinExport());
    }

    public void setFechaFinExport(Date fechaFinExport) {
        this.entity.setDate("fecha_fin_export", fechaFinExport);
    }

    public Date getFechaInicioExport() {
        return this.manager.getSQLDate(this.entity
            .getDate("fecha_inicio_export"));
    }

    public String getFechaInicioExportAsString() {
        if (this.getFechaInicioExport() == null) {
            return "";
        }

        SimpleDateFormat sdf = (SimpleDateFormat) DateFormat
            .getDateTimeInstance();
        sdf.applyPattern("dd/MM/yyyy");

        return sdf.format(this.getFechaInicioExport());
    }

    public void setFechaInicioExport(Date fechaInicioExport) {
        this.entity.setDate("fecha_inicio_export", fechaInicioExport);
    }

    public Integer getInformeId() {
        return this.entity.getInt("informe_id");
    }

    public void setInformeId(Integer informeId) {
        this.entity.setInt("informe_id", informeId);
    }

    public Integer getNumAccidentesExportados() {
        return this.entity.getInt("num_accidentes_exportados");
    }

    public void setNumAccidentesExportados(Integer numAccidentesExportados) {
        this.entity.setInt("num_accidentes_exportados", numAccidentesExportados);
    }

    public Integer getTitularidadVia() {
        return this.entity.getInt("titularidad_via");
    }

    public EnumTitularidad getTitularidadViaEnum() {
        return EnumTitularidad.getTitularidadByID(getTitularidadVia());
    }

    public void setTitularidadVia(Integer titularidadVia) {
        this.entity.setInt("titularidad_via", titularidadVia);
    }

    public String getProvincia() {
        return this.entity.getString("provincia");
    }

    public void setProvincia(String provincia) {
        this.entity.setString("provincia", provincia);
    }

    /**
     * Size of the in-memory import list, not either stored count column.
     */
    public int getNumAccidentes() {
        return accidentesImport.size();
    }

    /**
     * Only a true flag counts; null and false are both skipped. Three imports flagged true, null
     * and false give 1.
     */
    public int getNumDisconformidades() {
        int disconformidades = 0;
        Boolean disconformidad = null;

        for (int i = 0; i < accidentesImport.size(); i++) {
            disconformidad = accidentesImport.get(i).getDisconformidad();
            if (disconformidad != null && disconformidad) {
                disconformidades++;
            }
        }

        return disconformidades;
    }

    /**
     * Same filter as getNumDisconformidades. It returns the matching entries, in list order, in a
     * new list.
     */
    public List<AccidentImport> getDisconformidades() {
        List<AccidentImport> disconformidades = new ArrayList<AccidentImport>();

        for (int i = 0; i < accidentesImport.size(); i++) {
            Boolean disconformidad = accidentesImport.get(i).getDisconformidad();
            if (disconformidad != null && disconformidad) {
                disconformidades.add(accidentesImport.get(i));
            }
        }

        return disconformidades;
    }

    /**
     * An accident counts only if it is marked for import and has a date on or after
     * fechaCierreMod. Undated accidents never count.
     */
    public int getNumAccidentesAImportar() {
        int numAccidentesAImportar = 0;

        AccidentImport accidente = null;
        Date fechaAccidente = null;

        for (int i = 0; i < accidentesImport.size(); i++) {
            accidente = accidentesImport.get(i);
            if (!accidente.getImportar()) {
                continue;
            }

            // se comprueba si el accidente es anterior a la fecha de cierre de
            // accidentes
            fechaAccidente = accidente.getFechaAccidente();
            if (fechaAccidente == null) {
                continue;
            }
            if (fechaCierreMod == null || !fechaAccidente.before(fechaCierreMod)) {
                numAccidentesAImportar++;
            }
        }

        return numAccidentesAImportar;
    }

    /**
     * Returns the live list, not a copy, so entries that callers add are what the counts and
     * delete see.
     */
    public List<AccidentImport> getAccidentesImport() {
        return this.accidentesImport;
    }

    public Integer getNumAccidentesImportados() {
        return this.entity.getInt("num_accidentes_importados");
    }

    public void setNumAccidentesImportados(Integer numAccidentesImportados) {
        this.entity.setInt("num_accidentes_importados", numAccidentesImportados);
    }

    /**
     * The filter serves both as the lookup key and as the expression passed to insert. With
     * cod_informe ABC and id 7 it reads cod_informe='ABC' AND informe_id=7.
     */
    @Override
    public boolean save() {
        boolean exit = true;

        StringBuilder expression = new StringBuilder();
        expression.append("cod_informe");
        expression.append("=");
        expression.append(toLiteral(this.getCodInforme()));
        expression.append(" AND ");
        expression.append("informe_id");
        expression.append("=");
        expression.append("" + this.getInformeId() + "");

        Feature oldFeature = this.getFeatureIfExists(expression.toString());

        if (oldFeature == null) {
            exit = insert(expression.toString());

            // Si no ha insertado lo deshace
            if (!exit) {
                // The undo goes through this class's delete, so every AccidentImport in the list
                // is deleted as well.
                delete();
            }

        } else {
            // Copies this entity's values onto the stored row's editable copy and adopts that
            // copy, so update writes to the stored row.
            EditableFeature aux = oldFeature.getEditable();
            aux.copyFrom(this.entity);
            this.entity = aux;
            exit = exit && update();
        }

        return exit;
    }

    /**
     * Doubles inner single quotes and wraps the value in quotes: O'Neil becomes 'O''Neil'. A null
     * value becomes 'null'.
     */
    private static String toLiteral(String value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    @Override
    public boolean delete() {
        boolean exit = true;

        // Borra primero todas las instancias de AccidentImport que dependan de
        // esta instancia
        Iterator<AccidentImport> itv = accidentesImport.iterator();
        AccidentImport accidentImp;
        // Stops at the first child that fails. super.delete is then skipped and false is returned,
        // and the children deleted earlier stay deleted.
        while (itv.hasNext() && exit) {
            accidentImp = itv.next();
            exit = exit && accidentImp.delete();
        }

        // Borra esta instancia
        exit = exit && super.delete();

        return exit;
    }

    public void createInformeId() {
        // The query lists, in ascending order, each informe_id+1 that is not itself an existing
        // id. The loop keeps the last row: ids 1, 2 and 4 give rows 3 and 5, so the result is 5,
        // one past the highest id.
        String sql = "SELECT t1.informe_id+1 FROM accidentes.informes t1 WHERE NOT EXISTS(SELECT * FROM accidentes.informes t2 WHERE t2.informe_id = t1.informe_id + 1) ORDER BY t1.informe_id";

        FeatureStore idStore = this.manager
            .getFeatureStore("accidentes", "informes", sql);
        DisposableIterator it = null;
        try {
            it = idStore.getFeatureSet().fastIterator();
            // With an empty table there are no rows: the first informe gets id 1.
            this.setInformeId(1);
            while (it.hasNext()) {
                Feature aux = (Feature) it.next();
                int id = aux.getInt(0);
                this.setInformeId(id);
            }
        } catch (DataException e) {
            // On a read error no id can be trusted, so the lookup fails.
            throw new IllegalStateException(e);
        } finally {
            if (it != null) {
                it.dispose();
            }
            idStore.dispose();
        }
    }
}
