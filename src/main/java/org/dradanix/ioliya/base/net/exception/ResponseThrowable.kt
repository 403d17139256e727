/*
 * Carries a numeric code and a message with an optional cause, set directly or taken from an
 * AppError's code and message.
 */
package org.dradanix.ioliya.base.net.exception

import app.error.AppError

open class ResponseThrowable : Exception {
    var code:Int = 0
    var errMsg:String = ""

    constructor(code:Int, msg:String, e:Throwable? = null): super(e){
        this.code = code
        this.errMsg = msg
    }

    constructor(error: AppError, e:Throwable?=null):super(e){
        this.code = error.code
        this.errMsg = error.message
    }
}
