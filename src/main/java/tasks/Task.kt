package tasks

/**
 * Work that [TaskExecutor] runs off the main thread; its callback hears the outcome on the main
 * thread.
 */
abstract class Task<I, O> {
    @Throws(Exception::class)
    abstract fun run(input: I): O

    abstract class Callback<O> {
        abstract fun onError()

        abstract fun onSuccess(result: O)
    }
}
