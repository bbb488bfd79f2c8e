<#import "dtlib.ftl" as d>
<script type="text/javascript">
$(function(){$('#${id}').dtinput({<@d.s "name label inputType maxVal minVal length prompt regexp forbiddenChars width height"/><@d.r "displaySplitChar required immValidate readonly disabled decimalLength"/><#if value?has_content>value:'${value}',</#if>});});
</script>
