/*
 * Writes one random value to the JSP output when the tag closes: a boolean, a uniform double in
 * [0,1) or a Gaussian double, chosen by the type attribute.
 */
package cap03;

import java.io.IOException;
import java.util.Random;

import javax.servlet.jsp.tagext.TagSupport;

public class RandomTag extends TagSupport {
	
	protected Random random = new Random(System.currentTimeMillis());
	protected String type = "normale";
	
	    public RandomTag() {
	        super();
	    }
	    
	    public void setSeed(String seed) {
	    	// The text "oraCorrente" reseeds from the clock; any other text must parse as a long,
	    	// otherwise an error message is written to the page and the earlier seed stays.
	    	if("oraCorrente".equals(seed))
	    		random.setSeed(System.currentTimeMillis());
	    	else
	    		try {
	    			long conv = Long.parseLong(seed);
	    			random.setSeed(conv);
	    		} catch(NumberFormatException e) {
	    			try {
						pageContext.getOut().println("<B>Hai specificato un attributo 'seed' " +
								"non valido ("+ seed+"): non è un numero</B>");
					} catch (IOException e1) {}
	    		}
	    }
	    
	    public void setType(String type) {
	    	this.type = type;
	    }

	    public int doEndTag() {
	    	double d = 0.0;
	    	try {
	    		if("booleano".equals(type)) {
	    			pageContext.getOut().println(random.nextBoolean()); //tipo booleano
	    		} else {
			    	// A type other than the three known values leaves d at 0.0, so 0.0 is printed.
			    	if("normale".equals(type))
			    		d = random.nextDouble(); //tipo normale
			    	if("gaussiano".equals(type)) {
			    		d = random.nextGaussian(); //tipo gaussiano
			    	}
			    	pageContext.getOut().println(d);
	    		}
			} catch (IOException e) {}
	        
	        return EVAL_PAGE;
	    }
	}
