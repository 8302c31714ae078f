/*
 * Top-level frame that shows one tool panel at a time in its content area, chosen from a "Basic"
 * menu. Each menu item builds a new tool object, takes its public panel and passes it to
 * replacePanel, which empties the content pane and adds that panel. The constructor shows the JSON
 * validator panel at start.
 */
package com.main;

import com.zendaRa.cb2csv.Main;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class AllInOne_New extends JFrame {

	private boolean test=false;
	private JPanel contentPane;
		JPanel panel;

	static Long authorisedTime = 1497357878961L;
	static String version = "1.6.1";
	
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					// The look and feel is set before the frame is built so its components use it;
					// if setting it throws, the frame is not created at all.
					UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
					AllInOne_New frame = new AllInOne_New();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public AllInOne_New() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 944, 675);
		setTitle("Utilities (v"+version+")");
		
		JMenuBar menuBar = new JMenuBar();
		setJMenuBar(menuBar);
		
		JMenu mnZendaRa = new JMenu(" Basic");
		mnZendaRa.setHorizontalAlignment(SwingConstants.CENTER);
		// Fixes the menu's width at 75 pixels while keeping its natural height.
		Dimension d = new Dimension(75,mnZendaRa.getPreferredSize().height);
		mnZendaRa.setPreferredSize(d);
		menuBar.add(mnZendaRa);
		
		JMenuItem mntmGmrCamel = new JMenuItem("Camel Casing");
		mntmGmrCamel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				// A new tool object is built on every selection, so work in the previously shown
				// panel is discarded.
				Main m = new Main();
				panel = m.panel;
				replacePanel(panel);
			}
		});
		mnZendaRa.add(mntmGmrCamel);
		
		JMenuItem mntmJsonValidator = new JMenuItem("JSON Validator");
		mntmJsonValidator.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				com.zendaRa.jsv.ui.Main m = new com.zendaRa.jsv.ui.Main();
				panel = m.panel;
				replacePanel(panel);
			}
		});
		mnZendaRa.add(mntmJsonValidator);
		
		contentPane = new JPanel();
		contentPane.setBorder(null);
		contentPane.setLayout(new BorderLayout(0, 0));
		setContentPane(contentPane);
		
		com.zendaRa.jsv.ui.Main jsonValidator = new com.zendaRa.jsv.ui.Main();
		panel = jsonValidator.panel;
		replacePanel(panel);
	}

	
	
	/**
	 * With a BorderLayout, add without constraints puts the panel in the centre, filling the area;
	 * revalidate then lays out the new child.
	 */
	public void replacePanel(Component c){
		getContentPane().removeAll();
		getContentPane().add(c);
		revalidate();
	}
}
