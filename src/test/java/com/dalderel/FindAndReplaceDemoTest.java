package com.dalderel;

import static org.junit.Assert.assertEquals;

import com.main.Components;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.Test;

public class FindAndReplaceDemoTest
{
	private FindAndReplaceDemo demo = new FindAndReplaceDemo();
	private JTextField field = Components.find(demo.sp_header, JTextField.class, null);

	private int findNext(String query)
	{
		field.setText(query);
		// Enter in the search field, as the search bar is used.
		field.postActionEvent();
		return demo.textArea.getSelectionStart();
	}

	// A miss opens a modal "Text not found", so the time-out ends the test.
	@Test(timeout = 20000)
	public void findNextHonoursMatchCaseAndRegex()
	{
		demo.textArea.setText("Foo fxo f.o foo");
		demo.textArea.setCaretPosition(0);
		assertEquals(0, findNext("foo"));
		assertEquals(12, findNext("foo"));

		Components.find(demo.sp_header, JCheckBox.class, "Match Case").setSelected(true);
		demo.textArea.setCaretPosition(0);
		assertEquals(12, findNext("foo"));

		demo.textArea.setCaretPosition(0);
		assertEquals(8, findNext("f.o"));
		Components.find(demo.sp_header, JCheckBox.class, "Regex").setSelected(true);
		demo.textArea.setCaretPosition(0);
		assertEquals(4, findNext("f.o"));
	}
}
