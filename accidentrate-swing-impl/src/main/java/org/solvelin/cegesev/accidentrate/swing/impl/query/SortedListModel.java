/*
 * A list model that, once sorting is on, places each new element by binary search on its
 * toString() text, and ignores null elements in both add methods. Switching sorting on re-sorts
 * the current contents; switching it off keeps the present order.
 */
package org.solvelin.cegesev.accidentrate.swing.impl.query;

import javax.swing.DefaultListModel;

public class SortedListModel extends DefaultListModel {

	private static final long serialVersionUID = 1L;
	private boolean sorted = false;
	
	public void setSorted(boolean sorted) {
		// Only a switch from false to true sorts; setting true again costs nothing.
		if ((sorted == true) && (this.sorted == false)) sort();
		this.sorted = sorted;
	}
		
	public boolean isSorted() {		 
		return sorted;
	}
	
	private void sort() {
		
		if (size() == 0) return;
		
		Object[] elements = new Object[size()];
		copyInto(elements);
		clear();
		
		for (int i=0; i<elements.length; i++) {
			addOrdered(elements[i]);
		}
	}
	
	public void add(int index, Object element) {
		
		if (element == null) return;
		if (sorted == false) {
			super.add(index, element);
		} else {
			addElement(element);
		}
	}
	
	public void addElement(Object element) {
		
		if (element == null) return;
		if (sorted == false) {
			super.addElement(element);			
		} else {
			addOrdered(element);			
		}		
	}

	private void addOrdered(Object element) {
		
		// Búsqueda binaria 		
		
		int izq = 0;		
		int der = size() - 1;
		int m = 0;
		 
		boolean posEncontrada = false;
		String textoElementoNuevo = element.toString();
		String textoElementoExistente = null;		
		
		// With [a, c, e] and a new d: m=1 and c<d, so izq=2. The loop ends at izq==der, and e>d,
		// so d goes in at index 2. On an empty list the loop never runs and the element is
		// appended.
		while (posEncontrada == false && izq < der) { 
			
			m = izq + (der-izq)/2;			
			textoElementoExistente = get(m).toString();
			
			if ( textoElementoExistente.compareTo(textoElementoNuevo) < 0 ) {
				izq = m + 1;				
			} else if ( textoElementoExistente.compareTo(textoElementoNuevo) > 0 ) {				
				der = m - 1;				
			} else {
				posEncontrada = true;
			}
		}
		
		if (posEncontrada) {
			
			super.add(m, element);
			
		} else {
			
			if (izq < size()) {
				textoElementoExistente = get(izq).toString();
				if (textoElementoExistente.compareTo(textoElementoNuevo) < 0) {
					super.add(izq + 1, element);
				} else {
					super.add(izq, element);
				}	
			} else {
				super.addElement(element);
			}			
		}		
	}
}
