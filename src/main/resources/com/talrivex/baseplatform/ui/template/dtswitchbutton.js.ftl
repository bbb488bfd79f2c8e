<#import "dtlib.ftl" as d>
<script type="text/javascript">
$(function(){$('#${id}').dtswitchbutton({<@d.s "classes disabledClass width height"/><@d.r "checked disabled duration dragThreshold autoResize"/>});});
</script>
