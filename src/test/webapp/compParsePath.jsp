<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="dt" uri="http://talrivex.com/tags/dt" %>
<dt:compParsePath/>
