<#import "dtlib.ftl" as d>
<textarea id="${id}" name="${name!id}"></textarea>
<script type="text/javascript">
$(function(){$('#${id}').dtckeditor({<@d.s "name toolbar skin uploadUrl browseUrl prompt path width height"/><@d.r "required readonly"/><#if value?has_content>initData:'${value?js_string}',</#if>});});
</script>
