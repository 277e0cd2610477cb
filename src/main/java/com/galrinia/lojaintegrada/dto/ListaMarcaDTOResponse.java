package com.galrinia.lojaintegrada.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The API answers a list as {"objects": [...]}.
 */
@Data
public class ListaMarcaDTOResponse implements Serializable {

    /**
     * Stays null, not an empty list, when the body lacks "objects".
     */
    private List<MarcaDTO> objects = null;
}
