package app.error

/** The error kinds ErrorMapper maps client-side failures to. */
object ErrorCodes {
    object Parse { @JvmField val CODE = AppError(1001, "数据解析错误") }
    object Connect { @JvmField val CODE = AppError(1002, "连接服务器失败") }
    object Ssl { @JvmField val CODE = AppError(1003, "安全连接失败") }
    object Network { @JvmField val CODE = AppError(1004, "网络异常") }
    object Unknown { @JvmField val CODE = AppError(1005, "未知错误") }
}
