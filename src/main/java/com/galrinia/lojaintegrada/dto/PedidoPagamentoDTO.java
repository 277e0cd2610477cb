/*
 * Order payment; valor and valor_pago are kept as text, not numbers.
 */
package com.galrinia.lojaintegrada.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class PedidoPagamentoDTO implements Serializable {

    private Integer id;
    private String valor;
    private String valor_pago;
}
