<#import "dtlib.ftl" as d>
<script type="text/javascript">
$(function(){$('#${id}').dtgooflow({<@d.s "colorLine width height"/><@d.r "editable toolBtns haveHead headBtns haveTool haveGroup useOperStack regional jsonData onSelectNode"/>});});
</script>
