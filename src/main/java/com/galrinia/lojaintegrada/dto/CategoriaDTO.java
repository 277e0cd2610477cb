/*
 * A serializable category record whose accessors, equals, hashCode and toString come from Lombok
 * @Data.
 */
package com.galrinia.lojaintegrada.dto;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CategoriaDTO implements Serializable{

	private Integer id;
	private Integer id_externo;
	private String nome;
	private String descricao;
	private String categoria_pai;
	private String resource_uri;

	/**
	 * Sets only the external id, name and description, so id, parent and resource URI stay null.
	 */
	public CategoriaDTO(int id_externo, String nome, String descricao) {
		this.id_externo = id_externo;
		this.descricao = descricao;
		this.nome = nome;
	}

}
