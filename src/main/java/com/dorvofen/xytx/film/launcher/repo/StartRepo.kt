/*
 * Wraps four start-page backend calls as cold Kotlin flows, each emitting at most one Result2.
 * When collected, a flow builds a JSON body with the shared Gson and the inherited toRequestBody
 * where the call takes input, awaits the FilmApi call and logs the code and message. It then turns
 * code 200 into Success and any other code into Error. Nothing runs until a collector starts, and
 * each new collection sends a fresh request. Exceptions from the API call are not caught here, so
 * they reach the collector.
 */
package com.dorvofen.xytx.film.launcher.repo

import com.google.gson.Gson
import com.dorvofen.xytx.film.bean.AdvertInfoEntity
import com.dorvofen.xytx.film.bean.FrontMatterEntity
import com.dorvofen.xytx.film.bean.InitAppEntity
import com.dorvofen.xytx.film.bean.UserInfo
import app.di.FilmApi
import app.json.Result2
import java.util.Objects
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody
import org.dradanix.ioliya.base.bean.HttpResponse
import org.dradanix.ioliya.base.core.BaseRepository
import app.util2.Logger

/**
 * 启动页数据仓库
 */
class StartRepo(
    private val apiService: FilmApi,
    private val gson: Gson
) :
    BaseRepository() {

    fun frontMatter(map: Map<*, *>): Flow<Result2<FrontMatterEntity>> {
        //则使用flow发射数据
        return flow {
            // Any map Gson can serialize is accepted and sent as is; for example, mapOf("k" to 1)
            // becomes {"k":1}.
            val params = gson.toJson(map)
            val requestBody: RequestBody = toRequestBody(params)
            val frontMatterResponse: HttpResponse<FrontMatterEntity> =
                apiService.frontMatterData(requestBody)
            Logger.error(
                "handResForResponse",
                "code=" + frontMatterResponse.code + ", msg=" + frontMatterResponse.msg
            )
            // Only the code field decides success. With code 200, a null data is replaced by
            // emptyInstance, so Success never carries null. Any other code, such as 401, becomes
            // Error carrying that code.
            if (frontMatterResponse.code == 200) {
                //网络请求成功，返回数据
                emit(Result2.Success(frontMatterResponse.data ?: emptyInstance<FrontMatterEntity>()))
            } else {
                //网络请求失败
                emit(
                    Result2.Error(
                        frontMatterResponse.code, Objects.requireNonNull<String?>(
                            frontMatterResponse.msg
                        )
                    )
                )
            }
        }
    }

    fun initApp(map: Map<*, *>): Flow<Result2<InitAppEntity>> {
        return flow {
            val params = gson.toJson(map)
            // Unlike the other calls, this one also logs the full JSON parameters, at error level.
            Logger.error("initApp", "params:$params")
            val requestBody: RequestBody = toRequestBody(params)
            val initAppResponse: HttpResponse<InitAppEntity> = apiService.initApp(requestBody)
            Logger.error(
                "handResForResponse",
                "code=" + initAppResponse.code + ", msg=" + initAppResponse.msg
            )

            // For non-200 codes the message must be non-null. Objects.requireNonNull throws
            // NullPointerException on a null msg, which ends the flow with that exception instead
            // of emitting Error.
            if (initAppResponse.code == 200) {
                //网络请求成功，返回数据
                emit(Result2.Success(initAppResponse.data ?: emptyInstance<InitAppEntity>()))
            } else {
                //网络请求失败
                emit(
                    Result2.Error(
                        initAppResponse.code,
                        Objects.requireNonNull<String?>(initAppResponse.msg)
                    )
                )
            }
        }
    }

    fun initAdvert(appCode: String): Flow<Result2<AdvertInfoEntity>> {
        return flow {
            // The body always holds a single key; for example, appCode "a1" gives
            // {"appCode":"a1"}.
            val map = mapOf("appCode" to appCode)
            val params = gson.toJson(map)
            val requestBody: RequestBody = toRequestBody(params)
            val response: HttpResponse<AdvertInfoEntity> = apiService.initAdvert(requestBody)
            Logger.error("handResForResponse", "code=" + response.code + ", msg=" + response.msg)
            if (response.code == 200) {
                //网络请求成功，返回数据
                emit(Result2.Success(response.data ?: emptyInstance<AdvertInfoEntity>()))
            } else {
                //网络请求失败
                emit(
                    Result2.Error(
                        response.code,
                        Objects.requireNonNull<String?>(response.msg)
                    )
                )
            }
        }
    }

    fun fetchUserInfo(): Flow<Result2<UserInfo>> {
        return flow {
            // This call sends no request body, so there is nothing to serialize.
            val loginInfoResponse: HttpResponse<UserInfo> = apiService.getUserInfo()
            Logger.error(
                "handResForResponse",
                "code=" + loginInfoResponse.code + ", msg=" + loginInfoResponse.msg
            )
            // The result follows the same mapping: 200 gives Success with a non-null value, and
            // any other code gives Error with the server message.
            if (loginInfoResponse.code == 200) {
                //网络请求成功，返回数据
                emit(Result2.Success(loginInfoResponse.data ?: emptyInstance<UserInfo>()))
            } else {
                //网络请求失败
                emit(
                    Result2.Error(
                        loginInfoResponse.code,
                        Objects.requireNonNull<String?>(loginInfoResponse.msg)
                    )
                )
            }
        }
    }
}
