package app.sdk.api.result

/** Outcome of an api call: the data on success, or a message on failure. */
class ApiResult<out T> private constructor(
    val data: T?,
    val message: String?,
    private val success: Boolean,
) {
    /**
     * success(null) still counts as a success, so check this rather than data.
     */
    fun isSuccess(): Boolean = success

    override fun toString(): String =
        if (success) "ApiResult.success($data)" else "ApiResult.failure($message)"

    companion object {
        @JvmStatic
        fun <T> success(data: T): ApiResult<T> = ApiResult(data, null, true)

        @JvmStatic
        @JvmOverloads
        fun failure(message: String? = null): ApiResult<Nothing> = ApiResult(null, message, false)
    }
}
