package com.galrinia.lojaintegrada.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * Error body {"error_message": "..."}; toString gives the error text, used as the exception's
 * message.
 */
@Data
public class ErrorResponse implements Serializable {

    /**
     * The snake-case name matches the JSON key, so the getter is getError_message.
     */
    private String error_message;

    @Override
    public String toString() {
        // Null when the body had no error_message, so the message is then null too.
        return error_message;
    }
}
