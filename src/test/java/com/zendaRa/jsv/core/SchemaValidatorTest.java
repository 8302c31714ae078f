/*
 * Validates files named by path through SchemaValidator. The instance payload breaks the schema's
 * integer rule, so the report must mention failure and integer.
 */
package com.zendaRa.jsv.core;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SchemaValidatorTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String file(String text) throws Exception
	{
		File file = tmp.newFile();
		Files.write(file.toPath(), text.getBytes());
		return file.getPath();
	}

	@Test
	public void validatesFilesByPath() throws Exception
	{
		String schema = file("{\"type\":\"object\",\"properties\":{\"id\":{\"type\":\"integer\"}}}");
		String report = new SchemaValidator().validate(schema, file("{\"id\":\"x\"}"));
		assertTrue(report, report.contains("failure") && report.contains("integer"));

		// validateNode returns null when the file loads as JSON. For a missing file it returns the
		// path, " : ", then the error text.
		assertNull(new SchemaValidator().validateNode(schema));
		String missing = new File(tmp.getRoot(), "missing.json").getPath();
		assertTrue(new SchemaValidator().validateNode(missing).startsWith(missing + " : "));
	}
}
