/*
 * Feeds LojaIntegradaErrorDecoder hand-built Feign responses and checks the exception each body
 * shape yields. A string error_message gives LojaIntegradaApiExcecao. An object error_message
 * beside an error field gives LojaIntegradaExcecao carrying that error. A bare JSON string or a
 * non-JSON body becomes the message itself.
 */
package com.galrinia.lojaintegrada.decoder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.galrinia.lojaintegrada.exception.LojaIntegradaApiExcecao;
import com.galrinia.lojaintegrada.exception.LojaIntegradaExcecao;

import feign.FeignException;
import feign.Request;
import feign.Response;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.Test;

class LojaIntegradaErrorDecoderTest {

	/**
	 * Builds a GET response on an order URL with the given status and, unless corpo is null, a
	 * UTF-8 body, then decodes it under the pedidoDetalhar method key.
	 */
	private static Exception decodifica(int status, String corpo) {
		Response.Builder resposta = Response.builder().status(status).reason("erro").headers(Map.of())
				.request(Request.create(Request.HttpMethod.GET, "http://localhost/v1/pedido/1", Map.of(), null,
						StandardCharsets.UTF_8, null));
		if (corpo != null) {
			resposta.body(corpo, StandardCharsets.UTF_8);
		}
		return new LojaIntegradaErrorDecoder().decode("LojaIntegradaWS#pedidoDetalhar", resposta.build());
	}

	@Test
	void cadaFormaDeCorpoDaSuaExcecao() {
		LojaIntegradaApiExcecao api = assertInstanceOf(LojaIntegradaApiExcecao.class,
				decodifica(400, "{\"error_message\": \"Pedido finalizado\"}"));
		assertEquals("Pedido finalizado", api.getMessage());
		assertEquals("Pedido finalizado", api.getErrorResponse().getError_message());

		// Here error_message is an object, so the message text comes from the error field instead.
		LojaIntegradaExcecao simples = assertInstanceOf(LojaIntegradaExcecao.class,
				decodifica(400, "{\"error_message\": {\"nome\": \"obrigatorio\"}, \"error\": \"Bad Request\"}"));
		assertEquals("Bad Request", simples.getMessage());
		assertEquals("Bad Request", simples.getErrorResponse().getError());

		LojaIntegradaApiExcecao texto = assertInstanceOf(LojaIntegradaApiExcecao.class,
				decodifica(500, "\"Host does not exist\""));
		assertEquals("Host does not exist", texto.getMessage());
		assertEquals("Host does not exist", texto.getErrorResponse().getError_message());

		// A body that is not JSON, such as an HTML error page, is kept whole as the message.
		for (String pagina : new String[] { "<html lang=\"pt\"><body><h1>502 Bad Gateway</h1></body></html>",
				"[erro interno]" }) {
			assertEquals(pagina, assertInstanceOf(LojaIntegradaApiExcecao.class, decodifica(502, pagina)).getMessage());
		}

		// With no body at all, the result is a FeignException that still reports status 404.
		assertEquals(404, assertInstanceOf(FeignException.class, decodifica(404, null)).status());
	}
}
