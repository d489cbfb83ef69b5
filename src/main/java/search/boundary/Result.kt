package search.boundary

/** The outcome of a search request: its value, or the error that stopped it */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    data class Error(val throwable: Throwable) : Result<Nothing>()
}
