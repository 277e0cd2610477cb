/*
 * Repeats ProdutoEstoqueDTO's four fields as a Lombok @Data bean and adds id, produto,
 * resource_uri, and available and reserved quantities, all starting null.
 */
package com.galrinia.lojaintegrada.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class ProdutoEstoqueReponseDTO implements Serializable {

    private Boolean gerenciado = null;
    private Integer id = null;
    private String produto = null;
    private Integer quantidade = null;
    private Integer quantidade_disponivel = null;
    private Integer quantidade_reservada = null;
    private String resource_uri = null;
    private Integer situacao_em_estoque = null;
    private Integer situacao_sem_estoque = null;

}
