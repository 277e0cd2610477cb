/*
 * Holds one summary entry of an order list, with dates and money values kept as Strings and the
 * status nested in PedidoSituacaoDTO; Lombok supplies accessors and equality.
 */
package com.galrinia.lojaintegrada.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class PedidoListaItemDTO implements Serializable {
    private String cliente;
    private String data_criacao;
    private String data_expiracao;
    private String data_modificacao;
    private Object id_anymarket;
    private Object id_externo;
    private Integer numero;
    private String peso_real;
    private String resource_uri;
    private PedidoSituacaoDTO situacao;
    private String valor_desconto;
    private String valor_envio;
    private String valor_subtotal;
    private String valor_total;

}
