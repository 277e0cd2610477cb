/*
 * Feign decoder that reads the whole response body as UTF-8 text, prints it to standard output,
 * and binds it with Genson to the type the called Feign method returns.
 */
package com.galrinia.lojaintegrada.decoder;

import com.owlike.genson.GenericType;
import com.owlike.genson.Genson;
import com.owlike.genson.GensonBuilder;

import feign.Response;
import feign.codec.Decoder;

import java.io.IOException;
import java.lang.reflect.Type;

import org.apache.commons.io.IOUtils;

/**
 * Binds the response body to the method's return type; a response without a body gives null.
 */
public class LojaIntegradaCustonDecoder implements Decoder {

	@Override
	public Object decode(Response response, Type type) throws IOException {

		if (response.body() == null) {
			return null;
		}

		String toString = IOUtils.toString(response.body().asInputStream(), "UTF-8");
		System.out.println("\n\nLojaIntegradaCustonDecoder.decode.toString : "+toString+"\n\n");

		// A new Genson is built on each call, skipping nulls and reading dates as text rather than
		// numeric timestamps.
		Genson genson = new GensonBuilder().setSkipNull(true).useDateAsTimestamp(false).create();
		return genson.deserialize(toString, GenericType.of(type));
	}

}
