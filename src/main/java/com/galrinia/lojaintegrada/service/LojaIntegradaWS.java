/*
 * Declares a Feign client for the store's REST API, with one method per operation. Each method
 * names its HTTP verb and path, and sends the caller's token verbatim as the Authorization header,
 * so the token string must be the complete header value. Placeholders in braces are filled from
 * the @Param argument of the same name, and the one unannotated argument, where present, becomes
 * the request body. The interface keeps no state; the base URL, encoder, decoder and error
 * handling come from the Feign builder that creates the proxy. One clienteDetalhar overload takes
 * a resource URL in place of a fixed path.
 */
package com.galrinia.lojaintegrada.service;

import com.galrinia.lojaintegrada.dto.CategoriaDTO;
import com.galrinia.lojaintegrada.dto.ClienteDTO;
import com.galrinia.lojaintegrada.dto.ListaCategoriasDTOReponse;
import com.galrinia.lojaintegrada.dto.ListaMarcaDTOResponse;
import com.galrinia.lojaintegrada.dto.ListaProdutoDTO;
import com.galrinia.lojaintegrada.dto.MarcaDTO;
import com.galrinia.lojaintegrada.dto.PedidoAlterarSituacaoDTO;
import com.galrinia.lojaintegrada.dto.PedidoDTO;
import com.galrinia.lojaintegrada.dto.PedidoListaDTO;
import com.galrinia.lojaintegrada.dto.PedidoSituacaoDTO;
import com.galrinia.lojaintegrada.dto.PrecoAtualizarDTO;
import com.galrinia.lojaintegrada.dto.PrecoDTO;
import com.galrinia.lojaintegrada.dto.ProdutoDTO;
import com.galrinia.lojaintegrada.dto.ProdutoEstoqueDTO;
import com.galrinia.lojaintegrada.dto.ProdutoEstoqueReponseDTO;
import com.galrinia.lojaintegrada.dto.ProdutoResponseDTO;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

public interface LojaIntegradaWS {

    // Categoria
    @RequestLine("POST /v1/categoria")
    @Headers({ "Content-Type: application/json", "Authorization: {token}" })
    CategoriaDTO categoriaCadastrar(@Param("token") String token, CategoriaDTO categoriaDto);

    /**
     * Takes no filter or paging arguments, and the decoder must map the reply onto the list
     * wrapper type rather than a bare array of CategoriaDTO.
     */
    @RequestLine("GET  v1/categoria")
    @Headers({ "Content-Type: application/json", "Authorization: {token}" })
    ListaCategoriasDTOReponse categoriaListarTodas(@Param("token") String token);

    @RequestLine("GET /v1/categoria/{categoria_id}")
    @Headers({ "Content-Type: application/json", "Authorization: {token}" })
    CategoriaDTO categoriaDetalhar(@Param("token") String token, @Param("categoria_id") Integer id);

    /**
     * The id selects the category through the path while the DTO is the whole PUT body, so the
     * body need not carry the id.
     */
    @RequestLine("PUT /v1/categoria/{categoria_id}")
    @Headers({ "Content-Type: application/json", "Authorization: {token}" })
    CategoriaDTO categoriaAtualizar(@Param("token") String token, @Param("categoria_id") Integer id,
            CategoriaDTO categoria);

    // Marca
    @RequestLine("GET  v1/marca")
    @Headers({ "Content-Type: application/json", "Authorization: {token}" })
    ListaMarcaDTOResponse marcaListarTodas(@Param("token") String token);

    /**
     * POST with the brand as the body; the reply is decoded into the same DTO type that was sent.
     */
    @RequestLine("POST /v1/marca")
    @Headers({ "Content-Type: application/json", "Authorization: {token}" })
    MarcaDTO marcaCadastrar(@Param("token") String token, MarcaDTO marca);

    /**
     * The brand id goes in the path and the whole MarcaDTO is sent as the body.
     */
    @RequestLine("PUT /v1/marca/{marca_id}")
    @Headers({ "Content-Type: application/json", "Authorization: {token}" })
    MarcaDTO marcaAtualizar(@Param("token") String token, @Param("marca_id") Integer id, MarcaDTO marca);

    /**
     * Reads one brand by id and sends no body.
     */
    @RequestLine("GET /v1/marca/{marca_id}")
    @Headers({ "Content-Type: application/json", "Authorization: {token}" })
    MarcaDTO marcaDetalhar(@Param("token") String token, @Param("marca_id") Integer id);

    // Produto
    @RequestLine("GET  v1/produto?sku={sku}")
    @Headers({ "Content-Type: application/json", "Authorization: {token}" })
    ListaProdutoDTO produtoListarPorSku(@Param("token") String token, @Param("sku") String sku);

    /**
     * Request and reply use different types: a ProdutoDTO goes out and a ProdutoResponseDTO comes
     * back.
     */
    @RequestLine("POST /v1/produto")
    @Headers({ "Content-Type: application/json", "Authorization: {token}" })
    ProdutoResponseDTO produtoCadastrar(@Param("token") String token, ProdutoDTO produto);

    /**
     * The fixed query descricao_completa=1 is always appended, so every call asks for the full
     * description and callers cannot turn it off.
     */
    @RequestLine("GET /v1/produto/{produto_id}?descricao_completa=1")
    @Headers({ "Content-Type: application/json", "Authorization: {token}" })
    ProdutoResponseDTO consultarProduto(@Param("token") String token, @Param("produto_id") Integer id);

    /**
     * Uses the same request and reply types as produtoCadastrar, with the product id taken from
     * the path rather than the body.
     */
    @RequestLine("PUT /v1/produto/{produto_id}")
    @Headers({ "Content-Type: application/json", "Authorization: {token}" })
    ProdutoResponseDTO produtoAtualizar(@Param("token") String token, @Param("produto_id") Integer id,
            ProdutoDTO produto);

    // Preco do Produto
    @RequestLine("GET /v1/produto_preco/{produto_id}")
    @Headers({ "Content-Type: application/json", "Authorization: {token}" })
    PrecoDTO precoDetalhar(@Param("token") String token, @Param("produto_id") Integer id);

    /**
     * Sends a PrecoAtualizarDTO but decodes the reply as PrecoDTO, the same type that
     * precoDetalhar returns.
     */
    @RequestLine("PUT /v1/produto_preco/{produto_id}")
    @Headers({ "Content-Type: application/json", "Authorization: {token}" })
    PrecoDTO precoAtualizar(@Param("token") String token, @Param("produto_id") Integer id, PrecoAtualizarDTO preco);

    // Estoque do Produto
    @RequestLine("GET /v1/produto_estoque/{produto_id}")
    @Headers({ "Content-Type: application/json", "Authorization: {token}" })
    ProdutoEstoqueReponseDTO produtoEstoqueDetalhar(@Param("token") String token, @Param("produto_id") Integer id);

    /**
     * Stock is written with ProdutoEstoqueDTO and the reply is decoded as
     * ProdutoEstoqueReponseDTO, the same type produtoEstoqueDetalhar returns.
     */
    @RequestLine("PUT /v1/produto_estoque/{produto_id}")
    @Headers({ "Content-Type: application/json", "Authorization: {token}" })
    ProdutoEstoqueReponseDTO produtoEstoqueAtualizar(@Param("token") String token, @Param("produto_id") Integer id,
            ProdutoEstoqueDTO estoque);

    // Cliente
    @RequestLine("GET /v1/cliente/{cliente_id}")
    @Headers({ "Content-Type: application/json", "Authorization: {token}" })
    ClienteDTO clienteDetalhar(@Param("token") String token, @Param("cliente_id") Integer id);

    // Pedido
    @RequestLine("GET /v1/pedido/{pedido_id}")
    @Headers({ "Content-Type: application/json", "Authorization: {token}" })
    PedidoDTO pedidoDetalhar(@Param("token") String token, @Param("pedido_id") Integer id);

    /**
     * The filter value travels as the situacao_id query parameter, and only one situation id can
     * be passed per call.
     */
    @RequestLine("GET  v1/pedido/search/?situacao_id={situacao_id}")
    @Headers({ "Content-Type: application/json", "Authorization: {token}" })
    PedidoListaDTO pedidoListarPorSituacao(@Param("token") String token, @Param("situacao_id") Integer situacao_id);

    /**
     * Same search path and reply type as pedidoListarPorSituacao, but with no filter parameter.
     */
    @RequestLine("GET  v1/pedido/search/")
    @Headers({ "Content-Type: application/json", "Authorization: {token}" })
    PedidoListaDTO pedidoListarTodos(@Param("token") String token);

    // Recursos de URL
    @RequestLine("GET  {cliente}")
    @Headers({ "Content-Type: application/json", "Authorization: {token}" })
    ClienteDTO clienteDetalhar(@Param("token") String token, @Param("cliente") String clienteUrl);

    
    /**
     * Changes an order's situation: the order id goes in the path under /v1/situacao, the
     * PedidoAlterarSituacaoDTO is the body, and a PedidoSituacaoDTO is decoded from the reply.
     */
    @RequestLine("PUT /v1/situacao/pedido/{pedido_id}")
    @Headers({ "Content-Type: application/json", "Authorization: {token}" })
    PedidoSituacaoDTO pedidoAtualizarSituacao(@Param("token") String token, @Param("pedido_id") Integer idPedido, PedidoAlterarSituacaoDTO pedidoAlterarSituacao);

}
