/*
 * Runs GMR_Name's console program with scripted input to check both name conversions, and checks
 * the two CSV dictionaries it builds.
 */
package com.zendaRa.cb2csv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GMR_NameTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Swaps System.in and System.out for one run of main and restores them in finally, so a
	 * throwing run still puts the real streams back.
	 */
	private String run(String typed)
	{
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		try
		{
			System.setIn(new ByteArrayInputStream(typed.getBytes()));
			// Autoflush makes every println reach the buffer before it is read.
			System.setOut(new PrintStream(buffer, true));
			GMR_Name.main(new String[0]);
		}
		finally
		{
			System.setIn(in);
			System.setOut(out);
		}
		return buffer.toString();
	}

	@Test
	public void convertsNamesToGmrAndBack()
	{
		// Choice 1 turns space-, slash- and hyphen-separated words into camel case; the empty line
		// ends the list before the closing stars.
		String names = run("1\nfirst name\nDate/of-Birth\n\n");
		assertTrue(names, names.contains("Enter Names\nfirstName\ndateOfBirth\n*****"));

		// Choice 2 reverses it: camel case becomes lowercase words joined by spaces.
		String gmr = run("2\ndateOfBirth\ncustomerId\n\n");
		assertTrue(gmr, gmr.contains("Enter Names\ndate of birth\ncustomer id\n*****"));
	}

	@Test
	public void csvDictionariesAccumulateKeysAndKeepShortestName() throws Exception
	{
		File csv = tmp.newFile("names.csv");
		Files.write(csv.toPath(), ("A,x,First/Second\nB,x,Not Available\nC,x,Fst\nD,y,not available\n").getBytes());

		// Keys from the second column collect the first-column codes joined by "/". Third-column
		// parts, split on "/" and uppercased, map back to their code, except "not available" in
		// any case.
		HashMap<String, String> byName = GMR_Name.toHashMap1(csv.getPath());
		assertEquals("A/B/C", byName.get("x"));
		assertEquals("A", byName.get("SECOND"));
		assertEquals("C", byName.get("FST"));
		assertFalse(byName.containsKey("NOT AVAILABLE"));

		// Per second-column key the shortest third-column text is kept: for x, "Fst" beats
		// "First/Second". y only has "not available", so it gets no entry.
		HashMap<String, String> shortest = GMR_Name.toHashMap2(csv.getPath());
		assertEquals("Fst", shortest.get("x"));
		assertFalse(shortest.containsKey("y"));
	}
}
