/*
 * Runs one API operation by hand through LojaIntegradaUtils and prints the message of whichever of
 * three checked exceptions comes back. Each private static helper wraps a single
 * LojaIntegradaUtils call for categories, brands, products, prices, stock, customers or orders,
 * and first builds its request DTO from fixed sample values. The helpers share only the utils
 * instance passed in and several hard-coded ids: the product id 158754729 recurs in the product,
 * price and stock helpers. The category and brand ids read by the detail helpers reappear as
 * resource paths in produtoAtualizar. Editing main chooses which helper runs.
 */
package com.galrinia.lojaintegrada.testadores;

import com.galrinia.lojaintegrada.dto.CategoriaDTO;
import com.galrinia.lojaintegrada.dto.MarcaDTO;
import com.galrinia.lojaintegrada.dto.PrecoAtualizarDTO;
import com.galrinia.lojaintegrada.dto.ProdutoDTO;
import com.galrinia.lojaintegrada.dto.ProdutoEstoqueDTO;
import com.galrinia.lojaintegrada.exception.LojaIntegradaApiExcecao;
import com.galrinia.lojaintegrada.exception.LojaIntegradaApiNaoAutorizadoExcecao;
import com.galrinia.lojaintegrada.exception.LojaIntegradaExcecao;
import com.galrinia.lojaintegrada.util.LojaIntegradaUtils;

import java.math.BigDecimal;

public class TestadorLojaIntegradaAPI {

    public static void main(String[] args) {

        // Construction and the call share one try block; unchecked exceptions are not caught here
        // and end main with a stack trace.
        try {

            // Built from two fixed string arguments, then handed to whichever helper main calls.
            LojaIntegradaUtils lojaIntegradaUtils = new LojaIntegradaUtils(
                    "1",
                    "2"
            );

            // Uses the same SKU, 2-2, that produtoCadastrar assigns, so this lookup pairs with
            // that sample product.
            produtoListarPorSku(lojaIntegradaUtils, "2-2");
          
        } catch (LojaIntegradaApiExcecao lojaIntegradaApiExcecao) {
            // The # prefix sets API-error messages apart from the other two cases, which print the
            // bare message.
            System.out.println("# " + lojaIntegradaApiExcecao.getMessage());
        } catch (LojaIntegradaApiNaoAutorizadoExcecao lojaIntegradaApiNaoAutorizadoExcecao) {
            System.out.println(lojaIntegradaApiNaoAutorizadoExcecao.getMessage());
        } catch (LojaIntegradaExcecao lojaIntegradaExcecao) {
            System.out.println(lojaIntegradaExcecao.getMessage());
        }
    }

    // Categoria
    private static void categoriaCadastrar(LojaIntegradaUtils lojaIntegradaUtils) throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
    	// Three-argument constructor with fixed sample values, so each run sends the same category
    	// again.
    	CategoriaDTO categoria = new CategoriaDTO(1818, "CATEGORIA API", "TESTE DE INTEGRACAO");
        lojaIntegradaUtils.categoriaCadastrar(categoria);
    }
    private static void categoriaAtualizar(LojaIntegradaUtils lojaIntegradaUtils) throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
    	// Only the name is set here, so this helper supplies no other field values for the update.
    	CategoriaDTO categoria = new CategoriaDTO();
        categoria.setNome("CAT. ATUALIZADA API");
        // Hard-coded id of the category to change; it differs from the id that categoriaDetalhar
        // reads.
        lojaIntegradaUtils.categoriaAtualizar(17513388, categoria);
    }
    private static void categoriaDetalhar(LojaIntegradaUtils lojaIntegradaUtils) throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
        // This is the same category id that produtoAtualizar links as /api/v1/categoria/17463075.
        lojaIntegradaUtils.categoriaDetalhar(17463075);
    }
    private static void categoriaListarTodas(LojaIntegradaUtils lojaIntegradaUtils) throws LojaIntegradaApiExcecao, LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaExcecao {
    	lojaIntegradaUtils.catogoriaListarTodas();
    }
    
    // Marca
    private static void marcaListarTodas(LojaIntegradaUtils lojaIntegradaUtils) throws LojaIntegradaApiExcecao, LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaExcecao {
    	lojaIntegradaUtils.marcaListarTodas();
    }
    
    private static void marcaCadastrar(LojaIntegradaUtils lojaIntegradaUtils) throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
    	// Four-argument constructor filled with fixed sample values.
    	MarcaDTO marca = new MarcaDTO(8, "BMW", "BMW", "BMW");
        lojaIntegradaUtils.marcaCadastrar(marca);
    }
    private static void marcaDetalhar(LojaIntegradaUtils lojaIntegradaUtils) throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
        // This is the same brand id that produtoAtualizar assigns as /api/v1/marca/17398805.
        lojaIntegradaUtils.marcaDetalhar(17398805);
    }

    // Produto
    private static void produtoListarPorSku(LojaIntegradaUtils lojaIntegradaUtils, String sku) throws LojaIntegradaApiExcecao, LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaExcecao {
        // The SKU comes from the caller, while the other helpers use hard-coded ids.
        lojaIntegradaUtils.produtoListarPorSku(sku);
    }
    private static void produtoDetalhar(LojaIntegradaUtils lojaIntegradaUtils) throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
        // 158754729 is the product id shared by the update, price and stock helpers below.
        lojaIntegradaUtils.produtoDetalhar(158754729);
    }
    private static void produtoCadastrar(LojaIntegradaUtils lojaIntegradaUtils) throws LojaIntegradaApiExcecao, LojaIntegradaExcecao, LojaIntegradaApiNaoAutorizadoExcecao {
    	// Built field by field with no id_externo, unlike produtoAtualizar, which sets one.
    	ProdutoDTO produto = new ProdutoDTO();
        produto.setNome("PRODUTO TESTE");
        produto.setSku("2-2");
        produto.setDescricao_completa("PRODUTO CADASTRADO VIA API");
        produto.setAtivo(true);
        produto.setPeso(0.5f);
        produto.setAltura(2);
        produto.setLargura(3);
        produto.setProfundidade(4);
        produto.setTipo("normal");
        produto.setUsado(false);
        produto.setRemovido(false);
        lojaIntegradaUtils.produtoCadastrar(produto);
    }
    private static void produtoAtualizar(LojaIntegradaUtils lojaIntegradaUtils) throws LojaIntegradaApiExcecao, LojaIntegradaExcecao, LojaIntegradaApiNaoAutorizadoExcecao {
    	ProdutoDTO produto = new ProdutoDTO();
    	produto.setId_externo(1818);
        produto.setNome("PRODUTO TESTE-atualizado");
        produto.setSku("2-2");
        produto.setDescricao_completa("PRODUTO CADASTRADO VIA API");
        produto.setAtivo(true);
        produto.setPeso(0.5f);
        produto.setAltura(2);
        produto.setLargura(3);
        produto.setProfundidade(4);
        produto.setTipo("normal");
        produto.setUsado(false);
        // Needs ProdutoDTO to start with a non-null, modifiable categorias list; categories and
        // the brand are referred to by resource path rather than by bare id.
        produto.getCategorias().add("/api/v1/categoria/17463075");
        produto.setMarca("/api/v1/marca/17398805");
        produto.setRemovido(false);
        // The product id is passed separately from the DTO that holds the new values.
        lojaIntegradaUtils.produtoAtualizar(158754729, produto);
    }

    // Produto -> Preço
    private static void precoDetalhar(LojaIntegradaUtils lojaIntegradaUtils) throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
        lojaIntegradaUtils.precoDetalhar(158754729);
    }
    private static void precoAtualizar(LojaIntegradaUtils lojaIntegradaUtils) throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
    	// Each value is built from a string so it keeps exactly two decimal places: 1.50 has scale
    	// 2, whereas new BigDecimal(1.5) would have scale 1 and a double-derived value could carry
    	// binary rounding.
    	PrecoAtualizarDTO preco = new PrecoAtualizarDTO(new BigDecimal("1.50"), new BigDecimal("2.99"), new BigDecimal("1.85"));
        lojaIntegradaUtils.precoAtualizar(158754729, preco);
    }

    // Produto -> Estoque
    private static void estoqueProdutoDetalhar(LojaIntegradaUtils lojaIntegradaUtils) throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
        lojaIntegradaUtils.estoqueProdutoDetalhar(158754729);
    }
    private static void estoqueProdutoAtualizar(LojaIntegradaUtils lojaIntegradaUtils) throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
    	ProdutoEstoqueDTO estoque = new ProdutoEstoqueDTO();
        // Every stock field is set explicitly, including both situation fields at 0, so none is
        // left at the DTO's own default.
        estoque.setQuantidade(10);
        estoque.setGerenciado(true);
        estoque.setSituacao_em_estoque(0);
        estoque.setSituacao_sem_estoque(0);
        lojaIntegradaUtils.estoqueProdutoAtualizar(158754729, estoque);
    }

    // Cliente
    private static void clienteDetalhar(LojaIntegradaUtils lojaIntegradaUtils) throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
        lojaIntegradaUtils.clienteDetalhar(48472557);
    }

    // Pedido
    private static void pedidoDetalhar(LojaIntegradaUtils lojaIntegradaUtils) throws LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaApiExcecao, LojaIntegradaExcecao {
        // Order id 1 is a fixed sample value.
        lojaIntegradaUtils.pedidoDetalhar(1);
    }
    private static void pedidoListarPendentes(LojaIntegradaUtils lojaIntegradaUtils) throws LojaIntegradaApiExcecao, LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaExcecao {
        // Differs from pedidoListarPagos only in the situation id passed: 2 here and 4 there.
        lojaIntegradaUtils.pedidoListarPorSituacao(2);
    }
    private static void pedidoListarPagos(LojaIntegradaUtils lojaIntegradaUtils) throws LojaIntegradaApiExcecao, LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaExcecao {
        lojaIntegradaUtils.pedidoListarPorSituacao(4);
    }
    private static void pedidoListarTodos(LojaIntegradaUtils lojaIntegradaUtils) throws LojaIntegradaApiExcecao, LojaIntegradaApiNaoAutorizadoExcecao, LojaIntegradaExcecao {
        // Lists orders with no situation filter.
        lojaIntegradaUtils.pedidoListarTodos();
    }
}
