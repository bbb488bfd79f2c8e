<#import "dtlib.ftl" as d>
<script type="text/javascript">
$(function(){$('#${id}').dtgrid({<@d.s "caption url requestType dataType rowList sortname sortorder jsonRoot editUrl width height"/><@d.r "autoEncode showHideButton showRowNumbers showPager rowNum multiSelect altRows shrinkToFit sortable viewrecords prmNames onAfterInsertRow onBeforeSelectRow onGridComplete onLoadComplete onLoadError onSelectRow onSelectAll onCellSelect onDblClickRow onRightClickRow"/><#if jsonColNames??>colNames:${jsonColNames},</#if><#if jsonColModel??>colModel:${jsonColModel},</#if><#if jsonGridData??>data:${jsonGridData},</#if>});});
</script>
