package app.error

/** The error kinds ErrorMapper maps client-side failures to. */
object ErrorCodes {
    object Parse { @JvmField val CODE = AppError(1001, "Data could not be read") }
    object Connect { @JvmField val CODE = AppError(1002, "Could not connect to the server") }
    object Ssl { @JvmField val CODE = AppError(1003, "Secure connection failed") }
    object Network { @JvmField val CODE = AppError(1004, "Network unavailable") }
    object Unknown { @JvmField val CODE = AppError(1005, "Unknown error") }
}
