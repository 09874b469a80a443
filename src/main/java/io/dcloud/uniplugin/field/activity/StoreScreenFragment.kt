/*
 * Shows a two-level picker: a filterable list of stores and, under the chosen store, the names
 * taken from its subParam list. Taps are sent to the hosting FieldRecordActivity through
 * setDepMan. The host calls setData to supply the options and updateSelect to restore an earlier
 * choice. storeCode and nameCode keep the current pick between taps. updateSelect uses nameRV, so
 * it needs onCreateView to have run first.
 */
package io.dcloud.uniplugin.field.activity

import io.dcloud.uniplugin.lifecycleActivity
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import io.dcloud.uniplugin.bean.BaseOptionBean
import io.dcloud.uniplugin.field.adapter.FangKanStoreAdapter
import io.dcloud.uniplugin.fkcamera.utils.BaseTextWatcher
import io.dcloud.uniplugin.toIntNum
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import uni.dcloud.io.uniplugin_module.databinding.StoreLayoutBinding

class StoreScreenFragment : Fragment() {

    private var _binding: StoreLayoutBinding? = null
    private var fieldRecordActivity: FieldRecordActivity? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Parsed value of the selected store, or -1 when none is picked. It is kept so that a later
     * name tap can report both codes together.
     */
    private var storeCode = -1
    private var nameCode = -1

    lateinit var nameRV: RecyclerView
    var fangKanNameAdapter = FangKanStoreAdapter()
    var fangKanStoreAdapter = FangKanStoreAdapter()
    var storeList: List<BaseOptionBean> = mutableListOf<BaseOptionBean>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = StoreLayoutBinding.inflate(inflater, container, false)
        initChildView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    //初始化控件
    fun initChildView() {
        nameRV = binding.nameRV
        // Selections reach the host only when it is a FieldRecordActivity; otherwise this stays
        // null and the ?. calls do nothing.
        if (context is FieldRecordActivity)
            fieldRecordActivity = context as FieldRecordActivity
        //初始化适配器
        binding.storeRV.layoutManager = LinearLayoutManager(lifecycleActivity)
        binding.storeRV.adapter = fangKanStoreAdapter
        nameRV.setHasFixedSize(true)
        nameRV.layoutManager = LinearLayoutManager(lifecycleActivity)
        nameRV.adapter = fangKanNameAdapter
        //监听item的点击事件
        fangKanStoreAdapter.setOnItemClickListener { adapter, _, position ->
            if (fangKanStoreAdapter.position == position)
                // A tap on the row already selected is ignored, so it does not wipe the name
                // selection under it.
                return@setOnItemClickListener
            // A store whose value is "-1" hides the name list and reports (-1, -1) right away. Any
            // other store waits for a name tap before anything is reported.
            nameRV.isVisible = !(adapter.data[position] as BaseOptionBean).value.equals("-1")
            fangKanStoreAdapter.position = position
            fangKanStoreAdapter.notifyDataSetChanged()
            if ((adapter.data[position] as BaseOptionBean).value.equals("-1")) {
                fieldRecordActivity?.setDepMan(-1, -1)
            } else {
                storeCode = (adapter.data[position] as BaseOptionBean).value.toIntNum()
                // Clears the name highlight so an index from the previous store's list does not
                // light up a row in the new one.
                fangKanNameAdapter.position = -1
                fangKanNameAdapter.setNewData((adapter.data[position] as BaseOptionBean).subParam)
            }
        }
        fangKanNameAdapter.setOnItemClickListener { adapter, _, position ->
            if (fangKanNameAdapter.position == position)
                return@setOnItemClickListener
            fangKanNameAdapter.position = position
            fangKanNameAdapter.notifyDataSetChanged()
            nameCode = (adapter.data[position] as BaseOptionBean).value.toIntNum()
            fieldRecordActivity?.setDepMan(storeCode, nameCode)
        }
        binding.storeET.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                //重置选中状态
                fangKanStoreAdapter.position = -1
                fangKanStoreAdapter.notifyDataSetChanged()
                nameRV.isVisible = false
                fangKanNameAdapter.position = -1
                fangKanNameAdapter.setNewData(null)
                //判断是否展示全部
                if (StringUtils.isEmpty(binding.storeET.text.toString().trim()))
                    fangKanStoreAdapter.setNewData(storeList)
                else {
                    val list = mutableListOf<BaseOptionBean>()
                    for (i in 0..storeList.size - 1) {
                        // Case-sensitive substring match against the trimmed input: "Ea" keeps
                        // "East Store" but not "east".
                        if (storeList[i].text.contains(binding.storeET.text.toString().trim()))
                            list.add(storeList[i])
                    }
                    fangKanStoreAdapter.setNewData(list)
                }
            }
        })
    }

    /**
     * Only a non-empty list preselects row 0 and reaches the adapter. An empty list still replaces
     * storeList for filtering, but the adapter keeps showing the old rows.
     */
    fun setData(storeList: List<BaseOptionBean>, isFieldRecord: Boolean = false) {
        this.storeList = storeList
        if (storeList.isNotEmpty()) {
            fangKanStoreAdapter.position = 0
            fangKanStoreAdapter.isFieldRecord = isFieldRecord
            fangKanNameAdapter.isFieldRecord = isFieldRecord
            fangKanStoreAdapter.setNewData(this.storeList)
        }
    }

    fun updateSelect(departCode: Int, empCode: Int) {
        MainScope().launch {
            // Waits 200 ms on the main thread before changing the highlights.
            delay(200)
            if (departCode != -1) {
                val index =
                    storeList.indexOfFirst { it.value.toIntNum() == departCode }
                if (index != -1) {
                    storeCode = departCode
                    nameRV.isVisible = true
                    fangKanStoreAdapter.position = index
                    fangKanStoreAdapter.notifyDataSetChanged()
                    val subParam = storeList[index].subParam
                    val nameIndex =
                        subParam.indexOfFirst { it.value.toIntNum() == empCode }
                    fangKanNameAdapter.position = nameIndex
                    fangKanNameAdapter.setNewData(subParam)
                }
            } else {
                // Highlights the first store only; it neither reports to the host nor hides the
                // name list.
                fangKanStoreAdapter.position = 0
                fangKanStoreAdapter.notifyDataSetChanged()
            }
        }
    }
}

fun newStoreScreenFragmentInstance(): StoreScreenFragment {
    return StoreScreenFragment()
}
