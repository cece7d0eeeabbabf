package org.solvelin.cegesev.accidentrate.impl.xml;

import java.util.HashMap;
import java.util.Map;

import org.solvelin.cegesev.accidentrate.AccidentRateLocator;
import org.solvelin.cegesev.accidentrate.AccidentRateManager;
import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureSet;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.tools.dispose.DisposableIterator;

/**
 * Mapeo de los tags del XML importado del GIA a las propiedades de las entidades, leído de la
 * tabla accidentes.fields_mapping.
 * 
 * A row is found by entity interface name, parent element, node type ("ELEMENT_NODE" or
 * "ATTRIBUTE_NODE") and tag name. A row whose parent_tag is null applies under any parent, for
 * example the attributes of the TIPO_CARGA<n> elements; a row with the exact parent wins.
 */
public class XMLTagsMappingHelper {

	private Map<String, XMLTagMappingInfo> mapeos = new HashMap<String, XMLTagMappingInfo>();

	public XMLTagsMappingHelper() {
	}

	/**
	 * Reads every row of the mapping table, replacing what was loaded before.
	 */
	public void load() throws DataException {
		AccidentRateManager manager = AccidentRateLocator.getManager();
		FeatureStore store = manager.getFeatureStore("accidentes", "fields_mapping");

		mapeos.clear();

		// The store is kept open: the manager caches it for later calls.
		FeatureSet set = store.getFeatureSet();
		DisposableIterator it = set.fastIterator();
		try {
			while (it.hasNext()) {
				Feature feat = (Feature) it.next();
				String clave = getClave(feat.getString("class_name"), feat.getString("parent_tag"),
						feat.getString("node_type"), feat.getString("xml_tag"));
				mapeos.put(clave, new XMLTagMappingInfo(feat.getString("property_name"),
						feat.getString("set_method"), feat.getString("property_type")));
			}
		} finally {
			it.dispose();
			set.dispose();
		}
	}

	/**
	 * @return the mapping of the tag, or null when the tag is not mapped
	 */
	public XMLTagMappingInfo getXMLTagMappingInfo(String className, String parentNodeName,
			String nodeType, String nodeName) {
		XMLTagMappingInfo info = mapeos.get(getClave(className, parentNodeName, nodeType, nodeName));
		if (info == null) {
			info = mapeos.get(getClave(className, null, nodeType, nodeName));
		}
		return info;
	}

	private String getClave(String className, String parentNodeName, String nodeType,
			String nodeName) {
		return className + "|" + (parentNodeName == null ? "" : parentNodeName) + "|" + nodeType
				+ "|" + nodeName;
	}
}
