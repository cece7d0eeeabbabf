package org.solvelin.cegesev.accidentrate.impl.query;

import org.solvelin.cegesev.accidentrate.query.EnumRelaciones;
import org.solvelin.cegesev.accidentrate.query.IQueryExpression;

/**
 * Expresión de consulta compleja. Está formada por una expresión de consulta
 * enlazada con otra mediante una relación, paréntesis...
 */
public class ComplexQueryExpression implements IQueryExpression {
	
	/**
	 * The expression holds at most one linked expression. To chain three expressions, pass a
	 * nested ComplexQueryExpression as the linked one.
	 */
	private IQueryExpression expresionBase = null;
	private IQueryExpression expresionRelacionada = null;
	private EnumRelaciones relacion = null;
	private boolean entreParentesis = false;
	
	
	/**
	 * Crea una nueva expresión compleja, que de momento está formada solo por la 
	 * expresión indicada.
	 * @param expresion
	 */
	public ComplexQueryExpression ( IQueryExpression expresion ) throws Exception {
		if ( expresion == null )
			throw new Exception("Se requiere una expresión!");
		this.expresionBase = expresion;
		// NINGUNA marks a bare expression, so toString and toUserString print only the base until
		// a relation is added.
		this.relacion = EnumRelaciones.NINGUNA;
	}
	
	
	/**
	 * @return Devuelve TRUE si la expresión compuesta tiene que ir entre paréntesis, 
	 * FALSE en otro caso.
	 */
	public boolean isEntreParentesis ( )
	{
	    return entreParentesis;
	}


	/**
	 * @param entreParentesis El entreParentesis a establecer.
	 */
	public void setEntreParentesis ( boolean entreParentesis )
	{
	    this.entreParentesis = entreParentesis;
	}


	/**
	 * Enlaza la expresión actual, con la que se le pase, mediante la relación entre
	 * expresiones especificadas.
	 * @param expresion
	 * @param relacion
	 * @throws Exception
	 */
	public void addQueryExpression ( IQueryExpression expresion, EnumRelaciones relacion ) 
	throws Exception
	{
		if ( expresion == null )
			throw new Exception ("Se requiere la expresión!");
		// NINGUNA is rejected because an expression linked with it would never be printed.
		if ( relacion == null || relacion == EnumRelaciones.NINGUNA )
			throw new Exception ("Se requiere la relación entre expresiones!");
		// This replaces any previously linked expression and relation instead of appending to
		// them.
		this.expresionRelacionada = expresion;
		this.relacion = relacion;
	}
	

    /**
     * @return Devuelve la expresionRelacionada.
     */
    public IQueryExpression getExpresionRelacionada ( )
    {
        return expresionRelacionada;
    }


    /**
     * @return Devuelve la relacion.
     */
    public EnumRelaciones getRelacion ( )
    {
        return relacion;
    }


    public String toString ( ) 
    {
        StringBuffer sbExpresion = new StringBuffer();

		if ( entreParentesis )
		    sbExpresion.append("(");
		sbExpresion.append(expresionBase.toString());
		if ( this.relacion != null && this.relacion != EnumRelaciones.NINGUNA )
		{
			// For example, base "a = 1", relation R and linked "b = 2" give "a = 1 R b = 2",
			// wrapped in parentheses when entreParentesis is set.
			sbExpresion.append(" " + this.relacion.toString() + " ");
			sbExpresion.append(expresionRelacionada.toString());
		}
		if ( entreParentesis )
		    sbExpresion.append(")");
		return sbExpresion.toString();
	}

    /* (non-Javadoc)
     * @see org.solvelin.cegesev.accidentrate.query.IQueryExpression#toUserString()
     */
    public String toUserString ( ) {
        StringBuffer sbExpresion = new StringBuffer();

		if ( entreParentesis )
		    sbExpresion.append("(");
		// This has the same layout as toString, but each part is rendered with toUserString.
		sbExpresion.append(expresionBase.toUserString());
		if ( this.relacion != null && this.relacion != EnumRelaciones.NINGUNA )
		{
			sbExpresion.append(" " + this.relacion.toString() + " ");
			sbExpresion.append(expresionRelacionada.toUserString());
		}
		if ( entreParentesis )
		    sbExpresion.append(")");
		return sbExpresion.toString();
    }




}
