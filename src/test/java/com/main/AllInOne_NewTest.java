/*
 * Checks that the frame opens on the JSON validator and that the first menu item swaps the content
 * pane to the converter tool.
 */
package com.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.swing.JButton;

import org.junit.Test;

public class AllInOne_NewTest
{
	@Test
	public void startsWithJsonValidatorAndMenuSwapsTools()
	{
		AllInOne_New frame = new AllInOne_New();
		// frame.panel is the pane's first component before and after the swap, so the swap
		// reassigns that field.
		assertSame(frame.panel, frame.getContentPane().getComponent(0));
		assertNotNull(Components.find(frame.getContentPane(), JButton.class, "Validate Payload against Schema"));

		frame.getJMenuBar().getMenu(0).getItem(0).doClick();
		assertSame(frame.panel, frame.getContentPane().getComponent(0));
		assertNotNull(Components.find(frame.getContentPane(), JButton.class, "Convert"));
		// The validator's button is gone, so the old panel is removed, not hidden beside the new
		// one.
		assertNull(Components.find(frame.getContentPane(), JButton.class, "Validate Payload against Schema"));
		frame.dispose();
	}
}
