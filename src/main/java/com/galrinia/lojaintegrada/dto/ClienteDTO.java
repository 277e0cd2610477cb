/*
 * A serializable customer record whose accessors, equals, hashCode and toString are generated by
 * Lombok @Data; it holds contact data, documents, addresses and group.
 */
package com.galrinia.lojaintegrada.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ClienteDTO implements Serializable{

	private Boolean aceita_newsletter;
	private Object cnpj;
	private String cpf;
	private String data_criacao;
	private String data_modificacao;
	private Object data_nascimento;
	private String email;
	/**
	 * Starts as null rather than an empty list, so callers must check for null before iterating.
	 */
	private List<ClienteEnderecoDTO> enderecos = null;
	private ClienteGrupoDTO grupo;
	private Integer id;
	private Object ie;
	private String nome;
	private Object razao_social;
	private String resource_uri;
	private Object rg;
	private String sexo;
	private String telefone_celular;
	private String telefone_comercial;
	private String telefone_principal;
	private String tipo;
	

}
