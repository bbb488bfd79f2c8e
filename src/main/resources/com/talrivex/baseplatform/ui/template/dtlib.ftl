<#-- Options of a dtui widget, read from the tag by their names; a null or empty one is left out. -->
<#-- s: text, as a quoted script string -->
<#macro s names><#list names?split(" ") as n><#local v = .data_model[n]!><#if v?has_content>${n}:'${v?js_string}',</#if></#list></#macro>
<#-- r: as it is: booleans, numbers, JSON text and functions -->
<#macro r names><#list names?split(" ") as n><#local v = .data_model[n]!><#if v?is_boolean || v?is_number>${n}:${v?c},<#elseif v?has_content>${n}:${v},</#if></#list></#macro>
