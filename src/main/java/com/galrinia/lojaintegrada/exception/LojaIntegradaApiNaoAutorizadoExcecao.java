/*
 * Checked exception that takes no arguments and always carries a fixed message saying
 * authentication was refused.
 */
package com.galrinia.lojaintegrada.exception;

public class LojaIntegradaApiNaoAutorizadoExcecao extends Exception {

    private static final long serialVersionUID = 1L;

    public LojaIntegradaApiNaoAutorizadoExcecao() {
        super("Autenticação não autorizada, verifique a configuração!");
    }

}
