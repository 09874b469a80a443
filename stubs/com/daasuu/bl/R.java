// Stands in for BubbleLayout's resource class com.daasuu.bl.R (com.daasuu:BubbleLayout, not served); its resources are merged into the app's (res/values/uilibs_b.xml).
package com.daasuu.bl;

/** BubbleLayout's resources as merged into the app: each equals the app's resource of the same name. */
public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int text = com.quatalio.agentport.R.id.text;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] BubbleLayout = com.quatalio.agentport.R.styleable.BubbleLayout;
        public static final int BubbleLayout_bl_arrowWidth = com.quatalio.agentport.R.styleable.BubbleLayout_bl_arrowWidth;
        public static final int BubbleLayout_bl_arrowHeight = com.quatalio.agentport.R.styleable.BubbleLayout_bl_arrowHeight;
        public static final int BubbleLayout_bl_arrowPosition = com.quatalio.agentport.R.styleable.BubbleLayout_bl_arrowPosition;
        public static final int BubbleLayout_bl_cornersRadius = com.quatalio.agentport.R.styleable.BubbleLayout_bl_cornersRadius;
        public static final int BubbleLayout_bl_bubbleColor = com.quatalio.agentport.R.styleable.BubbleLayout_bl_bubbleColor;
        public static final int BubbleLayout_bl_strokeWidth = com.quatalio.agentport.R.styleable.BubbleLayout_bl_strokeWidth;
        public static final int BubbleLayout_bl_strokeColor = com.quatalio.agentport.R.styleable.BubbleLayout_bl_strokeColor;
        public static final int BubbleLayout_bl_arrowDirection = com.quatalio.agentport.R.styleable.BubbleLayout_bl_arrowDirection;
    }
}
