package com.galrinia.lojaintegrada.dto;

/**
 * The order's delivery address; the API sends it with the same fields as a customer's address.
 */
public class PedidoEnderecoEntregaDTO extends ClienteEnderecoDTO {
}
