/*
 * Prices are read back as strings, so a value such as 1.50 keeps its trailing zero.
 */
package com.galrinia.lojaintegrada.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class PrecoDTO implements Serializable {

    private Integer id;
    private String produto;
    private String resource_uri;
    private String cheio;
    private String custo;
    private String promocional;
}
