/*
 * Checks that iniciaIdioma makes pt-BR the JVM default and reports it through getPadrao; the
 * finally block restores the old default so later tests are unaffected.
 */
package com.galrinia.lojaintegrada.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class IdiomaStartupTest {

	@Test
	void iniciaIdiomaTornaPtBrOPadraoDaJvm() {
		Locale anterior = Locale.getDefault();
		try {
			IdiomaStartup idioma = new IdiomaStartup().iniciaIdioma();
			assertEquals(new Locale("pt", "BR"), Locale.getDefault());
			assertEquals(Locale.getDefault(), idioma.getPadrao());
		} finally {
			Locale.setDefault(anterior);
		}
	}
}
