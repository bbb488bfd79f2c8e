<#import "dtlib.ftl" as d>
<script type="text/javascript">
$(function(){$('#${id}').dtprogressbar({<@d.s "value startText completeText width height"/><@d.r "max showLabel onChange onComplete"/>});});
</script>
