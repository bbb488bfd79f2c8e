<#import "dtlib.ftl" as d>
<script type="text/javascript">
$(function(){$('#${id}').dtpanel({<@d.s "title url open close min extend width height"/><@d.r "ajax"/>});});
</script>
