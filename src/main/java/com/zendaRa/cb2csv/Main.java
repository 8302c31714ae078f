/*
 * Swing window that turns each input line into a camelCase identifier. The text areas and their
 * scroll panes come from two FindAndReplaceDemo instances. Convert clears the output, writes a
 * star banner, then runs each line through GMR_Name.camelCase twice and appends the non-blank
 * results. The Camel Case radio button is the only choice in its group.
 */
package com.zendaRa.cb2csv;

import com.dalderel.FindAndReplaceDemo;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import net.miginfocom.swing.MigLayout;

public class Main
{

	private JFrame				frame;
	private final ButtonGroup	buttonGroup	= new ButtonGroup();
	public JTextArea			input;
	public JTextArea			output;
	public JPanel				panel;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args)
	{
		// The window is built and shown on the Swing event thread.
		EventQueue.invokeLater(new Runnable()
		{
			public void run()
			{
				try
				{
					Main window = new Main();
					window.frame.setVisible(true);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public Main()
	{
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize()
	{
		frame = new JFrame();
		frame.setBounds(100, 100, 450, 300);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().setLayout(new BorderLayout(0, 0));


	FindAndReplaceDemo inputPane = new FindAndReplaceDemo();
	FindAndReplaceDemo outputPane = new FindAndReplaceDemo();



		panel = new JPanel();
		frame.getContentPane().add(this.panel, BorderLayout.CENTER);
		panel.setLayout(new MigLayout("", "[][][]", "[][]"));

		final JRadioButton rdbtnCamelCase = new JRadioButton("Camel Case");
		buttonGroup.add(rdbtnCamelCase);
		rdbtnCamelCase.setSelected(true);
		panel.add(rdbtnCamelCase, "cell 0 0,growx,wrap");

		input = inputPane.textArea;


		output = outputPane.textArea;
		JScrollPane inputScroll = inputPane.sp;
		JScrollPane outputScroll = outputPane.sp;

		panel.add(inputScroll, "grow, push");


		JButton btnConvert = new JButton("Convert");
		btnConvert.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				output.setText("");
				printAuthor();
				String text = input.getText();
				if(rdbtnCamelCase.isSelected())
				{
					String[] temp = text.split("\n");
					for(String item : temp)
					{
						// The first pass turns non-word characters into word breaks, so "first
						// name" becomes "firstName". The second pass splits that at the capital
						// into "first" and "Name" and rebuilds "firstName", leaving it unchanged.
						item = GMR_Name.camelCase(item.replaceAll("[\\W]", " "));

						item = GMR_Name.camelCase(item.split("(?<!(^|[A-Z]))(?=[A-Z])|(?<!^)(?=[A-Z][a-z])"));
						// Lines that convert to blank are left out.
						if(item.trim().length() > 0)
							output.append(item + "\n");
					}

				}

			}
		});

		panel.add(btnConvert, "cell 1 1,alignx left,aligny center");

		panel.add(outputScroll, "grow, push");

	}

	/**
	 * Writes a three-line banner framed by 36-star rules into the output area.
	 */
	public void printAuthor()
	{
		printStr();
		this.output.append("*      @author: Jane Doe           *\n");
		printStr();
	}

	public void printStr()
	{
		for(int i = 0; i < 36; i++)
		{
			this.output.append("*");
		}
		this.output.append("\n");
	}
}
