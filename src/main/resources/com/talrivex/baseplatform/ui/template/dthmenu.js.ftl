<#import "dtlib.ftl" as d>
<script type="text/javascript">
$(function(){$('#${id}').dthmenu({<@d.s "url childrenField parentField textField idField main_menu sub_menu select menus width height"/><@d.r "activeMenu hoverSwitch showSubMenu"/><#if jsonData??>data:${jsonData},</#if>});});
</script>
