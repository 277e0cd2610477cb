/*
 * Holds one item line of an order as plain data: Lombok's @Data generates getters, setters,
 * equals, hashCode and toString, and Serializable lets instances be serialized.
 */
package com.galrinia.lojaintegrada.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class PedidoItemDTO implements Serializable {
    private Integer altura;
    private Integer disponibilidade;
    private Integer id;
    private Integer largura;
    private Integer linha;
    private String ncm;
    private String nome;
    private String pedido;
    private String peso;
    /**
     * Weight and every price field are Strings, so callers must parse them before doing
     * arithmetic.
     */
    private String preco_cheio;
    private String preco_custo;
    private String preco_promocional;
    private String preco_subtotal;
    private String preco_venda;
    private String produto;
    private Object produto_pai;
    private Integer profundidade;
    private String quantidade;
    private String sku;
    private String tipo;
}
