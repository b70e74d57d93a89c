<%@ taglib uri="/WEB-INF/cap03.tld" prefix="cap03" %>
<HTML><BODY>
<H3>random</H3>
Normale: <cap03:random/><BR>
Gaussiano: <cap03:random type="gaussiano"/><BR>
Booleano: <cap03:random type="booleano"/><BR>
Con seed 42: <cap03:random seed="42"/><BR>
<H3>split</H3>
<cap03:split size="20">Il tag split spezza questa frase in righe brevi sugli spazi</cap03:split>
</BODY></HTML>
