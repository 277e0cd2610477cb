package com.galrinia.lojaintegrada.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Body of a price update; BigDecimal keeps exact cents.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PrecoAtualizarDTO implements Serializable {

    /**
     * Constructor order is custo, cheio, promocional; the test passes 1.50, 2.99, 1.85.
     */
    private BigDecimal custo;
    private BigDecimal cheio;
    private BigDecimal promocional;
}
