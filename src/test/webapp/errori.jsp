<%@ taglib uri="/WEB-INF/cap03.tld" prefix="cap03" %>
<cap03:random seed="abc"/>
<cap03:split size="xyz">testo</cap03:split>
