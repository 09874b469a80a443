/*
 * Shows a bottom dialog whose list of strings sits in a RecyclerView, passes the tapped string to
 * a callback and then closes. It is built with create(manager), configured through chained setters
 * that return this, and opened with show(). Setters must run before the view is bound, because
 * bindView reads isHouseTypeImage to pick the list and wires the click handler to
 * onSingleItemClick. The view binding only lives from bindView until onDestroyView.
 */
package io.dcloud.uniplugin.fk

import io.dcloud.uniplugin.lifecycleActivity
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import io.dcloud.uniplugin.fkcamera.view.BaseBottomDialog
import uni.dcloud.io.uniplugin_module.R
import uni.dcloud.io.uniplugin_module.databinding.FangkangImageDialogBinding

class FangKangImageDialog : BaseBottomDialog() {
    lateinit var mFragmentManager: FragmentManager

    private var _binding: FangkangImageDialogBinding? = null
    /**
     * Throws a NullPointerException if read before bindView or after onDestroyView sets _binding
     * to null.
     */
    private val binding get() = _binding!!
    var dialogAdpter: StringListAdapter
    var isHouseTypeImage = false;
    var isComplainAccessory = false;
    /**
     * This is lateinit, so setOnSingleItemClick must be called before any row is tapped, or the
     * click fails with an uninitialized-property error.
     */
    private lateinit var onSingleItemClick: OnSingleItemClick;

    fun setOnSingleItemClick(o: OnSingleItemClick): FangKangImageDialog {
        this.onSingleItemClick = o
        return this;
    }

    fun setHouseTypeImage(o: Boolean): FangKangImageDialog {
        this.isHouseTypeImage = o
        return this;
    }

    fun setComplainAccessory(o: Boolean): FangKangImageDialog {
        this.isComplainAccessory = o;
        return this;
    }

    companion object {
        fun create(manager: FragmentManager): FangKangImageDialog {
            var bottomDialog = FangKangImageDialog();
            bottomDialog.setFragmentManager(manager)
            return bottomDialog;
        }
    }

    init {
        dialogAdpter = StringListAdapter();

    }

    override fun getLayoutRes(): Int {
        return R.layout.fangkang_image_dialog;
    }

    override fun bindView(v: View) {
        _binding = FangkangImageDialogBinding.bind(v);
        binding.rlUpdateImage.layoutManager = LinearLayoutManager(lifecycleActivity);
        binding.rlUpdateImage.adapter = dialogAdpter;
        // For example, with isHouseTypeImage set to true the list shows four entries, and
        // otherwise it shows the first three.
        if (isHouseTypeImage) {
            dialogAdpter.setNewData(threeItems);
        } else {
            dialogAdpter.setNewData(twoItems);
        }
        // The tapped row's text goes to the callback before the dialog dismisses itself, so the
        // caller gets the choice even though the dialog then closes.
        dialogAdpter.setOnItemClickListener { adapter, view, position ->
            onSingleItemClick.OkClick(dialogAdpter.data.get(position).toString())
            this.dismiss()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed view be released while the dialog fragment
        // object still exists.
        _binding = null;

    }


    fun setFragmentManager(manager: FragmentManager): FangKangImageDialog {
        mFragmentManager = manager;
        return this;
    }

    fun setCancelOutSide(cancelOutside: Boolean): FangKangImageDialog {
        setCancelOutside(cancelOutside);
        return this;
    }

    /**
     * Needs mFragmentManager, which create or setFragmentManager sets, or the lateinit read fails.
     */
    fun show(): FangKangImageDialog {
        show(mFragmentManager);
        return this;
    }

}

val threeItems: java.util.ArrayList<String> =
    arrayListOf("拍摄房勘", "房勘图库", "系统相册", "楼盘字典户型图")
val twoItems: java.util.ArrayList<String> = arrayListOf("拍摄房勘", "房勘图库", "系统相册")
