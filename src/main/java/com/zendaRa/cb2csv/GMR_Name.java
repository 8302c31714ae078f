/*
 * Console tool that converts lines of words into camelCase identifiers, or splits camel-case
 * identifiers back into lowercase words. main reads a choice, then reads lines until an empty one.
 * Choice 1 collects the lines and prints each through camelCase, while choice 2 prints each
 * through gmrInput straight away. Both paths rely on merge, which puts a space before each piece.
 * The toHashMap methods separately load comma-separated files into lookup maps.
 */
package com.zendaRa.cb2csv;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Scanner;

public class GMR_Name
{
	public static void main(String[] args)
	{
		Scanner sc = new Scanner(System.in);
		ArrayList<String[]> result = new ArrayList<>();
		System.out.println("Press 1 for Name to GMR Conversion.");
		System.out.println("Press 2 for GMR to name Reference Conversion.(Just for Reference. Use at your own risk. :P )");
		int ch = sc.nextInt();
		// Consumes the rest of the choice line so the first name line is not read as empty.
		sc.nextLine();
		String in;
		switch(ch)
		{
		case 1:
			System.out.println("Enter Names");
			in = sc.nextLine().replace("/", " ").replaceAll(":", " ").replaceAll(" +", " ")
					.replace("-", " ").toLowerCase();
			// An empty line ends input; the names are printed only after it.
			while(in.length() > 0)
			{
				in = in.replaceAll("\u00a0", "").trim();
				String words[] = in.split(" ");
				result.add(words);

				in = sc.nextLine().replace("/", " ").replaceAll(":", " ").replaceAll(" +", " ")
						.replace("-", " ").toLowerCase();
			}
			for(String[] words : result)
				System.out.println(camelCase(words));

			printAuthor();
			break;
		case 2:
			System.out.println("Enter Names");
			in = sc.nextLine();

			while(in.length() > 0)
			{
				for(String name : gmrInput(in))
					System.out.println(name);
				in = sc.nextLine();
			}
			printAuthor();
			break;
		default:
			break;
		}
		sc.close();

	}

	/**
	 * Keys each row by column field and keeps the whole split row; a repeated key keeps the later
	 * row. A missing file gives an empty map.
	 */
	public static HashMap<String, String[]> toHashMap(String path, int field)
	{
		File csv = new File(path);
		HashMap<String, String[]> dict = new HashMap<>();

		try(Scanner sc = new Scanner(csv))
		{
			while(sc.hasNext())
			{
				String temp = sc.nextLine();
				String[] key = temp.split(",");
				dict.put(key[field], key);
			}
			return dict;
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		return dict;
	}

	/**
	 * Maps column 1, and each "/"-separated name in column 2 uppercased, to column 0, joining
	 * repeats with "/". Rows "A,K,X/Y" and "B,K,Not Available" give K to "A/B", X to "A" and Y to
	 * "A". Every row needs three columns.
	 */
	public static HashMap<String, String> toHashMap1(String path)
	{
		File csv = new File(path);
		HashMap<String, String> dict = new HashMap<>();

		try(Scanner sc = new Scanner(csv))
		{
			while(sc.hasNext())
			{
				String temp = sc.nextLine();
				String[] key = temp.split(",");
				if(dict.containsKey(key[1]))
				{
					dict.put(key[1], dict.get(key[1]) + "/" + key[0]);
				}
				else
				{
					dict.put(key[1], key[0]);
				}
				// show name
				if(!key[2].toUpperCase().equals("Not Available".toUpperCase()))
				{
					String[] names = key[2].split("/");
					for(String s : names)
					{
						s = s.toUpperCase();
						if(dict.containsKey(s))
						{
							dict.put(s, dict.get(s) + "/" + key[0]);
						}
						else
						{
							dict.put(s, key[0]);
						}

					}
				}
			}
			return dict;
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		return dict;
	}

	/**
	 * Maps column 1 to the shortest non-empty first "/" part of column 2, ignoring "Not Available"
	 * in any case. For key K with "Alpha/B" then "Be", "Alpha" is stored first and then replaced
	 * by "Be"; an equal length keeps the earlier value.
	 */
	public static HashMap<String, String> toHashMap2(String path)
	{
		File csv = new File(path);
		HashMap<String, String> dict = new HashMap<>();

		try(Scanner sc = new Scanner(csv))
		{
			while(sc.hasNext())
			{
				String temp = sc.nextLine();
				String[] key = temp.split(",");
				key[2] = key[2].split("/")[0];
				if(dict.containsKey(key[1]))
				{

					if(!key[2].toUpperCase().equals("Not Available".toUpperCase()))
					{
						if(dict.get(key[1]).length() > key[2].length() && key[2].length() > 0)
							dict.put(key[1], key[2]);
					}
				}
				else
				{
					if(!key[2].toUpperCase().equals("Not Available".toUpperCase())
							&& key[2].length() > 0)
						dict.put(key[1], key[2]);

				}

			}
			return dict;
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		return dict;
	}

	public static void printAuthor()
	{
		for(int i = 0; i < 29; i++)
			System.out.print("*");
		System.out.println("");
		System.out.println("*  @author: Jane Doe        *");
		System.out.println("*  Example Corp             *");

		for(int i = 0; i < 29; i++)
			System.out.print("*");
		System.out.println("");
	}

	public static ArrayList<String> gmrInput(String input)
	{
		// Splits before an uppercase letter that follows a non-uppercase character, and before an
		// uppercase letter followed by a lowercase one. "customerIDNumber" gives "customer", "ID"
		// and "Number", which end up as "customer id number".
		String[] temp = input.split("(?<!(^|[A-Z]))(?=[A-Z])|(?<!^)(?=[A-Z][a-z])");

		input = merge(temp).trim();

		ArrayList<String> result = new ArrayList<>();

		// Runs of characters other than letters, digits and newlines become one space.
		String[] lines = input.toLowerCase().replaceAll("[^a-zA-Z0-9\n]+", " ").split("\n");

		for(String in : lines)
		{

			in = in.replaceAll("\u00a0", "").trim();
			String s[] = in.split(" ");
			for(int i = 0; i < s.length; i++)
			{
				s[i] = s[i].toLowerCase();
			}
			result.add(String.join(" ", s));
		}
		return result;
	}

	/**
	 * Puts a space before every piece, so the result starts with one; callers trim it or let
	 * camelCase absorb the empty first word.
	 */
	private static String merge(String[] split)
	{
		String result = "";
		for(String s : split)
			result += (" " + s);
		return result;
	}

	/**
	 * Underscores and non-word characters separate words: "first_name id" becomes "firstNameId".
	 * Input of length 0 or 1 is returned lowercased. Input of separators only gives "".
	 */
	public static String camelCase(String name)
	{
		// \W does not cover underscore, hence the separate underscore class.
		name = name.toLowerCase().replaceAll("[\\W]|[\\_]+", " ");
		if(name.length() >= 0 && name.length() <= 1)
			return name.toLowerCase();

		String temp[] = name.split(" ");
		// Input of spaces only splits into an empty array.
		if(temp.length == 0)
			return "";
		name = temp[0].toLowerCase();
		for(int i = 1; i < temp.length; i++)
		{
			if(temp[i].length() > 0)
				name = name.concat(temp[i].substring(0, 1).toUpperCase() + temp[i].substring(1));
		}
		// Needed when the first word is empty: " first name" splits into "", "first" and "name",
		// builds "FirstName" and ends as "firstName".
		name = name.substring(0, 1).toLowerCase() + name.substring(1);
		return name;
	}

	public static String camelCase(String[] name)
	{

		String result = merge(name);
		return camelCase(result);
	}
}
