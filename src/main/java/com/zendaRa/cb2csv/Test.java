package com.zendaRa.cb2csv;

/**
 * Declares an empty entry point; running it does nothing.
 */
public class Test
{
	public static void main(String[] args)
	{
	}

}
