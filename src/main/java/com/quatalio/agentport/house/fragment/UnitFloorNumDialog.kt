/*
 * Runs a bottom-sheet picker that walks the user through choosing a building (and unit), then a
 * floor, then a room number, or through typing a detailed address. All choices accumulate in the
 * shared `resultData` record, which every click handler, text watcher and network callback mutates
 * in place. The text of `tvTitle` acts as the current step: `updateTittle` writes it and `onClick`
 * branches on it. Floor and room lists come from `HttpSProperty`, and the whole-unit floor list is
 * cached in `SPUtils` under "floorResult" and "allHouseNum". Callers must chain `create`,
 * `setRidgepoleAndUnitResultBean` and `setOkCallBackListener` before `show()`, because `bindView`
 * reads the building data and the handlers report through the listener.
 */
package com.quatalio.agentport.house.fragment

import android.annotation.SuppressLint
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.base.fragment.BaseBottomDialog
import com.quatalio.agentport.customer.adapter.FloorAdapter
import com.quatalio.agentport.customer.bean.FloorBean
import com.quatalio.agentport.customer.bean.HouseNumBean
import com.quatalio.agentport.house.adapter.HouseNumAdapter
import com.quatalio.agentport.house.adapter.LouZuoAdapter
import com.quatalio.agentport.house.adapter.UnitAdapter
import com.quatalio.agentport.house.bean.UntiFloorResultBean
import com.quatalio.agentport.network.scomm.resultbean.RidgepoleAndUnitResultBean
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * Suppresses the lint warning about passing literal or concatenated strings to `setText`, such as
 * the character counter and the floor names built with "层".
 */
@SuppressLint("SetTextI18n")
 class UnitFloorNumDialog : BaseBottomDialog(), View.OnClickListener {

    companion object {
        /**
         * Stores the manager on the new instance so that the argument-less `show()` can use it
         * later.
         */
        fun create(manager: FragmentManager): UnitFloorNumDialog {
            val fragment = UnitFloorNumDialog()
            fragment.setFragmentManager(manager)
            return fragment
        }
    }

    /**
     * Is `lateinit`, so `show()` throws if neither `create` nor `setFragmentManager` ran first.
     */
    lateinit var mFragmentManager: FragmentManager


    lateinit var llLouDon: ConstraintLayout //楼栋单元选择区域
    lateinit var showFloor: ConstraintLayout //楼层选择区域
    lateinit var showHouseNum: ConstraintLayout //房号选择区域
    lateinit var address: ConstraintLayout //详细地址区域


    /**
     * `rlLeft` lists buildings through `louZuoAdapter` and `rlRight` lists the chosen building's
     * units through `unitAdapter`; `bindView` does the wiring.
     */
    lateinit var rlLeft: RecyclerView
    lateinit var rlRight: RecyclerView
    lateinit var rlFloor: RecyclerView
    lateinit var rlHouseNum: RecyclerView
    lateinit var tvCancel: TextView
    lateinit var tvSubmit: TextView
    lateinit var tvTitle: TextView
    /**
     * The adapters are built with the dialog and keep their instance; each step replaces their
     * contents with `setNewData`.
     */
    var unitAdapter = UnitAdapter()
    var louZuoAdapter = LouZuoAdapter()
    var floorAdapter: FloorAdapter = FloorAdapter()
    var houseNumAdapter: HouseNumAdapter = HouseNumAdapter()

    lateinit var etCustomFloor: EditText
    lateinit var etCustomHouseNum: EditText


    /**
     * Shared by `httpGetHouseNumByUnitAndFloor`, which sets it to 0 to ask for every floor, and
     * `verifyFloor`, which overwrites it with the parsed typed floor.
     */
    var floor = 0
    /**
     * Holds -1 until a unit is tapped, and a building change resets it to -1.
     */
    var unitPosition = -1

    /**
     * The code compares this with 0 and with 1. Value 1 enables the free-text floor and room
     * fields. Value 0 enforces list picks and toasts when data is empty. With the default -1,
     * every `== 0` check and every `== 1` branch is skipped; `updateTittle`, for example, then
     * still shows the custom room field, because that field is hidden only for 0.
     */
    var isCustomHouseNum = -1

    fun setisCustomHouseNum(isCustomHouseNum: Int):UnitFloorNumDialog{
        this.isCustomHouseNum = isCustomHouseNum
        return this
    }


    //常规输入地址
    lateinit var addressText: EditText
    lateinit var textNowSize: TextView

    /**
     * `bindView` reads this once to pick the opening step; a value outside 0..3 sets up no step.
     */
    private var typeId = 0 //输入类型 0:楼盘单元 1：楼层 2：房号 3:详细地址

    fun setTypeId(typeId: Int): UnitFloorNumDialog{
        this.typeId=typeId
        return this
    }


    /**
     * Must be set before the view binds, because `bindView` iterates `data` immediately.
     */
    lateinit var uitDataBeans: RidgepoleAndUnitResultBean//楼栋单元数据

  fun setRidgepoleAndUnitResultBean(uitDataBeans: RidgepoleAndUnitResultBean):UnitFloorNumDialog{
        this.uitDataBeans=uitDataBeans
      return this
    }



    //默认值
    var unitBean: RidgepoleAndUnitResultBean.Data.Unit = RidgepoleAndUnitResultBean.Data.Unit()
    var buildingBean: RidgepoleAndUnitResultBean.Data = RidgepoleAndUnitResultBean.Data()
    /**
     * The single record every handler writes into and every `okCallBack` passes out; the instance
     * given to `setUntiFloorResultBean` is the one that gets mutated.
     */
    var resultData:UntiFloorResultBean = UntiFloorResultBean()

    fun setUntiFloorResultBean(data:UntiFloorResultBean): UnitFloorNumDialog{
        resultData=data
        return this
    }



    override fun getLayoutRes(): Int {
        return R.layout.unit_floor_num
    }


    /**
     * Sizes the sheet to half the screen height.
     */
    override fun getHeight(): Int {
        return ScreenUtils.getScreenHeight() / 2
    }


    /**
     * Binds the views, wires the adapters, restores any earlier selection from `resultData`, opens
     * the step chosen by `typeId`, then installs the list click handlers and text watchers that
     * drive the later steps.
     */
    override fun bindView(v: View) {
        rlLeft = v.findViewById(R.id.rlLeft)
        rlRight = v.findViewById(R.id.rlRight)
        rlFloor = v.findViewById(R.id.rlFloor)
        rlHouseNum = v.findViewById(R.id.rlHouseNum)
        tvCancel = v.findViewById(R.id.tvCancel)
        tvSubmit = v.findViewById(R.id.tvSubmit)
        llLouDon = v.findViewById(R.id.llLouDon)
        showFloor = v.findViewById(R.id.showFloor)
        showHouseNum = v.findViewById(R.id.showHouseNum)
        etCustomFloor = v.findViewById(R.id.etCustomFloor)
        etCustomHouseNum = v.findViewById(R.id.etCustomHouseNum)
        addressText = v.findViewById(R.id.editText)
        textNowSize = v.findViewById(R.id.textNowSize)
        address = v.findViewById(R.id.address)
        tvTitle = v.findViewById(R.id.tvTitle)



        tvSubmit.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
        // Each list scrolls vertically with a plain `LinearLayoutManager` on the host activity.
        rlLeft.layoutManager = LinearLayoutManager(lifecycleActivity)
        rlRight.layoutManager = LinearLayoutManager(lifecycleActivity)
        rlFloor.layoutManager = LinearLayoutManager(lifecycleActivity)
        rlHouseNum.layoutManager = LinearLayoutManager(lifecycleActivity)
        rlLeft.adapter = louZuoAdapter
        rlRight.adapter = unitAdapter

        rlFloor.adapter = floorAdapter
        rlHouseNum.adapter = houseNumAdapter

        //显示原有数据
        uitDataBeans.data.forEach {
            // Restores an earlier pick: the building whose `ridgepoleCode` equals
            // `resultData.donZuoId` is marked selected and becomes `buildingBean`, and inside it
            // only the unit matching `unitId` stays selected. If nothing matches, `buildingBean`
            // keeps its default.
            if (it.ridgepoleCode == resultData.donZuoId) {   //如果当前楼栋有那么添加进去
                it.isSelect = true
                buildingBean =  it
                resultData.donZuoId = it.ridgepoleCode
                resultData.donZuoName = it.ridgepoleName
                it.unit.forEach { unit ->
                    if (unit.ridgepoleUnitCode == resultData.unitId) {
                        unitBean = unit
                        unit.isSelect = true
                        resultData.unitId = unit.ridgepoleUnitCode
                        resultData.unitName = unit.ridgepoleUnitName

                    }else{
                        unit.isSelect = false
                    }
                }
            } else {
                // The building matches are not deselected here, so only the matched building
                // carries `isSelect`.
                it.isSelect = false  //不在的全部过滤掉
            }

        }

        // Loads the buildings first; units are loaded only when `donZuoId` is positive, because 0
        // means no building has been picked.
        louZuoAdapter.setNewData(uitDataBeans.data)
        if (resultData.donZuoId>0){
            uitDataBeans.data.forEach {
                if (it.ridgepoleCode == resultData.donZuoId) {
                    unitAdapter.setNewData(it.unit)
                }
            }
        }


        // `typeId` decides the first visible step: 0 is building/unit, 1 is floor, 2 is room
        // number, and 3 is the detailed address.
        when (typeId) {
            0->{
                // A building flagged `isHadNoUnit == 1` opens with the "楼栋" layout, which hides
                // the unit column. Any other building, including the default `buildingBean`, gets
                // "楼栋单元".
                if (buildingBean.isHadNoUnit == 1) {
                    updateTittle("楼栋")
                }else{
                    updateTittle("楼栋单元")
                }

                louZuoAdapter.setNewData(uitDataBeans.data)
                //设置默认值
                if (resultData.donZuoId>0){
                    uitDataBeans.data.forEach {
                        if (it.ridgepoleCode == resultData.donZuoId) {
                            unitAdapter.setNewData(it.unit)
                        }
                    }
                }
                louZuoAdapter.notifyDataSetChanged()
                unitAdapter.notifyDataSetChanged()
            }
            1->{

                // Puts previously typed values back into the fields before the floor step opens;
                // their watchers react only to non-empty text.
                if (resultData.customHouseNum.isNotEmpty()){
                    etCustomHouseNum.setText(resultData.customHouseNum)
                }

                if (resultData.customFloor.isNotEmpty()){
                    etCustomFloor.setText(resultData.customFloor)
                }

              // Reuses the cached whole-unit floor list when it has entries. Otherwise it requests
              // every floor, because `showFloor = true` makes the request use floor 0.
              val floorBean =  GsonUtils.toBean(SPUtils.getInstance().getString("floorResult"),FloorBean::class.java)
                if (floorBean!=null&&floorBean.mutableList.size>0){
                    showFloor(floorBean)
                }else{
                    httpGetHouseNumByUnitAndFloor(unitBean, resultData, showFloor = true)
                }
            }
            2->{
                updateTittle("房号")
                //设置数据回显
               if (resultData.customHouseNum.isNotEmpty()){
                    etCustomHouseNum.setText(resultData.customHouseNum)
                }
               if (resultData.customFloor.isNotEmpty()){
                    etCustomFloor.setText(resultData.customFloor)
                }
                // Opens the room step by fetching rooms for the stored `floorId`; the response
                // handler switches the layout to "房号".
                httpGetHouseNumByUnitAndFloor(unitBean, resultData, showHouseNum = true)

            }
            3->{//详细地址
                updateTittle("详细地址")
               // Prefills the address from `houseNumName` and sets the counter to its length.
               addressText.setText(resultData.houseNumName)
               textNowSize.setText(addressText.text.length.toString())

                addressText.addTextChangedListener(object :BaseTextWatcher(){
                    override fun afterTextChanged(s: Editable?) {
                        super.afterTextChanged(s)
                       // Clears the field when its whole content is a single space, so the address
                       // cannot consist of just that.
                       if (addressText.text.toString()==" "){
                           addressText.setText("")
                       }
                    }

                })
            }


        }

        // A tap on the already selected building does nothing. Any other tap drops the cached
        // floors, since they belong to the old building, deselects every unit of every building,
        // selects only the tapped building, and clears the unit, floor and room fields.
        louZuoAdapter.setOnItemClickListener { _, _, position ->
            if (louZuoAdapter.data[position].isSelect) {
                //点击的是当前已经选择的
                return@setOnItemClickListener
            } else {//重新选择一座楼之后，清空之前的选择
                SPUtils.getInstance().remove("floorResult")
                unitPosition=-1

                for ((index, value) in louZuoAdapter.data.withIndex()) {
                    for (unit in value.unit) {
                        unit.isSelect = false
                    }
                    value.isSelect = index == position
                }
                //清空默认值
                reSetDefaultValue(0)

                val data = louZuoAdapter.data[position]
                // Indexes `uitDataBeans.data` with the adapter position, which relies on both
                // lists having the same order.
                unitAdapter.setNewData(uitDataBeans.data[position].unit)
               okCallBackListener.backKeyName(data.isHadNoUnit)
                // For a building without units, its first unit is used automatically and reported
                // through `unitBack`. With no units at all, `unitId` becomes 0. In both cases the
                // unit name is set to "无单元".
                if (data.isHadNoUnit == 1) {//无单元
                    if(data.unit.isNotEmpty()){
                        unitBean=unitAdapter.data[0]
                        okCallBackListener.unitBack(unitBean)
                        resultData.unitId = unitAdapter.data[0].ridgepoleUnitCode
                        resultData.sumFloor = unitAdapter.data[0].sumFloor
                    }else{
                        resultData.unitId = 0
                    }

                    resultData.unitName = "无单元"

                    //直接显示楼栋选择，因为是无单元房号。
                    updateTittle("楼栋")
                } else {  //有单元直接显示单元选择
                    updateTittle("楼栋单元")

                    // A building with units but an empty unit list only gets a toast; the submit
                    // handler blocks moving on in that case.
                    if(data.unit.isEmpty()){
                        ToastUtils.showShort("楼盘信息不完善，请在PC端进行报备")
                    }
                }
                louZuoAdapter.notifyDataSetChanged()

                resultData.donZuoId = louZuoAdapter.data[position].ridgepoleCode
                resultData.donZuoName = louZuoAdapter.data[position].ridgepoleName

                // This runs after the branch above, so `unitBean` ends up empty even when the
                // no-unit branch picked `data[0]`. The submit handler picks `data[0]` again before
                // it requests floors.
                unitBean= RidgepoleAndUnitResultBean.Data.Unit()
                buildingBean= louZuoAdapter.data[position]
                // Reports the partial selection with `nextStep` true, which keeps the dialog open.
                resultBean()
            }
        }
        // Picking a unit drops the cached floors, makes this unit the only selected one, clears
        // the floor and room fields, records `sumFloor`, and requests every floor of the unit. The
        // response then opens the floor step.
        unitAdapter.setOnItemClickListener { _, _, position ->
            //选中了某一个单元

           SPUtils.getInstance().remove("floorResult")

            unitAdapter.data.forEachIndexed { unitPosition, gardenBean ->
                gardenBean.isSelect = unitPosition == position
            }
            okCallBackListener.unitBack(unitAdapter.data[position])

            unitPosition=position

            unitAdapter.notifyDataSetChanged()
            // Clearing the field does not trigger the floor watcher's logic, because that watcher
            // acts only on non-empty text.
            etCustomFloor.setText("")
            resultData.unitId = unitAdapter.data[position].ridgepoleUnitCode
            resultData.unitName = unitAdapter.data[position].ridgepoleUnitName
            reSetDefaultValue(1)
            unitBean = unitAdapter.data[position] //记录选择的单元
            resultData.sumFloor = unitBean.sumFloor //保存总层数
            //去请求
            httpGetHouseNumByUnitAndFloor(unitBean, resultData, showFloor = true)
            resultBean()
        }
        // Picking a floor makes it the only selected one, clears any typed floor and the room
        // fields, stores the floor id and name, and requests that floor's rooms. With neither show
        // flag set, the response opens the room step.
        floorAdapter.setOnItemClickListener { _, _, position ->
            floorAdapter.data.forEachIndexed { index, floor ->
                floor.isSelect = index == position
            }
            etCustomFloor.setText("")
            resultData.customFloor = ""
            //设置默认值
            reSetDefaultValue(2)
            floorAdapter.notifyDataSetChanged()
            resultData.floorId = floorAdapter.data[position].floor
            resultData.floorName = floorAdapter.data[position].floorname

            // Takes `unitBean` from the selected unit. When no unit is marked, for example in a
            // no-unit building, it keeps the value set earlier.
            unitAdapter.data.forEach {
                if (it.isSelect) {
                    unitBean = it
                }
            }
            //点击楼层后请求房号
            httpGetHouseNumByUnitAndFloor(unitBean, resultData)
            resultBean()

        }
        // Order matters here. Clearing the typed room fires that watcher's empty branch, which
        // wipes the room fields, so the tapped room's code and name must be assigned afterwards.
        houseNumAdapter.setOnItemClickListener { _, _, position ->
            etCustomHouseNum.setText("")
            resultData.houseNumId = houseNumAdapter.data[position].houseNumCode
            resultData.houseNumName = houseNumAdapter.data[position].houseNum
            resultData.customHouseNum = ""

            // In mode 1 the tapped room's floor is looked up in the cached floor list, the floor
            // fields take that floor, and rooms for it are fetched again. Both branches then call
            // `resultBean(false)`, which reports and closes the dialog.
            if (isCustomHouseNum == 1){

                val floorBean =  GsonUtils.toBean(SPUtils.getInstance().getString("floorResult"),FloorBean::class.java)
                //自定义楼栋获取当前房号对应的楼层
                floorBean?.mutableList?.forEach {
                    if (houseNumAdapter.data[position].floor==it.floor) {
                        resultData.customFloor = ""
                        resultData.floorId = it.floor
                        resultData.floorName = it.floorname

                        httpGetHouseNumByUnitAndFloor(unitBean, resultData, showHouseNum = true)
                    }
                }
                resultBean(false)
            }else{
                resultBean(false)
            }

            // The selection marks are updated after the callback; the list is redrawn only if the
            // dialog is still showing.
            houseNumAdapter.data.forEachIndexed { index, data ->
                data.isSelect = index == position
            }
            houseNumAdapter.notifyDataSetChanged()
        }

        //监听楼层输入
        etCustomFloor.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)

                if (etCustomFloor.text.toString().isNotEmpty()) {

                    // A lone "0" is wiped at once and the method returns, so floor 0 cannot be
                    // entered; `customFloors` also skips 0.
                    if (etCustomFloor.text.toString()!="-"&&etCustomFloor.text.toString()=="0"){
                        etCustomFloor.setText("")
                        return
                    }

                    // The name gets the "层" suffix, and the id is parsed unless the text is a lone
                    // "-" typed ahead of a negative number. For example, "-2" gives `floorId` -2
                    // and `floorName` "-2层".
                    resultData.floorName = etCustomFloor.text.toString()+"层"
                    if (etCustomFloor.text.toString().isNotEmpty()&&etCustomFloor.text.toString()!="-"){
                        resultData.floorId = etCustomFloor.text.toString().toInt()
                    }

                    // The text is first stored as a custom floor. If it equals a listed floor
                    // number, that entry is selected and `customFloor` is cleared, so "12" with
                    // floor 12 in the list counts as a normal pick with the list's name.
                    resultData.customFloor = etCustomFloor.text.toString()
                    //清空房号
                    etCustomHouseNum.setText("")
                    //重置默认值
                    reSetDefaultValue(2)
                    //勾选对应楼层
                    floorAdapter.data.forEach {
                        if (etCustomFloor.text.toString() == it.floor.toString()){
                            it.isSelect = true

                            resultData.floorId = it.floor
                            resultData.floorName = it.floorname
                            resultData.customFloor = ""
                        }else{
                            it.isSelect = false
                        }
                    }
                    floorAdapter.notifyDataSetChanged()
                    // 输入后直接清空房号
                    houseNumAdapter.data.forEach {
                        if (it.isSelect){
                            it.isSelect = false
                            houseNumAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        })

        //监听房号输入
        etCustomHouseNum.addTextChangedListener(object : BaseTextWatcher() {
            // Typed room text is first stored as a custom room with id 0. If it equals a listed
            // `houseNum`, it becomes a normal pick with that code.
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                if (etCustomHouseNum.text.toString().isNotEmpty()) {

                    resultData.customHouseNum = etCustomHouseNum.text.toString()
                    resultData.houseNumName = etCustomHouseNum.text.toString()
                    resultData.houseNumId = 0   //设置一个默认值
                    houseNumAdapter.data.forEach {
                        if (etCustomHouseNum.text.toString() == it.houseNum){
                            it.isSelect = true
                            resultData.houseNumId = it.houseNumCode
                            resultData.houseNumName = it.houseNum
                            resultData.customHouseNum = ""
                        }else{
                            it.isSelect = false
                        }
                    }
                    houseNumAdapter.notifyDataSetChanged()

                    //重新匹配房号，直接带出选中的楼层
                    //获取所有的房号
             val allHouseNum=    GsonUtils.toBean(SPUtils.getInstance().getString("allHouseNum"), HouseNumBean::class.java)
                    allHouseNum?.data?.forEach {
                        if (it.houseNum==etCustomHouseNum.text.toString()) {
                            resultData.houseNumId = it.houseNumCode
                            floorAdapter.data.forEach {floor->
                                if (floor.floor == it.floor) {
                                    floor.isSelect = true
                                    resultData.floorId = it.floor
                                    resultData.floorName = it.floor.toString()+"层"
                                    // Clearing the floor field here is safe for this flow, because
                                    // the floor watcher ignores empty text.
                                    etCustomFloor.setText("")
                                    resultData.customFloor = ""
                                }else{
                                    floor.isSelect = false
                                }
                            }
                            floorAdapter.notifyDataSetChanged()
                            // Each matching room reports the updated selection without closing the
                            // dialog.
                            resultBean()
                        }
                    }

                } else {
                    // Empty input clears the custom room, its name and its id.
                    resultData.customHouseNum = ""
                    resultData.houseNumName = ""
                    resultData.houseNumId = 0

                    //设置默认值
                    reSetDefaultValue(2)
                }
            }
        })

        //地址点输入
        addressText.addTextChangedListener(object :BaseTextWatcher(){
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                textNowSize.text = addressText.text.length.toString()

                if (addressText.text.length>=50){
                    ToastUtils.showShort("最多输入50字")
                }
            }
        })
    }

    /**
     * Clears the fields below the level that changed: 0 clears unit, floor and room; 1 clears
     * floor and room; 2 clears only the room. Any other value changes nothing.
     */
    private fun reSetDefaultValue(i: Int) {
        when (i) {
            0 -> {
                //重选楼栋后清空单元、楼层、房号
                resultData.unitId = 0
                resultData.unitName = ""
                resultData.floorId = 0
                resultData.floorName = ""
                resultData.houseNumId = 0
                resultData.houseNumName = ""
                resultData.customHouseNum = ""
                resultData.customFloor = ""
            }
            1 -> {
                //重选单元后清空楼层、房号
                resultData.floorId = 0
                resultData.floorName = ""
                resultData.houseNumId = 0
                resultData.houseNumName = ""
                resultData.customHouseNum = ""
                resultData.customFloor = ""
            }
            2 -> {
                //清空房号
                resultData.houseNumId = 0
                resultData.houseNumName = ""
                resultData.customHouseNum = ""
            }
        }
    }

    fun setFragmentManager(manager: FragmentManager): UnitFloorNumDialog {
        this.mFragmentManager = manager
        return this
    }


    /**
     * Chainable wrapper around the base class's `setCancelOutside`.
     */
    fun setCancelOutSide(cancelOutside: Boolean): UnitFloorNumDialog {
        this.setCancelOutside(cancelOutside)
        return this
    }

    /**
     * Shows the dialog with the manager stored by `create` or `setFragmentManager`.
     */
    fun show(): UnitFloorNumDialog {
        show(mFragmentManager)
        return this
    }

    /**
     * The current step is read from the title text. "楼栋单元" also contains "楼栋", so both building
     * layouts reach the first branch, and the branch order must stay as it is.
     */
    override fun onClick(v: View?) {
        //切换到下一个状态 1:楼栋 2:单元3:楼层 4:房号
        when (v?.id) {
            R.id.tvSubmit -> {

                when {
                    tvTitle.text.toString().contains("楼栋") -> {
                        //点击楼栋

                        if (resultData.donZuoId == 0) {
                            ToastUtils.showShort("请选择楼栋")
                            return
                        }else if (isCustomHouseNum==0&&unitAdapter.data.size<=0){
                            ToastUtils.showShort("楼盘信息不完善，请在PC端进行报备")
                            return
                        }

                        //设置之前记录的数据回显
                        if (resultData.customFloor.isNotEmpty()) {
                                etCustomFloor.setText(resultData.customFloor)
                        }


                        // Reads the no-unit flag from the building list by `donZuoId` rather than
                        // from `buildingBean`.
                        var isHadNoUnit = 0  //是否无单元标记 1：无单元
                        louZuoAdapter.data.forEach {
                            if (it.ridgepoleCode==resultData.donZuoId){
                                isHadNoUnit=it.isHadNoUnit
                            }
                        }


                        // A no-unit building goes straight on with its first unit, if it has one,
                        // and a `unitId` of 0 otherwise.
                        if (isHadNoUnit == 1) {  //直接请求楼层
                            if (unitAdapter.data.size >0){
                                unitBean=  unitAdapter.data[0]
                                resultData.unitId = unitAdapter.data[0].ridgepoleUnitCode
                            }else{
                                resultData.unitId = 0
                            }
                            resultData.unitName = "无单元"

                        }else{//点击单元
                            // A building with units needs a non-empty unit list and a chosen
                            // `unitId` before the dialog moves on.
                            if (unitAdapter.data.size <=0){
                                ToastUtils.showShort("楼盘信息不完善，请在PC端进行报备")
                                return
                            }else if (resultData.unitId == 0) {
                                ToastUtils.showShort("请选择单元")
                                return
                            }
                        }

                    resultBean()

                    // Any cached floor list is reused here, even an empty one, unlike in
                    // `bindView`. `showFloor` then toasts in mode 0 if the list is empty. Without
                    // a cache, every floor is fetched.
                    val floorBean =  GsonUtils.toBean(SPUtils.getInstance().getString("floorResult"),FloorBean::class.java)
                        if (floorBean!=null){
                            showFloor(floorBean)
                        }else{
                            httpGetHouseNumByUnitAndFloor(unitBean, resultData, showFloor = true)
                        }
                    }
                    // Floor step submit. A typed floor is checked first: a lone "-" is rejected,
                    // and `verifyFloor` enforces the unit's bounds. On failure, all floor fields
                    // and the text are cleared and the dialog stays on this step.
                    tvTitle.text.toString().contains("楼层") -> {

                        //自定义楼层要判断那么楼层是否输入正确
                       if (resultData.customFloor.isNotEmpty()){//优先判断自定义楼层

                           if (resultData.customFloor=="-"){
                               ToastUtils.showShort("楼层输入有误")
                               etCustomFloor.setText("")
                               resultData.customFloor =""
                               return
                           }else if (verifyFloor(unitBean,etCustomFloor.text.toString())) {

                               //可以继续下一步逻辑
                               KeyboardUtils.hideSoftInput(etCustomFloor)

                           }else{
                               resultData.customFloor =""
                               resultData.floorName =""
                               resultData.floorId = 0
                               etCustomFloor.setText("")
                               return
                           }


                       }

                        // Only mode 0 requires a chosen floor; in other modes a `floorId` of 0
                        // passes through to the request.
                        if (isCustomHouseNum==0&&resultData.floorId == 0) {
                            ToastUtils.showShort("请选择楼层")
                            return
                        }

                        //设置之前记录的数据回显
                        if (resultData.customHouseNum.isNotEmpty()) {
                            // Restores the typed room so its watcher can match it against the room
                            // list.
                            etCustomHouseNum.setText(resultData.customHouseNum)
                        }

                        //点击了楼层去请求房号
                        httpGetHouseNumByUnitAndFloor(unitBean, resultData)
                        resultBean()
                    }

                    // Room step submit. Any return here leaves the dialog open; every other path
                    // reaches the `dismiss()` at the end.
                    tvTitle.text.toString().contains("房号") -> {
                        //点击了房号确认

                        if (resultData.donZuoId == 0) {
                            ToastUtils.showShort("请选择楼栋单元")
                            return
                        }

                        if (isCustomHouseNum==0){

                            // Mode 0 needs both a floor name and a room name and checks the floor
                            // first. When both are present, it reports and closes.
                            if (resultData.floorName.isEmpty() || resultData.houseNumName.isEmpty()) {
                                if (resultData.floorName.isEmpty()) {
                                    ToastUtils.showShort("请选择楼层")
                                    return
                                }

                                if (resultData.houseNumName.isEmpty()) {
                                    ToastUtils.showShort("请选择房号")
                                    return
                                }
                            }else{
                                resultBean(false)
                            }

                        }else{

                                if (resultData.donZuoId == 0) {
                                    ToastUtils.showShort("请选择楼栋单元")
                                    dismiss()
                                    return
                                }

                            // In other modes, the result is reported only if a room was typed or
                            // picked; otherwise the dialog closes without reporting.
                            if (resultData.customHouseNum.isNotEmpty()) resultBean(false)
                            else if (resultData.houseNumId != 0) resultBean(false)
                        }
                        dismiss()
                    }
                    tvTitle.text.toString().contains("详细地址")->{
                        // An empty address toasts and reports with `nextStep` true, which keeps
                        // the dialog open. A non-empty address reports and closes.
                        resultData.houseNumName = addressText.text.toString()
                        if (resultData.houseNumName.isEmpty()){
                            ToastUtils.showShort("请填写详细地址")
                            resultBean()
                        }else{
                            resultBean(false)
                        }

                    }
                }
            }

            // Cancel works as a back step: building and address titles close the dialog, the floor
            // step returns to the building layout and drops the cached floors, and the room step
            // only switches back to the floor layout without fetching again.
            R.id.tvCancel -> {
                //取消
                when{
                    tvTitle.text.toString().contains("楼栋") -> {
                        dismiss()
                    }
                    tvTitle.text.toString().contains("楼层") -> {

                        SPUtils.getInstance().remove("floorResult")
                        if (buildingBean.isHadNoUnit == 1) {   //如果是无单元那么上一步之后界面直接显示楼栋
                            updateTittle("楼栋")
                        }else{
                            updateTittle("楼栋单元")
                        }
                    }
                    tvTitle.text.toString().contains("房号") -> {
                        //点击了房号，那么跳转到楼层选择
                        updateTittle("楼层")
                    }
                    tvTitle.text.toString().contains("详细地址") -> {
                       dismiss()
                    }
                }

            }
        }

    }


     /**
      * Always notifies the listener. `nextStep` true leaves the dialog open for the next step, and
      * false closes it after reporting.
      */
     private fun resultBean(nextStep:Boolean=true) {
            okCallBackListener.okCallBack(resultData,nextStep)
            if (!nextStep){
                dismiss()
            }
    }


    //根据房号数据获取所有的楼层
    fun getFloors(floorData: HouseNumBean):FloorBean{
        val  floors = mutableListOf<FloorBean.Floor>()
        floorData.data.forEach {
            val floor = FloorBean.Floor(floor = it.floor, floorname = it.floor.toString()+"层", isSelect = false)
            if (!floors.contains(floor)){
                floors.add(floor)
            }
        }

        return FloorBean(floors)
    }

    /**
     * 根据单元和楼层查询房间列表
     */
    private fun httpGetHouseNumByUnitAndFloor(
        unitBean: RidgepoleAndUnitResultBean.Data.Unit,
        resultData: UntiFloorResultBean,
        showHouseNum: Boolean = false,
        showFloor: Boolean = false
    ) {
        // `showFloor` forces floor 0, which requests the whole unit. `allFloorsRequested` is
        // captured before the asynchronous call so the callback knows which kind of response it
        // got.
        floor = if (showFloor) 0 else resultData.floorId
        val allFloorsRequested = floor == 0

        HttpSProperty.httpGetHouseNumByUnitAndFloor(object : BaseCallBack<String>() {
            override fun onSuccessNew(result: String) {
                val houseNumBean = GsonUtils.toBean(result, HouseNumBean::class.java)
                //所有的楼层列表
                var floorData = GsonUtils.toBean(SPUtils.getInstance().getString("floorResult"), FloorBean::class.java)
                // The floor list and the allHouseNum list are stored only when no floorResult
                // entry exists and a successful response for all floors arrives. Choosing a
                // building or unit, or stepping back from the floor step, removes the entry so the
                // next full response rebuilds it.
                if (floorData==null){//初始化全部楼层
                    // For a single-floor response, `getFloors` yields just that floor. That list
                    // serves this call only and is never written to the cache.
                    floorData = getFloors(houseNumBean)
                    if (houseNumBean.code == 2000 && allFloorsRequested) {
                        SPUtils.getInstance().put("floorResult",GsonUtils.toJson(floorData))
                        SPUtils.getInstance().put("allHouseNum",result)
                    }
                }

                // Only code 2000 fills the lists; any other code toasts the response's `msg` and
                // leaves the step unchanged.
                if (houseNumBean.code == 2000) {
                    //缓存使用到的数据
                    SPUtils.getInstance().put("numResult",result)

                    // Room-step request: marks the stored room and floor in the fresh lists,
                    // switches to the room layout, and returns.
                    if (showHouseNum) {

                        updateTittle("房号")

                        houseNumBean.data.forEach {
                            if (resultData.houseNumId == it.houseNumCode) {
                                it.isSelect = true
                                resultData.houseNumName = it.houseNum
                                resultData.houseNumId = it.houseNumCode
                            }else{
                                it.isSelect = false
                            }
                        }
                        houseNumAdapter.setNewData(houseNumBean.data)

                        floorData.mutableList.forEach {
                            if (resultData.floorId == it.floor) {
                                it.isSelect = true
                                resultData.floorId = it.floor
                                resultData.floorName = it.floorname
                            }else{
                                it.isSelect = false
                            }
                        }
                        floorAdapter.setNewData(floorData.mutableList)
                        return
                    }

                    if (showFloor) {
                        //请求楼层
                        this@UnitFloorNumDialog.showFloor(floorData)
                        return
                    }

                    //上面都不满足,那么走选择房号界面
                    //回显已选房号
                    if (resultData.donZuoName.isNotEmpty() && resultData.unitName.isNotEmpty() && resultData.floorName.isNotEmpty()) {
                        houseNumBean.data.forEach {
                            if (it.houseNumCode == resultData.houseNumId) {
                                resultData.houseNumId = it.houseNumCode
                                resultData.houseNumName = it.houseNum
                                it.isSelect = true
                            }else{
                                it.isSelect = false
                            }
                        }
                    }


                    // In mode 0, an empty room list toasts and stays on the current step.
                    if (isCustomHouseNum==0&&houseNumBean.data.isEmpty()){
                        ToastUtils.showShort("楼盘信息不完善，请在PC端进行报备")
                        return
                    }

                    houseNumAdapter.setNewData(houseNumBean.data)


                    updateTittle("房号")
                } else {
                    ToastUtils.showShort(houseNumBean.msg)
                }
            }
        }, resultData.unitId, floor, unitBean)
    }


    /**
     * Lists every floor from start to end inclusive, except 0. For example, -2..3 gives -2, -1, 1,
     * 2, 3 (five floors); a start above the end gives an empty list.
     */
    fun customFloors(startFloor:Int,endFloor:Int):FloorBean{

        val  floors = ArrayList<FloorBean.Floor>()
        for (index in startFloor..endFloor){
            if (index!=0)//跳过0层
                floors.add(FloorBean.Floor(floor = index, floorname = index.toString()+"层", isSelect = false))
            }
         return FloorBean(floors)
    }

    /**
     * 根据不同类型显示不同的楼层界面
     */
    fun showFloor(floors:FloorBean) {

        if (isCustomHouseNum==0){
            //请求之后，选择楼层
            if(floors.mutableList.size <=0){
                ToastUtils.showShort("楼盘信息不完善，请在PC端进行报备")
                return
            }

            floors.mutableList.forEach {
                if (it.floor == resultData.floorId) {
                    it.isSelect = true
                    resultData.floorId = it.floor
                    resultData.floorName = it.floorname
                }else{
                    it.isSelect = false
                }
            }
            floorAdapter.setNewData(floors.mutableList)
        }else{  //自定义楼栋

            floors.mutableList.forEach {
                if (it.floor == resultData.floorId) {
                    it.isSelect = true
                    resultData.floorId = it.floor
                    resultData.floorName = it.floor.toString()
                }else{
                    it.isSelect = false
                }
            }
            floorAdapter.setNewData(floors.mutableList)
        }



        updateTittle("楼层")

    }


    /**
     * 修改界面布局
     */
    fun updateTittle(tittleName: String) {
        when (tittleName) {
            "楼层" -> {
                //楼盘有总楼层数直接将自定义入口关闭
                if (isCustomHouseNum == 1 && (unitBean.sumFloor == 0 || unitBean.startFloor == 0 || unitBean.endFloor == 0))
                    etCustomFloor.visibility = View.VISIBLE
                else
                    etCustomFloor.visibility = View.GONE


                tvCancel.text = "上一步"
                tvTitle.text = tittleName
                tvSubmit.text = "下一步"
                llLouDon.visibility = View.GONE
                showFloor.visibility = View.VISIBLE
                showHouseNum.visibility = View.GONE
                address.visibility = View.GONE
            }

            "房号" -> {


                // The typed-room field is hidden only in mode 0.
                if (isCustomHouseNum == 0){
                    etCustomHouseNum.visibility = View.GONE
                }else{
                    etCustomHouseNum.visibility = View.VISIBLE
                }

                tvCancel.text = "上一步"
                tvTitle.text = tittleName
                tvSubmit.text = "确定"
                llLouDon.visibility = View.GONE
                showFloor.visibility = View.GONE
                showHouseNum.visibility = View.VISIBLE
                address.visibility = View.GONE
            }

            "楼栋" -> {
                tvCancel.text = "取消"
                tvTitle.text = tittleName
                tvSubmit.text = "下一步"
                llLouDon.visibility = View.VISIBLE
                // "楼栋" hides the unit column and leaves `rlLeft` as it is, while "楼栋单元" shows both
                // columns.
                rlRight.visibility = View.GONE
                showFloor.visibility = View.GONE
                showHouseNum.visibility = View.GONE
                address.visibility = View.GONE
            }

            "楼栋单元" -> {
                tvCancel.text = "取消"
                tvTitle.text = tittleName
                tvSubmit.text = "下一步"
                llLouDon.visibility = View.VISIBLE
                rlLeft.visibility = View.VISIBLE
                rlRight.visibility = View.VISIBLE
                showFloor.visibility = View.GONE
                showHouseNum.visibility = View.GONE
                address.visibility = View.GONE
            }
            "详细地址" ->{
                tvCancel.text = "取消"
                tvTitle.text = tittleName
                tvSubmit.text = "确认"
                llLouDon.visibility = View.GONE
                rlRight.visibility = View.GONE
                showFloor.visibility = View.GONE
                showHouseNum.visibility = View.GONE
                address.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Must be set before any tap or submit, because every handler reports through it and
     * `lateinit` throws otherwise.
     */
    private lateinit var okCallBackListener :OkCallBackListener
    fun setOkCallBackListener(okCallBackListener: OkCallBackListener): UnitFloorNumDialog {
        this.okCallBackListener=okCallBackListener
        return this
    }

    interface OkCallBackListener{
        /**
         * The flag passed in is `resultBean`'s `nextStep`: true means the dialog stays open, and
         * false means it has closed.
         */
        fun okCallBack(resultBean: UntiFloorResultBean,onlyBackValue:Boolean)//主要针对外部是否关闭界面
        fun unitBack(unit: RidgepoleAndUnitResultBean.Data.Unit)//单元选择之后回调出去
        fun backKeyName(isHadNoUnit: Int)
    }


    /**
     * Parses the typed floor into the shared `floor` field and checks it against the unit's
     * bounds. Every check runs, so more than one toast can appear. For `startFloor` 1 and
     * `endFloor` 30, 35 fails against 30 and 0 fails against 1. With both bounds at 0, only
     * -4..1000 is allowed, so -5 fails and 1001 returns false at once.
     */
    fun verifyFloor(unitBean: RidgepoleAndUnitResultBean.Data.Unit, strFloor: String):Boolean{
        if (strFloor.isNotEmpty()) {
            floor = strFloor.toInt()
            var isOke = true
            // A non-zero `startFloor` adds the 1000 ceiling, and a non-zero `endFloor` adds the -4
            // floor, so a unit with only a start bound of 1 still rejects 1200.
            if (unitBean.startFloor !=0||unitBean.endFloor!=0){

                //需要提示最高楼层
                if (unitBean.startFloor != 0) {  //下限
                    if (floor < unitBean.startFloor) {
                        ToastUtils.showShort("不能小于最小楼层${unitBean.startFloor}")
                        isOke = false
                    }
                    if (floor > 1000) {  //上限
                        ToastUtils.showShort("不能大于最大楼层1000")
                        isOke = false
                    }
                }
                if (unitBean.endFloor != 0) {  //上限
                    if (floor > unitBean.endFloor) {
                        ToastUtils.showShort("不能大于最大楼层${unitBean.endFloor}")
                        isOke = false
                    }

                    if (floor < -4) {  //下限
                        ToastUtils.showShort("不能小于最小楼层-4")
                        isOke = false
                    }
                }
            }

            if (unitBean.startFloor ==0&&unitBean.endFloor ==0){
                if (floor < -4) {  //下限
                    ToastUtils.showShort("不能小于最小楼层-4")
                    isOke = false
                }
                if (floor > 1000) {  //上限
                    ToastUtils.showShort("不能大于最大楼层1000")
                    return  false
                }
            }
            return isOke

        }else{
            // Empty text counts as valid and clears the floor fields.
            resultData.customFloor =""
            resultData.floorName =""
            resultData.floorId = 0
            return true
        }
    }



}
