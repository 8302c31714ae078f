/*
 * Checks JSON with Jackson and the json-schema-validator library, reporting every outcome as a
 * returned string rather than a thrown exception. validate and validateString load a schema and a
 * payload, from paths or from text, and return the validation report's text. validateNode and
 * validateNodeString only check that the payload parses, returning null on success. prettify
 * re-serialises parsed text with Jackson's default pretty printer.
 */
package com.zendaRa.jsv.core;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.fge.jackson.JsonLoader;
import com.github.fge.jsonschema.core.exceptions.ProcessingException;
import com.github.fge.jsonschema.core.report.ProcessingReport;
import com.github.fge.jsonschema.main.JsonSchema;
import com.github.fge.jsonschema.main.JsonSchemaFactory;

import java.io.IOException;

public class SchemaValidator {

	public String validate(String schemaPath,String payloadPath){
		JsonNode	schemaNode;
		JsonNode	json;

		try {
			schemaNode = JsonLoader.fromPath(schemaPath);
		} catch (Exception e) {
			// The schema is loaded first, and each load error is prefixed with its path, so the
			// caller can tell which input failed.
			return schemaPath+" : "+e.getMessage();
		}

		try {
			json = JsonLoader.fromPath(payloadPath);
		} catch (Exception e) {
			return  payloadPath+" : "+e.getMessage();
		}

		final JsonSchemaFactory factory = JsonSchemaFactory.byDefault();
		try {
			final JsonSchema schema = factory.getJsonSchema(schemaNode);

			final ProcessingReport report = schema.validate(json);

			// The report text is returned for valid and invalid payloads alike, so a non-null
			// result does not by itself mean failure.
			return report.toString();
		} catch (final ProcessingException e) {
			return e.getMessage();
		}
	}

	
	public String validateString(String schemaText,String jsonText){
		JsonNode	schemaNode;
		JsonNode	json;

		try {
			schemaNode = JsonLoader.fromString(schemaText);
		} catch (Exception e) {
			// With string input the prefix is the whole input text, which can make the message
			// long.
			return schemaText+" : "+e.getMessage();
		}

		try {
			json = JsonLoader.fromString(jsonText);
		} catch (Exception e) {
			return  jsonText+" : "+e.getMessage();
		}

		final JsonSchemaFactory factory = JsonSchemaFactory.byDefault();
		try {
			final JsonSchema schema = factory.getJsonSchema(schemaNode);

			final ProcessingReport report = schema.validate(json);

			return report.toString();
		} catch (final ProcessingException e) {
			return e.getMessage();
		}
	}
	
	
	public String validateNode(String payloadPath){
		try {
			JsonLoader.fromPath(payloadPath);
			return null;
		} catch (Exception e) {
			return  payloadPath+" : "+e.getMessage();
		}
	}
	
	
	/**
	 * Null means the text parsed; on failure the message begins with the full input text followed
	 * by " : ".
	 */
	public String validateNodeString(String payloadText){
		try {
			JsonLoader.fromString(payloadText);
			return null;
		} catch (Exception e) {
			return  payloadText+" : "+e.getMessage();
		}
	}
	
	public static String prettify(String input){
		
		ObjectMapper mapper = new ObjectMapper();
		JsonNode json = null;
		String convertedToString = null;
		// Blank input returns null without parsing.
		if(input.trim().length()>0){
			try {
		        json = JsonLoader.fromString(input);
		        // The text is parsed, turned into plain Java objects, then pretty-printed; {"a":1}
		        // becomes a two-space indented object whose "a" : 1 is rewritten to "a": 1. On an
		        // IOException the error message is returned in place of JSON, so callers cannot
		        // tell the two apart by type.
		        final Object obj = mapper.readValue(json.toString(), Object.class);

		        convertedToString = mapper.writerWithDefaultPrettyPrinter().writeValueAsString(obj);
				return convertedToString.replace("\" : ", "\": ");
		    } catch (IOException e) {
		        return e.getMessage();
		    }
		}
		
		return null;
	}
	
}
