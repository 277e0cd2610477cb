/*
 * Customer address bound through Lombok accessors; PedidoEnderecoEntregaDTO extends it for an
 * order's delivery address.
 */
package com.galrinia.lojaintegrada.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class ClienteEnderecoDTO implements Serializable {

    private Integer id;
    private String endereco;
    private String numero;
    private String complemento;
    private String bairro;
    private String cidade;
    private String estado;
    private String cep;
}
