/*
 * Types names into the converter panel and checks its output: a fixed starred banner, then one
 * camel-case name per non-empty input line.
 */
package com.zendaRa.cb2csv;

import static org.junit.Assert.assertEquals;

import com.main.Components;

import javax.swing.JButton;

import org.junit.Test;

public class MainTest
{
	@Test
	public void convertWritesBannerAndOneCamelCaseNamePerLine()
	{
		Main m = new Main();
		// The blank line is skipped and the repeated name is still output. The underscore
		// separates words, and all-caps words come out lower case.
		m.input.setText("first name\n\nCUSTOMER_ID\nFirst Name");
		Components.find(m.panel, JButton.class, "Convert").doClick();

		String stars = "************************************\n";
		assertEquals(stars + "*      @author: Jane Doe           *\n" + stars
				+ "firstName\ncustomerId\nfirstName\n", m.output.getText());
	}
}
