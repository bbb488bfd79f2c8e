<#import "dtlib.ftl" as d>
<script type="text/javascript">
$(function(){$('#${id}').dtdialog({<@d.s "title url width height"/><@d.r "modal resizable draggable maxWidth minWidth maxHeight minHeight showButtons autoDestroy closeOnEscape showCloseIcon onOpen onBeforClose onClose onLoad onFocus buttons"/>});});
</script>
