/*
 * Checked exception carrying a message and an ErrorSimplesResponse; Lombok adds accessors, a
 * no-arg constructor and a toString that includes the superclass fields.
 */
package com.galrinia.lojaintegrada.exception;

import com.galrinia.lojaintegrada.dto.ErrorSimplesResponse;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@ToString(callSuper = true)
public class LojaIntegradaExcecao extends Exception {

    public LojaIntegradaExcecao(String texto) {
        super(texto);
    }

    private ErrorSimplesResponse errorResponse;

}
