<#import "dtlib.ftl" as d>
<script type="text/javascript">
$(function(){$('#${id}').dttree({<@d.s "url urlParam nameCol checkedCol rootPID treeNodeKey treeNodeParentKey children width height"/><@d.r "checkable disableCheck editable showIcon isParentDefaultValue isSimpleData onBeforeExpand onExpand onBeforeCollapse onCollapse onBeforeClick onClick onDblClick onRightClick onBeforeDrag onDrag onBeforeDrop onDrop onChange onAsyncSuccess onAsyncError"/><#if jsonNodes??>nodes:${jsonNodes},</#if>});});
</script>
