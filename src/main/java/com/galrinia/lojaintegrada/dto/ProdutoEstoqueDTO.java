/*
 * Carries stock-control settings and a quantity as a Lombok @Data bean whose four fields all start
 * null.
 */
package com.galrinia.lojaintegrada.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class ProdutoEstoqueDTO implements Serializable {

    private Boolean gerenciado = null;
    private Integer situacao_em_estoque = null;
    private Integer situacao_sem_estoque = null;
    private Integer quantidade = null;
}
