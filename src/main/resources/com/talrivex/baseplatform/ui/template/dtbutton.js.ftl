<#import "dtlib.ftl" as d>
<script type="text/javascript">
$(function(){$('#${id}').dtbutton({<@d.s "label type icon"/><@d.r "showLabel disabled focused"/><#if click?has_content>click:function(event){${click}}</#if>});});
</script>
