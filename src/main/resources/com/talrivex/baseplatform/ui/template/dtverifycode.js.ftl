<#import "dtlib.ftl" as d>
<script type="text/javascript">
$(function(){$('#${id}').dtverifycode({<@d.s "src codecount codestyle width height"/>});});
</script>
