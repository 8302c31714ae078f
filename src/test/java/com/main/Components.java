package com.main;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;

/**
 * Test helper: finds a component of a type below a container, by its button text when one is
 * given.
 */
public class Components
{
	public static <T extends Component> T find(Container root, Class<T> type, String text)
	{
		for(Component c : root.getComponents())
		{
			if(type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText())))
				return type.cast(c);
			if(c instanceof Container)
			{
				T found = find((Container) c, type, text);
				if(found != null)
					return found;
			}
		}
		return null;
	}
}
