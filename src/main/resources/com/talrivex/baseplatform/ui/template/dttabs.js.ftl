<#import "dtlib.ftl" as d>
<script type="text/javascript">
$(function(){$('#${id}').dttabs({<@d.s "switchMode heightStyle hide show buttons urlField captionField width height"/><@d.r "active collapsible maxTabs canDuplicate canClose useIframe alwaysReload showPopupMenu onCreate onActivate onBeforeActivate onBeforeLoad onLoad"/>});});
</script>
