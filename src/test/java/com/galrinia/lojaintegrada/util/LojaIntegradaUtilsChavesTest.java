/*
 * Checks that the LojaIntegradaUtils constructor refuses a blank argument with
 * LojaIntegradaApiExcecao and a message naming which key is missing.
 */
package com.galrinia.lojaintegrada.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.galrinia.lojaintegrada.exception.LojaIntegradaApiExcecao;

import org.junit.jupiter.api.Test;

class LojaIntegradaUtilsChavesTest {

	@Test
	void chaveEmBrancoRecusadaComSuaMensagem() {
		// Whitespace alone counts as blank, and the second argument's message differs from the
		// first's.
		assertEquals("Informe a Chave API do Sistema Integrado a Loja Integrada",
				assertThrows(LojaIntegradaApiExcecao.class, () -> new LojaIntegradaUtils("1", " ")).getMessage());
		assertEquals("Informe a API de Integração da sua Loja na Loja Integrada",
				assertThrows(LojaIntegradaApiExcecao.class, () -> new LojaIntegradaUtils("", "2")).getMessage());
	}
}
