/*
 * Exercises each LojaIntegradaUtils call against an in-memory HTTP server from
 * LojaIntegradaApiStub. The server is started fresh for every test on a free port and loaded from
 * loja-teste.json, so records created in one test are gone in the next. The client finds the
 * server because the static URL_API is pointed at its port before the client is built. The tests
 * cover the key check, categories, brands, products, prices, stock, customers, orders and order
 * status.
 */
package com.galrinia.lojaintegrada.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrinia.lojaintegrada.dto.CategoriaDTO;
import com.galrinia.lojaintegrada.dto.MarcaDTO;
import com.galrinia.lojaintegrada.dto.PedidoAlterarSituacaoDTO;
import com.galrinia.lojaintegrada.dto.PedidoDTO;
import com.galrinia.lojaintegrada.dto.PedidoListaItemDTO;
import com.galrinia.lojaintegrada.dto.PrecoAtualizarDTO;
import com.galrinia.lojaintegrada.dto.PrecoDTO;
import com.galrinia.lojaintegrada.dto.ProdutoDTO;
import com.galrinia.lojaintegrada.dto.ProdutoEstoqueDTO;
import com.galrinia.lojaintegrada.dto.ProdutoEstoqueReponseDTO;
import com.galrinia.lojaintegrada.dto.ProdutoResponseDTO;
import com.galrinia.lojaintegrada.exception.LojaIntegradaApiExcecao;
import com.galrinia.lojaintegrada.exception.LojaIntegradaApiNaoAutorizadoExcecao;
import com.galrinia.lojaintegrada.stub.LojaIntegradaApiStub;
import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each job through LojaIntegradaUtils, against the stand-in API started on a free port.
 */
class LojaIntegradaUtilsTest {

	/**
	 * Server of the current test, stopped after each test so the next one starts on its own port
	 * with fresh data.
	 */
	private HttpServer servidor;
	private LojaIntegradaUtils loja;

	@BeforeEach
	void iniciaStub() throws Exception {
		// The data file is resolved from the test classpath to a file path, because iniciar takes
		// a path string.
		String dados = Path.of(getClass().getResource("/loja-teste.json").toURI()).toString();
		servidor = LojaIntegradaApiStub.iniciar(0, "chave", "aplicacao", dados);
		// URL_API is static, so this points every LojaIntegradaUtils at the new server; the
		// pedidos test appends to it, and the next setup resets it.
		LojaIntegradaUtils.URL_API = "http://localhost:" + servidor.getAddress().getPort() + "/";
		// Built after URL_API is set; chave and aplicacao match the pair given to iniciar, which
		// the server checks on every request.
		loja = new LojaIntegradaUtils("chave", "aplicacao");
	}

	@AfterEach
	void paraStub() {
		servidor.stop(0);
	}

	/**
	 * Order numbers kept in list order, so the asserts also check the order in which the server
	 * lists them.
	 */
	private static List<Integer> numeros(List<PedidoListaItemDTO> pedidos) {
		return pedidos.stream().map(PedidoListaItemDTO::getNumero).collect(Collectors.toList());
	}

	/**
	 * Registers a product with this SKU, a name derived from it and weight 0.5, and returns the
	 * server's answer with its assigned id.
	 */
	private ProdutoResponseDTO produto(String sku) throws Exception {
		ProdutoDTO produto = new ProdutoDTO();
		produto.setNome("PRODUTO " + sku);
		produto.setSku(sku);
		produto.setPeso(0.5f);
		return loja.produtoCadastrar(produto);
	}

	@Test
	void chaveNaoAceitaNaoAutorizada() throws Exception {
		LojaIntegradaUtils outra = new LojaIntegradaUtils("outra", "aplicacao");
		assertThrows(LojaIntegradaApiNaoAutorizadoExcecao.class, () -> outra.catogoriaListarTodas());
		// A client built later with another key leaves this one's key as it was.
		assertTrue(loja.catogoriaListarTodas().getObjects().isEmpty());
	}

	@Test
	void categorias() throws Exception {
		// The server assigns id as one past the highest in use; the 1818 passed in comes back as
		// id_externo, not as id.
		CategoriaDTO primeira = loja.categoriaCadastrar(new CategoriaDTO(1818, "CATEGORIA API", "TESTE DE INTEGRACAO"));
		loja.categoriaCadastrar(new CategoriaDTO(1819, "OUTRA", "SEGUNDA"));
		// The list is in id order, which here is also creation order.
		assertEquals(List.of("CATEGORIA API", "OUTRA"), loja.catogoriaListarTodas().getObjects().stream()
				.map(CategoriaDTO::getNome).collect(Collectors.toList()));
		assertEquals(Integer.valueOf(1818), loja.categoriaDetalhar(primeira.getId()).getId_externo());

		CategoriaDTO nome = new CategoriaDTO();
		nome.setNome("CAT. ATUALIZADA API");
		// The update answers the whole stored record, here already carrying the new name.
		assertEquals("CAT. ATUALIZADA API", loja.categoriaAtualizar(primeira.getId(), nome).getNome());
		// Fields left null are not sent, so the server keeps them.
		assertEquals("TESTE DE INTEGRACAO", loja.categoriaDetalhar(primeira.getId()).getDescricao());

		// A blank nome is refused with 400 and an error_message, whose text becomes the exception
		// message; whitespace alone counts as blank.
		LojaIntegradaApiExcecao semNome = assertThrows(LojaIntegradaApiExcecao.class,
				() -> loja.categoriaCadastrar(new CategoriaDTO(1, " ", "SEM NOME")));
		assertEquals("O campo nome é obrigatório para categoria", semNome.getMessage());
		// An unknown id gives null rather than an exception.
		assertNull(loja.categoriaDetalhar(999));
	}

	@Test
	void marcas() throws Exception {
		MarcaDTO marca = loja.marcaCadastrar(new MarcaDTO(8, "BMW", "bmw", "Montadora"));
		// The resource_uri is built by the server from the new id.
		assertEquals("/api/v1/marca/" + marca.getId(), marca.getResource_uri());
		assertEquals(List.of(marca), loja.marcaListarTodas().getObjects());
		assertEquals("BMW", loja.marcaDetalhar(marca.getId()).getNome());
		marca.setNome("BMW Motorrad");
		// The whole record is sent back with only the name changed, and the re-read confirms the
		// server stored it.
		assertEquals("BMW Motorrad", loja.marcaAtualizar(marca.getId(), marca).getNome());
		assertEquals("BMW Motorrad", loja.marcaDetalhar(marca.getId()).getNome());
	}

	@Test
	void produtos() throws Exception {
		ProdutoResponseDTO criado = produto("2-2");
		// A SKU search returns just the matching product, and an unknown SKU returns an empty list
		// rather than null.
		assertEquals(List.of(criado.getId()), loja.produtoListarPorSku("2-2").getObjects().stream()
				.map(ProdutoResponseDTO::getId).collect(Collectors.toList()));
		assertTrue(loja.produtoListarPorSku("3-3").getObjects().isEmpty());
		assertEquals("PRODUTO 2-2", loja.produtoDetalhar(criado.getId()).getNome());

		// Products refer to their category and brand by resource_uri strings, taken here from the
		// create answers.
		String categoria = loja.categoriaCadastrar(new CategoriaDTO(1, "CAT", "C")).getResource_uri();
		String marca = loja.marcaCadastrar(new MarcaDTO(1, "MARCA", "m", "M")).getResource_uri();
		ProdutoDTO atualizado = new ProdutoDTO();
		atualizado.setNome("PRODUTO TESTE-atualizado");
		atualizado.getCategorias().add(categoria);
		atualizado.setMarca(marca);
		// The update sets no SKU; since null fields are not sent, the re-read still shows 2-2.
		loja.produtoAtualizar(criado.getId(), atualizado);
		ProdutoResponseDTO detalhe = loja.produtoDetalhar(criado.getId());
		assertEquals("PRODUTO TESTE-atualizado", detalhe.getNome());
		assertEquals(List.of(categoria), detalhe.getCategorias());
		assertEquals(marca, detalhe.getMarca());
		assertEquals("2-2", detalhe.getSku());
	}

	@Test
	void preco() throws Exception {
		Integer id = produto("P-1").getId();
		// The argument order is custo, cheio, promocional, following the field order of
		// PrecoAtualizarDTO.
		loja.precoAtualizar(id, new PrecoAtualizarDTO(new BigDecimal("1.50"), new BigDecimal("2.99"), new BigDecimal("1.85")));
		PrecoDTO preco = loja.precoDetalhar(id);
		// Comparing strings also checks the scale, so 1.50 must come back as 1.50, not 1.5.
		assertEquals(List.of("1.50", "2.99", "1.85"), List.of(preco.getCusto(), preco.getCheio(), preco.getPromocional()));
	}

	@Test
	void estoque() throws Exception {
		Integer id = produto("E-1").getId();
		ProdutoEstoqueDTO estoque = new ProdutoEstoqueDTO();
		estoque.setQuantidade(10);
		estoque.setGerenciado(true);
		// Only quantidade is sent; the available quantity is derived by the server as quantidade
		// minus reserved, here 10 − 0 = 10.
		loja.estoqueProdutoAtualizar(id, estoque);
		ProdutoEstoqueReponseDTO detalhe = loja.estoqueProdutoDetalhar(id);
		assertEquals(Integer.valueOf(10), detalhe.getQuantidade_disponivel());
		assertTrue(detalhe.getGerenciado());
	}

	@Test
	void clientes() throws Exception {
		// Customer 7 and the Recife address come from the data file.
		assertEquals("Ana Lima", loja.clienteDetalhar(7).getNome());
		// clienteDetalhar also accepts the customer URI that an order list item holds, here taken
		// from the first order.
		String url = loja.pedidoListarTodos().getObjects().get(0).getCliente();
		assertEquals("Recife", loja.clienteDetalhar(url).getEnderecos().get(0).getCidade());
	}

	@Test
	void pedidos() throws Exception {
		// The order detail embeds the full customer record, while list items hold only the
		// customer's URI.
		PedidoDTO pedido = loja.pedidoDetalhar(10);
		assertEquals("Ana Lima", pedido.getCliente().getNome());
		assertEquals("pac", pedido.getEnvios().get(0).getForma_envio().getCodigo());
		assertEquals("Recife", pedido.getEndereco_entrega().getCidade());
		// Lists come sorted by order number; statuses 2 and 4 split orders 10 and 11 between them.
		assertEquals(List.of(10, 11), numeros(loja.pedidoListarTodos().getObjects()));
		assertEquals(List.of(10), numeros(loja.pedidoListarPorSituacao(2).getObjects()));
		assertEquals(List.of(11), numeros(loja.pedidoListarPorSituacao(4).getObjects()));
		// An unknown order number gives null.
		assertNull(loja.pedidoDetalhar(99));

		// Unlike the detail calls, the order lists throw on a 404.
		LojaIntegradaUtils.URL_API += "nada/";
		// With nada/ ahead of v1, no route matches, so the server answers 404 with no body.
		assertEquals("EndPoint não encontrado",
				assertThrows(LojaIntegradaApiExcecao.class, () -> loja.pedidoListarTodos()).getMessage());
	}

	@Test
	void situacaoDoPedido() throws Exception {
		PedidoAlterarSituacaoDTO pago = new PedidoAlterarSituacaoDTO();
		pago.setCodigo("pedido_pago");
		// The answer is the matched status, id 4; order 10 then leaves status 2 and joins order 11
		// under status 4.
		assertEquals(Integer.valueOf(4), loja.pedidoAtualizarSituacao(10, pago).getId());
		assertTrue(loja.pedidoListarPorSituacao(2).getObjects().isEmpty());
		assertEquals(List.of(10, 11), numeros(loja.pedidoListarPorSituacao(4).getObjects()));

		pago.setCodigo("inexistente");
		// A codigo that matches no status is refused with a 400 and surfaces as
		// LojaIntegradaApiExcecao.
		assertThrows(LojaIntegradaApiExcecao.class, () -> loja.pedidoAtualizarSituacao(10, pago));
	}
}
