/*
 * Arranges visitor avatar views on a circle around a central view and draws green dashed arrows
 * between them. setData inflates one item view per visitor into topViews, bottomViews and
 * centerView, and works out a start angle and step for each half. It attaches the views only when
 * asyncLoadImages calls back. onLayout then walks the children in attached order, placing top
 * views on the upper arc and bottom views on the lower arc, radius away from the group's center.
 * onDraw reads the laid-out child bounds to draw arrows from each top view toward the center and
 * from the center toward each bottom view.
 */
package com.quatalio.agentport.house.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.onlinestore.activity.startStoreCustomerDetailsActivity
import com.quatalio.agentport.onlinestore.bean.VisitorCustomer
import com.quatalio.agentport.utils.asyncLoadImages
import com.qmuiteam.qmui.widget.QMUIFontFitTextView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 粗略实现环形ImageView
 */
class ArcViewGroup(
    context: Context,
    attrs: AttributeSet
) : ViewGroup(context, attrs) {

    //圆弧半径
    private val radius =
        SizeUtils.dp2px(210f)

    //上半圆开始位置的角度
    private var topStartAngle = 0F

    //上半圆递增角度（children总数>=2时有效）
    private var topPaddingAngle = 0F

    //移动角度（固定角度）
    private val constAngle = 115

    //下半圆开始角度
    private var bottomStartAngle = 0F

    //下半圆角度递增间隔
    private var bottomPaddingAngle = 0F

    //中间区域
    private var centerView: View? = null

    /**
     * Inflated top item views in visitor order. They are held here even before being attached, and
     * onLayout and onDraw use this list to pick the arc and the angle for each child.
     */
    private val topViews = mutableListOf<View>()

    /**
     * Same role as topViews, for the lower arc.
     */
    private val bottomViews = mutableListOf<View>()

    init {
        //ViewGroup默认不走onDraw，需要绘制箭头
        setWillNotDraw(false)
    }

    //设置数据
    fun setData(
        topList: List<VisitorCustomer>,
        centerData: VisitorCustomer,
        bottomList: List<VisitorCustomer>
    ) {
        // Clears old children and lists so repeated calls do not pile up views. The angle fields
        // are overwritten only when the new list is non-empty.
        removeAllViews()
        topViews.clear()
        bottomViews.clear()
        setTopList(topList)
        setCenterData(centerData)
        setBottomList(bottomList)
        val visitors = mutableListOf<VisitorCustomer>().apply {
            addAll(topList)
            add(centerData)
            addAll(bottomList)
        }
        // Holds the avatar ImageView of each inflated item, gathered in the same top, center,
        // bottom order as visitors, so both lists line up by position.
        val imageUrls = mutableListOf<ImageView>()
        topViews.forEach { itemView ->
            val ivHeadPic = itemView.findViewById<QMUIRadiusImageView>(R.id.ivHeadPic)
            imageUrls.add(ivHeadPic)
        }
        centerView?.let {
            val ivCenterHeadPic = it.findViewById<QMUIRadiusImageView>(R.id.ivCenterHeadPic)
            // The center image is added only when the layout has that id. If it is missing, every
            // bottom entry sits one position earlier than its visitor.
            ivCenterHeadPic?.let { pic -> imageUrls.add(pic) }
        }
        bottomViews.forEach { itemView ->
            val ivHeadPic = itemView.findViewById<QMUIRadiusImageView>(R.id.ivHeadPic)
            imageUrls.add(ivHeadPic)
        }
        // Views are only attached inside this callback. Until it runs the group has no children,
        // so nothing is measured, laid out or drawn. Adding in this order also fixes the child
        // order that onLayout walks through. An earlier call's callback may already have attached
        // the current views, so they are removed first.
        asyncLoadImages(visitors, imageUrls) {
            removeAllViews()
            topViews.forEach { itemView -> addView(itemView) }
            addView(centerView)
            bottomViews.forEach { itemView -> addView(itemView) }
        }
    }

    /**
     * 顶部半圆数据
     */
    private fun setTopList(topList: List<VisitorCustomer>) {
        if (topList.isEmpty()) return
        // Integer division: 115 / 3 gives 38, so three top views are spaced 38 degrees apart and
        // the total spread can fall short of 115.
        topPaddingAngle = (constAngle / topList.size).toFloat()
        //居中展示
        topStartAngle = (topPaddingAngle * (topList.size - 1) * 0.5).toFloat()
        topList.forEach {
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_arc_head_pic, this, false)
            addTopView(itemView, it)
        }
    }

    /**
     * 中间区域展示
     */
    private fun setCenterData(data: VisitorCustomer) {
        val centerView =
            LayoutInflater.from(context).inflate(R.layout.center_head_pic, this, false)
        setCenterView(centerView, data)
    }

    /**
     * 底部半圆数据
     */
    private fun setBottomList(bottomList: List<VisitorCustomer>) {
        if (bottomList.isEmpty()) return
        bottomPaddingAngle = (constAngle / bottomList.size).toFloat()
        // Centers the bottom arc on 180 (straight down) with the same integer step. For three
        // items 180 - 38 = 142, so onLayout uses 142, 180 and 218.
        bottomStartAngle = (180 - bottomPaddingAngle * (bottomList.size - 1) * 0.5).toFloat()
        bottomList.forEach {
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_arc_head_pic, this, false)
            addBottomView(itemView, it)
        }
    }

    /**
     * 为中心容器添加View
     */
    private fun setCenterView(view: View, data: VisitorCustomer) {
        val textCenter = view.findViewById<QMUIFontFitTextView>(R.id.textCenter)
        textCenter.text = data.visitorName
        // Stored but not attached here. onLayout recognises it by reference to center it.
        this.centerView = view
    }

    /**
     * 为上半圆添加View
     */
    private fun addTopView(view: View, data: VisitorCustomer) {
        val textCenter = view.findViewById<QMUIFontFitTextView>(R.id.textArc)
        textCenter.text = data.visitorName
        // Each arc item opens the customer details screen for its own visitor's userId. The center
        // view gets no click listener.
        view.setOnClickListener {
            startStoreCustomerDetailsActivity(data.userId.toString())
        }
        topViews.add(view)
    }

    /**
     * 为下半圆添加View
     */
    private fun addBottomView(view: View, data: VisitorCustomer) {
        val textCenter = view.findViewById<QMUIFontFitTextView>(R.id.textArc)
        textCenter.text = data.visitorName
        view.setOnClickListener {
            startStoreCustomerDetailsActivity(data.userId.toString())
        }
        bottomViews.add(view)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sets this group's own size from the specs. Children are then measured
        // against the same parent specs, so onLayout can read their measured sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val childCount = this.childCount
        if (childCount > 0) {
            (0 until childCount).forEach { index ->
                measureChild(getChildAt(index), widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    /**
     * A child's center lands at (cx - radius*sin(angle), cy - radius*cos(angle)). So 0 is straight
     * above, 180 straight below, and positive angles lean left. Top angles decrease and bottom
     * angles increase per child, so both arcs fill left to right in child order.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        //拿到大容器内部子view之后的中心点
        val selfWidth = width / 2
        val selfHeight = height / 2
        val selfCenterPoint = Point(selfWidth, selfHeight)
        //每次布局都从起始角度开始计算
        var topAngle = topStartAngle
        var bottomAngle = bottomStartAngle
        val childCount = this.childCount
        if (childCount > 0) {
            (0 until childCount).forEach { index ->
                val childView = getChildAt(index)
                // Children are matched by reference against centerView and the two lists, so any
                // other child is measured but never laid out.
                if (childView == centerView) {
                    val childWidth = childView.measuredWidth
                    val childHeight = childView.measuredHeight
                    val left = selfCenterPoint.x - childWidth / 2
                    val top = selfCenterPoint.y - childHeight / 2
                    val right = selfCenterPoint.x + childWidth / 2
                    val bottom = selfCenterPoint.y + childHeight / 2
                    childView.layout(left, top, right, bottom)
                } else if (topViews.contains(childView)) {

                    //将容器内部的子view放到距离容器内部中心点的左上角准备
                    val childWidth = childView.measuredWidth
                    val childHeight = childView.measuredHeight
                    //分别计算出来child的四个点
                    val left =
                        (selfWidth - childWidth / 2 - radius * sin(Math.toRadians(topAngle.toDouble()))).toInt()
                    // Adding childHeight / 2 and then subtracting childHeight reduces to
                    // selfHeight - childHeight / 2 - radius*cos, the same centering as the bottom
                    // branch.
                    val top =
                        (childHeight / 2 + selfHeight - radius * cos(Math.toRadians(topAngle.toDouble()))
                                - childHeight).toInt()
                    val right = childWidth + left
                    val bottom = childHeight + top
                    childView.layout(left, top, right, bottom)
                    // With three items the angles go 38, then 0, then -38. The child at 38 sits
                    // about 0.62 * radius left of center and 0.79 * radius above it.
                    topAngle -= topPaddingAngle
                } else if (bottomViews.contains(childView)) {
                    val childWidth = childView.measuredWidth
                    val childHeight = childView.measuredHeight
                    //分别计算出来child的四个点
                    val left =
                        (selfWidth - childWidth / 2 - radius * sin(Math.toRadians(bottomAngle.toDouble()))).toInt()
                    val top =
                        (selfHeight - childHeight / 2 - radius * cos(Math.toRadians(bottomAngle.toDouble()))).toInt()
                    val right = childWidth + left
                    val bottom = childHeight + top
                    childView.layout(left, top, right, bottom)
                    bottomAngle += bottomPaddingAngle
                }
            }
        }
    }

    /**
     * Runs before the children are drawn, so arrows sit under the avatars. The guard skips drawing
     * while the lists hold views that are not attached and so have no bounds.
     */
    override fun onDraw(canvas: Canvas) {
        val childCount = this.childCount
        if (childCount <= 0) return
        topViews.forEach {
            // This is the child's center. The arrow runs from 55dp out of it to 75dp short of the
            // group center, pointing inward.
            val centerPoint = Point(it.left + it.width / 2, it.bottom - it.height / 2)
            val startPoint = Point(width / 2, height / 2)
            val startStopPoint = getPointOnLineByDistance(
                centerPoint,
                startPoint,
                SizeUtils.dp2px(55f)
            )
            val endStopPoint = getPointOnLineByDistance(
                startPoint,
                centerPoint,
                SizeUtils.dp2px(75f)
            )
            // A point is null when its distance exceeds the line length, so a view closer than
            // 75dp to the center gets no arrow.
            if (startStopPoint != null && endStopPoint != null) {
                drawArrow(
                    canvas,
                    startStopPoint.x.toFloat(),
                    startStopPoint.y.toFloat(),
                    endStopPoint.x.toFloat(),
                    endStopPoint.y.toFloat()
                )
            }
        }
        bottomViews.forEach {
            // For bottom views the target is one third down the child. Arrows start 75dp from the
            // group center and stop 40dp short of that point, pointing outward.
            val centerPoint = Point(it.left + it.width / 2, it.top + it.height / 3)
            val startPoint = Point(width / 2, height / 2)
            val startStopPoint = getPointOnLineByDistance(
                startPoint,
                centerPoint,
                SizeUtils.dp2px(75f)
            )
            val endStopPoint = getPointOnLineByDistance(
                centerPoint,
                startPoint,
                SizeUtils.dp2px(40f)
            )
            if (startStopPoint != null && endStopPoint != null) {
                drawArrow(
                    canvas,
                    startStopPoint.x.toFloat(),
                    startStopPoint.y.toFloat(),
                    endStopPoint.x.toFloat(),
                    endStopPoint.y.toFloat()
                )
            }
        }
    }

    /**
     * Walks distance pixels from pointStart toward pointEnd by scaling the difference vector. From
     * (0,0) to (300,400) the length is 500, so distance 100 gives ratio 0.2 and the point (60,80).
     * Coordinates are truncated to Int. A zero-length line returns null for any positive distance.
     */
    private fun getPointOnLineByDistance(
        pointStart: Point,
        pointEnd: Point,
        distance: Int
    ): Point? {
        val lineLength = sqrt((pointEnd.x - pointStart.x).toDouble().pow(2) + (pointEnd.y - pointStart.y).toDouble().pow(2))
        return if (distance > lineLength) {
            null
        } else {
            //计算起始点到间距指定距离的一个点
            val newX = pointStart.x + (pointEnd.x - pointStart.x) * (distance / lineLength)
            val newY =pointStart.y + (pointEnd.y - pointStart.y) * (distance / lineLength)
            Point(newX.toInt(), newY.toInt())
        }
    }

    /**
     * 画三角形箭头
     */
    private fun drawTriangle(
        canvas: Canvas,
        paintLine: Paint,
        fromX: Float,
        fromY: Float,
        toX: Float,
        toY: Float,
        height: Int,
        bottom: Int
    ) {
        val dx = toX - fromX
        val dy = toY - fromY
        val lenSquared = (dx * dx + dy * dy).toDouble()
        try {
            val len = sqrt(lenSquared).toFloat()
            val heightRatio = height / len
            val pX = toX - heightRatio * dx
            val pY = toY - heightRatio * dy
            val path = Path()
            path.moveTo(toX, toY)
            val bottomRatio = bottom / len
            val offsetX = dy * bottomRatio
            val offsetY = bottomRatio * dx
            path.lineTo(pX + offsetX, pY - offsetY)
            path.lineTo(pX - offsetX, pY + offsetY)
            path.close()
            canvas.drawPath(path, paintLine)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 画箭头
     *
     * @param canvas
     * @param startX 起始位置X
     * @param startY 起始位置Y
     * @param stopX  终止位置X
     * @param stopY  终止位置Y
     */
    private fun drawArrow(
        canvas: Canvas,
        startX: Float,
        startY: Float,
        stopX: Float,
        stopY: Float
    ) {
        //箭头角度
        val angle = Math.toRadians(30.0).toFloat()
        //线段的倾斜角
        val lineAngle = atan2(stopY - startY, stopX - startX)
        //箭头两边的长度
        val arraowLen = 40f
        // Each wing runs back from the tip at 30 degrees on either side of the line direction. For
        // a line pointing right (lineAngle 0), the left wing ends at stopX - 34.6, stopY + 20 and
        // the right wing at stopX - 34.6, stopY - 20. The 40 length is raw pixels, not converted
        // from dp.
        val leftAngle = (lineAngle - angle).toDouble()
        val arrowXL = stopX - cos(leftAngle).toFloat() * arraowLen
        val arrowYL = stopY - sin(leftAngle).toFloat() * arraowLen
        val rightAngle = (lineAngle + angle).toDouble()
        val arrowXR = stopX - cos(rightAngle).toFloat() * arraowLen
        val arrowYR = stopY - sin(rightAngle).toFloat() * arraowLen
        // This paint is used for the shaft only and draws it dashed: 8 pixels on, 8 off.
        val arrowPaint = Paint().apply {
            color = Color.GREEN
            strokeWidth = SizeUtils.dp2px(2f).toFloat()
            style = Paint.Style.STROKE
            pathEffect = DashPathEffect(floatArrayOf(8f, 8f), 0f)
        }
        canvas.drawLine(startX, startY, stopX, stopY, arrowPaint)
        // Two separate subpaths start at the tip, so the head is an open V rather than a filled
        // triangle.
        val arrow = Path().apply {
            moveTo(stopX, stopY)
            lineTo(arrowXL, arrowYL)
            moveTo(stopX, stopY)
            lineTo(arrowXR, arrowYR)
        }
        // A second paint without the dash effect keeps the short wings solid.
        val arrowsLinePaint = Paint().apply {
            color = Color.GREEN
            strokeWidth = SizeUtils.dp2px(2f).toFloat()
            style = Paint.Style.STROKE
        }
        canvas.drawPath(arrow, arrowsLinePaint)
    }

}
