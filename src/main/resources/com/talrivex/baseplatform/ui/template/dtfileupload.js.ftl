<#import "dtlib.ftl" as d>
<script type="text/javascript">
$(function(){$('#${id}').dtfileupload({<@d.s "name maxNumber addLabel clearLabel prompt width height"/>});});
</script>
