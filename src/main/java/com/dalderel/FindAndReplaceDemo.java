/*
 * Builds a JSON editor around a syntax-highlighted text area in a line-numbered scroll pane, and
 * exposes its panel so another frame can embed the editor. One key listener on the text area
 * drives it: Ctrl+F shows a search bar as the scroll pane's column header, Escape hides it, and
 * Ctrl+S and Ctrl+O call saveToFile and browseFile, guarded by the savable and browsable flags.
 * Enter in the search field clicks the hidden Find Next button, which reaches actionPerformed;
 * that method builds a SearchContext from the field and check boxes and runs the library search.
 * Opening and saving share fileToSave, so a file opened with browseFile becomes the target of
 * later saves.
 */
package com.dalderel;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Scanner;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.fife.ui.rsyntaxtextarea.SyntaxScheme;
import org.fife.ui.rsyntaxtextarea.TokenTypes;
import org.fife.ui.rtextarea.RTextScrollPane;
import org.fife.ui.rtextarea.SearchContext;
import org.fife.ui.rtextarea.SearchEngine;

/**
 * JSON editor with syntax highlighting, an inline search bar (Ctrl+F),
 * saving (Ctrl+S) and opening (Ctrl+O) of files.
 */
public class FindAndReplaceDemo extends JFrame implements ActionListener {

	private static final long serialVersionUID = 1L;
	/**
	 * While false, Ctrl+O is ignored without any message; setBrowsable changes it.
	 */
	private boolean browsable = false;
	/**
	 * While false, Ctrl+S only shows "Content is not savable."; setSavable changes it.
	 */
	private boolean savable = false;
	public RSyntaxTextArea textArea;
	private JTextField searchField;
	private JCheckBox regexCB;
	private JCheckBox matchCaseCB;
	/**
	 * Root panel holding the scroll pane; JsonTextPanel takes this panel and embeds it in its own
	 * frame.
	 */
	JPanel panel;
	/**
	 * Holds the search field, find buttons and check boxes; it is attached to the scroll pane only
	 * while the search bar is open.
	 */
	JPanel sp_header;
	public RTextScrollPane sp;
	/**
	 * Keeps the last search term between closing and reopening the bar: stored on Escape in the
	 * text area, put back on Ctrl+F.
	 */
	String searchText="";
	
	/**
	 * Null until chosen in the save dialog or set by browseFile; once set, saves write to it
	 * without asking again.
	 */
	File fileToSave;

	public FindAndReplaceDemo() {

		panel = new JPanel();
		panel.setBorder(null);
		
		
		textArea = new RSyntaxTextArea(20, 30);
		textArea.setFont(new Font("Consolas", Font.PLAIN, 13));
		
		textArea.setMarkOccurrencesColor(new Color(173, 216, 230));
		textArea.setMarkAllOnOccurrenceSearches(false);
		
		// Custom colours for a few token styles.
		SyntaxScheme scheme = textArea.getSyntaxScheme();
		scheme.getStyle(TokenTypes.DATA_TYPE).foreground = Color.blue;
		scheme.getStyle(TokenTypes.VARIABLE).foreground = Color.decode("10170701");
		scheme.getStyle(TokenTypes.LITERAL_STRING_DOUBLE_QUOTE).foreground = Color.blue;
		textArea.revalidate();
		textArea.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent e) {

                // Ctrl+F restores the remembered term, attaches the bar and moves focus to the
                // field so typing goes straight into it.
                if (e.isControlDown() && e.getKeyCode() == KeyEvent.VK_F) {
                	searchField.setText(searchText);
                	sp.setColumnHeaderView(sp_header);
            
                	searchField.requestFocusInWindow();

                }
                // Ctrl+S is checked in order: not savable, then text that is empty or only
                // whitespace, then saveToFile, whose false result (dialog cancelled or write
                // error) is reported as "Select a file to save."
                if (e.isControlDown() && e.getKeyCode() == KeyEvent.VK_S) {
                	if(savable){
                		if(textArea.getText().trim().length()>0){
                			if(saveToFile()){

                			}else{
                				JOptionPane.showMessageDialog(panel,"Select a file to save.");
                			}
                		}else{
                			JOptionPane.showMessageDialog(panel,"No content to save.");
                		}
                	}else{
                		JOptionPane.showMessageDialog(panel,"Content is not savable.");
                	}
                	

                }
                if (e.isControlDown() && e.getKeyCode() == KeyEvent.VK_O) {
                	
                	if(browsable){
                		if(browseFile()){

                		}else{
                			JOptionPane.showMessageDialog(panel,"Select a file to open.");
                		}
                	}
                }
                
                // The term is read before the field is cleared, so the next Ctrl+F can restore it.
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                	searchText = searchField.getText();
                	searchField.setText("");
                	sp.setColumnHeaderView(null);
                	textArea.requestFocusInWindow();
                }
            }
        });
		
		textArea.setSyntaxEditingStyle("text/json");
		textArea.setCodeFoldingEnabled(true);
		// The 386px column and 286px row are only starting sizes; "grow,push" lets the scroll pane
		// take all space the frame gives.
		panel.setLayout(new MigLayout("", "[386px,leading]", "[286px]"));
			sp = new RTextScrollPane(textArea);
			sp.getGutter().setBackground(new Color(253, 245, 230));
			panel.add(sp, "cell 0 0,grow,push");
			sp_header = new JPanel();
			
			// The search bar starts hidden; passing null removes any column header.
			sp.setColumnHeaderView(null);
			
			sp_header.setVisible(true);

			sp_header.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
			searchField = new JTextField(30);
			
				searchField.addKeyListener(new KeyAdapter() {

		            @Override
		            public void keyPressed(KeyEvent e) {

		                // Escape inside the field hides the bar without storing its text in
		                // searchText, so the next Ctrl+F refills the field with the older term.
		                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
		                	sp.setColumnHeaderView(null);
		                	textArea.requestFocusInWindow();
		                }
		            }
		        });
			sp_header.add(searchField);
			JButton nextButton = new JButton("Find Next");
			// The find buttons stay hidden but still act as action sources with their commands.
			nextButton.setVisible(false);
			sp_header.add(nextButton);
			nextButton.setActionCommand("FindNext");
			JButton prevButton = new JButton("Find Previous");
			prevButton.setVisible(false);
			sp_header.add(prevButton);
			prevButton.setActionCommand("FindPrev");
			matchCaseCB = new JCheckBox("Match Case");
			sp_header.add(matchCaseCB);
			regexCB = new JCheckBox("Regex");
			sp_header.add(regexCB);
			prevButton.addActionListener(this);
			nextButton.addActionListener(this);
			searchField.addActionListener(new ActionListener(){

				@Override
				public void actionPerformed(ActionEvent e) {
					// doClick(0) fires the button's listeners at once with no pressed delay, so
					// Enter calls actionPerformed with command "FindNext".
					nextButton.doClick(0);
				}});

		
		setContentPane(panel);
		setTitle("Find and Replace Demo");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		pack();
		setLocationRelativeTo(null);

	}

	public void actionPerformed(ActionEvent e) {

		String command = e.getActionCommand();
		// Any command other than "FindNext" searches backward.
		boolean forward = "FindNext".equals(command);
		
		// Create an object defining our search parameters.
		SearchContext context = new SearchContext();
		String text = searchField.getText();
		// An empty field returns before any search, so no "Text not found" message appears.
		if (text.length() == 0) {
			return;
		}
		context.setSearchFor(text);
		context.setMatchCase(matchCaseCB.isSelected());
		context.setRegularExpression(regexCB.isSelected());
		context.setSearchForward(forward);
		context.setWholeWord(false);

		// The search starts at the caret, so repeated Find Next steps through matches one after
		// another.
		boolean found = SearchEngine.find(textArea, context).wasFound();
		// On a miss the caret goes to 0: after the last "id" in the text, one more Find Next fails
		// and the following one finds the first "id" again.
		if (!found) {
			textArea.setCaretPosition(0);
		    JOptionPane.showMessageDialog(this, "Text not found");
		}

	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// Ensures a consistent look-and-feel
				try {
					// The empty catch lets the frame open with the default look and feel if the
					// system one cannot be set.
					String laf = UIManager.getSystemLookAndFeelClassName();
					UIManager.setLookAndFeel(laf);
				} catch (Exception e) {
				}
				FindAndReplaceDemo demo = new FindAndReplaceDemo();
				demo.setVisible(true);
				demo.textArea.requestFocusInWindow();
			}
		});
	}
	
	public boolean saveToFile(){

   	 // Text that is empty or only whitespace returns false without opening a dialog.
   	 if(textArea.getText().trim().length()>0){

		   	 JFrame parentFrame = new JFrame();
		   	 
		   	 // The dialog opens only when no file is known yet; Cancel returns false and leaves
		   	 // fileToSave null.
		   	 if(fileToSave==null){
				JFileChooser fileChooser = new JFileChooser();
		   	     fileChooser.setDialogTitle("Specify a file to save");   
		   	     
		   	     int userSelection = fileChooser.showSaveDialog(parentFrame);
		   	     
		   	     if (userSelection == JFileChooser.APPROVE_OPTION) {
		   	         fileToSave = fileChooser.getSelectedFile();
		   	     }else{
		   	    	 return false;
		   	     }
		   	 }


     	        // An existing file is deleted and recreated, then the whole text is written;
     	        // try-with-resources closes the writer, and true is returned only after that write
     	        // completes.
     	        if(fileToSave.exists())
     	        	fileToSave.delete();
	
     	        try {
     	        	fileToSave.createNewFile();
     	        	try (FileWriter fw = new FileWriter(fileToSave)) {
     	        		fw.write(textArea.getText());
     	        		fw.flush();
     	        	}
					return true;
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				} 
   	 }else{
   		return false;
   	 }
    	
	}
	
	
	/**
	 * Shows an open dialog and replaces the editor text with the chosen file, which also becomes
	 * fileToSave even if reading then fails. Returns false on Cancel or FileNotFoundException; the
	 * text area is cleared first, so a failed read leaves it empty.
	 */
	public boolean browseFile() {	
		JFileChooser fc = new JFileChooser();
		fc.setDialogTitle("Select File");
	    int returnVal = fc.showOpenDialog(null);
	    if (returnVal == JFileChooser.APPROVE_OPTION) {
	        File selectedFile = fc.getSelectedFile();
	        fileToSave = selectedFile;
	        StringBuffer text = new StringBuffer();
	        textArea.setText("");
	        Scanner sc;
			try {
				sc = new Scanner(fc.getSelectedFile());
				// Each line is re-ended with "\n", so "a\r\nb" is loaded as "a\nb\n".
				while(sc.hasNextLine()){
		            text.append(sc.nextLine()+"\n");
		        }
		        textArea.setText(text.toString());
		        sc.close();
		        return true;
			} catch (FileNotFoundException e1) {
				return false;
			}
	       
	    }
	    return false;
	}
	
	public void setBrowsable(boolean mode){
		this.browsable = mode;
	}
	
	public void setSavable(boolean mode){
		this.savable = mode;
	}
}
