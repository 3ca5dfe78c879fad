package tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs tasks one after another on a background thread.
 */
class TaskExecutor private constructor() {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())

    fun <I, O> execute(task: Task<I, O>, input: I, callback: Task.Callback<O>) {
        executor.execute {
            try {
                val result = task.run(input)
                main.post { callback.onSuccess(result) }
            } catch (e: Exception) {
                main.post { callback.onError() }
            }
        }
    }

    companion object {
        private val executorInstance by lazy { TaskExecutor() }

        @JvmStatic
        fun getInstance(): TaskExecutor = executorInstance
    }
}
