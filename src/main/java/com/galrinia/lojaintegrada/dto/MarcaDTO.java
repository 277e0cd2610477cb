/*
 * Holds a brand's data as a plain bean: Lombok generates the accessors, equals, hashCode and
 * toString, and the bean can be built empty or partly filled.
 */
package com.galrinia.lojaintegrada.dto;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@EqualsAndHashCode
public class MarcaDTO implements Serializable {

    private String apelido;
    private Boolean ativo;
    private Object descricao;
    private Integer id;
    private Integer id_externo;
    private String imagem;
    private String nome;
    private String resource_uri;

    /**
     * Sets only these four fields and leaves id, ativo, imagem and resource_uri null; descricao is
     * declared Object but receives a String here.
     */
    public MarcaDTO(Integer id_externo, String nome, String apelido, String descricao) {
        this.id_externo = id_externo;
        this.nome = nome;
        this.apelido = apelido;
        this.descricao = descricao;
    }
}
