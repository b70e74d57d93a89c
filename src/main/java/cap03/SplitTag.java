/*
 * Reflows the tag body as HTML: newlines become spaces, and the text is cut into lines of at most
 * size-1 characters, breaking at the last space where one exists, each followed by <BR>.
 */
package cap03;

import java.io.IOException;

import javax.servlet.jsp.tagext.BodyTagSupport;

public class SplitTag extends BodyTagSupport {
	
	protected int size = 40;
	
	public SplitTag() {
		super();
	}
	
	public void setSize(String size) {
		try {
			this.size = Integer.parseInt(size);
		} catch(NumberFormatException e) {
			try {
				pageContext.getOut().println("<B>Hai specificato un attributo 'size' "+
						"non valido ("+ size+"): non è un numero</B>");
			} catch (IOException e1) {}
		}
	}
	
	public int doEndTag() {
		try {
			StringBuffer buffer = new StringBuffer();
			String all = this.getBodyContent().getString();
			int count = 0;
			for(int i = 0; i < all.length(); i++) {
				char c = all.charAt(i);
				if(c != '\n' && c != '\r')
					buffer.append(c);
				else
					buffer.append(' ');
				count++;
				// With size 5 and buffer "ab c", the last space is at 2, so "ab" is printed and i
				// steps back one so 'c' is reread while the space is dropped. A size of 1 or less
				// never matches, leaving the body on one line.
				if(count == size - 1) {
					count = 0;
					String toPrint = buffer.toString();
					int lastOcc = toPrint.lastIndexOf(' ');
					if(lastOcc >= 0 && lastOcc < (size - 1)) {
						toPrint = toPrint.substring(0, lastOcc);
						//torna indietro per rileggere i caratteri dopo l'ultimo spazio
						i = i - (buffer.toString().length() - lastOcc - 1);
					}
					pageContext.getOut().println(toPrint);
					pageContext.getOut().println("<BR>"); //ritorno a capo
					
					buffer.setLength(0);
				} 
			}
			
			pageContext.getOut().println(buffer.toString());
			pageContext.getOut().println("<BR>"); //ritorno a capo
			
			return EVAL_PAGE;
		} catch (IOException e) {}
		
		return EVAL_PAGE;
	}

}
