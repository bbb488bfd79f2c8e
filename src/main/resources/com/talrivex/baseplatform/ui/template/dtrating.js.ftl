<#import "dtlib.ftl" as d>
<script type="text/javascript">
$(function(){$('#${id}').dtrating({<@d.s "bigStarsPath smallStarsPath phpPath type width height"/><@d.r "step disabled showRateInfo canRateAgain length decimalLength rateMax rateInfosX rateInfosY nbRates dataaverage onSuccess onError"/>});});
</script>
