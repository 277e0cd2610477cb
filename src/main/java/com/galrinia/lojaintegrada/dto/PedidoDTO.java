/*
 * Carries an order as a Lombok bean with generated accessors, equals, hashCode and toString,
 * nesting beans for the client, delivery address, shipments, items, payments and status.
 */
package com.galrinia.lojaintegrada.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class PedidoDTO implements Serializable {

    private ClienteDTO cliente;
    private String cliente_obs;
    private Object cupom_desconto;
    private String data_criacao;
    private String data_expiracao;
    private String data_modificacao;
    private PedidoEnderecoEntregaDTO endereco_entrega;
    /**
     * The envios, itens and pagamentos lists start null rather than empty, so readers must
     * null-check them before iterating.
     */
    private List<PedidoEnvioDTO> envios = null;
    private Object idAnymarket;
    private Object idExterno;
    private List<PedidoItemDTO> itens = null;
    private Integer numero;
    private List<PedidoPagamentoDTO> pagamentos = null;
    private String pesoReal;
    private String resourceUri;
    private PedidoSituacaoDTO situacao;
    private Object utm_campaign;
    /**
     * Discount, shipping and total amounts are Strings, so arithmetic on them needs parsing first.
     */
    private String valor_desconto;
    private String valor_envio;
    private String valor_subtotal;
    private String valor_total;
}
