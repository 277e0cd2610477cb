package com.galrinia.lojaintegrada.decoder;

import com.owlike.genson.Genson;
import com.owlike.genson.GensonBuilder;
import com.owlike.genson.JsonBindingException;
import com.galrinia.lojaintegrada.dto.ErrorResponse;
import com.galrinia.lojaintegrada.dto.ErrorSimplesResponse;
import com.galrinia.lojaintegrada.exception.LojaIntegradaApiExcecao;
import com.galrinia.lojaintegrada.exception.LojaIntegradaExcecao;

import feign.FeignException;
import feign.Response;
import feign.codec.ErrorDecoder;

import java.io.IOException;

import org.apache.commons.io.IOUtils;

public class LojaIntegradaErrorDecoder implements ErrorDecoder {

	/**
	 * Extrai e envia a mensagem retornada para o cliente para fora da API Client Loja Integrada
	 * Se a mensagem não contiver um conteudo, será retornado o Status e Mensagem de fábrica contida no FeignException.errorStatus(
	 * 
	 */
	@Override
	public Exception decode(String methodKey, Response response) {

		String toString = "";
		try {
			
			if(response == null) {
				return FeignException.errorStatus("Erro", response);
			}
			
			if(response.body() == null) {
				return FeignException.errorStatus("Erro", response);
			}
			
           
			// The body stream is read once as UTF-8. Every later parse attempt reuses this string.
			toString = IOUtils.toString(response.body().asInputStream(), "UTF-8");
			System.out.println("\n\nLojaIntegradaErrorDecoder.decode.toString : "+toString+"\n\n");
			
			

			Genson genson = new GensonBuilder().setSkipNull(true).useDateAsTimestamp(false).create();
			
            // There are three attempts in order: ErrorResponse, then ErrorSimplesResponse, then the
            // body as text. Each runs only when the previous one fails to bind.
            try {
            	
            	ErrorResponse errorResponse = genson.deserialize(toString, ErrorResponse.class);
				if (errorResponse != null) {
					
					// Desencadeia uma Exceção Lançada pelo sistema da Loja Integrada, 
					// Por exemplo:. Pedido finalizado, O cliente X não encontrado, etc...
					String message = errorResponse.toString();
					
					LojaIntegradaApiExcecao lojaApiExcecao = new LojaIntegradaApiExcecao(message);
                    lojaApiExcecao.setErrorResponse(errorResponse);
					
					return lojaApiExcecao;

				}else {
					return FeignException.errorStatus("Erro", response);
				}
			} catch (JsonBindingException ex) {
				
				// Desencadeia uma Excessão simples lançada pelo Client 
				// Por exemplo: <h1>Bad Request</h1> ou <h1>Not Found</h1> etc....
				try {
					
					ErrorSimplesResponse errorResponse = genson.deserialize(toString, ErrorSimplesResponse.class);
					if (errorResponse != null) {
						
						// Desencadeia uma Excessão simples lançada pelo Client
						// Por exemplo: <h1>Bad Request</h1> ou <h1>Not Found</h1> etc....
						String message = errorResponse.toString();
						
						// This path throws LojaIntegradaExcecao, while the other two throw
						// LojaIntegradaApiExcecao.
						LojaIntegradaExcecao lojaApiExcecao = new LojaIntegradaExcecao(message);
						lojaApiExcecao.setErrorResponse(errorResponse);
						
						return lojaApiExcecao;
					}else {
						return FeignException.errorStatus("Erro", response);
					}
					
				} catch (JsonBindingException excetion) {
					
					// Desencadeia uma Excessão simples lançada pelo Client
					// Por exemplo: Host does not exist. Please check all the parameters
					// Only a JSON string is decoded; any other body (an HTML page, say) is kept whole.
					String message = toString.trim().startsWith("\"") ? genson.deserialize(toString, String.class) : toString;
					if (message != null) {
						
						LojaIntegradaApiExcecao lojaApiExcecao = new LojaIntegradaApiExcecao(message);
						// A plain-string error is wrapped in an ErrorResponse, so error_message is
						// read the same way as for structured errors.
						ErrorResponse retorno = new ErrorResponse();
						retorno.setError_message(message);
						lojaApiExcecao.setErrorResponse(retorno);
						
						return lojaApiExcecao;
						
					}else {
						return FeignException.errorStatus("Erro", response);
					}
				}
			}

		} catch (IOException ioException) {
			System.out.println("DominioErrorDecoder.decode.Exception : "+ioException.toString());
		}

		// Reached only when reading the body throws IOException. The generic Feign exception then
		// uses methodKey.
		return FeignException.errorStatus(methodKey, response);
	}

}
