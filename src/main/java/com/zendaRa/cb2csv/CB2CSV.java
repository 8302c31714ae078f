/*
 * Reads a text file of space-separated, level-numbered lines into a tree and writes two CSV files
 * from it. parse turns each line into a Node, attaches it under the nearest earlier node with a
 * smaller level, and returns the first node as the root. write() then lists each PIC field with
 * its length into fieldsOut. write(int, String) lists field names into out, repeating groups
 * marked OCCURS. Both writers go through the two static streams shared by every node.
 */
package com.zendaRa.cb2csv;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class CB2CSV
{
	/**
	 * Holds one parsed line: its level number, its tokens, and the same tokens joined as a comma
	 * string, plus its child nodes in file order.
	 */
	static class Node
	{

		final int			level;
		final String		line;
		final ArrayList<String>	lineList;
		final List<Node>	children	= new ArrayList<Node>();
		/**
		 * Opened once when the class loads; if either file cannot be created, the trace is printed
		 * and that stream stays null.
		 */
		static PrintStream out, fieldsOut;
		static
		{
			try{

			out = new PrintStream(new File("/home/user/Desktop/ph_name_lst.csv"));
			fieldsOut = new PrintStream(new File("/home/user/Desktop/cb_fields.csv"));
		} catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		}

		public Node(int level, String line, ArrayList<String> lineList)
		{
			this.level = level;
			this.line = line;
			this.lineList = lineList;
		}

		public void write(int occurs, String prefix)
		{
			int repeat = 1;

			// The comma-joined line makes this match only a whole OCCURS token, and the token
			// after it is the count, so "05,ITEM,OCCURS,3,TIMES," sets repeat and occurs to 3.
			if(line.contains(",OCCURS,"))
			{
				repeat = occurs = Integer.parseInt(lineList.get(lineList.indexOf("OCCURS") + 1));
			}

			if((lineList.contains("PIC") || lineList.contains("PICTURE")) && level != 88)
			{
				// The fourth token must hold parentheses, as in X(10), or substring throws; the
				// length is read here but not written.
				String type = lineList.get(3);
				String length = type.substring(type.indexOf("(") + 1, type.indexOf(")"));

				// Inside a repeated group the name carries its suffix; elsewhere it ends with a
				// comma.
				if(occurs > 0)
				{
					if(line.contains("9("))
					{
						out.append(lineList.get(1) + prefix + "\n");
					}
					else
					{
						out.append(lineList.get(1) + prefix + "\n");
					}
				}
				else
				{
					if(line.contains("9("))
					{
						out.append(lineList.get(1) + ",\n");
					}
					else
					{
						out.append(lineList.get(1) + ",\n");
					}
				}
			}

			for(int i = 0; i < repeat; i++)
			{
				for(Node child : children)
				{
					if(occurs > 0)
					{
						// Suffixes nest. Under OCCURS 2 a field NAME is written as NAME_1 and
						// NAME_2. A child group with OCCURS 3 gives its fields _1_1 to _1_3, then
						// _2_1 to _2_3. A group without OCCURS adds no suffix of its own.
						child.write(i + 1, line.contains(",OCCURS,") ? prefix + "_" + (i + 1) : prefix);
					}
					else
					{
						// Outside any OCCURS group, children get occurs 0 and no suffix.
						child.write(0, "");
					}

				}
			}
		}

		/**
		 * Writes one fieldsOut row per PIC field in tree order, without expanding OCCURS. For
		 * "05,AMT,PIC,9(5)," the length is 5 and the row is "AMT, ,<Transform 05 AMT PIC 9(5)
		 * >,5,"; other types leave the third column blank.
		 */
		public void write()
		{
			int repeat = 1;

			// Unlike write(int, String), PIC must be a separate token here. Level-88 condition
			// lines are skipped.
			if(line.contains(",PIC,") && level != 88)
			{
				String type = lineList.get(3);
				String length = type.substring(type.indexOf("(") + 1, type.indexOf(")"));

				if(line.contains("9("))
				{
					fieldsOut.append(lineList.get(1) + ", ,<Transform "+line.replace(",", " ")+" >," + length + ","+"\n");

				}
				else
				{
					fieldsOut.append(lineList.get(1) + ", , ," + length + ","+"\n");

				}
			}

			for(int i = 0; i < repeat; i++)
			{
				for(Node child : children)
				{
					child.write();

				}
			}
		}

	}

	/**
	 * mode is two digits: how many space-separated pieces to drop from the start and from the end
	 * of each line, so "00" keeps them all. An empty file leaves no node, and lines.get(0) throws.
	 */
	static Node parse(String inputFile, String mode)
	{
		File in = new File(inputFile);
		List<Node> lines = new ArrayList<Node>();

		int begin = Integer.parseInt(String.valueOf(mode.trim().charAt(0)));
		int end = Integer.parseInt(String.valueOf(mode.trim().charAt(1)));

		int no = 0;
		try(Scanner sc = new Scanner(in))
		{
			while(sc.hasNext())
			{
				no++;
				// Every period is removed before tokenising.
				String line = sc.nextLine().replace(".", "").trim();
				if(line.trim().length() > 0)
				{
					ArrayList<String> lineList = toList(line, begin, end);
					line = toString(lineList);
					try
					{
						// A line whose first kept token is not an integer is printed and skipped.
						int level = Integer.parseInt(lineList.get(0));
						Node child = new Node(level, line, lineList);
						if(lines.size() > 0)
						{
							boolean found = false;
							// Searches backwards for the nearest earlier node with a smaller
							// level: for levels 01, 05, 10, 05 the second 05 goes under 01.
							for(int i = lines.size() - 1; i >= 0; i--)
							{
								Node parent = lines.get(i);
								if(parent.level < level)
								{
									parent.children.add(child);
									found = true;
									break;
								}
							}
							if(!found)
							{
								// Reached when no earlier node has a smaller level, such as a
								// second 01 line.
								throw new RuntimeException("Parent not found for line no. " + no + ":" + line);
							}
						}
						lines.add(child);
					}
					catch(NumberFormatException e)
					{
						System.out.println(line);
					}
				}
			}
		}
		catch(FileNotFoundException e)
		{
			throw new RuntimeException(e);
		}
		return lines.get(0);
	}

	static ArrayList<String> toList(String line, int begin, int end)
	{
		ArrayList<String> result = new ArrayList<String>();
		// begin and end count raw pieces, including the empty ones from repeated spaces, which are
		// dropped only afterwards.
		String[] parts = line.split(" ");
		for(int i = begin; i < parts.length - end; i++)
		{
			if(parts[i].length() > 0)
			{
				result.add(parts[i]);
			}
		}
		return result;
	}

	static String toString(ArrayList<String> list)
	{
		// Each token is followed by a comma, so "05 A PIC" becomes "05,A,PIC,"; the write methods
		// match tokens like ",PIC," against this form.
		String temp = "";
		for(String i : list)
		{
			temp = temp + i + ",";
		}
		return temp;
	}

	public static void main(String[] args)
	{
		Scanner sc = new Scanner(System.in);

		String mode ="00";
		String path ="/home/user/Desktop/copybook.cb";

		// The path and mode are fixed, and the fields file is written before the names file.
		Node root = parse(path, mode);
		root.write();
		root.write(0, "");
		sc.close();
	}
}
