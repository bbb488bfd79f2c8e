<#import "dtlib.ftl" as d>
<script type="text/javascript">
$(function(){$('#${id}').dtdatepicker({<@d.s "name dateFormat numberOfMonths maxDate minDate prompt width height"/><@d.r "showInput showWeek showOnbutton changeYear changeMonth showOtherMonths selectOtherMonths showButtonPanel showTime required readonly longDate onChangeMonthYear onClose onSelect"/>});});
</script>
