/*
 * Order status, matched by codigo (e.g. pedido_pago) when an order's status is changed.
 */
package com.galrinia.lojaintegrada.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class PedidoSituacaoDTO implements Serializable {

    private Integer id;
    private String codigo;
    private String nome;
}
