/*
 * Parses small COBOL copybooks written to temp files and checks the name and field listings CB2CSV
 * writes. It also checks that a level with no parent stops the parse.
 */
package com.zendaRa.cb2csv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CB2CSVTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String copybook(String text) throws Exception
	{
		File file = tmp.newFile();
		Files.write(file.toPath(), text.getBytes());
		return file.getPath();
	}

	@Test
	public void writesNamesWithOccursSuffixesAndFieldLengths() throws Exception
	{
		ByteArrayOutputStream names = new ByteArrayOutputStream();
		ByteArrayOutputStream fields = new ByteArrayOutputStream();
		// Both outputs are static on Node, so they stay redirected for any later test in the same
		// JVM.
		CB2CSV.Node.out = new PrintStream(names);
		CB2CSV.Node.fieldsOut = new PrintStream(fields);

		CB2CSV.Node root = CB2CSV.parse(copybook("01 REC.\n   05 CUST-ID PIC 9(5).\n   05 TOPIC OCCURS 2.\n"
				+ "      10 NAME PIC X(10).\n         88 ACTIVE PIC X(1) VALUE 'Y'.\n"
				+ "      10 ADDR.\n         15 CITY PIC X(5).\n"), "00");
		root.write();
		// write(0, "") prints names with occurrence suffixes; the plain write() above prints the
		// field lines.
		root.write(0, "");

		// OCCURS 2 repeats its subtree, giving NAME and CITY each with _1 and _2. ADDR, REC and
		// the 88-level ACTIVE give no names.
		assertEquals("CUST-ID,\nNAME_1\nCITY_1\nNAME_2\nCITY_2\n", names.toString());
		// Each elementary field appears once, without suffix, with its length from PIC. The
		// numeric PIC 9 field carries a Transform note quoting its source line.
		assertEquals("CUST-ID, ,<Transform 05 CUST-ID PIC 9(5)  >,5,\nNAME, , ,10,\nCITY, , ,5,\n", fields.toString());
	}

	@Test
	public void lineWithoutParentLevelStopsTheParse() throws Exception
	{
		try
		{
			CB2CSV.parse(copybook("05 A PIC X(1).\n01 B.\n"), "00");
		}
		catch(RuntimeException e)
		{
			assertTrue(e.getMessage(), e.getMessage().startsWith("Parent not found for line no. 2"));
			return;
		}
		// Reached only if parse returns without throwing.
		throw new AssertionError("parse went on");
	}
}
