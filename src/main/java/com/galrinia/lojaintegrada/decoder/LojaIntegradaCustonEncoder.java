/*
 * Feign encoder: a Genson built per call turns the request object into JSON, with dates as text
 * rather than timestamps, and the template gets it as UTF-8 bytes, matching the decoder's
 * settings.
 */
package com.galrinia.lojaintegrada.decoder;

import com.owlike.genson.Genson;
import com.owlike.genson.GensonBuilder;

import feign.RequestTemplate;
import feign.codec.EncodeException;
import feign.codec.Encoder;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * Writes the request body as JSON, leaving null fields out.
 */
public class LojaIntegradaCustonEncoder implements Encoder {

	@Override
	public void encode(Object object, Type bodyType, RequestTemplate template) throws EncodeException {

		Genson genson = new GensonBuilder().setSkipNull(true).useDateAsTimestamp(false).create();
		template.body(genson.serialize(object).getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
	}

}
