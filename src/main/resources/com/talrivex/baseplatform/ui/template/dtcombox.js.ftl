<#import "dtlib.ftl" as d>
<script type="text/javascript">
$(function(){$('#${id}').dtcombox({<@d.s "name url keyField valueField selectIndex selectValue allKey allValue nullKey nullValue width height"/><@d.r "hasAll hasNull onChange datasource"/>});});
</script>
