package com.quatalio.agentport.network.presenter

/**
 * Ordinals follow declaration order, so inserting or reordering constants shifts every later
 * ordinal.
 */
enum class PropertyPermission {

    ToWH,//转委托

    Edit,//编辑

    SeeTel,//查看电话

    Call,//拨打电话

    SeeAdd,//查看地址

    Follow,//添加随记

    Entrust,//委托

    Entrexclu,//独家推广

    PriceChange,//公示价格变更

    TruePriceChange,//底价变更

    AttrEdit,//属性编辑

    Exploration,//新增踩勘

    ExpAppeal,//踩勘申诉

    ToDataPro,//转资料维护

    ChangeWH,//变更委托

    Really,//实勘

    AddKey,

    EditKey,

    LendKey,//借出

    BackKey,//归还

    LoseKey,

    KeyInvalid,//失效

    KeyBackInquiry//退回



}
