<#import "dtlib.ftl" as d>
<script type="text/javascript">
$(function(){$('#${id}').dtmonthpicker({<@d.s "name label initValue valueFormat textFormat prompt width height"/><@d.r "readyOnly required disabled onChange"/>});});
</script>
