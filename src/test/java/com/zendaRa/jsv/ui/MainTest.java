/*
 * Drives the validator screen's button with texts typed into both editors and checks the shared
 * log. It covers an empty payload, a payload that meets the schema and one that lacks its required
 * "id".
 */
package com.zendaRa.jsv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.main.Components;

import javax.swing.JButton;

import org.junit.Test;

public class MainTest
{
	@Test
	public void validatesPayloadAgainstSchemaIntoTheLog()
	{
		Main m = new Main();
		JButton validate = Components.find(m.panel, JButton.class, "Validate Payload against Schema");
		m.schema.searchable.textArea.setText("{\"type\":\"object\",\"required\":[\"id\"]}");

		// Only the schema is filled, so the payload prompt replaces any report.
		validate.doClick();
		assertEquals("Enter a Payload or Select a Payload file.\n", m.txtLog.getText());

		m.payload.searchable.textArea.setText("{\"id\":1}");
		validate.doClick();
		assertTrue(m.txtLog.getText(), m.txtLog.getText().contains("success"));

		m.payload.searchable.textArea.setText("{\"name\":\"x\"}");
		validate.doClick();
		assertTrue(m.txtLog.getText(), m.txtLog.getText().contains("failure"));
		// The failure report names the missing required property "id".
		assertTrue(m.txtLog.getText(), m.txtLog.getText().contains("\"id\""));
	}
}
