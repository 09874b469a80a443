package com.quatalio.agentport.onlinestore.activity

const val StoreHouseTittleCount = "Count"
const val UpdateStoreSellHouseTittle = "更新店铺二手房标题"

const val UpdateStoreRentHouseTittle = "更新店铺出租房标题"
const val UpdateStoreHouse = "刷新店铺房源请求"


/**
 * 获取透明颜色
 * @param alphaFloat
 * @param baseColor
 */
fun getColorWithAlpha (alphaFloat:Float,baseColor:Int):Int{
    // Clamps alpha to 0–255 and shifts it into the top byte, so 0.5f gives 127, which becomes
    // 0x7F000000.
    val alpha = Math.min(255, Math.max(0, (alphaFloat * 255).toInt())) shl 24
    // The base colour's own alpha byte is masked off first, so adding the shifted alpha cannot
    // carry into the colour bits.
    return alpha+(baseColor and 0x00FFFFFF)
}
