/*
 * Counts, lists, imports, saves and deletes ImagenAccidente entries tied to an accident code, and
 * loads image data given a thumbnail path.
 */
package org.solvelin.cegesev.accidentrate.manager;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import org.solvelin.cegesev.accidentrate.entities.ImagenAccidente;

public interface ImagenesAccidenteManager {

        int getNumImagenesAccidente( String codAccidente);

        List<ImagenAccidente> getImagenesAccidente( String codAccidente);

        void importar( List<ImagenAccidente> pImagenes, String codAccidente);

        /**
         * Works on a PreparedStatement the caller provides and lets SQLException escape, unlike
         * the other methods here.
         */
        void insertarImagen( PreparedStatement stmt, ImagenAccidente imagen)
            throws SQLException;

        void delete( ImagenAccidente imagenSeleccionada);

        void save( ImagenAccidente imagen);

        void cargarDatosImagen( ImagenAccidente imagen, String pathThumb);
}
