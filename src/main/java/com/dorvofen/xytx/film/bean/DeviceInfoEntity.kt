package com.dorvofen.xytx.film.bean

/**
 * 描述：设备信息
 */
data class DeviceInfoEntity(
    val uniqueCode: String,//设备ID
    val marketName: String,//市场名
    val brandName: String,//品牌
    val osName: String,//系统
    val smDeviceId: String,//闪盟设备id
)
