package com.quatalio.agentport.fangkan.adapter

 /**
  * View-type ids that DragEditFangKanAdapter registers; each value must stay unique.
  */
 const val ItemTittleView = 1;

 const val ItemImageView = 2;

 const val ItemLineView = 3;

 const val ItemVideoView = 4;

 const val ItemAddNewTypeView = 5;

 const val ItemCustomizeTitleView = 6;
