/*
 * Drives one JsonTextPanel through its buttons and key listener and checks the messages it writes
 * to the log. The log messages are built from the title passed to the constructor. Format is
 * enabled only by a successful validate and is disabled again after use. Saving writes the editor
 * text to searchable.fileToSave.
 */
package com.dalderel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.main.Components;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JTextArea;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JsonTextPanelTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void validateFormatsOnlyValidJson()
	{
		JTextArea log = new JTextArea();
		JsonTextPanel editor = new JsonTextPanel("Schema", log);
		// Components.find matches the button by its exact text, so renaming the button breaks this
		// lookup.
		JButton validate = Components.find(editor.panel, JButton.class, "Validate");

		// With empty text, the prompt names the panel's title, here "Schema".
		validate.doClick();
		assertEquals("Enter a Schema or Select a Schema file.\n", log.getText());

		editor.searchable.textArea.setText("{\"a\":");
		validate.doClick();
		// An invalid text logs the title, then the text itself followed by " : " and the parser's
		// message; Format stays disabled.
		assertTrue(log.getText(), log.getText().startsWith("Invalid Json Schema\n{\"a\": : "));
		assertFalse(editor.btnFormat.isEnabled());

		editor.searchable.textArea.setText("{\"a\":[1]}");
		validate.doClick();
		assertEquals("Valid Json Schema.\n", log.getText());
		// Formatting pretty-prints the valid text, and the button is disabled straight after, so
		// it has to be re-validated before formatting again.
		editor.btnFormat.doClick();
		assertEquals("{\n  \"a\": [ 1 ]\n}", editor.searchable.textArea.getText());
		assertFalse(editor.btnFormat.isEnabled());

		// Text broken after a valid check is kept, and the failure is logged.
		validate.doClick();
		// The text is broken after a successful validate, so Format is still enabled while the
		// text no longer parses.
		editor.searchable.textArea.setText("{\"a\":");
		// Formatting text that fails to parse leaves the editor unchanged and logs "Something
		// wrong happened." with the text and the error.
		editor.btnFormat.doClick();
		assertEquals("{\"a\":", editor.searchable.textArea.getText());
		assertTrue(log.getText(), log.getText().startsWith("Something wrong happened.\n{\"a\": : "));
	}

	// A failing save opens a modal message, so the time-out ends the test.
	@Test(timeout = 20000)
	public void saveButtonAndCtrlSWriteTheEditorToItsFile() throws Exception
	{
		// A null log is passed because saving writes nothing to it.
		JsonTextPanel editor = new JsonTextPanel("Payload", null);
		FindAndReplaceDemo searchable = editor.searchable;
		// Setting fileToSave directly means no file chooser is needed for the save.
		searchable.fileToSave = tmp.newFile("payload.json");

		searchable.textArea.setText("{\"saved\":1}");
		// The label includes its spaces and must match exactly to be found.
		Components.find(editor.panel, JButton.class, "   Save  ").doClick();
		assertEquals("{\"saved\":1}", new String(Files.readAllBytes(searchable.fileToSave.toPath())));

		searchable.textArea.setText("{\"saved\":2}");
		KeyEvent ctrlS = new KeyEvent(searchable.textArea, KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK,
				KeyEvent.VK_S, KeyEvent.CHAR_UNDEFINED);
		// Listeners are called directly, so the text area needs no focus or visible window for
		// Ctrl+S to save.
		for(KeyListener listener : searchable.textArea.getKeyListeners())
			listener.keyPressed(ctrlS);
		assertEquals("{\"saved\":2}", new String(Files.readAllBytes(searchable.fileToSave.toPath())));
	}
}
