/*
 * Wraps a FindAndReplaceDemo editor in a frame with a header row of Browse, Validate, Format and
 * Save buttons, each acting on that editor's text area. The editor is created last in the
 * constructor with opening and saving enabled; only its panel is placed in this frame's body, and
 * searchable itself is never made visible here. Validate and Format call SchemaValidator and write
 * their outcome to a log text area. Format starts disabled, is enabled by a successful Validate
 * and disables itself after a successful format.
 */
package com.dalderel;

import com.zendaRa.jsv.core.SchemaValidator;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import net.miginfocom.swing.MigLayout;

public class JsonTextPanel extends JFrame {

	public  JPanel panel;
	public JPanel body1;
	public JTextArea textSchema;
	JPanel header;
	JButton btnFormat;
	/**
	 * Replaced on each Validate or Format press, so only the latest message is shown.
	 */
	StringBuffer log = new StringBuffer("");
	/**
	 * Shown as the header label and used as the noun in log messages, e.g. "Valid Json Schema."
	 */
	String mode;
	JTextArea txtLog;
	
	File selectedFile = null;

	public JPanel panelSearchable;
	public FindAndReplaceDemo searchable;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					JsonTextPanel frame = new JsonTextPanel("Schema",null);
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
	public JsonTextPanel(String mode,JTextArea txtLog){
		
		// A null log area is replaced by a private one so the field is never null.
		if(txtLog!=null)
			this.txtLog = txtLog;
		else
			this.txtLog = new JTextArea();
			
		this.mode = mode;
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 500, 500);
		panel = new JPanel();
		panel.setBorder(null);
		setContentPane(panel);

		panel.setLayout(new MigLayout("", "[grow]", "[][grow]"));

		header = new JPanel();
		panel.add(header, "cell 0 0,growx,aligny top");
		header.setBorder(null);
		// Label in cell 0 and buttons in cells 1 to 4; only the last column grows, so the buttons
		// stay packed to the left.
		header.setLayout(new MigLayout("", "[][][][][grow]", "[]"));
		
		JLabel lblSpacer = new JLabel(" ");
		header.add(lblSpacer, "flowx,cell 0 0");

		JLabel lblMode = new JLabel(mode);
		header.add(lblMode, "cell 0 0");

		JButton btnBrowse = new JButton("Browse");
		btnBrowse.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// browseFile returns false both on Cancel and when the file cannot be read.
				if(!searchable.browseFile()){
					JOptionPane.showMessageDialog(null, "Select a file to open.");
				}
			}
		});
		header.add(btnBrowse, "cell 1 0");

		JButton btnValidate = new JButton("Validate");
		btnValidate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				log = new StringBuffer("");

				// Only empty text gives the prompt; text of spaces alone still goes to the parser.
				if(searchable.textArea.getText().length()>0){
			    	 String msg = new SchemaValidator().validateNodeString(searchable.textArea.getText());
			    	 if(msg==null){
			    		 log.append("Valid Json "+mode+".\n");
			    		 btnFormat.setEnabled(true);
			    	 }else{
			    		 log.append("Invalid Json "+mode+"\n"+msg+"\n");
			    	 }
			     }else{
			    	 log.append("Enter a "+mode+" or Select a "+mode+" file.\n");
			     }
				// Inside these listeners txtLog names the constructor parameter, not the field, so
				// when the caller passed null the message stays only in log.
				if(txtLog!=null)
					txtLog.setText(log.toString());
			}
		});
		header.add(btnValidate, "cell 2 0");

		btnFormat = new JButton("Format");
		btnFormat.setEnabled(false);
		btnFormat.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// prettify returns null for blank text and the parse error for invalid text, so
				// the text is checked first and the check's message is the one logged.
				String msg = new SchemaValidator().validateNodeString(searchable.textArea.getText());
				String json = SchemaValidator.prettify(searchable.textArea.getText());
				if(json!=null)
					json = json.replace("\" : ", "\": ");
				// The text is replaced only if prettify produced output and the parse check
				// returned null; otherwise the parse message is logged.
				if(json!=null && msg==null){
					log = new StringBuffer("Formatting Successful");
					searchable.textArea.setText(json);
					searchable.textArea.setSyntaxEditingStyle("text/jshintrc");
					searchable.textArea.setCodeFoldingEnabled(true);
					btnFormat.setEnabled(false);
				}else{
					log = new StringBuffer("Something wrong happened.\n"+msg);
				}
				if(txtLog!=null)
					txtLog.setText(log.toString());
			}
		});
		header.add(btnFormat, "cell 3 0");

		JButton btnSave = new JButton("   Save  ");
		btnSave.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				// saveToFile returns false for a cancelled dialog, blank text or a write error,
				// and all three show the same message.
				if(searchable.saveToFile()){

     	        }else{
     	        	JOptionPane.showMessageDialog(null, "Select a file to save.");
     	        }
			}
			
		});
		header.add(btnSave, "cell 4 0");
		
		JPanel body = new JPanel();
		body.setBorder(BorderFactory.createEmptyBorder());
		panel.add(body, "cell 0 1,grow");
		body.setLayout(new MigLayout("", "[grow]", "[grow]"));
		// The listeners above read searchable only when clicked, which is after this assignment
		// has run.
		searchable = new FindAndReplaceDemo();
		searchable.setBrowsable(true);
		searchable.setSavable(true);
		body1 = searchable.panel;
		body.add(body1, "cell 0 0,grow");
		
	}

}
