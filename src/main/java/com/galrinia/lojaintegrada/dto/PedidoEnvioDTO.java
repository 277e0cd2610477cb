/*
 * Describes one shipment of an order, with its shipping method bean, deadline and timestamps, as a
 * Lombok bean with generated accessors.
 */
package com.galrinia.lojaintegrada.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class PedidoEnvioDTO implements Serializable {

    private String data_criacao;
    private String data_modificacao;
    private PedidoFormaEnvioDTO forma_envio;
    private Integer id;
    private Object objeto;
    private Integer prazo;
}
