/*
 * Customer group, with its id and name, bound through Lombok-generated accessors.
 */
package com.galrinia.lojaintegrada.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class ClienteGrupoDTO implements Serializable {

    private Integer id;
    private String nome;
}
