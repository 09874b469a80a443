/*
 * Shows the inspection result panel for one property exploration order, either as a looping image
 * carousel or as a single video thumbnail. setShowData must be called first: it stores the
 * statuses and copies them, with type and fkCode, into the arguments, which initVariables reads
 * back. For type 0, initVariables flattens every image group's classify items into parallel lists.
 * Those lists feed PicAdapter, wrapped in InfiniteScrollAdapter, and the full-screen preview. For
 * type 1 it shows the first video item and opens the player on tap, and any other type hides the
 * info panel.
 */
package com.quatalio.agentport.fangkan.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.fangkan.activity.jumpFangKanPreViewImage
import com.quatalio.agentport.fangkan.adapter.PicAdapter
import com.quatalio.agentport.fkcamera.activity.JumpTXPlayVideoActivity
import com.quatalio.agentport.house.bean.FangKanImageBean
import com.quatalio.agentport.house.bean.FangKangBean
import io.dcloud.uniplugin.fk.PropertyExplorationOrderDetails
import com.quatalio.agentport.utils.getNetVideoBitmap
import com.quatalio.baselibrary.base.BaseFragment
import io.dcloud.uniplugin.fk.DiscreteScrollView
import io.dcloud.uniplugin.fk.InfiniteScrollAdapter
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

/**
 * type picks what is shown: 0 shows images, 1 shows video, and anything else hides cheak_info.
 * fkCode is only written to the arguments and read back from them in this class.
 */
class FkFragment(
    var type: Int = 0,
    var fkCode: Int = 0
) :
    BaseFragment() {

    /**
     * Holds every classify item of every image group, in order. It backs picAdapter and is indexed
     * by the carousel's real position, so it must keep the same length and order as fangKanImages.
     */
    lateinit var imagList: MutableList<PropertyExplorationOrderDetails.Data.Statuses.ImageStatus.ImageLists.Classify>

    lateinit var picAdapter: PicAdapter
    private lateinit var infiniteScrollAdapter: InfiniteScrollAdapter<BaseViewHolder>
    /**
     * Holds one FangKangBean per image group, each carrying only that group's pictures; it is
     * passed to the preview screen alongside the flattened list.
     */
    var imageList: MutableList<FangKangBean> = ArrayList()

    /**
     * Holds converted copies of imagList's items in the same order, so index k in both lists
     * refers to the same picture.
     */
    lateinit var fangKanImages: MutableList<FangKanImageBean>
    override fun getLayoutId(): Int {
        return R.layout.pic_fragment_view
    }

    private lateinit var statuses: PropertyExplorationOrderDetails.Data.Statuses
    /**
     * Reads statuses, so setShowData must have run before the view is initialised; a fragment the
     * system recreates takes type, fkCode and statuses back from the arguments setShowData wrote.
     */
    override fun initVariables(view: View?, savedInstanceState: Bundle?) {
        // When arguments exist they override the constructor values; for an instance built through
        // setShowData they hold the same values anyway.
        arguments?.run { type = getInt("type"); fkCode = getInt("fkCode"); statuses = getSerializable("statuses") as PropertyExplorationOrderDetails.Data.Statuses }
        picAdapter = PicAdapter()

        when (type) {
            0 -> {
                val imageListSize = statuses.imageStatus.imageLists.size
                imagList = ArrayList()
                fangKanImages = ArrayList()
                // With no image groups the info panel is hidden and the method returns before the
                // carousel adapter is created, so infiniteScrollAdapter stays uninitialised.
                if (imageListSize <= 0) {
                    requireView().findViewById<ConstraintLayout>(R.id.cheak_info).visibility =
                        View.GONE
                    return
                }
                var size = statuses.imageStatus.imageLists.size
                if (size > 0) {
                    // Example: groups of 2 and 3 items give imageList 2 beans, while imagList and
                    // fangKanImages each get 5 entries; entry 3 is the second item of the second
                    // group.
                    for (i in 0 until size) {
                        imageList.add(
                            statuses.imageStatus.imageLists[i].changToFangKangBean(statuses.imageStatus.imageLists[i])
                                .apply {
                                    val imgs: MutableList<FangKanImageBean> = ArrayList()
                                    val size = statuses.imageStatus.imageLists[i].classifyList.size
                                    if (size > 0) {
                                        for (index in 0 until size) {
                                            val classify =
                                                statuses.imageStatus.imageLists[i].classifyList[index]
                                            imagList.add(classify)

                                            fangKanImages.add(classify.chageToFangKanImageBean(classify))
                                            imgs.add(classify.chageToFangKanImageBean(classify))
                                        }

                                    }
                                    // Inside apply this resolves to the new bean's own
                                    // fangKangImages, so each bean receives only its own group's
                                    // pictures, not the flattened list.
                                    fangKangImages.addAll(imgs)

                                })
                    }
                }

                picAdapter.setNewData(imagList)
                // The wrapper makes the DiscreteScrollView loop, so adapter positions no longer
                // equal list indexes; realCurrentPosition maps back to the index in imagList and
                // fangKanImages.
                infiniteScrollAdapter = InfiniteScrollAdapter.wrap(picAdapter)

                requireView().findViewById<DiscreteScrollView>(R.id.recycleViewImage)
                    .setHasFixedSize(true)

                requireView().findViewById<DiscreteScrollView>(R.id.recycleViewImage).adapter =
                    infiniteScrollAdapter

                requireView().findViewById<ImageView>(R.id.videoOrVr).visibility = View.GONE
                requireView().findViewById<QMUIRoundLinearLayout>(R.id.bgcolor).visibility =
                    View.INVISIBLE
                requireView().findViewById<DiscreteScrollView>(R.id.recycleViewImage).visibility =
                    View.VISIBLE
                // The position passed to the click listener is ignored; the preview opens at the
                // real index of the item currently centred in the carousel.
                picAdapter.setOnItemClickListener { adapter, view, position ->
                    if (fangKanImages.size <= 0) return@setOnItemClickListener
                    jumpFangKanPreViewImage(
                        (lifecycleActivity as BaseAndActivity?)!!,
                        fangKanImages, imageList, infiniteScrollAdapter.realCurrentPosition, ""
                    )
                }
                // Runs whenever the centred item changes and refreshes the counter and status
                // texts; with 3 images and realCurrentPosition 1, the button reads 2/3.
                requireView().findViewById<DiscreteScrollView>(R.id.recycleViewImage)
                    .addOnItemChangedListener { _, position ->
                        requireView().findViewById<QMUIRoundButton>(R.id.buttonNum).text =
                            infiniteScrollAdapter.realCurrentPosition.plus(1).toString() + "/" + imagList.size
                        requireView().findViewById<TextView>(R.id.chackStatus).text =
                            imagList[infiniteScrollAdapter.realCurrentPosition].checkStatusName
                        requireView().findViewById<TextView>(R.id.chackName).text =
                            statuses.imageStatus.departName + "-" + statuses.imageStatus.name
                    }

            }
            1 -> {
                requireView().findViewById<ImageView>(R.id.videoOrVr).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.ivPlayVideo).visibility = View.VISIBLE
                if (statuses.videoStatus.imageLists.isEmpty()) {
                    requireView().findViewById<ConstraintLayout>(R.id.cheak_info).visibility =
                        View.GONE;return
                }
                // The thumbnail and the player both use the first classify item of the first video
                // group; no other video items are shown.
                requireView().findViewById<ImageView>(R.id.videoOrVr)
                    .getNetVideoBitmap(statuses.videoStatus.imageLists[0].classifyList[0].imageUrl)
                with(statuses.videoStatus.imageLists[0].classifyList[0]) {
                    requireView().findViewById<ImageView>(R.id.videoOrVr).setOnClickListener {
                        JumpTXPlayVideoActivity(
                            lifecycleActivity!!,
                            imageName,
                            imageUrl,
                            checkStatus,
                            checkRemark
                        )
                    }
                }
                // The status text comes from videoStatus as a whole, not from the item that plays.
                requireView().findViewById<TextView>(R.id.chackStatus).text =
                    statuses.videoStatus.statusName


            }
            else -> {
                requireView().findViewById<ConstraintLayout>(R.id.cheak_info).visibility = View.GONE
                return
            }
        }


    }

    fun setShowData(statuses: PropertyExplorationOrderDetails.Data.Statuses): FkFragment {
        this.statuses = statuses
        // type and fkCode are copied at their current values, so callers that change them must do
        // so before this call; returning this lets the call chain onto construction.
        arguments = Bundle().apply { putInt("type", type); putInt("fkCode", fkCode); putSerializable("statuses", statuses) }
        return this
    }


}
