/*
 * Builds the JSON validator screen: a schema editor and a payload editor side by side, one
 * read-only log that both editors write into, and a button between them. The button reads both
 * editors' text and refuses to run while either is empty. Otherwise it hands both texts to
 * SchemaValidator.validateString and replaces the whole log with the returned report.
 */
package com.zendaRa.jsv.ui;

import com.dalderel.JsonTextPanel;
import com.zendaRa.jsv.core.SchemaValidator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import net.miginfocom.swing.MigLayout;

/**
 * JSON Validator: a Schema editor and a Payload editor side by side, validated against each other
 * into one log shared with both editors.
 */
public class Main
{

	JTextArea		txtLog;
	public JPanel		panel;
	JsonTextPanel	schema;
	JsonTextPanel	payload;

	public Main()
	{
		initialize();
	}

	private void initialize()
	{
		panel = new JPanel();
		// Two growing columns hold the editors; the rows are editors (growing), the button, then a
		// 150px log spanning both columns.
		panel.setLayout(new MigLayout("", "[grow][grow]", "[grow][][150px]"));

		txtLog = new JTextArea();
		txtLog.setEditable(false);

		// Both editors get the same txtLog, so their own validate and format messages land in the
		// shared log that this button also overwrites.
		schema = new JsonTextPanel("Schema", txtLog);
		payload = new JsonTextPanel("Payload", txtLog);
		panel.add(schema.panel, "cell 0 0,grow,push");
		panel.add(payload.panel, "cell 1 0,grow,push");

		JButton btnValidate = new JButton("Validate Payload against Schema");
		btnValidate.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				String schemaText = schema.searchable.textArea.getText();
				String payloadText = payload.searchable.textArea.getText();
				// Schema is checked first, so when both editors are empty only the schema prompt
				// is shown.
				if(schemaText.length() == 0)
				{
					txtLog.setText("Enter a Schema or Select a Schema file.\n");
				}
				else if(payloadText.length() == 0)
				{
					txtLog.setText("Enter a Payload or Select a Payload file.\n");
				}
				else
				{
					// setText replaces earlier messages rather than appending, so the log holds
					// only the latest report.
					txtLog.setText(new SchemaValidator().validateString(schemaText, payloadText));
				}
			}
		});
		panel.add(btnValidate, "cell 0 1 2 1,alignx center");

		panel.add(new JScrollPane(txtLog), "cell 0 2 2 1,grow");
	}
}
