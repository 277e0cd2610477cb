/*
 * Holds the two credentials for the store API, rejecting a blank application key or store key at
 * construction with LojaIntegradaApiExcecao, and joins them into the authentication value.
 */
package com.galrinia.lojaintegrada.config;

import com.galrinia.lojaintegrada.exception.LojaIntegradaApiExcecao;

import org.apache.commons.lang3.StringUtils;

public class APIConfig {

	private final String APLICACAO;
	private final String CHAVE_LOJA;

	/**
	 * The store key comes first and the application second, and the application is checked first.
	 */
	public APIConfig(String chave_loja, String aplicacao) throws LojaIntegradaApiExcecao {
		this.APLICACAO = aplicacao;
		this.CHAVE_LOJA = chave_loja;

		if (StringUtils.isBlank(APLICACAO)) {
			throw new LojaIntegradaApiExcecao("Informe a Chave API do Sistema Integrado a Loja Integrada");
		}
		if (StringUtils.isBlank(CHAVE_LOJA)) {
			throw new LojaIntegradaApiExcecao("Informe a API de Integração da sua Loja na Loja Integrada");
		}

	}

	public boolean dadosInformados() {
		boolean retorno = true;
		if (StringUtils.isBlank(APLICACAO)) {
			retorno = false;
		}else if(StringUtils.isBlank(CHAVE_LOJA)) {
			retorno = false;
		}
		return retorno;
	}

	public String retornaChaveAutenticacao() {
		// For example, store key "abc" and application "xyz" give "chave_api abc aplicacao xyz".
		return "chave_api " + CHAVE_LOJA + " aplicacao " + APLICACAO;
	}

}
