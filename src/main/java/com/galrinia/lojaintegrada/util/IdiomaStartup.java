/*
 * Sets the whole JVM's default locale to Brazilian Portuguese and keeps the resulting default so
 * callers can read it back through getPadrao.
 */
package com.galrinia.lojaintegrada.util;

import java.io.Serializable;
import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IdiomaStartup implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private static Log log = LogFactory.getLog("(IdiomaStartup)");

	private Locale padrao; 
	public static final Locale ptBr = new Locale("pt", "BR");
	private final String mensagem = ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> Definindo PT_BR na JRE <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<";
	
	/**
	 * Returns this so the call can be chained; later locale-sensitive calls without an explicit
	 * locale use pt-BR.
	 */
	public IdiomaStartup iniciaIdioma(){
		Locale.setDefault(ptBr);
		padrao = Locale.getDefault();
		log.info(mensagem);
		
		return this;
	}

	/**
	 * Stays null until iniciaIdioma has run on this instance.
	 */
	public Locale getPadrao() {
		return padrao;
	}	
}
