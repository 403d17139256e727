package app.error

/** An error kind: a code and a message for the user. */
class AppError(val code: Int, val message: String)
