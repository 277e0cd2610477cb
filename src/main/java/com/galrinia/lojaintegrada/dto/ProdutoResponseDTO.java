/*
 * Carries one product's data as nullable wrapper-typed fields; Lombok's @Data supplies getters,
 * setters, equals, hashCode and toString, and Serializable allows Java serialization.
 */
package com.galrinia.lojaintegrada.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ProdutoResponseDTO implements Serializable {
    
	private Integer altura;
	private String apelido;
	private Boolean ativo;
	private Boolean bloqueado;
	/**
	 * Starts null, not empty, so callers must check before iterating.
	 */
	private List<String> categorias = null;
	private String data_criacao;
	private String data_modificacao;
	private String descricao_completa;
	private Boolean destaque;
	private List<Object> grades = null;
	private Object gtin;
	private Integer id;
	private Object id_externo;
	private Integer largura;
	private String marca;
	private Object mpn;
	private Object ncm;
	private String nome;
	private Object pai;
	/**
	 * Weight is kept as text, unlike the integer dimensions.
	 */
	private String peso;
	private Integer profundidade;
	private Boolean removido;
	private String resource_uri;
	private String seo;
	private String sku;
	private String tipo;
	private String url;
	private Boolean usado;

}
