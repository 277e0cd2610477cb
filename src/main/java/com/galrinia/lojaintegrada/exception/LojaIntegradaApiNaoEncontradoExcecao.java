/*
 * Checked exception that takes no arguments and always carries a fixed message saying the request
 * was not found.
 */
package com.galrinia.lojaintegrada.exception;

public class LojaIntegradaApiNaoEncontradoExcecao extends Exception {

    private static final long serialVersionUID = 1L;

    public LojaIntegradaApiNaoEncontradoExcecao() {
        super("Requisição não encontrada, verifique os dados!");
    }

}
