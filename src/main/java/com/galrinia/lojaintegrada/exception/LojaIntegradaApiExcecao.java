/*
 * Checked exception holding an integer codigo and an ErrorResponse beside its message; Lombok adds
 * accessors, a no-arg constructor and a toString that includes the superclass fields.
 */
package com.galrinia.lojaintegrada.exception;

import com.galrinia.lojaintegrada.dto.ErrorResponse;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@ToString(callSuper = true)
public class LojaIntegradaApiExcecao extends Exception {


    public LojaIntegradaApiExcecao(String texto) {
        super(texto);
    }

    private int codigo;
    private ErrorResponse errorResponse;
}
