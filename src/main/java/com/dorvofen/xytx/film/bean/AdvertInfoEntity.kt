/*
 * Pairs app credentials and platform with the AdvertEntity slot settings.
 */
package com.dorvofen.xytx.film.bean

/**
 * A plain class, so unlike the data classes here it gets no generated equals or copy.
 */
class AdvertInfoEntity(val appId: String = "", val appKey: String = "", val platform: String = "", val adConfig: AdvertEntity = AdvertEntity())
