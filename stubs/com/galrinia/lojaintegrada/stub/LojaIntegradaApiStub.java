/*
 * Stand-in for the Loja Integrada REST API, which cannot be reached here: a small in-memory server
 * that answers only the requests LojaIntegradaWS makes, computing each answer from what it was sent
 * and from its data file (stubs/loja.json). It is not part of the library.
 */
package com.galrinia.lojaintegrada.stub;

import com.owlike.genson.Genson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

public class LojaIntegradaApiStub {

	private static final List<String> CADASTROS = List.of("categoria", "marca", "produto", "cliente");

	private final Genson genson = new Genson();
	private final String autorizacao;
	private final Map<String, TreeMap<Integer, Map<String, Object>>> registros = new HashMap<>();
	private final Map<Integer, Map<String, Object>> precos = new HashMap<>();
	private final Map<Integer, Map<String, Object>> estoques = new HashMap<>();
	private final TreeMap<Integer, Map<String, Object>> pedidos = new TreeMap<>();
	private final List<Map<String, Object>> situacoes;

	/** Starts the server on porta (0 takes a free port) and returns it running. */
	public static HttpServer iniciar(int porta, String chave_api, String aplicacao, String arquivoDeDados)
			throws IOException {
		LojaIntegradaApiStub stub = new LojaIntegradaApiStub(chave_api, aplicacao, Path.of(arquivoDeDados));
		HttpServer servidor = HttpServer.create(new InetSocketAddress("localhost", porta), 0);
		servidor.createContext("/", stub::atender);
		servidor.start();
		return servidor;
	}

	/** Arguments: porta chave_api aplicacao arquivoDeDados. */
	public static void main(String[] args) throws IOException {
		HttpServer servidor = iniciar(Integer.parseInt(args[0]), args[1], args[2], args[3]);
		System.out.println("Stub da API Loja Integrada em http://localhost:" + servidor.getAddress().getPort() + "/");
	}

	@SuppressWarnings("unchecked")
	private LojaIntegradaApiStub(String chave_api, String aplicacao, Path arquivoDeDados) throws IOException {
		this.autorizacao = "chave_api " + chave_api + " aplicacao " + aplicacao;
		Map<String, Object> dados;
		try (Reader leitor = Files.newBufferedReader(arquivoDeDados, StandardCharsets.UTF_8)) {
			dados = genson.deserialize(leitor, Map.class);
		}
		for (String recurso : CADASTROS) {
			registros.put(recurso, new TreeMap<>());
			for (Object registro : (List<Object>) dados.getOrDefault(recurso, List.of())) {
				Map<String, Object> mapa = (Map<String, Object>) registro;
				registros.get(recurso).put(inteiro(mapa.get("id")), mapa);
			}
		}
		for (Object pedido : (List<Object>) dados.get("pedido")) {
			pedidos.put(inteiro(((Map<String, Object>) pedido).get("numero")), (Map<String, Object>) pedido);
		}
		situacoes = (List<Map<String, Object>>) dados.get("situacao");
	}

	private void atender(HttpExchange troca) throws IOException {
		if (!autorizacao.equals(troca.getRequestHeaders().getFirst("Authorization"))) {
			responder(troca, 401, null);
			return;
		}
		String caminho = troca.getRequestURI().getPath().replaceAll("^/+", "").replaceFirst("^api/", "");
		String[] partes = caminho.replaceAll("/+$", "").split("/+");
		Map<String, String> consulta = consulta(troca.getRequestURI().getRawQuery());
		Object[] resposta = partes.length > 1 && partes[0].equals("v1")
				? rotear(troca.getRequestMethod(), partes, consulta, troca) : null;
		if (resposta == null) {
			responder(troca, 404, null);
		} else {
			responder(troca, (Integer) resposta[0], resposta[1]);
		}
	}

	/** Returns {status, body}, or null for an unknown path, id or order. */
	private Object[] rotear(String metodo, String[] partes, Map<String, String> consulta, HttpExchange troca)
			throws IOException {
		String recurso = partes[1];
		if (partes.length == 2 && CADASTROS.contains(recurso) && !recurso.equals("cliente")) {
			if (metodo.equals("POST")) {
				return cadastrar(recurso, corpo(troca));
			}
			return listar(registros.get(recurso).values(), consulta.get("sku"), registro -> registro.get("sku"));
		}
		if (recurso.equals("pedido") && partes.length == 3 && partes[2].equals("search")) {
			return listar(pedidos.values(), consulta.get("situacao_id"), pedido -> ((Map<?, ?>) pedido.get("situacao")).get("id"));
		}
		if (partes.length == 4 && recurso.equals("situacao") && partes[2].equals("pedido")) {
			return alterarSituacao(pedidos.get(inteiroOuNulo(partes[3])), corpo(troca));
		}
		if (partes.length != 3) {
			return null;
		}
		Integer id = inteiroOuNulo(partes[2]);
		if (recurso.equals("pedido")) {
			Map<String, Object> pedido = pedidos.get(id);
			if (pedido == null) {
				return null;
			}
			Map<String, Object> detalhe = new LinkedHashMap<>(pedido);
			detalhe.put("cliente", registros.get("cliente").values().stream()
					.filter(cliente -> cliente.get("resource_uri").equals(pedido.get("cliente"))).findFirst().orElse(null));
			return new Object[] { 200, detalhe };
		}
		if (recurso.equals("produto_preco") || recurso.equals("produto_estoque")) {
			Map<String, Object> produto = registros.get("produto").get(id);
			if (produto == null) {
				return null;
			}
			boolean preco = recurso.equals("produto_preco");
			Map<String, Object> registro = (preco ? precos : estoques).computeIfAbsent(id, chave -> novoPrecoOuEstoque(produto, recurso));
			if (metodo.equals("PUT")) {
				Map<String, Object> corpo = corpo(troca);
				for (String campo : preco ? List.of("cheio", "custo", "promocional")
						: List.of("gerenciado", "quantidade", "situacao_em_estoque", "situacao_sem_estoque")) {
					if (corpo.containsKey(campo)) {
						registro.put(campo, preco ? dinheiro(corpo.get(campo)) : corpo.get(campo));
					}
				}
			}
			if (!preco) {
				registro.put("quantidade_disponivel",
						((Number) registro.get("quantidade")).longValue() - ((Number) registro.get("quantidade_reservada")).longValue());
			}
			return new Object[] { 200, registro };
		}
		Map<String, Object> registro = CADASTROS.contains(recurso) ? registros.get(recurso).get(id) : null;
		if (registro == null) {
			return null;
		}
		if (metodo.equals("PUT") && !recurso.equals("cliente")) {
			registro.putAll(corpo(troca));
			registro.put("id", id);
			registro.put("resource_uri", uri(recurso, id));
		}
		return new Object[] { 200, registro };
	}

	/** Answers {"objects": [...]} with the records whose campo equals filtro, or all when filtro is absent. */
	private static Object[] listar(Collection<Map<String, Object>> todos, String filtro,
			Function<Map<String, Object>, Object> campo) {
		List<Object> lista = new ArrayList<>();
		for (Map<String, Object> registro : todos) {
			if (filtro == null || filtro.equals(String.valueOf(campo.apply(registro)))) {
				lista.add(registro);
			}
		}
		return new Object[] { 200, Map.of("objects", lista) };
	}

	private static String uri(String recurso, Object id) {
		return "/api/v1/" + recurso + "/" + id;
	}

	private Object[] cadastrar(String recurso, Map<String, Object> corpo) {
		Object nome = corpo.get("nome");
		if (nome == null || nome.toString().isBlank()) {
			return new Object[] { 400, Map.of("error_message", "O campo nome é obrigatório para " + recurso) };
		}
		TreeMap<Integer, Map<String, Object>> tabela = registros.get(recurso);
		int id = tabela.isEmpty() ? 1 : tabela.lastKey() + 1;
		Map<String, Object> registro = new LinkedHashMap<>(corpo);
		registro.put("id", id);
		registro.put("resource_uri", uri(recurso, id));
		tabela.put(id, registro);
		return new Object[] { 201, registro };
	}

	private Object[] alterarSituacao(Map<String, Object> pedido, Map<String, Object> corpo) {
		if (pedido == null) {
			return null;
		}
		for (Map<String, Object> situacao : situacoes) {
			if (situacao.get("codigo").equals(corpo.get("codigo"))) {
				pedido.put("situacao", situacao);
				return new Object[] { 200, situacao };
			}
		}
		return new Object[] { 400, Map.of("error_message", "Situação de pedido inválida: " + corpo.get("codigo")) };
	}

	private static Map<String, Object> novoPrecoOuEstoque(Map<String, Object> produto, String recurso) {
		Map<String, Object> registro = new LinkedHashMap<>();
		registro.put("id", produto.get("id"));
		registro.put("produto", produto.get("resource_uri"));
		registro.put("resource_uri", uri(recurso, produto.get("id")));
		if (recurso.equals("produto_preco")) {
			registro.put("cheio", null);
			registro.put("custo", null);
			registro.put("promocional", null);
		} else {
			registro.put("gerenciado", false);
			registro.put("quantidade", 0);
			registro.put("quantidade_reservada", 0);
			registro.put("situacao_em_estoque", null);
			registro.put("situacao_sem_estoque", null);
		}
		return registro;
	}

	/** Money is answered with two decimals, whatever the default locale. */
	private static String dinheiro(Object valor) {
		return valor == null ? null : new BigDecimal(valor.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> corpo(HttpExchange troca) throws IOException {
		String texto = new String(troca.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, Object> corpo = texto.isBlank() ? null : genson.deserialize(texto, Map.class);
		return corpo == null ? new LinkedHashMap<>() : corpo;
	}

	private static Map<String, String> consulta(String bruta) {
		Map<String, String> consulta = new HashMap<>();
		if (bruta != null) {
			for (String par : bruta.split("&")) {
				String[] chaveValor = par.split("=", 2);
				consulta.put(URLDecoder.decode(chaveValor[0], StandardCharsets.UTF_8),
						chaveValor.length > 1 ? URLDecoder.decode(chaveValor[1], StandardCharsets.UTF_8) : "");
			}
		}
		return consulta;
	}

	private static int inteiro(Object valor) {
		return ((Number) valor).intValue();
	}

	private static Integer inteiroOuNulo(String texto) {
		try {
			return Integer.valueOf(texto);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private void responder(HttpExchange troca, int status, Object corpo) throws IOException {
		byte[] bytes = corpo == null ? new byte[0] : genson.serialize(corpo).getBytes(StandardCharsets.UTF_8);
		troca.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		troca.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		troca.getResponseBody().write(bytes);
		troca.close();
	}
}
