/*
 * Starts one embedded Tomcat for the whole class, serving src/main/webapp with src/test/webapp
 * files layered on top, then fetches JSP pages over HTTP and checks their text for custom tag
 * output.
 */
package cap03;

import static org.junit.Assert.*;

import java.io.File;
import java.net.URL;
import java.util.Random;
import java.util.Scanner;

import org.apache.catalina.Context;
import org.apache.catalina.WebResourceRoot;
import org.apache.catalina.startup.Tomcat;
import org.apache.catalina.webresources.DirResourceSet;
import org.apache.catalina.webresources.StandardRoot;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class TagTest {
	
	protected static Tomcat tomcat = new Tomcat();
	
	@BeforeClass
	public static void avvia() throws Exception {
		tomcat.setBaseDir("target/tomcat");
		// Port 0 lets the system choose a free port; leggi reads the actual one back from the
		// connector.
		tomcat.setPort(0);
		tomcat.getConnector();
		Context context = tomcat.addWebapp("", new File("src/main/webapp").getAbsolutePath());
		WebResourceRoot root = new StandardRoot(context);
		// Pre-resources are searched first, so test pages add to or override the main webapp.
		root.addPreResources(new DirResourceSet(root, "/", new File("src/test/webapp").getAbsolutePath(), "/"));
		context.setResources(root);
		tomcat.start();
	}
	
	@AfterClass
	public static void ferma() throws Exception {
		tomcat.stop();
	}
	
	protected String leggi(String pagina) throws Exception {
		URL url = new URL("http://localhost:" + tomcat.getConnector().getLocalPort() + pagina);
		try (Scanner scanner = new Scanner(url.openStream(), "ISO-8859-1")) {
			// The \A delimiter makes next() return the whole response as one token.
			return scanner.useDelimiter("\\A").next();
		}
	}
	
	@Test
	public void random() throws Exception {
		// Seed 42 makes the first double reproducible, so the page's output can be predicted.
		assertTrue(leggi("/").contains("Con seed 42: " + new Random(42).nextDouble()));
	}
	
	@Test
	public void split() throws Exception {
		// Dropping carriage returns makes the check independent of the server's line endings.
		String righe = leggi("/").replace("\r", "");
		assertTrue(righe.contains("Il tag split\n<BR>\nspezza questa\n<BR>\nfrase in righe\n<BR>\nbrevi sugli spazi\n<BR>\n"));
	}
	
	@Test
	public void attributiNonValidi() throws Exception {
		String pagina = leggi("/errori.jsp");
		assertTrue(pagina.contains("<B>Hai specificato un attributo 'seed' non valido (abc): non è un numero</B>"));
		assertTrue(pagina.contains("<B>Hai specificato un attributo 'size' non valido (xyz): non è un numero</B>"));
	}
}
