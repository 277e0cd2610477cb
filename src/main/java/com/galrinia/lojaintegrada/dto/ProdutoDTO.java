/*
 * Holds a product's data as a Lombok @Data bean, so getters, setters, equals, hashCode and
 * toString are generated; every field except categorias starts null until set.
 */
package com.galrinia.lojaintegrada.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ProdutoDTO implements Serializable {

    private Integer id_externo = null;
    private String  sku = null;
    private Object  mpn = null;
    private Object  ncm = null;
    private String  nome = null;
    private String  descricao_completa = null;
    private Boolean ativo = null;
    private Boolean destaque = null;
    private Float   peso = null;
    private Integer altura = null;
    private Integer largura = null;
    private Integer profundidade = null;
    private String  tipo = null;
    private Boolean usado = null;
    /**
     * Starts as an empty ArrayList rather than null, so categories can be added without a null
     * check.
     */
    private List<String> categorias = new ArrayList<>();
    private String  marca = null;

    private Boolean removido = null;





}
