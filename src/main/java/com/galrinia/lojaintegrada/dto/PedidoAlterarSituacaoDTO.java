/*
 * Body of an order status change, naming the new status by codigo.
 */
package com.galrinia.lojaintegrada.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class PedidoAlterarSituacaoDTO implements Serializable {

    private String codigo;
}
