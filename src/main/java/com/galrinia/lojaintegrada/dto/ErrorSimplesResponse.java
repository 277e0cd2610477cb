package com.galrinia.lojaintegrada.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * Error body {"error": "..."}; toString gives the error text, used as the exception's message.
 */
@Data
public class ErrorSimplesResponse implements Serializable {

    /**
     * The test shows this shape used when error_message is not text.
     */
    private String error;

    @Override
    public String toString() {
        return error;
    }
}
